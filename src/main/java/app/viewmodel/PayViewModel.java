/*
 * Drives a payment screen. payWays loads the pay ways and accounts for a PayParam, flattens the
 * ways into payWayItems, fills the account fields, selects the first way and may check the
 * balance. selectPayWay copies the chosen way into payParam. startPay sends payParam with
 * confirmPay and then either hands code 1000004 to Ping++ or reports the outcome through a toast,
 * payMessage or a dialog, while onPayResult takes the Ping++ answer. payParam is the shared state
 * between these steps, so payWays and a selection come before startPay, and every request goes
 * through one lazily built repository.
 */
package app.viewmodel;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;

import app.api.PayApi2;
import app.auth.UserSession;
import app.net.DataTaskRunner;
import app.net.PayApi2Repository;
import app.util.ContextActionsKt;
import nortavel.zhihuiyou.com.zhytmc.MainActivity;
import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppApplication;
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment;
import nortavel.zhihuiyou.com.zhytmc.model.OrderPayWay;
import nortavel.zhihuiyou.com.zhytmc.model.PayWayParam;
import nortavel.zhihuiyou.com.zhytmc.model.Req;
import nortavel.zhihuiyou.com.zhytmc.model.request.PayAccount;
import nortavel.zhihuiyou.com.zhytmc.model.request.PayParam;
import nortavel.zhihuiyou.com.zhytmc.model.request.PayRequest;
import nortavel.zhihuiyou.com.zhytmc.model.response.Pay;
import nortavel.zhihuiyou.com.zhytmc.model.response.PayMap;
import nortavel.zhihuiyou.com.zhytmc.model.response.PayResult;

import com.pingplusplus.android.Pingpp;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KFunction;

public class PayViewModel extends AppViewModel {
    /**
     * Built on the first getPayRepository call, so no repository exists until a request is made.
     */
    public final Lazy payRepository = LazyKt.lazy(() -> {
        // Creates the repository through its no-argument constructor and registers it with this view model
        AppViewModel viewModel = PayViewModel.this;
        Iterator iterator = Reflection.getOrCreateKotlinClass(PayApi2Repository.class).getConstructors().iterator();
        DataTaskRunner repository = null;
        while (iterator.hasNext()) {
            KCallable constructor = (KFunction) iterator.next();
            // Only a constructor with no parameters is used; if there is none, repository stays
            // null and the throwNpe below fails the first access.
            if (constructor.getParameters().isEmpty()) {
                repository = (DataTaskRunner) constructor.call();
            }
        }
        ArrayList<DataTaskRunner> list = viewModel.getTaskList();
        if (repository == null) {
            Intrinsics.throwNpe();
        }
        list.add(repository);
        return (PayApi2Repository) repository;
    });
    public final MutableLiveData<Pay> payData = new MutableLiveData<>();
    public final MutableLiveData<String> payMessage = new MutableLiveData<>();
    /**
     * Filled by checkBalance with the server's answer on whether the account covers an amount.
     */
    public final MutableLiveData<Boolean> sufficientBalance = new MutableLiveData<>();
    public final MutableLiveData<OrderPayWay> orderPayWay = new MutableLiveData<>();
    /**
     * Flat list of the pay ways from the last payWays response; selectPayWay indexes into it.
     */
    public final ArrayList<PayMap.Item> payWayItems = new ArrayList<>();
    /**
     * payWays replaces this object, its callback and selectPayWay write account and pay-way fields
     * into it, and startPay sends it as it stands.
     */
    public PayParam payParam = new PayParam();
    /**
     * Null when the selected index is outside payWayItems, which includes an empty list.
     */
    public PayMap.Item selectedItem;

    /**
     * Default-argument bridge for payWays: bit 2 of mask means skipCheck was omitted, so mask 2
     * calls payWays(param, false) and mask 0 passes skipCheck through. A non-null marker is
     * rejected.
     */
    public static void payWaysDefault(PayViewModel viewModel, PayParam param, boolean skipCheck, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: payWays");
        }
        viewModel.payWays(param, (mask & 2) != 0 ? false : skipCheck);
    }

    public final void checkBalance(BigDecimal amount) {
        Intrinsics.checkParameterIsNotNull(amount, "amount");
        async(this.sufficientBalance, () -> getPayRepository().execute((PayApi2 api) -> {
            Intrinsics.checkParameterIsNotNull(api, "$receiver");
            // toPlainString avoids exponent notation, so an amount such as 1E+2 is sent as 100.
            String plainAmount = amount.toPlainString();
            Intrinsics.checkExpressionValueIsNotNull(plainAmount, "amount.toPlainString()");
            // The id is read from UserSession when the request runs, not when checkBalance is
            // called.
            return api.checkAccount(plainAmount, String.valueOf(UserSession.instance.getUnionUser().getId()));
        }), null);
    }

    public final PayMap.Item getSelectedItem() {
        return this.selectedItem;
    }

    public final MutableLiveData<Boolean> getSufficientBalance() {
        return this.sufficientBalance;
    }

    public final MutableLiveData<OrderPayWay> getPayWay() {
        return this.orderPayWay;
    }

    public final PayParam getPayParam() {
        return this.payParam;
    }

    public final PayApi2Repository getPayRepository() {
        return (PayApi2Repository) this.payRepository.getValue();
    }

    public final MutableLiveData<String> getPayMessage() {
        return this.payMessage;
    }

    public final ArrayList<PayMap.Item> getPayWayItems() {
        return this.payWayItems;
    }

    public final MutableLiveData<Pay> getPayData() {
        return this.payData;
    }

    public final void queryPayWay(String tranNo, Function1<? super OrderPayWay, Unit> action) {
        Intrinsics.checkParameterIsNotNull(tranNo, "tranNo");
        Intrinsics.checkParameterIsNotNull(action, "action");
        async(new Function1<OrderPayWay, Unit>() {
            @Override
            public Unit invoke(OrderPayWay way) {
                // The LiveData is set before action runs, so the action and the observers see the
                // same way.
                getPayWay().setValue(way);
                action.invoke(way);
                return Unit.INSTANCE;
            }
        }, () -> getPayRepository().execute((PayApi2 api) -> {
            Intrinsics.checkParameterIsNotNull(api, "$receiver");
            return api.getOrderPayWay(tranNo);
        }), null);
    }

    public final void startPay(AppFragment baseFragment, View view) {
        Intrinsics.checkParameterIsNotNull(baseFragment, "base");
        Intrinsics.checkParameterIsNotNull(view, "view");
        // A successful result for code 1000004 goes to Ping++; any other result shows a toast,
        // then a success sets payMessage and a failure whose message equals pay_error_amount opens
        // a dialog whose positive button dials a phone number.
        asyncSnackbar(new Function1<PayResult, Unit>() {
            @Override
            public Unit invoke(PayResult result) {
                // Online payments of this channel are handed over to Ping++
                if (result != null && result.isSuccess() && Intrinsics.areEqual("1000004", getPayParam().payWayCode)) {
                    baseFragment.getViewState().setValue(7);
                    MainActivity activity = baseFragment.getMainActivity();
                    // Fails with an NPE when the fragment has no MainActivity.
                    if (activity == null) {
                        Intrinsics.throwNpe();
                    }
                    String data = result.data;
                    // The charge data from confirmPay must be non-null here, or the check throws
                    // before Ping++ is called.
                    Intrinsics.checkExpressionValueIsNotNull(data, "it?.data");
                    Pingpp.createPayment(activity, data);
                    return Unit.INSTANCE;
                }
                // Also runs for a null result, in which case the toast text is null.
                Toast.makeText(baseFragment.requireContext(), result != null ? result.message : null, Toast.LENGTH_SHORT).show();
                if (result != null && result.isSuccess()) {
                    getPayMessage().setValue(view.getResources().getString(R.string.msg_pay_success));
                } else if (Intrinsics.areEqual(result != null ? result.message : null,
                        view.getContext().getString(R.string.pay_error_amount))) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                    builder.setTitle("\u652f\u4ed8\u5931\u8d25");
                    builder.setMessage("\u8d26\u6237\u4f59\u989d\u4e0d\u8db3\uff0c\u662f\u5426\u62e8\u6253\u5ba2\u670d\u7535\u8bdd\u5145\u503c\uff1f");
                    // A null listener lets the cancel button just close the dialog.
                    builder.setNegativeButton(com.pingplusplus.android.R.string.cancel, null);
                    builder.setPositiveButton("\u62e8\u6253", new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            Context context = view.getContext();
                            Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
                            // Uses the default service number of dialPhone$default; the 1 marks
                            // the omitted second argument.
                            ContextActionsKt.dialPhone$default(context, null, 1, null);
                        }
                    });
                    builder.show();
                }
                return Unit.INSTANCE;
            }
        }, () -> getPayRepository().execute((PayApi2 api) -> {
            Intrinsics.checkParameterIsNotNull(api, "$receiver");
            return api.confirmPay(getPayParam());
        }), view);
    }

    /**
     * Takes the Ping++ answer that MainActivity receives: "success" ends the payment like a paid
     * confirmPay, any other answer ("cancel", "fail", "invalid") is shown and leaves the order
     * unpaid.
     */
    public final void onPayResult(String result) {
        // Comparing on the literal keeps a null result from throwing; null falls through to the
        // failure message.
        if ("success".equals(result)) {
            getPayMessage().setValue(AppApplication.Companion.getApplicationContext().getString(R.string.msg_pay_success));
        } else if ("cancel".equals(result)) {
            snackBar(R.string.msg_pay_cancel, null);
        } else {
            snackBar(R.string.msg_pay_failed, null);
        }
    }

    public final void payWays(PayParam req, boolean skipCheck) {
        Intrinsics.checkParameterIsNotNull(req, "req");
        // Clearing payMessage first keeps a success message from an earlier payment from reaching
        // observers of this one.
        this.payMessage.setValue(null);
        // The callback below writes into getPayParam(), which is this req unless payWays is called
        // again before the response arrives.
        this.payParam = req;
        async(new Function1<Pay, Unit>() {
            @Override
            public Unit invoke(Pay pay) {
                // Cleared and refilled in place, so callers holding the list from getPayWayItems
                // see the new items.
                getPayWayItems().clear();
                ArrayList<PayMap.Item> items = getPayWayItems();
                Iterable payMaps;
                List allItems;
                // Flattens each PayMap's list in order, with a null map or null list adding
                // nothing; maps with 2 and 3 ways give 5 items.
                if (pay != null && (payMaps = pay.payMap) != null) {
                    allItems = new ArrayList<>();
                    for (PayMap map : (Iterable<PayMap>) payMaps) {
                        List ways;
                        if (map == null || (ways = map.payWayResponseObjList) == null) {
                            ways = CollectionsKt.emptyList();
                        }
                        CollectionsKt.addAll(allItems, ways);
                    }
                } else {
                    allItems = CollectionsKt.emptyList();
                }
                items.addAll(allItems);
                List<PayAccount> accountList;
                PayAccount account;
                // Only the first account is used; with no account the id becomes 0 and the user
                // and account number become null.
                if (pay != null && (accountList = pay.accountList) != null) {
                    account = CollectionsKt.firstOrNull(accountList);
                } else {
                    account = null;
                }
                Req request = getPayParam();
                Long id;
                long accountId;
                if (account != null && (id = account.id) != null) {
                    accountId = id;
                } else {
                    accountId = 0L;
                }
                request.id = accountId;
                getPayParam().user = account != null ? account.name : null;
                getPayParam().accountNo = account != null ? account.accountNo : null;
                // Runs after the list is filled, so the first way's code, category and name go
                // into payParam; with no items the code becomes an empty string.
                selectPayWay(0);
                // Published after payParam and the selection are filled, so observers reading them
                // on this change see the new values.
                getPayData().setValue(pay);
                // The balance is checked against req.amount only for balance payments, and only
                // when the caller did not ask to skip it.
                if (req.isBalancePay() && !skipCheck) {
                    BigDecimal amount = req.amount;
                    Intrinsics.checkExpressionValueIsNotNull(amount, "req.amount");
                    checkBalance(amount);
                }
                return Unit.INSTANCE;
            }
        }, () -> getPayRepository().execute((PayApi2 api) -> {
            Intrinsics.checkParameterIsNotNull(api, "$receiver");
            PayWayParam param = new PayWayParam();
            // Only the pay type from payParam is sent, as the order type.
            param.setOrderType(getPayParam().payType);
            return api.getPayWay(param);
        }), null);
    }

    public final void selectPayWay(int index) {
        // getOrNull turns an out-of-range index into null instead of throwing.
        PayMap.Item item = CollectionsKt.getOrNull(this.payWayItems, index);
        this.selectedItem = item;
        PayRequest payRequest = this.payParam;
        String code;
        // String.valueOf does not return null, so the empty code is used only when no item is
        // selected.
        if (item == null || (code = String.valueOf(item.payWayCode)) == null) {
            code = "";
        }
        payRequest.payWayCode = code;
        this.payParam.categoryCode = item == null ? null : item.categoryCode;
        this.payParam.way = item == null ? null : item.name;
    }
}
