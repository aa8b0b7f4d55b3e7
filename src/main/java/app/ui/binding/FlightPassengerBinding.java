/*
 * Binds a BookPassenger to a flight passenger row in both directions. setPassenger stores the
 * model, raises bit 0x2 and requests a rebind, and executeBindings then copies the passenger's
 * strings into the three inputs and two labels. Three InverseBindingListeners write typed text
 * back into the passenger. A 0x4 bit, set by initDirtyFlags from the constructor, makes the first
 * pass attach those listeners; every read and write of the dirtyFlags field is synchronized on the
 * binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.BookPassenger;
import nortavel.zhihuiyou.com.zhytmc.model.OriginUser;
import nortavel.zhihuiyou.com.zhytmc.model.UnionUser;

public class FlightPassengerBinding extends BasePassengerBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public final LinearLayout rootLayout;
    /**
     * Bit set of pending work: 0x2 means the passenger changed and 0x4 marks the initial pass that
     * installs text watchers. The -1 start value is replaced by initDirtyFlags before the
     * constructor returns.
     */
    public long dirtyFlags = -1L;
    /**
     * Runs when nameInput's text changes and stores that text into a field of the current
     * passenger; with no passenger set, the edit is dropped.
     */
    public InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(nameInput);
            OriginUser passenger = FlightPassengerBinding.this.passenger;
            if (passenger != null) {
                passenger.setCardNo(s);
            }
        }
    };
    /**
     * Same pattern for phoneInput. The passenger is read at change time, so edits go to whichever
     * passenger is bound at that moment.
     */
    public InverseBindingListener phoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(phoneInput);
            BookPassenger passenger = FlightPassengerBinding.this.passenger;
            if (passenger != null) {
                passenger.setName(s);
            }
        }
    };
    public InverseBindingListener idWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(idNumberInput);
            BookPassenger passenger = FlightPassengerBinding.this.passenger;
            if (passenger != null) {
                passenger.setMobile(s);
            }
        }
    };

    static {
        includes = null;
        // Views without binding expressions are located by id at indices 6 to 8 of the bindings
        // array. Indices 1 to 5 are the bound views, and 0 is the root, both found by mapBindings
        // from the layout's binding tags.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvFlightPassengerNo, 6);
        viewsWithIds.put(R.id.tvFlightPassengerRemove, 7);
        viewsWithIds.put(R.id.tv_flight_passenger_picker, 8);
    }

    public FlightPassengerBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 9-slot array, one slot per view index 0 to 8, which the second
        // constructor casts into the base fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    public FlightPassengerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (EditText) bindings[3], (EditText) bindings[1], (EditText) bindings[4], (TextView) bindings[2], (TextView) bindings[6], (ImageView) bindings[8], (TextView) bindings[7], (TextView) bindings[5]);
        // The tags only served to locate views during mapBindings, so they are cleared and the
        // views carry no leftover tag.
        this.nameInput.setTag(null);
        this.phoneInput.setTag(null);
        this.idNumberInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameLabel.setTag(null);
        this.typeLabel.setTag(null);
        setRootTag(root);
        // Sets the 0x4 bit and schedules the first executeBindings, which installs the watchers.
        initDirtyFlags();
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear the flags under the lock, so changes made during this pass raise
        // fresh bits and trigger another pass instead of being lost.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BookPassenger passenger = this.passenger;
        String nameLabel = null;
        String name = null;
        String mobile = null;
        String cardNo = null;
        String type = null;
        // Mask 0x6 covers both the passenger bit and the initial bit, so the first pass also fills
        // the views. With a null passenger every value stays null and the views are cleared.
        // Example: after setPassenger alone, dirtyFlags is 0x2, and 0x2 & 0x6 = 0x2, so the views
        // refresh but watchers are not added again.
        long n3 = dirtyFlags & 0x6L;
        if (n3 != 0L && passenger != null) {
            name = passenger.getNameLabel();
            nameLabel = passenger.getName();
            mobile = passenger.getMobile();
            cardNo = passenger.getCardNo();
            type = passenger.getAgeTypeLabel();
        }
        if (n3 != 0L) {
            TextViewBindingAdapter.setText(this.nameInput, cardNo);
            TextViewBindingAdapter.setText(this.phoneInput, nameLabel);
            TextViewBindingAdapter.setText(this.idNumberInput, mobile);
            TextViewBindingAdapter.setText(this.nameLabel, name);
            TextViewBindingAdapter.setText(this.typeLabel, type);
        }
        // Watchers are added only when 0x4 is pending, so each EditText gets one listener unless
        // initDirtyFlags runs again. Setting the text first keeps the initial fill from reaching
        // the passenger through them.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.nameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, this.phoneWatcher);
            TextViewBindingAdapter.setTextWatcher(this.idNumberInput, null, null, null, this.idWatcher);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setPassenger(BookPassenger passenger) {
        this.passenger = passenger;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        // Notifies observers of property id 10, then schedules a rebind that consumes bit 0x2.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setUnionUser(UnionUser unionUser) {
    }

    public void initDirtyFlags() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
