// Stand-in for the Baidu map SDK's MapStatus: the map's centre, zoom level and the screen point
// the centre is drawn at. A field left unset by the Builder (null, or NaN for zoom) keeps the
// map's current value when the status is applied.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {
    public final LatLng target;
    public final float zoom;
    public final Point targetScreen;

    MapStatus(LatLng target, float zoom, Point targetScreen) {
        this.target = target;
        this.zoom = zoom;
        this.targetScreen = targetScreen;
    }

    /** This status with every unset field taken from {@code current}. */
    MapStatus over(MapStatus current) {
        return new MapStatus(
                target != null ? target : current.target,
                Float.isNaN(zoom) ? current.zoom : zoom,
                targetScreen != null ? targetScreen : current.targetScreen);
    }

    public static final class Builder {
        private LatLng target;
        private float zoom = Float.NaN;
        private Point targetScreen;

        public Builder() {
        }

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder targetScreen(Point point) {
            this.targetScreen = point;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, zoom, targetScreen);
        }
    }
}
