/*
 * Fetches pages of the applications waiting for the user's approval and hands each reply straight
 * to the caller's callback. attachView must be called before loadApprovals, because the view is
 * set only there.
 */
package unnamed;

import nortavel.zhihuiyou.com.zhytmc.app.BaseActivity;
import nortavel.zhihuiyou.com.zhytmc.app.BaseMvpActivity;
import nortavel.zhihuiyou.com.zhytmc.app.ResultCallback;
import nortavel.zhihuiyou.com.zhytmc.http.Response;
import nortavel.zhihuiyou.com.zhytmc.model.response.Apply;
import nortavel.zhihuiyou.com.zhytmc.model.response.Item;
import nortavel.zhihuiyou.com.zhytmc.repository.RequestFactory;

/**
 * The applications that wait for the user's approval, page by page.
 */
public class ApprovalPresenter implements BaseMvpActivity.Presenter {
    private BaseActivity view;

    @Override
    public void attachView(BaseActivity view) {
        this.view = view;
    }

    /**
     * pageIndex and pageSize are sent exactly as given; no check is made on them here.
     */
    public void loadApprovals(int pageIndex, int pageSize, ResultCallback<Response<Item<Apply>>> callback) {
        RequestFactory request = RequestFactory.newBuilder()
                .setUrl("applyOrderParam/approvalList")
                .addParam("pageIndex", pageIndex)
                .addParam("pageSize", pageSize)
                .build();
        view.getHttpClient().execute(request, callback);
    }
}
