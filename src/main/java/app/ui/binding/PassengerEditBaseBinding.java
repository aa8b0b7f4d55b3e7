/*
 * Abstract base keeping three text inputs, two radio buttons and a label as public fields, along
 * with the BookPassenger model. Subclasses also have to accept a UnionUser through setUnionUser,
 * for which this class keeps no field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import nortavel.zhihuiyou.com.zhytmc.model.BookPassenger;
import nortavel.zhihuiyou.com.zhytmc.model.UnionUser;

public abstract class PassengerEditBaseBinding extends ViewDataBinding {
    public final EditText idInput;
    public final RadioButton femaleRadio;
    public final RadioButton maleRadio;
    public final EditText nameInput;
    public final EditText phoneInput;
    public final TextView labelText;
    public BookPassenger passenger;

    /**
     * The parameter order ties views to fields. The first EditText becomes nameInput, the second
     * idInput and the third phoneInput. Of the three TextViews, only the third is kept, as
     * labelText. The two radio buttons become maleRadio and femaleRadio in that order.
     */
    public PassengerEditBaseBinding(Object bindingComponent, View view, int i, EditText editText, EditText editText2, TextView textView, TextView textView2, RadioButton radioButton, RadioButton radioButton2, RadioGroup radioGroup, TextView textView3, EditText editText3, ImageView imageView) {
        super(bindingComponent, view, i);
        this.nameInput = editText;
        this.idInput = editText2;
        this.maleRadio = radioButton;
        this.femaleRadio = radioButton2;
        this.labelText = textView3;
        this.phoneInput = editText3;
    }

    public abstract void setPassenger(BookPassenger bookPassenger);

    public abstract void setUnionUser(UnionUser unionUser);
}
