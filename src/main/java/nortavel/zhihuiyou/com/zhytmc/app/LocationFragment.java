package nortavel.zhihuiyou.com.zhytmc.app;

import f.a.c.g_2;
import f.a.c.h_2;

import java.util.HashMap;

/**
 * Fragment base that requests location updates while started and passes usable fixes to
 * onLocationResult.
 */
public abstract class LocationFragment extends AppFragment {

    public HashMap _$_findViewCache;
    public f.a.c.c_2 listener;
    public g_2 locationClient;

    public abstract void onLocationResult(f.a.c.d_2 location);

    @Override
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
        // A new client and listener are made on every start; onStop unregisters the listener and
        // stops that same client.
        this.locationClient = new g_2(getContext() != null ? getContext().getApplicationContext() : null);
        this.listener = new f.a.c.c_2() {
            @Override
            public void c(f.a.c.d_2 location) {
                // Null results, and results whose h() is null, are dropped and never reach
                // subclasses.
                if (location != null && location.h() != null) {
                    LocationFragment.this.onLocationResult(location);
                }
            }
        };
        g_2 client = this.locationClient;
        if (client != null) {
            client.X(this.listener);
        }
        // Options are applied after the listener is registered and before a0 starts the client.
        h_2 option = new h_2();
        option.i(true);
        g_2 clientForOption = this.locationClient;
        if (clientForOption != null) {
            clientForOption.Z(option);
        }
        g_2 clientToStart = this.locationClient;
        if (clientToStart != null) {
            clientToStart.a0();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        g_2 clientToUnregister = this.locationClient;
        if (clientToUnregister != null) {
            clientToUnregister.d0(this.listener);
        }
        g_2 clientToStop = this.locationClient;
        if (clientToStop != null) {
            clientToStop.b0();
        }
    }
}
