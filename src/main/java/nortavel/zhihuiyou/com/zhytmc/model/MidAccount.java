/*
 * Carries a single user id, empty until assigned.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

public final class MidAccount {
    public String userId="";
}
