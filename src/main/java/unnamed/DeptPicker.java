/*
 * Shows the given departments in a single-choice dialog and reports the tapped one to the
 * listener. show builds one Option per department in list order, so an option's index is also its
 * department's index.
 */
package unnamed;

import android.content.Context;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.Option;
import nortavel.zhihuiyou.com.zhytmc.model.bean.SingleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one of the company's departments.
 */
public class DeptPicker {
    private final Context context;
    private final List<SingleBean> departments;
    /**
     * May stay null, and a tap then closes the dialog without a report. It is read when the tap
     * happens, so it can be set after show.
     */
    private OnDeptSelectListener listener;

    public DeptPicker(Context context, List<SingleBean> departments) {
        this.context = context;
        this.departments = departments;
    }

    public interface OnDeptSelectListener {
        void onDeptSelected(SingleBean department);
    }

    public void setOnDeptSelectListener(OnDeptSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        final List<Option> options = new ArrayList<>();
        for (SingleBean department : departments) {
            options.add(new Option(department.getName(), department.getId()));
        }
        DialogHelper.showPicker(context, new OptionPicker(options), R.string.department, new OptionPicker.OnSelectListener() {
            @Override
            public void onSelect(List<Option> chosen) {
                if (listener != null) {
                    // showPicker hands back the very Option it listed, so indexOf finds its
                    // position in options, and the department at that same index is the one
                    // reported.
                    listener.onDeptSelected(departments.get(options.indexOf(chosen.get(0))));
                }
            }
        });
    }
}
