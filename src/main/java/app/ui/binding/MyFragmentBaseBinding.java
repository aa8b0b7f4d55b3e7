/*
 * Abstract base holding the three views a subclass writes to and the UnionUser model it shows.
 * setUser is the way a subclass receives that model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nortavel.zhihuiyou.com.zhytmc.model.UnionUser;

public abstract class MyFragmentBaseBinding extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    public final TextView idText;
    public final TextView welcomeText;
    /**
     * Assigned in the subclass's setUser. executeBindings treats null as "no user" and still
     * writes both texts.
     */
    public UnionUser user;

    /**
     * The second ConstraintLayout becomes contentLayout. Of the eight TextViews, the first becomes
     * idText and the eighth becomes welcomeText.
     */
    public MyFragmentBaseBinding(Object bindingComponent, View view, int i, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, CardView cardView, CardView cardView2, Guideline guideline, ImageView imageView, ImageView imageView2, ImageView imageView3, RecyclerView recyclerView, RecyclerView recyclerView2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, View view2) {
        super(bindingComponent, view, i);
        this.contentLayout = constraintLayout2;
        this.idText = textView;
        this.welcomeText = textView8;
    }

    public abstract void setUser(UnionUser unionUser);
}
