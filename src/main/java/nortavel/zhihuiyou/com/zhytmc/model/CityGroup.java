/*
 * Labeled group of items for a list, with a type string, a label and a list of D.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import java.util.List;

public class CityGroup<D> {
    public String type = "";
    public String label = "";
    public List<? extends D> data;

    public CityGroup() {
    }

    public CityGroup(List<? extends D> data, String label) {
        this.data = data;
        this.label = label;
    }

    /**
     * Returns the stored list viewed as List<D>, or null when no data was set.
     */
    public final List<D> getData() {
        if (data == null) {
            return null;
        }

        return (List<D>) data;
    }

}
