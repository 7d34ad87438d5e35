package com.ralvotro.trunk.base.extension

/**
 * First element, or null for an empty list.
 */
fun <T> List<T>.firstObject(): T? = firstOrNull()

/**
 * Last element, or null for an empty list.
 */
fun <T> List<T>.lastObject(): T? = lastOrNull()
