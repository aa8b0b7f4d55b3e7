/*
 * Binds a UnionUser onto a company card layout. The constructor casts the mapped views, clears
 * their tags and calls invalidateAll. Later, setUser stores the user, marks it dirty and asks for
 * a rebind. executeBindings then takes and clears the dirty bits under the instance lock. It reads
 * the company name, admin name, admin flag and admin phone from the user, and writes them into the
 * back button's visibility and three text views. The dirtyFlags field is the state that setters
 * and the binding pass share.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.TextUtilsKt;
import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.UnionUser;

public class CompanyCardBinding extends UnionUserDetailBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Holds the views that have no bound values, each keyed to its slot in the bindings array (5,
     * 6 and 7). Slots 0 to 4 hold the views that get bound values.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.cvCompany, 5);
        sViewsWithIds.put(R.id.ivCompanyLogo, 6);
        sViewsWithIds.put(R.id.btnCompanyLogout, 7);
    }

    public CompanyCardBinding(DataBindingComponent bindingComponent, View root) {
        // The array size of 8 covers slots 0 through 7, the highest slot being 7 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public CompanyCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[4]
                , (Button) bindings[7]
                , (CardView) bindings[5]
                , (ImageView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.backButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        this.tipText.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass writes every view even before any user is set.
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
    public void setUser(UnionUser user) {
        this.user = user;
        synchronized(this) {
            // Bit 0x1 marks a new user; OR-ing keeps any pending invalidate bit rather than
            // dropping it.
            dirtyFlags |= 0x1L;
        }
        // Property id 11 is reported to observers before the rebind is scheduled.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setUser that runs during this pass sets
            // its bit again and gets its own pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String userCompanyName = null;
        java.lang.String userAdministrator = null;
        java.lang.String administratorText = null;
        int userAdminShow = 0;
        java.lang.String userTelephone = null;
        java.lang.String telephoneText = null;
        UnionUser user = this.user;
        boolean userAdmin = false;

        // Mask 0x3 is true for either a changed user (0x1) or a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null user the strings stay null and userAdmin stays false.
            if (user != null) {
                userCompanyName = user.getCustomerName();
                userAdministrator = user.getAdminName();
                userAdmin = user.isAdmin();
                userTelephone = user.getAdminPhone();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (userAdmin) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }

            administratorText = TextUtilsKt.joinWithColon(phoneText.getResources().getString(R.string.administer), getRoot().getContext(), userAdministrator, true);
            // For example, an admin user gives View.VISIBLE, while a non-admin or null user gives
            // View.GONE and hides the back button.
            userAdminShow = ((userAdmin) ? (View.VISIBLE) : (View.GONE));
            telephoneText = TextUtilsKt.joinWithColon(nameText.getResources().getString(R.string.telephone), getRoot().getContext(), userTelephone, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.backButton.setVisibility(userAdminShow);
            // The telephone text goes to nameText and the administrator text goes to phoneText, as
            // the field names stand.
            TextViewBindingAdapter.setText(this.nameText, telephoneText);
            TextViewBindingAdapter.setText(this.phoneText, administratorText);
            TextViewBindingAdapter.setText(this.tipText, userCompanyName);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * This starts as every bit set, and the constructor's invalidateAll then replaces it with 0x2.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
}
