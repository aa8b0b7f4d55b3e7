/*
 * Extends Req with the train order number passed to its only constructor.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

public final class OrderTrainRequest extends Req{
    public String trainOrderNo;

    public OrderTrainRequest(String trainOrderNo) {
        this.trainOrderNo =trainOrderNo;
    }
}
