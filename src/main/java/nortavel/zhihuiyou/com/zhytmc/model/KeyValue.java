/*
 * Pair of CharSequence title and value, so styled text fits as well as plain strings.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

public class KeyValue {
    public CharSequence title;
    public CharSequence value;
}
