/*
 * Adapts Baidu location callbacks for subclasses, which implement handleLocation to receive a
 * simplified Location. Each non-null result is printed as a readable summary. Then only its
 * latitude and longitude are copied into a fresh Location, and the Address in that Location keeps
 * the defaults set in Address.
 */
package com.ralvotro.trunk.base.platform

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.mapapi.model.LatLng

abstract class BDLocationImp : BDAbstractLocationListener() {
    override fun onReceiveLocation(bdLocation: BDLocation?) {

        if (bdLocation == null) return
        val sb: StringBuilder = StringBuilder()
        sb.append("纬度：").append(bdLocation.latitude).append("\n")
        sb.append("经线：").append(bdLocation.longitude).append("\n")
        sb.append("国家：").append(bdLocation.country).append("\n")
        sb.append("省：").append(bdLocation.province).append("\n")
        sb.append("市：").append(bdLocation.city).append("\n")
        sb.append("区：").append(bdLocation.district).append("\n")
        sb.append("街道：").append(bdLocation.street).append("\n")
        print(sb)
        val location: Location = Location()
        location.latLng = LatLng(bdLocation.latitude, bdLocation.longitude)
        // Only the GPS and network location types reach handleLocation; a result of any other
        // locType is printed but otherwise dropped without notice.
        when (bdLocation.locType) {
        //61 GPS定位结果，GPS定位成功
            BDLocation.TypeGpsLocation -> {
                handleLocation(location)
            }
        //161 网络定位结果，网络定位成功
            BDLocation.TypeNetWorkLocation -> {
                handleLocation(location)
            }
        }
    }

    class Location {
        var latLng: LatLng =
            LatLng(121.533563, 31.234699)
        var address: Address = Address()
    }

    class Address {
        var city: String = "上海"
        var province: String = "上海"
        var address: String = ""
    }

    abstract fun handleLocation(location: Location)
}
