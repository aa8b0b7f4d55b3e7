/*
 * Form data for a person's application: code, name, phone, password and confirmation, extending
 * Source. The setters for name, phone and password reject null, while code and confirm have no
 * default, start null, and their setters accept null.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import kotlin.jvm.internal.Intrinsics;

public final class ApplyPerson extends Source {
    /**
     * Null until set, unlike the fields with empty defaults below.
     */
    public String code;
    public String name = "";
    public String phone = "";
    public String confirm;
    public String password = "";

    public final String getCode() {
        return this.code;
    }

    public final String getConfirm() {
        return this.confirm;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final void setCode(String str) {
        this.code = str;
    }

    public final void setConfirm(String str) {
        this.confirm = str;
    }

    public final void setName(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.name = str;
    }

    public final void setPassword(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.password = str;
    }

    public final void setPhone(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.phone = str;
    }
}
