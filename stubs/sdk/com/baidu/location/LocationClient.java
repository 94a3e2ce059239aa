/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves. This machine
 * has no positioning device: the fix is the setting streetsport.location ("latitude,longitude,city",
 * a system property), delivered on the main thread after start(), then every scan span while
 * started. Without the setting no fix comes, as on a device with no signal.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            BDLocation location = readFix();
            // Without the setting nothing is delivered and no later delivery is scheduled until
            // start is called again, whereas the Baidu SDK reports each failed attempt to the
            // listener as a location carrying an error type.
            if (!started || location == null) {
                return;
            }
            for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        handler.post(deliver);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    static BDLocation readFix() {
        String setting = System.getProperty("streetsport.location");
        if (setting == null) {
            return null;
        }
        String[] parts = setting.split(",", 3);
        return new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                parts.length > 2 ? parts[2].trim() : "");
    }
}
