/*
 * Empty final class with no fields or methods.
 */
package nortavel.zhihuiyou.com.zhytmc.config;

public final class OrderParser {
}
