/*
 * Binds a UnionUser's user name and mobile into a personal-info screen and lets the user name be
 * edited. nicknameEdit shows getUserName, and nicknameListener writes edits back through
 * setUserName, while phoneText only displays getMobile. Here the flag bits are shifted: 0x2 marks
 * a new user and 0x4 means the watcher is still to be installed, and executeBindings tests them
 * against the mask 0x6.
 */
package app.ui.binding;

import androidx.databinding.InverseBindingListener;

import androidx.databinding.DataBindingComponent;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.SimpleUser;
import nortavel.zhihuiyou.com.zhytmc.model.UnionUser;
import nortavel.zhihuiyou.com.zhytmc.my.PersonalFragment;

public class PersonalInfoBinding extends UnionUserBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 4 is found by id; slots 0 to 3 come from tagged views.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btnPersonalSave, 4);
    }
    // views
    public final android.widget.LinearLayout headerLayout;
    public final android.widget.LinearLayout bodyLayout;
    public final android.widget.TextView phoneText;
    // listeners
    public InverseBindingListener nicknameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of unionUser.userName
            String nickname = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nicknameEdit);
            // Reads the outer field once; an edit is ignored while no user is set.
            SimpleUser unionUser = PersonalInfoBinding.this.unionUser;
            boolean unionUserNotNull = (unionUser) != (null);
            if (unionUserNotNull) {
                unionUser.setUserName(nickname);
            }
        }
    };

    public PersonalInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Allocates 5 slots: 0 and 1 are the layouts, 2 is nicknameEdit, 3 is phoneText and 4 is
        // the save button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PersonalInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 goes to btnPersonalSave and slot 2 to nicknameEdit, which UnionUserBinding
        // stores.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[2]
            );
        this.nicknameEdit.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.bodyLayout = (android.widget.LinearLayout) bindings[1];
        this.bodyLayout.setTag(null);
        this.phoneText = (android.widget.TextView) bindings[3];
        this.phoneText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the data mask 0x6 as well as matching the watcher test, so one
                // pass pushes values and attaches the watcher.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFragment(PersonalFragment fragment) {
    }
    @Override
    public void setUnionUser(UnionUser unionUser) {
        this.unionUser = unionUser;
        synchronized(this) {
            // This binding uses 0x2, not 0x1, to mark a new user.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property-change callbacks registered on this binding, using property id 1.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userMobile = null;
        java.lang.String userUserName = null;
        SimpleUser unionUser = this.unionUser;
        // Example: the first pass sees 0x4 and, with no user yet, sets both texts to null. After
        // setUnionUser the flags are 0x2, which passes 0x6 but not 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
            if (unionUser != null) {
                userMobile = unionUser.getMobile();
                userUserName = unionUser.getUserName();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameEdit, userUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, userMobile);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only after invalidateAll, so repeated setUnionUser calls add no extra
            // watchers.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nicknameEdit, null, null, null, nicknameListener);
        }
    }
    // dirty flags: 0x2L unionUser changed, 0x4L listeners still to be installed
    public long mDirtyFlags = 0xffffffffffffffffL;
}
