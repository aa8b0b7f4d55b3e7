/*
 * Pairs a change status string with a BigDecimal amount, both null initially.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import java.math.BigDecimal;

/**
 * nortavel.zhihuiyou.com.zhytmc.model.ApprovalPrice.java
 */
public class ApprovalPrice {
	public String changeStatus;
	public BigDecimal amount;
}
