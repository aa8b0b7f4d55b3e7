/*
 * An employee as a SimpleUser plus a department name, convertible into a DailyPassenger.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

public class Employee extends SimpleUser {
    public String deptName = "";

    /**
     * Copies id, name, card, gender, birthday, phone and customer number; id and customer id
     * become strings via String.valueOf, and deptName is not carried over.
     */
    public final DailyPassenger toDailyPassenger() {
        DailyPassenger dailyPassenger = new DailyPassenger();
        dailyPassenger.setId(String.valueOf(getId()));
        dailyPassenger.setName(getUserName());
        dailyPassenger.setCardType(getCardType());
        dailyPassenger.setCardNo(getCardNo());
        dailyPassenger.setGender(getGender());
        dailyPassenger.setBirthdate(getBirthday());
        dailyPassenger.setPhone(getMobile());
        dailyPassenger.setPhone(getMobile());
        dailyPassenger.setCustomerNo(String.valueOf(getCustomerId()));
        return dailyPassenger;
    }
}
