/*
 * Runs the train ticket booking screen. restoreArguments reads config, train, seat and query key
 * from fragment arguments and starts loading the per-passenger service fee. checkBeforePay
 * validates contact and passengers. pay builds a BookTrain request and hands it with the total to
 * bookAndPay. After an order exists, openOrderDetail either submits a company payment certificate
 * and waits for confirmation in BookSuccessHandler, or goes straight to bookTrain, which polls
 * order status until it reports 2 or the shared retry budget is spent.
 */
package app.viewmodel;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;

import app.adapter.FeeAdapter;
import app.pay.dialog.CommonPopupWindow;
import app.pay.dialog.DialogHelper;
import app.util.DateUtils;
import app.util.NumberFormatKt;
import app.util.TextUtilsKt;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment;
import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.config.TrainConfig;
import nortavel.zhihuiyou.com.zhytmc.model.BookPassenger;
import nortavel.zhihuiyou.com.zhytmc.model.Option;
import nortavel.zhihuiyou.com.zhytmc.model.Req;
import nortavel.zhihuiyou.com.zhytmc.model.request.BookTrain;
import nortavel.zhihuiyou.com.zhytmc.model.request.ParamTrainBookStatus;
import nortavel.zhihuiyou.com.zhytmc.model.request.PayParam;
import nortavel.zhihuiyou.com.zhytmc.model.request.PayRequest;
import nortavel.zhihuiyou.com.zhytmc.model.response.Seat;
import nortavel.zhihuiyou.com.zhytmc.model.response.Train;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

/** 火车票预订ViewModel */
public final class TrainBookViewModel extends BaseBookPayPresenter {

    /**
     * This is the starting value of retryCount; bookTrain resets the count to this plus 4 for each
     * polling run, giving 10 retries.
     */
    private static final int POLL_RETRY_MAX = 6;

    // 服务费
    public MutableLiveData<BigDecimal> fee = new MutableLiveData<>();

    /**
     * restoreArguments fills this; pay uses its getDate() as the travel day and combines it with
     * the train's departure time.
     */
    public TrainConfig config;

    public final TrainConfig getConfig() {
        return this.config;
    }

    /**
     * Its price is the per-passenger fare read by getAmount, showDetail and pay. restoreArguments
     * must set it before any of those run.
     */
    public Seat seat;

    public final Seat getSeat() {
        return this.seat;
    }

    /**
     * The result handler and the error handler in bookTrain share this count, so a failed request
     * and a status other than 2 use up the same budget.
     */
    public int retryCount = POLL_RETRY_MAX;

    public final int getRetryCount() {
        return this.retryCount;
    }

    public final void setRetryCount(int count) {
        this.retryCount = count;
    }

    /**
     * pay copies this train's stations, times, class and number into the request and uses its run
     * time to work out the arrival date.
     */
    public Train train;

    public final Train getTrain() {
        return this.train;
    }

    /**
     * restoreArguments sets only the query key here. pay replaces the whole object with a new one
     * that keeps just that key, so passenger lists are not added to again on a second pay call.
     */
    public BookTrain mBookRequest = new BookTrain();

    /**
     * Returns zero until the fee request has put a value in the LiveData, so totals show the fare
     * alone until then.
     */
    public final BigDecimal getFee() {
        BigDecimal decimal = this.fee.getValue();
        if (decimal == null) {
            decimal = new BigDecimal(0);
        }
        return decimal;
    }

    @Override
    public BigDecimal getAmount() {
        HashSet<BookPassenger> passengers = getPassengers();
        Seat seat = this.seat;

        // 金额
        BigDecimal total = seat.price.multiply(BigDecimal.valueOf(passengers.size()));
        // The total is the fare plus the service fee, each multiplied by the passenger count. With
        // a fare of 100, a fee of 5 and two passengers: 100×2 + 5×2 = 210.
        total = total.add(getFee().multiply(BigDecimal.valueOf(passengers.size())));
        return total;
    }

    /**
     * This must run before pay, getAmount or showDetail, because it is where config, train and
     * seat get their values. A missing or unreadable argument becomes a new default object instead
     * of null.
     */
    public final void restoreArguments(final AppFragment frag) {
        // 检索参数
        TrainConfig defaultConfig = new TrainConfig();
        Bundle configArgs = frag.getArguments();
        TrainConfig restoredConfig;
        // Each key is first read as an object already of the right type. Otherwise the string
        // under that key is parsed as JSON. If neither gives a value, the default object is used.
        if (configArgs != null && configArgs.containsKey("CONFIG")) {
            Object stored = configArgs.get("CONFIG");
            restoredConfig = stored instanceof TrainConfig ? (TrainConfig) stored : null;
            if (restoredConfig == null) {
                restoredConfig = new Gson().fromJson(configArgs.getString("CONFIG"), new TypeToken<TrainConfig>() {}.getType());
            }
        } else {
            restoredConfig = null;
        }
        config = restoredConfig != null ? restoredConfig : defaultConfig;

        Train defaultTrain = new Train();
        Bundle trainArgs = frag.getArguments();
        Train restoredTrain;
        if (trainArgs != null && trainArgs.containsKey("train")) {
            Object stored = trainArgs.get("train");
            restoredTrain = stored instanceof Train ? (Train) stored : null;
            if (restoredTrain == null) {
                restoredTrain = new Gson().fromJson(trainArgs.getString("train"), new TypeToken<Train>() {}.getType());
            }
        } else {
            restoredTrain = null;
        }
        train = restoredTrain != null ? restoredTrain : defaultTrain;

        Seat defaultSeat = new Seat();
        Bundle seatArgs = frag.getArguments();
        Seat restoredSeat;
        if (seatArgs != null && seatArgs.containsKey("seat")) {
            Object stored = seatArgs.get("seat");
            restoredSeat = stored instanceof Seat ? (Seat) stored : null;
            if (restoredSeat == null) {
                restoredSeat = new Gson().fromJson(seatArgs.getString("seat"), new TypeToken<Seat>() {}.getType());
            }
        } else {
            restoredSeat = null;
        }
        seat = restoredSeat != null ? restoredSeat : defaultSeat;

        BookTrain bookRequest = mBookRequest;
        Bundle codeArgs = frag.getArguments();
        String queryKey = null;
        // The query key uses the same lookup and becomes an empty string when it is absent. pay
        // carries it into every new request.
        if (codeArgs != null && codeArgs.containsKey("code")) {
            Object stored = codeArgs.get("code");
            if (stored instanceof String) {
                queryKey = (String) stored;
            }
            if (queryKey == null) {
                queryKey = new Gson().fromJson(codeArgs.getString("code"), new TypeToken<String>() {}.getType());
            }
        }
        bookRequest.queryKey = queryKey == null ? "" : queryKey;

        // 获取服务费
        async(fee, new Function0<DataContainor<BigDecimal>>() {
            @Override
            public DataContainor<BigDecimal> invoke() {
                // The fee LiveData is passed as the target of async. getFee reports zero until
                // this request's result has been stored there.
                return getTrainRepository().execute(QueryTrainsFunction.instance);
            }
        }, null);

        // 初始化支付参数
        Req tReq = Req.createTrainReq();
        // getPayParam reads these pay parameters back later, in openOrderDetail and in the status
        // handler, to tell company payment apart.
        initPayParam(tReq);
    }

    /**
     * 轮询订单预占位状态
     */
    public final void bookTrain(final AppFragment fragment, final int requestCode, final String orderNo, final String extra) {
        // 通知系统信息，订单预占位中
        getAppInterface().getViewState().setValue(6);

        // 重试次数
        retryCount = POLL_RETRY_MAX + 4;

        // The same status parameter, which carries only the order number, is reused for the first
        // query and for every later poll.
        final ParamTrainBookStatus bookStatus = new ParamTrainBookStatus();
        bookStatus.trainOrderNo = orderNo;

        // The handlers sit in Ref holders so that each anonymous class can pass itself and the
        // other one to pollOrderStatus. Both holders are filled before the first request, and the
        // handlers read them only when a response arrives.
        final Ref.ObjectRef<Function1<Integer, Unit>> _handler = new Ref.ObjectRef<>();
        _handler.element = null;
        final Ref.ObjectRef<Function1<DataContainor<Integer>, Boolean>> _errorHandler = new Ref.ObjectRef<>();
        _errorHandler.element = null;

        _handler.element = new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer status) {

                // Status 2 ends polling. Any other value, including null, counts as not yet held
                // and uses up a retry.
                if (null != status && 2 == status) {
                    // 通知系统信息，订单预占位成功
                    getAppInterface().getViewState().setValue(4);

                    // 如果是企业付款，走企业付款流程
                    PayParam param = getPayParam();
                    // Company payment goes back to the main fragment instead of opening payment,
                    // because openOrderDetail has already submitted the certificate for that case.
                    if (null != param && true == param.isCompany()) {
                        getAppInterface().navigationPop(R.id.mainFragment, false);
                    } else {
                        payWithOrder(fragment, requestCode, orderNo, extra);
                    }
                } else {
                    // The poll is scheduled before the decrement, but it only fires about three
                    // seconds later, so the count is already lowered when its result arrives.
                    // Starting from 10, the counts 10 down to 1 each schedule one poll, so up to
                    // eleven status requests are sent before the failure dialog appears.
                    if (retryCount > 0) {
                        pollOrderStatus(_handler.element, _errorHandler.element, bookStatus);
                        retryCount--;
                    } else {
                        getAppInterface().getViewState().setValue(4);

                        // 显示提示信息
                        DialogHelper.showConfirm(((null != fragment) ? fragment.getContext() : null) //
                            , R.string.take_hold_failed//
                            , R.string.msg_train_hold//
                            , new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Confirming the failure dialog leaves the booking flow and
                                    // returns to the main fragment.
                                    getAppInterface().navigationPop(R.id.mainFragment, false);
                                }
                            });
                    }
                }
                return Unit.INSTANCE;
            }
        };

        _errorHandler.element = new Function1<DataContainor<Integer>, Boolean>() {
            @Override
            public Boolean invoke(DataContainor<Integer> it) {

                // A failed request retries under the same budget as an unfinished status. Once the
                // budget is spent, the response's message is shown in a snackbar.
                if (retryCount > 0) {
                    pollOrderStatus(_handler.element, _errorHandler.element, bookStatus);
                    retryCount--;
                } else {
                    snackBar(it.getMsg(), null);
                    return true;
                }
                return true;
            }
        };

        // The first status request is sent at once; pollOrderStatus delays each later one.
        async(_handler.element, new Function0<DataContainor<Integer>>() {
            @Override
            public DataContainor<Integer> invoke() {
                return getTrainRepository().execute(api -> api.getTrainOrderStatus(bookStatus));
            }
        }, _errorHandler.element);

    }

    /**
     * 检测支付前信息
     */
    @Override
    public boolean checkBeforePay(AppFragment fragment) {
        final HashSet<BookPassenger> passenger = getPassengers();
        // checkParam receives a function that returns the string resource of the first rule that
        // fails, or null when every rule passes.
        return checkParam(new Function0<Integer>() {
            @Override
            public Integer invoke() {
                Integer err;
                if (passenger.isEmpty()) {
                    // 至少需要一个乘客
                    err = R.string.passenger_need;
                } else {
                    // Contact checks come first: a name that is present and is made only of
                    // Chinese or Latin letters, then a non-blank mobile number.
                    if (TextUtils.isEmpty(getContact().getUserName())) {
                        err = R.string.contact_need;
                    } else if (!TextUtilsKt.isChineseOrAlpha(getContact().getUserName())) {
                        err = R.string.contact_illegal;
                    } else {
                        String contactPhone = getContact().getMobile();
                        if (contactPhone == null || StringsKt.isBlank(contactPhone)) {
                            err = R.string.hint_phone;
                            return err;
                        }
                        // An email is optional, but a non-blank one must be well formed, or
                        // email_illegal is returned and the passenger checks are skipped. After
                        // that, each rule is checked across the whole passenger set in turn: name,
                        // card number, a valid ID number (only for card type NI), mobile present,
                        // mobile valid, gender present. The message names the first rule that any
                        // passenger breaks.
                        if ((!TextUtilsKt.isNotBlank(getContact().getEmail())) || TextUtilsKt.isEmail(getContact().getEmail())) {
                            // 乘客姓名为空白
                            if (passenger.stream().anyMatch((p) -> {return StringsKt.isBlank(p.getName()); })) {
                                err = R.string.error_need_name;
                            } else if (passenger.stream().anyMatch((p) -> {return p.getCardNo() == null || StringsKt.isBlank(p.getCardNo());})){
                                // 乘客证件号为空白
                                err = R.string.hint_card_no;
                            } else if (passenger.stream().filter( /* 身份证类型 */ (p) -> {return "NI".equals(p.getCardType()); }).anyMatch( /* 是否是合法身份证号 */(p) -> {return !TextUtilsKt.isValidIdCard(p.getCardNo());})) {
                                // 身份证不合法
                                err = R.string.error_card_no;
                            } else if (passenger.stream().anyMatch((pp) -> {return StringsKt.isBlank(pp.getMobile()); })){
                                // 乘客电话号码为空白
                                err = R.string.hint_phone;
                                return err;
                            } else if (passenger.stream().anyMatch( /* 是否合法 */(pp) -> {return !TextUtilsKt.isValidPhone(pp.getMobile());})){
                                err = R.string.phone_illegal;
                            } else if (passenger.stream().anyMatch((pp) -> {return pp.getGender() == null || StringsKt.isBlank(pp.getGender()); })) {
                                // 乘客性别不能为空
                                err = R.string.error_gener;
                            } else {
                                // Every rule passed, so null tells checkParam that there is no
                                // error.
                                err = null;
                            }
                        } else {
                            err = R.string.email_illegal;
                        }
                    }
                }
                return err;
            }
        }, null);
    }

    /**
     * 显示详细费用信息
     */
    @Override
    public void showDetail(TextView vPay) {
        Context context = vPay.getContext();
        HashSet<BookPassenger> passengers = getPassengers();

        final FeeAdapter feeAdapter = new FeeAdapter();
        CommonPopupWindow.Builder builder = CommonPopupWindow.builder(vPay);
        builder.setTitle(R.string.order_fee_detail);
        builder.setAdapter(feeAdapter);
        final CommonPopupWindow window = builder.build();

        // 服务费
        String fee = context.getString(R.string.rmb_person,
                NumberFormatKt.formatDecimal$default(getFee(), false, 1, null)
                , passengers.size()
        );
        // Each row passes the per-person amount and the passenger count into the rmb_person
        // string. The fee row uses getFee, so it shows zero until the fee request has returned.
        feeAdapter.addData(new Option(R.string.order_fee_service, fee));

        // 金额
        String price = context.getString(R.string.rmb_person,
                NumberFormatKt.formatDecimal$default(this.seat.price, false, 1, null)
                , passengers.size());
        feeAdapter.addData(new Option(R.string.order_fee_price, price));

        // The last row shows getAmount, the same total that pay sends to bookAndPay; for example,
        // 210 for two passengers at a fare of 100 and a fee of 5.
        price = context.getString(R.string.rmb_prev,
                NumberFormatKt.formatDecimal$default(getAmount(), false, 1, null));
        feeAdapter.addData(new Option(R.string.order_amount, price));

        // 显示费用信息
        window.show();
    }

    /**
     * 查询订单状态
     *
     * @param handler 结果处理
     * @param errorHandle 错误处理
     * @param param 参数
     */
    public final void pollOrderStatus(final Function1<? super Integer, Unit> handler, final Function1<? super DataContainor<Integer>, Boolean> errorHandle, final ParamTrainBookStatus param) {
        // onTick does nothing, so the timer only serves as a three-second delay before one more
        // status request. That request goes through async with the same handlers, so its result
        // goes back into bookTrain's retry logic.
        CountDownTimer timer = new CountDownTimer(3000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                Function0<DataContainor<Integer>> request = new Function0<DataContainor<Integer>>() {
                    @Override
                    public DataContainor<Integer> invoke() {
                        return getTrainRepository().execute(api -> api.getTrainOrderStatus(param));
                    }
                };
                async(handler, request, errorHandle);
            }
        };
        timer.start();
    }

    /**
     * 处理下单结果，企业付款时先提交支付凭证
     *
     * @param fragment 界面
     * @param requestCode 结果码
     * @param orderNo 订单编号
     * @param extra 附加数据
     */
    @Override
    public void openOrderDetail(final AppFragment fragment, final int requestCode, final String orderNo, final String extra) {
        // A null order number means no order was created. The book result is cleared and an error
        // dialog is shown, and no polling starts.
        if(orderNo==null){
            setBookResult(null);
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
            builder.setTitle(R.string.title_train_book_error);
            builder.setMessage(R.string.error_train_book_error);
            builder.setPositiveButton(R.string.confirm, null);
            builder.show();
        }else {

            PayParam param = getPayParam();
            // Company payment first submits a certificate for the pay amount. When that call
            // succeeds, BookSuccessHandler shows its dialog, and polling starts only when the user
            // confirms.
            if (null != param && true == param.isCompany()) {
                async(new BookSuccessHandler(this, fragment, requestCode, orderNo, extra), new Function0<DataContainor<Object>>() {
                    @Override
                    public DataContainor<Object> invoke() {
                        return getPayRepository().execute(api -> {
                            PayRequest request = getPayParam();
                            // toPlainString keeps exponent notation out of the amount; for
                            // example, a BigDecimal of 1E+2 is sent as "100".
                            String amount = request.amount.toPlainString();
                            return api.createEOCertificate(amount, orderNo);
                        });
                    }
                }, null);
            } else {
                // Personal payment starts polling at once, and the status handler calls
                // payWithOrder once the seat is held.
                bookTrain(fragment, requestCode, orderNo, extra);
            }
        }
    }

    /**
     * 提交订单并支付
     */
    @Override
    public void pay(AppFragment fragment) {
        BookTrain request = mBookRequest;
        Iterable<BookPassenger> passenger = getPassengers();

        mBookRequest = new BookTrain();
        mBookRequest.queryKey = request.queryKey;
        mBookRequest.cellphone = getContact().getMobile();

        // The travel day comes from config and the clock time from the train's departure, with
        // seconds set to zero. For example, a config date on the 10th and a departure at 22:15
        // give the 10th at 22:15:00.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(this.config.getDate());
        Calendar temp = Calendar.getInstance();
        temp.setTimeInMillis(this.train.getFromTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, temp.get(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, temp.get(Calendar.MINUTE));
        calendar.set(Calendar.SECOND, 0);

        for (BookPassenger item : passenger) {
            mBookRequest.passengerBirth.add(item.getBirthday());
            mBookRequest.name.add(item.getName());
            mBookRequest.cardNo.add(item.getCardNo());
            // Every passenger's card type is sent as "1", whatever getCardType returns.
            mBookRequest.cardType.add("1");
            mBookRequest.deptNameArr.add(String.valueOf(item.getDepartment()));
            mBookRequest.idArr.add(String.valueOf(item.getId()));
            // Gender maps F to "0" and M to "1". Below, age type maps INF, CHD and ADT to "3", "2"
            // and "1".
            if ("F".equals(item.getGender())) {
                mBookRequest.gender.add("0");
            } else if ("M".equals(item.getGender())) {
                mBookRequest.gender.add("1");
            }
            if ("INF".equals(item.getAgeType())) {
                mBookRequest.passengerType.add("3");
            } else if ("CHD".equals(item.getAgeType())) {
                mBookRequest.passengerType.add("2");
            } else if ("ADT".equals(item.getAgeType())) {
                mBookRequest.passengerType.add("1");
            }
        }

        mBookRequest.email = getContact().getEmail();

        mBookRequest.fromStation = this.train.fromStation;
        mBookRequest.fromStationCode = this.train.fromStationCode;
        // The first passenger's name is used as the booking person; checkBeforePay requires at
        // least one passenger.
        mBookRequest.person = mBookRequest.name.get(0);
        mBookRequest.price = NumberFormatKt.formatDecimal$default(this.seat.price, false, 1, null);
        mBookRequest.runTimeSpan = this.train.runTimeSpan;
        mBookRequest.seatName = this.seat.seatName;
        mBookRequest.toStation = this.train.toStation;
        mBookRequest.toStationCode = this.train.toStationCode;
        mBookRequest.fromTime = this.train.fromTime;
        mBookRequest.trainDate = DateUtils.formatTime(calendar.getTimeInMillis(), "yyyy-MM-dd", false);
        // Adding the run time to the departure gives the arrival date. From 22:15 on the 10th, 150
        // minutes adds 2 hours and then 30 minutes, giving 00:45 on the 11th, so toTrainDate is
        // the 11th.
        final long runMinutes = this.train.getRunTimeMinutes(fragment.getContext());
        calendar.add(Calendar.HOUR_OF_DAY, (int) (runMinutes / 60));
        calendar.add(Calendar.MINUTE, (int) (runMinutes % 60));
        mBookRequest.toTrainDate = DateUtils.formatTime(calendar.getTimeInMillis(), "yyyy-MM-dd", false);
        mBookRequest.toTime = this.train.toTime;
        mBookRequest.trainClass = this.train.trainClass;
        mBookRequest.trainNo = this.train.trainNo;

        // bookAndPay receives the rebuilt request, the type code "10" and the total as a double,
        // the same total showDetail displays.
        bookAndPay(fragment, "10", this.mBookRequest, this.getAmount().doubleValue());
    }

}
