/*
 * Wraps one flight search result: a No holding the Flight, its cabins and lowest sale price, plus
 * accessors that read through it. The static rule() fetches refund rules for all airlines from the
 * server and shows, in a dialog, the rule matching a given airline and cabin code. The isAll
 * checks classify the whole cabin list using Cabin's code tests.
 */
package nortavel.zhihuiyou.com.zhytmc.model.response;

import android.content.Context;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.BaseActivity;
import nortavel.zhihuiyou.com.zhytmc.app.HttpClient;
import nortavel.zhihuiyou.com.zhytmc.app.ResultCallback;
import nortavel.zhihuiyou.com.zhytmc.http.HttpRequests;
import nortavel.zhihuiyou.com.zhytmc.http.Response;
import nortavel.zhihuiyou.com.zhytmc.repository.RequestFactory;
import nortavel.zhihuiyou.com.zhytmc.widget.ToastUtil;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.DialogHelper;
import unnamed.PriceFormatter;

public class FlightNo {
    public No flightNo;
    public String depart;
    public String arrive;
    public Cabin cabin;
    public String logo;
    public String no;
    public String inc;

    public static void rule(Context ctx, String airline, Cabin cabin) {
        // The HTTP client is obtained from the activity, so any other context only gets the
        // query-error toast.
        if (!(ctx instanceof BaseActivity)) {
            ToastUtil.show(ctx, R.string.query_error);
            return;
        }
        HttpClient client = ((BaseActivity) ctx).getHttpClient();

        HttpRequests.RequestBuilder builder = RequestFactory.newBuilder();
        builder.path("flight/queryRccByAirline");

        client.request(builder.build(), new ResultCallback<Response<Map<String, List<FlightRefundRule>>>>() {
            @Override
            public void onSuccess(Response<Map<String, List<FlightRefundRule>>> response) {
                Map<String, List<FlightRefundRule>> result = response.result;
                Set<String> keys = result.keySet();
                for (String key : keys) {
                    // Only the list keyed by the given airline code is searched, and the first
                    // rule whose cabins contain the cabin code wins.
                    if (key.equals(airline)) {
                        List<FlightRefundRule> rules = result.get(key);
                        for (FlightRefundRule rule : rules) {
                            if (rule.cabins.contains(cabin.cabin)) {
                                // 找到退票规则,并弹窗显示之
                                DialogHelper.show(ctx, R.string.refund_detail, rule.getTicketDescriptions());
                                return;
                            }
                        }
                    }
                }
                // Reached when the airline is absent or no rule covers the cabin.
                ToastUtil.show(ctx, R.string.query_error);
                // 未找到退票规则
            }
        });
    }

    public Flight flight() {
        return flightNo.flight;
    }

    public List<Cabin> cabins() {
        return flightNo.cabins;
    }

    public String price() {
        // Formats the lowest sale price held on No, not one taken from a Cabin.
        return PriceFormatter.format(flightNo.minSalePrice);
    }

    public boolean isAllBusiness() {
        // An empty cabin list makes all three isAll checks return true.
        for (Cabin c : cabins()) {
            if (!c.isBusiness()) {
                return false;
            }
        }
        return true;
    }

    public boolean isAllHead() {
        for (Cabin c : cabins()) {
            if (!c.isHead()) {
                return false;
            }
        }
        return true;
    }

    public boolean isAllNormal() {
        for (Cabin c : cabins()) {
            if (!c.isNormal()) {
                return false;
            }
        }
        return true;
    }

    public static class No {
        public Flight flight;
        public List<Cabin> cabins;
        public BigDecimal minSalePrice;
    }
}
