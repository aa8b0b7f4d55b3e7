// Stand-in for androidx.databinding.adapters.CompoundButtonBindingAdapter (databinding-adapters, not served): checked state, one-way and two-way.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

public class CompoundButtonBindingAdapter {
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    /** Installs listener, and after it reports each checked change to attrChange. */
    public static void setListeners(CompoundButton view, CompoundButton.OnCheckedChangeListener listener,
                                    InverseBindingListener attrChange) {
        if (attrChange == null) {
            view.setOnCheckedChangeListener(listener);
            return;
        }
        view.setOnCheckedChangeListener((button, isChecked) -> {
            if (listener != null) listener.onCheckedChanged(button, isChecked);
            attrChange.onChange();
        });
    }
}
