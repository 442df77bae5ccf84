// Stand-in for the Baidu location callback interface (com.baidu.location.BDLocationListener);
// same method as the real one.
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
