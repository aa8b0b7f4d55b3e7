package nortavel.zhihuiyou.com.zhytmc.activity.orders;

import android.content.DialogInterface;

/**
 * On confirm, asks the view model to cancel the application for the detail screen.
 */
class ApplyCancelConfirmListener implements DialogInterface.OnClickListener {
    final ApplyCancelClickListener clickListener;

    ApplyCancelConfirmListener(ApplyCancelClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        clickListener.observer.viewModel.cancelApply(clickListener.observer.activity);
    }
}
