// Stand-in for the Baidu location SDK's LocationClientOption: the settings a LocationClient runs
// with (public fields as in the SDK, the mode through its accessors).
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        /** GPS and network fixes. */
        Hight_Accuracy,
        /** GPS fixes only. */
        Device_Sensors
    }

    /** Whether the GPS provider may be used. */
    public boolean openGps;
    /** "bd09ll" reports BD09 coordinates; any other value reports the fix's WGS84 coordinates. */
    public String coorType = "gcj02";
    /** "all" adds the address of each fix. */
    public String addrType = "";
    /** Interval between fixes, in milliseconds. */
    public int scanSpan;
    /** When true, no cached (last known) fix is reported; the stand-in reports none anyway. */
    public boolean disableLocCache;
    public int priority;
    private LocationMode locationMode = LocationMode.Hight_Accuracy;

    public LocationMode getLocationMode() {
        return locationMode;
    }

    public void setLocationMode(LocationMode mode) {
        this.locationMode = mode;
    }
}
