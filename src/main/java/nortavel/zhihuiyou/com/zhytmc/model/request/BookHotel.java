/*
 * Describes a hotel booking: hotel, room, dates, price and payment details, occupancy, and a hotel
 * agent from Req.createHotelReq(). Guests are grouped per room as lists of Contact inside
 * orderRooms, and a separate Contact holds the booking contact.
 */
package nortavel.zhihuiyou.com.zhytmc.model.request;

import nortavel.zhihuiyou.com.zhytmc.model.Contact;
import nortavel.zhihuiyou.com.zhytmc.model.Req;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BookHotel {

    public String arrivalDate;
    public String cityId;
    public String cityName;
    public String currencyCode; //币种
    public String customerType = "All";//住客类型
    public String departureDate;
    public String hotelId;
    public String hotelName;
    public String mobile;
    /**
     * Both counts start at 1 rather than 0.
     */
    public int numberOfCustomers = 1;
    public int numberOfRooms = 1;
    public String paymentType; //支付方式
    public String price; //单价
    public long ratePlanId;
    public String roomName;
    public String roomTypeId;
    /**
     * totalPrice stays null until set, unlike serviceFee, which starts at 0.
     */
    public BigDecimal totalPrice; //总价
    public String idArr;
    public String nameArr;
    public boolean isGuaranteeOrCharged = false;
    public boolean isNeedInvoice = false;
    public Req agent = Req.createHotelReq();

    public double serviceFee = 0;//服务费

    /**
     * Starts empty. Each Customers entry holds its own list of Contact.
     */
    public List<Customers> orderRooms = new ArrayList<>();

    public Contact contact = new Contact();

    public static class Customers {
        public List<Contact> customers = new ArrayList<>();
    }
}
