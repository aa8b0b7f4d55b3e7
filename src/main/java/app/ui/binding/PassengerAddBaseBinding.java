/*
 * Abstract base that passes the binding component, the root view and the int to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class PassengerAddBaseBinding extends ViewDataBinding {

    public PassengerAddBaseBinding(Object bindingComponent, View view, int i, ImageView imageView) {
        super(bindingComponent, view, i);
    }
}
