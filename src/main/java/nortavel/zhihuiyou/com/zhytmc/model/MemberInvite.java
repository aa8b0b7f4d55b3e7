package nortavel.zhihuiyou.com.zhytmc.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * 成员邀请
 */
public final class MemberInvite {

    public String customerId="";
    public String userId="";
    public ArrayList<MemberInviteContact> userList=new ArrayList<>();

    /**
     * The live list is returned, so callers that add contacts change this invite directly.
     */
    public final ArrayList<MemberInviteContact> getUserList() {
        return this.userList;
    }

    /**
     * The setters reject null through checkParameterIsNotNull, so customerId and userId stay
     * non-null once set; the fields themselves start as empty strings.
     */
    public final void setCustomerId(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.customerId = str;
    }

    public final void setUserId(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.userId = str;
    }
}
