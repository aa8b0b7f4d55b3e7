/*
 * Holds a data binding for one list row, passing the binding's root view to AppViewHolder and
 * keeping the binding for later use.
 */
package app.adapter;

import androidx.databinding.ViewDataBinding;

public final class BindingViewHolder<D extends ViewDataBinding> extends AppViewHolder {
    public D binding;

    public BindingViewHolder(D binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final D getBinding() {
        return this.binding;
    }
}
