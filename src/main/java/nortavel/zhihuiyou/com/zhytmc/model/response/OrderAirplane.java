/*
 * Models a flight order detail response and derives the text an order screen shows. The first
 * voyage is the outbound leg and, when there are two or more, the last is the return leg; the go
 * and back helpers parse their departTime and arriveTime to epoch millis, returning 0 without a
 * leg, and format those values. Passengers feed both the masked passenger list and the fee
 * breakdown, where identical fares are grouped and counted. Airline names are loaded
 * asynchronously and delivered through a callback.
 */
package nortavel.zhihuiyou.com.zhytmc.model.response;

import android.content.Context;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.BaseActivity;
import nortavel.zhihuiyou.com.zhytmc.app.ResultCallback;
import nortavel.zhihuiyou.com.zhytmc.model.Airline;
import nortavel.zhihuiyou.com.zhytmc.model.Option;
import nortavel.zhihuiyou.com.zhytmc.model.PayOrder;
import nortavel.zhihuiyou.com.zhytmc.model.bean.FlightPassenger;
import nortavel.zhihuiyou.com.zhytmc.model.bean.OrderPassenger;
import nortavel.zhihuiyou.com.zhytmc.model.bean.Passenger;

import app.util.DateUtils;
import app.util.NumberFormatKt;
import app.util.TextUtilsKt;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.AirlineInfoLoader;

public class OrderAirplane {

    public List<PolicyWrap> policyList;
    public PayOrder actualInfoSearchVO;
    public Detail mainDetail;
    public List<Voyage> voyages;
    public List<FlightPassenger> passengers;
    public Account accountInfo;

    /**
     * Outbound leg; null when voyages is null or empty, in which case goDate returns an empty
     * string and goStart and goStop return 0.
     */
    public Voyage firstVoyage() {
        if (null == voyages || voyages.isEmpty()) return null;
        return voyages.get(0);
    }

    public String getOrderStatusString() {
        // Maps status codes 1 to 7 to their labels, from booking through issued, cancelled and
        // rejected; any other code yields an empty string.
        switch (mainDetail.orderStatus) {
            case 1:
                return "预订中";
            case 2:
                return "待审批";
            case 3:
                return "待支付";
            case 4:
                return "出票中";
            case 5:
                return "已出票";
            case 6:
                return "已取消";
            case 7:
                return "已拒单";
        }
        return "";
    }

    public String goDate() {
        Voyage last = firstVoyage();
        if (null == last) {
            return "";
        }
        // The pattern yyyy-MM-dd E puts the weekday after the date.
        return DateUtils.formatDateString(last.departTime, "yyyy-MM-dd E");
    }

    public String backDate() {
        Voyage last = backVoyage();
        if (null == last) {
            return "";
        }
        return DateUtils.formatDateString(last.departTime, "yyyy-MM-dd E");
    }

    public String goStartDate() {
        // goStart() gives 0 without an outbound leg, and that 0 is still passed to formatTime.
        return DateUtils.formatTime(goStart(), "M月d日 E", false);
    }

    public String goStopDate() {
        return DateUtils.formatTime(goStop(), "M月d日 E", false);
    }

    public String goStartHourMin() {
        return DateUtils.formatTime(goStart(), "HH:mm", false);
    }

    public String goStopHourMin() {
        return DateUtils.formatTime(goStop(), "HH:mm", false);
    }

    public String backStartDate() {
        return DateUtils.formatTime(backStart(), "M月d日 E", false);
    }

    public String backStopDate() {
        return DateUtils.formatTime(backStop(), "M月d日 E", false);
    }

    public String backStartHourMin() {
        return DateUtils.formatTime(backStart(), "HH:mm", false);
    }

    public String backStopHourMin() {
        return DateUtils.formatTime(backStop(), "HH:mm", false);
    }

    public long backStart() {
        Voyage voyage = backVoyage();
        if (null == voyage) return 0;
        return DateUtils.parseDate(voyage.departTime);
    }

    public long backStop() {
        Voyage voyage = backVoyage();
        if (null == voyage) return 0;
        return DateUtils.parseDate(voyage.arriveTime);
    }

    public long goStart() {
        Voyage voyage = firstVoyage();
        if (null == voyage) return 0;
        return DateUtils.parseDate(voyage.departTime);
    }

    public long goStop() {
        Voyage voyage = firstVoyage();
        if (null == voyage) return 0;
        return DateUtils.parseDate(voyage.arriveTime);
    }

    public String goDuration() {
        // Duration between outbound departure and arrival millis; both are 0 without a leg.
        return DateUtils.formatDuration(goStart(), goStop());
    }

    public String backDuration() {
        return DateUtils.formatDuration(backStart(), backStop());
    }

    public String contact() {
        if (null == accountInfo) return "";
        // The contact name and masked phone go on separate lines; maskString receives 3 and 4 as
        // its arguments.
        return accountInfo.contact + "\n" + TextUtilsKt.maskString(accountInfo.phone, 3, 4);
    }

    public void backAirlines(BaseActivity activity, final ResultCallback<String> callback) {
        final Voyage back = backVoyage();
        // Without a return leg the callback fires at once with an empty string and no airline
        // lookup is made.
        if (null == back) {
            callback.onSuccess("");
            return;
        }
        AirlineInfoLoader.load(activity, back.airline, null, new AirlineInfoLoader.Callback() {
            @Override
            public void result(Airline airline, Airline self) {
                // Builds text like "name no | cabin" from the loaded airline's airlineCName and
                // the voyage's flight number and cabin code.
                callback.onSuccess(airline.airlineCName + " " + back.flightNo + " | " + back.cabin);
            }
        });
    }

    public Voyage backVoyage() {
        // A single voyage counts as one-way, so the return leg exists only from two voyages up and
        // is then the last one; with three voyages the middle one belongs to neither helper.
        if (null == voyages || 2 > voyages.size()) {
            return null;
        }
        return voyages.get(voyages.size() - 1);
    }

    public void goAirlines(BaseActivity activity, final ResultCallback<String> callback) {
        final Voyage go = firstVoyage();
        if (null == go) {
            callback.onSuccess("");
            return;
        }
        AirlineInfoLoader.load(activity, go.airline, null, new AirlineInfoLoader.Callback() {
            @Override
            public void result(Airline airline, Airline self) {
                callback.onSuccess(airline.airlineCName + " " + go.flightNo + " | " + go.cabin);
            }
        });
    }

    public String delivery() {
        return "暂无";
    }

    public String insurance() {
        return "暂无";
    }

    public List<OrderPassenger> passengers(Context context) {
        List<OrderPassenger> passengers = new ArrayList<>();
        if (null == this.passengers) {
            return passengers;
        }
        for (Passenger p : this.passengers) {
            // Each passenger becomes the name plus an ID card label and the card number passed
            // through maskString with 1 and length minus 2.
            passengers.add(new OrderPassenger(p.name, context.getString(R.string.idCard)
                    + " " + TextUtilsKt.maskString(p.cardNo, 1, p.cardNo.length() - 2)));
        }
        return passengers;
    }

    public List<Option> fees(Context context) {
        List<Option> options = new ArrayList<>();

        if (null == passengers || passengers.isEmpty()) {
            return options;
        }

        // go and back fares are counted together
        Map<Fee, Integer> counts = new HashMap<>();
        // never filled
        List<List<Fee>> groups = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            groups.add(new ArrayList<>());
        }

        for (FlightPassenger p : passengers) {
            // Index 0 is counted as the outbound fare; index 1 is counted only when the list has
            // exactly two entries, so lists of other lengths contribute just their first fare.
            List<Fee> fees = p.fareInfos;

            if (null == fees || fees.isEmpty()) {
                continue;
            }

            Fee go = fees.get(0);

            if (2 == fees.size()) {
                Fee back = fees.get(1);
                // Fee equality compares prices only, so passengers with the same priced fare share
                // one counter: two passengers each with go fare A and back fare B give A:2 and
                // B:2, or a single entry of 4 if A and B are equal.
                if (counts.containsKey(back)) {
                    counts.put(back, counts.get(back) + 1);
                } else {
                    counts.put(back, 1);
                }
            }

            if (counts.containsKey(go)) {
                counts.put(go, counts.get(go) + 1);
            } else {
                counts.put(go, 1);
            }
        }

        // Each distinct fare adds three rows (par price, tax plus fuel, discount), each labelled
        // with the price and passenger count; HashMap iteration leaves the order of fare groups
        // unfixed.
        for (Map.Entry<Fee, Integer> e : counts.entrySet()) {
            Option carrier = new Option(R.string.fee_airplane_price,
                    context.getString(R.string.rmb_person,
                            NumberFormatKt.formatDecimal(e.getKey().parPrice, false), e.getValue())
            );
            // taxFee and fuelFee must be non-null here, since BigDecimal.add is called on them.
            BigDecimal dec = e.getKey().taxFee.add(e.getKey().fuelFee);
            Option tax = new Option(R.string.fee_airplane_tax,
                    context.getString(R.string.rmb_person,
                            NumberFormatKt.formatDecimal(dec, false), e.getValue())
            );
            Option inc = new Option(R.string.fee_airplane_discount,
                    context.getString(R.string.rmb_person,
                            NumberFormatKt.formatDecimal(e.getKey().discountAmount, false), e.getValue())
            );
            options.add(carrier);
            options.add(tax);
            options.add(inc);
        }

        return options;
    }

    public int passangerCount() {
        return null == passengers ? 0 : passengers.size();
    }

    public boolean showPay() {
        // Payment is offered only in status 3, the awaiting-payment state.
        return 3 == mainDetail.orderStatus;
    }

    public boolean showCancel() {
        // Cancel is offered only in status 4, the ticketing-in-progress state.
        return 4 == mainDetail.orderStatus;
    }

    public static class Voyage {
        public double adtCabinPrice;
        public String departTime;
        public String arriveTime;
        public int sequence;
        public String airline;
        public String flightNo;
        public String flightModel;
        public String cabin;
        public String depart;
        public String arrive;
        public String voyageId;
        public String departTerminal;
        public String arriveTerminal;

        public String cabinString() {
            String cabinString;
            // Only Y, C and F map to economy, business and first labels, and any other code is
            // shown as is; cabin must be non-null, since a switch on a null String throws.
            switch (cabin) {
                case "Y":
                    cabinString = "经济舱";
                    break;
                case "C":
                    cabinString = "商务舱";
                    break;
                case "F":
                    cabinString = "头等舱";
                    break;
                default:
                    cabinString = cabin;
                    break;
            }
            return cabinString;
        }
    }

    public static class Account {
        public String contact;
        public String phone;
    }

    public static class Policy {
        public int policyType;
        public String bookOffice;
        public String ticketOffice;
        public String flyStartDate;
        public String flyEndDate;
        public int voyageType;
        public String airline;
        public String name;
    }

    public static class PolicyWrap {
        public String flightArrive;
        public String flightDepart;
        public String perType;
        public Policy policy;
    }

    public static class Detail {
        public String transationOrderNo;
        public int payStatus;
        public String bookTime;
        public int voyageType;
        public int mainOrderStatus;
        public int orderStatus;
        public long saleOrderNo;
        public String pnr;
        public BigDecimal amount;
        public double parPrice;
        public double discountAmount;
    }

    public static class Fee {
        public BigDecimal parPrice;
        public BigDecimal rebate;
        public BigDecimal cashBack;
        public String voyageId;
        public BigDecimal discountAmount;
        public BigDecimal salePrice;
        public String passengerId;
        public BigDecimal taxFee;
        public BigDecimal fuelFee;
        public BigDecimal receivable;
        public BigDecimal tips;

        /**
         * Equality compares the nine price fields and ignores voyageId and passengerId, which lets
         * fees() group the same fare across passengers and legs.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object)
                return true;
            // noinspection SimplifiableIfStatement
            if (null == object || Fee.class != object.getClass())
                return false;
            Fee fee = (Fee) object;
            return Objects.equals(parPrice, fee.parPrice) && Objects.equals(rebate, fee.rebate)
                    && Objects.equals(cashBack, fee.cashBack) && Objects.equals(discountAmount, fee.discountAmount)
                    && Objects.equals(salePrice, fee.salePrice) && Objects.equals(taxFee, fee.taxFee)
                    && Objects.equals(fuelFee, fee.fuelFee) && Objects.equals(receivable, fee.receivable)
                    && Objects.equals(tips, fee.tips);
        }

        @Override
        public int hashCode() {
            // Hashes the same fields that equals compares, so equal fees land on one HashMap key
            // as fees() requires.
            return Objects.hash(parPrice, rebate, cashBack, discountAmount, salePrice, taxFee, fuelFee, receivable, tips);
        }
    }
}
