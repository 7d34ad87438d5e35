/*
 * Wraps Gson for turning objects into JSON and back. Each call builds a new Gson, and any
 * exception is printed to standard output and returned as null. Callers therefore can't tell a
 * failed parse from input that decodes to null.
 */
package com.ralvotro.trunk.base.utils

import com.google.gson.Gson
import com.google.gson.JsonObject

object JsonUtils {
    inline fun <reified T : Any> toJson(data: T): String? {
        try {
            val gson = Gson()
            // T::class.java drops T's type arguments, so a generic type such as a list is written
            // and read without its element type.
            return gson.toJson(data, T::class.java)
        } catch (e: Exception) {
            print(e.message)
        }
        return null
    }

    inline fun <reified T : Any> fromJson(res: String): T? {
        try {
            val gson = Gson()
            return gson.fromJson(res, T::class.java)
        } catch (e: Exception) {
            print(e.message)
        }
        return null
    }


    fun <T> fromJson(data: String, c: Class<T>): T? {
        try {
            return Gson().fromJson(data, c)
        } catch (e: Exception) {
            print(e.message)
        }
        return null
    }

    fun <T> fromJson(data: JsonObject?, c: Class<T>): T? {
        try {
            return Gson().fromJson(data, c)
        } catch (e: Exception) {
            print(e.message)
        }
        return null
    }


    inline fun <reified T : Any> fromJson(data: JsonObject?): T? {
        try {
            val gson = Gson()
            return gson.fromJson(data, T::class.java)
        } catch (e: Exception) {
            print(e.message)
        }
        return null
    }
}
