// Stand-in for the Baidu location result (com.baidu.location.BDLocation).
// Only the fields the app reads. Made by the stand-in LocationClient: a fix from the system
// property stubs.location, or a failed fix whose coordinates are 4.9E-324, as the real SDK
// reports them.
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;

    BDLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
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
