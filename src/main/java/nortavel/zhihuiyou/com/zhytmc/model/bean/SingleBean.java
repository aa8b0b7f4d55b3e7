/*
 * Immutable pair fixed at construction. Both fields are final with getters only, so an instance
 * always shows the same id and name.
 */
package nortavel.zhihuiyou.com.zhytmc.model.bean;

/**
 * One choice of the older pickers: an id and the name shown.
 */
public class SingleBean {
    private final String id;
    private final String name;

    public SingleBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
