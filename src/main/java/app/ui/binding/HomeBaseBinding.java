/*
 * Abstract base for the home screen binding. Its constructor receives the screen's ten views, from
 * the outer constraint layout to the two headline text views, and forwards only the component,
 * root and local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

public abstract class HomeBaseBinding extends ViewDataBinding {

    /**
     * Callers pass the views by array slot in this parameter order, so reordering the parameters
     * would silently pair the wrong views.
     */
    public HomeBaseBinding(Object bindingComponent, View root, int localFieldCount,
                               ConstraintLayout clHomeActivity, CardView cvHomeContainor,
                               FrameLayout flHomeContent, Guideline glHomeGuide,
                               ImageView ivHomeBackground, NestedScrollView nsvHomeContent,
                               RecyclerView rvHomeActivity, TabLayout tlHomeTab,
                               TextView tvHomeHot, TextView tvHomeMore
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
