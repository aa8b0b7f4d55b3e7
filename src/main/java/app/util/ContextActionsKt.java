/*
 * Context helpers for opening the dialer with a number, copying text to the clipboard with a
 * confirmation snack bar, and picking a file operator by Android version. The $default variants
 * fill in resource-based default arguments according to a bit mask before calling the main
 * helpers.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import app.view.PageHost;
import nortavel.zhihuiyou.com.zhytmc.R;

public final class ContextActionsKt {

    /**
     * 这里目前没有检查权限
     * @param phone 电话号码
     */
    public static final void dialPhone(Context $this$call, String phone) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($this$call, "$this$call");
        // A null number does nothing; ACTION_DIAL only opens the dialer with the number filled in,
        // and NEW_TASK lets a non-Activity context start it.
        if (phone != null) {
            Intent intent = new Intent("android.intent.action.DIAL");
            intent.setData(Uri.parse("tel:" + phone));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            $this$call.startActivity(intent);
        }
    }

    // bit 0 of mask: use the service contact number
    public static void dialPhone$default(Context context, String phone, int mask, Object handler) {
        // For example, mask 1 ignores the passed phone and dials the service contact string
        // resource.
        if ((mask & 1) != 0) {
            phone = context.getString(R.string.service_contact_info);
        }

        dialPhone(context, phone);
    }

    public static final void copyToClipboard(Context $this$copy, CharSequence content, String label, int message) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($this$copy, "$this$copy");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(label, "label");
        Object systemService = $this$copy.getSystemService(Context.CLIPBOARD_SERVICE);
        // If the service is missing or of another type, the copy is skipped without error.
        ClipboardManager managerClip = (ClipboardManager) (systemService instanceof ClipboardManager ? systemService : null);
        if (managerClip != null) {
            ClipData clip = ClipData.newPlainText(label, content);
            managerClip.setPrimaryClip(clip);
            // The confirmation needs a PageHost to show a snack bar, so other contexts copy
            // silently.
            if ($this$copy instanceof PageHost)
                PageHost.PageHostKt.snackBar$default((PageHost) $this$copy, message, null, 2, null);
        }
    }

    // bit 1 of mask: default label, bit 2: default message
    public static void copyToClipboard$default(Context context, CharSequence content, String label, int message, int mask, Object handler) {
        // Mask 6 replaces both: the app name becomes the clip label and msg_copy_success the
        // message.
        if ((mask & 2) != 0) {
            label = context.getResources().getString(com.pingplusplus.android.R.string.app_name);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(label, "resources.getString(R.string.app_name)");
        }

        if ((mask & 4) != 0) {
            message = R.string.msg_copy_success;
        }

        copyToClipboard(context, content, label, message);
    }

    public static final FileOperator chooseFileOperator(Context $this$fileOperator) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($this$fileOperator, "$this$fileOperator");
        // API 29 (Q) and later get ScopedFileOperator; older versions get UriPathResolver.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
               (FileOperator) (new ScopedFileOperator()) :
               (FileOperator) (new UriPathResolver());
    }
}
