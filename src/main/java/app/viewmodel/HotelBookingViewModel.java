/*
 * Backs a hotel booking screen. loadArguments reads the stay config, hotel, room and rate plan
 * from the fragment arguments, fills the LiveData for room info, stay dates and room count, and
 * sets up payment parameters, so it must run before the pricing and booking methods.
 * checkBeforePay validates guests and contact details through checkParam, and pay turns the same
 * passengers, the rate plan and the contact into a BookHotel request for bookAndPay. showDetail
 * shows the price breakdown from roomAmount, fee and getAmount. Employee picking loads the shared
 * contacts list once, then shows a dialog whose item tap hands the chosen employee to the caller.
 */
package app.viewmodel;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ContactAdapter;
import app.adapter.FeeAdapter;
import app.api.UserApi;
import app.pay.dialog.PopupDialogBuilder;
import app.pay.dialog.CommonPopupWindow;
import app.util.DateUtils;
import app.util.NumberFormatKt;
import app.util.TextUtilsKt;
import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment;
import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.config.HotelConfig;
import nortavel.zhihuiyou.com.zhytmc.config.Record;
import nortavel.zhihuiyou.com.zhytmc.model.BookPassenger;
import nortavel.zhihuiyou.com.zhytmc.model.Contact;
import nortavel.zhihuiyou.com.zhytmc.model.Employee;
import nortavel.zhihuiyou.com.zhytmc.model.Option;
import nortavel.zhihuiyou.com.zhytmc.model.QueryUser;
import nortavel.zhihuiyou.com.zhytmc.model.Req;
import nortavel.zhihuiyou.com.zhytmc.model.request.BookHotel;
import nortavel.zhihuiyou.com.zhytmc.model.response.Hotel;
import nortavel.zhihuiyou.com.zhytmc.model.response.RatePlan;
import nortavel.zhihuiyou.com.zhytmc.model.response.Room;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import retrofit2.Call;

public final class HotelBookingViewModel extends BaseBookPayPresenter {

    /**
     * Read by fee() and sent by pay() as the service fee; while unset, both treat it as zero.
     */
    public final MutableLiveData<BigDecimal> roomAmountLiveData = new MutableLiveData<>();
    /**
     * Number of rooms booked, set to 1 by loadArguments; roomAmount multiplies the rate by it and
     * pay adds one orderRooms entry per room.
     */
    public final MutableLiveData<Integer> roomNumLiveData = new MutableLiveData<>();
    public final MutableLiveData<CharSequence> roomInfoLiveData = new MutableLiveData<>();
    public final MutableLiveData<CharSequence> durationLiveData = new MutableLiveData<>();

    /**
     * These four are null until loadArguments runs, and never null after it, because each falls
     * back to a freshly constructed default.
     */
    public Hotel hotel;
    public Room room;
    public RatePlan ratePlan;
    public HotelConfig config;

    /**
     * Each of the four argument lookups accepts the value either as the object itself or as a JSON
     * string parsed with Gson.
     */
    public final void loadArguments(AppFragment fragment) {

        //Arguments
        HotelConfig defaultConfig = new HotelConfig();
        Bundle configArgs = fragment.getArguments();
        HotelConfig config = null;
        // A missing key, or a value that is neither the expected type nor parseable JSON, leaves
        // config null so the default is used.
        if (configArgs != null && configArgs.containsKey("CONFIG")) {
            Object value = configArgs.get("CONFIG");
            config = value instanceof HotelConfig ? (HotelConfig) value : null;
            if (config == null) {
                // Bundle.getString yields null for a value that is not a String, and Gson returns
                // null for null input, so such a value ends in the default.
                config = new Gson().fromJson(configArgs.getString("CONFIG"),
                        new TypeToken<HotelConfig>() {}.getType());
            }
        }
        this.config = config != null ? config : defaultConfig;

        Hotel defaultHotel = new Hotel();
        Bundle hotelArgs = fragment.getArguments();
        Hotel hotel = null;
        if (hotelArgs != null && hotelArgs.containsKey("hotel")) {
            Object value = hotelArgs.get("hotel");
            hotel = value instanceof Hotel ? (Hotel) value : null;
            if (hotel == null) {
                hotel = new Gson().fromJson(hotelArgs.getString("hotel"),
                        new TypeToken<Hotel>() {}.getType());
            }
        }
        this.hotel = hotel != null ? hotel : defaultHotel;

        Room defaultRoom = new Room();
        Bundle roomArgs = fragment.getArguments();
        Room room = null;
        if (roomArgs != null && roomArgs.containsKey("room")) {
            Object value = roomArgs.get("room");
            room = value instanceof Room ? (Room) value : null;
            if (room == null) {
                room = new Gson().fromJson(roomArgs.getString("room"),
                        new TypeToken<Room>() {}.getType());
            }
        }
        this.room = room != null ? room : defaultRoom;

        RatePlan defaultRatePlan = new RatePlan();
        Bundle ratePlanArgs = fragment.getArguments();
        RatePlan ratePlan = null;
        if (ratePlanArgs != null && ratePlanArgs.containsKey("ratePlan")) {
            Object value = ratePlanArgs.get("ratePlan");
            ratePlan = value instanceof RatePlan ? (RatePlan) value : null;
            if (ratePlan == null) {
                ratePlan = new Gson().fromJson(ratePlanArgs.getString("ratePlan"),
                        new TypeToken<RatePlan>() {}.getType());
            }
        }
        this.ratePlan = ratePlan != null ? ratePlan : defaultRatePlan;

        //RoomInfo
        this.roomInfoLiveData.setValue(new StringBuilder().append(this.room.name)
                .append(" | ").append(this.room.description).toString());
        // Arrival and departure dates are shown as month and day, followed by the day count
        // formatted into the hotel_duration string.
        this.durationLiveData.setValue(new StringBuilder()
                .append(DateUtils.formatTime(this.config.getFromDate(), "MM月dd日", false))
                .append(" - ").append(DateUtils.formatTime(this.config.getToDate(), "MM月dd日", false))
                .append(" ").append(fragment.getString(R.string.hotel_duration, this.config.getDays()))
                .toString());

        //Init RoomNum.
        this.roomNumLiveData.setValue(1);
        // The base class is given a hotel-type request so later payment calls are set up for hotel
        // bookings.
        Req req = Req.createHotelReq();
        initPayParam(req);
    }

    @NonNull
    public final Hotel getHotel() {
        return this.hotel;
    }

    @NonNull
    public final BigDecimal fee() {

        BigDecimal amount = roomAmountLiveData.getValue();
        // Returns zero instead of null so getAmount can always add it.
        return amount == null ? new BigDecimal(0) : amount;
    }

    @NonNull
    public final MutableLiveData<CharSequence> getRoomInfoLiveData() {
        return roomInfoLiveData;
    }

    @NonNull
    public final MutableLiveData<CharSequence> getDurationLiveData() {
        return durationLiveData;
    }

    @NonNull
    public final MutableLiveData<Integer> getRoomNumLiveData() {
        return roomNumLiveData;
    }

    @Override
    public boolean checkBeforePay(@NonNull AppFragment fragment) {
        // Builds the guest list the same way pay() does; the validation below only looks at
        // whether it is empty.
        BookHotel.Customers customers = new BookHotel.Customers();
        HashSet<BookPassenger> passengers = getPassengers();

        StringBuilder sbPid = new StringBuilder();
        StringBuilder sbPNames = new StringBuilder();
        StringBuilder sbDepartment = new StringBuilder();

        for (BookPassenger passenger : passengers) {

            Contact contact = new Contact();
            // Maps the gender codes "M" and "F" to the strings the booking contact expects; any
            // other code becomes "Unknown".
            contact.gender = passenger.getGender().equals("M")
                    ? "Maile" : passenger.getGender().equals("F")
                    ? "Female" : "Unknown";
            contact.mobile = passenger.getMobile();
            contact.name = passenger.getName();
            contact.idCardNo = passenger.getCardNo();
            customers.customers.add(contact);

            sbPid.append(passenger.getId()).append(",");
            sbPNames.append(passenger.getName()).append(",");
            // A department of -1 is replaced by a fixed default-department label.
            sbDepartment.append(-1L == passenger.getDepartment()
                    ? "默认部门" : passenger.getDepartment()).append(",");
        }

        // Drops the trailing comma, so ids 7 and 9 give "7,9" rather than "7,9,"; with no
        // passengers the builder stays empty and nothing is removed.
        if (!TextUtils.isEmpty(sbPid)) {
            sbPid.deleteCharAt(sbPid.length() - 1);
        }

        if (!TextUtils.isEmpty(sbPNames)) {
            sbPNames.deleteCharAt(sbPNames.length() - 1);
        }

        if (!TextUtils.isEmpty(sbDepartment)) {
            sbDepartment.deleteCharAt(sbDepartment.length() - 1);
        }

        // Yields the message of the first failed check, or null when all checks pass
        return checkParam(new Function0<Integer>() {

            @Override
            public Integer invoke() {

                int value = 0;

                // The checks run in a fixed order and only the first failure is reported: guests,
                // contact name present, name characters, mobile present, mobile format, email,
                // then guest names.
                if (customers.customers.isEmpty()) {
                    value = R.string.guest_need;
                } else if (TextUtils.isEmpty(getContact().getUserName())) {
                    value = R.string.contact_need;
                } else if (!TextUtilsKt.isChineseOrAlpha(getContact().getUserName())) {
                    value = R.string.contact_illegal;
                } else if (getContact().getMobile() == null
                        || StringsKt.isBlank(getContact().getMobile())) {
                    value = R.string.hint_phone;
                } else if (!TextUtilsKt.isValidPhone(getContact().getMobile())) {
                    value = R.string.phone_illegal;
                } else if (getContact().getEmail().length() > 0
                        && !TextUtilsKt.isEmail(getContact().getEmail())) {
                    value = R.string.email_illegal;
                } else {
                    // Passes only if no guest has a blank name; otherwise the generic hotel
                    // failure message is shown.
                    boolean isEmptyP = false;
                    for (BookPassenger p : passengers) {
                        if (StringsKt.isBlank(p.getName())) {
                            isEmptyP = true;
                            break;
                        }
                    }
                    if (!isEmptyP) {
                        return null;
                    }
                    value = R.string.msg_hotel_failed;
                }

                return value;
            }
        }, null);
    }

    @Override
    public void pay(@NonNull AppFragment fragment) {

        // Rebuilds the guest list and the comma-joined id and name strings from the current
        // passengers, as checkBeforePay does.
        HashSet<BookPassenger> passengers = getPassengers();
        BookHotel.Customers customers = new BookHotel.Customers();
        StringBuilder sbPid = new StringBuilder();
        StringBuilder sbPNames = new StringBuilder();
        StringBuilder sbDepartment = new StringBuilder();

        for (BookPassenger passenger : passengers) {
            Contact contact = new Contact();
            contact.gender = passenger.getGender().equals("M")
                    ? "Maile" : passenger.getGender().equals("F")
                    ? "Female" : "Unknown";
            contact.mobile = passenger.getMobile();
            contact.name = passenger.getName();
            contact.idCardNo = passenger.getCardNo();
            customers.customers.add(contact);

            sbPid.append(passenger.getId()).append(",");
            sbPNames.append(passenger.getName()).append(",");
            sbDepartment.append(-1L == passenger.getDepartment()
                    ? "默认部门" : passenger.getDepartment()).append(",");
        }

        if (!TextUtils.isEmpty(sbPid)) {
            sbPid.deleteCharAt(sbPid.length() - 1);
        }

        if (!TextUtils.isEmpty(sbPNames)) {
            sbPNames.deleteCharAt(sbPNames.length() - 1);
        }

        if (!TextUtils.isEmpty(sbDepartment)) {
            sbDepartment.deleteCharAt(sbDepartment.length() - 1);
        }

        Integer roomNumValue = roomNumLiveData.getValue();
        // A room count that was never set counts as zero rooms.
        int roomNum = roomNumValue != null ? roomNumValue : 0;
        BookHotel hotelReq = new BookHotel();
        hotelReq.agent.productType = null;
        // City, hotel id and names come from the hotel passed in the arguments, so a default Hotel
        // here yields empty fields.
        hotelReq.cityId = this.hotel.detail.city;
        hotelReq.cityName = this.hotel.detail.cityName;
        hotelReq.nameArr = sbPNames.toString();
        hotelReq.idArr = sbPid.toString();
        hotelReq.currencyCode = this.ratePlan.currencyCode;
        // Departure uses the config's end date and arrival its start date, both as full date-time
        // strings.
        hotelReq.departureDate = DateUtils.formatTime(config.getToDate(), "yyyy-MM-dd HH:mm:ss", false);
        hotelReq.hotelId = this.hotel.hotelId;
        // The order's hotel name combines the hotel and room names with a space between them.
        hotelReq.hotelName = new StringBuilder().append(hotel.detail.hotelName)
                .append(' ').append(room.name).toString();
        hotelReq.roomName = this.room.name;
        hotelReq.arrivalDate = DateUtils.formatTime(config.getFromDate(), "yyyy-MM-dd HH:mm:ss", false);
        hotelReq.mobile = getContact().getMobile();
        hotelReq.numberOfRooms = roomNum;
        BigDecimal serviceFee = this.roomAmountLiveData.getValue();
        // The service fee is the value held in roomAmountLiveData, or 0.0 while it is unset.
        hotelReq.serviceFee = serviceFee != null ? serviceFee.doubleValue() : 0.0;
        hotelReq.numberOfCustomers = customers.customers.size();//总住客数
        hotelReq.paymentType = this.ratePlan.paymentType;
        hotelReq.ratePlanId = this.ratePlan.ratePlanId;
        hotelReq.roomTypeId = this.ratePlan.roomTypeId;
        hotelReq.totalPrice = this.ratePlan.totalRate;
        // Price is the rate plan's total rate formatted as text, next to the numeric totalPrice.
        hotelReq.price = NumberFormatKt.formatDecimal$default(this.ratePlan.totalRate, false, 1, null);//单间结算全价

        // The booking contact is built from the contact form, separately from the guest contacts
        // above.
        Contact contact = new Contact();
        contact.email = getContact().getEmail();
        contact.mobile = getContact().getMobile();
        contact.name = getContact().getUserName();
        hotelReq.contact = contact;

        // The same customers object is added once per room, so with 2 rooms and 3 guests
        // orderRooms holds two entries that each list all 3 guests.
        for (int i = 0; i < roomNum; i++) {
            hotelReq.orderRooms.add(customers);
        }

        // The amount charged is getAmount() converted to a double.
        bookAndPay(fragment, "4", hotelReq, getAmount().doubleValue());
    }

    @NonNull
    @Override
    public BigDecimal getAmount() {
        // Total is room cost plus fee; with a room cost of 700 and a fee of 20 the total is 720.
        return roomAmount().add(fee());
    }

    @NonNull
    public final BigDecimal roomAmount() {

        // A missing room count is treated as 0, which makes the room cost zero.
        Integer roomNum = roomNumLiveData.getValue();
        // Room cost is the rate plan total multiplied by the room count, so a rate of 350 for 2
        // rooms gives 700.
        BigDecimal total = this.ratePlan.totalRate.multiply(BigDecimal.valueOf(
                roomNum == null ? 0 : roomNum));
        return total;
    }

    @Override
    public void showDetail(@NonNull TextView vPay) {

        Context context = vPay.getContext();
        FeeAdapter adapter = new FeeAdapter();
        // The popup is anchored to the pay view and filled through the FeeAdapter rows added
        // below.
        CommonPopupWindow.Builder builder =
                CommonPopupWindow.builder(vPay);
        builder.setTitle(R.string.order_fee_detail);
        builder.setAdapter(adapter);
        CommonPopupWindow popupWindow = builder.build();

        // The first row shows the rate and the room count, not the multiplied room cost.
        String roomAmount = context.getString(R.string.rmb_room,
                NumberFormatKt.formatDecimal$default(this.ratePlan.totalRate, false, 1, null),
                this.roomNumLiveData.getValue());
        adapter.addData(new Option(R.string.order_hotel_fee, roomAmount));

        // The second row shows the value from fee(), and the third shows the total from
        // getAmount().
        String service = context.getString(R.string.rmb_prev, NumberFormatKt.formatDecimal$default(fee(), false, 1, null));
        adapter.addData(new Option(R.string.order_hotel_service, service));

        String amount = context.getString(R.string.rmb_prev, NumberFormatKt.formatDecimal$default(getAmount(), false, 1, null));
        adapter.addData(new Option(R.string.order_total, amount));

        popupWindow.show();
    }

    /**
     * The listener fetches contacts on first use and reuses the cached list afterwards.
     */
    public final void setEmployeeClickListener(@NonNull View v, @NonNull Function1<? super Employee, Unit> action) {

        v.setOnClickListener(new EmployeeClickListener(this, v, action));
    }

    /**
     * Holds the view model, the clicked view and the selection callback so the async load can open
     * the dialog later.
     */
    private static final class EmployeeClickListener implements View.OnClickListener {

        private HotelBookingViewModel viewModel;
        private View view;
        private Function1<? super Employee, Unit> action;

        EmployeeClickListener(HotelBookingViewModel viewModel, View view,
                              Function1<? super Employee, Unit> action) {

            this.viewModel = viewModel;
            this.view = view;
            this.action = action;
        }

        @Override
        public final void onClick(View v) {

            // An empty contacts list triggers a remote query; a result with no records leaves it
            // empty, so the next click queries again.
            if (this.viewModel.getContacts().isEmpty()) {

                // The query task runs through the view model's async helper, and its result goes
                // to EmployeeLoadCallback.
                this.viewModel.async(new EmployeeLoadCallback(this),
                        new EmployeeQueryTask(this), null);
            } else {
                this.viewModel.showEmployeeDialog(view, action);
            }
        }

        private static final class EmployeeLoadCallback extends Lambda implements Function1 {

            private EmployeeClickListener clickListener;

            EmployeeLoadCallback(EmployeeClickListener listener) {
                super(1);
                this.clickListener = listener;
            }

            /**
             * Adds whatever records arrived to the shared contacts list; the dialog opens even
             * when data or its records list is null.
             */
            public void onLoaded(Record<Employee> data) {

                if (data != null) {
                    List<Employee> list = data.getRecords();
                    if (list != null) {
                        this.clickListener.viewModel.getContacts().addAll(list);
                    }
                }

                clickListener.viewModel.showEmployeeDialog(clickListener.view, clickListener.action);
            }

            @Override
            public Object invoke(Object o) {
                onLoaded((Record<Employee>) o);
                return Unit.INSTANCE;
            }
        }

        private static final class EmployeeQueryTask extends Lambda<DataContainor<Record<Employee>>>
                implements Function0<DataContainor<Record<Employee>>> {

            private EmployeeClickListener clickListener;

            EmployeeQueryTask(EmployeeClickListener listener) {
                super(0);
                this.clickListener = listener;
            }

            @Override
            public final DataContainor<Record<Employee>> invoke() {

                // Asks the user repository to run listUsers with a QueryUser built by its default
                // constructor.
                return clickListener.viewModel.getUserRepository().execute(QueryUserAction.INSTANCE);
            }

            private static final class QueryUserAction extends Lambda<Call<DataContainor<Record<Employee>>>>
                    implements Function1<UserApi, Call<DataContainor<Record<Employee>>>> {

                /**
                 * A single shared instance, since the action keeps no state between calls.
                 */
                static final QueryUserAction INSTANCE = new QueryUserAction();

                QueryUserAction() {
                    super(1);
                }

                @Override
                public final Call<DataContainor<Record<Employee>>> invoke(UserApi receiver) {

                    return receiver.listUsers(new QueryUser());
                }
            }
        }
    }

    public final void showEmployeeDialog(@NonNull View v, @NonNull Function1<? super Employee, Unit> action) {

        // The item click handler needs the dialog to dismiss it, but the dialog exists only after
        // build(), so it reads this holder at click time.
        Ref.ObjectRef<Dialog> dialogRef = new Ref.ObjectRef<>();
        dialogRef.element = null;
        PopupDialogBuilder builder = new PopupDialogBuilder(v.getContext());
        // Cancel and confirm buttons are set to their defaults through the Kotlin default-argument
        // helpers.
        PopupDialogBuilder.setLeftButton$default(builder, com.pingplusplus.android.R.string.cancel, true, null, 4, null);
        PopupDialogBuilder.setTitle$default(builder, R.string.title_choose_hotel, null, 2, null);
        PopupDialogBuilder.setRightButton$default(builder, R.string.confirm, true, null, 4, null);
        builder.setLayoutId(R.layout.recycleview);
        // The content callback fills the inflated layout with the employee list once the dialog
        // builds it.
        builder.setContentCallback(new EmployeeDialogInit(this, v, action, dialogRef));
        dialogRef.element = builder.build();
    }

    private static final class EmployeeDialogInit extends Lambda implements Function1 {

        private HotelBookingViewModel viewModel;
        private View view;
        private Function1<? super Employee, Unit> action;
        private Ref.ObjectRef<Dialog> dialogRef;

        EmployeeDialogInit(HotelBookingViewModel viewModel, View view,
                           Function1<? super Employee, Unit> action,
                           Ref.ObjectRef<Dialog> dialogRef) {
            super(1);

            this.viewModel = viewModel;
            this.view = view;
            this.action = action;
            this.dialogRef = dialogRef;
        }

        @Override
        public Object invoke(Object o) {

            initRecyclerView((View) o);
            return Unit.INSTANCE;
        }

        private final void initRecyclerView(View $receiver) {

            // The list uses the rv_content view of the recycleview layout, backed by the view
            // model's shared contacts list.
            RecyclerView v = $receiver.findViewById(R.id.rv_content);
            v.setLayoutManager(new LinearLayoutManager(this.view.getContext()));
            final ContactAdapter adapter = new ContactAdapter(this.viewModel.getContacts());
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                @Override
                public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                    // The tapped row's employee goes to the caller's action before the dialog is
                    // closed; the null check covers a dialog reference that was never set.
                    Employee employee = (Employee) adapter.getItem(position);
                    action.invoke(employee);
                    Dialog d = dialogRef.element;
                    if (d != null) {
                        d.dismiss();
                    }
                }
            });
            v.setAdapter(adapter);
        }
    }
}
