// Stand-in for Baidu Location SDK's com.baidu.location.BDLocation (not obtainable here): one location result.
package com.baidu.location;

/**
 * Holds one location result, but only classes in this package can build one, through
 * package-private constructors; Baidu's BDLocation also has a public no-argument constructor that
 * apps may call.
 */
public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private String addrStr;
    private String city;
    private float direction = -1f;
    private float radius;
    private int locType;
    private String locTypeDescription;

    BDLocation(int locType, String locTypeDescription) {
        this.locType = locType;
        this.locTypeDescription = locTypeDescription;
    }

    BDLocation(double latitude, double longitude, String addrStr, String city, float radius) {
        this(TypeGpsLocation, "GPS location successful");
        this.latitude = latitude;
        this.longitude = longitude;
        this.addrStr = addrStr;
        this.city = city;
        this.radius = radius;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getCity() {
        return city;
    }

    /** -1: no heading known. */
    public float getDirection() {
        return direction;
    }

    /** Accuracy in metres. */
    public float getRadius() {
        return radius;
    }

    public int getLocType() {
        return locType;
    }

    public String getLocTypeDescription() {
        return locTypeDescription;
    }

    @Override
    public String toString() {
        return "BDLocation{locType=" + locType + ", latitude=" + latitude + ", longitude=" + longitude
                + ", addrStr=" + addrStr + ", city=" + city + ", description=" + locTypeDescription + "}";
    }
}
