/*
 * Shows the activity_ticket_add layout and reads no extras, including the id TicketActivity
 * passes.
 */
package nortavel.zhihuiyou.com.zhytmc.activity.manager;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.BaseActivity;

public class TicketAddActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_ticket_add;
    }
}
