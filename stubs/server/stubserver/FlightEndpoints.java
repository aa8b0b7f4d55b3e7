// Stand-in for the app's back-end (for tests and the start command): flight search and refund rules
// (server-api.md section 4), computed from a small timetable of real routes.
package stubserver;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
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
        s.on("flight/queryRccByAirline", c -> refundRules());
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
                "depart", leg.from, "arrive", leg.to, "departTerminal", TERMINALS.get(leg.from),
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

    /** flight/queryRccByAirline: the refund and change rules of each airline of the timetable, by cabin. */
    static Map<String, List<Map<String, Object>>> refundRules() {
        Map<String, List<Map<String, Object>>> out = new LinkedHashMap<>();
        long id = 1;
        for (Leg leg : TIMETABLE) {
            if (out.containsKey(leg.airline)) continue;
            out.put(leg.airline, List.of(
                    rule(id++, leg.airline, "FAC", "起飞前2小时以前退票收取票面价5%的退票费，之后收取10%。",
                            "起飞前可免费变更一次，再次变更收取票面价5%的变更费。"),
                    rule(id++, leg.airline, "YL", "起飞前2小时以前退票收取票面价20%的退票费，之后收取30%。",
                            "起飞前变更收取票面价10%的变更费，起飞后变更收取20%。")));
        }
        return out;
    }

    private static Map<String, Object> rule(long id, String airline, String cabins, String refund, String change) {
        return Endpoint.obj("id", id, "airlineCode", airline, "cabins", cabins, "referCabin", cabins.substring(0, 1),
                "allowSignTimes", "1", "refundTicketDes", refund, "cancelTicketDes", change);
    }
}
