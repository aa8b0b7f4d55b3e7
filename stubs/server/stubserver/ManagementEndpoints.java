// Stand-in for the app's back-end (for tests and the start command): the company administration paths of the older
// management screens (cost centres, invoice titles, delivery addresses, departments, the area tree), with their
// list/info/add/update/delete paths over one state per server.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ManagementEndpoints {
    /** The records of one kind, each the JSON object the app sent, with its id and company. */
    private static final class Table {
        final String notFound;
        final String[] required;
        final List<JsonObject> rows = new ArrayList<>();
        long nextId = 1;

        Table(String notFound, String... requiredAndMessages) {
            this.notFound = notFound;
            this.required = requiredAndMessages;
        }

        synchronized JsonObject seed(long customerId, Object... fieldsAndValues) {
            JsonObject o = new JsonObject();
            for (int i = 0; i < fieldsAndValues.length; i += 2) {
                Object v = fieldsAndValues[i + 1];
                if (v instanceof Number) o.addProperty((String) fieldsAndValues[i], (Number) v);
                else if (v instanceof Boolean) o.addProperty((String) fieldsAndValues[i], (Boolean) v);
                else o.addProperty((String) fieldsAndValues[i], (String) v);
            }
            o.addProperty("id", String.valueOf(nextId++));
            o.addProperty("customerId", customerId);
            rows.add(o);
            return o;
        }

        synchronized List<JsonObject> of(long customerId) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : rows) if (o.get("customerId").getAsLong() == customerId) out.add(o);
            return out;
        }

        synchronized JsonObject find(Call c, String id) throws ApiError {
            for (JsonObject o : of(c.member().customerId)) if (o.get("id").getAsString().equals(id)) return o;
            throw ApiError.business(notFound);
        }

        /** The sent fields over a record; the id and company stay the server's. */
        void fill(Call c, JsonObject o) throws ApiError {
            JsonObject sent = c.json();
            for (int i = 0; i < required.length; i += 2) {
                JsonElement v = sent.get(required[i]);
                if (v == null || v.isJsonNull() || v.getAsString().trim().isEmpty()) throw ApiError.business(required[i + 1]);
            }
            for (Map.Entry<String, JsonElement> e : sent.entrySet()) {
                if (!e.getKey().equals("id") && !e.getKey().equals("customerId")) o.add(e.getKey(), e.getValue());
            }
        }

        void register(StubServer s, String list, String info, String add, String update, String delete) {
            s.on(list, c -> c.page(of(c.member().customerId)));
            s.on(info, c -> find(c, c.pathParam("id")));
            s.on(add, c -> {
                JsonObject o = new JsonObject();
                fill(c, o);
                synchronized (this) {
                    o.addProperty("id", String.valueOf(nextId++));
                    o.addProperty("customerId", c.member().customerId);
                    o.addProperty("creator", c.user().id);
                    rows.add(o);
                }
                return null;
            });
            s.on(update, c -> {
                JsonObject o = find(c, c.param("id"));
                synchronized (this) {
                    fill(c, o);
                }
                return null;
            });
            s.on(delete, c -> {
                JsonObject o = find(c, c.pathParam("id"));
                synchronized (this) {
                    rows.remove(o);
                }
                return null;
            });
        }
    }

    /** Districts under the cities of ServerState.AREAS: {code, name, city code}. */
    static final String[][] DISTRICTS = {
            {"110105", "朝阳区", "110100"}, {"110108", "海淀区", "110100"}, {"310115", "浦东新区", "310100"},
            {"440106", "天河区", "440100"}, {"440305", "南山区", "440300"}, {"330106", "西湖区", "330100"},
            {"330203", "海曙区", "330200"}, {"510107", "武侯区", "510100"},
    };

    private ManagementEndpoints() {}

    private static ServerState.Dept dept(Call c, String id) throws ApiError {
        ServerState.Dept d = id == null || !id.matches("\\d+") ? null : c.state().dept(Long.parseLong(id));
        if (d == null || d.customerId != c.member().customerId) throw ApiError.business("部门不存在");
        return d;
    }

    private static void requireAdmin(Call c) throws ApiError {
        if (c.member().roleType != ServerState.ADMIN) throw ApiError.business("无权操作");
    }

    /** A new department (d null) or the edited one: name and manager, a user of the company. */
    private static Object saveDept(Call c, ServerState.Dept d) throws ApiError {
        requireAdmin(c);
        ServerState st = c.state();
        long customerId = c.member().customerId;
        String name = c.param("name");
        if (name == null || name.trim().isEmpty()) throw ApiError.business("请输入部门名称");
        String manager = c.param("managerUid");
        long managerUid = 0;
        if (manager != null && !manager.isEmpty()) {
            if (!manager.matches("\\d+") || st.membership(Long.parseLong(manager), customerId) == null) {
                throw ApiError.business("负责人不存在");
            }
            managerUid = Long.parseLong(manager);
        }
        synchronized (st) {
            for (ServerState.Dept other : st.depts.values()) {
                if (other != d && other.customerId == customerId && other.name.equals(name.trim())) {
                    throw ApiError.business("部门名称已存在");
                }
            }
            if (d == null) d = st.addDept(customerId, name.trim());
            d.name = name.trim();
            d.managerUid = managerUid;
        }
        return null;
    }

    private static Object deleteDept(Call c) throws ApiError {
        requireAdmin(c);
        ServerState st = c.state();
        ServerState.Dept d = dept(c, c.pathParam("id"));
        synchronized (st) {
            for (ServerState.Member m : st.members(d.customerId)) {
                if (m.deptId == d.id) throw ApiError.business("部门下还有员工，不能删除");
            }
            st.depts.remove(d.id);
        }
        return null;
    }

    /** The province, city and district tree as StandardAddress: {code, name, childs}. */
    private static List<Object> areaTree(String parent) {
        List<Object> out = new ArrayList<>();
        List<String[]> all = new ArrayList<>(java.util.Arrays.asList(ServerState.AREAS));
        all.addAll(java.util.Arrays.asList(DISTRICTS));
        for (String[] a : all) {
            if (!a[2].equals(parent)) continue;
            List<Object> childs = areaTree(a[0]);
            out.add(Endpoint.obj("code", Integer.parseInt(a[0]), "name", a[1], "childs", childs.isEmpty() ? null : childs));
        }
        return out;
    }

    static void register(StubServer s) {
        Table costs = new Table("成本中心不存在", "name", "请输入成本中心名称");
        costs.seed(ServerState.COMPANY_ID, "name", "研发中心", "remarks", "", "isDefault", false);
        costs.register(s, "customerCostcenterConfig/listCustomerCost", "customerCostcenterConfig/info/{id}",
                "customerCostcenterConfig/add", "customerCostcenterConfig/update", "customerCostcenterConfig/delete/{id}");
        // The list screen searches by the keyword it sends as a JSON string body.
        s.on("customerCostcenterConfig/listCustomerCost", c -> {
            String key = c.bodyString() == null ? "" : c.bodyString().trim();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : costs.of(c.member().customerId)) if (o.get("name").getAsString().contains(key)) out.add(o);
            return c.page(out);
        });

        Table invoices = new Table("发票不存在", "head", "请输入发票抬头");
        invoices.seed(ServerState.COMPANY_ID, "head", ServerState.COMPANY_NAME, "type", 0, "taxNumber", "91110000600001234X",
                "bankName", "工商银行北京分行", "bankAccount", "0200001234567890", "companyAdd", "北京市朝阳区建国路1号",
                "companyTel", "010-65000000", "vatInvoice", true, "isDefault", "Y");
        invoices.register(s, "invoice/listInvoice", "invoice/info/{id}", "invoice/add", "invoice/update", "invoice/delete/{id}");

        s.on("sysArea/listAllProAndSubArea", c -> areaTree("0"));
        s.on("dept/create", c -> saveDept(c, null));
        s.on("dept/update", c -> saveDept(c, dept(c, c.param("id"))));
        s.on("dept/delete/{id}", ManagementEndpoints::deleteDept);

        Table deliveries = new Table("地址不存在", "name", "请输入收件人", "mobile", "请输入手机号", "detailAdd", "请输入详细地址");
        deliveries.seed(ServerState.COMPANY_ID, "name", ServerState.ADMIN_NAME, "mobile", ServerState.ADMIN_MOBILE,
                "email", "admin@demo.example", "proId", 110000, "cityId", 110100, "areaId", 110105, "detailAdd", "建国路1号",
                "deliverType", "快递", "deliverCycle", "每月", "isDefault", "Y");
        deliveries.register(s, "deliveryAddr/list", "deliveryAddr/info/{id}", "deliveryAddr/add", "deliveryAddr/update",
                "deliveryAddr/delete/{id}");
    }
}
