package nortavel.zhihuiyou.com.zhytmc.model.response;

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
}
