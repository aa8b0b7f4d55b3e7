// Stand-in for the app's back-end (for tests and the start command): train search, stops, booking and the
// seat hold (server-api.md section 5), computed from a small timetable of real stations. The orders live in
// Orders; a booked seat is held on the second status poll.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class TrainEndpoints {
    /** City: name, short code, pinyin, telecode, then its stations as name/telecode pairs. */
    private static final String[][] CITIES = {
            {"北京", "bj", "beijing", "BJP", "北京南", "VNP", "北京西", "BXP", "北京", "BJP"},
            {"天津", "tj", "tianjin", "TJP", "天津南", "TIP", "天津", "TJP"},
            {"济南", "jn", "jinan", "JNK", "济南西", "JGK"},
            {"南京", "nj", "nanjing", "NJH", "南京南", "NKH", "南京", "NJH"},
            {"上海", "sh", "shanghai", "SHH", "上海虹桥", "AOH", "上海", "SHH"},
            {"杭州", "hz", "hangzhou", "HZH", "杭州东", "HGH"},
            {"石家庄", "sjz", "shijiazhuang", "SJP", "石家庄", "SJP"},
            {"郑州", "zz", "zhengzhou", "ZZF", "郑州东", "ZAF", "郑州", "ZZF"},
            {"西安", "xa", "xian", "XAY", "西安北", "EAY", "西安", "XAY"},
            {"成都", "cd", "chengdu", "CDW", "成都东", "ICW", "成都", "CDW"},
            {"武汉", "wh", "wuhan", "WHN", "武汉", "WHN"},
            {"长沙", "cs", "changsha", "CSQ", "长沙南", "CWQ"},
            {"广州", "gz", "guangzhou", "GZQ", "广州南", "IZQ"},
            {"深圳", "sz", "shenzhen", "SZQ", "深圳北", "IOQ"},
    };

    /** Seat key, name, type code and price per km, by seat plan. */
    private static final Map<String, String[][]> PLANS = Map.of(
            "G", new String[][]{{"businessseat", "商务座", "9", "1.33"}, {"firstseat", "一等座", "M", "0.71"},
                    {"secondseat", "二等座", "O", "0.42"}},
            "D", new String[][]{{"firstseat", "一等座", "M", "0.37"}, {"secondseat", "二等座", "O", "0.31"},
                    {"noseat", "无座", "WZ", "0.31"}},
            "DS", new String[][]{{"softsleeperup", "动卧上", "F", "0.45"}, {"softsleeperdown", "动卧下", "F", "0.50"},
                    {"secondseat", "二等座", "O", "0.31"}},
            "K", new String[][]{{"hardseat", "硬座", "1", "0.083"}, {"hardsleeperup", "硬卧上", "3", "0.15"},
                    {"hardsleepermid", "硬卧中", "3", "0.155"}, {"hardsleeperdown", "硬卧下", "3", "0.16"},
                    {"softsleeperup", "软卧上", "4", "0.23"}, {"softsleeperdown", "软卧下", "4", "0.24"},
                    {"noseat", "无座", "WZ", "0.083"}});

    /** Train number, class, seat plan, then its stops: station, arrival, departure (HH:mm, +N days), km. */
    private static final String[][] TIMETABLE = {
            {"G1", "G", "G", "北京南", "", "09:00", "0", "济南西", "10:22", "10:24", "406",
                    "南京南", "12:24", "12:26", "1023", "上海虹桥", "13:28", "", "1318"},
            {"G7", "G", "G", "北京南", "", "11:00", "0", "天津南", "11:32", "11:34", "122",
                    "南京南", "14:52", "14:54", "1023", "上海虹桥", "15:58", "", "1318"},
            {"G2", "G", "G", "上海虹桥", "", "09:00", "0", "南京南", "10:02", "10:04", "295",
                    "济南西", "12:04", "12:06", "912", "北京南", "13:28", "", "1318"},
            {"D705", "D", "DS", "北京南", "", "19:40", "0", "天津南", "20:16", "20:20", "122",
                    "南京南", "04:53+1", "05:00+1", "1023", "上海", "07:35+1", "", "1463"},
            {"G89", "G", "G", "北京西", "", "06:53", "0", "石家庄", "08:03", "08:05", "281",
                    "郑州东", "09:31", "09:34", "693", "西安北", "11:27", "11:31", "1216", "成都东", "14:45", "", "1874"},
            {"G90", "G", "G", "成都东", "", "08:00", "0", "西安北", "11:14", "11:18", "658",
                    "郑州东", "13:11", "13:14", "1181", "石家庄", "14:40", "14:42", "1593", "北京西", "15:52", "", "1874"},
            {"K818", "K", "K", "成都", "", "07:05", "0", "西安", "19:47", "20:07", "842",
                    "郑州", "04:30+1", "04:45+1", "1353", "石家庄", "09:05+1", "09:13+1", "1765",
                    "北京西", "12:23+1", "", "2048"},
            {"K817", "K", "K", "北京西", "", "22:31", "0", "石家庄", "01:40+1", "01:48+1", "283",
                    "郑州", "06:10+1", "06:25+1", "695", "西安", "14:40+1", "15:00+1", "1206",
                    "成都", "04:10+2", "", "2048"},
            {"G79", "G", "G", "北京西", "", "10:00", "0", "石家庄", "11:08", "11:10", "281",
                    "郑州东", "12:33", "12:35", "693", "武汉", "14:15", "14:18", "1229",
                    "长沙南", "15:20", "15:22", "1591", "广州南", "17:38", "", "2298"},
            {"G80", "G", "G", "广州南", "", "10:00", "0", "长沙南", "12:18", "12:20", "707",
                    "武汉", "13:25", "13:28", "1069", "郑州东", "15:06", "15:08", "1605",
                    "北京西", "17:48", "", "2298"},
            {"G71", "G", "G", "北京西", "", "08:00", "0", "郑州东", "10:28", "10:31", "693",
                    "武汉", "12:12", "12:15", "1229", "长沙南", "13:20", "13:23", "1591",
                    "广州南", "15:42", "15:46", "2298", "深圳北", "16:22", "", "2400"},
            {"G6011", "G", "G", "广州南", "", "07:00", "0", "深圳北", "07:36", "", "102"},
            {"G6012", "G", "G", "深圳北", "", "20:00", "0", "广州南", "20:36", "", "102"},
            {"G7311", "G", "G", "上海虹桥", "", "08:00", "0", "杭州东", "08:59", "", "159"},
            {"D3125", "D", "D", "上海虹桥", "", "13:10", "0", "杭州东", "14:22", "", "159"},
            {"G7312", "G", "G", "杭州东", "", "18:30", "0", "上海虹桥", "19:29", "", "159"},
    };

    static final class Query {
        final String key, fromCity, toCity;
        final LocalDate date;

        Query(String key, String fromCity, String toCity, LocalDate date) {
            this.key = key;
            this.fromCity = fromCity;
            this.toCity = toCity;
            this.date = date;
        }
    }

    private final Map<String, Query> queries = new HashMap<>();
    /** Seats sold, by train number, date and seat key. */
    private final Map<String, Integer> sold = new HashMap<>();
    /** Status polls, by order number. */
    private final Map<String, Integer> polls = new HashMap<>();

    private TrainEndpoints() {}

    static void register(StubServer s) {
        TrainEndpoints t = new TrainEndpoints();
        s.on("train/queryTrain", t::query);
        s.on("train/trainStopStation", TrainEndpoints::stops);
        s.on("train/orderAddTrain", t::book);
        s.on("train/orderTrainStatus", t::status);
    }

    /** The city a code from the app names: its short code, pinyin, name, telecode, or one of its stations. */
    static String[] city(String code) {
        if (code == null) return null;
        for (String[] c : CITIES) {
            for (int i = 0; i < c.length; i++) if (c[i].equalsIgnoreCase(code.trim())) return c;
        }
        return null;
    }

    private static String cityOf(String station) {
        for (String[] c : CITIES) for (int i = 4; i < c.length; i += 2) if (c[i].equals(station)) return c[0];
        return null;
    }

    private static String telecode(String station) {
        for (String[] c : CITIES) for (int i = 4; i < c.length; i += 2) if (c[i].equals(station)) return c[i + 1];
        return "";
    }

    /** Minutes since the first day's midnight of "HH:mm" or "HH:mm+N". */
    private static int minutes(String t) {
        int day = 0;
        int plus = t.indexOf('+');
        if (plus > 0) {
            day = Integer.parseInt(t.substring(plus + 1));
            t = t.substring(0, plus);
        }
        return day * 1440 + Integer.parseInt(t.substring(0, 2)) * 60 + Integer.parseInt(t.substring(3, 5));
    }

    private static String clock(String t) {
        return t.isEmpty() ? "" : t.substring(0, 5);
    }

    static String[] train(String trainNo) {
        for (String[] t : TIMETABLE) if (t[0].equalsIgnoreCase(trainNo)) return t;
        return null;
    }

    /** The stop index of the first station of the city at or after stop from, else -1. */
    private static int stopIn(String[] train, String city, int from) {
        for (int i = from; 3 + i * 4 < train.length; i++) if (city.equals(cityOf(train[3 + i * 4]))) return i;
        return -1;
    }

    private static LocalDate date(Call c) throws ApiError {
        String d = c.param("date", "trainDate");
        if (d == null) throw ApiError.business("请选择出发日期");
        try {
            return LocalDate.parse(d);
        } catch (DateTimeParseException e) {
            throw ApiError.business("日期格式错误");
        }
    }

    private Object query(Call c) throws ApiError {
        String[] from = city(c.param("from")), to = city(c.param("to"));
        if (from == null) throw ApiError.business("请选择出发城市");
        if (to == null) throw ApiError.business("请选择到达城市");
        if (from == to) throw ApiError.business("出发城市与到达城市相同");
        LocalDate date = date(c);
        if (date.isBefore(LocalDate.now())) throw ApiError.business("不能查询已过去的日期");
        Query q = new Query(UUID.randomUUID().toString().replace("-", ""), from[0], to[0], date);
        synchronized (this) {
            queries.put(q.key, q);
        }
        List<Object> trains = new ArrayList<>();
        for (String[] t : TIMETABLE) {
            Map<String, Object> row = trainRow(t, q);
            if (row != null) trains.add(row);
        }
        return Endpoint.obj("queryKey", q.key, "trains", trains, "totalCount", trains.size(),
                "fromStation", from[0], "toStation", to[0], "trainDate", date.toString(), "msgCode", "0");
    }

    /** The train between the query's cities, or null when it does not run between them in that order. */
    private Map<String, Object> trainRow(String[] t, Query q) {
        int a = stopIn(t, q.fromCity, 0);
        int b = a < 0 ? -1 : stopIn(t, q.toCity, a + 1);
        if (b < 0) return null;
        String dep = t[3 + a * 4 + 2], arr = t[3 + b * 4 + 1];
        int km = Integer.parseInt(t[3 + b * 4 + 3]) - Integer.parseInt(t[3 + a * 4 + 3]);
        Map<String, Object> tickets = new LinkedHashMap<>();
        BigDecimal low = null;
        for (String[] seat : PLANS.get(t[2])) {
            BigDecimal price = price(seat, km);
            int left = seatsLeft(t[0], q.date, seat[0]);
            tickets.put(seat[0], Endpoint.obj("seatName", seat[1], "price", price, "seatPrice", price.toPlainString(),
                    "seats", String.valueOf(left), "ticketCount", String.valueOf(left), "seatType", seat[2],
                    "seatState", left > 0 ? "1" : "0", "bookState", left > 0 ? "1" : "0"));
            if (low == null || price.compareTo(low) < 0) low = price;
        }
        String fromStation = t[3 + a * 4], toStation = t[3 + b * 4];
        return Endpoint.obj("trainNo", t[0], "trainClass", t[1],
                "fromStation", fromStation, "fromStationCode", telecode(fromStation),
                "toStation", toStation, "toStationCode", telecode(toStation),
                "fromTime", clock(dep), "toTime", clock(arr),
                "runTimeSpan", String.valueOf(minutes(arr) - minutes(dep)),
                "lowPrice", low, "miles", km, "bookState", 1, "note", "",
                "fromPassType", a == 0 ? 0 : 1, "toPassType", 3 + b * 4 + 4 >= t.length ? 0 : 1,
                "tickets", tickets);
    }

    /** Price per km, rounded to half a yuan. */
    private static BigDecimal price(String[] seat, int km) {
        BigDecimal p = new BigDecimal(seat[3]).multiply(BigDecimal.valueOf(km));
        return p.multiply(BigDecimal.valueOf(2)).setScale(0, RoundingMode.HALF_UP)
                .divide(BigDecimal.valueOf(2)).setScale(1, RoundingMode.UNNECESSARY);
    }

    /** A seat class's stock for the day (from the train, date and class, some sold out) less the seats sold. */
    private synchronized int seatsLeft(String trainNo, LocalDate date, String seatKey) {
        int stock = Math.floorMod((trainNo + date + seatKey).hashCode(), 23) - 3;
        stock = stock < 0 ? 0 : stock;
        return Math.max(0, stock - sold.getOrDefault(trainNo + "|" + date + "|" + seatKey, 0));
    }

    private static Object stops(Call c) throws ApiError {
        String no = c.param("trainNo");
        String[] t = train(no);
        if (t == null) throw ApiError.business("未找到车次: " + no);
        List<Object> stations = new ArrayList<>();
        for (int i = 0; 3 + i * 4 < t.length; i++) {
            String arr = t[3 + i * 4 + 1], dep = t[3 + i * 4 + 2];
            String stay = arr.isEmpty() || dep.isEmpty() ? "----" : String.valueOf(minutes(dep) - minutes(arr));
            stations.add(Endpoint.obj("serialNumber", String.valueOf(i + 1), "station", t[3 + i * 4],
                    "arrivalTime", arr.isEmpty() ? "----" : clock(arr), "departureTime", dep.isEmpty() ? "----" : clock(dep),
                    "stayTimeSpan", stay, "miles", t[3 + i * 4 + 3]));
        }
        return Endpoint.obj("trainNo", t[0], "fromStation", t[3], "toStation", t[t.length - 4], "msgCode", "0",
                "stations", stations);
    }

    /** The amount at one decimal place, or null when it is no number. */
    private static BigDecimal decimal(String s) {
        try {
            return s == null ? null : new BigDecimal(s).setScale(1, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static List<String> list(JsonObject body, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = body.get(key);
        if (e != null && e.isJsonArray()) for (JsonElement item : e.getAsJsonArray()) out.add(item.getAsString());
        return out;
    }

    /** A booking of the seat class of a train found by a query, for each passenger; the seat is held at once. */
    private Object book(Call c) throws ApiError {
        Query q;
        synchronized (this) {
            q = queries.get(c.param("queryKey"));
        }
        if (q == null) throw ApiError.business("查询已失效，请重新查询");
        String[] t = train(c.param("trainNo"));
        Map<String, Object> row = t == null ? null : trainRow(t, q);
        if (row == null) throw ApiError.business("车次不存在");
        if (!row.get("fromStation").equals(c.param("fromStation")) || !row.get("toStation").equals(c.param("toStation")))
            throw ApiError.business("车站与车次不符");
        if (!q.date.toString().equals(c.param("trainDate"))) throw ApiError.business("乘车日期与查询不符");
        String seatKey = null;
        BigDecimal price = null;
        for (String[] seat : PLANS.get(t[2])) {
            if (seat[1].equals(c.param("seatName"))) {
                seatKey = seat[0];
                price = price(seat, (Integer) row.get("miles"));
            }
        }
        if (seatKey == null) throw ApiError.business("该车次没有此席别");
        if (!price.equals(decimal(c.param("price")))) throw ApiError.business("票价已变化，请重新查询");
        JsonObject body = c.json();
        List<String> names = list(body, "name"), cards = list(body, "cardNo");
        if (names.isEmpty()) throw ApiError.business("请添加乘车人");
        if (cards.size() != names.size() || cards.contains("")) throw ApiError.business("请填写乘车人证件号码");
        if (c.param("cellphone") == null) throw ApiError.business("请填写联系人手机号");
        synchronized (this) {
            if (seatsLeft(t[0], q.date, seatKey) < names.size()) throw ApiError.business("余票不足");
            sold.merge(t[0] + "|" + q.date + "|" + seatKey, names.size(), Integer::sum);
        }
        BigDecimal fee = c.state().orders().trainServiceFee;
        BigDecimal amount = price.add(fee).multiply(BigDecimal.valueOf(names.size()));
        Orders.Order o = c.state().addOrder(Orders.TRAIN, c.user(), c.member().customerId, amount, body);
        return Orders.bookResult(o);
    }

    /** The ticket status of the order: its seat is held (2, awaiting payment) from the second poll on. */
    private Object status(Call c) throws ApiError {
        Orders.Order o = PayEndpoints.order(c, c.param("trainOrderNo"));
        synchronized (this) {
            int n = polls.merge(o.transationOrderNo, 1, Integer::sum);
            if (o.status == Orders.TRAIN_HOLDING && n >= 2) o.status = Orders.TRAIN_UNPAID;
        }
        return o.status;
    }
}
