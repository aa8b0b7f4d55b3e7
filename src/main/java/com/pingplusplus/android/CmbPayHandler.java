/*
 * Runs a payment through the CMB bank SDK and turns its callback into a PaymentActivity result.
 * pay checks the credential, creates the CMB API keyed by branch and merchant numbers and sends a
 * form-encoded request. handleIntent passes the returning intent back to that API, which calls
 * onResp. handleIntent returns false until pay has created the API. onResp maps the response code
 * to success, cancel, fail or unknown and finishes the activity. Invalid credentials finish the
 * activity with "invalid_credential" and never contact the SDK.
 */
package com.pingplusplus.android;

import android.content.Intent;

import cmbapi.CMBApi;
import cmbapi.CMBApiFactory;
import cmbapi.CMBEventHandler;
import cmbapi.CMBRequest;
import cmbapi.CMBResponse;

import java.net.URLEncoder;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class CmbPayHandler implements PaymentHandler, CMBEventHandler {
    public PaymentActivity activity;
    /**
     * Stays null until pay gets past every credential check, and handleIntent relies on that.
     */
    public CMBApi api;

    public CmbPayHandler(PaymentActivity paymentActivity) {
        Intrinsics.checkParameterIsNotNull(paymentActivity, "payActivity");
        this.activity = paymentActivity;
    }

    @Override
    public void destroy() {
        CMBApiFactory.destroyCMBAPI();
    }

    /**
     * Failures that JSONObject or URLEncoder throw, such as a missing jsonRequestData key, are
     * rethrown unchecked by sneakyThrow rather than reported to the activity.
     */
    @Override
    public void pay(JSONObject credentialData) {
        try {
            Intrinsics.checkParameterIsNotNull(credentialData, "credentialData");
            String channelVersion = credentialData.optString("channelVersion");
            if (channelVersion == null) {
                this.activity.setResultAndFinish("fail", "invalid_credential", "字段 channelVersion 不存在");
                return;
            }
            // Only channelVersion "2.0" goes on; any other value, including an empty string from
            // optString, finishes with a failure.
            if (!Intrinsics.areEqual(channelVersion, "2.0")) {
                this.activity.setResultAndFinish("fail", "invalid_credential", "仅支持招行 2.0 版本");
                return;
            }
            String requestData = credentialData.getString("jsonRequestData");
            JSONObject requestJson;
            try {
                requestJson = new JSONObject(requestData);
            } catch (JSONException e) {
                this.activity.setResultAndFinish("fail", "invalid_credential", "jsonRequestData 不是 JSON 字符串");
                return;
            }
            // reqData must be a nested JSON object, not a string holding JSON, or the request is
            // rejected.
            if (requestJson.has("reqData") && (requestJson.get("reqData") instanceof JSONObject)) {
                JSONObject reqData = requestJson.getJSONObject("reqData");
                if (reqData.has("branchNo") && reqData.has("merchantNo")) {
                    // The API key is the two numbers joined without a separator, so branchNo "01"
                    // and merchantNo "99" give "0199".
                    this.api = CMBApiFactory.createCMBAPI(this.activity, reqData.getString("branchNo") + reqData.getString("merchantNo"));
                    String encoded = URLEncoder.encode(requestData, "utf-8");
                    CMBRequest request = new CMBRequest();
                    // The original jsonRequestData text is URL-encoded as one form value, not the
                    // reparsed object.
                    request.requestData = "charset=utf-8&jsonRequestData=" + encoded;
                    PingppLog.d("Pingpp.cmbPayMethod: " + Pingpp.cmbPayMethod + "; .method: " + Pingpp.cmbPayMethod.getMethod());
                    // cmbPayMethod is treated as a bit set. Each flag whose bits are all present
                    // adds its own target, so a value that holds both flags sets both the app URL
                    // and the H5 URL.
                    if ((Pingpp.cmbPayMethod.getMethod() & Pingpp.CmbPayMethod.APP_ONLY.getMethod()) == Pingpp.CmbPayMethod.APP_ONLY.getMethod()) {
                        request.CMBJumpAppUrl = "cmbmobilebank://CMBLS/FunctionJump?action=gofuncid&funcid=200013&serverid=CMBEUserPay&requesttype=post&cmb_app_trans_parms_start=here";
                    }
                    if ((Pingpp.cmbPayMethod.getMethod() & Pingpp.CmbPayMethod.H5_ONLY.getMethod()) == Pingpp.CmbPayMethod.H5_ONLY.getMethod()) {
                        // In test mode a configured test URL takes precedence over the built-in
                        // test endpoint; outside test mode the production H5 URL is always used.
                        request.CMBH5Url = !Pingpp.INSTANCE.getCmbEnvTest() ? "https://netpay.cmbchina.com/netpayment/BaseHttp.dll?H5PayJsonSDK" : Pingpp.INSTANCE.getCmbEnvTestUrl() == null ? "http://121.15.180.66:801/netpayment/BaseHttp.dll?H5PayJsonSDK" : Pingpp.INSTANCE.getCmbEnvTestUrl();
                        request.isShowNavigationBar = true;
                    }
                    request.method = "pay";
                    CMBApi cmbApi = this.api;
                    if (cmbApi == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    PingppLog.d("CMBApi.sendReq: " + cmbApi.sendReq(request));
                    return;
                }
                this.activity.setResultAndFinish("fail", "invalid_credential", "jsonRequestData[reqData] 不包含 branchNo 或 merchantNo 字段");
                return;
            }
            this.activity.setResultAndFinish("fail", "invalid_credential", "jsonRequestData[reqData] 不存在或不是 key-value 键值对");
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public boolean handleIntent(Intent intent) {
        if (intent == null) {
            return false;
        }
        CMBApi cmbApi = this.api;
        if (cmbApi == null) {
            return false;
        }
        if (cmbApi != null) {
            return cmbApi.handleIntent(intent, this);
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void onResp(CMBResponse resp) {
        try {
            Intrinsics.checkParameterIsNotNull(resp, "resp");
            JSONObject extraMsgObj = new JSONObject();
            extraMsgObj.put("respCode", resp.respCode);
            extraMsgObj.put("respMsg", resp.respMsg);
            String extraMsg = extraMsgObj.toString();
            Intrinsics.checkExpressionValueIsNotNull(extraMsg, "extraMsgObj.toString()");
            // Code 0 means success, 8 user cancel, -1 and -2 channel failure; 9 and any other code
            // give "unknown". The extra message always carries the raw code and message as JSON,
            // for example {"respCode":8,"respMsg":"..."}.
            int respCode = resp.respCode;
            if (respCode != 0) {
                if (respCode != 8) {
                    if (respCode == 9) {
                        this.activity.setResultAndFinish("unknown", "unknown", extraMsg);
                    } else if (respCode == -2 || respCode == -1) {
                        this.activity.setResultAndFinish("fail", "channel_returns_fail", extraMsg);
                    } else {
                        this.activity.setResultAndFinish("unknown", "unknown", extraMsg);
                    }
                } else {
                    this.activity.setResultAndFinish("cancel", "user_cancelled", extraMsg);
                }
            } else {
                this.activity.setResultAndFinish("success", "", extraMsg);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
