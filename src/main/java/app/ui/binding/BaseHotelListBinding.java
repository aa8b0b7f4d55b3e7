/*
 * Abstract binding type for a hotel list screen with a search field, three FilterView controls, a
 * refresh container and a RecyclerView. It keeps no view references and passes only the binding
 * component, root and local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import nortavel.zhihuiyou.com.zhytmc.widget.FilterView;

public abstract class BaseHotelListBinding extends ViewDataBinding {
    public BaseHotelListBinding(Object object, View view, int n, LinearLayout linearLayout, EditText editText, ImageView imageView, RecyclerView recyclerView, FilterView filterView, FilterView filterView2, FilterView filterView3, TextView textView, TextView textView2, SwipeRefreshLayout swipeRefreshLayout) {
        super(object, view, n);
    }
}
