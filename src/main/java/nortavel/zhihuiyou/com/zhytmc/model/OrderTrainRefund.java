/*
 * Extends Req with a train order number and a passenger number, both null until their setters run.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

public final class OrderTrainRefund extends Req{
    public String passengerNo;

    public final void setPassengerNo(String str) {
       this.passengerNo = str;
    }
    public String trainOrderNo;

    public final void setTrainOrderNo(String str) {
        this.trainOrderNo = str;
    }

}
