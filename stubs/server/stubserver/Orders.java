// Stand-in for the app's back-end (for tests and the start command): the flight, train and hotel orders with
// their states, the pay accounts and pay ways of each company. Billing is not rebuilt: a payment stays unpaid
// unless a test calls settlePayments(true).
package stubserver;

import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Orders {
    /** goodsType of an order, the same numbers as Req.productType. */
    public static final int FLIGHT = 1, HOTEL = 4, TRAIN = 10;

    /** Flight orderStatus. */
    public static final int FLIGHT_BOOKING = 1, FLIGHT_APPROVAL = 2, FLIGHT_UNPAID = 3, FLIGHT_TICKETING = 4,
            FLIGHT_TICKETED = 5, FLIGHT_CANCELLED = 6, FLIGHT_REJECTED = 7;
    /** Train ticket status. */
    public static final int TRAIN_HOLDING = 1, TRAIN_UNPAID = 2, TRAIN_TICKETING = 3, TRAIN_TICKETED = 4,
            TRAIN_REFUNDING = 5, TRAIN_REFUNDED = 6, TRAIN_VOID = 8;
    /** Hotel room status (sent as a string). */
    public static final int HOTEL_BOOKING = 1, HOTEL_FAILED = 2, HOTEL_BOOKED = 3, HOTEL_REFUNDING = 11;

    /** Pay way codes: balance of an account (asks the pay password) and the online channel (Ping++). */
    public static final int WAY_PERSONAL_BALANCE = 1000001, WAY_COMPANY_ACCOUNT = 1000002, WAY_ONLINE = 1000004;

    public static final class Order {
        public int goodsType;
        public long saleOrderNo;
        public String transationOrderNo;
        public long userId, customerId;
        /** The booker's login name (mobile): the app shows pay and cancel only to them. */
        public String loginName;
        public String createTime;
        public BigDecimal amount;
        /** orderStatus (flight), ticket status (train) or room status (hotel); see the constants. */
        public int status;
        public boolean paid;
        /** Set by pay/createEOCertificate: the company pays this order. */
        public boolean companyPay;
        /** The pay way code the order was paid with (PayEndpoints), null while unpaid. */
        public String payWay;
        /** The booking request as the app sent it (BookFlight, BookTrain or BookHotel). */
        public JsonObject booking;
    }

    public static final class Account {
        public long id;
        public String name, accountNo;
        public BigDecimal balance;
        /** 1 company account, 2 personal account. */
        public int type;
    }

    private final ServerState state;
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Account> accounts = new HashMap<>();
    private boolean settle;
    /** Service fee per train ticket. */
    public BigDecimal trainServiceFee = new BigDecimal("5");

    Orders(ServerState state) {
        this.state = state;
    }

    /** A new order of the user in the customer; it starts unpaid (a train ticket starts holding its seat). */
    public synchronized Order add(int goodsType, ServerState.User user, long customerId, BigDecimal amount,
                                  JsonObject booking) {
        Order o = new Order();
        o.goodsType = goodsType;
        o.saleOrderNo = state.nextId() + 7_000_000L;
        o.transationOrderNo = String.valueOf(state.nextId() + 9_000_000L);
        o.userId = user.id;
        o.customerId = customerId;
        o.loginName = user.mobile;
        o.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        o.amount = amount;
        o.status = goodsType == FLIGHT ? FLIGHT_UNPAID : goodsType == TRAIN ? TRAIN_HOLDING : HOTEL_BOOKING;
        o.booking = booking == null ? new JsonObject() : booking;
        orders.put(o.transationOrderNo, o);
        return o;
    }

    /** The BookResult the booking endpoints answer for the order. */
    public static Map<String, Object> bookResult(Order o) {
        return Endpoint.obj("transationOrderNo", o.transationOrderNo, "transactionOrderNo", o.transationOrderNo,
                "trainOrderNo", o.transationOrderNo, "saleOrderNo", String.valueOf(o.saleOrderNo),
                "hotelOrder", Endpoint.obj("saleOrderNo", String.valueOf(o.saleOrderNo)),
                "ruleCheck", Endpoint.obj("status", "Y"));
    }

    public synchronized Order byTransationNo(String no) {
        return no == null ? null : orders.get(no);
    }

    public synchronized Order bySaleNo(String no) {
        for (Order o : orders.values()) if (String.valueOf(o.saleOrderNo).equals(no)) return o;
        return null;
    }

    /** The orders a user booked in a customer, newest first. */
    public synchronized List<Order> of(long userId, long customerId) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders.values()) if (o.userId == userId && o.customerId == customerId) out.add(0, o);
        return out;
    }

    /** Whether a payment is answered paid; off, every payment answers unpaid. */
    public synchronized void settlePayments(boolean on) {
        settle = on;
    }

    public synchronized boolean settles() {
        return settle;
    }

    /** The order is paid with that pay way: the amount leaves the account and the order is ticketed/booked. */
    public synchronized void markPaid(Order o, Account from, int way) {
        if (from != null) from.balance = from.balance.subtract(o.amount);
        o.paid = true;
        o.payWay = String.valueOf(way);
        if (o.goodsType == FLIGHT) o.status = FLIGHT_TICKETED;
        else if (o.goodsType == TRAIN) o.status = TRAIN_TICKETED;
        else o.status = HOTEL_BOOKED;
    }

    /** The company account of the customer (type 1) or the personal account of the user (type 2). */
    public synchronized Account account(int type, long customerId, long userId) {
        String key = type == 1 ? "c" + customerId : "u" + userId;
        return accounts.computeIfAbsent(key, k -> {
            Account a = new Account();
            a.id = state.nextId();
            a.type = type;
            a.accountNo = "62" + (type == 1 ? customerId : userId) + "0001";
            a.name = type == 1 ? state.company(customerId).name : state.user(userId).name;
            a.balance = new BigDecimal(type == 1 ? "100000" : "5000");
            return a;
        });
    }

    /** The pay ways a customer offers for company (1) or personal (2) payment: {payWayCode, name}. */
    public List<Object[]> payWays(long customerId, int payType) {
        List<Object[]> ways = new ArrayList<>();
        if (payType == 1 && customerId != ServerState.PERSONAL_CUSTOMER_ID) {
            ways.add(new Object[]{WAY_COMPANY_ACCOUNT, "企业账户"});
        } else {
            ways.add(new Object[]{WAY_PERSONAL_BALANCE, "余额支付"});
            ways.add(new Object[]{WAY_ONLINE, "微信支付"});
        }
        return ways;
    }
}
