/*
 * Base for the home guide binding; it passes the root to ViewDataBinding and stores none of its
 * three views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeGuideBindingBase extends ViewDataBinding {

    /**
     * The guideline, image and recycler view are accepted but not kept as fields.
     */
    public HomeGuideBindingBase(Object bindingComponent, View root, int localFieldCount
        , Guideline glHomeGuide
        , ImageView ivOrderBackground
        , RecyclerView rvOrderItems
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
