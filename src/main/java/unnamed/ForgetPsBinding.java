/*
 * Binds the forgot-password form to a ResetPassword model in both directions. executeBindings
 * copies the model's mobile, code, password and confirmation into the four inputs. On a full
 * rebind it also attaches text watchers, whose listeners write each edit back into whatever model
 * is set at that moment. dirtyFlags, guarded by the binding's own lock, records what must be
 * redone and is cleared by each executeBindings. Construction marks a full rebind, and setModel
 * later asks only for the texts to be refreshed.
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
import nortavel.zhihuiyou.com.zhytmc.model.request.ResetPassword;

/**
 * Two-way binding of the older forgot-password form (activity_forgetps): phone, code, new password
 * and its confirmation all write into model.
 */
public class ForgetPsBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings receives null.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Slots 5 and 6 come from ids; 0 to 4 are tagged views.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.tv_forget_code, 5);
        VIEWS_WITH_IDS.put(R.id.tv_forget_reset, 6);
    }
    /**
     * The root layout, slot 0 of the binding array.
     */
    public final LinearLayout mboundView0;
    public final EditText phoneInput;
    public final EditText codeInput;
    public final EditText newPasswordInput;
    public final EditText confirmPasswordInput;
    public final TextView codeButton;
    public final TextView resetButton;
    /**
     * May be null: the listeners then drop edits, and a rebind clears all four inputs.
     */
    public ResetPassword model;

    /**
     * Reads the model field at the moment of the edit, not when the watcher was attached, so edits
     * follow a model swapped in by setModel.
     */
    public InverseBindingListener phoneInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(phoneInput);
            ResetPassword model = ForgetPsBinding.this.model;
            if (model != null) {
                model.setMobile(text);
            }
        }
    };
    public InverseBindingListener codeInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(codeInput);
            ResetPassword model = ForgetPsBinding.this.model;
            if (model != null) {
                model.setCode(text);
            }
        }
    };
    public InverseBindingListener newPasswordInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(newPasswordInput);
            ResetPassword model = ForgetPsBinding.this.model;
            if (model != null) {
                model.setPlainPassword(text);
            }
        }
    };
    /**
     * Writes the field directly rather than through a setter.
     */
    public InverseBindingListener confirmPasswordInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(confirmPasswordInput);
            ResetPassword model = ForgetPsBinding.this.model;
            if (model != null) {
                model.confirmPassword = text;
            }
        }
    };

    // bit 0: model changed, bit 1: full rebind including the text listeners
    public long dirtyFlags = -1L;
    public ForgetPsBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root, the four tagged inputs and the two buttons found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }
    public ForgetPsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the layout put on each tagged view; the two buttons found by id keep
        // theirs.
        this.mboundView0.setTag(null);
        this.phoneInput = (EditText) bindings[1];
        this.phoneInput.setTag(null);
        this.codeInput = (EditText) bindings[2];
        this.codeInput.setTag(null);
        this.newPasswordInput = (EditText) bindings[3];
        this.newPasswordInput.setTag(null);
        this.confirmPasswordInput = (EditText) bindings[4];
        this.confirmPasswordInput.setTag(null);
        this.codeButton = (TextView) bindings[5];
        this.resetButton = (TextView) bindings[6];
        setRootTag(root);
        // Makes the first executeBindings both fill the inputs and attach the watchers.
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
            // Overwrites the initial -1 with bit 1 alone, which still passes both tests in
            // executeBindings.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    public ResetPassword getModel() {
        return model;
    }

    public void setModel(ResetPassword model) {
        this.model = model;
        synchronized(this) {
            // Adds bit 0 to any pending flags. Set right after construction, the flags become 3
            // and both blocks run. Set after the first bind, they become 1: only the texts are
            // refreshed, and the watchers already attached stay.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings()  {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setModel that arrives during the
        // bind leaves fresh flags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String modelMobile = null;
        String modelCode = null;
        String modelPlainPassword = null;
        String modelConfirmPassword = null;
        ResetPassword model = this.model;

        // Either bit refreshes the texts.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                modelMobile = model.getMobile();
                modelCode = model.getCode();
                modelPlainPassword = model.getPlainPassword();
                // The confirmation is read from the field directly, just as its listener writes
                // it.
                modelConfirmPassword = model.confirmPassword;
            }
            TextViewBindingAdapter.setText(this.phoneInput, modelMobile);
            TextViewBindingAdapter.setText(this.codeInput, modelCode);
            TextViewBindingAdapter.setText(this.newPasswordInput, modelPlainPassword);
            TextViewBindingAdapter.setText(this.confirmPasswordInput, modelConfirmPassword);
        }
        // the two-way text listeners are attached only on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, codeInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.newPasswordInput, null, null, null, newPasswordInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, null, null, null, confirmPasswordInputandroidTextAttrChanged);
        }
    }
}
