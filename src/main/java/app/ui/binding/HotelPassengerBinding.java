/*
 * Binds the name of a BookPassenger to a hotel guest row's EditText in both directions.
 * setPassenger stores the passenger, raises bit 0x2 and requests a rebind. executeBindings copies
 * getName into the input, and passengerNameWatcher copies typed text back with setName. Bit 0x4,
 * set by initDirtyFlags during construction, makes the first pass register that watcher.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.BookPassenger;
import nortavel.zhihuiyou.com.zhytmc.model.UnionUser;

public class HotelPassengerBinding extends BaseHotelPassengerBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;
    /**
     * Reads the passenger field at change time, so text goes to the passenger bound at that
     * moment; with none bound, the text is discarded.
     */
    public InverseBindingListener passengerNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(nameInput);
            BookPassenger passenger = HotelPassengerBinding.this.passenger;
            if (passenger != null) {
                passenger.setName(s);
            }
        }
    };

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // The room label and picker image have no expressions and are found by id at indices 2 and
        // 3. Index 1, the name input, and index 0, the root, are mapped from layout tags.
        viewsWithIds.put(R.id.tv_hotel_passenger_room, 2);
        viewsWithIds.put(R.id.iv_hotel_passenger_picker, 3);
    }

    public HotelPassengerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    public HotelPassengerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (EditText) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameInput.setTag(null);
        setRootTag(root);
        initDirtyFlags();
    }

    @Override
    public void executeBindings() {
        long n;
        synchronized (this) {
            n = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BookPassenger passenger = this.passenger;
        String name = null;
        // Mask 0x6 refreshes the name when the passenger changes or on the first pass; a null
        // passenger leaves name null and empties the field. Example: on the first pass the flags
        // are 0x4, and 0x4 & 0x6 is nonzero, so the text is set before the watcher is added.
        long n3 = n & 0x6L;
        if (n3 != 0L && passenger != null) {
            name = passenger.getName();
        }
        if (n3 != 0L) {
            TextViewBindingAdapter.setText(this.nameInput, name);
        }
        // On the first pass the text is set before this watcher exists, so the initial fill is not
        // echoed back through setName.
        if ((n & 0x4L) != 0x0L) {
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.passengerNameWatcher);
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
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setUnionUser(UnionUser unionUser) {
    }

    public void initDirtyFlags() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        this.requestRebind();
    }
}
