/*
 * Binds the home screen layout, which declares no variables. The constructor resolves eleven
 * views, with the root ConstraintLayout in slot 0 and ten views found by id. It passes those ten
 * to the base and schedules one empty rebind, and executeBindings then only clears the pending
 * flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nortavel.zhihuiyou.com.zhytmc.R;

import com.google.android.material.tabs.TabLayout;

public class HomeBinding extends HomeBaseBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Ids map to slots 1 to 10, so the array size passed to mapBindings, 11, must exceed the
     * highest slot.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.iv_home_background, 1);
        VIEWS_WITH_IDS.put(R.id.gl_home_guide, 2);
        VIEWS_WITH_IDS.put(R.id.nsv_home_content, 3);
        VIEWS_WITH_IDS.put(R.id.cv_home_containor, 4);
        VIEWS_WITH_IDS.put(R.id.tl_home_tab, 5);
        VIEWS_WITH_IDS.put(R.id.fl_home_content, 6);
        VIEWS_WITH_IDS.put(R.id.cl_home_activity, 7);
        VIEWS_WITH_IDS.put(R.id.tv_home_hot, 8);
        VIEWS_WITH_IDS.put(R.id.tv_home_more, 9);
        VIEWS_WITH_IDS.put(R.id.rv_home_activity, 10);
    }
    /**
     * Root of the layout, separate from the activity section's ConstraintLayout in slot 7.
     */
    public final ConstraintLayout mboundView0;

    public long dirtyFlags = -1L;
    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11,
                INCLUDES, VIEWS_WITH_IDS));
    }
    public HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the base's parameter order, which differs from slot order: the
        // activity layout comes first from slot 7 and the background image later from slot 1.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[7]
                , (CardView) bindings[4]
                , (FrameLayout) bindings[6]
                , (Guideline) bindings[2]
                , (ImageView) bindings[1]
                , (NestedScrollView) bindings[3]
                , (RecyclerView) bindings[10]
                , (TabLayout) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flags to 1 and requests the rebind; until it runs, hasPendingBindings returns true.
        markDirty();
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

    public void markDirty() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings()  {
        // nothing is bound in this layout; only the pending state is cleared
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
