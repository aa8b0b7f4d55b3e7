/*
 * Checks password-change inputs in a fixed order and returns the string resource of the first rule
 * that fails, or null when all pass.
 */
package app.viewmodel;

import android.text.TextUtils;

import nortavel.zhihuiyou.com.zhytmc.R;

import app.util.TextUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.Nullable;

public final class PasswordValidator extends Lambda<Integer> implements Function0<Integer> {
    public final String $confirm;
    public final String $origin;
    public final String $password;

    public PasswordValidator(String origin, String password, String confirm) {
        super(0);
        this.$origin = origin;
        this.$password = password;
        this.$confirm = confirm;
    }

    @Nullable
    @Override
    public final Integer invoke() {
        // Order matters: empty origin, new password failing isAlphanumericMix, confirmation
        // mismatch, then new equal to old. Example: an empty origin returns the origin message
        // even when the other fields are also wrong.
        if (TextUtils.isEmpty(this.$origin)) {
            return R.string.setting_password_origin_illegal;
        } else if (!TextUtilsKt.isAlphanumericMix(this.$password)) {
            return R.string.setting_password_new_format;
        } else if (!Intrinsics.areEqual(this.$password, this.$confirm)) {
            return R.string.setting_password_new_illegal;
        } else {
            return Intrinsics.areEqual(this.$origin, this.$password) ? Integer.valueOf(R.string.setting_password_same) : null;
        }
    }
}
