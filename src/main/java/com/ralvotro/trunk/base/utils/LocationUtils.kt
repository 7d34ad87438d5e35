/*
 * Starts periodic Baidu location updates for an activity with GPS on, high accuracy and no cache,
 * and fixes go to the given listener. The client property tracks the newest client so that a later
 * request can stop it.
 */
package com.ralvotro.trunk.base.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.ralvotro.trunk.base.platform.BDLocationImp

object LocationUtils {
    private var client: LocationClient? = null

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
        // span is in seconds and the option takes milliseconds, so the default 5 gives 5000.
        option.scanSpan = span * 1000
        option.disableLocCache = true
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
        val client = LocationClient(activity, option)
        client.setLocOption(option)
        client.registerLocationListener(location)
        client.requestLocation()
        client.start()
        // One periodic client at a time: the one before is stopped, and this one stops when the
        // activity is destroyed.
        LocationUtils.client?.stop()
        // The local val client shadows this property, so the property has to be reached through
        // the object name.
        LocationUtils.client = client
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                client.stop()
                // Clears the property only if no newer request has replaced this client.
                if (LocationUtils.client === client) LocationUtils.client = null
            }
        })
    }
}
