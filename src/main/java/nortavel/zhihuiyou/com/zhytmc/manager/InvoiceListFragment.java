/*
 * Shows the user's saved invoice titles in a pull-to-refresh list and lets them add, edit, delete
 * or mark one as default. The InvoiceViewModel is created on first use and bound to this fragment,
 * and it does the loading and the changes; the fragment only wires views and row clicks to it.
 * onPrepare sets up the reused search-and-action layout and builds the adapter. restoreState then
 * hands that adapter to loadInvoices, so it relies on onPrepare having run first. Views are looked
 * up through getCachedView, whose map is emptied in onDestroyView.
 */
package nortavel.zhihuiyou.com.zhytmc.manager;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment;
import nortavel.zhihuiyou.com.zhytmc.model.response.Invoice;

import app.databinding.ResourceIds;
import app.adapter.AppViewHolder;
import app.adapter.EmptyViewAdapter;
import app.util.BundleJsonKt;
import app.view.PageHost;
import app.viewmodel.AppViewModel;
import app.viewmodel.InvoiceViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class InvoiceListFragment extends AppFragment {
    /**
     * Returned by getLayoutRes; it holds the search input, action button, refresh layout and list
     * that onPrepare looks up by id.
     */
    public final int layoutId = R.layout.fragment_search_action;
    /**
     * The lazy wrapper runs this block once: ViewModelProvider scoped to this fragment supplies
     * the InvoiceViewModel, and bind(fragment) ties it to this fragment before it is returned.
     */
    public final Lazy viewModel = LazyKt.lazy(new Function0<InvoiceViewModel>() {
        @Override
        public InvoiceViewModel invoke() {
            final InvoiceListFragment fragment = InvoiceListFragment.this;
            final ViewModel viewModel = new ViewModelProvider(fragment).get(InvoiceViewModel.class);
            ((AppViewModel) viewModel).bind(fragment);
            return (InvoiceViewModel) viewModel;
        }
    });
    /**
     * Maps a view id to the View found for it; created on first lookup and emptied when the
     * fragment's view is destroyed.
     */
    public HashMap viewCache;

    public InvoiceAdapter adapter;

    public final InvoiceAdapter getAdapter() {
        return adapter;
    }

    public final InvoiceViewModel getViewModel() {
        return (InvoiceViewModel) viewModel.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing matters because a later view creation inflates new views; without it
        // getCachedView would keep returning the destroyed ones.
        clearViewCache();
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onPrepare(Bundle bundle) {
        ((EditText)getCachedView(ResourceIds.et_search_input)).setVisibility(View.GONE);
        setTitle(R.string.ticket_info, true);
        ((EditText) getCachedView(ResourceIds.et_search_input)).setHint(R.string.hint_search_ticket);
        ((TextView) getCachedView(ResourceIds.tv_search_action)).setText(R.string.action_ticket);
        ((FrameLayout) getCachedView(ResourceIds.fl_search_action)).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // The header action opens the edit page with no bundle, for a new invoice; the
                // value 14 marks the three arguments after the destination as defaulted.
                PageHost.PageHostKt.navigation$default(InvoiceListFragment.this, R.id.invoiceEditFragment, null, null, null, 14, null);
            }
        });

        // Must exist before the list and refresh bindings below and before restoreState passes it
        // to loadInvoices.
        adapter = new InvoiceAdapter();

        ((RecyclerView)getCachedView(ResourceIds.rv_search_content)).setLayoutManager(new LinearLayoutManager(getContext()));
        ((RecyclerView)getCachedView(ResourceIds.rv_search_content)).setAdapter(adapter);
        ((SwipeRefreshLayout)getCachedView(ResourceIds.sfl_search_refresh)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getViewModel().refresh(getAdapter(), false);
            }
        });

        AppViewModel viewModel = getViewModel();
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) getCachedView(ResourceIds.sfl_search_refresh);
        RecyclerView recyclerView = (RecyclerView) getCachedView(ResourceIds.rv_search_content);
        InvoiceAdapter adapter = this.adapter;
        // Passes the refresh layout, list and adapter to the view model only after each has been
        // configured above.
        viewModel.bindRefresh(refreshLayout, recyclerView, adapter);
    }

    @Override
    public int getLayoutRes() {
        return layoutId;
    }

    /**
     * Returns the view with this id from the fragment's current view and caches it; returns null
     * while the fragment has no view. A lookup that findViewById answers with null is stored as
     * null, so the next call searches again.
     */
    public View getCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);

        if (view == null) {
            View parent = getView();
            if (parent == null) {
                return null;
            } else {
                view = parent.findViewById(id);
                viewCache.put(id, view);
            }
        }

        return view;
    }

    @Override
    public void restoreState(Bundle bundle) {
        // Loads invoices into the adapter built in onPrepare; if onPrepare has not run yet, a null
        // adapter is passed.
        getViewModel().loadInvoices(getAdapter());
    }

    /**
     * Binds one Invoice per item_invoice row; each click handler captures that row's invoice and
     * forwards it to the fragment's view model.
     */
    public final class InvoiceAdapter extends EmptyViewAdapter<Invoice> {

        public InvoiceAdapter() {
            super(R.layout.item_invoice, null, 2, null);
        }

        @Override
        public void convert(AppViewHolder helper, Invoice invoice) {
            Intrinsics.checkParameterIsNotNull(helper, "helper");
            helper.setText2(R.id.tv_ticket_name, invoice != null ? invoice.head : null);
            // The tax line is the label resource, then the colon resource, then the invoice's tax
            // number.
            helper.setText2(R.id.tv_ticket_no, InvoiceListFragment.this.getString(R.string.tax_no) + InvoiceListFragment.this.getString(R.string.colon) + (invoice != null ? invoice.taxNumber : null));
            // The default badge shows only for a non-null invoice whose isDefaultInvoice is true;
            // otherwise GONE, so it takes no space.
            helper.setVisibility2(R.id.tv_ticket_default, invoice != null && invoice.isDefaultInvoice() ? View.VISIBLE : View.GONE);
            helper.setOnClickListener2(R.id.tv_invoice_default, new View.OnClickListener() {
                @Override public void onClick(View view) {
                    getViewModel().setDefaultInvoice(InvoiceAdapter.this, invoice);
                }
            });
            helper.setOnClickListener2(R.id.tv_invoice_delete, new View.OnClickListener() {
                @Override public void onClick(View view) {
                    getViewModel().deleteInvoice(InvoiceAdapter.this, invoice);
                }
            });

            helper.setOnClickListener2(R.id.cv_invoice_containor, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the card opens the same edit page, this time with a bundle builder;
                    // the value 12 defaults only the last two arguments.
                    PageHost.PageHostKt.navigation$default(InvoiceListFragment.this, R.id.invoiceEditFragment, new Function2<Bundle, Bundle, Unit>() {
                        @Override
                        public Unit invoke(Bundle receiver, Bundle it) {
                            Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                            Intrinsics.checkParameterIsNotNull(it, "it");

                            // Stores the tapped invoice as JSON under the key target for the edit
                            // page to read.
                            BundleJsonKt.putJson(receiver, "target", invoice);
                            return Unit.INSTANCE;
                        }

                    }, null, null, 12, null);
                }
            });
        }
    }
}
