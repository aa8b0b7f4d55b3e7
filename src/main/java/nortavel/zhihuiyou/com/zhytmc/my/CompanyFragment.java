/*
 * Shows the signed-in union user on a data-bound page and wires two buttons. One button navigates
 * to the admin-change destination. The other asks a lazily created logout view model to log out
 * using the fragment's context. onPrepare fills the binding from the session singleton and finds
 * the buttons through a per-fragment view map. That map is filled on demand by
 * _$_findCachedViewById and emptied in onDestroyView, so lookups after the view is recreated read
 * from the new root.
 */
package nortavel.zhihuiyou.com.zhytmc.my;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.ResourceIds;
import app.auth.UserSession;
import app.ui.binding.UnionUserDetailBaseBinding;
import app.view.PageHost;
import app.viewmodel.AppViewModel;
import app.viewmodel.LogoutViewModel;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppDataBindingFragment;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Company information page: shows the current user and offers admin change and logout.
 */

public final class CompanyFragment extends AppDataBindingFragment<UnionUserDetailBaseBinding> {

    /**
     * Resolved on the first getViewModel call, which only the logout click makes. At that point
     * the view model is fetched from a provider scoped to this fragment and bound to it.
     */
    public final Lazy viewModel;

    public final int layoutId = R.layout.fragment_company;
    public HashMap viewCache11;

    public CompanyFragment() {
        viewModel = LazyKt.lazy(new Function0<LogoutViewModel>() {
            public final LogoutViewModel invoke() {
                ViewModel vm = new ViewModelProvider(CompanyFragment.this).get(LogoutViewModel.class);
                LogoutViewModel vm2 = (LogoutViewModel) ((AppViewModel) vm);
                vm2.bind(CompanyFragment.this);
                return vm2;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the map here stops it from holding views of the destroyed hierarchy, so later
        // lookups go to the next root.
        this.clearFindViewByIdCache();
    }

    @Override
    public void clearFindViewByIdCache() {
        if (this.viewCache11 != null) {
            this.viewCache11.clear();
        }

    }

    @Override
    public void onPrepare(@Nullable Bundle state) {
        this.setTitle(R.string.inc_info, true);
        // The user is read from the shared session once, when the page is prepared, and nothing in
        // this method updates the binding afterwards.
        this.getDataBinding().setUser(UserSession.instance.getUnionUser());
        ((Button) _$_findCachedViewById(ResourceIds.btnCompanyChange)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                PageHost.PageHostKt.navigation$default(CompanyFragment.this, R.id.changeAdminFragment, null, null, null, 14, null);
            }
        });
        ((Button) _$_findCachedViewById(ResourceIds.btnCompanyLogout)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                getViewModel().logout(CompanyFragment.this.getContext());
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return this.layoutId;
    }

    public View _$_findCachedViewById(int viewId) {
        if (this.viewCache11 == null) {
            this.viewCache11 = new HashMap();
        }

        // Keys are boxed view ids. A miss, or a null stored for an id that was not found, leads to
        // a fresh findViewById.
        View view = (View) this.viewCache11.get(viewId);
        if (view == null) {
            View root = getView();
            // With no root yet, or none any more, the method returns null and caches nothing.
            if (root == null) {
                return null;
            }

            view = root.findViewById(viewId);
            this.viewCache11.put(viewId, view);
        }

        return view;
    }

    public final LogoutViewModel getViewModel() {
        return (LogoutViewModel) this.viewModel.getValue();
    }


}
