/*
 * Keeps a UnionUser and a user form in step in both directions. executeBindings puts the card
 * number in nameEdit, the user name in cardTypeText, the card type name in typeText and the mobile
 * in numberText. It puts the birthday, formatted as yyyy-MM-dd, in phoneText, and checks maleRadio
 * or femaleRadio from isMale. Edits flow back only from nameEdit, to setCardNo, and from the two
 * radio buttons, to setMale. setUnionUser sets 0x1 and invalidateAll sets 0x2, and executeBindings
 * clears both under the lock, pushes values for either bit and installs listeners only for 0x2.
 */
package app.ui.binding;

import androidx.databinding.InverseBindingListener;

import androidx.databinding.DataBindingComponent;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.util.DateUtils;
import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.OriginUser;
import nortavel.zhihuiyou.com.zhytmc.model.UnionUser;

public class OriginUserBinding extends UnionUserFormBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 8 and 9 are found by id; slots 0 to 7 come from tagged views.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvCardType, 8);
        sViewsWithIds.put(R.id.btnPassenger, 9);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    /**
     * cardTypeText is slot 1 and displays getUserName, not a card type.
     */
    public final android.widget.TextView cardTypeText;
    public final android.widget.RadioButton maleRadio;
    public final android.widget.RadioButton femaleRadio;
    public final android.widget.TextView typeText;
    public final android.widget.TextView numberText;
    // listeners
    public InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.cardNo
            String userCardNumber = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEdit);
            // Reads the unionUser field that the outer binding inherits; an edit is dropped while
            // it is null.
            OriginUser user = OriginUserBinding.this.unionUser;
            boolean userNotNull = (user) != (null);
            if (userNotNull) {
                // The text of nameEdit goes to the card number, matching executeBindings, which
                // fills nameEdit from getCardNo.
                user.setCardNo(userCardNumber);
            }
        }
    };
    public InverseBindingListener maleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.male
            boolean maleChecked = maleRadio.isChecked();
            OriginUser user = OriginUserBinding.this.unionUser;
            boolean userNotNull = (user) != (null);
            if (userNotNull) {
                user.setMale(maleChecked);
            }
        }
    };
    /**
     * Checking female stores male=false and unchecking it stores true.
     */
    public InverseBindingListener femaleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.male, negated for the female option
            boolean femaleChecked = femaleRadio.isChecked();
            OriginUser user = OriginUserBinding.this.unionUser;
            boolean userNotNull = (user) != (null);
            if (userNotNull) {
                user.setMale(!femaleChecked);
            }
        }
    };

    public OriginUserBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public OriginUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9 goes to btnPassenger, 5 to nameEdit, 8 to tvCardType and 6 to phoneText. nameEdit
        // and phoneText are then stored by UnionUserFormBinding.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the mapBindings tag on a view that the base constructor has just stored.
        this.nameEdit.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardTypeText = (android.widget.TextView) bindings[1];
        this.cardTypeText.setTag(null);
        this.maleRadio = (android.widget.RadioButton) bindings[2];
        this.maleRadio.setTag(null);
        this.femaleRadio = (android.widget.RadioButton) bindings[3];
        this.femaleRadio.setTag(null);
        this.typeText = (android.widget.TextView) bindings[4];
        this.typeText.setTag(null);
        this.numberText = (android.widget.TextView) bindings[7];
        this.numberText.setTag(null);
        this.phoneText.setTag(null);
        setRootTag(root);
        // Called last so that the first pass sees every view field assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes both the data mask 0x3 and the listener test, so one pass fills the
                // views and attaches the listeners.
                mDirtyFlags = 0x2L;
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
    public void setUnionUser(UnionUser unionUser) {
        // The user is stored before the bit is set, so the next pass reads it.
        this.unionUser = unionUser;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding, using property id 10.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock keeps a concurrent setUnionUser's bit for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userCardTypeName = null;
        boolean userMale = false;
        boolean femaleChecked = false;
        java.lang.String userBirthday = null;
        java.lang.String userMobile = null;
        java.lang.String userUserName = null;
        boolean maleChecked = false;
        java.lang.String userCardNo = null;
        java.lang.String formattedBirthday = null;
        UnionUser unionUser = this.unionUser;
        if ((dirtyFlags & 0x3L) != 0) {
            // With no user, every string is null and userMale stays false, so the female button
            // ends up checked.
            if (unionUser != null) {
                userCardTypeName = unionUser.getCardTypeName();
                userMale = unionUser.isMale();
                userBirthday = unionUser.getBirthday();
                userMobile = unionUser.getMobile();
                userUserName = unionUser.getUserName();
                userCardNo = unionUser.getCardNo();
                maleChecked = userMale;
            }
            // Computed outside the null check, so it is set on every data pass; the two buttons
            // always get opposite states.
            femaleChecked = !userMale;
            // Only phoneText receives the formatted birthday, using the pattern yyyy-MM-dd.
            formattedBirthday = DateUtils.formatDateString(userBirthday, "yyyy-MM-dd");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, userCardNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardTypeText, userUserName);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.maleRadio, maleChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.femaleRadio, femaleChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, userCardTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, userMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, formattedBirthday);
        }
        // Example: after construction the flags are 0x2, so listeners are attached; after
        // setUnionUser they are 0x1, so they are not attached again.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, nameListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.maleRadio, null, maleListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.femaleRadio, null, femaleListener);
        }
    }
    // dirty flags: 0x1L unionUser changed, 0x2L listeners still to be installed
    public long mDirtyFlags = 0xffffffffffffffffL;
}
