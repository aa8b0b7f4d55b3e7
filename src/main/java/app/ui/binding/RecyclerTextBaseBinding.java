/*
 * Abstract base for a layout with a list and six text views (count, left, middle, order, right and
 * title); its constructor accepts them in that order but forwards only the component, root and
 * local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTextBaseBinding extends ViewDataBinding {

    public RecyclerTextBaseBinding(Object bindingComponent, View root, int localFieldCount,
                               RecyclerView rvRecyclerTextContent, TextView tvRecyclerTextCount,
                                      TextView tvRecyclerTextLeft, TextView tvRecyclerTextMiddle,
                                      TextView tvRecyclerTextOrder, TextView tvRecyclerTextRight,
                                      TextView tvRecyclerTextTitle
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
