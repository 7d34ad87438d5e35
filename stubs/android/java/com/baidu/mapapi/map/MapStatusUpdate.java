// Stand-in for the Baidu map SDK's MapStatusUpdate: a change of map status, applied by
// BaiduMap.setMapStatus.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
