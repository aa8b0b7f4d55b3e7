/*
 * Collects everything needed to book a flight: contacts, passengers, prices, two parallel sets of
 * segment fields prefixed one_ and two_, and a delivery record. The class extends Req and sets its
 * productType to "1" on construction. Most string fields start as "" or "0" rather than null. The
 * fields left null are the contact fields, passengerList, cPrice, fPrice, yPrice, the arrival
 * fields, cabin and discount.
 */
package nortavel.zhihuiyou.com.zhytmc.model.request;

import nortavel.zhihuiyou.com.zhytmc.model.FlightBookPassenger;
import nortavel.zhihuiyou.com.zhytmc.model.Req;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BookFlight extends Req{
    public String contactsEmail;
    public String contactsName;
    public String contactsPhone;

    /**
     * This stays null until a caller assigns a list; the constructor does not create one.
     */
    public List<FlightBookPassenger> passengerList;

    public String airlineType;
    public String cPrice;
    /**
     * Each field ending in 2 (cPrice2, fPrice2, ticketPrice2, yPrice2) defaults to "0". price2 is
     * the exception and defaults to "".
     */
    public String cPrice2 = "0";
    public String delivery = "0";
    public String fPrice;
    public String fPrice2 = "0";
    public boolean needChdCabin;
    public String one_arrival;
    public String one_arrivalTerminal;
    public String one_arrivalTime;
    public String one_cabin;
    public String one_chdCabin = "";
    public String one_chdCabinPrice = "";
    public String one_chdFuelFee = "";
    public String one_chdTaxFee = "";
    public String one_depart = "";
    public String one_departDate = "";
    public String one_departTerminal = "";
    public String one_departTime = "";
    public String one_discount;
    public String one_fuelFee = "";
    public String one_infCabin = "";
    public String one_infCabinPrice = "";
    public String one_infFuelFee = "";
    public String one_infTaxFee = "";
    /**
     * This is the four-letter string "null", not a Java null. The two_ counterpart defaults to ""
     * instead, so the two sets are not symmetric and should be filled explicitly.
     */
    public String one_lastRebateId = "null";
    public String one_lastRebateProfitId = "null";
    public String one_meals = "";
    public String one_no = "";
    public String one_operatingNo = "";
    public String one_parPrice = "";
    public String one_plane = "";
    public String one_policyCashBack = "";
    public boolean one_policyChange = false;
    public String one_policyId = "";
    public String one_policyPrice = "";
    public String one_policyLastRebate = "0";
    public String one_policyRebate = "0";
    /**
     * Both one_ and two_ default the passenger type to "ADT". one_policySign and two_policySign
     * both default to the string "null".
     */
    public String one_policyMatchPassengerType = "ADT";
    public String one_policySign = "null";
    public String one_profitConfigId = "";
    public String one_seats = "";
    public String one_taxFee = "";
    public String price = "";
    public String price2 = "";
    /**
     * The type here is the nested BookFlight.Delivery, not the bean Delivery. The bean class is in
     * another package and is not imported.
     */
    public Delivery sdop = new Delivery();
    public String searchNo = "";
    public String ticketPrice = "";
    public String ticketPrice2 = "0";
    public String two_arrival;
    public String two_arrivalTerminal;
    public String two_arrivalTime;
    public String two_chdCabin = "";
    public String two_chdCabinPrice = "";
    public String two_chdFuelFee = "";
    public String two_chdTaxFee = "";
    public String two_cabin;
    public String two_depart = "";
    public String two_departDate = "";
    public String two_departTerminal = "";
    public String two_departTime = "";
    public String two_discount;
    public String two_fuelFee = "";
    public String two_infCabin = "";
    public String two_infCabinPrice = "";
    public String two_infFuelFee = "";
    public String two_infTaxFee = "";
    public String two_lastRebateId = "";
    public String two_lastRebateProfitId = "";
    public String two_meals = "";
    public String two_no = "";
    public String two_operatingNo = "";
    /**
     * two_parPrice defaults to "0", while one_parPrice defaults to "".
     */
    public String two_parPrice = "0";
    public String two_plane = "";
    public String two_policyCashBack = "";
    public boolean two_policyChange = false;
    public String two_policyId = "";
    public String two_policyPrice = "";
    public String two_policyLastRebate = "0";
    public String two_policyRebate = "0";
    public String two_policyMatchPassengerType = "ADT";
    public String two_policySign = "null";
    public String two_profitConfigId = "";
    public String two_seats = "";
    public String two_taxFee = "";
    public String yPrice;
    public String yPrice2 = "0";
    public String isSame = "1";

    /**
     * productType is inherited from Req. After construction, sdop.contentList holds exactly one
     * DeliveryContent, with empty strings and pcount 0.
     */
    public BookFlight() {
        productType = "1";
        sdop.contentList = new ArrayList<>();
        sdop.contentList.add(new DeliveryContent());
    }

    /**
     * All string fields default to "" and neadReceivedMoney defaults to zero. contentList is null
     * unless a caller or the BookFlight constructor sets it.
     */
    public static class Delivery {
        public String bizOrderNo = "";
        public List<DeliveryContent> contentList;
        public String creator = "";
        public String deliverCity = "";
        public String deliverDistrict = "";
        public String deliverExpectTime = "";
        public String deliverGoodNo = "";
        public String deliverProvince = "";
        public String deliveryAddr = "";
        public String deliveryContact = "";
        public String deliveryContactTel = "";
        public String deliveryRemark = "";
        /**
         * new BigDecimal(0) gives a zero with scale 0.
         */
        public BigDecimal neadReceivedMoney = new BigDecimal(0);
        public String orderNo = "";
        public String orderSource = "";
    }

    /**
     * A single delivery line item. pcount is an int and defaults to 0.
     */
    public static class DeliveryContent {
        public String deliveryContextFlag = "";
        public int pcount;
        public String itemMark = "";
    }
}
