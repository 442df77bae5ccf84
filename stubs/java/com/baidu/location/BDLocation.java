// Stand-in for the Baidu location result (com.baidu.location.BDLocation).
// Only the fields the app reads plus the fix type. Made by the stand-in LocationClient: a GPS fix
// (TypeGpsLocation, 61) from the system property stubs.location, or a failed fix
// (TypeCriteriaException, 62) whose coordinates are 4.9E-324, as the real SDK reports them.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;

    private final int locType;
    private final double latitude;
    private final double longitude;

    BDLocation(int locType, double latitude, double longitude) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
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

    /** Accuracy radius in metres; the stand-in reports none. */
    public float getRadius() {
        return 0f;
    }

    /** Heading in degrees; the stand-in reports none. */
    public float getDirection() {
        return 0f;
    }
}
