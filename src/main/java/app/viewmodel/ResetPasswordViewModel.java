/*
 * Validates a password-reset form and sends it through a lazily created user API provider. The
 * form lives in one mutable ResetPassword object: validation reads it, and the API call sends the
 * same instance. resetPassword() hands a validation function and a reset action to withCheck. The
 * reset action in turn hands an API call and a success callback to asyncSnackbar, and on success a
 * message is shown and the page is popped.
 */
package app.viewmodel;

import app.api.UserApi;
import app.api.UserApiProvider;
import app.view.PageHost;
import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.model.request.ResetPassword;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KFunction;
import kotlin.text.StringsKt;
import retrofit2.Call;

public final class ResetPasswordViewModel extends AppViewModel {
    /**
     * The provider is created on the first getService() call; the factory also adds it to the task
     * list, so that registration happens once per view model.
     */
    public final Lazy serviceLazy = LazyKt.lazy(new ApiProviderFactory());
    public final UserApiProvider getService() {return (UserApiProvider)serviceLazy.getValue(); }

    /**
     * The form's fields are read when validation and the call run, so values filled in after
     * construction are the ones checked and sent.
     */
    public final ResetPassword resetRequest = new ResetPassword();
    public final ResetPassword getResetRequest() { return resetRequest; }

    // Creates the provider through its no-argument constructor and registers it in the task list.
    class ApiProviderFactory extends Lambda<UserApiProvider> implements Function0<UserApiProvider> {

        public ApiProviderFactory() {
            super(0);
        }
        @Override
        public final UserApiProvider invoke() {
            UserApiProvider result = null;
            // Calls each Kotlin constructor that takes no parameters and keeps the last result; if
            // there is no such constructor, result stays null and a NullPointerException is
            // thrown.
            for (Object item : Reflection.getOrCreateKotlinClass(UserApiProvider.class).getConstructors()) {
                KCallable e = (KFunction) item;
                if (!e.getParameters().isEmpty())
                    continue;
                result = (UserApiProvider) e.call();
            }
            if (result == null) {
                throw new NullPointerException();
            }
            ResetPasswordViewModel.this.getTaskList().add(result);
            return result;
        }
    }

    public final void resetPassword() {
        // Returns the message id of the first invalid input, or null when everything is valid.
        class ValidateInput extends Lambda<Integer> implements Function0<Integer> {
            public ValidateInput() {
                super(0);
            }
            @Override
            public final Integer invoke() {
                // The checks run in a fixed order and the first blank field decides the message;
                // for example, a filled mobile with a blank code returns auth_code_tip even if
                // both passwords are blank too.
                String string = getResetRequest().mobile;
                if (string == null || StringsKt.isBlank(string))
                    return R.string.phone_illegal;
                string = getResetRequest().code;
                if (string == null || StringsKt.isBlank(string))
                    return R.string.auth_code_tip;
                string = getResetRequest().plainPassword;
                if (string == null || StringsKt.isBlank(string))
                    return R.string.hint_password_new;
                string = getResetRequest().confirmPassword;
                if (string == null || StringsKt.isBlank(string))
                    return R.string.hint_password_confirm;
                // The checks above only test for blank fields; here the two passwords must match
                // exactly, so "abc" and "abd" give setting_password_new_illegal.
                if (Intrinsics.areEqual(getResetRequest().confirmPassword, getResetRequest().plainPassword))
                    return null;
                return R.string.setting_password_new_illegal;
            }
        }
        class PerformReset extends Lambda implements Function0 {
            public PerformReset() {
                super(0);
            }

            @Override
            public Object invoke() {
                this.performReset();
                return Unit.INSTANCE;
            }

            public final void performReset() {
                class ResetSuccess extends Lambda implements Function1 {
                    public ResetSuccess() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object result) {
                        this.onResetSuccess(result);
                        return Unit.INSTANCE;
                    }

                    public final void onResetSuccess(Object result) {
                        // The message is shown before the page is popped. The response body is not
                        // read.
                        snackBar(R.string.password_reset_success, null);
                        // Mask 3 sets the bits for the first two arguments, so their default
                        // values apply instead of the 0 and false given here.
                        PageHost.PageHostKt.navigationPop$default(getAppInterface(), 0, false, 3, null);
                    }
                }
                class ResetCall extends Lambda<DataContainor<Object>> implements Function0<DataContainor<Object>> {
                    public ResetCall() {
                        super(0);
                    }

                    @Override
                    public final DataContainor<Object> invoke() {
                        class ResetCallBuilder extends Lambda<Call<DataContainor<Object>>> implements Function1<UserApi, Call<DataContainor<Object>>> {
                            public ResetCallBuilder() {
                                super(1);
                            }

                            @Override
                            public final Call<DataContainor<Object>> invoke(UserApi it) {
                                // Sends the shared resetRequest instance, so the call carries
                                // whatever the fields hold when it is built.
                                return it.resetPassword(resetRequest);
                            }
                        }
                        // The builder receives a UserApi and returns the Retrofit call;
                        // getService().execute turns it into the DataContainor result that
                        // asyncSnackbar receives.
                        return getService().execute(new ResetCallBuilder());
                    }
                }
                // Sends the reset request and handles a successful response.
                asyncSnackbar(new ResetSuccess(), new ResetCall(), null);
            }
        }
        // Validates the input first, then performs the reset.
        withCheck(new ValidateInput(), new PerformReset(), null);
    }

}
