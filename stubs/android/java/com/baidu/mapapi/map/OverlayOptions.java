// Stand-in for the Baidu map SDK's OverlayOptions: the common type of the marker, text and
// polyline descriptions handed to BaiduMap.addOverlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
