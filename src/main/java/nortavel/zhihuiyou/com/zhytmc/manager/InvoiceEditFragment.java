/*
 * Edit screen for one invoice, backed by a data-binding layout. onPrepare reads the invoice from
 * the "target" argument (as an object or as Gson JSON), falls back to a blank Invoice, picks the
 * add or update title, and binds it. The ticket-type picker sets vatInvoice here; the head-type
 * picker goes through HeadTypeClickListener and HeadTypeSelectListener to set type. Both mutate
 * the same object and rebind it, and save sends the invoice held by the binding to the view model.
 */
package nortavel.zhihuiyou.com.zhytmc.manager;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.ResourceIds;
import app.ui.binding.BaseInvoiceBinding;
import app.pay.dialog.DialogsKt;
import app.viewmodel.AppViewModel;
import app.viewmodel.InvoiceEditViewModel;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppDataBindingFragment;
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment;
import nortavel.zhihuiyou.com.zhytmc.model.response.Invoice;

import com.google.gson.Gson;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import java.util.HashMap;

/**
 * 发票的业务处理界面
 */
public final class InvoiceEditFragment extends AppDataBindingFragment<BaseInvoiceBinding> {

    public final Lazy invoiceViewModel$delegate = LazyKt.lazy(new Function0<InvoiceEditViewModel>() {

        @Override
        public final InvoiceEditViewModel invoke() {
            // Fragment-scoped like the other fragment's models; bind runs once per delegate, that
            // is, once per fragment instance.
            ViewModel model = new ViewModelProvider(InvoiceEditFragment.this).get(InvoiceEditViewModel.class);
            AppViewModel viewModel = (AppViewModel) model;
            viewModel.bind(InvoiceEditFragment.this);
            return (InvoiceEditViewModel) viewModel;
        }
    });

    public final int layoutId = R.layout.fragment_invoice;

    public final InvoiceEditViewModel getInvoiceViewModel() {
        return (InvoiceEditViewModel) this.invoiceViewModel$delegate.getValue();
    }

    @Override
    public int getLayoutRes() {
        return layoutId;
    }

    @Override
    public void onPrepare(Bundle savedInstanceState) {
        // Used when "target" is absent or yields no invoice.
        Invoice fallback = new Invoice();
        // 读取点击跳转过来的数据内容
        Invoice parsed;
        Bundle args = getArguments();
        if (args != null && args.containsKey("target")) {
            Object target = args.get("target");
            // Any value that is not an Invoice object, such as a JSON string, is discarded here
            // and then parsed below.
            if (!(target instanceof Invoice)) {
                target = null;
            }
            parsed = (Invoice) target;
            if (parsed == null) {
                // InvoiceTypeToken gives Gson the Invoice type. getString returns null for a
                // non-String value, and Gson returns null for null input, so parsed stays null and
                // the fallback is used.
                parsed = new Gson().fromJson(args.getString("target"), new InvoiceTypeToken().getType());
            }
        } else {
            parsed = null;
        }
        // Final so the anonymous listeners capture it; both pickers mutate this one object. The
        // title below treats a null or blank id as new: for example, id "  " gives invoice_add,
        // and id "12" gives invoice_update.
        final Invoice invoice = parsed != null ? parsed : fallback;
        // 根据是否已有id设置新增或修改的标题
        setTitle((invoice.id != null ? StringsKt.isBlank(invoice.id) : true) ? R.string.invoice_add : R.string.invoice_update, true);
        // 选择普通发票还是增值发票
        ((TextView) findViewCached(ResourceIds.tv_ticket_type)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = InvoiceEditFragment.this.getContext();
                String[] stringArray = InvoiceEditFragment.this.getResources().getStringArray(R.array.invoiceType);
                // The picked position decides the type: index 1 sets vatInvoice true, and any
                // other index sets it false. setInvoice is then called with the same object so the
                // binding re-reads its fields.
                DialogsKt.showListPicker(context, R.string.hint_invoice_type, ArraysKt.toList(stringArray), new Function2<Integer, String, Boolean>() {
                    @Override
                    public Boolean invoke(Integer position, String value) {
                        TextView tv_ticket_type = (TextView) InvoiceEditFragment.this.findViewCached(ResourceIds.tv_ticket_type);
                        tv_ticket_type.setText(value);
                        invoice.vatInvoice = position == 1;
                        InvoiceEditFragment.this.getDataBinding().setInvoice(invoice);
                        return Boolean.TRUE;
                    }
                });
            }
        });
        // 选择发票抬头的类型
        ((TextView) findViewCached(ResourceIds.tv_ticket_head_type)).setOnClickListener(new HeadTypeClickListener(this, invoice));
        // 新增或者修改一条发票数据
        ((Button) findViewCached(ResourceIds.btn_invoice_save)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the invoice the binding holds; every setInvoice call in this class passes
                // the local invoice, so picker changes are included.
                InvoiceEditFragment.this.getInvoiceViewModel().saveInvoice(InvoiceEditFragment.this.getDataBinding().getInvoice());
            }
        });
        // 将发票数据绑定到视图
        getDataBinding().setInvoice(invoice);
    }

    /**
     * 视图的查找缓存
     */
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops views from the destroyed hierarchy so a new view is not served stale references.
        clearFindViewByIdCache();
    }

    public void clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Lazily creates the map and caches each lookup by its boxed id. Returns null while there is
     * no view, and a cached null is looked up again on the next call.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view != null) {
            return view;
        }
        View root = getView();
        if (root != null) {
            View findViewById = root.findViewById(id);
            this.viewCache.put(id, findViewById);
            return findViewById;
        }
        return null;
    }
}
