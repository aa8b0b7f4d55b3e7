/*
 * Customer company record: number, owning admin id, customer type, full and short names, urgent
 * contact and logo URL.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

public class Customer {
	/**
	 * ID
	 */
	public String customerNo;
	/**
	 * 客户管理员的ID
	 */
	public int owner;
	/**
	 * CustomerType（个人客户散客等）
	 */
	public String customerTypeNo;
	/**
	 * 完全名称
	 */
	public String name;
	/**
	 * 简称
	 */
	public String shortName;
	public String urgentContactor;
	/**
	 * 公司Logo
	 */
	public String logoUrl;
}
