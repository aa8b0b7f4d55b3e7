/*
 * Wraps one train order as an entry in an order list.
 */
package nortavel.zhihuiyou.com.zhytmc.model.response;

/**
 * 订单列表 item
 */
public class OrderTrainItem {

    public OrderTrainExt traSaleOrderExt;
}
