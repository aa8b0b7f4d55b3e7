/*
 * Holds one passenger's booking details: certificate, contact, personal data, ticket airline, and
 * six sale amounts. The BigDecimal amounts start at zero, and productKey and surname start as
 * empty text, so these are non-null on a new instance. The other strings stay null until a setter
 * or a direct field write fills them. The setters assign without any check, so they can store
 * null.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import java.math.BigDecimal;

public final class FlightBookPassenger {

    public String certNo;
    public String certType;
    /**
     * owner is a primitive long, so it reads 0 until it is set.
     */
    public long owner;
    public String productKey = "";
    public String ticketAirline;

    public String passengerNo;

    public String passengerType;

    public String name;

    public String surname = "";

    public String passengerPhone;

    public String birthdate;

    public String gender;

    public String department;

    public String historyPassenger;

    public String id;

    /**
     * Each sale amount starts as a zero BigDecimal with scale 0, so sums such as add work without
     * a null check.
     */
    public BigDecimal saleAgencyFee = new BigDecimal(0);

    public BigDecimal saleAwardPrice = new BigDecimal(0);

    public BigDecimal saleBrokerage = new BigDecimal(0);

    public BigDecimal saleFare = new BigDecimal(0);

    public BigDecimal saleRebate = new BigDecimal(0);

    public BigDecimal saleTax = new BigDecimal(0);

    public final String getCertNo() {
        return this.certNo;
    }

    public final String getCertType() {
        return this.certType;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPassengerPhone() {
        return this.passengerPhone;
    }

    public final void setCertNo(String v) {
        this.certNo = v;
    }

    public final void setCertType(String v) {
        this.certType = v;
    }

    public final void setGender(String v) {
        this.gender = v;
    }

    public final void setId(String v) {
        this.id = v;
    }

    public final void setName(String v) {
        this.name = v;
    }

    public final void setPassengerNo(String v) {
        this.passengerNo = v;
    }

    public final void setPassengerPhone(String v) {
        this.passengerPhone = v;
    }

    public final void setPassengerType(String v) {
        this.passengerType = v;
    }

    public final void setTicketAirline(String v) {
        this.ticketAirline = v;
    }
}
