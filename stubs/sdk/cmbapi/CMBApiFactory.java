// Stand-in for cmbapi.CMBApiFactory (CMB pay SDK, not served).
package cmbapi;

import android.app.Activity;
import android.content.Intent;

public final class CMBApiFactory {
    private static CMBApi api;

    private CMBApiFactory() { }

    /** An API for a device without the CMB app or H5 access: requests are not sent. */
    public static CMBApi createCMBAPI(Activity activity, String appId) {
        api = new CMBApi() {
            @Override public boolean sendReq(CMBRequest request) { return false; }
            @Override public boolean handleIntent(Intent intent, CMBEventHandler handler) { return false; }
        };
        return api;
    }

    public static void destroyCMBAPI() {
        api = null;
    }
}
