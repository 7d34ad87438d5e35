/*
 * Names the broadcast actions the app listens for; GPS and CONNECTIVITY reuse the system
 * location-mode and connectivity action strings, while the others are plain app-defined words.
 */
package com.ralvotro.trunk.modules.common

import android.location.LocationManager
import android.net.ConnectivityManager

enum class BroadcastName(val value: String) {
    NEW("new"),
    OLD("old"),
    GPS(LocationManager.MODE_CHANGED_ACTION),
    LOGOUT("logout"),
    IGNORED("ignored"),
    ALLOCATED("allocated"),
    INTERCEPTED("intercepted"),
    INTERCEPTING("intercepting"),
    CONNECTIVITY(ConnectivityManager.CONNECTIVITY_ACTION),
}
