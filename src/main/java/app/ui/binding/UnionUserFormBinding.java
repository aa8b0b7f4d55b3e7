/*
 * Abstract binding base for a user form. It keeps nameEdit, phoneText and the bound UnionUser,
 * which OriginUserBinding assigns in setUnionUser and reads in executeBindings and its listeners.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import nortavel.zhihuiyou.com.zhytmc.model.UnionUser;

public abstract class UnionUserFormBinding extends ViewDataBinding {
    // views
    public final android.widget.EditText nameEdit;
    public final android.widget.TextView phoneText;
    /**
     * Public and non-final, and null until setUnionUser stores a user.
     */
    public UnionUser unionUser;

    public UnionUserFormBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.Button btnPassenger
        , android.widget.EditText nameEdit
        , android.widget.TextView tvCardType
        , android.widget.TextView phoneText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.nameEdit = nameEdit;
        this.phoneText = phoneText;
    }
    public abstract void setUnionUser(UnionUser unionUser);

}
