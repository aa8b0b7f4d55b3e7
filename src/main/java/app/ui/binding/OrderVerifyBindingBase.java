/*
 * Base for the order verification binding. It holds the verifyApply model, the presenter, and the
 * approve button, reject button and remarks input that the subclass wires. It declares the two
 * setters for the subclass to implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.OrderVerifyViewModel;
import nortavel.zhihuiyou.com.zhytmc.model.OrderVerifyApply;

public abstract class OrderVerifyBindingBase extends ViewDataBinding {
    public OrderVerifyApply verifyApply;
    public OrderVerifyViewModel presenter;
    public final Button approveButton;
    public final Button rejectButton;
    public final EditText remarksInput;

    /**
     * Of the seven views, only the two buttons and the remarks EditText are stored. The layout,
     * both recycler views and the status TextView are not kept.
     */
    public OrderVerifyBindingBase(Object bindingComponent, View root, int localFieldCount
        , Button btnOrderVerifyAgree
        , Button btnOrderVerifyRefuse
        , LinearLayout llOrderVerifyOp
        , RecyclerView rvOrderVerify
        , RecyclerView rvOrderVerifyInfo
        , EditText tvOrderVerifyRemarks
        , TextView tvOrderVerifyStatus
    ) {
        super(bindingComponent, root, localFieldCount);
        this.approveButton = btnOrderVerifyAgree;
        this.rejectButton = btnOrderVerifyRefuse;
        this.remarksInput = tvOrderVerifyRemarks;
    }

    /**
     * Implementations store the value, set their dirty bit and request a rebind.
     */
    public abstract void setVerifyApply(OrderVerifyApply verifyApply);

    public abstract void setPresenter(OrderVerifyViewModel presenter);
}
