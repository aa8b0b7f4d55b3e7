/*
 * Fills two TextViews from a UnionUser. welcomeText gets a string resource followed by the user
 * name, and idText gets the id after the text ID:. setUser sets bit 0 and markDirty, run from the
 * constructor, sets bit 1. executeBindings reads and clears both bits under a lock and rewrites
 * both texts when either bit was set. There are no listeners, so data only flows from the model to
 * the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.SimpleUser;
import nortavel.zhihuiyou.com.zhytmc.model.UnionUser;

public class MyFragmentBinding extends MyFragmentBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 3 through 18. Slots 0 to 2 are outside this map and hold the root,
     * the welcome text and the id text.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.iv_my_background, 3);
        sViewsWithIds.put(R.id.tvMyNewVerify, 4);
        sViewsWithIds.put(R.id.gl_my_guide, 5);
        sViewsWithIds.put(R.id.rv_my_items, 6);
        sViewsWithIds.put(R.id.cvMyInc, 7);
        sViewsWithIds.put(R.id.tv_my_inc_label, 8);
        sViewsWithIds.put(R.id.tv_my_inc_alert, 9);
        sViewsWithIds.put(R.id.v_my_inc, 10);
        sViewsWithIds.put(R.id.clMyCompany, 11);
        sViewsWithIds.put(R.id.iv_my_inc, 12);
        sViewsWithIds.put(R.id.tv_my_inc_name, 13);
        sViewsWithIds.put(R.id.tv_my_inc_person, 14);
        sViewsWithIds.put(R.id.tv_my_inc_number, 15);
        sViewsWithIds.put(R.id.iv_my_inc_arrow, 16);
        sViewsWithIds.put(R.id.cvMyOperator, 17);
        sViewsWithIds.put(R.id.rv_my_apply, 18);
    }

    public MyFragmentBinding(DataBindingComponent bindingComponent, View view) {
        // 19 slots cover indices 0 through 18.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds));
    }

    public MyFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 0, the root, is passed as the second ConstraintLayout, so contentLayout is the root
        // view. Slot 2 becomes idText and slot 1 becomes welcomeText.
        super(bindingComponent, view, 0, (ConstraintLayout) objArr[11], (ConstraintLayout) objArr[0], (CardView) objArr[7], (CardView) objArr[17], (Guideline) objArr[5], (ImageView) objArr[3], (ImageView) objArr[12], (ImageView) objArr[16], (RecyclerView) objArr[18], (RecyclerView) objArr[6], (TextView) objArr[2], (TextView) objArr[9], (TextView) objArr[8], (TextView) objArr[13], (TextView) objArr[15], (TextView) objArr[14], (TextView) objArr[4], (TextView) objArr[1], (View) objArr[10]);
        this.contentLayout.setTag(null);
        this.idText.setTag(null);
        this.welcomeText.setTag(null);
        setRootTag(view);
        markDirty();
    }

    @Override
    public void executeBindings() {
        long j;
        long id;
        String str;
        synchronized (this) {
            j = this.dirtyFlags;
            // With no user, id stays 0 and the id text reads ID: 0.
            id = 0;
            this.dirtyFlags = 0;
        }
        // Assigning the UnionUser to a SimpleUser variable means UnionUser is a SimpleUser. Only
        // getUserName and getId are read from it.
        SimpleUser simpleUser = this.user;
        String str2 = null;
        long j2 = j & 3;
        if (j2 != 0) {
            if (simpleUser != null) {
                str2 = simpleUser.getUserName();
                id = simpleUser.getId();
            }
            // Worked case: a user named X with id 42 gives the welcome resource text followed by
            // X, and ID: 42. With no user, str2 is still null here, and Java string concatenation
            // appends the four letters null.
            str = this.welcomeText.getResources().getString(R.string.msg_welcome_account) + str2;
            // str2 is reused here: it held the name and now holds the id line.
            str2 = "ID: " + id;
        } else {
            str = null;
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.idText, str2);
            TextViewBindingAdapter.setText(this.welcomeText, str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setUser(UnionUser unionUser) {
        this.user = unionUser;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Property id 11 goes to notifyPropertyChanged, and requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public void markDirty() {
        synchronized (this) {
            // Assigns 2, replacing any pending bit 0. Bit 1 alone still makes executeBindings
            // rewrite both texts from the current user.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
