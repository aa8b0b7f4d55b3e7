/*
 * Binds a train passenger two ways: three EditTexts and two radio buttons mirror fields of the
 * passenger, and a TextView shows the card type name. setPassenger marks 0x2 and invalidateAll
 * marks 0x4. executeBindings writes the passenger's values into the views on either bit. Only on
 * 0x4 does it attach the watchers and checked listeners, which write each edit back into the
 * current passenger. setUnionUser is a no-op, so only the passenger drives the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.BookPassenger;
import nortavel.zhihuiyou.com.zhytmc.model.OriginUser;
import nortavel.zhihuiyou.com.zhytmc.model.UnionUser;

public class TrainPassengerBinding extends PassengerEditBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * nameInput carries the card number. Its text goes to setCardNo on the current passenger, and
     * no dirty bit is set, so no rebind follows.
     */
    public InverseBindingListener nameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String cardNo = TextViewBindingAdapter.getTextString(nameInput);
            OriginUser passenger = TrainPassengerBinding.this.passenger;

            if (passenger != null) {
                // passenger.cardNo = cardNo
                passenger.setCardNo(cardNo);
            }
        }
    };
    /**
     * idInput carries the mobile number, which is written through setMobile; with no passenger the
     * edit is dropped.
     */
    public InverseBindingListener idInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String mobile = TextViewBindingAdapter.getTextString(idInput);
            BookPassenger passenger = TrainPassengerBinding.this.passenger;

            if (passenger != null) {
                // passenger.mobile = mobile
                passenger.setMobile(mobile);
            }
        }
    };
    /**
     * A checked male radio sets male to true. The female listener gives the same value for the
     * same selection, so whichever fires last agrees.
     */
    public InverseBindingListener maleRadioandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean male = maleRadio.isChecked();
            OriginUser passenger = TrainPassengerBinding.this.passenger;

            if (passenger != null) {
                // passenger.male = male
                passenger.setMale(male);
            }
        }
    };
    public InverseBindingListener femaleRadioandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // a checked female radio means the passenger is not male
            boolean male = !femaleRadio.isChecked();
            OriginUser passenger = TrainPassengerBinding.this.passenger;

            if (passenger != null) {
                // passenger.male = male
                passenger.setMale(male);
            }
        }
    };
    /**
     * phoneInput carries the passenger name, which is written through setName.
     */
    public InverseBindingListener phoneInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String name = TextViewBindingAdapter.getTextString(phoneInput);
            BookPassenger passenger = TrainPassengerBinding.this.passenger;

            if (passenger != null) {
                // passenger.name = name
                passenger.setName(name);
            }
        }
    };
    public final LinearLayout rootLayout;

    static {
        // Slots 7 to 10 hold the views with no bound values; slots 1 to 6 hold the bound inputs,
        // radios and label.
        sViewsWithIds.put(R.id.iv_train_passenger_no, 7);
        sViewsWithIds.put(R.id.iv_train_passenger_delete, 8);
        sViewsWithIds.put(R.id.tv_train_passenger_picker, 9);
        sViewsWithIds.put(R.id.rg_train_passenger_sex, 10);
    }

    public TrainPassengerBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots cover indices 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public TrainPassengerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[3]
                , (EditText) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (RadioButton) bindings[5]
                , (RadioButton) bindings[6]
                , (RadioGroup) bindings[10]
                , (TextView) bindings[2]
                , (EditText) bindings[1]
                , (ImageView) bindings[9]
        );
        this.nameInput.setTag(null);
        this.idInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.maleRadio.setTag(null);
        this.femaleRadio.setTag(null);
        this.labelText.setTag(null);
        this.phoneInput.setTag(null);
        setRootTag(root);
        // Sets 0x4, so the first pass both fills the views and attaches every listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPassenger(BookPassenger passenger) {
        this.passenger = passenger;
        synchronized(this) {
            // Bit 0x2 refreshes view values only; the listeners stay as attached.
            dirtyFlags |= 0x2L;
        }
        // Property id 10 is reported before the rebind is scheduled.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * This changes no flags and requests no rebind, so calling it has no effect on the views.
     */
    @Override
    public void setUnionUser(UnionUser user) {
        // this layout does not bind the user
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock keeps a setPassenger made during this pass from being lost;
            // it simply sets 0x2 again.
            this.dirtyFlags = 0;
        }
        String passengerCardNo = null;
        String passengerMobile = null;
        String passengerName = null;
        boolean passengerMale = false;
        BookPassenger passenger = this.passenger;
        boolean passengerNotMale = false;
        java.lang.String passengerCardTypeName = null;

        // Mask 0x6 is true for a new passenger or a full invalidate.
        if ((dirtyFlags & 0x6L) != 0) {

            if (passenger != null) {
                // read passenger.cardNo
                passengerCardNo = passenger.getCardNo();
                // read passenger.mobile
                passengerMobile = passenger.getMobile();
                // read passenger.name
                passengerName = passenger.getName();
                // read passenger.male
                passengerMale = passenger.isMale();
                // read passenger.cardTypeName
                passengerCardTypeName = passenger.getCardTypeName();
            }

            // With a null passenger, male stays false and passengerNotMale becomes true. The
            // female radio therefore ends up checked and all texts are cleared.
            passengerNotMale = !passengerMale;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, passengerCardNo);
            TextViewBindingAdapter.setText(this.idInput, passengerMobile);
            // The two radios always receive opposite values, so exactly one of them is set
            // checked.
            CompoundButtonBindingAdapter.setChecked(this.maleRadio, passengerMale);
            CompoundButtonBindingAdapter.setChecked(this.femaleRadio, passengerNotMale);
            TextViewBindingAdapter.setText(this.labelText, passengerCardTypeName);
            TextViewBindingAdapter.setText(this.phoneInput, passengerName);
        }
        // Watchers and checked listeners are attached only on invalidate, not on each
        // setPassenger.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.idInput, null, null, null, idInputandroidTextAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.maleRadio, null, maleRadioandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.femaleRadio, null, femaleRadioandroidCheckedAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneInputandroidTextAttrChanged);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * This starts with every bit set and is replaced by 0x4 when the constructor calls
     * invalidateAll.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
}
