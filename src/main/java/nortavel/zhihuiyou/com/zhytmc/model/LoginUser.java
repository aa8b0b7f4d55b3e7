/*
 * Holds a user account record: card, email, mobile, owner and union identifiers, a personal flag,
 * extension records, a last-login customer id, and a customer's link man and phone. Every String
 * field starts empty. id and customerId are boxed Longs that stay null until filled. The getters
 * return each field as stored.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import java.util.List;

public final class LoginUser {

    public String cardNo = "";

    public String email = "";
    /**
     * A boxed Long, so null means unset, and unboxing a null id throws NullPointerException.
     */
    public Long id;
    public boolean isPersonnal;

    public String lastLoginCustomerid = "";

    public String mobile = "";

    public String owner = "";

    public String unionId = "";
    /**
     * This list has no default value and stays null until it is filled.
     */
    public List<UserInfoExtention> userInfoExtendDTOS;

    public String userName = "";

    public Long customerId;
    public String linkMan = "";
    public String linkPhone = "";

    public final Long getCustomerId() {
        return this.customerId;
    }

    public final String getLinkMan() {
        return this.linkMan;
    }

    public final String getLinkPhone() {
        return this.linkPhone;
    }

    public final String getCardNo() {
        return this.cardNo;
    }

    public final String getEmail() {
        return this.email;
    }

    public final Long getId() {
        return this.id;
    }

    public final String getLastLoginCustomerid() {
        return this.lastLoginCustomerid;
    }

    public final String getMobile() {
        return this.mobile;
    }

    public final String getOwner() {
        return this.owner;
    }

    public final String getUnionId() {
        return this.unionId;
    }


    public final List<UserInfoExtention> getUserInfoExtendDTOS() {
        return this.userInfoExtendDTOS;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final boolean isPersonnal() {
        return this.isPersonnal;
    }

}
