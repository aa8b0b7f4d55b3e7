package nortavel.zhihuiyou.com.zhytmc.model.response;

import nortavel.zhihuiyou.com.zhytmc.R;

/**
 * 发票
 */

public class Invoice {

    public String id;

    public String customerId;

    public String head;

    /**
     * 发票类型。
     * <p>
     * 0 - 单位；
     * 1 - 个人/其他；
     * 2 - 增值税；
     */
    public int type = -1;

    public String bankName;

    public String taxNumber;

    public String companyAdd;
    public String companyTel;

    public String bankAccount;


    public boolean vatInvoice;

    public String creator;
    public String modifier;
    public String createTime;
    public String modifyTime;

    public boolean isDelete;

    /**
     * Y N
     */
    public String isDefault;

    /**
     * 是否是默认发票。
     *
     * @return {@code true}默认发票而{@code false}不是默认发票
     */
    public boolean isDefaultInvoice() {
        // Only the exact string "Y" counts as default; null and any other value give false.
        return "Y".equals(isDefault);
    }

    /**
     * Writes back the same "Y"/"N" form that isDefaultInvoice reads.
     */
    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault ? "Y" : "N";
    }

    /**
     * 是否是企业类型发票。
     * @return {@code true}企业类型，{@code false}非企业类型
     */
    public boolean isIncType() {
        return type == 0;
    }

    /**
     * 是否是其他类型发票。
     * @return 【个人/其他】类型
     */
    public boolean isOtherType() {
        return 1 == type;
    }

    /**
     * 是否是增值税类型
     * @return {@code true}增值税类型，{@code false}非增值税类型
     */
    public boolean isPrimaryType() {
        return 2 == type;
    }
    /**
     * @return the specified resource for the type, or -1 if it couldn't be identified.
     */
    public int getHeadTypeResId() {
        // Maps type 0, 1 and 2 to their string resources; any other value, including the default
        // -1, returns -1.
        if (isIncType()) {
            return R.string.invoice_head_type_inc;
        } else if (isOtherType()) {
            return R.string.invoice_head_type_other;
        } else if (isPrimaryType()) {
            return R.string.invoice_head_type_primary;
        }
        return -1;
    }


}
