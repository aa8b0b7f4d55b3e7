// Stand-in for com.pingplusplus.android.PingppObject (Ping++ SDK, not served): shared QQ-wallet settings.
package com.pingplusplus.android;

public final class PingppObject {
    public static final Companion Companion = new Companion();
    private static final PingppObject INSTANCE = new PingppObject();

    public String qpayScheme;
    public int qpayErrCode;

    private PingppObject() { }

    public static final class Companion {
        private Companion() { }

        public PingppObject getInstance() {
            return INSTANCE;
        }
    }
}
