package com.ralvotro.trunk.base.utils

import androidx.appcompat.app.AppCompatActivity
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.ralvotro.trunk.base.platform.BDLocationImp

object LocationUtils {
    fun requestLocation(
        activity: AppCompatActivity?,
        location: BDLocationImp?,
        span: Int = 5
    ) {
        if (activity == null || location == null)
            return
        val option = LocationClientOption()
        option.openGps = true
        option.addrType = "all"
        option.coorType = "bd09ll"
        option.scanSpan = span * 1000
        option.disableLocCache = true
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
        val client = LocationClient(activity, option)
        client.setLocOption(option)
        client.registerLocationListener(location)
        client.requestLocation()
        client.start()
    }
}
