/*
 * Runs when the user accepts the refund confirmation. It builds a refund body from the order
 * number and the passenger number, posts it to the refund endpoint with a loading indicator, and
 * passes the result to a callback that reloads the screen.
 */
package nortavel.zhihuiyou.com.zhytmc.activity.orders;

import android.content.DialogInterface;

import nortavel.zhihuiyou.com.zhytmc.http.HttpRequests;
import nortavel.zhihuiyou.com.zhytmc.model.request.OrderTrainRefund;
import nortavel.zhihuiyou.com.zhytmc.repository.RequestFactory;

class RefundConfirmListener implements DialogInterface.OnClickListener {

    final RefundClickListener refundClickListener;

    RefundConfirmListener(RefundClickListener refundClickListener){
        this.refundClickListener = refundClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        OrderTrainRefund refund = new OrderTrainRefund();
        // The order number comes from the order ext, and the passenger number comes from the
        // detail that was tapped.
        refund.trainOrderNo = refundClickListener.train.orderExt.orderNo;
        refund.passengerNo = refundClickListener.detail.traPassenger.passengerNo;
        HttpRequests.RequestBuilder builder = RequestFactory.newBuilder();
        builder.setUrl("train/applyRefundTrain");
        builder.withLoading();
        builder.setBody(refund);
        RequestFactory query = builder.build();
        refundClickListener.activity.getHttpClient().execute(query, new RefundCallback(this));
    }
}
