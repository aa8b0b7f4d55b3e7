/*
 * Handles a tap on the refund button. It keeps the screen, the order and the passenger detail that
 * were chosen when the buttons were bound, and asks for confirmation before any request is sent.
 */
package nortavel.zhihuiyou.com.zhytmc.activity.orders;

import android.view.View;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.response.OrderTrain;
import nortavel.zhihuiyou.com.zhytmc.model.response.OrderTrainExt;

import unnamed.DialogHelper;

class RefundClickListener implements View.OnClickListener {

    final TrainorderDetailActivity activity;

    final OrderTrain train;
    /**
     * The detail of the passenger whose ticket is refunded.
     */
    final OrderTrainExt.Detail detail;

    RefundClickListener(TrainorderDetailActivity activity, OrderTrain train, OrderTrainExt.Detail detail){
        this.activity = activity;
        this.train = train;
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.confirmWithAction(activity, R.string.train_refund_comfirm, R.string.train_refund_info,
                R.string.train_refund, new RefundConfirmListener(this));
    }
}
