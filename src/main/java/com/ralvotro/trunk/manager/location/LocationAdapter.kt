/*
 * Configures a Baidu LocationClient for high-accuracy, GPS-enabled fixes in bd09ll coordinates
 * every 5000 ms and registers a listener for each result. mLocationClient is lateinit, so
 * initLocation must run before anything reads it.
 */
package com.ralvotro.trunk.manager.location

import android.content.Context
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.model.LatLng

class LocationAdapter {
    lateinit var mLocationClient: LocationClient

    fun initLocation(context: Context) {
        //LocationClientOption为百度定位服务的配置类
        val option = LocationClientOption()

        //设置是否打开GPS
        option.openGps = true
        option.addrType = "all"
        //设置返回经纬度坐标类型，bd09ll：百度经纬度坐标
        option.coorType = "bd09ll"
        //设置发起定位请求的间隔，单位ms
        option.scanSpan = 5000
        option.disableLocCache = true
        option.priority = 3
        //设置定位模式为高精度模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)

        //实例化定位服务
        mLocationClient = LocationClient(context, option)
        //设置locationClientOption
        mLocationClient.setLocOption(option)

        //注册定位监听接口
        mLocationClient.registerLocationListener(object : BDAbstractLocationListener() {
            override fun onReceiveLocation(location: BDLocation?) {
                // Null results are ignored.
                if (null == location) return
                // Only fixes whose type is GPS are printed; other location types fall through
                // without output.
                if (location.locType == BDLocation.TypeGpsLocation) {
                    //GPS定位成功
                    System.out.print(location)
                }

                val latlng = LatLng(location.latitude, location.longitude)
            }

        })

        //开始定位
        mLocationClient.requestLocation()
        // start begins the periodic requests at the scanSpan interval set above.
        mLocationClient.start()

    }

    fun uploadLocation() {

    }

}
