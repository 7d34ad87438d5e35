// Stand-in for the Baidu map SDK's BaiduMap: the map controller of a MapView. It keeps the
// overlays added (markers, texts, lines, in order) and the current map status, so they can be
// read back; nothing is rendered.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BaiduMap {
    private final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private MapStatus mapStatus = new MapStatus(null, 12f, null);
    private boolean myLocationEnabled;

    BaiduMap() {
    }

    /** Applies the fields the update sets; the others keep their current values. */
    public void setMapStatus(MapStatusUpdate update) {
        if (update != null && update.status != null) {
            mapStatus = update.status.over(mapStatus);
        }
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public Overlay addOverlay(OverlayOptions options) {
        if (options == null) {
            return null;
        }
        Overlay overlay = new Overlay(this, options);
        overlays.add(overlay);
        return overlay;
    }

    /** The overlays now on the map, in the order they were added. */
    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(overlays);
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }

    /** Removes every overlay. */
    public void clear() {
        for (Overlay overlay : overlays) {
            overlay.detach();
        }
        overlays.clear();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }
}
