// Stand-in for com.baidu.location.LocationClient (Baidu location SDK, not served): there is no positioning here; a started client reports only a fix set with setFix.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    /** Started clients, held weakly so a client nobody stops does not outlive its owner. */
    private static final Set<LocationClient> STARTED = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
    private static volatile BDLocation fix;

    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();

    /**
     * The context is ignored here, while the SDK's client uses it to reach its location service.
     */
    public LocationClient(Context context) { }

    /** Sets (or with null clears) the device's position; started clients report it at once. */
    public static void setFix(BDLocation location) {
        fix = location;
        List<LocationClient> started;
        synchronized (STARTED) {
            started = new ArrayList<>(STARTED);
        }
        for (LocationClient client : started) client.report();
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unregisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : option;
    }

    public void start() {
        if (STARTED.add(this)) report();
    }

    public void stop() {
        STARTED.remove(this);
    }

    private void report() {
        BDLocation current = fix;
        if (current == null) return;
        BDLocation result = option.needAddress ? current
                : new BDLocation(null, current.getLatitude(), current.getLongitude());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!STARTED.contains(this)) return;
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) listener.onReceiveLocation(result);
        });
    }
}
