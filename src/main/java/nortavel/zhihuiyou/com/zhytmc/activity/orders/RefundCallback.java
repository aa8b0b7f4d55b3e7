/*
 * Reloads the train order detail screen after a refund request succeeds, reaching the activity
 * through the confirm listener and the click listener that created it.
 */
package nortavel.zhihuiyou.com.zhytmc.activity.orders;

import nortavel.zhihuiyou.com.zhytmc.app.ResultCallback;
import nortavel.zhihuiyou.com.zhytmc.http.Response;

class RefundCallback extends ResultCallback<Response<String>> {

    private final RefundConfirmListener refundConfirmListener;

    RefundCallback(RefundConfirmListener refundConfirmListener){
        this.refundConfirmListener = refundConfirmListener;
    }

    @Override
    public void onSuccess(Response<String> response) {
        refundConfirmListener.refundClickListener.activity.loadData();
    }
}
