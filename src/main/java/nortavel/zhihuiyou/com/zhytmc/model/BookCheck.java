/*
 * Booking check result with status, description and the apply order.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import nortavel.zhihuiyou.com.zhytmc.model.response.Apply;

public class BookCheck {
    public String status;
    public String desc;
    public Apply applyOrderParam;

    /**
     * True only when status is exactly Y; null or any other value gives false.
     */
    public boolean isApproved() {
        return "Y".equals(status);
    }
}
