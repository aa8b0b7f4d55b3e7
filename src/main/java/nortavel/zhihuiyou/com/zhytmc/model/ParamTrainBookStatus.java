/*
 * Extends Req with a train order number that stays null until setTrainOrderNo is called.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

public final class ParamTrainBookStatus extends Req{
    public String trainOrderNo;

    public final void setTrainOrderNo(String str) {
        this.trainOrderNo = str;
    }
}
