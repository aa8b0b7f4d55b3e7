/*
 * Abstract binding base for a nickname editor. It keeps the nickname EditText and the bound
 * UnionUser in fields, and it requires subclasses to implement setUnionUser and setFragment.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import nortavel.zhihuiyou.com.zhytmc.model.UnionUser;
import nortavel.zhihuiyou.com.zhytmc.my.PersonalFragment;

public abstract class UnionUserBinding extends ViewDataBinding {
    // views
    public final android.widget.EditText nicknameEdit;
    /**
     * Public and non-final. PersonalInfoBinding assigns it in setUnionUser, and its listener reads
     * it.
     */
    public UnionUser unionUser;

    public UnionUserBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.Button btnPersonalSave
        , android.widget.EditText nicknameEdit
    ) {
        super(bindingComponent, root, localFieldCount);
        this.nicknameEdit = nicknameEdit;
    }
    public abstract void setUnionUser(UnionUser unionUser);

    public abstract void setFragment(PersonalFragment fragment);

}
