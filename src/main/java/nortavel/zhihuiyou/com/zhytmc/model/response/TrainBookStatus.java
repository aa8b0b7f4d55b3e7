/*
 * Holds a booking-status reply made of a success flag and an integer result.
 */
package nortavel.zhihuiyou.com.zhytmc.model.response;

public class TrainBookStatus {
    public boolean success;
    public int result;
}
