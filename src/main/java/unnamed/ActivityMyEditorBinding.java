/*
 * Keeps an Account and the editor's views in step both ways. setAccount and markAllDirty mark work
 * and schedule a rebind; executeBindings takes the flags, copies account fields into the six
 * views, and on a full pass attaches four InverseBindingListeners that write edited text back into
 * the same account. Department and sex flow one way only.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.Account;

/**
 * Binding of the older profile editor (activity_my_editor): name, mobile, phone and email write
 * back into account; department and sex are shown and set by the screen's pickers.
 */
public class ActivityMyEditorBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Slots 7 and 8 come from ids; 0 to 6 are tagged views.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // add_layout fills slot 7 (saveButton) and detlet_layout slot 8 (deleteButton); neither is
        // tagged, so neither takes data.
        VIEWS_WITH_IDS.put(R.id.add_layout, 7);
        VIEWS_WITH_IDS.put(R.id.detlet_layout, 8);
    }
    public final LinearLayout mboundView0;
    public final EditText nameInput;
    public final EditText mobileInput;
    public final EditText phoneInput;
    public final EditText emailInput;
    public final TextView tvDepartment;
    public final TextView tvSex;
    public final TextView saveButton;
    public final TextView deleteButton;
    /**
     * May be null; then edits are dropped and a rebind writes null into every view.
     */
    public Account account;

    public InverseBindingListener nameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after each text change, reads the current text and stores it in account.name,
            // or drops it if no account is set; the other three listeners do the same for mobile,
            // phone and email.
            String text = TextViewBindingAdapter.getTextString(nameInput);
            Account account = ActivityMyEditorBinding.this.account;
            if (account != null) {
                account.name = text;
            }
        }
    };
    public InverseBindingListener mobileInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(mobileInput);
            Account account = ActivityMyEditorBinding.this.account;
            if (account != null) {
                account.mobile = text;
            }
        }
    };
    public InverseBindingListener phoneInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(phoneInput);
            Account account = ActivityMyEditorBinding.this.account;
            if (account != null) {
                account.phone = text;
            }
        }
    };
    public InverseBindingListener emailInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(emailInput);
            Account account = ActivityMyEditorBinding.this.account;
            if (account != null) {
                account.email = text;
            }
        }
    };

    // bit 0: account changed, bit 1: full rebind including the text listeners
    public long dirtyFlags = -1L;
    public ActivityMyEditorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }
    public ActivityMyEditorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags cleared on the root and on slots 1 to 6 are the ones mapBindings found them by;
        // slots 7 and 8 were found by id and keep theirs.
        this.mboundView0.setTag(null);
        this.nameInput = (EditText) bindings[1];
        this.nameInput.setTag(null);
        this.mobileInput = (EditText) bindings[2];
        this.mobileInput.setTag(null);
        this.phoneInput = (EditText) bindings[3];
        this.phoneInput.setTag(null);
        this.emailInput = (EditText) bindings[4];
        this.emailInput.setTag(null);
        this.tvDepartment = (TextView) bindings[5];
        this.tvDepartment.setTag(null);
        this.tvSex = (TextView) bindings[6];
        this.tvSex.setTag(null);
        this.saveButton = (TextView) bindings[7];
        this.deleteButton = (TextView) bindings[8];
        setRootTag(root);
        // Starts with a full pass so the first bind also attaches the text listeners.
        markAllDirty();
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

    public void markAllDirty() {
        synchronized(this) {
            // Replaces any pending bits with bit 1 alone; that bit also passes the 0x3 test, so a
            // full pass rewrites the texts too.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
        synchronized(this) {
            // ORs in bit 0 so a pending full pass is not lost.
            dirtyFlags |= 1L;
        }
        // Tells property observers that property 1 changed before scheduling the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings()  {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a setAccount during this pass sets bits
        // for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String accountName = null;
        String accountMobile = null;
        String accountPhone = null;
        String accountEmail = null;
        String accountDeptName = null;
        String accountSex = null;
        Account account = this.account;

        // With flags 1 after setAccount, 1 & 0x3 is 1, so the texts are rewritten, and 1 & 0x2 is
        // 0, so the listeners stay as they are. With a null account every view gets null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (account != null) {
                accountName = account.name;
                accountMobile = account.mobile;
                accountPhone = account.phone;
                accountEmail = account.email;
                accountDeptName = account.deptName;
                // isMan picks the man or woman string; the resources come from tvSex.
                accountSex = tvSex.getResources().getString(account.isMan() ? R.string.man : R.string.woman);
            }
            // TextViewBindingAdapter.setText skips a view whose text already matches, so text
            // written back by the listeners does not set off another change.
            TextViewBindingAdapter.setText(this.nameInput, accountName);
            TextViewBindingAdapter.setText(this.mobileInput, accountMobile);
            TextViewBindingAdapter.setText(this.phoneInput, accountPhone);
            TextViewBindingAdapter.setText(this.emailInput, accountEmail);
            TextViewBindingAdapter.setText(this.tvDepartment, accountDeptName);
            TextViewBindingAdapter.setText(this.tvSex, accountSex);
        }
        // the two-way text listeners are attached only on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            // Only the after-change slot gets a listener; the before and on-change slots stay
            // null.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mobileInput, null, null, null, mobileInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailInputandroidTextAttrChanged);
        }
    }
}
