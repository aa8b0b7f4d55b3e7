/*
 * Plain traveller record with name, customer, identity document and contact fields, plus two
 * checks on its values.
 */
package nortavel.zhihuiyou.com.zhytmc.model.bean;

public class Passenger
{
    public String id;
    public String name;
    public String nameFirst;
    public String nameLast;
    public int typeCustomer;
    public String customerId;
    public String deptId;

    /**
     * 城市代码
     */
    public String birthplace;
    public String nationality;
    public String mobileCountry;
    public String mobile;

    /**
     * 出生年月
     */
    public String birthdate;

    public String gender;
    public String ageType;
    public String cardType;
    /**
     * 证件号码
     */
    public String cardNo;
    public String expiredDate;
    public String email;
    public boolean isPrivate;

    public boolean isIncEmployee()
    {
        // True only for type code 1; any other value, including the default 0, is false.
        return 1 == typeCustomer;
    }

    public boolean isMan()
    {
        // Case-insensitive, so m and M both count; a null gender gives false instead of throwing.
        return "m".equalsIgnoreCase(gender);
    }
}
