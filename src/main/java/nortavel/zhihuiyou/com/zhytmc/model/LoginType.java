/*
 * Describes a login mode's UI: the mode code (PASSWORD 1 or SMS 2), the input type for the entry
 * field, and resource ids for the hint, label and action button. The Companion builds the two
 * fixed configurations. forType returns the SMS configuration for 2 and the password configuration
 * for any other code. Each builder call creates a new instance. equals and hashCode cover all five
 * fields, so two instances built for the same mode are equal.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import android.text.InputType;

import nortavel.zhihuiyou.com.zhytmc.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LoginType {
    public static final int SMS = 2;
    public static final int PASSWORD = 1;
    public final int type;
    public final int inputType;
    public final int hint;
    public final int tvLabel;
    public final int btnAction;

    public final int getBtnAction() {
        return this.btnAction;
    }

    public final int getHint() {
        return this.hint;
    }

    public final int getInputType() {
        return this.inputType;
    }

    public final int getTvLabel() {
        return this.tvLabel;
    }

    /**
     * Only the mode code is checked; the input type and resources play no part.
     */
    public final boolean isSms() {
        return LoginType.SMS == this.type;
    }

    public LoginType(int type, int inputType, int hint, int tvLabel, int btnAction) {
        this.type = type;
        this.inputType = inputType;
        this.hint = hint;
        this.tvLabel = tvLabel;
        this.btnAction = btnAction;
    }

    public String toString() {
        return "LoginType(type=" + this.type + ", inputType=" + this.inputType + ", hint=" + this.hint + ", tvLabel=" + this.tvLabel + ", btnAction=" + this.btnAction + ")";
    }

    @Override
    public int hashCode() {
        // Example: when all five fields are 1, the steps are 32, 993, 30784, 954304 and then
        // 954305.
        int result = ((((this.type * 31 + this.inputType) * 31 + this.hint) * 31 + this.tvLabel) * 31) + this.btnAction;

        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof LoginType) {
                LoginType other = (LoginType) o;
                if (this.type == other.type && this.inputType == other.inputType && this.hint == other.hint && this.tvLabel == other.tvLabel && this.btnAction == other.btnAction) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final LoginType forType(int type) {

            // Any code other than SMS selects password: forType(1) and forType(7) both return the
            // password configuration.
            return LoginType.SMS == type ? createSmsType() : createPasswordType();
        }

        public final boolean isSmsType(int type) {

            return LoginType.SMS == type;
        }

        public final LoginType createPasswordType() {

            return new LoginType(LoginType.PASSWORD, 129, R.string.hint_login_password, R.string.action_forgot_password, R.string.action_login_sms);
        }

        public final LoginType createSmsType() {

            // The SMS field takes number input, and its hint, label and button resources differ
            // from those of the password configuration.
            return new LoginType(LoginType.SMS, InputType.TYPE_CLASS_NUMBER, R.string.hint_input_sms, R.string.action_send_sms, R.string.action_login_password);
        }

    }

    public static final LoginType.Companion Companion = new Companion(null);
}
