/*
 * Request part whose source field is "Android" on every new instance.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

public class Source {
    public String source;

    {
        source = "Android";
    }
}
