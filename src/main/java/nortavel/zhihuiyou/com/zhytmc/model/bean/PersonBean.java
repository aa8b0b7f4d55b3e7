/*
 * Mutable pair of a person name and a card number, read and written only through getters and
 * setters; both start null.
 */
package nortavel.zhihuiyou.com.zhytmc.model.bean;

public class PersonBean
{
    private String personName;
    private String CardNumber;

    public String getCardNumber() {
        return CardNumber;
    }

    public String getPersonName() {
        return personName;
    }

    public void setCardNumber(String cardNumber) {
        CardNumber = cardNumber;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }
}
