/*
 * Holds a passenger's name, info text and an optional link, with constructors that take two or
 * three of them.
 */
package nortavel.zhihuiyou.com.zhytmc.model.bean;

public class OrderPassenger {
    public String info;
    public String link;
    public String name;

    public OrderPassenger() {
    }

    public OrderPassenger(String name, String info) {
        this.name = name;
        this.info = info;
    }

    public OrderPassenger(String name, String info, String link) {
        // Delegates to the two-argument constructor, which sets name and info, and then sets link.
        this(name, info);
        this.link = link;
    }
}
