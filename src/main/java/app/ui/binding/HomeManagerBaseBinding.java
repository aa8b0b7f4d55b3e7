/*
 * Abstract base that passes the binding component, the root view and the int straight to the
 * ViewDataBinding constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeManagerBaseBinding extends ViewDataBinding {

    public HomeManagerBaseBinding(Object bindingComponent, View view, int i, Guideline guideline, ImageView imageView, RecyclerView recyclerView) {
        super(bindingComponent, view, i);
    }
}
