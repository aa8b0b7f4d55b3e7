/*
 * Backs the travel-application screens with requests sent through the attached activity's HTTP
 * client, so attachView must run before any request. List pages go straight to the caller's
 * callback, while the detail is published through a LiveData the screen observes. The id field
 * selects the application for the detail, price check and cancel requests, so it must be set
 * first. Approval and cancel show a toast on success; approval then reloads the detail, and cancel
 * closes the given activity.
 */
package unnamed;

import android.app.Activity;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.util.NumberFormatKt;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.BaseActivity;
import nortavel.zhihuiyou.com.zhytmc.app.BaseMvpActivity;
import nortavel.zhihuiyou.com.zhytmc.app.ResultCallback;
import nortavel.zhihuiyou.com.zhytmc.http.Response;
import nortavel.zhihuiyou.com.zhytmc.model.ApprovalPrice;
import nortavel.zhihuiyou.com.zhytmc.model.response.Apply;
import nortavel.zhihuiyou.com.zhytmc.model.response.ApplyDetail;
import nortavel.zhihuiyou.com.zhytmc.model.response.ApplyItem;
import nortavel.zhihuiyou.com.zhytmc.model.response.Item;
import nortavel.zhihuiyou.com.zhytmc.repository.RequestFactory;

/**
 * Travel applications: the user's own by product type, one application's detail, the approver's
 * decision and the applicant's cancel.
 */
public class ApplyViewModel extends ViewModel implements BaseMvpActivity.Presenter {
    /** Product types of the three list tabs: flight, hotel, train. */
    static final String[] TYPES = {"1", "4", "10"};

    /**
     * Path parameter of the detail, approvalPrice and cancel requests; loadApplies does not use
     * it.
     */
    public String id;
    private final MutableLiveData<ApplyDetail> detail = new MutableLiveData<>();
    /**
     * Set only by attachView and read by every request, so any call made before it dereferences
     * null.
     */
    private BaseActivity view;

    @Override
    public void attachView(BaseActivity view) {
        this.view = view;
    }

    public LiveData<ApplyDetail> getDetail() {
        return detail;
    }

    /**
     * tab indexes TYPES, so only 0 to 2 are valid; any other tab throws
     * ArrayIndexOutOfBoundsException before a request is built.
     */
    public void loadApplies(int tab, int pageIndex, int pageSize, ResultCallback<Response<Item<Apply>>> callback) {
        RequestFactory request = RequestFactory.newBuilder()
                .setUrl("applyOrderParam/list")
                .addParam("type", TYPES[tab])
                .addParam("pageIndex", pageIndex)
                .addParam("pageSize", pageSize)
                .build();
        view.getHttpClient().execute(request, callback);
    }

    public void loadDetail() {
        RequestFactory request = RequestFactory.newBuilder()
                .setUrlWithPathParam("applyOrderParam/detail/{id}", "id", id)
                .withLoading()
                .build();
        // A successful reply replaces the observed detail, even when its result is null. Nothing
        // else writes detail, so after a failure the last value stays.
        view.getHttpClient().execute(request, new ResultCallback<Response<ApplyDetail>>() {
            @Override
            public void onSuccess(Response<ApplyDetail> data) {
                detail.setValue(data.result);
            }
        });
    }

    /**
     * With a price view: the price check of an application still in approval; a changed price is
     * shown in the view. Without one: the approver's decision on the task (status and remarks) is
     * sent and the detail reloads.
     */
    public void processApproval(ApplyItem item, final TextView priceView) {
        if (priceView != null) {
            RequestFactory request = RequestFactory.newBuilder()
                    .setUrlWithPathParam("applyOrderParam/approvalPrice/{id}", "id", id)
                    .build();
            view.getHttpClient().execute(request, new ResultCallback<Response<ApprovalPrice>>() {
                @Override
                public void onSuccess(Response<ApprovalPrice> data) {
                    // Only a "Y" change status updates the view, which shows the new amount
                    // through formatDecimal in the amount_include text. Any other status leaves
                    // the shown price as it was.
                    if ("Y".equals(data.result.changeStatus)) {
                        priceView.setText(priceView.getContext().getString(R.string.amount_include, NumberFormatKt.formatDecimal(data.result.amount, false)));
                    }
                }
            });
            // The price branch returns here, so one call never does both the price check and the
            // approval.
            return;
        }
        // The whole item is sent as the body. The reply's content is ignored; only success
        // matters.
        RequestFactory request = RequestFactory.newBuilder()
                .setUrl("applyOrderParam/approval")
                .setBody(item)
                .withLoading()
                .build();
        view.getHttpClient().execute(request, new ResultCallback<Response<Object>>() {
            @Override
            public void onSuccess(Response<Object> data) {
                view.toast(R.string.approval_success);
                // Reloading refreshes the LiveData, so the open screen shows the new approval
                // state without being restarted.
                loadDetail();
            }
        });
    }

    public void cancelApply(final Activity activity) {
        RequestFactory request = RequestFactory.newBuilder()
                .setUrlWithPathParam("applyOrderParam/cancel/{id}", "id", id)
                .withLoading()
                .build();
        view.getHttpClient().execute(request, new ResultCallback<Response<Object>>() {
            @Override
            public void onSuccess(Response<Object> data) {
                view.toast(R.string.apply_cancel_success);
                // The screen closes only on success; a failed cancel leaves it open.
                activity.finish();
            }
        });
    }
}
