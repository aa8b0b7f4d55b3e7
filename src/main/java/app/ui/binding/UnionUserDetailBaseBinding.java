/*
 * Abstract base holding a back button, three text views and the UnionUser model that a subclass
 * displays through setUser.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import nortavel.zhihuiyou.com.zhytmc.model.UnionUser;

public abstract class UnionUserDetailBaseBinding extends ViewDataBinding {
    public final Button backButton;
    public final TextView nameText;
    public final TextView phoneText;
    public final TextView tipText;
    public UnionUser user;

    /**
     * The first Button becomes backButton, and the three TextViews become nameText, phoneText and
     * tipText, in that order.
     */
    public UnionUserDetailBaseBinding(Object bindingComponent, View view, int i, Button button, Button button2, CardView cardView, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        super(bindingComponent, view, i);
        this.backButton = button;
        this.nameText = textView;
        this.phoneText = textView2;
        this.tipText = textView3;
    }

    public abstract void setUser(UnionUser unionUser);
}
