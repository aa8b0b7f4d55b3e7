/*
 * Abstract base for the train search tab binding; its constructor takes the icon, arrive,
 * condition check box, date, depart and query button views and forwards only the component, root
 * and local field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TrainTabBaseBinding extends ViewDataBinding {

    public TrainTabBaseBinding(Object bindingComponent, View root, int localFieldCount,
                               ImageView ivTraintabIcon, TextView tvTraintabArrive, CheckBox tvTraintabCondition,
                               TextView tvTraintabDate, TextView tvTraintabDepart, Button tvTraintabQuery
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
