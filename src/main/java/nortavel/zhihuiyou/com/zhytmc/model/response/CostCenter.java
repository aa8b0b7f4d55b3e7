/*
 * Holds one customer cost center record, with default and deletion flags as booleans.
 */
package nortavel.zhihuiyou.com.zhytmc.model.response;

/**
 * 客户成本中心
 */
public class CostCenter {
    public String createTime;
    public long creator;
    public long customerId;
    public String id;
    public boolean isDefault;
    public boolean isDelete;
    public String name;
    public String remarks;
}
