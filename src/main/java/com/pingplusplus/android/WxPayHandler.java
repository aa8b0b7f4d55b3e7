/*
 * Opens a WeChat business webview request for a pre_entrustweb_id through the WeChat SDK. pay
 * checks the credential, creates the API once and reuses it, registers the app id and sends the
 * request. onReq and onResp only check or log, so the result is reported only through pay's return
 * value.
 */
package com.pingplusplus.android;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class WxPayHandler implements IWXAPIEventHandler {
    public Activity activity;
    public IWXAPI api;

    public WxPayHandler(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.activity = activity;
    }

    /**
     * Returns false for an empty or missing id or app id, or when WeChat is not installed.
     * Otherwise it returns whether the SDK accepted the request. A missing key throws
     * JSONException, which also yields false.
     */
    public final boolean pay(JSONObject data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        try {
            String preEntrustwebId = data.getString("pre_entrustweb_id");
            Intrinsics.checkExpressionValueIsNotNull(preEntrustwebId, "preEntrustwebId");
            if (preEntrustwebId.length() == 0) {
                PingppLog.d("credential 不正确，未包含正确的 'pre_entrustweb_id'");
                return false;
            }
            String appId = data.getString("appid");
            Intrinsics.checkExpressionValueIsNotNull(appId, "appId");
            if (appId.length() == 0) {
                PingppLog.d("credential 不正确，未包含正确的 'appid'");
                return false;
            }
            // The API is created only on the first call, so later calls reuse the app id it was
            // created with. Each call still registers the app id it is given.
            if (this.api == null) {
                this.api = WXAPIFactory.createWXAPI(this.activity.getApplicationContext(), appId);
            }
            IWXAPI wxApi = this.api;
            if (wxApi == null) {
                Intrinsics.throwNpe();
                throw null;
            } else if (!wxApi.isWXAppInstalled()) {
                PingppLog.d("微信客户端未安装");
                return false;
            } else {
                IWXAPI registeredApi = this.api;
                if (registeredApi != null) {
                    registeredApi.registerApp(appId);
                    WXOpenBusinessWebview.Req req = new WXOpenBusinessWebview.Req();
                    // Type 12 is sent with the pre_entrustweb_id as its only query entry.
                    req.businessType = 12;
                    HashMap queryInfo = new HashMap();
                    queryInfo.put("pre_entrustweb_id", preEntrustwebId);
                    req.queryInfo = queryInfo;
                    IWXAPI requestApi = this.api;
                    if (requestApi != null) {
                        return requestApi.sendReq(req);
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.throwNpe();
                throw null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Intrinsics.checkParameterIsNotNull(baseReq, "req");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Intrinsics.checkParameterIsNotNull(baseResp, "resp");
        PingppLog.d("onResp, resp.errCode: " + String.valueOf(baseResp.errCode) + ", resp.errStr: " + baseResp.errStr);
    }
}
