// Stand-in for the Baidu location client (com.baidu.location.LocationClient).
// Differs from the real one: no location service, GPS or network is used. start() posts one fix
// to the registered listeners on the main thread: the system property stubs.location "lat,lng",
// or, without that property, a failed fix (coordinates 4.9E-324 as the real SDK reports them).
// The options are ignored (one fix per start, no periodic scan); stop() drops a fix not yet
// delivered.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    /** Stops locating: a fix not yet delivered is dropped. */
    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }

    public void start() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                BDLocation location = readLocation();
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    private static BDLocation readLocation() {
        String value = System.getProperty("stubs.location");
        if (value != null) {
            String[] parts = value.split(",");
            return new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
        }
        return new BDLocation(Double.MIN_VALUE, Double.MIN_VALUE);
    }
}
