/*
 * Carries only the text in content, with no other fields or behaviour.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

/**
 * One line of a release's notes.
 */
public final class Msg {
    public String content;
}
