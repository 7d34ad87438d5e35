package com.ralvotro.trunk.base.extension

/**
 * First element, or null for an empty list.
 */
fun <T> List<T>.firstObject(): T? = if (isEmpty()) null else this[0]

/**
 * Last element, or null for an empty list.
 */
fun <T> List<T>.lastObject(): T? = if (isEmpty()) null else this[size - 1]

@JvmName("firstObjectOf")
fun <T> firstObject(list: List<T>): T? = list.firstObject()

@JvmName("lastObjectOf")
fun <T> lastObject(list: List<T>): T? = list.lastObject()
