// Stand-in for the Baidu map SDK's BitmapDescriptor: the image of a marker or line texture (the
// stand-in map renders nothing, so it keeps no pixels).
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
