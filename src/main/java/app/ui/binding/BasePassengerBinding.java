/*
 * Binding contract for a passenger entry row that keeps three EditTexts, two labels and the
 * BookPassenger being edited. Subclasses fill the views from the passenger via setPassenger. The
 * picker image, passenger number and remove label reach the constructor but are not stored here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import nortavel.zhihuiyou.com.zhytmc.model.BookPassenger;
import nortavel.zhihuiyou.com.zhytmc.model.UnionUser;

public abstract class BasePassengerBinding extends ViewDataBinding {
    public final EditText nameInput;
    public final EditText phoneInput;
    public final EditText idNumberInput;
    public final TextView nameLabel;
    public final TextView typeLabel;
    public BookPassenger passenger;

    /**
     * The argument named name becomes nameLabel and the one named type becomes typeLabel.
     */
    public BasePassengerBinding(Object bindingComponent, View root, int localFieldCount, EditText nameInput, EditText phoneInput, EditText idNumberInput, TextView name, TextView flightPassengerNo, ImageView passengerPicker, TextView remove, TextView type) {
        super(bindingComponent, root, localFieldCount);
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.idNumberInput = idNumberInput;
        this.nameLabel = name;
        this.typeLabel = type;
    }

    public abstract void setPassenger(BookPassenger passenger);

    public abstract void setUnionUser(UnionUser unionUser);

}
