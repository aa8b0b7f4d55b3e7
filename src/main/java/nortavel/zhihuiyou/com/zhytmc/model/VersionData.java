/*
 * Holds a single Android Version, readable directly or through getAndroid.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

public final class VersionData {
    /**
     * Public and mutable; stays null until assigned, and getAndroid then returns null.
     */
    public Version android;
    public final Version getAndroid() {
        return android;
    }

}
