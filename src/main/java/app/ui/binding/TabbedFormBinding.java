/*
 * Abstract binding base whose constructor passes only the binding component, root view and local
 * field count to ViewDataBinding. It stores none of the search views it receives, so subclasses
 * provide all binding behaviour.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TabbedFormBinding extends ViewDataBinding {

    public TabbedFormBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.EditText searchEdit
        , com.google.android.material.tabs.TabLayout searchTabs
        , android.widget.TextView tvSearchType
        , android.widget.TextView tvSearchDate
        , android.widget.TextView tvSearchDays
        , android.widget.TextView tvSearchCity
        , android.widget.Button btnSearch
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
