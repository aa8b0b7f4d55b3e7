/*
 * Setter-only traveller body, serialised by toString with a new Gson on each call. Unset String
 * fields are omitted, but isPrivate, a primitive, is always written and is false by default.
 */
package nortavel.zhihuiyou.com.zhytmc.model.request;

import com.google.gson.Gson;

/**
 * The body of userInfo/add and userInfo/update from the traveller editor; toString gives it as JSON.
 */
public class TMC_traveller_rq {
    private String id;
    private String name;
    private String cardType;
    private String cardNo;
    private String email;
    private String gender;
    private String mobile;
    private String mobileCountry;
    /**
     * The JSON key is "isPrivate", taken from the field name, even though the setter is named
     * setIsPrivate.
     */
    private boolean isPrivate;
    private String birthdate;
    private String deptId;
    private String typeCustomer;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobileCountry(String mobileCountry) {
        this.mobileCountry = mobileCountry;
    }

    public void setIsPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setTypeCustomer(String typeCustomer) {
        this.typeCustomer = typeCustomer;
    }

    @Override
    public String toString() {
        // Values are written as given, e.g. setBirthdate("1990-03-05") appears as
        // "birthdate":"1990-03-05".
        return new Gson().toJson(this);
    }
}
