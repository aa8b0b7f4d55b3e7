package nortavel.zhihuiyou.com.zhytmc.activity.orders;

import android.view.View;

import nortavel.zhihuiyou.com.zhytmc.R;

import unnamed.DialogHelper;

/**
 * Asks for confirmation before cancelling the application shown by the observer.
 */
class ApplyCancelClickListener implements View.OnClickListener {
    final ApplyDetailObserver observer;

    ApplyCancelClickListener(ApplyDetailObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.showConfirm(observer.activity, R.string.warm, R.string.apply_cancel_msg, new ApplyCancelConfirmListener(this));
    }
}
