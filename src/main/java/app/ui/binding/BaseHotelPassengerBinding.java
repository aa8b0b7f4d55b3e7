/*
 * Binding contract for one hotel guest row. It keeps the name EditText and the BookPassenger being
 * edited, while subclasses implement the setters that attach a passenger or a UnionUser to the
 * row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import nortavel.zhihuiyou.com.zhytmc.model.BookPassenger;
import nortavel.zhihuiyou.com.zhytmc.model.UnionUser;

public abstract class BaseHotelPassengerBinding extends ViewDataBinding {
    public final EditText nameInput;
    public BookPassenger passenger;

    public BaseHotelPassengerBinding(Object object, View view, int n, ImageView imageView, EditText editText, TextView textView) {
        super(object, view, n);
        this.nameInput = editText;
    }

    public abstract void setPassenger(BookPassenger bookPassenger);

    public abstract void setUnionUser(UnionUser unionUser);

}
