// Stand-in for the app's back-end (for tests and the start command): pay ways, account check, paying an order
// and the company pay certificate (server-api.md section 8). No money moves: a payment answers unpaid unless a
// test has called Orders.settlePayments(true).
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

final class PayEndpoints {
    private PayEndpoints() {}

    static final String NOT_SETTLED = "支付未完成，请稍后在订单中查看";

    static void register(StubServer s) {
        s.on("pay/getOrderPayWay", PayEndpoints::orderPayWay);
        s.on("pay/getPayWay", PayEndpoints::payWays);
        s.on("pay/checkAccount", PayEndpoints::checkAccount);
        s.on("pay/confirmPay", PayEndpoints::confirmPay);
        s.on("pay/createEOCertificate", PayEndpoints::certificate);
    }

    /** The session user's order with that transaction number. */
    static Orders.Order order(Call c, String no) throws ApiError {
        Orders.Order o = c.state().orders().byTransationNo(no);
        if (o == null || o.userId != c.user().id) throw ApiError.business("订单不存在");
        return o;
    }

    private static Object orderPayWay(Call c) throws ApiError {
        Orders.Order o = order(c, c.param("transcationOrderNo"));
        if (!o.companyPay) return Endpoint.obj("accountInfoDto", null);
        Orders.Account a = c.state().orders().account(1, o.customerId, o.userId);
        return Endpoint.obj("accountInfoDto", Endpoint.obj("accountId", String.valueOf(a.id)));
    }

    private static Object payWays(Call c) throws ApiError {
        int payType = c.intParam(2, "orderType", "payType");
        ServerState.Member m = c.member();
        Orders orders = c.state().orders();
        List<Object> items = new ArrayList<>();
        int sort = 0;
        for (Object[] way : orders.payWays(m.customerId, payType)) {
            int code = (Integer) way[0];
            String category = code == Orders.WAY_ONLINE ? "online" : "balance";
            items.add(Endpoint.obj("payWayCode", code, "categoryCode", category,
                    "categoryName", code == Orders.WAY_ONLINE ? "在线支付" : "账户支付", "name", way[1],
                    "imageDataUrl", "", "sort", sort++));
        }
        Orders.Account a = orders.account(payType == 1 ? 1 : 2, m.customerId, m.userId);
        Object account = Endpoint.obj("id", a.id, "name", a.name, "accountNo", a.accountNo,
                "customerNo", String.valueOf(m.customerId), "owner", 1010, "type", a.type);
        return Endpoint.obj("payMap", List.of(Endpoint.obj("payType", String.valueOf(payType),
                "payWayResponseObjList", items)), "accountList", List.of(account));
    }

    /** Whether the account of the user (the app sends the user id as customerId) covers the amount. */
    private static Object checkAccount(Call c) throws ApiError {
        BigDecimal amount = amount(c);
        long userId = c.longParam(c.user().id, "customerId");
        return c.state().orders().account(2, c.member().customerId, userId).balance.compareTo(amount) >= 0;
    }

    private static BigDecimal amount(Call c) throws ApiError {
        try {
            return new BigDecimal(c.require("amount", "缺少支付金额"));
        } catch (NumberFormatException e) {
            throw ApiError.business("支付金额格式错误");
        }
    }

    private static Object confirmPay(Call c) throws ApiError {
        Orders orders = c.state().orders();
        Orders.Order o = order(c, c.param("orderId", "recordNo"));
        if (o.paid) return result(0, "订单已支付", null);
        int way = c.intParam(0, "payWayCode");
        if (way == Orders.WAY_ONLINE) {
            if (orders.settles()) orders.markPaid(o, null, way);
            String charge = "{\"id\":\"ch_" + o.transationOrderNo + "\",\"channel\":\"wx\",\"amount\":"
                    + o.amount.movePointRight(2).intValue() + ",\"order_no\":\"" + o.transationOrderNo + "\"}";
            return result(1, "请在微信中完成支付", charge);
        }
        if (way != Orders.WAY_PERSONAL_BALANCE && way != Orders.WAY_COMPANY_ACCOUNT) {
            return result(0, "不支持的支付方式", null);
        }
        String password = c.param("payPassword");
        if (password == null) return result(0, "请输入支付密码", null);
        if (!ServerState.PASSWORD.equals(password)) return result(0, "支付密码错误", null);
        Orders.Account account = orders.account(way == Orders.WAY_COMPANY_ACCOUNT ? 1 : 2, o.customerId, o.userId);
        if (account.balance.compareTo(o.amount) < 0) return result(0, "账户余额不足", null);
        if (!orders.settles()) return result(0, NOT_SETTLED, null);
        orders.markPaid(o, account, way);
        return result(1, "支付成功", null);
    }

    private static Object result(int code, String message, String data) {
        return Endpoint.obj("code", code, "message", message, "data", data, "extField", null);
    }

    /** Company payment of a booked order: the company account pays it later, after approval. */
    private static Object certificate(Call c) throws ApiError {
        Orders.Order o = order(c, c.require("transOrder", "缺少订单号"));
        amount(c);
        o.companyPay = true;
        return null;
    }
}
