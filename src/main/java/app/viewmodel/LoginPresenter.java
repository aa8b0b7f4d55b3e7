/*
 * Drives a login screen that switches between the login types 1 and 2, each with its own hint,
 * input type, label and action text taken from LoginType. bindView applies the current type to the
 * views and wires the action button to flip the type and call bindView again, so the type field is
 * the one state the screen follows. login checks the phone and the secret for the current type,
 * sends them, stores the returned token in the session and posts the result once.
 */
package app.viewmodel;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import app.api.LoginApiProvider;
import app.auth.UserSession;
import app.databinding.ResourceIds;
import app.net.BaseApiClient;
import app.net.DataTaskRunner;
import app.util.TextUtilsKt;
import app.view.PageHost;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.login.LoginFragment;
import nortavel.zhihuiyou.com.zhytmc.model.BaseLogin;
import nortavel.zhihuiyou.com.zhytmc.model.LoginType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KFunction;
import kotlin.text.StringsKt;

public final class LoginPresenter extends SmsCodeViewModel {

    /**
     * Reads the session user's mobile only on the first getSavedPhone call; later changes to the
     * session are not seen.
     */
    public final Lazy<String> savedPhoneLazy = LazyKt.lazy(DefaultPhoneProvider.INSTANCE);
    public final MutableLiveData<BaseLogin> loginLiveData = new MutableLiveData<>();
    /**
     * Starts at 2. bindView reads it to pick the LoginType, and login sends it as the type field.
     */
    public int loginType = 2;
    /**
     * Built once, on the first getService call, from the last parameterless constructor of
     * LoginApiProvider and registered in the inherited task list. If no such constructor exists,
     * it ends in a NullPointerException.
     */
    public final Lazy<LoginApiProvider> service = LazyKt.lazy(new Function0<LoginApiProvider>() {
        @Override
        public LoginApiProvider invoke() {
            // create the repository through its no-argument constructor and register it
            Iterator iterator = Reflection.getOrCreateKotlinClass(LoginApiProvider.class).getConstructors().iterator();
            BaseApiClient repository = null;
            while (iterator.hasNext()) {
                KCallable constructor = (KFunction) iterator.next();
                if (constructor.getParameters().isEmpty()) {
                    repository = (BaseApiClient) constructor.call();
                }
            }
            ArrayList<DataTaskRunner> repositories = getTaskList();
            if (repository == null) {
                Intrinsics.throwNpe();
            }
            repositories.add(repository);
            return (LoginApiProvider) repository;
        }
    });

    @Override
    public void bind(PageHost interfacing) {
        Intrinsics.checkParameterIsNotNull(interfacing, "appInterface");
        super.bind(interfacing);
        resetModule();
    }

    public final void bindView(final LoginFragment fragment, EditText etInput, TextView tvText, final TextView btnAction) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Intrinsics.checkParameterIsNotNull(etInput, "etInput");
        Intrinsics.checkParameterIsNotNull(tvText, "tvText");
        Intrinsics.checkParameterIsNotNull(btnAction, "btnAction");
        // The field is copied before the local LoginType variable shadows its name.
        final int type = loginType;
        final LoginType loginType = LoginType.Companion.forType(type);
        //清空输入框内容
        etInput.setText("");
        //设置输入框属性
        etInput.setHint(loginType.getHint());
        etInput.setInputType(loginType.getInputType());
        tvText.setText(loginType.getTvLabel());
        btnAction.setText(loginType.getBtnAction());

        // The phone field is looked up through the fragment's view cache and handed, with the
        // label, to the inherited bindViews along with whether the type uses SMS.
        EditText etPhone = (EditText) fragment.findCachedView(ResourceIds.et_login_phone);
        bindViews(fragment, etPhone, tvText, loginType.isSms());
        if (!loginType.isSms()) {
            tvText.setEnabled(true);
            tvText.setSelected(true);
            // For the non-SMS type, the label acts as a link to the forgot-password page, and its
            // background is cleared with color 0.
            tvText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageHost.PageHostKt.navigation$default(
                            getAppInterface(), R.id.forgetPasswordFragment,
                            null, null, null, 14, null);
                }
            });
            tvText.setBackgroundColor(0);
        } else {
            // 使用sms验证码
            tvText.setBackgroundResource(R.drawable.selector_stroke_grey_primary);
        }
        // setOnClickListener replaces the previous listener, so rebinding does not stack handlers.
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // swap the login type between 1 and 2
                setLoginType((getLoginType() - 1 ^ 1) + 1);
                // Rebinding reapplies the new type to every view and clears whatever was typed.
                LoginPresenter.this.bindView(fragment, etInput, tvText, btnAction);
            }
        });
    }

    public final int getLoginType() {
        return loginType;
    }

    public final void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public final String getSavedPhone() {
        return savedPhoneLazy.getValue();
    }

    public final LoginApiProvider getService() {
        return service.getValue();
    }

    public final MutableLiveData<BaseLogin> getLoginLiveData() {
        return loginLiveData;
    }

    public LoginPresenter() {
    }

    public final void login(final String phone, final String password) {
        withCheck(new Function0<Integer>() {
            @Override
            public Integer invoke() {
                // The checks run in order and the first failing one returns its hint id; null is
                // returned when both pass. For example, a valid phone with a blank password under
                // an SMS type yields hint_input_sms.
                if (!TextUtilsKt.isValidPhone(phone)) {
                    return R.string.phone_illegal;
                }
                boolean blank = password == null || StringsKt.isBlank(password);
                if (blank && LoginType.Companion.isSmsType(getLoginType())) {
                    return R.string.hint_input_sms;
                }
                if (blank && !LoginType.Companion.isSmsType(getLoginType())) {
                    return R.string.hint_login_password;
                }
                return null;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                performLogin();
                return Unit.INSTANCE;
            }

            private void performLogin() {
                asyncSnackbar(new Function1<BaseLogin, Unit>() {
                    @Override
                    public Unit invoke(BaseLogin dataContainor) {
                        UserSession session = UserSession.instance;
                        String token;
                        // A missing response or token stores an empty token in the session.
                        if (dataContainor == null || (token = dataContainor.getToken()) == null) {
                            token = "";
                        }
                        session.setToken(token);
                        getLoginLiveData().setValue(dataContainor);
                        // Clearing right after posting keeps the login from being replayed to
                        // observers that subscribe later, so observers must accept null.
                        getLoginLiveData().setValue(null);
                        return Unit.INSTANCE;
                    }
                }, new Function0<DataContainor<BaseLogin>>() {
                    @Override
                    public DataContainor<BaseLogin> invoke() {
                        HashMap<String, String> map = new HashMap<>();
                        // The same secret is sent under both pwd and code, so one map serves both
                        // login types, and null values become empty strings.
                        map.put("mobile", phone == null ? "" : phone);
                        map.put("pwd", password == null ? "" : password);
                        map.put("code", password == null ? "" : password);
                        map.put("type", String.valueOf(getLoginType()));
                        return getService().execute(new LoginCall(map));
                    }
                }, null);
            }
        }, null);
    }
}
