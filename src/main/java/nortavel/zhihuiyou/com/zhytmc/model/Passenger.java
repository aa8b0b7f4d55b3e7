/*
 * Plain record of a traveler's name, contact, identity-document and birth details, plus customer
 * and department ids. Fields start null except isPrivate (false) and typeCustomer (0). The getters
 * return the card number, card type and name unchanged.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

/**
 * 出行人
 */

public class Passenger {

    public String id;
    public String gender;
    public String nameFirst;
    public String nameLast;
    public String name;
    public String mobile;
    public String mobileCountry;
    public String email;
    public boolean isPrivate;
    public String cardNo;
    public String cardType;
    public String birthdate;
    public String nationality;
    public String birthplace;
    public String expiredDate;
    public String ageType;
    public int typeCustomer;
    public String customerId;
    public String deptId;

    /**
     * 获取证件号码.
     */
    public final String getCardNo() {
        return this.cardNo;
    }

    /**
     * 获取证件类型ID.
     */
    public final String getCardType() {
        return this.cardType;
    }

    public final String getName() {
        return this.name;
    }

}
