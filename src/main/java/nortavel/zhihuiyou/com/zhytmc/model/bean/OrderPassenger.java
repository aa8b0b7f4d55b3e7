package nortavel.zhihuiyou.com.zhytmc.model.bean;

/**
 * Passenger entry with a name, info text and link.
 */
public class OrderPassenger {
    public String info;
    public String link;
    public String name;
}
