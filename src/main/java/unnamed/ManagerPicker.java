/*
 * Lists the given users in a single-choice dialog titled for a department manager and reports the
 * tapped one. Options are built in the same order as managers, so their positions line up.
 */
package unnamed;

import android.content.Context;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.Option;
import nortavel.zhihuiyou.com.zhytmc.model.bean.SingleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a department manager from the company's users.
 */
public class ManagerPicker {
    private final Context context;
    private final List<SingleBean> managers;
    /**
     * May stay null, and the dialog still closes on a tap. It is read at tap time.
     */
    private OnManagerSelectedListener listener;

    public ManagerPicker(Context context, List<SingleBean> managers) {
        this.context = context;
        this.managers = managers;
    }

    public interface OnManagerSelectedListener {
        void onSelect(SingleBean manager);
    }

    public void setOnManagerSelectedListener(OnManagerSelectedListener listener) {
        this.listener = listener;
    }

    public void show() {
        List<Option> options = new ArrayList<>();
        for (SingleBean manager : managers) {
            options.add(new Option(manager.getName(), manager.getId()));
        }
        DialogHelper.showPicker(context, new OptionPicker(options), R.string.manager_department_manager, new OptionPicker.OnSelectListener() {
            @Override
            public void onSelect(List<Option> chosen) {
                if (listener != null) {
                    // The chosen Option is the same object that was listed in options, so its
                    // index there is the manager's index.
                    listener.onSelect(managers.get(options.indexOf(chosen.get(0))));
                }
            }
        });
    }
}
