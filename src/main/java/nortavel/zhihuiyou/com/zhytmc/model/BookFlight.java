/*
 * Holds the booking form for a flight order as public fields, mostly in two parallel groups
 * prefixed one_ and two_, plus contact, price and passenger data and a nested Delivery record.
 * Field initializers fill most values with "", "0", "ADT" or the text "null". The instance
 * initializer then passes "1" to the inherited setType and seeds the delivery content list with
 * one blank entry. Callers fill the rest through the setters or by assigning the public fields
 * directly, and each setter is a plain assignment with no checks.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public final class BookFlight extends Req {
    /**
     * Fields from airlineType through yPrice carry no initializer, so their strings and
     * passengerList stay null until set, and needChdCabin and both policyChange flags start false.
     */
    public String airlineType;
    public String cPrice;
    public String contactsEmail;

    public String contactsName;
    public String contactsPhone;
    public String fPrice;
    public boolean needChdCabin;
    public String one_arrival;
    public String one_arrivalTerminal;
    public String one_arrivalTime;
    public String one_cabin;
    public String one_discount;
    public boolean one_policyChange;
    public List<FlightBookPassenger> passengerList;
    public String two_arrival;
    public String two_arrivalTerminal;
    public String two_arrivalTime;
    public String two_cabin;
    public String two_discount;
    public boolean two_policyChange;
    public String yPrice;
    /**
     * The second-price fields start as "0" rather than empty, while price2 further down starts as
     * "".
     */
    public String yPrice2 = "0";

    public String cPrice2 = "0";
    public String fPrice2 = "0";
    public String delivery = "0";
    /**
     * isSame starts as "1" and delivery as "0"; neither has a setter here, so they change only
     * through the public field.
     */
    public String isSame = "1";

    public String one_chdCabin = "";
    public String one_chdCabinPrice = "";
    public String one_chdFuelFee = "";
    public String one_chdTaxFee = "";

    public String one_depart = "";
    public String one_departDate = "";
    public String one_departTerminal = "";
    public String one_departTime = "";
    public String one_fuelFee = "";
    public String one_infCabin = "";
    public String one_infCabinPrice = "";
    public String one_infFuelFee = "";
    public String one_infTaxFee = "";
    /**
     * These defaults are the four-letter text "null", not a null reference, so a null check on
     * them is false.
     */
    public String one_lastRebateId = "null";
    public String one_lastRebateProfitId = "null";
    public String one_meals = "";
    public String one_no = "";
    public String one_operatingNo = "";
    public String one_parPrice = "";
    public String one_plane = "";
    public String one_policyCashBack = "";
    public String one_policyId = "";
    public String one_policyPrice = "";
    /**
     * The rebate fields start as "0" and the passenger-type match as "ADT"; none of these has a
     * setter here.
     */
    public String one_policyLastRebate = "0";
    public String one_policyRebate = "0";
    public String one_policyMatchPassengerType = "ADT";
    public String one_policySign = "null";
    public String one_profitConfigId = "";
    public String one_seats = "";
    public String one_taxFee = "";
    /**
     * price and price2 start empty and are replaced through setPrice and setPrice2.
     */
    public String price = "";

    public String price2 = "";
    /**
     * sdop is created here, before the instance initializer below runs, and that initializer
     * relies on it being non-null; moving the initializer above this field would leave sdop null
     * there and throw NullPointerException.
     */
    public Delivery sdop = new Delivery();
    public String searchNo = "";
    public String ticketPrice = "";
    public String ticketPrice2 = "0";
    public String two_chdCabin = "";
    public String two_chdCabinPrice = "";

    /**
     * Each name in a comma declaration gets its own "" default.
     */
    public String two_chdFuelFee = "", two_chdTaxFee = "";
    public String two_depart = "", two_departDate = "", two_departTerminal = "", two_departTime = "";
    public String two_fuelFee = "";
    public String two_infCabin = "", two_infCabinPrice = "";
    public String two_infFuelFee = "", two_infTaxFee = "";
    /**
     * Unlike their one_ counterparts, which start as the text "null", these two start as empty
     * strings.
     */
    public String two_lastRebateId = "", two_lastRebateProfitId = "";
    public String two_meals = "";
    public String two_no = "", two_operatingNo = "";
    /**
     * two_parPrice starts at "0" whereas one_parPrice starts empty, so an unset second group reads
     * differently from an unset first group.
     */
    public String two_parPrice = "0";
    public String two_plane = "";
    public String two_policyCashBack = "", two_policyId = "", two_policyPrice = "";
    public String two_policyLastRebate = "0";
    public String two_policyRebate = "0";
    public String two_policyMatchPassengerType = "ADT";
    public String two_policySign = "null";
    public String two_profitConfigId = "";
    public String two_seats = "";
    public String two_taxFee = "";

    {
        // Runs after every field initializer above, so sdop already exists when its content list
        // is replaced.
        setType("1");
        // start the delivery with one empty content entry
        sdop.setContentList(new ArrayList<DeliveryContent>());
        // Reads back the list just installed; after the add it holds exactly one DeliveryContent
        // with pcount 0 and empty strings.
        List<DeliveryContent> list = sdop.getContentList();
        if (list != null) {
            list.add(new DeliveryContent());
        }
    }

    /**
     * One delivery content entry; pcount starts at 0 and both strings start empty.
     */
    public static final class DeliveryContent {
        public int pcount;
        public String deliveryContextFlag = "";
        public String itemMark = "";
    }


    /**
     * Delivery details reached through sdop; every string starts empty, the money field starts at
     * zero, and contentList stays null until setContentList installs a list.
     */
    public static final class Delivery {
        public String bizOrderNo = "";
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
         * Built with new BigDecimal(0), so its scale is 0 and it is equal to BigDecimal.ZERO.
         */
        public BigDecimal neadReceivedMoney = new BigDecimal(0);
        public String orderNo = "";
        public String orderSource = "";

        public List<DeliveryContent> contentList;

        /**
         * Returns the stored list itself, so adding through the result changes this Delivery, as
         * the instance initializer does.
         */
        public final List<DeliveryContent> getContentList() {
            return contentList;
        }

        /**
         * Keeps the given reference; passing null makes getContentList return null.
         */
        public final void setContentList(List<DeliveryContent> list) {
            contentList = list;
        }
    }


    /**
     * The one_ setters store the value as given, with empty or null strings passed through
     * unchanged.
     */
    public final void setOne_policyId(String str) {
        this.one_policyId = str;
    }

    public final void setOne_policyPrice(String str) {
        this.one_policyPrice = str;
    }

    public final void setOne_profitConfigId(String str) {
        this.one_profitConfigId = str;
    }

    public final void setOne_taxFee(String str) {
        this.one_taxFee = str;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later edits to that list appear in
     * this booking.
     */
    public final void setPassengerList(List<FlightBookPassenger> list) {
        this.passengerList = list;
    }

    public final void setPrice(String str) {
        this.price = str;
    }

    public final void setPrice2(String str) {
        this.price2 = str;
    }

    public final void setSearchNo(String str) {
        this.searchNo = str;
    }

    public final void setTicketPrice(String str) {
        this.ticketPrice = str;
    }

    public final void setTicketPrice2(String str) {
        this.ticketPrice2 = str;
    }

    /**
     * The two_ setters mirror the one_ ones; several two_ fields, such as the child and infant
     * cabin fields, have no setter and are filled by assigning the public field.
     */
    public final void setTwo_arrival(String str) {
        this.two_arrival = str;
    }

    public final void setTwo_arrivalTerminal(String str) {
        this.two_arrivalTerminal = str;
    }

    public final void setTwo_arrivalTime(String str) {
        this.two_arrivalTime = str;
    }

    public final void setTwo_cabin(String str) {
        this.two_cabin = str;
    }

    public final void setTwo_depart(String str) {
        this.two_depart = str;
    }

    public final void setTwo_departDate(String str) {
        this.two_departDate = str;
    }

    public final void setTwo_departTerminal(String str) {
        this.two_departTerminal = str;
    }

    public final void setTwo_departTime(String str) {
        this.two_departTime = str;
    }

    public final void setTwo_discount(String str) {
        this.two_discount = str;
    }

    public final void setTwo_fuelFee(String str) {
        this.two_fuelFee = str;
    }


    public final void setTwo_meals(String str) {
        this.two_meals = str;
    }

    public final void setTwo_no(String str) {
        this.two_no = str;
    }

    public final void setTwo_operatingNo(String str) {
        this.two_operatingNo = str;
    }

    public final void setTwo_parPrice(String str) {
        this.two_parPrice = str;
    }

    public final void setTwo_policyId(String str) {
        this.two_policyId = str;
    }

    public final void setTwo_policyPrice(String str) {
        this.two_policyPrice = str;
    }

    public final void setTwo_profitConfigId(String str) {
        this.two_profitConfigId = str;
    }

    public final void setTwo_taxFee(String str) {
        this.two_taxFee = str;
    }


    /**
     * yPrice stays null until setYPrice is called, while yPrice2 keeps its "0" default unless
     * setYPrice2 replaces it.
     */
    public final void setYPrice(String str) {
        this.yPrice = str;
    }


    public final void setYPrice2(String str) {
        this.yPrice2 = str;
    }


    public final void setAirlineType(String str) {
        this.airlineType = str;
    }

    public final void setCPrice(String str) {
        this.cPrice = str;
    }

    public final void setCPrice2(String str) {
        this.cPrice2 = str;
    }

    public final void setContactsEmail(String str) {
        this.contactsEmail = str;
    }

    public final void setContactsName(String str) {
        this.contactsName = str;
    }

    public final void setContactsPhone(String str) {
        this.contactsPhone = str;
    }

    public final void setFPrice(String str) {
        this.fPrice = str;
    }


    public final void setFPrice2(String str) {
        this.fPrice2 = str;
    }

    /**
     * needChdCabin is the only boolean with a setter; one_policyChange and two_policyChange change
     * only through their public fields.
     */
    public final void setNeedChdCabin(boolean z) {
        this.needChdCabin = z;
    }

    public final void setOne_arrival(String str) {
        this.one_arrival = str;
    }

    public final void setOne_arrivalTerminal(String str) {
        this.one_arrivalTerminal = str;
    }

    public final void setOne_arrivalTime(String str) {
        this.one_arrivalTime = str;
    }

    public final void setOne_cabin(String str) {
        this.one_cabin = str;
    }

    public final void setOne_depart(String str) {
        this.one_depart = str;
    }

    public final void setOne_departDate(String str) {
        this.one_departDate = str;
    }

    public final void setOne_departTerminal(String str) {
        this.one_departTerminal = str;
    }

    public final void setOne_departTime(String str) {
        this.one_departTime = str;
    }

    public final void setOne_discount(String str) {
        this.one_discount = str;
    }


    public final void setOne_fuelFee(String str) {
        this.one_fuelFee = str;
    }


    public final void setOne_meals(String str) {
        this.one_meals = str;
    }


    public final void setOne_no(String str) {
        this.one_no = str;
    }


    public final void setOne_parPrice(String str) {
        this.one_parPrice = str;
    }
}
