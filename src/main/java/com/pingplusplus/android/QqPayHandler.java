/*
 * Drives a QQ wallet payment: the constructor gets the SDK API for an app id and keeps the context
 * if it is a PaymentActivity. pay fills a PayApi request from the credential and runs it.
 * handleIntent hands the returning intent to the SDK, which calls onOpenResponse. If setActivity
 * received a different activity in between, that pending activity is finished instead of the
 * original receiving the result.
 */
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.IOpenApiListener;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.base.BaseResponse;
import com.tencent.mobileqq.openpay.data.pay.PayApi;
import com.tencent.mobileqq.openpay.data.pay.PayResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;
import java.util.Locale;

import org.json.JSONObject;

public final class QqPayHandler implements ChannelHandler, IOpenApiListener {
    public PaymentActivity activity;
    public String appId;
    public final IOpenApi openApi;
    /**
     * Set when setActivity gets an activity other than the original one. Cleared after the next
     * response finishes it.
     */
    public PaymentActivity pendingActivity;

    public QqPayHandler(Context context, String appId) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(appId, "appId");
        this.appId = appId;
        IOpenApi instance = OpenApiFactory.getInstance(context.getApplicationContext(), this.appId);
        Intrinsics.checkExpressionValueIsNotNull(instance, "OpenApiFactory.getInstan…pplicationContext, appId)");
        this.openApi = instance;
        if (context instanceof PaymentActivity) {
            this.activity = (PaymentActivity) context;
        }
    }

    /**
     * Joins current milliseconds and a random number as plain digits, for example 1000 ms and 4321
     * give "10004321".
     */
    private final String buildSerialNumber() {
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        Locale locale = Locale.ENGLISH;
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.ENGLISH");
        String format = String.format(locale, "%d%d", Arrays.copyOf(new Object[]{Long.valueOf(System.currentTimeMillis()), Integer.valueOf(RandomUtil.instance.nextInt(1000, 9999))}, 2));
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(locale, format, *args)");
        return format;
    }

    @Override
    public void handleIntent(Intent intent) {
        this.openApi.handleIntent(intent, this);
    }

    @Override
    public void setActivity(PaymentActivity paymentActivity) {
        Intrinsics.checkParameterIsNotNull(paymentActivity, "payActivity");
        if (!Intrinsics.areEqual(paymentActivity, this.activity)) {
            PingppLog.log("payActivity not equals paymentActivity");
            this.pendingActivity = paymentActivity;
        }
    }

    @Override
    public void pay(JSONObject credentialData) {
        Intrinsics.checkParameterIsNotNull(credentialData, "credentialData");
        PayApi payApi = new PayApi();
        payApi.serialNumber = buildSerialNumber();
        // A configured qpayScheme takes precedence; otherwise appId "123" gives the scheme
        // "qwallet123".
        payApi.callbackScheme = PingppObject.Companion.getInstance().qpayScheme != null ? PingppObject.Companion.getInstance().qpayScheme : "qwallet" + this.appId;
        payApi.pubAcc = "";
        payApi.pubAccHint = "";
        // The SDK timestamp is in whole seconds.
        payApi.timeStamp = System.currentTimeMillis() / 1000;
        payApi.sigType = "HMAC-SHA1";
        payApi.bargainorId = credentialData.optString("bargainor_id");
        payApi.appId = this.appId;
        payApi.nonce = credentialData.optString("nonce");
        payApi.sig = credentialData.optString("sign");
        payApi.tokenId = credentialData.optString("token_id");
        // If checkParams rejects the request, nothing is sent and no result reaches the activity
        // from here.
        if (payApi.checkParams()) {
            this.openApi.execApi(payApi);
        }
    }

    @Override
    public boolean isInstalled() {
        return this.openApi.isMobileQQInstalled();
    }

    @Override
    public boolean isSupportPay() {
        return this.openApi.isMobileQQSupportApi("pay");
    }

    /**
     * Non-pay responses are reported as failure with code 0 and an empty message. Extra
     * transaction fields are logged only for successful payments not made through WeChat.
     */
    public void onOpenResponse(BaseResponse baseResponse) {
        int retCode;
        String logMessage;
        String retMsg;
        boolean success;
        Intrinsics.checkParameterIsNotNull(baseResponse, "response");
        if (baseResponse instanceof PayResponse) {
            String apiName = baseResponse.apiName;
            PayResponse payResponse = (PayResponse) baseResponse;
            logMessage = " apiName:" + apiName + " serialnumber:" + payResponse.serialNumber + " isSucess:" + payResponse.isSuccess() + " retCode:" + baseResponse.retCode + " retMsg:" + baseResponse.retMsg;
            success = payResponse.isSuccess();
            retMsg = baseResponse.retMsg;
            Intrinsics.checkExpressionValueIsNotNull(retMsg, "payResponse.retMsg");
            retCode = baseResponse.retCode;
            if (payResponse.isSuccess() && !payResponse.isPayByWeChat()) {
                StringBuilder sb = new StringBuilder();
                sb.append(logMessage);
                sb.append(" transactionId:");
                sb.append(payResponse.transactionId);
                sb.append(" payTime:");
                sb.append(payResponse.payTime);
                sb.append(" callbackUrl:");
                sb.append(payResponse.callbackUrl);
                sb.append(" totalFee:");
                sb.append(payResponse.totalFee);
                sb.append(" spData:");
                sb.append(payResponse.spData);
                logMessage = sb.toString();
            }
        } else {
            logMessage = "response is not PayResponse.";
            retCode = 0;
            retMsg = "";
            success = false;
        }
        PingppLog.d(logMessage);
        // The original activity must exist even when only the pending one will be finished;
        // without it this throws.
        PaymentActivity paymentActivity = this.activity;
        if (paymentActivity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Resets the activity's pay state and stores the return code globally before delivering
        // the result.
        paymentActivity.payState = 0;
        PingppObject.Companion.getInstance().qpayErrCode = retCode;
        Activity pending = this.pendingActivity;
        // A pending activity takes the place of the result callback: it is finished and cleared,
        // and onQpayResult is not called.
        if (pending != null) {
            if (pending == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            pending.finish();
            this.pendingActivity = null;
        } else {
            PaymentActivity current = this.activity;
            if (current == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            current.onQpayResult(success, retMsg, retCode);
        }
    }
}
