/*
 * Drives the login screen. onPrepare loads the artwork and license text, pre-fills the saved
 * phone, and hands the password field and two text links to a LoginPresenter. The login button
 * hides the keyboard and passes the current phone and password text to login. A non-null BaseLogin
 * from the presenter is forwarded with the main activity to a second view model,
 * UserLoginViewModel, and any value from that model's error-message data navigates to
 * mainFragment. Back presses finish the activity. Both view models are lazy and scoped to this
 * fragment.
 */
package nortavel.zhihuiyou.com.zhytmc.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.ResourceIds;
import d.a.a.license.LicenseHelper;
import app.view.AppLayout;
import app.view.PageHost;
import app.viewmodel.AppViewModel;
import app.viewmodel.LoginPresenter;
import app.viewmodel.UserLoginViewModel;
import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment;
import nortavel.zhihuiyou.com.zhytmc.config.ViewKt;
import nortavel.zhihuiyou.com.zhytmc.model.BaseLogin;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginFragment extends AppFragment {
    /**
     * Layout resource for getLayoutRes, set to fragment_login in the constructor.
     */
    public final int layoutId;

    public HashMap viewCache;
    /**
     * Lazy LoginPresenter, built by LoginViewModelInitializer on first access.
     */
    public final Lazy loginViewModel;
    /**
     * Lazy UserLoginViewModel, built by SessionViewModelInitializer on first access.
     */
    public final Lazy sessionViewModel;

    @Override
    public void onDestroyView() 
    {
        super.onDestroyView();
        clearViewCache();
    }

    public void clearViewCache() 
    {
        HashMap cache = this.viewCache;
        if(cache != null) {
            cache.clear();
        }

    }

    @Override
    public AppLayout layout() 
    {
        AppLayout config = super.layout();
        config.setLayoutType(2);
        config.setPrimaryColor(0);
        AppLayout.applyColor$default(config, this.getMainActivity(), null, 2, null);
        return config;
    }

    @Override
    public void onPrepare(Bundle savedInstanceState) 
    {
        // All lookups go through findCachedView, so they need the inflated view from getView().
        Glide.with(this).load(R.drawable.bg_login).into((ImageView)this.findCachedView(ResourceIds.iv_login_background));
        Glide.with(this).load(R.drawable.logo_login).into((ImageView)this.findCachedView(ResourceIds.iv_login_logo));
        LicenseHelper licenseHelper = new LicenseHelper();
        TextView licenseView = (TextView)this.findCachedView(ResourceIds.tv_login_license);
        Intrinsics.checkExpressionValueIsNotNull(licenseView, "tv_login_license");
        licenseHelper.bind(this, licenseView);
        LoginPresenter presenter = this.getLoginViewModel();
        EditText passwordView = (EditText)this.findCachedView(ResourceIds.et_login_password);
        Intrinsics.checkExpressionValueIsNotNull(passwordView, "et_login_password");
        TextView forgetView = (TextView)this.findCachedView(ResourceIds.tv_login_forget);
        Intrinsics.checkExpressionValueIsNotNull(forgetView, "tv_login_forget");
        TextView smsView = (TextView)this.findCachedView(ResourceIds.tv_login_sms);
        Intrinsics.checkExpressionValueIsNotNull(smsView, "tv_login_sms");
        // The presenter receives the password field plus the forget and SMS labels. Right after
        // this, the phone field is filled from getSavedPhone.
        presenter.bindView(this, passwordView, forgetView, smsView);
        ((EditText)this.findCachedView(ResourceIds.et_login_phone)).setText(this.getLoginViewModel().getSavedPhone());
        ((Button)this.findCachedView(ResourceIds.btn_login_action)).setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View it) 
            {
                // Hides the soft keyboard from the clicked view before logging in; a null view
                // skips this step.
                if(it != null) {
                    ViewKt.hideInput(it);
                }

                LoginPresenter loginPresenter = LoginFragment.this.getLoginViewModel();
                EditText input = (EditText)LoginFragment.this.findCachedView(ResourceIds.et_login_phone);
                Intrinsics.checkExpressionValueIsNotNull(input, "et_login_phone");
                Editable phoneText = input.getText();
                // A null Editable becomes a null String rather than "", so login may receive null
                // for phone or password.
                String phoneValue;
                if(phoneText != null) {
                    phoneValue = phoneText.toString();
                } else {
                    phoneValue = null;
                }

                String phone = phoneValue;
                input = (EditText)LoginFragment.this.findCachedView(ResourceIds.et_login_password);
                Intrinsics.checkExpressionValueIsNotNull(input, "et_login_password");
                Editable passwordText = input.getText();
                String passwordValue;
                if(passwordText != null) {
                    passwordValue = passwordText.toString();
                } else {
                    passwordValue = null;
                }

                String password = passwordValue;
                // Phone comes first, then password; validation and the request are left to the
                // presenter.
                loginPresenter.login(phone, password);
            }
        });
        ((Button)this.findCachedView(ResourceIds.btn_login_resiter)).setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View it) 
            {
                // Opens the registration-type choice screen.
                PageHost.PageHostKt.navigation$default(LoginFragment.this, R.id.applyRegisterFragment, null, null, null, 14, null);
            }
        });
        final class SessionObserver extends Lambda implements Function1 {
            public SessionObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object value) 
            {
                this.handle((String)value);
                return Unit.INSTANCE;
            }

            /**
             * The string value is unused: every emission from getErrorMessage navigates to
             * mainFragment.
             */
            public final void handle(String it) 
            {
                PageHost.PageHostKt.navigation$default(LoginFragment.this, R.id.mainFragment, null, null, null, 14, null);
            }
        }
        // Registered before the login observer; the two observe different view models.
        this.observeData(this.getSessionViewModel().getErrorMessage(), new SessionObserver());
        final class LoginObserver extends Lambda implements Function1 {
            public LoginObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object value) 
            {
                this.handle((BaseLogin)value);
                return Unit.INSTANCE;
            }

            public final void handle(BaseLogin it) 
            {
                // Only a non-null login result is forwarded, together with the main activity, to
                // the session view model.
                if(it != null) {
                    LoginFragment.this.getSessionViewModel().chooseUserExtention(LoginFragment.this.getMainActivity(), it);
                }

            }
        }
        this.observeData(this.getLoginViewModel().getLoginLiveData(), new LoginObserver());
        final class BackPressedHandler extends Lambda<Boolean> implements Function0<Boolean> {
            public BackPressedHandler() {
                super(0);
            }

            @Override
            public Boolean invoke() 
            {
                return this.handle();
            }

            /**
             * Finishes the activity if there is one and returns true in every case.
             */
            public final boolean handle() 
            {
                Activity activity = LoginFragment.this.getMainActivity();
                if(activity != null) {
                    activity.finish();
                }

                return true;
            }
        }
        // Returning true from the handler makes back presses on this screen close the activity
        // instead of popping.
        this.setBackPressHandler(new BackPressedHandler());
    }

    @Override
    public int getLayoutRes() 
    {
        return this.layoutId;
    }

    /**
     * Returns null when there is no root view; otherwise it caches and returns the findViewById
     * result under id.
     */
    public View findCachedView(int id) 
    {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(Integer.valueOf(id));
        if(view == null) {
            View root = this.getView();
            if(root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    /**
     * First call runs SessionViewModelInitializer; later calls return the same instance.
     */
    public final UserLoginViewModel getSessionViewModel() 
    {
        Lazy lazy = this.sessionViewModel;
        UserLoginViewModel model = (UserLoginViewModel)lazy.getValue();
        return model;
    }

    /**
     * First call runs LoginViewModelInitializer; later calls return the same instance.
     */
    public final LoginPresenter getLoginViewModel() 
    {
        Lazy lazy = this.loginViewModel;
        LoginPresenter presenter = (LoginPresenter)lazy.getValue();
        return presenter;
    }

    public LoginFragment() 
    {
        super();
        this.layoutId = R.layout.fragment_login;
        // Both view models are only wrapped in Lazy here; ViewModelProvider runs on their first
        // getter call.
        this.loginViewModel = LazyKt.lazy(new LoginViewModelInitializer());
        this.sessionViewModel = LazyKt.lazy(new SessionViewModelInitializer());
    }

    /**
     * Lazily builds the LoginPresenter and binds it to this fragment; runs at most once per Lazy.
     */
    private final class LoginViewModelInitializer extends Lambda implements Function0 {
        LoginViewModelInitializer() {
            super(0);
        }

        @Override
        public final Object invoke() 
        {
            // A fragment-scoped provider returns the same presenter on repeated gets.
            ViewModel model = (new ViewModelProvider(LoginFragment.this)).get(LoginPresenter.class);
            Intrinsics.checkExpressionValueIsNotNull(model, "provider.get(D::class.java)");
            AppViewModel appModel = (AppViewModel)model;
            appModel.bind(LoginFragment.this);
            return (LoginPresenter)appModel;
        }
    }

    private final class SessionViewModelInitializer extends Lambda implements Function0 {
        SessionViewModelInitializer() {
            super(0);
        }

        @Override
        public final Object invoke() 
        {
            // Uses the same fragment-scoped provider as the presenter, so both view models share
            // this fragment as owner.
            ViewModel model = (new ViewModelProvider(LoginFragment.this)).get(UserLoginViewModel.class);
            Intrinsics.checkExpressionValueIsNotNull(model, "provider.get(D::class.java)");
            AppViewModel appModel = (AppViewModel)model;
            appModel.bind(LoginFragment.this);
            return (UserLoginViewModel)appModel;
        }
    }
}
