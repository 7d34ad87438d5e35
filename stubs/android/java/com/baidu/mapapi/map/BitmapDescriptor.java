// Stand-in for the Baidu map SDK's BitmapDescriptor: the image of a marker or line texture, kept
// as the drawable resource id or the bitmap it was made from (the stand-in map renders nothing).
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final int resourceId;
    final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }
}
