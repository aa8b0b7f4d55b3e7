/*
 * Models one selectable choice: either a label text or a label resource id, a string value, a
 * position, an attached object and a selected flag. createOptions builds a list from a
 * string-array resource and numbers the values from an offset. createDefaultOptions does the same
 * starting at zero.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 选项
 */

public class Option {

    public int labelRes;
    public String label;
    public String value;

    public Option(int labelRes, String value) {
        this.labelRes = labelRes;
        this.value = value;
    }

    public Option(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public int index;
    public Object obj;
    public boolean select;

    public static List<Option> createOptions(Context context, int arrayRes, int offset, Object[] arr) {
        String[] labels = context.getResources().getStringArray(arrayRes);
        List<Option> options = new ArrayList<>();
        Option option;
        for (int i = 0; i < labels.length; i++) {
            // The value is the position as a decimal string. With offset 2, the labels at i = 0
            // and 1 get the values "2" and "3", and index is set to the same numbers.
            option = new Option(labels[i], offset + i + "");
            option.index = offset + i;
            // arr may be null or shorter than the label array; any label past its end keeps obj
            // null.
            if (arr != null && i < arr.length) {
                option.obj = arr[i];
            }
            options.add(option);
        }
        return options;
    }


    public static List<Option> createDefaultOptions(Context context, int arrayRes, Object[] arr) {
        return createOptions(context, arrayRes, 0, arr);
    }

    /**
     * Equality and hashing use only labelRes, label and value, so index, obj and select never
     * affect them.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An exact class match is required, so an instance of a subclass never equals an Option.
        if (o == null || Option.class != o.getClass()) {
            return false;
        }
        Option option = (Option) o;
        return this.labelRes == option.labelRes && Objects.equals(this.label, option.label) && Objects.equals(this.value, option.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{Integer.valueOf(this.labelRes), this.label, this.value});
    }
}
