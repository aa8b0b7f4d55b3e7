/*
 * Abstract base for the flight sort layout binding: its constructor takes the layout's two lists
 * and three text views but passes only the component, root and local field count to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FlightSortBaseBinding extends ViewDataBinding {

    public FlightSortBaseBinding(Object bindingComponent, View root, int localFieldCount,
                               RecyclerView rvFlightContent, RecyclerView rvFlightTitle,
                               TextView tvFilterOther, TextView tvSortDuration, TextView tvSortTime
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
