/*
 * Abstract binding for a member add form; it receives two EditTexts but keeps neither, passing
 * only the base arguments to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class BaseMemberAddBinding extends ViewDataBinding {
    public BaseMemberAddBinding(Object object, View view, int n, EditText editText, EditText editText2) {
        super(object, view, n);
    }
}
