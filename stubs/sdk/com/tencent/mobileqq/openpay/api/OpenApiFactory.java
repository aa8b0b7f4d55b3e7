// Stand-in for com.tencent.mobileqq.openpay.api.OpenApiFactory (QQ wallet open-pay jar, not served).
package com.tencent.mobileqq.openpay.api;

import android.content.Context;
import android.content.Intent;

import com.tencent.mobileqq.openpay.data.pay.PayApi;

public final class OpenApiFactory {
    private OpenApiFactory() { }

    /** An API for a device without mobile QQ: nothing is installed, so no request goes out. */
    public static IOpenApi getInstance(Context context, String appId) {
        // All methods return false; the real SDK checks whether mobile QQ is installed.
        return new IOpenApi() {
            @Override public boolean handleIntent(Intent intent, IOpenApiListener listener) { return false; }
            @Override public boolean execApi(PayApi api) { return false; }
            @Override public boolean isMobileQQInstalled() { return false; }
            @Override public boolean isMobileQQSupportApi(String apiName) { return false; }
        };
    }
}
