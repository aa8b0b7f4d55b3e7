// Stand-in for the app's back-end (for tests and the start command): the order list, the order details and
// what changes an order (cancel, refund) (server-api.md sections 4 to 7), over the orders of Orders. The details
// are read off the booking request each order keeps.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class OrderEndpoints {
    private OrderEndpoints() {}

    /** Status of an order in the mixed list filter: awaiting payment, done (paid), cancelled or refunded. */
    static final int MIX_UNPAID = 1, MIX_DONE = 2, MIX_CANCELLED = 3;

    static final String[] AIRLINES = {"CA", "MU", "CZ", "HU", "ZH", "3U", "MF", "FM", "HO", "9C", "SC", "KN"};

    static void register(StubServer s) {
        s.on("order/searchOrder", OrderEndpoints::search);
        s.on("flight/queryOrderFlightDetail", OrderEndpoints::flightDetail);
        s.on("flight/queryRccByAirline", c -> refundRules());
        s.on("train/getOneTicketServiceFee", c -> c.state().orders().trainServiceFee);
        s.on("train/orderTrainDetail", OrderEndpoints::trainDetail);
        s.on("train/cancelOrder", OrderEndpoints::trainCancel);
        s.on("train/applyRefundTrain", OrderEndpoints::trainRefund);
        s.on("hotel/hotelorderDetail", c -> hotelDetail(c, c.bodyString()));
        s.on("hotel/hotelorderDetail/{id}", c -> hotelDetail(c, c.pathParam("id")));
        s.on("hotel/applyRefund", OrderEndpoints::hotelRefund);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static String head(String s, int n) {
        return s.length() > n ? s.substring(0, n) : s;
    }

    /** The session user's order with that sale or transaction number. */
    static Orders.Order mine(Call c, String saleNo, String transationNo) throws ApiError {
        Orders orders = c.state().orders();
        Orders.Order o = transationNo == null || transationNo.isEmpty() ? null : orders.byTransationNo(transationNo);
        if (o == null && saleNo != null) o = orders.bySaleNo(saleNo);
        if (o == null || o.userId != c.user().id) throw ApiError.business("订单不存在");
        return o;
    }

    static int mixStatus(Orders.Order o) {
        boolean cancelled = o.goodsType == Orders.FLIGHT
                ? o.status == Orders.FLIGHT_CANCELLED || o.status == Orders.FLIGHT_REJECTED
                : o.goodsType == Orders.TRAIN
                ? o.status == Orders.TRAIN_REFUNDING || o.status == Orders.TRAIN_REFUNDED || o.status == Orders.TRAIN_VOID
                : o.status == Orders.HOTEL_FAILED || o.status >= Orders.HOTEL_REFUNDING;
        return cancelled ? MIX_CANCELLED : o.paid ? MIX_DONE : MIX_UNPAID;
    }

    private static Object search(Call c) throws ApiError {
        ServerState.Member m = c.member();
        int type = c.intParam(0, "orderType");
        int status = c.intParam(0, "orderStatus");
        JsonObject page = c.json().has("page") && c.json().get("page").isJsonObject()
                ? c.json().getAsJsonObject("page") : new JsonObject();
        int cur = Math.max(1, page.has("curPage") ? page.get("curPage").getAsInt() : 1);
        int size = page.has("rowNum") && page.get("rowNum").getAsInt() > 0 ? page.get("rowNum").getAsInt() : 10;
        List<Orders.Order> all = new ArrayList<>();
        for (Orders.Order o : c.state().orders().of(m.userId, m.customerId)) {
            if ((type == 0 || o.goodsType == type) && (status == 0 || mixStatus(o) == status)) all.add(o);
        }
        List<Object> rows = new ArrayList<>();
        for (int i = (cur - 1) * size; i < Math.min(all.size(), cur * size); i++) rows.add(mixOrder(all.get(i)));
        return Endpoint.obj("rows", rows, "records", all.size(), "total", all.size());
    }

    static Map<String, Object> mixOrder(Orders.Order o) {
        return Endpoint.obj("goodsType", o.goodsType, "saleOrderNo", String.valueOf(o.saleOrderNo),
                "transationOrderNo", o.transationOrderNo, "goodsName", goodsName(o), "orderChildStatus", o.status,
                "orderStatus", mixStatus(o), "payStatus", o.paid ? 2 : 1, "orderingLoginName", o.loginName,
                "orderingTime", o.createTime, "amount", o.amount, "receivable", o.amount, "received", o.amount,
                "orderType", o.goodsType, "customerNo", String.valueOf(o.customerId));
    }

    /** The goodsName the list parses: a flight route, a hotel stay or a train trip. */
    static String goodsName(Orders.Order o) {
        JsonObject b = o.booking;
        if (o.goodsType == Orders.FLIGHT) {
            String name = leg(b, "one");
            return str(b, "two_no").isEmpty() ? name : name + "/" + leg(b, "two");
        }
        if (o.goodsType == Orders.HOTEL) {
            return hotelName(b) + "-" + str(b, "roomName") + "@" + head(str(b, "arrivalDate"), 10)
                    + "@" + head(str(b, "departureDate"), 10);
        }
        return str(b, "trainNo") + "（" + str(b, "fromStation") + "-" + str(b, "toStation") + "）@"
                + str(b, "trainDate") + " " + str(b, "fromTime") + "@" + str(b, "toTrainDate") + " " + str(b, "toTime");
    }

    private static String leg(JsonObject b, String p) {
        return str(b, p + "_depart") + terminal(str(b, p + "_departTerminal")) + "-" + str(b, p + "_arrival")
                + terminal(str(b, p + "_arrivalTerminal")) + "@" + head(str(b, p + "_departDate"), 10) + "@"
                + airline(b, str(b, p + "_no")) + "@" + str(b, p + "_no");
    }

    private static String terminal(String t) {
        String s = t.replaceAll("[^T0-9]", "");
        return head(s, 2);
    }

    static String airline(JsonObject b, String flightNo) {
        for (JsonElement p : array(b, "passengerList")) {
            String a = str(p.getAsJsonObject(), "ticketAirline");
            if (!a.isEmpty()) return a;
        }
        return head(flightNo, 2);
    }

    /** BookHotel.hotelName is "<hotel> <room>". */
    static String hotelName(JsonObject b) {
        String name = str(b, "hotelName"), room = str(b, "roomName");
        return !room.isEmpty() && name.endsWith(" " + room) ? name.substring(0, name.length() - room.length() - 1) : name;
    }

    private static Object flightDetail(Call c) throws ApiError {
        Orders.Order o = mine(c, c.param("saleOrderNo"), c.param("transationOrderNo"));
        JsonObject b = o.booking;
        boolean round = !str(b, "two_no").isEmpty();
        List<Object> voyages = new ArrayList<>();
        voyages.add(voyage(b, "one", 1));
        if (round) voyages.add(voyage(b, "two", 2));
        List<Object> passengers = new ArrayList<>();
        for (JsonElement e : array(b, "passengerList")) {
            JsonObject p = e.getAsJsonObject();
            passengers.add(Endpoint.obj("id", str(p, "id"), "name", str(p, "name"), "cardType", str(p, "certType"),
                    "cardNo", str(p, "certNo"), "mobile", str(p, "passengerPhone"), "gender", str(p, "gender"),
                    "ageType", str(p, "passengerType")));
        }
        BigDecimal par = price(str(b, "price")).add(round ? price(str(b, "price2")) : BigDecimal.ZERO);
        Map<String, Object> main = Endpoint.obj("saleOrderNo", o.saleOrderNo, "transationOrderNo", o.transationOrderNo,
                "orderStatus", o.status, "mainOrderStatus", o.status, "payStatus", o.paid ? 2 : 1, "amount", o.amount,
                "parPrice", par, "ticketPrice", par, "discountAmount", BigDecimal.ZERO, "discount", BigDecimal.ZERO,
                "bookTime", o.createTime, "pnr", "", "voyageType", round ? 2 : 1);
        return Endpoint.obj("mainDetail", main, "voyages", voyages, "passengers", passengers,
                "accountInfo", Endpoint.obj("contact", str(b, "contactsName"), "phone", str(b, "contactsPhone")),
                "actualInfoSearchVO", pay(o), "policyList", List.of());
    }

    private static Map<String, Object> voyage(JsonObject b, String p, int sequence) {
        String cabin = str(b, p + "_cabin");
        String date = head(str(b, p + "_departDate"), 10);
        String level = cabin.matches("[FA]") ? "头等舱" : cabin.matches("[CD]") ? "商务舱" : "经济舱";
        return Endpoint.obj("flightNo", str(b, p + "_no"), "airline", airline(b, str(b, p + "_no")),
                "airlineCode", airline(b, str(b, p + "_no")), "cabin", cabin, "cabinCode", cabin, "cabinName", level,
                "cabinLevel", level, "depart", str(b, p + "_depart"), "arrive", str(b, p + "_arrival"),
                "departTime", date + " " + str(b, p + "_departTime"), "arriveTime", date + " " + str(b, p + "_arrivalTime"),
                "departTerminal", str(b, p + "_departTerminal"), "arriveTerminal", str(b, p + "_arrivalTerminal"),
                "flightModel", "", "sequence", sequence, "voyageId", p + sequence);
    }

    static BigDecimal price(String s) {
        try {
            return new BigDecimal(s);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static Map<String, Object> pay(Orders.Order o) {
        return Endpoint.obj("payWay", o.payWay, "payType", o.companyPay ? "1" : "2", "totalAmount", o.amount,
                "payNo", o.paid ? "P" + o.transationOrderNo : null, "businessNo", o.transationOrderNo);
    }

    /** Refund and change rules per airline; every cabin shares one rule. */
    private static Object refundRules() {
        Map<String, Object> rules = new java.util.LinkedHashMap<>();
        long id = 1;
        for (String a : AIRLINES) {
            rules.put(a, List.of(Endpoint.obj("id", id++, "airlineCode", a, "cabins", "FACDYBMHKLQGSVTEUNRWXZIJOP",
                    "refundTicketDes", "起飞前2小时以外退票收取票面价10%手续费，2小时以内收取20%。",
                    "cancelTicketDes", "起飞前可免费改期一次，之后改期收取票面价5%手续费。",
                    "allowSignTimes", "1", "referCabin", "Y")));
        }
        return rules;
    }

    private static Object trainDetail(Call c) throws ApiError {
        Orders.Order o = mine(c, null, c.param("trainOrderNo"));
        JsonObject b = o.booking;
        JsonArray names = array(b, "name"), cards = array(b, "cardNo"), ids = array(b, "idArr"),
                genders = array(b, "gender"), types = array(b, "passengerType");
        BigDecimal price = price(str(b, "price"));
        List<Object> details = new ArrayList<>(), passengers = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            Map<String, Object> passenger = Endpoint.obj("passengerNo", i < ids.size() ? ids.get(i).getAsString() : String.valueOf(i + 1),
                    "name", names.get(i).getAsString(), "certNo", i < cards.size() ? cards.get(i).getAsString() : "",
                    "certType", "NI", "gender", i < genders.size() && "0".equals(genders.get(i).getAsString()) ? "F" : "M",
                    "passengerType", i < types.size() ? types.get(i).getAsString() : "1");
            passengers.add(passenger);
            details.add(Endpoint.obj("saleOrderNo", o.saleOrderNo, "trainno", str(b, "trainNo"),
                    "fromstation", str(b, "fromStation"), "tostation", str(b, "toStation"),
                    "departureTime", str(b, "trainDate") + " " + str(b, "fromTime"),
                    "arrivalTime", str(b, "toTrainDate") + " " + str(b, "toTime"), "seatclass", str(b, "seatName"),
                    "seatNo", o.status == Orders.TRAIN_TICKETED ? String.format("%02d车%02dA号", 5, i + 1) : "",
                    "salePrice", price, "status", o.status, "traPassenger", passenger));
        }
        Map<String, Object> ext = Endpoint.obj("orderNo", o.transationOrderNo, "creator", str(b, "person"),
                "cellphone", str(b, "cellphone"), "email", str(b, "email"), "issueDate", o.createTime,
                "createTime", o.createTime, "status", o.status, "trainNo", str(b, "trainNo"), "trainName", str(b, "trainNo"),
                "departureTime", str(b, "trainDate") + " " + str(b, "fromTime"), "buyPrice", price, "premium", o.amount,
                "saleOrder", Endpoint.obj("transationOrderNo", o.transationOrderNo, "amount", o.amount,
                        "pcount", names.size(), "buyorderPrice", o.amount),
                "saleOrderDetailList", details);
        return Endpoint.obj("orderExt", ext, "traPassengerList", passengers, "actualInfoSearchVO", pay(o));
    }

    private static Object trainCancel(Call c) throws ApiError {
        Orders.Order o = mine(c, c.param("saleOrderNo"), null);
        if (o.status != Orders.TRAIN_HOLDING && o.status != Orders.TRAIN_UNPAID) throw ApiError.business("该订单不能取消");
        o.status = Orders.TRAIN_VOID;
        return null;
    }

    private static Object trainRefund(Call c) throws ApiError {
        Orders.Order o = mine(c, null, c.param("trainOrderNo"));
        if (o.status != Orders.TRAIN_TICKETED) throw ApiError.business("该车票不能退票");
        o.status = Orders.TRAIN_REFUNDING;
        return null;
    }

    private static Object hotelDetail(Call c, String saleNo) throws ApiError {
        Orders.Order o = mine(c, saleNo, null);
        JsonObject b = o.booking;
        JsonObject contact = b.has("contact") && b.get("contact").isJsonObject() ? b.getAsJsonObject("contact") : new JsonObject();
        return Endpoint.obj("id", String.valueOf(o.saleOrderNo), "saleOrderNo", String.valueOf(o.saleOrderNo),
                "transationOrderNo", o.transationOrderNo, "hotelCode", str(b, "hotelId"), "hotelName", hotelName(b),
                "roomTypeId", str(b, "roomTypeId"), "ratePlanId", str(b, "ratePlanId"), "paymentType", str(b, "paymentType"),
                "arrivalDate", str(b, "arrivalDate"), "departureDate", str(b, "departureDate"),
                "guestName", str(b, "nameArr"), "contactName", str(contact, "name"),
                "contactNumber", str(contact, "mobile").isEmpty() ? str(b, "mobile") : str(contact, "mobile"),
                "totalPrice", o.amount, "servicePrice", price(str(b, "serviceFee")), "buyPrice", price(str(b, "price")),
                "salePrice", o.amount, "payStatus", o.paid ? 2 : 1, "status", String.valueOf(o.status),
                "createTime", o.createTime, "creator", o.loginName, "customerNo", String.valueOf(o.customerId));
    }

    private static Object hotelRefund(Call c) throws ApiError {
        Orders.Order o = mine(c, c.param("saleOrderNo"), null);
        if (o.status != Orders.HOTEL_BOOKED) throw ApiError.business("该订单不能退房");
        o.status = Orders.HOTEL_REFUNDING;
        return null;
    }
}
