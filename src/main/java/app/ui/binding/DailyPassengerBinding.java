/*
 * Keeps a DailyPassenger and a passenger form in step in both directions. executeBindings copies
 * the passenger's card number, name, sex, card type, phone and formatted birth date into the
 * views. Five inverse listeners copy edits from the two text fields, the phone field and both
 * radio buttons back into the passenger. setDailyPassenger and invalidateAll set bits in
 * mDirtyFlags under the object's lock and request a rebind, and executeBindings takes and clears
 * those bits under the same lock before it touches any view. The constructor must map every view
 * before calling invalidateAll, because the first pass both fills the views and installs the
 * listeners.
 */
package app.ui.binding;

import androidx.databinding.InverseBindingListener;

import androidx.databinding.DataBindingComponent;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.util.DateUtils;
import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.DailyPassenger;
import nortavel.zhihuiyou.com.zhytmc.model.OriginUser;

public class DailyPassengerBinding extends DailyPassengerBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: slots 8 and 9 are found by id, while the other
     * slots come from tagged views in the layout.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvCardType, 8);
        sViewsWithIds.put(R.id.btnPassenger, 9);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    /**
     * These are filled from fixed slots in the constructor: nameEdit is slot 1, maleRadio slot 2,
     * femaleRadio slot 3, typeText slot 4 and numberEdit slot 7.
     */
    public final android.widget.EditText nameEdit;
    public final android.widget.RadioButton maleRadio;
    public final android.widget.RadioButton femaleRadio;
    public final android.widget.TextView typeText;
    public final android.widget.EditText numberEdit;
    // listeners
    public InverseBindingListener originTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of passenger.cardNo
            String passengerNumber = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputField);
            // The field is read once into a local, so the null check and the setter see the same
            // object; an edit made while no passenger is set is dropped.
            OriginUser passenger = dailyPassenger;
            boolean passengerNotNull = (passenger) != (null);
            if (passengerNotNull) {
                passenger.setCardNo(passengerNumber);
            }
        }
    };
    /**
     * Runs on every text change in nameEdit once executeBindings has attached it as a text
     * watcher, and stores the whole current text as the name.
     */
    public InverseBindingListener nameTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of passenger.name
            String passengerName = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEdit);
            DailyPassenger passenger = dailyPassenger;
            boolean passengerNotNull = (passenger) != (null);
            if (passengerNotNull) {
                passenger.setName(passengerName);
            }
        }
    };
    /**
     * Copies the male button's checked state into the model as is: checked stores male=true and
     * unchecked stores false.
     */
    public InverseBindingListener maleCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.male
            boolean maleChecked = maleRadio.isChecked();
            OriginUser user = dailyPassenger;
            boolean userNotNull = (user) != (null);
            if (userNotNull) {
                user.setMale(maleChecked);
            }
        }
    };
    /**
     * Stores the negation, so checking the female button calls setMale(false) and unchecking it
     * calls setMale(true).
     */
    public InverseBindingListener femaleCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.male, negated for the female option
            boolean femaleChecked = femaleRadio.isChecked();
            OriginUser user = dailyPassenger;
            boolean userNotNull = (user) != (null);
            if (userNotNull) {
                user.setMale(!femaleChecked);
            }
        }
    };
    /**
     * Mirrors numberEdit into the phone, matching executeBindings, which fills numberEdit from
     * getPhone.
     */
    public InverseBindingListener numberTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of passenger.phone
            String passengerPhone = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(numberEdit);
            DailyPassenger passenger = dailyPassenger;
            boolean passengerNotNull = (passenger) != (null);
            if (passengerNotNull) {
                passenger.setPhone(passengerPhone);
            }
        }
    };

    public DailyPassengerBinding(DataBindingComponent bindingComponent, View root) {
        // Allocates 10 slots: slot 0 is the root layout, slots 1 to 7 come from tagged views and
        // slots 8 and 9 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public DailyPassengerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields of the model are watched. Slots 9,
        // 5, 8 and 6 go to the base constructor in its parameter order, and inputField and
        // labelView, used below, are inherited from it.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tag that mapBindings used to locate the view, so the tag is free again once
        // the view is stored.
        this.inputField.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameEdit = (android.widget.EditText) bindings[1];
        this.nameEdit.setTag(null);
        this.maleRadio = (android.widget.RadioButton) bindings[2];
        this.maleRadio.setTag(null);
        this.femaleRadio = (android.widget.RadioButton) bindings[3];
        this.femaleRadio.setTag(null);
        this.typeText = (android.widget.TextView) bindings[4];
        this.typeText.setTag(null);
        this.numberEdit = (android.widget.EditText) bindings[7];
        this.numberEdit.setTag(null);
        this.labelView.setTag(null);
        // Links the root view to this binding so the data binding library can look the binding up
        // from the view.
        setRootTag(root);
        // Called only after every view field is assigned, because the pass it schedules reads all
        // of them.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which is enough because 0x2 alone passes both the
                // data mask 0x3 and the listener test 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true right after construction, since invalidateAll leaves 0x2, and stays
            // true until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDailyPassenger(DailyPassenger dailyPassenger) {
        // The field is assigned before the flag is set, so the pass that the flag triggers reads
        // the new passenger.
        this.dailyPassenger = dailyPassenger;
        synchronized(this) {
            // The OR keeps a still-pending 0x2, so listeners that have not yet been installed are
            // not skipped.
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
            // The bits are taken and cleared under the lock. A setter that runs while views are
            // being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String passengerName = null;
        java.lang.String passengerBirthdate = null;
        java.lang.String formattedBirthdate = null;
        boolean passengerMale = false;
        boolean femaleChecked = false;
        java.lang.String passengerCardTypeStr = null;
        java.lang.String passengerCardNo = null;
        java.lang.String passengerPhone = null;
        boolean maleChecked = false;
        DailyPassenger dailyPassenger = this.dailyPassenger;
        // Example: the first pass after construction sees 0x2, and a later setDailyPassenger gives
        // 0x1. Both pass the mask 0x3, so both push values.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no passenger, every string stays null and passengerMale stays false, so the
            // male button is unchecked and the female button is checked.
            if (dailyPassenger != null) {
                passengerName = dailyPassenger.getName();
                passengerBirthdate = dailyPassenger.getBirthdate();
                passengerMale = dailyPassenger.isMale();
                passengerCardTypeStr = dailyPassenger.getCardTypeStr();
                passengerCardNo = dailyPassenger.getCardNo();
                passengerPhone = dailyPassenger.getPhone();
                maleChecked = passengerMale;
            }
            // The birth date reaches the screen only through DateUtils.formatDateString with the
            // pattern yyyy-MM-dd, and only labelView shows it.
            formattedBirthdate = DateUtils.formatDateString(passengerBirthdate, "yyyy-MM-dd");
            femaleChecked = !passengerMale;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(inputField, passengerCardNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, passengerName);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(maleRadio, maleChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(femaleRadio, femaleChecked);
            // typeText and labelView get no inverse listener, so these two views only display
            // values.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(typeText, passengerCardTypeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(numberEdit, passengerPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(labelView, formattedBirthdate);
        }
        // Listeners are installed only on passes that carry 0x2. That happens after invalidateAll,
        // and not after setDailyPassenger, which sets 0x1 alone.
        if ((dirtyFlags & 0x2L) != 0) {
            // The three nulls leave the before, on and after text callbacks empty, so only the
            // inverse listener reacts to text changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, originTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, nameTextListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.maleRadio, null, maleCheckListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.femaleRadio, null, femaleCheckListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.numberEdit, null, null, null, numberTextListener);
        }
    }
    // dirty flags: 0x1L dailyPassenger changed, 0x2L listeners still to be installed
    public long mDirtyFlags = 0xffffffffffffffffL;
}
