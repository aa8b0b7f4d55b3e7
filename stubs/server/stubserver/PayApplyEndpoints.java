// Stand-in for the app's back-end (for tests and the start command): payment applications of bookings that
// need the company's approval, and the administrator's audit of them (server-api.md section 9, payApply/*).
package stubserver;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class PayApplyEndpoints {
    private PayApplyEndpoints() {}

    /** type 1 flight, 4 hotel, 10 train; auditStatus 1 pending, 2 agreed, 3 rejected, 4 expired. */
    static final class PayApply {
        long id, customerId;
        int type, auditStatus = 1;
        String transcationNo, detail, travelers, remark, reason = "", createTime, processTime = "";
        BigDecimal amount;
    }

    /** Applications per server, oldest first. */
    private static final Map<ServerState, List<PayApply>> BOOKS = Collections.synchronizedMap(new WeakHashMap<>());

    static void register(StubServer s) {
        List<PayApply> list = new ArrayList<>();
        BOOKS.put(s.state(), list);
        ServerState st = s.state();
        list.add(apply(st, 1, "航班：PEK-SHA MU5101&日期：2024-05-01", ServerState.EMPLOYEE_NAME, "1280",
                "拜访上海客户", "2024-04-25 09:30:00"));
        list.add(apply(st, 4, "酒店：锦江之星 入住：2024-05-01&时长：1间2晚 房型：标准间", ServerState.EMPLOYEE2_NAME,
                "560", "上海出差住宿", "2024-04-25 10:05:00"));
        list.add(apply(st, 10, "日期：2024-05-03&车次：G101 座位：二等座&x&北京 至 上海", ServerState.EMPLOYEE2_NAME,
                "553", "参加展会", "2024-04-26 14:20:00"));
        PayApply done = apply(st, 1, "航班：SHA-CAN MU5301&日期：2024-04-20", ServerState.EMPLOYEE_NAME, "980",
                "广州项目验收", "2024-04-15 16:00:00");
        done.auditStatus = 2;
        done.processTime = "2024-04-15 17:10:00";
        list.add(done);

        s.on("payApply/list", PayApplyEndpoints::list);
        s.on("payApply/audit", PayApplyEndpoints::audit);
    }

    private static PayApply apply(ServerState st, int type, String detail, String travelers, String amount,
                                  String remark, String createTime) {
        PayApply a = new PayApply();
        a.id = st.nextId();
        a.customerId = ServerState.COMPANY_ID;
        a.type = type;
        a.transcationNo = "T" + a.id;
        a.detail = detail;
        a.travelers = travelers;
        a.amount = new BigDecimal(amount);
        a.remark = remark;
        a.createTime = createTime;
        return a;
    }

    /** The active company of the caller, who must be its administrator. */
    private static long audited(Call c) throws ApiError {
        ServerState.Member m = c.member();
        if (m.roleType != ServerState.ADMIN) throw ApiError.business("只有企业管理员可以审核");
        return m.customerId;
    }

    private static Object list(Call c) throws ApiError {
        long customerId = audited(c);
        String traveler = c.param("traveler");
        int type = c.intParam(0, "orderType"), status = c.intParam(0, "status");
        List<PayApply> all = BOOKS.get(c.state());
        List<Object> out = new ArrayList<>();
        for (int k = all.size() - 1; k >= 0; k--) {
            PayApply a = all.get(k);
            if (a.customerId != customerId) continue;
            if (traveler != null && !a.travelers.contains(traveler)) continue;
            if (type != 0 && a.type != type) continue;
            if (status != 0 && a.auditStatus != status) continue;
            out.add(Endpoint.obj("id", String.valueOf(a.id), "transcationNo", a.transcationNo,
                    "customerNo", String.valueOf(a.customerId), "type", a.type, "detail", a.detail,
                    "amount", a.amount, "travelers", a.travelers, "remark", a.remark, "reason", a.reason,
                    "createTime", a.createTime, "processTime", a.processTime, "auditStatus", a.auditStatus,
                    "payWay", 1, "payType", 1));
        }
        return c.page(out);
    }

    private static Object audit(Call c) throws ApiError {
        long customerId = audited(c);
        String no = c.require("transcationNo", "申请单号为空");
        int operate = c.intParam(0, "operate");
        String reason = c.param("reason");
        if (operate != 1 && operate != 2) throw ApiError.business("审核操作无效");
        if (operate == 2 && reason == null) throw ApiError.business("请填写驳回原因");
        for (PayApply a : BOOKS.get(c.state())) {
            if (!a.transcationNo.equals(no) || a.customerId != customerId) continue;
            if (a.auditStatus != 1) throw ApiError.business("该申请已处理");
            a.auditStatus = operate == 1 ? 2 : 3;
            a.reason = reason == null ? "" : reason;
            a.processTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            return null;
        }
        throw ApiError.business("申请不存在");
    }
}
