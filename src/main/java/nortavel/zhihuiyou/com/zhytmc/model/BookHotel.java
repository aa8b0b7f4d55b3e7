/*
 * Holds a hotel booking as public fields: stay dates, city and hotel identifiers, room and rate
 * details, prices, a contact, and a list of rooms in which each room holds its own list of Contact
 * guests. The agent comes from Req.Companion.createAgent() when the object is built. Callers fill
 * the booking through plain setters or direct field assignment, and add rooms through
 * getOrderRooms, which returns the live list.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public final class BookHotel {

    /**
     * Returns the agent built at construction, unless the public field has since been reassigned.
     */
    public final Req getAgent() {
        return agent;
    }

    public String arrivalDate, cityId, cityName;
    public Contact contact = new Contact();
    public String currencyCode;
    /**
     * Defaults are customerType "All", one customer and one room; nothing here ties numberOfRooms
     * to the size of orderRooms.
     */
    public String customerType = "All";
    public String departureDate;
    public String hotelId;
    public String hotelName;
    public String idArr;
    public boolean isGuaranteeOrCharged;
    public boolean isNeedInvoice;
    public String mobile;


    public String nameArr;
    public int numberOfCustomers = 1;
    public int numberOfRooms = 1;
    public List<Customers> orderRooms = new ArrayList<>();
    public String paymentType, price;

    /**
     * Returns this list itself, so rooms are added by appending Customers objects to the result.
     */
    public final List<Customers> getOrderRooms() {
        return this.orderRooms;
    }

    public long ratePlanId;
    public String roomName;
    public String roomTypeId;

    public double serviceFee;
    /**
     * totalPrice has no default and stays null until setTotalPrice, while serviceFee starts at 0.0
     * and ratePlanId at 0.
     */
    public BigDecimal totalPrice;
    public Req agent = Req.Companion.createAgent();

    /**
     * One room entry; the constructor gives it an empty ArrayList of Contact, and getCustomers
     * returns that same list for callers to fill.
     */
    public static final class Customers {
        public ArrayList<Contact> customers;

        public Customers() {
            ArrayList<Contact> cs = new ArrayList<>();
            customers = cs;
        }

        public final ArrayList<Contact> getCustomers() {
            return customers;
        }
    }

    public final void setArrivalDate(String str) {
        this.arrivalDate = str;
    }


    public final void setCityId(String str) {
        this.cityId = str;
    }

    public final void setCityName(String str) {
        this.cityName = str;
    }

    /**
     * Replaces the Contact created with the object; passing null leaves contact null.
     */
    public final void setContact(Contact bean) {
        this.contact = bean;
    }


    public final void setCurrencyCode(String str) {
        this.currencyCode = str;
    }

    public final void setDepartureDate(String str) {
        this.departureDate = str;
    }

    public final void setHotelId(String str) {
        this.hotelId = str;
    }

    public final void setHotelName(String str) {
        this.hotelName = str;
    }

    public final void setIdArr(String str) {
        this.idArr = str;
    }

    public final void setMobile(String str) {
        this.mobile = str;
    }

    public final void setNameArr(String str) {
        this.nameArr = str;
    }

    public final void setNumberOfCustomers(int i) {
        this.numberOfCustomers = i;
    }

    public final void setNumberOfRooms(int i) {
        this.numberOfRooms = i;
    }


    public final void setPaymentType(String str) {
        this.paymentType = str;
    }

    public final void setPrice(String str) {
        this.price = str;
    }


    public final void setRatePlanId(long j) {
        this.ratePlanId = j;
    }

    public final void setRoomName(String str) {
        this.roomName = str;
    }

    public final void setRoomTypeId(String str) {
        this.roomTypeId = str;
    }


    public final void setServiceFee(double f) {
        this.serviceFee = f;
    }


    public final void setTotalPrice(BigDecimal bigDecimal) {
        this.totalPrice = bigDecimal;
    }
}
