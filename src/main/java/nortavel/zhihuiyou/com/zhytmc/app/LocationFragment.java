/*
 * Base fragment that receives location fixes while it is started. onStart creates a LocationClient
 * on the application context and registers a listener that forwards fixes to the abstract
 * onLocationResult. It then requests address details and starts the client. onStop unregisters
 * that same listener and stops the client, so each start and stop pair brackets one client
 * session.
 */
package nortavel.zhihuiyou.com.zhytmc.app;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.HashMap;

public abstract class LocationFragment extends AppFragment {

    public HashMap _$_findViewCache;
    public BDAbstractLocationListener listener;
    public LocationClient locationClient;

    /**
     * Receives only non-null fixes whose city is non-null.
     */
    public abstract void onLocationResult(BDLocation location);

    public void clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new client and a new listener are created on every start. If the fragment has no
        // context, the client is built with null.
        this.locationClient = new LocationClient(getContext() != null ? getContext().getApplicationContext() : null);
        this.listener = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Null results, and results without a city, are dropped and never reach subclasses.
                if (location != null && location.getCity() != null) {
                    LocationFragment.this.onLocationResult(location);
                }
            }
        };
        LocationClient client = this.locationClient;
        if (client != null) {
            client.registerLocationListener(this.listener);
        }
        // Options are applied after the listener is registered and before the client starts.
        LocationClientOption option = new LocationClientOption();
        // Address lookup is requested here, and the listener drops any fix without a city. Turning
        // this off could therefore stop results from reaching subclasses.
        option.setIsNeedAddress(true);
        LocationClient clientForOption = this.locationClient;
        if (clientForOption != null) {
            clientForOption.setLocOption(option);
        }
        LocationClient clientToStart = this.locationClient;
        if (clientToStart != null) {
            clientToStart.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        LocationClient clientToUnregister = this.locationClient;
        if (clientToUnregister != null) {
            // Removes the listener instance created in the matching onStart before stopping the
            // client. The field keeps the stopped client until the next onStart replaces it.
            clientToUnregister.unregisterLocationListener(this.listener);
        }
        LocationClient clientToStop = this.locationClient;
        if (clientToStop != null) {
            clientToStop.stop();
        }
    }
}
