/*
 * Saves any object to SharedPreferences as Gson JSON and reads it back. Each key names both the
 * preferences file and the entry inside it, so reads must use the same key as the save.
 */
package com.ralvotro.trunk.base.functional

import android.content.Context.MODE_PRIVATE
import com.google.gson.Gson
import com.ralvotro.trunk.modules.App
import java.lang.reflect.Type

fun <T> saveData(model: T, key: String) {
    val mPref = App.context?.getSharedPreferences(key, MODE_PRIVATE)
    val editor = mPref?.edit()
    val gson = Gson()
    val json = gson.toJson(model)
    if (json != null) {
        editor?.putString(key, json)
        // commit writes to storage synchronously on the calling thread.
        editor?.commit()
    }
}

inline fun <reified T : Any> readData(key: String, default: String? = null): T? {
    val mPref = App.context?.getSharedPreferences(key, MODE_PRIVATE)
    // Returns null when App.context is null, or when the key is absent and no default is given.
    val json = mPref?.getString(key, default) ?: return null
    return try {
        val type: Type = T::class.java
        Gson().fromJson<T>(json, type)
    } catch (e: Exception) {
        print(e.message)
        null
    }
}
