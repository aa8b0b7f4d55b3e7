/*
 * Holds one approval task, with helpers that turn its status code into display text from string
 * resources.
 */
package nortavel.zhihuiyou.com.zhytmc.model.response;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppApplication;

import java.math.BigDecimal;

public class ApplyItem {

    public BigDecimal amount;
    public String approvalId;
    public int approvalLevel;
    public String approvalName;
    public int approvalStatus;
    public String id;

    public String label;

    public String nextApvlId;
    public String orderParamId;
    public String remarks;

    public String approvalMobile;

    public int totalLevel;
    public int totalStatus;

    public String activ;

    public boolean isSupper;

    /** Status 0 and 1 wait for this approver. */
    public boolean waitApproval() {
        return approvalStatus == 0 || approvalStatus == 1;
    }

    public String statusExp() {
        // Reads through AppApplication.appContext, so that context must be set before this runs;
        // statuses 0 and 1 give the waiting text, any other status the done text.
        return AppApplication.appContext.getString(waitApproval() ? R.string.approval_waiting : R.string.approval_done);
    }

    /** The decision taken (pass, reject, send back), empty while waiting. */
    public String opinion() {
        String[] opinions = AppApplication.appContext.getResources().getStringArray(R.array.approval);
        // Only 2, 3 and 5 index into the approval array, which must hold at least three entries.
        switch (approvalStatus) {
            case 2: return opinions[0];
            case 3: return opinions[1];
            case 5: return opinions[2];
            default: return "";
        }
    }
}
