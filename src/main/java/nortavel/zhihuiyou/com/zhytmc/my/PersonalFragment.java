/*
 * Shows the current user's profile through data binding and pops back when the save button is
 * pressed. A lazily created view model supplies the user as observable data. The observer
 * registered in onPrepare writes each value into the binding together with this fragment.
 * restoreState asks the view model to refresh, so a new value flows through that observer.
 */
package nortavel.zhihuiyou.com.zhytmc.my;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppDataBindingFragment;
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment;
import nortavel.zhihuiyou.com.zhytmc.model.UnionUser;

import app.databinding.ResourceIds;
import app.ui.binding.UnionUserBinding;
import app.view.PageHost;
import app.viewmodel.AppViewModel;
import app.viewmodel.UnionUserViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

public final class PersonalFragment extends AppDataBindingFragment<UnionUserBinding> {

    /**
     * Created on the first getViewModel call from a ViewModelProvider scoped to this fragment and
     * bound to it; later calls get the same instance.
     */
    public final Lazy<UnionUserViewModel> viewModelLazy;

    public final int layoutId = R.layout.fragment_personal;

    /**
     * View cache keyed by id, cleared in onDestroyView after the superclass teardown so views from
     * an old hierarchy are not returned.
     */
    public HashMap _$_findViewCache;

    public PersonalFragment() {
        final PersonalFragment fragment = this;
        this.viewModelLazy = LazyKt.lazy(new Function0<UnionUserViewModel>() {
            @Override
            public final UnionUserViewModel invoke() {
                ViewModel model = new ViewModelProvider(fragment).get(UnionUserViewModel.class);
                Intrinsics.checkNotNullExpressionValue(model, "provider.get(D::class.java)");
                AppViewModel personalViewModel = (AppViewModel) model;
                personalViewModel.bind(fragment);
                return (UnionUserViewModel) personalViewModel;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    public void clearViewCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    public void onPrepare(Bundle savedInstanceState) {
        // The superclass prepare runs before the title, the observer and the button listener are
        // set up here.
        super.onPrepare(savedInstanceState);
        this.setTitle(R.string.title_personal, true);

        // Each emitted user, including null, is set on the binding, and the fragment is set
        // alongside it on every emission.
        class PersonalObserver extends Lambda<Unit> implements Function1<UnionUser, Unit> {

            PersonalObserver() {
                super(1);
            }

            @Override
            public Unit invoke(UnionUser user) {
                bindUser(user);
                return Unit.INSTANCE;
            }

            public final void bindUser(UnionUser it) {
                PersonalFragment.this.getDataBinding().setUnionUser(it);
                PersonalFragment.this.getDataBinding().setFragment(PersonalFragment.this);
            }
        }

        // Values of the view model's user data arrive at PersonalObserver.invoke through
        // observeData.
        this.observeData(this.getViewModel().getUnionUserData(), new PersonalObserver());
        ((Button) this.findCachedView(ResourceIds.btnPersonalSave)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The button handler only pops this page; nothing in this fragment saves data.
                PageHost.PageHostKt.navigationPop$default(PersonalFragment.this, 0, false, 3, null);
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return this.layoutId;
    }

    /**
     * Cached lookup: a miss searches the hierarchy under getView() and stores the result, and with
     * no root view it returns null without caching.
     */
    public View findCachedView(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        HashMap cache = this._$_findViewCache;
        View view = (View) cache.get(id);
        if (view == null) {
            View root;
            if ((root = this.getView()) == null) {
                return null;
            }

            view = root.findViewById(id);
            cache.put(id, view);
        }

        return view;
    }

    /**
     * Forces the lazy view model, so whichever caller comes first creates and binds it.
     */
    public final UnionUserViewModel getViewModel() {
        return (UnionUserViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Each restore asks the view model to refresh the user, which reaches the binding through the
     * observer set in onPrepare.
     */
    @Override
    public void restoreState(Bundle savedInstanceState) {
        this.getViewModel().refreshUnionUser();
    }
}
