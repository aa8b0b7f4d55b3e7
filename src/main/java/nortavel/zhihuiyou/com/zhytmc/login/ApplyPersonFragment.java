/*
 * Runs the personal registration form. It styles the login background, logo, license text and
 * field labels, then binds the ApplyPerson held by a RegisterViewModel into the data binding so
 * the typed values live in that model. The submit button sends the bound phone and code to
 * submitRegister. A non-null verify-success value calls submit(), and any result emission pops
 * back to loginFragment. Views are found through an id cache that findCachedView fills on demand
 * and onDestroyView empties. The view model is only created on the first getViewModel call.
 */
package nortavel.zhihuiyou.com.zhytmc.login;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.ResourceIds;
import app.ui.binding.ApplyPersonBaseBinding;
import d.a.a.license.LicenseHelper;
import app.util.TextColorKt;
import app.view.AppLayout;
import app.view.PageHost;
import app.viewmodel.AppViewModel;
import app.viewmodel.RegisterViewModel;
import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppDataBindingFragment;
import nortavel.zhihuiyou.com.zhytmc.model.ApplyPerson;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ApplyPersonFragment extends AppDataBindingFragment<ApplyPersonBaseBinding> {
    /**
     * Layout resource handed out by getLayoutRes; fixed to fragment_apply_person in the
     * constructor.
     */
    public final int layoutId;

    /**
     * Maps a boxed view id to the View found under getView(); created on the first lookup and
     * emptied in onDestroyView so views from a destroyed hierarchy are not handed out again.
     */
    public HashMap viewCache7;
    /**
     * Holds the RegisterViewModel; ViewModelInitializer runs on the first getValue, so nothing is
     * built at construction time.
     */
    public final Lazy viewModel;

    @Override
    public void onDestroyView() 
    {
        super.onDestroyView();
        // Runs after super.onDestroyView so the cache drops its references to the old hierarchy; a
        // recreated view refills it lazily.
        clearViewCache();
    }

    public void clearViewCache() 
    {
        HashMap cache = this.viewCache7;
        if(cache != null) {
            cache.clear();
        }

    }

    @Override
    public AppLayout layout() 
    {
        AppLayout config = super.layout();
        // Same layout type (2) and primary color (0) as the other login-flow fragments here,
        // applied before the colors are pushed to the main activity.
        config.setLayoutType(2);
        config.setPrimaryColor(0);
        AppLayout.applyColor$default(config, this.getMainActivity(), null, 2, null);
        return config;
    }

    @Override
    public void onPrepare(Bundle savedInstanceState) 
    {
        // Every lookup goes through findCachedView, so onPrepare relies on getView() being
        // non-null; otherwise the cast target would be null.
        Glide.with(this).load(R.drawable.bg_login).into((ImageView)this.findCachedView(ResourceIds.ivApplyPersonBackground));
        Glide.with(this).load(R.drawable.logo_login).into((ImageView)this.findCachedView(ResourceIds.ivApplyPersonLogo));
        LicenseHelper licenseHelper = new LicenseHelper();
        TextView licenseView = (TextView)this.findCachedView(ResourceIds.tvApplyPersonLicense);
        Intrinsics.checkExpressionValueIsNotNull(licenseView, "tvApplyPersonLicense");
        licenseHelper.bind(this, licenseView);
        TextView label = (TextView)this.findCachedView(ResourceIds.tvApplyPersonName);
        Intrinsics.checkExpressionValueIsNotNull(label, "tvApplyPersonName");
        // The five field labels share flag value 7, while the tip label below uses 3.
        TextColorKt.appendColoredText$default(label, 0, 0, false, 7, null);
        label = (TextView)this.findCachedView(ResourceIds.tvApplyPersonPhone);
        Intrinsics.checkExpressionValueIsNotNull(label, "tvApplyPersonPhone");
        TextColorKt.appendColoredText$default(label, 0, 0, false, 7, null);
        label = (TextView)this.findCachedView(ResourceIds.tvApplyPersonCode);
        Intrinsics.checkExpressionValueIsNotNull(label, "tvApplyPersonCode");
        TextColorKt.appendColoredText$default(label, 0, 0, false, 7, null);
        label = (TextView)this.findCachedView(ResourceIds.tvApplyPersonPassword);
        Intrinsics.checkExpressionValueIsNotNull(label, "tvApplyPersonPassword");
        TextColorKt.appendColoredText$default(label, 0, 0, false, 7, null);
        label = (TextView)this.findCachedView(ResourceIds.tvApplyPersonConfirm);
        Intrinsics.checkExpressionValueIsNotNull(label, "tvApplyPersonConfirm");
        TextColorKt.appendColoredText$default(label, 0, 0, false, 7, null);
        label = (TextView)this.findCachedView(ResourceIds.tvApplyPersonTip);
        Intrinsics.checkExpressionValueIsNotNull(label, "tvApplyPersonTip");
        TextColorKt.appendColoredText$default(label, 0, 0, false, 3, null);
        // Gives the binding the very ApplyPerson instance the view model returns, so the submit
        // click reads what the user typed through getPerson() rather than from the EditTexts.
        this.getDataBinding().setPerson(this.getViewModel().getPerson());
        RegisterViewModel model = this.getViewModel();
        EditText phoneView = (EditText)this.findCachedView(ResourceIds.etApplyPersonPhone);
        Intrinsics.checkExpressionValueIsNotNull(phoneView, "etApplyPersonPhone");
        TextView codeActionView = (TextView)this.findCachedView(ResourceIds.tvApplyPersonCodeAction);
        Intrinsics.checkExpressionValueIsNotNull(codeActionView, "tvApplyPersonCodeAction");
        // Passes the phone input and the code-action label to the view model, with the flag true;
        // what the view model does with them lives in RegisterViewModel.
        model.bindViews(this, phoneView, codeActionView, true);
        final class VerifySuccessObserver extends Lambda implements Function1 {
            public VerifySuccessObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                this.handle(value);
                return Unit.INSTANCE;
            }

            /**
             * Null emissions are ignored; only a non-null verify-success value calls submit().
             */
            public final void handle(Object it) {
                if(it != null) {
                    ApplyPersonFragment.this.getViewModel().submit();
                }

            }
        }
        this.observeData(this.getViewModel().getVerifySuccess(), new VerifySuccessObserver());
        ((Button)this.findCachedView(ResourceIds.btnApplyPersonSubmit)).setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Reads phone and code from the bound model, which depends on the setPerson call
                // above having been made.
                ApplyPerson person = ApplyPersonFragment.this.getViewModel().getPerson();
                ApplyPersonFragment.this.getViewModel().submitRegister(person.getPhone(), person.getCode());
            }
        });
        final class ResultObserver extends Lambda implements Function1 {
            public ResultObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                this.handle(value);
                return Unit.INSTANCE;
            }

            /**
             * The value is not inspected: any emission, null included, pops the back stack to
             * loginFragment with false.
             */
            public final void handle(Object it) {
                ApplyPersonFragment.this.navigationPop(R.id.loginFragment, false);
            }
        }
        this.observeData(this.getViewModel().getResult(), new ResultObserver());
        ((ImageView)this.findCachedView(ResourceIds.ivApplyPersonBack)).setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The back arrow uses the default pop, whereas the back button below pops to
                // loginFragment explicitly.
                PageHost.PageHostKt.navigationPop$default(ApplyPersonFragment.this, 0, false, 3, null);
            }
        });
        ((Button)this.findCachedView(ResourceIds.btnApplyPersonBack)).setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View it) {
                ApplyPersonFragment.this.navigationPop(R.id.loginFragment, false);
            }
        });
    }

    @Override
    public int getLayoutRes() 
    {
        return this.layoutId;
    }

    /**
     * Returns the cached view for id, or searches the root and caches the result. With no root it
     * returns null and caches nothing. A null from findViewById is stored, but because get then
     * yields null the next call searches again. Example: the first call for ivApplyPersonLogo
     * searches the tree and stores the view; a second call returns it without searching.
     */
    public View findCachedView(int id) 
    {
        if(this.viewCache7 == null) {
            this.viewCache7 = new HashMap();
        }

        View view = (View)this.viewCache7.get(Integer.valueOf(id));
        if(view == null) {
            View root = this.getView();
            if(root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache7.put(Integer.valueOf(id), view);
        }

        return view;
    }

    /**
     * The first call creates and binds the view model; later calls return that same instance.
     */
    public final RegisterViewModel getViewModel() 
    {
        Lazy lazy = this.viewModel;
        RegisterViewModel model = (RegisterViewModel)lazy.getValue();
        return model;
    }

    public ApplyPersonFragment() 
    {
        final class ViewModelInitializer extends Lambda<RegisterViewModel> implements Function0<RegisterViewModel> {
            public ViewModelInitializer() {
                super(0);
            }

            @Override
            public final RegisterViewModel invoke() 
            {
                // The provider is scoped to this fragment, so repeated lookups give the same
                // RegisterViewModel. bind(this) runs only once, when the Lazy first initializes.
                ViewModel model = (new ViewModelProvider(ApplyPersonFragment.this)).get(RegisterViewModel.class);
                Intrinsics.checkExpressionValueIsNotNull(model, "provider.get(D::class.java)");
                AppViewModel appModel = (AppViewModel)model;
                appModel.bind(ApplyPersonFragment.this);
                return (RegisterViewModel)appModel;
            }
        }
        // Only the Lazy is made here; no ViewModelProvider is touched until getViewModel is
        // called.
        this.viewModel = LazyKt.lazy(new ViewModelInitializer());
        this.layoutId = R.layout.fragment_apply_person;
    }
}
