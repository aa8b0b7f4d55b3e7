/*
 * Abstract base that keeps five EditText views as public fields and holds the ApplyPerson model
 * that a subclass binds through setPerson.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import nortavel.zhihuiyou.com.zhytmc.model.ApplyPerson;

public abstract class ApplyPersonBaseBinding extends ViewDataBinding {
    public final EditText codeInput;
    public final EditText confirmInput;
    public final EditText nameInput;
    public final EditText passwordInput;
    public final EditText phoneInput;
    /**
     * Set by the subclass's setPerson. While it is null, the subclass listeners discard edits and
     * executeBindings clears the inputs.
     */
    public ApplyPerson person;

    /**
     * editText through editText5 land in codeInput, confirmInput, nameInput, passwordInput and
     * phoneInput, in that order. A subclass decides which view fills each field by the order of
     * its arguments.
     */
    public ApplyPersonBaseBinding(Object bindingComponent, View view, int i, Button button, Button button2, ConstraintLayout constraintLayout, CardView cardView, EditText editText, EditText editText2, EditText editText3, EditText editText4, EditText editText5, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10) {
        super(bindingComponent, view, i);
        this.codeInput = editText;
        this.confirmInput = editText2;
        this.nameInput = editText3;
        this.passwordInput = editText4;
        this.phoneInput = editText5;
    }

    public abstract void setPerson(ApplyPerson applyPerson);
}
