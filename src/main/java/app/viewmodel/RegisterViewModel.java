/*
 * Drives user registration: fills the SMS code hooks of SmsCodeViewModel with the registry
 * endpoints, validates the person form, and submits it through a registry repository. The
 * repository is created lazily by reflection on first use and added to the inherited task list.
 * submit gives withCheck a validator that returns the first failing field's message, followed by
 * the work that sends the form in the background. On success that work shows a dialog whose
 * confirm action returns to the login page.
 */
package app.viewmodel;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.model.ApplyPerson;

import app.net.DataTaskRunner;
import app.net.RegistryRepository;
import app.pay.dialog.DialogsKt;
import app.util.TextUtilsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KFunction;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;

public final class RegisterViewModel extends SmsCodeViewModel {
    /**
     * Throws a NullPointerException on first use if the repository class has no no-argument
     * constructor.
     */
    public final Lazy<RegistryRepository> repositoryLazy = LazyKt.lazy(() -> {
        // create the repository through its no-argument constructor and keep it with this view model
        Iterator iterator = Reflection.getOrCreateKotlinClass(RegistryRepository.class).getConstructors().iterator();
        DataTaskRunner repository = null;
        while (iterator.hasNext()) {
            KCallable constructor = (KFunction) iterator.next();
            if (constructor.getParameters().isEmpty()) {
                repository = (DataTaskRunner) constructor.call();
            }
        }
        ArrayList<DataTaskRunner> repositories = getTaskList();
        if (repository == null) {
            Intrinsics.throwNpe();
        }
        repositories.add(repository);
        return (RegistryRepository) repository;
    });

    @Override
    public DataContainor<Object> requestCode(String phoneNumber) {
        // The null check sits inside the task lambda, so a null phone number fails only when the
        // lambda runs, not at the call site.
        return getRepository().execute(u -> {
            if (phoneNumber == null) {
                Intrinsics.throwNpe();
            }
            // A code request sends only the phone number; checkCode below sends the number
            // together with the entered code.
            return u.getRegistryCode(buildParams(phoneNumber, null));
        });
    }

    @Override
    public DataContainor<Object> checkCode(String mobile, String code) {
        return getRepository().execute(u -> u.useRegistryCode(buildParams(mobile, code)));
    }

    public final ApplyPerson getPerson() {
        return person;
    }

    public final RegistryRepository getRepository() {
        return repositoryLazy.getValue();
    }

    public final MutableLiveData<Object> getResult() {
        return result;
    }

    public final ApplyPerson person = new ApplyPerson();

    public final MutableLiveData<Object> result = new MutableLiveData<>();

    public final void submit() {
        withCheck(() -> {
            // Checks stop at the first failure, in this order: name, phone present, phone format,
            // code, password, confirmation, then equality. For example, password abc with
            // confirmation abd passes every blank check and yields setting_password_new_illegal.
            if (person.getName() == null || StringsKt.isBlank(person.getName()))
                return R.string.hint_company_name;
            else if (person.getPhone() == null || StringsKt.isBlank(person.getPhone()))
                return R.string.hint_person_phone;
            else if (!TextUtilsKt.isValidPhone(person.getPhone()))
                return R.string.phone_illegal;
            else if (person.getCode() == null || StringsKt.isBlank(person.getCode()))
                return R.string.hint_person_code;
            else if (person.getPassword() == null || StringsKt.isBlank(person.getPassword()))
                return R.string.hint_password_setting;
            else if (person.getConfirm() == null || StringsKt.isBlank(person.getConfirm()))
                return R.string.hint_password_setting_again;
            else if (!person.getPassword().equals(person.getConfirm()))
                return R.string.setting_password_new_illegal;
            else
                return null;
        }, () -> {
            // Both fields are cleared before the request is built, so the registered person
            // carries neither the SMS code nor the repeated password.
            person.setCode(null);
            person.setConfirm(null);
            asyncSnackbar(o -> {
                    View view = getAppInterface().getView();
                    // When no view is attached, the dialog receives a null context.
                    DialogsKt.showMessageDialog$default(
                        view != null ? view.getContext() : null,
                        R.string.msg_apply_person_success,
                        R.string.msg_register_success,
                        null, null,
                        () -> {
                            getAppInterface().navigationPop(R.id.loginFragment, false);
                            return Unit.INSTANCE;
                        },
                        8, null
                    );
                    return Unit.INSTANCE;
                },
                () -> getRepository().execute(u -> u.registerPerson(person)), null);
            return Unit.INSTANCE;
        }, null);
    }
}
