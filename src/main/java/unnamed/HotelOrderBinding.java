/*
 * Fills the hotel name and the guest contact of the hotel order detail from an OrderHotel whenever
 * order is set or everything is invalidated. dirtyFlags, guarded by the binding's lock, holds a
 * single bit that executeBindings takes and clears. The duration and room views are only exposed
 * as fields here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.response.OrderHotel;

/**
 * Binding of the older hotel order detail (activity_order_hoteldeatil): the hotel and the guest
 * contact come from order; the stay and the room are set by the screen.
 */
public class HotelOrderBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // These three views are found by id rather than by tag, as slots 3 to 5, and
        // executeBindings never writes them.
        VIEWS_WITH_IDS.put(R.id.tv_order_hotel_duration, 3);
        VIEWS_WITH_IDS.put(R.id.tv_order_hotel_room, 4);
        VIEWS_WITH_IDS.put(R.id.tv_order_hotel_room_description, 5);
    }
    public final LinearLayout mboundView0;
    public final TextView hotelNameText;
    public final TextView contactText;
    public final TextView durationText;
    public final TextView roomNameText;
    public final TextView roomDescriptionText;
    public OrderHotel order;

    // bit 0: order changed
    public long dirtyFlags = -1L;
    public HotelOrderBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root, the two bound text views and the three views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }
    public HotelOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.hotelNameText = (TextView) bindings[1];
        this.hotelNameText.setTag(null);
        this.contactText = (TextView) bindings[2];
        this.contactText.setTag(null);
        this.durationText = (TextView) bindings[3];
        this.roomNameText = (TextView) bindings[4];
        this.roomDescriptionText = (TextView) bindings[5];
        setRootTag(root);
        // Sets the order bit, so the first executeBindings writes both texts even before setOrder
        // is called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the initial -1 with 1, the only bit this binding tests.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public void setOrder(OrderHotel order) {
        this.order = order;
        synchronized(this) {
            // Adds the order bit; since there is only one bit, any pending state rebinds both
            // texts.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taken and cleared under the lock, so a setOrder during the bind is kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String orderHotelName = null;
        String orderContact = null;
        OrderHotel order = this.order;
        if ((dirtyFlags & 0x1L) != 0) {
            if (order != null) {
                orderHotelName = order.hotelName;
                // Name and number are joined by one space, so a contact name A with number 123
                // shows as A 123. Java writes a null part as the word null.
                orderContact = order.contactName + " " + order.contactNumber;
            }
            // With no order, both texts are set to null, which clears them.
            TextViewBindingAdapter.setText(this.hotelNameText, orderHotelName);
            TextViewBindingAdapter.setText(this.contactText, orderContact);
        }
    }
}
