/*
 * Holds a user id, empty by default, and a passenger count starting at zero.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

public final class BaseUser {
    public String userId = "";

    public int passengerNum;
}
