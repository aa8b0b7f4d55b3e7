// Stand-in for the app's back-end (for tests and the start command): flight search and booking (server-api.md
// section 4), computed from a small timetable of real routes; a booking becomes an unpaid order.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class FlightEndpoints {
    /** Airports of the cities of city_flight.json; a query may name a city or an airport. */
    private static final Map<String, String[]> CITY_AIRPORTS = Map.of(
            "BJS", new String[]{"PEK", "PKX"}, "SHA", new String[]{"SHA", "PVG"}, "CAN", new String[]{"CAN"},
            "SZX", new String[]{"SZX"}, "CTU", new String[]{"CTU"}, "HGH", new String[]{"HGH"});
    private static final Map<String, String> TERMINALS = Map.of(
            "PEK", "T3", "PKX", "", "SHA", "T2", "PVG", "T1", "CAN", "T2", "SZX", "T3", "CTU", "T2", "HGH", "T3");

    /** One flight of the timetable: it flies every day. */
    record Leg(String airline, String no, String from, String to, String depart, int minutes, int yFare, String meals) {}

    /** Both directions of each route: {airline, outbound no, out time, return no, return time}. */
    static final List<Leg> TIMETABLE = new ArrayList<>();

    private static void route(String a, String b, int minutes, int yFare, String[]... flights) {
        for (String[] f : flights) {
            TIMETABLE.add(new Leg(f[0], f[0] + f[1], a, b, f[2], minutes, yFare, minutes >= 150 ? "正餐" : "点心"));
            TIMETABLE.add(new Leg(f[0], f[0] + f[3], b, a, f[4], minutes, yFare, minutes >= 150 ? "正餐" : "点心"));
        }
    }

    static {
        route("PEK", "SHA", 135, 1240, new String[]{"CA", "1501", "08:30", "1502", "14:00"},
                new String[]{"MU", "5102", "10:00", "5101", "07:00"}, new String[]{"HU", "7605", "19:10", "7606", "21:40"});
        route("PKX", "PVG", 140, 1240, new String[]{"MU", "5106", "13:00", "5105", "16:30"});
        route("PEK", "CTU", 170, 1560, new String[]{"CA", "1405", "08:00", "1406", "15:20"},
                new String[]{"3U", "8882", "11:30", "8881", "07:40"});
        route("PKX", "CAN", 195, 1700, new String[]{"CZ", "3100", "09:00", "3099", "12:30"});
        route("PEK", "SZX", 200, 1730, new String[]{"CA", "1303", "07:50", "1304", "13:10"},
                new String[]{"ZH", "9108", "17:20", "9107", "10:40"});
        route("SHA", "CAN", 145, 1280, new String[]{"MU", "5301", "09:20", "5302", "13:15"},
                new String[]{"CZ", "3524", "18:00", "3523", "08:10"});
        route("PVG", "SZX", 150, 1330, new String[]{"MU", "5331", "11:40", "5332", "16:20"});
        route("CTU", "PVG", 170, 1590, new String[]{"MU", "5402", "08:40", "5401", "13:30"},
                new String[]{"3U", "8961", "20:10", "8962", "09:50"});
        route("CTU", "CAN", 140, 1260, new String[]{"CZ", "3404", "10:30", "3403", "07:20"},
                new String[]{"3U", "8731", "16:50", "8732", "20:30"});
        route("CTU", "SZX", 150, 1360, new String[]{"3U", "8705", "09:10", "8706", "14:40"});
        route("HGH", "PEK", 135, 1260, new String[]{"CA", "1701", "07:30", "1702", "12:50"});
        route("HGH", "CAN", 130, 1120, new String[]{"CZ", "3542", "12:00", "3541", "08:30"});
        route("HGH", "CTU", 175, 1570, new String[]{"3U", "8970", "15:30", "8969", "09:40"});
        route("HGH", "SZX", 130, 1110, new String[]{"ZH", "9928", "18:40", "9927", "14:10"});
    }

    /** The flights a search offered, by searchNo: bookings must name one of them. */
    final Map<String, List<Map<String, Object>>> searches = new HashMap<>();

    private FlightEndpoints() {}

    static void register(StubServer s) {
        FlightEndpoints f = new FlightEndpoints();
        s.on("flight/searchFlightSingle", f::search);
        s.on("flight/bookTicket", f::book);
    }

    private static String cityOf(String airport) {
        for (Map.Entry<String, String[]> e : CITY_AIRPORTS.entrySet()) if (List.of(e.getValue()).contains(airport)) return e.getKey();
        return airport;
    }

    private static List<String> airports(String code) {
        if (code == null) return List.of();
        String[] a = CITY_AIRPORTS.get(code.toUpperCase());
        return a != null ? List.of(a) : List.of(code.toUpperCase());
    }

    private Object search(Call c) throws ApiError {
        List<String> from = airports(c.require("fromCity", "请选择出发城市"));
        List<String> to = airports(c.require("toCity", "请选择到达城市"));
        if (from.equals(to)) throw ApiError.business("出发城市和到达城市不能相同");
        LocalDate date;
        try {
            date = LocalDate.parse(c.require("fromDate", "请选择出发日期"));
        } catch (DateTimeParseException e) {
            throw ApiError.business("日期格式错误");
        }
        String grade = c.param("grade");
        long daysAhead = ChronoUnit.DAYS.between(LocalDate.now(), date);
        List<Map<String, Object>> found = new ArrayList<>();
        if (daysAhead >= 0) {
            List<Leg> legs = new ArrayList<>(TIMETABLE);
            legs.sort(Comparator.comparing(Leg::depart));
            for (Leg leg : legs) {
                if (!from.contains(leg.from) || !to.contains(leg.to)) continue;
                Map<String, Object> no = flightNo(leg, date, daysAhead, grade);
                if (no != null) found.add(no);
            }
        }
        String searchNo = "FS" + c.state().nextId();
        searches.put(searchNo, found);
        return Endpoint.obj("searchNo", searchNo, "search", Endpoint.obj("ow_data", found));
    }

    private static int round10(double v) {
        return (int) Math.round(v / 10) * 10;
    }

    /** A flight on the date with its cabins of the grade ("" all, F, C or Y); null when it has none. */
    private static Map<String, Object> flightNo(Leg leg, LocalDate date, long daysAhead, String grade) {
        LocalTime depart = LocalTime.parse(leg.depart);
        LocalTime arrive = depart.plusMinutes(leg.minutes);
        int fFare = round10(leg.yFare * 3.0), cFare = round10(leg.yFare * 2.0);
        // Economy is cheaper the earlier it is booked and at the edges of the day.
        double discount = daysAhead >= 14 ? 0.4 : daysAhead >= 7 ? 0.55 : daysAhead >= 2 ? 0.75 : 0.9;
        if (depart.getHour() < 9 || depart.getHour() >= 19) discount -= 0.1;
        List<Map<String, Object>> cabins = new ArrayList<>();
        if (grade == null || grade.isEmpty() || grade.equals("F")) cabins.add(cabin(leg, "F", "头等舱", fFare, 1.0f, "4"));
        if (grade == null || grade.isEmpty() || grade.equals("C")) cabins.add(cabin(leg, "C", "公务舱", cFare, 1.0f, "6"));
        if (grade == null || grade.isEmpty() || grade.equals("Y")) {
            cabins.add(cabin(leg, "Y", "经济舱", leg.yFare, 1.0f, "A"));
            cabins.add(cabin(leg, "L", "经济舱", round10(leg.yFare * discount), (float) discount, "9"));
        }
        if (cabins.isEmpty()) return null;
        int min = Integer.MAX_VALUE;
        for (Map<String, Object> cabin : cabins) min = Math.min(min, (Integer) cabin.get("minSalePrice"));
        Map<String, Object> flight = Endpoint.obj("airline", leg.airline, "no", leg.no, "operatingNo", "",
                "depart", leg.from, "arrive", leg.to, "departCityCode", cityOf(leg.from), "arriveCityCode", cityOf(leg.to),
                "departTerminal", TERMINALS.get(leg.from),
                "arriveTerminal", TERMINALS.get(leg.to), "departDate", date + " 00:00",
                "departTime", leg.depart, "arriveTime", arrive.toString(),
                "flightTime", leg.minutes / 60 + "h" + leg.minutes % 60 + "m", "meals", leg.meals,
                "yprice", leg.yFare, "cprice", cFare, "fprice", fFare, "taxFee", 50, "fuelFee", 0);
        return Endpoint.obj("flightNo", Endpoint.obj("flight", flight, "cabins", cabins, "minSalePrice", min));
    }

    private static Map<String, Object> cabin(Leg leg, String code, String level, int price, float discount, String stock) {
        Map<String, Object> sale = Endpoint.obj("price", price, "parPrice", price, "discount", discount,
                "policyId", "P" + leg.no + code, "profitConfigId", "0", "cashBack", 0);
        return Endpoint.obj("cabin", code, "level", level, "stock", stock, "discount", discount,
                "minSalePrice", price, "salePrices", List.of(sale));
    }

    /** A flight of the timetable on the date; null when no such flight flies then. */
    private static Map<String, Object> offered(String no, String departDate) {
        if (no == null || departDate == null || departDate.length() < 10) return null;
        LocalDate date;
        try {
            date = LocalDate.parse(departDate.substring(0, 10));
        } catch (DateTimeParseException e) {
            return null;
        }
        long daysAhead = ChronoUnit.DAYS.between(LocalDate.now(), date);
        if (daysAhead < 0) return null;
        for (Leg leg : TIMETABLE) if (leg.no.equals(no)) return flightNo(leg, date, daysAhead, "");
        return null;
    }

    /** The price of one passenger on a leg ("one" or "two") of the booking: the cabin's fare plus taxes. */
    @SuppressWarnings("unchecked")
    private static BigDecimal legPrice(JsonObject b, String leg) throws ApiError {
        Map<String, Object> no = offered(str(b, leg + "_no"), str(b, leg + "_departDate"));
        if (no == null) throw ApiError.business("航班不存在或已起飞: " + str(b, leg + "_no"));
        Map<String, Object> flightNo = (Map<String, Object>) no.get("flightNo");
        Map<String, Object> flight = (Map<String, Object>) flightNo.get("flight");
        for (Map<String, Object> cabin : (List<Map<String, Object>>) flightNo.get("cabins")) {
            if (!cabin.get("cabin").equals(str(b, leg + "_cabin"))) continue;
            BigDecimal price = BigDecimal.valueOf((Integer) cabin.get("minSalePrice"));
            String sent = str(b, leg.equals("one") ? "price" : "price2");
            if (sent == null || price.compareTo(new BigDecimal(sent)) != 0) throw ApiError.business("票价已变化，请重新查询");
            return price.add(BigDecimal.valueOf((Integer) flight.get("taxFee") + (Integer) flight.get("fuelFee")));
        }
        throw ApiError.business("该航班没有此舱位");
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** flight/bookTicket: checks the legs against the timetable and the passengers, then books an unpaid order. */
    private Object book(Call c) throws ApiError {
        if (!searches.containsKey(c.param("searchNo"))) throw ApiError.business("查询已失效，请重新查询");
        JsonObject b = c.json();
        BigDecimal each = legPrice(b, "one");
        if ("2".equals(str(b, "airlineType"))) each = each.add(legPrice(b, "two"));
        JsonElement list = b.get("passengerList");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().isEmpty()) throw ApiError.business("请添加乘机人");
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject p = e.getAsJsonObject();
            String certNo = str(p, "certNo");
            if (str(p, "name") == null || str(p, "name").isBlank()) throw ApiError.business("请填写乘机人姓名");
            if (certNo == null || certNo.isBlank()) throw ApiError.business("请填写乘机人证件号码");
            if ("NI".equals(str(p, "certType")) && !certNo.matches("\\d{17}[\\dXx]")) throw ApiError.business("身份证号码格式不正确");
        }
        String phone = str(b, "contactsPhone");
        if (str(b, "contactsName") == null || phone == null || !phone.matches("1\\d{10}")) throw ApiError.business("请填写联系人和手机号");
        BigDecimal amount = each.multiply(BigDecimal.valueOf(list.getAsJsonArray().size()));
        Orders.Order o = c.state().addOrder(Orders.FLIGHT, c.user(), c.member().customerId, amount, b);
        return Orders.bookResult(o);
    }
}
