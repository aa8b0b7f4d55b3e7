/*
 * Base for a daily-passenger binding: it keeps the bound DailyPassenger plus one input field and
 * one label view, and leaves setDailyPassenger abstract.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import nortavel.zhihuiyou.com.zhytmc.model.DailyPassenger;

public abstract class DailyPassengerBindingBase extends ViewDataBinding {
    public DailyPassenger dailyPassenger;
    public final EditText inputField;
    public final TextView labelView;

    /**
     * deleteView and numberText are accepted but not stored; only inputField and labelView are
     * kept.
     */
    public DailyPassengerBindingBase(Object bindingComponent, View root, int localFieldCount
        , Button deleteView
        , EditText inputField
        , TextView numberText
        , TextView labelView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.inputField = inputField;
        this.labelView = labelView;
    }

    public abstract void setDailyPassenger(DailyPassenger dailyPassenger);
}
