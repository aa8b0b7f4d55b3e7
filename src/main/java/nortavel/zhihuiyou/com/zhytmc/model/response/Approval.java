package nortavel.zhihuiyou.com.zhytmc.model.response;

/**
 * 审批
 */
public class Approval {
}
