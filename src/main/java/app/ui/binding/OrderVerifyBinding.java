/*
 * Drives an order verification screen. It binds OrderVerifyApply's reason two ways into
 * remarksInput and routes the approve and reject buttons to the presenter. setPresenter marks 0x1
 * and setVerifyApply marks 0x2, while invalidateAll marks 0x4. executeBindings refreshes the
 * remarks text on 0x2 or 0x4, and only on 0x4 attaches the click callbacks and the text watcher.
 * Clicks go through onItemClick, which reads the presenter at click time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.event.callback.OnClickListener;
import app.viewmodel.OrderVerifyViewModel;
import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.OrderVerifyApply;

public class OrderVerifyBinding extends OrderVerifyBindingBase implements OnClickListener.Listener {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Copies remarksInput text into verifyApply through setReason. It sets no dirty bit, so an
     * edit does not trigger a rebind; with no verifyApply the edit is dropped.
     */
    public InverseBindingListener remarksInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String reason = TextViewBindingAdapter.getTextString(remarksInput);
            OrderVerifyApply verifyApply = OrderVerifyBinding.this.verifyApply;

            if (verifyApply != null) {
                // verifyApply.reason = reason
                verifyApply.setReason(reason);
            }
        }
    };
    public final LinearLayout rootLayout;
    /**
     * mCallback11 carries source id 1 (reject) and mCallback10 carries source id 2 (approve). Both
     * dispatch to onItemClick.
     */
    public final View.OnClickListener mCallback11;
    public final View.OnClickListener mCallback10;

    static {
        sViewsWithIds.put(R.id.rvOrderVerifyInfo, 4);
        sViewsWithIds.put(R.id.tvOrderVerifyStatus, 5);
        sViewsWithIds.put(R.id.rvOrderVerify, 6);
        sViewsWithIds.put(R.id.llOrderVerifyOp, 7);
    }

    public OrderVerifyBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots cover indices 0 through 7; slots 4 to 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public OrderVerifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[3]
                , (Button) bindings[2]
                , (LinearLayout) bindings[7]
                , (RecyclerView) bindings[6]
                , (RecyclerView) bindings[4]
                , (EditText) bindings[1]
                , (TextView) bindings[5]
        );
        this.approveButton.setTag(null);
        this.rejectButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.remarksInput.setTag(null);
        setRootTag(root);
        mCallback11 = new OnClickListener(this, 1);
        mCallback10 = new OnClickListener(this, 2);
        // Sets 0x4, so the first pass installs the listeners and the watcher.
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
    public void setPresenter(OrderVerifyViewModel Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 0x1 is outside both masks used in executeBindings. A new presenter causes no
            // view update, and clicks pick it up directly from the field.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setVerifyApply(OrderVerifyApply VerifyApply) {
        this.verifyApply = VerifyApply;
        synchronized(this) {
            // Bit 0x2 refreshes only the remarks text.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Source id 1 rejects by calling submitVerify(false), and source id 2 approves by calling
        // submitVerify(true). Other ids do nothing.
        switch(sourceId) {
            case 1: {
                // reject button
                boolean presenterJavaLangObjectNull = false;
                OrderVerifyViewModel presenter = this.presenter;

                // When no presenter is set, a click is ignored.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.submitVerify(false);
                }
                break;
            }
            case 2: {
                // approve button
                boolean presenterJavaLangObjectNull = false;
                OrderVerifyViewModel presenter = this.presenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.submitVerify(true);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing under the lock lets a setter that runs during this pass set its bit again
            // for the next pass.
            this.dirtyFlags = 0;
        }
        OrderVerifyApply verifyApply = this.verifyApply;
        java.lang.String verifyApplyReason = null;

        // Mask 0x6 is true for a new verifyApply or a full invalidate. A null verifyApply leaves
        // the reason null and clears the input.
        if ((dirtyFlags & 0x6L) != 0) {

                if (verifyApply != null) {
                    // read verifyApply.reason
                    verifyApplyReason = verifyApply.getReason();
                }
        }
        // Listeners are attached only on invalidate, so they are registered once per invalidateAll
        // and not per setter call.
        if ((dirtyFlags & 0x4L) != 0) {
            this.approveButton.setOnClickListener(mCallback10);
            this.rejectButton.setOnClickListener(mCallback11);
            TextViewBindingAdapter.setTextWatcher(this.remarksInput, null, null, null, remarksInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.remarksInput, verifyApplyReason);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public long dirtyFlags = 0xffffffffffffffffL;
}
