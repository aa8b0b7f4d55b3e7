/*
 * Form data for a company application, extending Source with title, location, contact and address
 * fields. Each setter rejects null through Intrinsics, so a field changed through a setter keeps a
 * non-null value. locationInfo and password have no accessors here and start null.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import kotlin.jvm.internal.Intrinsics;

public final class ApplyCompany extends Source {
    public String companyTitle = "";
    public String city = "";
    public String province = "";
    public String code = "";
    public String contactName = "";
    public String contactPhone = "";
    public String companyAddress = "";
    public String locationInfo;
    public String password;

    public final String getCity() {
        return this.city;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getCompanyAddress() {
        return this.companyAddress;
    }

    public final String getCompanyTitle() {
        return this.companyTitle;
    }

    public final String getContactName() {
        return this.contactName;
    }

    public final String getContactPhone() {
        return this.contactPhone;
    }

    /**
     * Every setter below throws on a null argument before assigning, so callers must pass an empty
     * string instead of null.
     */
    public final void setCity(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.city = str;
    }

    public final void setCode(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.code = str;
    }

    public final void setCompanyAddress(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.companyAddress = str;
    }

    public final void setCompanyTitle(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.companyTitle = str;
    }

    public final void setContactName(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.contactName = str;
    }

    public final void setContactPhone(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.contactPhone = str;
    }

    /**
     * province can be set here but has no getter, so readers use the field directly.
     */
    public final void setProvince(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.province = str;
    }
}
