/*
 * Passenger data for a booking: identity and certificate fields, contact data and sale amounts,
 * plus a helper that turns certType into a display label.
 */
package nortavel.zhihuiyou.com.zhytmc.model.bean;

import android.util.ArrayMap;

import nortavel.zhihuiyou.com.zhytmc.model.IdentifyCard;

import java.math.BigDecimal;

public class BookPassenger
{
    public String name;
    public String certType;
    public String certNo;
    public long owner;
    //乘机人姓
    public String surname = "";
    public String passengerNo;

    public String birthdate;

    public String gender;
    public String department;
    public String ticketAirline;
    //乘客航司卡Code
    public String productKey = "";
    /**
     * Amounts start at zero rather than null, so arithmetic on an unset amount works.
     */
    public BigDecimal saleBrokerage = new BigDecimal(0);
    public BigDecimal saleTax = new BigDecimal(0);
    public BigDecimal saleFare = new BigDecimal(0);
    public BigDecimal saleAgencyFee = new BigDecimal(0);
    public BigDecimal saleAwardPrice = new BigDecimal(0);
    public BigDecimal saleRebate = new BigDecimal(0);
    public String passengerPhone;
    //乘客类型
    public String passengerType;

    /**
     * Looks certType up in IdentifyCard.labels(); an unknown or missing type falls back to the
     * generic label 其它证件.
     */
    public String cardTypeString()
    {
        ArrayMap<String, String> labels = IdentifyCard.labels();

        String info = "其它证件";

        if(labels.containsKey(certType))
        {
            info = labels.get(certType);
        }

        return info;
    }

    public String id;
    public String historyPassenger;
}
