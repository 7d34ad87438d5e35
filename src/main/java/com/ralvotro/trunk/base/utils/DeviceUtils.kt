package com.ralvotro.trunk.base.utils

import android.content.Context
import android.location.LocationManager
import com.ralvotro.trunk.modules.App

object DeviceUtils {

    /**
     * GPS 是否打开; without the application context it reads as off.
     */
    fun isOpenGPSSettings(): Boolean {
        val manager = App.context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        return manager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
    }
}
