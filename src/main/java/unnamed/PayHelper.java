/*
 * Runs an order payment through a series of dialogs. pay loads the pay ways for the order type,
 * flattens them into one list and lets the user tap one. It copies that way's code, category and
 * name and the first account into the PayParam, then asks for a numeric password and sends the
 * param to pay/confirmPay. The same PayParam is filled step by step and sent whole, so each step
 * relies on the ones before it. queryPayWay reuses the pay-way request only to turn a code into
 * its display name.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.BaseActivity;
import nortavel.zhihuiyou.com.zhytmc.app.ResultCallback;
import nortavel.zhihuiyou.com.zhytmc.http.Response;
import nortavel.zhihuiyou.com.zhytmc.model.request.PayAccount;
import nortavel.zhihuiyou.com.zhytmc.model.request.PayParam;
import nortavel.zhihuiyou.com.zhytmc.model.response.Pay;
import nortavel.zhihuiyou.com.zhytmc.model.response.PayMap;
import nortavel.zhihuiyou.com.zhytmc.model.response.PayResult;
import nortavel.zhihuiyou.com.zhytmc.repository.RequestFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Payment of an order from the older screens, over the same pay endpoints as the newer ones: the
 * pay ways, the chosen way with the payment password, then the confirmation.
 */
public final class PayHelper {
    private PayHelper() {
    }

    public interface PayCallback {
        void onResult(String text);
    }

    /**
     * The request's only parameter is the order type from param.payType, and the result arrives on
     * callback.
     */
    private static void loadPayWays(BaseActivity activity, PayParam param, ResultCallback<Response<Pay>> callback) {
        RequestFactory request = RequestFactory.newBuilder()
                .setUrl("pay/getPayWay")
                .addParam("orderType", param.payType)
                .build();
        activity.getHttpClient().execute(request, callback);
    }

    /**
     * Flattens every group's list into one, in group order. A null result, map or group list adds
     * nothing, so the list may be empty but is never null.
     */
    private static List<PayMap.Item> items(Pay pay) {
        List<PayMap.Item> items = new ArrayList<>();
        if (pay != null && pay.payMap != null) {
            for (PayMap map : pay.payMap) {
                if (map.payWayResponseObjList != null) {
                    items.addAll(map.payWayResponseObjList);
                }
            }
        }
        return items;
    }

    /** Chooses the pay way and asks for the password; the callback gets the server's message once paid. */
    public static void pay(final BaseActivity activity, final PayParam param, final PayCallback callback) {
        loadPayWays(activity, param, new ResultCallback<Response<Pay>>() {
            @Override
            public void onSuccess(final Response<Pay> data) {
                final List<PayMap.Item> ways = items(data.result);
                // With no pay way to offer, a toast is shown and the flow ends without calling the
                // callback.
                if (ways.isEmpty()) {
                    activity.toast(R.string.msg_payway_failed);
                    return;
                }
                // The names are in the same order as ways, so the tapped index picks the matching
                // way.
                CharSequence[] names = new CharSequence[ways.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = ways.get(i).name;
                }
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.pay_way)
                        .setItems(names, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PayMap.Item way = ways.get(which);
                                // payWayCode becomes its decimal string, so 3 becomes "3".
                                param.payWayCode = String.valueOf(way.payWayCode);
                                param.categoryCode = way.categoryCode;
                                param.way = way.name;
                                List<PayAccount> accounts = data.result.accountList;
                                // Only the first account is used; without accounts, the param
                                // keeps its account fields as they were.
                                if (accounts != null && !accounts.isEmpty()) {
                                    PayAccount account = accounts.get(0);
                                    // A null account id is sent as 0.
                                    param.id = account.id == null ? 0 : account.id;
                                    param.user = account.name;
                                    param.accountNo = account.accountNo;
                                }
                                askPassword(activity, param, callback);
                            }
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .show();
            }
        });
    }

    private static void askPassword(final BaseActivity activity, final PayParam param, final PayCallback callback) {
        final EditText input = new EditText(activity);
        // Accepts digits only and masks them as they are typed.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.pay_password)
                .setView(input)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Read when confirm is tapped, so an empty entry is sent as an empty
                        // password.
                        param.payPassword = input.getText().toString();
                        RequestFactory request = RequestFactory.newBuilder()
                                .setUrl("pay/confirmPay")
                                .setBody(param)
                                .withLoading()
                                .build();
                        activity.getHttpClient().execute(request, new ResultCallback<Response<PayResult>>() {
                            @Override
                            public void onSuccess(Response<PayResult> data) {
                                // The server's message is shown whether or not the payment
                                // succeeded; the callback runs only on success.
                                activity.toast(data.result.message);
                                if (data.result.isSuccess()) {
                                    callback.onResult(data.result.message);
                                }
                            }
                        });
                    }
                })
                .show();
    }

    /** The name of the pay way the order was paid with; the code itself when it is not offered. */
    public static void queryPayWay(final BaseActivity activity, final String payWay, final PayCallback callback) {
        // A fresh param, so the pay-way request carries whatever payType a new PayParam has.
        PayParam param = new PayParam();
        loadPayWays(activity, param, new ResultCallback<Response<Pay>>() {
            @Override
            public void onSuccess(Response<Pay> data) {
                for (PayMap.Item item : items(data.result)) {
                    // Compares as strings, so code 3 matches a payWay of "3".
                    if (String.valueOf(item.payWayCode).equals(payWay)) {
                        callback.onResult(item.name);
                        return;
                    }
                }
                // Falls back to the code itself, so the callback always gets exactly one result
                // when the request succeeds.
                callback.onResult(payWay);
            }
        });
    }
}
