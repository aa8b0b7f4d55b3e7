/*
 * Abstract binding base for layouts that take a UnionUser through setUnionUser. Its constructor
 * accepts a button and a text view but passes only the component, root and field count upward.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import nortavel.zhihuiyou.com.zhytmc.model.UnionUser;

public abstract class UnionUserActionBinding extends ViewDataBinding {

    public UnionUserActionBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.Button btnPersonalSettingLogout
        , android.widget.TextView tvPersonalSettingPassword
    ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setUnionUser(UnionUser unionUser);

}
