// Stand-in for the app's back-end (for tests and the start command): the company's administration lists, kept per
// company: invoice titles, delivery addresses, cost centres and frequent passengers, with the area tree
// (server-api.md sections 10-13).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class AdminEndpoints {
    /** Districts under the cities of ServerState.AREAS: {code, name, city code}. */
    static final String[][] DISTRICTS = {
            {"110101", "东城区", "110100"}, {"110105", "朝阳区", "110100"}, {"310101", "黄浦区", "310100"},
            {"310115", "浦东新区", "310100"}, {"440103", "荔湾区", "440100"}, {"440106", "天河区", "440100"},
            {"440304", "福田区", "440300"}, {"440305", "南山区", "440300"}, {"330106", "西湖区", "330100"},
            {"330203", "海曙区", "330200"}, {"510104", "锦江区", "510100"}, {"510107", "武侯区", "510100"},
    };

    /** One kind of record (invoice, delivery address ...) per company, in the order they were added. */
    private static final class Book {
        final String what;
        /** Whether isDefault is the string "Y"/"N" (invoices, addresses) or a boolean (cost centres). */
        final boolean flagIsText;
        final String[] required;
        final Map<Long, List<JsonObject>> byCompany = new HashMap<>();

        Book(String what, boolean flagIsText, String... required) {
            this.what = what;
            this.flagIsText = flagIsText;
            this.required = required;
        }

        synchronized List<JsonObject> of(long company) {
            return byCompany.computeIfAbsent(company, k -> new ArrayList<>());
        }

        boolean isDefault(JsonObject o) {
            JsonElement e = o.get("isDefault");
            if (e == null || e.isJsonNull()) return false;
            return flagIsText ? "Y".equals(e.getAsString()) : e.getAsBoolean();
        }

        void clearDefault(JsonObject o) {
            o.add("isDefault", flagIsText ? new JsonPrimitive("N") : new JsonPrimitive(false));
        }

        void check(JsonObject o) throws ApiError {
            for (String f : required) {
                JsonElement e = o.get(f);
                if (e == null || e.isJsonNull() || e.getAsString().trim().isEmpty()) throw ApiError.business("缺少" + f);
            }
        }

        /** A default record makes the others of the company non-default. */
        synchronized void keepOneDefault(long company, JsonObject kept) {
            if (!isDefault(kept)) return;
            for (JsonObject o : of(company)) if (o != kept) clearDefault(o);
        }

        synchronized Object add(Call c, JsonObject o, long company) throws ApiError {
            check(o);
            o.addProperty("id", String.valueOf(c.state().nextId()));
            o.addProperty("customerId", String.valueOf(company));
            if (o.get("isDefault") == null || o.get("isDefault").isJsonNull()) clearDefault(o);
            of(company).add(o);
            keepOneDefault(company, o);
            return null;
        }

        synchronized Object update(JsonObject o, long company) throws ApiError {
            check(o);
            String id = o.has("id") && !o.get("id").isJsonNull() ? o.get("id").getAsString() : "";
            List<JsonObject> list = of(company);
            for (int i = 0; i < list.size(); i++) {
                if (id.equals(list.get(i).get("id").getAsString())) {
                    o.addProperty("customerId", String.valueOf(company));
                    list.set(i, o);
                    keepOneDefault(company, o);
                    return null;
                }
            }
            throw ApiError.business(what + "不存在");
        }

        synchronized Object delete(String id, long company) throws ApiError {
            if (!of(company).removeIf(o -> o.get("id").getAsString().equals(id))) throw ApiError.business(what + "不存在");
            return null;
        }

        /** The company's records, the default first, filtered by a keyword on the given fields. */
        synchronized List<JsonObject> list(long company, String keyword, String... fields) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : of(company)) {
                if (keyword != null && !keyword.isEmpty()) {
                    boolean hit = false;
                    for (String f : fields) {
                        JsonElement e = o.get(f);
                        hit |= e != null && !e.isJsonNull() && e.getAsString().contains(keyword);
                    }
                    if (!hit) continue;
                }
                if (isDefault(o)) out.add(0, o); else out.add(o);
            }
            return out;
        }
    }

    private final Book invoices = new Book("发票抬头", true, "head");
    private final Book deliveries = new Book("配送地址", true, "name", "mobile", "detailAdd");
    private final Book costs = new Book("成本中心", false, "name");
    private final Book passengers = new Book("常用旅客", true, "name", "cardNo", "mobile");

    static void register(StubServer s) {
        AdminEndpoints a = new AdminEndpoints();
        a.routes(s, a.invoices, "invoice/listInvoice", "invoice/add", "invoice/update", "invoice/delete/{id}");
        a.routes(s, a.deliveries, "deliveryAddr/list", "deliveryAddr/add", "deliveryAddr/update", "deliveryAddr/delete/{id}");
        a.routes(s, a.costs, "customerCostcenterConfig/listCustomerCost", "customerCostcenterConfig/add",
                "customerCostcenterConfig/update", "customerCostcenterConfig/delete/{id}");
        a.routes(s, a.passengers, "userPassenger/list", "userPassenger/save", "userPassenger/update", "userPassenger/delete");
        s.on("sysArea/listAllProAndSubArea", c -> areas());
    }

    private void routes(StubServer s, Book b, String list, String add, String update, String delete) {
        s.on(list, c -> list(c, b));
        s.on(add, c -> b.add(c, c.json(), company(c)));
        s.on(update, c -> b.update(c.json(), company(c)));
        s.on(delete, c -> b.delete(c.pathParam("id") != null ? c.pathParam("id") : c.param("passengerNo"), company(c)));
    }

    private static long company(Call c) throws ApiError {
        return c.member().customerId;
    }

    private Object list(Call c, Book b) throws ApiError {
        long company = company(c);
        if (b == costs) return c.page(b.list(company, c.bodyString(), "name", "remarks"));
        if (b == passengers) {
            JsonObject q = c.json();
            String key = q.has("keyWord") && !q.get("keyWord").isJsonNull() ? q.get("keyWord").getAsString() : null;
            List<JsonObject> all = b.list(company, key, "name", "mobile", "cardNo");
            String no = q.has("customerNo") && !q.get("customerNo").isJsonNull() ? q.get("customerNo").getAsString() : null;
            List<JsonObject> kept = new ArrayList<>();
            for (JsonObject o : all) {
                JsonElement owner = o.get("customerNo");
                if (no == null || (owner != null && !owner.isJsonNull() && no.equals(owner.getAsString()))) kept.add(o);
            }
            return c.page(kept);
        }
        return c.page(b.list(company, null));
    }

    /** Province → city → district, as {code, name, childs}. */
    static List<Object> areas() {
        List<Object> provinces = new ArrayList<>();
        for (String[] p : ServerState.AREAS) {
            if (!"0".equals(p[2])) continue;
            List<Object> cities = new ArrayList<>();
            for (String[] ct : ServerState.AREAS) {
                if (!p[0].equals(ct[2])) continue;
                List<Object> districts = new ArrayList<>();
                for (String[] d : DISTRICTS) if (ct[0].equals(d[2])) districts.add(Endpoint.obj("code", Integer.parseInt(d[0]), "name", d[1]));
                cities.add(Endpoint.obj("code", Integer.parseInt(ct[0]), "name", ct[1], "childs", districts));
            }
            provinces.add(Endpoint.obj("code", Integer.parseInt(p[0]), "name", p[1], "childs", cities));
        }
        return provinces;
    }
}
