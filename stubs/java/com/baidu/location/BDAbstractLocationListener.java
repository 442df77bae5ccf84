// Stand-in for the Baidu location callback base class (com.baidu.location.BDAbstractLocationListener).
// Only the one method the app overrides (the real one has more, with empty defaults).
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
