// Stand-in for the app's back-end (for tests and the start command): hotel search, filters, detail and booking
// (server-api.md section 6), over a small table of hotels per city of city_hotel.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

final class HotelEndpoints {
    private HotelEndpoints() {}

    static final long DAY = 24L * 3600 * 1000;

    record Plan(long id, String name, int nightly, String paymentType, String meals) {}

    record Room(String id, String name, String description, String bedType, String area, List<Plan> plans) {}

    /** A hotel of the table; zone, district, spot, station and subway feed hotel/hotelFilter. */
    record Hotel(String id, String cityId, String cityName, String name, int star, String zone, String district,
                 String spot, String station, String subway, String address, String phone, double lat, double lon,
                 List<Room> rooms) {
        int lowest() {
            return rooms.stream().flatMap(r -> r.plans.stream()).mapToInt(Plan::nightly).min().orElse(0);
        }

        /** The places a filter or keyword can name. */
        List<String> places() {
            return List.of(zone, district, spot, station, subway);
        }
    }

    static final String BEIJING = "1", SHANGHAI = "6", HANGZHOU = "4";

    static final List<Hotel> HOTELS = List.of(
            new Hotel("H10001", BEIJING, "北京", "北京国贸大酒店", 5, "国贸", "朝阳区", "央视大楼", "北京站", "国贸站",
                    "建国门外大街1号", "010-65052299", 39.9087, 116.4605, List.of(
                    new Room("R1", "高级大床房", "35㎡ 大床1.8米", "大床", "35", List.of(
                            new Plan(100011, "含双早", 980, "Prepay", "双早"),
                            new Plan(100012, "到店付", 1050, "SelfPay", "无早"))),
                    new Room("R2", "豪华双床房", "42㎡ 双床1.2米", "双床", "42", List.of(
                            new Plan(100021, "含双早", 1180, "Prepay", "双早"))),
                    new Room("R3", "行政套房", "80㎡ 大床2米", "大床", "80", List.of()))),
            new Hotel("H10002", BEIJING, "北京", "北京王府井商务酒店", 4, "王府井", "东城区", "故宫", "北京站", "王府井站",
                    "王府井大街88号", "010-65128888", 39.9139, 116.4107, List.of(
                    new Room("R1", "商务大床房", "28㎡ 大床1.8米", "大床", "28", List.of(
                            new Plan(200011, "不含早", 560, "Prepay", "无早"),
                            new Plan(200012, "含单早", 600, "SelfPay", "单早"))),
                    new Room("R2", "标准双床房", "30㎡ 双床1.2米", "双床", "30", List.of(
                            new Plan(200021, "不含早", 520, "Prepay", "无早"))))),
            new Hotel("H10003", BEIJING, "北京", "首都机场快捷酒店", 2, "首都机场", "顺义区", "国家会展中心", "首都机场", "3号航站楼站",
                    "机场南路6号", "010-64558866", 40.0799, 116.6031, List.of(
                    new Room("R1", "经济大床房", "18㎡ 大床1.5米", "大床", "18", List.of(
                            new Plan(300011, "不含早", 238, "SelfPay", "无早"))))),
            new Hotel("H20001", SHANGHAI, "上海", "上海外滩江景酒店", 5, "外滩", "黄浦区", "外滩", "上海站", "南京东路站",
                    "中山东一路20号", "021-63216888", 31.2400, 121.4900, List.of(
                    new Room("R1", "江景大床房", "40㎡ 大床1.8米", "大床", "40", List.of(
                            new Plan(400011, "含双早", 1380, "Prepay", "双早"))),
                    new Room("R2", "城景双床房", "38㎡ 双床1.2米", "双床", "38", List.of(
                            new Plan(400021, "不含早", 990, "Prepay", "无早"))))),
            new Hotel("H20002", SHANGHAI, "上海", "上海虹桥商旅酒店", 3, "虹桥", "长宁区", "国家会展中心", "虹桥火车站", "虹桥2号航站楼站",
                    "申虹路188号", "021-52606666", 31.1940, 121.3270, List.of(
                    new Room("R1", "标准大床房", "25㎡ 大床1.5米", "大床", "25", List.of(
                            new Plan(500011, "不含早", 399, "Prepay", "无早"),
                            new Plan(500012, "含单早", 429, "SelfPay", "单早"))))),
            new Hotel("H30001", HANGZHOU, "杭州", "杭州西湖湖滨酒店", 4, "湖滨", "上城区", "西湖", "杭州东站", "龙翔桥站",
                    "湖滨路9号", "0571-87916666", 30.2590, 120.1640, List.of(
                    new Room("R1", "湖景大床房", "32㎡ 大床1.8米", "大床", "32", List.of(
                            new Plan(600011, "含双早", 760, "Prepay", "双早"))))));

    static void register(StubServer s) {
        s.on("hotel/hotelFilter", HotelEndpoints::filter);
        s.on("hotel/searchHotel", HotelEndpoints::search);
        s.on("hotel/hotelDetail", HotelEndpoints::detail);
        s.on("hotel/hotelBook", HotelEndpoints::book);
    }

    static List<Hotel> inCity(String cityId) {
        List<Hotel> out = new ArrayList<>();
        for (Hotel h : HOTELS) if (h.cityId.equals(cityId)) out.add(h);
        return out;
    }

    static Hotel hotel(String id) throws ApiError {
        for (Hotel h : HOTELS) if (h.id.equals(id)) return h;
        throw ApiError.business("酒店不存在");
    }

    private static Object filter(Call c) throws ApiError {
        List<Hotel> hotels = inCity(String.valueOf(c.param("cityId")));
        return Endpoint.obj("shangQuan", distinct(hotels, Hotel::zone), "jingDian", distinct(hotels, Hotel::spot),
                "jiChangCheZhan", distinct(hotels, Hotel::station), "diTieZhan", distinct(hotels, Hotel::subway),
                "xingZhengQu", distinct(hotels, Hotel::district));
    }

    private static List<String> distinct(List<Hotel> hotels, Function<Hotel, String> field) {
        Set<String> out = new LinkedHashSet<>();
        for (Hotel h : hotels) out.add(field.apply(h));
        return new ArrayList<>(out);
    }

    /** Nights between the two dates (at least 1); the dates are epoch millis or yyyy-MM-dd. */
    static int nights(Call c) throws ApiError {
        long in = date(c.param("arrivalDate")), out = date(c.param("departureDate"));
        if (in <= 0 || out <= 0) throw ApiError.business("请选择入住和离店日期");
        if (out <= in) throw ApiError.business("离店日期须晚于入住日期");
        return (int) Math.max(1, Math.round((double) (out - in) / DAY));
    }

    static long date(String v) throws ApiError {
        if (v == null) return 0;
        if (v.matches("-?\\d+")) return Long.parseLong(v);
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(v).getTime();
        } catch (ParseException e) {
            throw ApiError.business("日期格式错误: " + v);
        }
    }

    /**
     * The city's hotels (by distance: those within the radius of the position) whose places or name hold every
     * comma-separated word of queryText, of the star rates asked (starRate "4" or "4,5"; blank for all) and whose
     * lowest nightly rate is within lowRate..highRate, sorted and paged.
     */
    private static Object search(Call c) throws ApiError {
        int nights = nights(c);
        JsonObject position = c.json().has("position") && c.json().get("position").isJsonObject()
                ? c.json().getAsJsonObject("position") : null;
        boolean byDistance = "DistanceAsc".equals(c.param("sort"));
        if (byDistance && position == null) throw ApiError.business("未能获取您的位置，无法按距离排序");
        List<Hotel> found = new ArrayList<>();
        Map<Hotel, Double> km = new HashMap<>();
        String stars = c.param("starRate");
        int low = c.intParam(0, "lowRate"), high = c.intParam(Integer.MAX_VALUE, "highRate");
        for (Hotel h : byDistance ? HOTELS : inCity(String.valueOf(c.param("cityId")))) {
            if (position != null) km.put(h, km(h, position));
            if (byDistance && km.get(h) * 1000 > position.get("Radius").getAsDouble()) continue;
            if (stars != null && !List.of(stars.split(",")).contains(String.valueOf(h.star))) continue;
            if (h.lowest() < low || h.lowest() > high) continue;
            if (matches(h, c.param("queryText"))) found.add(h);
        }
        Comparator<Hotel> order = switch (String.valueOf(c.param("sort"))) {
            case "RateAsc" -> Comparator.comparingInt(Hotel::lowest);
            case "RateDesc" -> Comparator.comparingInt(Hotel::lowest).reversed();
            case "StarRankDesc" -> Comparator.comparingInt(Hotel::star).reversed();
            case "DistanceAsc" -> Comparator.comparingDouble(km::get);
            default -> (a, b) -> 0;
        };
        found.sort(order);
        int page = Math.max(1, c.intParam(1, "pageIndex")), size = Math.max(1, c.intParam(10, "pageSize"));
        List<Object> hotels = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            Map<String, Object> h = view(found.get(i), nights, null);
            h.put("distance", km.getOrDefault(found.get(i), 0.0));
            hotels.add(h);
        }
        return Endpoint.obj("hotels", hotels, "count", found.size());
    }

    /** Kilometres from the position (Longitude, Latitude) to the hotel. */
    static double km(Hotel h, JsonObject position) {
        double lat1 = Math.toRadians(position.get("Latitude").getAsDouble()), lat2 = Math.toRadians(h.lat);
        double dLon = Math.toRadians(h.lon - position.get("Longitude").getAsDouble());
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    private static boolean matches(Hotel h, String queryText) {
        if (queryText == null) return true;
        for (String word : queryText.split(",")) {
            String w = word.trim();
            if (w.isEmpty() || h.name.contains(w)) continue;
            if (h.places().stream().noneMatch(p -> p.contains(w))) return false;
        }
        return true;
    }

    /**
     * hotelIds names one hotel; from an order, ratePlanId (not "0") keeps only that plan. Prices are for the nights
     * asked.
     */
    private static Object detail(Call c) throws ApiError {
        Hotel h = hotel(c.require("hotelIds", "请选择酒店"));
        String plan = c.param("ratePlanId");
        return Endpoint.obj("hotels", List.of(view(h, nights(c), "0".equals(plan) ? null : plan)));
    }

    /**
     * Books rooms of a rate plan: every room needs a named guest and the order needs a contact; the price is the
     * plan's for the nights times the rooms, plus the service fee. The order goes to the order store as a hotel
     * order, unpaid.
     */
    private static Object book(Call c) throws ApiError {
        Hotel h = hotel(c.require("hotelId", "请选择酒店"));
        String roomTypeId = c.param("roomTypeId"), planId = c.param("ratePlanId");
        Plan plan = null;
        for (Room r : h.rooms) for (Plan p : r.plans)
            if (r.id.equals(roomTypeId) && String.valueOf(p.id).equals(planId)) plan = p;
        if (plan == null) throw ApiError.business("该房型已售完，请重新选择");
        int nights = nights(c), rooms = c.intParam(0, "numberOfRooms");
        if (rooms < 1 || rooms > 5) throw ApiError.business("房间数须为1至5间");
        JsonArray orderRooms = c.json().has("orderRooms") ? c.json().getAsJsonArray("orderRooms") : new JsonArray();
        if (orderRooms.size() != rooms) throw ApiError.business("请为每间房填写入住人");
        for (JsonElement room : orderRooms) {
            boolean named = false;
            for (JsonElement guest : room.getAsJsonObject().getAsJsonArray("customers")) {
                JsonElement name = guest.getAsJsonObject().get("name");
                named |= name != null && !name.isJsonNull() && !name.getAsString().isBlank();
            }
            if (!named) throw ApiError.business("请填写入住人姓名");
        }
        JsonObject contact = c.json().has("contact") ? c.json().getAsJsonObject("contact") : new JsonObject();
        if (!contact.has("name") || !contact.has("mobile")) throw ApiError.business("请填写联系人");
        BigDecimal amount = BigDecimal.valueOf((long) plan.nightly * nights * rooms)
                .add(new BigDecimal(c.param("serviceFee") == null ? "0" : c.param("serviceFee")));
        Orders.Order o = c.state().addOrder(Orders.HOTEL, c.user(), c.member().customerId, amount, c.json());
        return Orders.bookResult(o);
    }

    /** The Hotel JSON of the app: detail, lowRate, rooms with their rate plans (totalRate for the whole stay). */
    static Map<String, Object> view(Hotel h, int nights, String onlyPlan) {
        List<Object> rooms = new ArrayList<>();
        for (Room r : h.rooms) {
            List<Object> plans = new ArrayList<>();
            for (Plan p : r.plans) {
                if (onlyPlan != null && !onlyPlan.equals(String.valueOf(p.id))) continue;
                plans.add(Endpoint.obj("ratePlanId", p.id, "ratePlanName", p.name, "roomTypeId", r.id,
                        "HotelCode", h.id, "currencyCode", "RMB", "averageRate", p.nightly, "averageBaseRate", p.nightly,
                        "totalRate", BigDecimal.valueOf((long) p.nightly * nights), "paymentType", p.paymentType,
                        "maxCheckinRooms", 5, "mealsDescList", List.of(p.meals), "instantConfirmation", true,
                        "status", true, "latestToliveTime", "23:59", "earliestToliveTime", "14:00"));
            }
            rooms.add(Endpoint.obj("roomId", r.id, "name", r.name, "description", r.description, "bedType", r.bedType,
                    "area", r.area, "capcity", "2", "windowType", "有窗", "broadnet", "免费WiFi", "ratePlans", plans));
        }
        Map<String, Object> detail = Endpoint.obj("hotelName", h.name, "address", h.address, "phone", h.phone,
                "city", h.cityId, "cityName", h.cityName, "businessZone", h.zone, "businessZoneName", h.zone,
                "district", h.district, "districtName", h.district, "starRate", h.star, "category", 0,
                "description", h.name + "位于" + h.district + h.zone + "，邻近" + h.spot + "。",
                "traffic", "邻近" + h.station + "、" + h.subway, "thumbNailUrl", "");
        return Endpoint.obj("hotelId", h.id, "lowRate", BigDecimal.valueOf(h.lowest()),
                "detail", detail, "rooms", rooms, "hotelFlags", new String[0], "images", List.of(),
                "prepayRules", List.of(Endpoint.obj("description", "入住前一天18:00前可免费取消，之后取消收取首晚房费。")));
    }
}
