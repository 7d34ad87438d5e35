// Stand-in for the Baidu map SDK's Overlay: one marker, text or line on a BaiduMap, made from the
// OverlayOptions it was added with.
package com.baidu.mapapi.map;

public final class Overlay {
    private final OverlayOptions options;
    private BaiduMap map;

    Overlay(BaiduMap map, OverlayOptions options) {
        this.map = map;
        this.options = options;
    }

    public OverlayOptions getOptions() {
        return options;
    }

    /** Takes this overlay off its map; a second call does nothing. */
    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
            map = null;
        }
    }

    void detach() {
        map = null;
    }
}
