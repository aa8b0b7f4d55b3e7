// Stand-in for the app's back-end (for tests and the start command): all server data, in memory, with the seed.
package stubserver;

import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class ServerState {
    public static final int ADMIN = 0, EMPLOYEE = 1, CUSTOMER = 2;

    public static final long PERSONAL_CUSTOMER_ID = 10000;
    public static final String PERSONAL_CUSTOMER_NAME = "个人用户";
    public static final long COMPANY_ID = 20001;
    public static final String COMPANY_NAME = "Demo Travel Co.";
    public static final long SECOND_COMPANY_ID = 20002;
    public static final String SECOND_COMPANY_NAME = "Second Demo Ltd.";

    public static final String PASSWORD = "123456";
    /** Admin of COMPANY_ID. */
    public static final String ADMIN_MOBILE = "13800000001", ADMIN_NAME = "张伟";
    /** Employees of COMPANY_ID. */
    public static final String EMPLOYEE_MOBILE = "13800000002", EMPLOYEE_NAME = "李娜";
    public static final String EMPLOYEE2_MOBILE = "13800000003", EMPLOYEE2_NAME = "王强";
    /** Employee of COMPANY_ID and admin of SECOND_COMPANY_ID: login shows the company chooser. */
    public static final String MULTI_MOBILE = "13800000004", MULTI_NAME = "赵丽";
    /** Personal user (customer PERSONAL_CUSTOMER_ID only). */
    public static final String PERSONAL_MOBILE = "13800000005", PERSONAL_NAME = "刘洋";

    /** Province and city table of registryCenter/getCity: {areaId, areaName, areaParentId}. */
    public static final String[][] AREAS = {
            {"110000", "北京市", "0"}, {"310000", "上海市", "0"}, {"440000", "广东省", "0"}, {"330000", "浙江省", "0"},
            {"510000", "四川省", "0"},
            {"110100", "北京市", "110000"}, {"310100", "上海市", "310000"}, {"440100", "广州市", "440000"},
            {"440300", "深圳市", "440000"}, {"330100", "杭州市", "330000"}, {"330200", "宁波市", "330000"},
            {"510100", "成都市", "510000"},
    };

    public static final class User {
        public long id;
        public String mobile, password, name, email = "", gender = "M", birthday = "", cardType = "NI", cardNo = "";
        public String lastLoginCustomerId = "";
    }

    public static final class Company {
        public long id, adminId;
        public String name, shortName, typeNo;
    }

    public static final class Dept {
        public long id, customerId, managerUid;
        public String name;
    }

    public static final class Member {
        public long userId, customerId, deptId;
        public int roleType;
    }

    public static final class Session {
        public final String token;
        public final long userId;
        /** Selected by saveUserInfo2Redis; 0 until then. */
        public long customerId;

        Session(String token, long userId) {
            this.token = token;
            this.userId = userId;
        }
    }

    public static final class Upload {
        public String key;
        public final String fileName;
        public final byte[] bytes;

        public Upload(String key, String fileName, byte[] bytes) {
            this.key = key;
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    /** An enterprise registration ("enterprise") or an admin change ("admin"), waiting for review. */
    public static final class Application {
        public long id, userId;
        public String kind, status = "pending";
        public Map<String, String> fields;
    }

    private final SecureRandom random = new SecureRandom();
    private long nextId = 1001;
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<Long, Company> companies = new LinkedHashMap<>();
    final Map<Long, Dept> depts = new LinkedHashMap<>();
    final List<Member> members = new ArrayList<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    final List<Application> applications = new ArrayList<>();
    private final Orders orders = new Orders(this);

    ServerState() {
        addCompany(PERSONAL_CUSTOMER_ID, PERSONAL_CUSTOMER_NAME, "2");
        Company demo = addCompany(COMPANY_ID, COMPANY_NAME, "1");
        Company second = addCompany(SECOND_COMPANY_ID, SECOND_COMPANY_NAME, "1");
        Dept demoDept = addDept(demo.id, "行政部");
        Dept secondDept = addDept(second.id, "总经办");

        User admin = addUser(ADMIN_MOBILE, ADMIN_NAME, PASSWORD);
        setPerson(admin, "M", "1985-03-12", "110105198503120012");
        User e1 = addUser(EMPLOYEE_MOBILE, EMPLOYEE_NAME, PASSWORD);
        setPerson(e1, "F", "1990-07-08", "110105199007080028");
        User e2 = addUser(EMPLOYEE2_MOBILE, EMPLOYEE2_NAME, PASSWORD);
        setPerson(e2, "M", "1992-02-15", "310104199202150037");
        User multi = addUser(MULTI_MOBILE, MULTI_NAME, PASSWORD);
        setPerson(multi, "F", "1988-09-30", "440305198809300048");
        User personal = addUser(PERSONAL_MOBILE, PERSONAL_NAME, PASSWORD);
        setPerson(personal, "M", "1995-01-01", "330106199501010057");

        join(admin, demo.id, ADMIN, demoDept.id);
        join(e1, demo.id, EMPLOYEE, demoDept.id);
        join(e2, demo.id, EMPLOYEE, demoDept.id);
        join(multi, demo.id, EMPLOYEE, demoDept.id);
        join(multi, second.id, ADMIN, secondDept.id);
        join(personal, PERSONAL_CUSTOMER_ID, CUSTOMER, 0);
    }

    private static void setPerson(User u, String gender, String birthday, String cardNo) {
        u.gender = gender;
        u.birthday = birthday;
        u.cardNo = cardNo;
        u.email = "user" + u.id + "@example.com";
    }

    public synchronized long nextId() { return nextId++; }

    public synchronized Company addCompany(long id, String name, String typeNo) {
        Company c = new Company();
        c.id = id;
        c.name = name;
        c.shortName = name;
        c.typeNo = typeNo;
        companies.put(id, c);
        return c;
    }

    public synchronized Dept addDept(long customerId, String name) {
        Dept d = new Dept();
        d.id = nextId();
        d.customerId = customerId;
        d.name = name;
        depts.put(d.id, d);
        return d;
    }

    public synchronized User addUser(String mobile, String name, String password) {
        User u = new User();
        u.id = nextId();
        u.mobile = mobile;
        u.name = name;
        u.password = password;
        users.put(u.id, u);
        return u;
    }

    /** Adds the user to the customer; an admin role makes them the company's admin. */
    public synchronized Member join(User u, long customerId, int roleType, long deptId) {
        Member m = new Member();
        m.userId = u.id;
        m.customerId = customerId;
        m.roleType = roleType;
        m.deptId = deptId;
        members.add(m);
        if (roleType == ADMIN) company(customerId).adminId = u.id;
        return m;
    }

    /** Removes the membership; a user left with none becomes a personal user. */
    public synchronized void leave(User u, long customerId) {
        members.removeIf(m -> m.userId == u.id && m.customerId == customerId);
        if (memberships(u.id).isEmpty()) join(u, PERSONAL_CUSTOMER_ID, CUSTOMER, 0);
        for (Session s : sessions.values()) if (s.userId == u.id && s.customerId == customerId) s.customerId = 0;
    }

    public synchronized User user(long id) { return users.get(id); }

    public synchronized User userByMobile(String mobile) {
        for (User u : users.values()) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    public synchronized List<User> users() { return new ArrayList<>(users.values()); }

    public synchronized Company company(long id) { return companies.get(id); }

    public synchronized Dept dept(long id) { return depts.get(id); }

    public synchronized List<Member> memberships(long userId) {
        List<Member> out = new ArrayList<>();
        for (Member m : members) if (m.userId == userId) out.add(m);
        return out;
    }

    public synchronized List<Member> members(long customerId) {
        List<Member> out = new ArrayList<>();
        for (Member m : members) if (m.customerId == customerId) out.add(m);
        return out;
    }

    public synchronized Member membership(long userId, long customerId) {
        for (Member m : members) if (m.userId == userId && m.customerId == customerId) return m;
        return null;
    }

    /** The membership of the last company the user chose, else the first. */
    public synchronized Member defaultMember(User u) {
        List<Member> all = memberships(u.id);
        for (Member m : all) if (String.valueOf(m.customerId).equals(u.lastLoginCustomerId)) return m;
        return all.get(0);
    }

    /** The membership of the session's selected company, else the user's default one. */
    public synchronized Member activeMember(Session s) {
        Member m = s.customerId == 0 ? null : membership(s.userId, s.customerId);
        return m != null ? m : defaultMember(user(s.userId));
    }

    public synchronized Session newSession(User u) {
        Session s = new Session(UUID.randomUUID().toString().replace("-", ""), u.id);
        sessions.put(s.token, s);
        return s;
    }

    public synchronized Session session(String token) { return sessions.get(token); }

    /** Issues a fresh 6-digit code for the mobile; it replaces the earlier one. Nothing is sent. */
    public synchronized String issueSmsCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(mobile, code);
        return code;
    }

    public synchronized String lastSmsCode(String mobile) { return smsCodes.get(mobile); }

    public synchronized boolean checkSmsCode(String mobile, String code) {
        return mobile != null && code != null && code.equals(smsCodes.get(mobile));
    }

    public synchronized Upload storeUpload(Upload up) {
        up.key = UUID.randomUUID().toString().replace("-", "");
        uploads.put(up.key, up);
        return up;
    }

    public synchronized Upload upload(String key) { return key == null ? null : uploads.get(key); }

    public synchronized Application addApplication(String kind, long userId, Map<String, String> fields) {
        Application a = new Application();
        a.id = nextId();
        a.kind = kind;
        a.userId = userId;
        a.fields = new LinkedHashMap<>(fields);
        applications.add(a);
        return a;
    }

    public synchronized List<Application> applications() { return new ArrayList<>(applications); }

    /** The flight, train and hotel orders, and the pay accounts. */
    public Orders orders() { return orders; }

    /** A new order booked by the user in the customer; see Orders.add. */
    public Orders.Order addOrder(int goodsType, User user, long customerId, BigDecimal amount, JsonObject booking) {
        return orders.add(goodsType, user, customerId, amount, booking);
    }
}
