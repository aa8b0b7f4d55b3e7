/*
 * Maps departments to SingleBean choices of id and name in list order, returning a new list that
 * is empty when the input is null.
 */
package unnamed;

import nortavel.zhihuiyou.com.zhytmc.model.Department;
import nortavel.zhihuiyou.com.zhytmc.model.bean.SingleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Server records turned into the choices of the older pickers.
 */
public final class DataConverter {
    private DataConverter() {
    }

    public static List<SingleBean> toSingleBeans(List<Department> departments) {
        List<SingleBean> out = new ArrayList<>();
        if (departments != null) {
            for (Department department : departments) {
                out.add(new SingleBean(department.id, department.name));
            }
        }
        return out;
    }
}
