// Stand-in for the Baidu map SDK's MapView: a plain ViewGroup holding the BaiduMap that keeps the
// overlays and map status set on it. The SDK's native map renderer is not rebuilt, so the view
// itself draws nothing and the lifecycle calls have nothing to act on.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

public class MapView extends ViewGroup {
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        super(context);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onCreate(Context context, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
