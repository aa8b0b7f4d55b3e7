package nortavel.zhihuiyou.com.zhytmc.model.response;

import android.content.Context;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.Account;

import java.util.List;

/**
 * Approval detail wrapping the application, its approval tasks and an optional super agent.
 */
public class ApplyDetail {

    public String id;
    public Account agentUser;
    public Apply applyOrderParam;
    /**
     * Each entry is one approval task; the list may be null when the response omits it.
     */
    public List<ApplyItem> approvalTasks;
    public ApplyItem superAgent;

    /** Names each task by its level, e.g. "第1级审批". */
    public void configLabel(Context context) {
        if (approvalTasks == null) {
            return;
        }
        for (ApplyItem task : approvalTasks) {
            task.label = context.getString(R.string.approval_level, task.approvalLevel);
        }
    }

    /** The first task still waiting, or null. */
    public ApplyItem current() {
        if (approvalTasks != null) {
            for (ApplyItem task : approvalTasks) {
                if (task.waitApproval()) {
                    return task;
                }
            }
        }
        return null;
    }

    /** 1-based position of the waiting task, 0 when none waits. */
    public int currentIndex() {
        ApplyItem current = current();
        return current == null ? 0 : approvalTasks.indexOf(current) + 1;
    }
}
