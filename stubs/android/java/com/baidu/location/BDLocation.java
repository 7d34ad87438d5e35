// Stand-in for the Baidu location SDK's BDLocation: one fix as a LocationClient reports it, with
// the SDK's result codes (61 GPS fix, 161 network fix, 62 no fix could be had).
package com.baidu.location;

/**
 * Type and coordinates are fixed when a fix is built, and the constructor and setAddress are
 * package-private, so only classes in com.baidu.location, such as LocationClient, create fixes.
 */
public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkLocation = 161;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private String country;
    private String province;
    private String city;
    private String district;
    private String street;

    BDLocation(int locType, double latitude, double longitude) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    void setAddress(String country, String province, String city, String district, String street) {
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }
}
