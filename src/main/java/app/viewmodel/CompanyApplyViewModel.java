/*
 * Backs the company application form: it fetches provinces and their cities for a two-wheel
 * picker, records the chosen area ids, checks the form and sends the registration. Every request,
 * including the verification-code request and check, goes through one lazily created
 * RegistryRepository. Its execute runs a function that builds a Retrofit call from RegistryApi.
 * The lists cities and cityGroups are parallel: entry i of cityGroups holds the cities of province
 * i, starts empty and is filled by loadCities when the first wheel moves to i. showCityPicker must
 * run before a city can be chosen, and submit sends the company object that the picker fills.
 */
package app.viewmodel;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.OptionsPickerView;

import app.api.RegistryApi;
import app.net.DataTaskRunner;
import app.net.RegistryRepository;
import app.pay.dialog.DialogsKt;
import app.util.TextUtilsKt;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.model.ApplyCompany;
import nortavel.zhihuiyou.com.zhytmc.model.RegisterCity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KFunction;
import kotlin.text.StringsKt;
import retrofit2.Call;

public final class CompanyApplyViewModel extends SmsCodeViewModel {

    /**
     * Null until showCityPicker builds it; ProvincesLoaded and CityGroupLoaded check it for null,
     * and each showCityPicker call replaces it with a fresh picker.
     */
    public OptionsPickerView<RegisterCity> cityPicker;

    /**
     * The application that submit sends; the picker writes its province and city area ids, and
     * SubmitCheck reads its fields.
     */
    public final ApplyCompany company = new ApplyCompany();

    /**
     * Provinces in the order of the picker's first wheel, so a wheel position is an index into
     * this list; cleared and refilled by each province load.
     */
    public final ArrayList<RegisterCity> cities = new ArrayList<>();

    /**
     * Parallel to cities: entry i holds the cities of province i, and an empty entry means not
     * loaded yet. Example: with three provinces it starts as three empty lists, and loadCities(1)
     * replaces only the middle one.
     */
    public final ArrayList<List<RegisterCity>> cityGroups = new ArrayList<>();

    public final MutableLiveData<Object> result = new MutableLiveData<>();

    /**
     * Built on the first getRepository3 call, so the repository and its task-list entry exist only
     * once a request is made.
     */
    public final Lazy repository3$delegate = LazyKt.lazy(new RepositoryFactory());

    /** Creates the repository through its no-argument constructor and registers it as a task of this view model. */
    private final class RepositoryFactory extends Lambda<RegistryRepository> implements Function0<RegistryRepository> {
        public RepositoryFactory() {
            super(0);
        }

        @Override
        public final RegistryRepository invoke() {
            DataTaskRunner dataTaskRunner = null;
            AppViewModel appViewModel = CompanyApplyViewModel.this;
            // Kotlin reflection lists every constructor, and only one with no parameters is
            // called; a class has at most one such constructor, so at most one instance is made.
            for (Object item : Reflection.getOrCreateKotlinClass(RegistryRepository.class).getConstructors()) {
                KCallable constructor = (KFunction) item;
                if (constructor.getParameters().isEmpty()) {
                    dataTaskRunner = (DataTaskRunner) constructor.call();
                }
            }
            // The repository is cast to DataTaskRunner, so it must be one, and it is added to this
            // view model's task list before it is returned.
            ArrayList<DataTaskRunner> taskList = appViewModel.getTaskList();
            if (dataTaskRunner != null) {
                taskList.add(dataTaskRunner);
                return (RegistryRepository) dataTaskRunner;
            }
            // No parameterless constructor was found, so creating the lazy value fails with a
            // NullPointerException.
            Intrinsics.throwNpe();
            throw null;
        }
    }

    /**
     * Builds the verification-code request from the phone alone, passing null as the code to
     * buildParams, and returns whatever the repository's execute returns.
     */
    @Override
    public DataContainor<Object> requestCode(final String phone) {
        final class CodeRequest extends Lambda<Call<DataContainor<Object>>>
                implements Function1<RegistryApi, Call<DataContainor<Object>>> {
            public CodeRequest() {
                super(1);
            }

            @Override
            public final Call<DataContainor<Object>> invoke(RegistryApi $receiver) {
                Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                CompanyApplyViewModel companyApplyViewModel = CompanyApplyViewModel.this;
                String phoneNumber = phone;
                // This null check runs only when the function is invoked inside execute, so a null
                // phone surfaces there as a NullPointerException.
                if (phoneNumber != null) {
                    return $receiver.getRegistryCode(companyApplyViewModel.buildParams(phoneNumber, null));
                }
                Intrinsics.throwNpe();
                throw null;
            }
        }
        return this.getRepository3().execute(new CodeRequest());
    }

    /**
     * Follows the same path as requestCode, but both mobile and code go into buildParams, the call
     * is useRegistryCode, and both arguments are checked for null first.
     */
    @Override
    public DataContainor<Object> checkCode(final String mobile, final String code) {
        Intrinsics.checkParameterIsNotNull(mobile, "mobile");
        Intrinsics.checkParameterIsNotNull(code, "code");
        final class CodeCheck extends Lambda<Call<DataContainor<Object>>>
                implements Function1<RegistryApi, Call<DataContainor<Object>>> {
            public CodeCheck() {
                super(1);
            }

            @Override
            public final Call<DataContainor<Object>> invoke(RegistryApi $receiver) {
                Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                return $receiver.useRegistryCode(CompanyApplyViewModel.this.buildParams(mobile, code));
            }
        }
        return this.getRepository3().execute(new CodeCheck());
    }

    public final ApplyCompany getCompany() {
        return this.company;
    }

    public final ArrayList<List<RegisterCity>> getCityGroups() {
        return this.cityGroups;
    }

    /**
     * The first access creates the repository through RepositoryFactory; later calls return the
     * same instance.
     */
    public final RegistryRepository getRepository3() {
        return (RegistryRepository) this.repository3$delegate.getValue();
    }

    public final OptionsPickerView<RegisterCity> getCityPicker() {
        return this.cityPicker;
    }

    public final ArrayList<RegisterCity> getCities() {
        return this.cities;
    }

    public final MutableLiveData<Object> getResult() {
        return this.result;
    }

    /** Loads the cities of the province at the given position unless they are already loaded. */
    public final void loadCities(final int pos1) {
        // getOrNull gives null for a position outside cityGroups. Both null and empty count as not
        // loaded, so a province whose city list came back empty is fetched again each time the
        // wheel returns to it.
        List group = CollectionsKt.getOrNull(this.cityGroups, pos1);
        int missing = 1;
        if (!(group == null || group.isEmpty())) {
            missing = 0;
        }
        if (missing != 0) {
            final class CityGroupLoaded extends Lambda implements Function1 {
                public CityGroupLoaded() {
                    super(1);
                }

                /**
                 * Receives the fetched cities; a null list is stored as an empty one, which
                 * loadCities treats as unloaded on its next call.
                 */
                public final void invoke(List<RegisterCity> list) {
                    ArrayList cityList = new ArrayList();
                    if (list != null) {
                        cityList.addAll(list);
                    }
                    // Replacing only the entry at pos1 keeps cityGroups aligned with cities. The
                    // picker then gets both lists again, with no third level, so its second wheel
                    // shows the new cities.
                    CompanyApplyViewModel.this.getCityGroups().set(pos1, cityList);
                    OptionsPickerView<RegisterCity> cityPicker = CompanyApplyViewModel.this.getCityPicker();
                    if (cityPicker != null) {
                        cityPicker.setPicker(CompanyApplyViewModel.this.getCities(), CompanyApplyViewModel.this.getCityGroups(), null);
                    }
                    OptionsPickerView<RegisterCity> cityPicker2 = CompanyApplyViewModel.this.getCityPicker();
                    if (cityPicker2 != null) {
                        // Sets the first wheel to pos1 so it stays on the province whose cities
                        // just arrived.
                        cityPicker2.setSelectOptions(pos1);
                    }
                }

                @Override
                public Object invoke(Object value) {
                    invoke((List) value);
                    return Unit.INSTANCE;
                }
            }
            final class CityGroupTask extends Lambda<DataContainor<List<RegisterCity>>>
                    implements Function0<DataContainor<List<RegisterCity>>> {
                public CityGroupTask() {
                    super(0);
                }

                @Override
                public final DataContainor<List<RegisterCity>> invoke() {
                    final class CityGroupCall extends Lambda<Call<DataContainor<List<RegisterCity>>>>
                            implements Function1<RegistryApi, Call<DataContainor<List<RegisterCity>>>> {
                        public CityGroupCall() {
                            super(1);
                        }

                        @Override
                        public final Call<DataContainor<List<RegisterCity>>> invoke(RegistryApi $receiver) {
                            Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                            // The province is read from cities when the fetch runs, not when
                            // loadCities is called, and its area id selects whose cities are
                            // listed.
                            return $receiver.listCities(((RegisterCity) CompanyApplyViewModel.this.getCities().get(pos1)).getAreaId());
                        }
                    }
                    return CompanyApplyViewModel.this.getRepository3().execute(new CityGroupCall());
                }
            }
            // Hands the fetch and its result callback to async; when the group is already filled,
            // nothing is requested.
            async(new CityGroupLoaded(), new CityGroupTask(), null);
        }
    }

    /**
     * Builds a fresh two-level picker bound to the given TextView, then starts the province load
     * that fills it; the picker is shown only after the provinces arrive.
     */
    public final void showCityPicker(final TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "tv");
        OptionsPickerBuilder builder = new OptionsPickerBuilder(textView.getContext(), new OnOptionsSelectListener() {
            @Override
            public final void onOptionsSelect(int pos1, int pos2, int index3, View view) {
                // Both lists are indexed by picker position. Until the group for pos1 has loaded
                // there is no city to take, and the choice is ignored.
                List group = CollectionsKt.getOrNull(CompanyApplyViewModel.this.getCityGroups(), pos1);
                if (group == null || pos2 >= group.size()) {
                    return;
                }
                // The province at pos1 and the city at pos2 of that province's group supply the
                // two area ids. Example: pos1 = 2 and pos2 = 0 store the area id of the third
                // province and of its first city.
                Object obj = CompanyApplyViewModel.this.getCities().get(pos1);
                Intrinsics.checkExpressionValueIsNotNull(obj, "province[pos1]");
                RegisterCity city = (RegisterCity) obj;
                RegisterCity city2 = (RegisterCity) group.get(pos2);
                CompanyApplyViewModel.this.getCompany().setProvince(city.getAreaId());
                CompanyApplyViewModel.this.getCompany().setCity(city2.getAreaId());
                // Shows both names joined by a comma, province first.
                textView.setText(city.getAreaName() + "," + city2.getAreaName());
            }
        });
        builder.setTitleText(textView.getContext().getString(R.string.title_choose_city));
        builder.setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public final void onOptionsSelectChanged(int pos1, int pos2, int pos3) {
                // Each change of the first wheel requests that province's cities if its group is
                // still empty.
                CompanyApplyViewModel.this.loadCities(pos1);
            }
        });
        // Assigned before the province load starts, so ProvincesLoaded finds the picker to fill
        // and show.
        this.cityPicker = builder.build();
        async(new ProvincesLoaded(), new ProvincesTask(), null);
    }

    private final class ProvincesLoaded extends Lambda implements Function1 {
        public ProvincesLoaded() {
            super(1);
        }

        public final void invoke(List<RegisterCity> list) {
            // A second opening of the picker loads the provinces afresh instead of appending them.
            CompanyApplyViewModel.this.getCities().clear();
            CompanyApplyViewModel.this.getCityGroups().clear();
            if (list != null) {
                CompanyApplyViewModel.this.getCities().addAll(list);
                // One empty group per province keeps both lists the same length, so every
                // first-wheel index has a group and loadCities treats each one as unloaded.
                for (RegisterCity registerCity : CompanyApplyViewModel.this.getCities()) {
                    CompanyApplyViewModel.this.getCityGroups().add(new ArrayList());
                }
            }
            OptionsPickerView<RegisterCity> cityPicker = CompanyApplyViewModel.this.getCityPicker();
            if (cityPicker != null) {
                // The picker gets the new province list and the matching empty groups before it is
                // shown.
                cityPicker.setPicker(CompanyApplyViewModel.this.getCities(), CompanyApplyViewModel.this.getCityGroups(), null);
            }
            BasePickerView basePicker = CompanyApplyViewModel.this.getCityPicker();
            if (basePicker != null) {
                basePicker.show();
            }
            // Requests the cities of the first province, at position 0, as soon as the provinces
            // are in place.
            CompanyApplyViewModel.this.loadCities(0);
        }

        @Override
        public Object invoke(Object value) {
            invoke((List) value);
            return Unit.INSTANCE;
        }
    }

    private final class ProvincesTask extends Lambda<DataContainor<List<RegisterCity>>>
            implements Function0<DataContainor<List<RegisterCity>>> {
        public ProvincesTask() {
            super(0);
        }

        @Override
        public final DataContainor<List<RegisterCity>> invoke() {
            // Fetches the province list through the shared CityListRequest.
            return CompanyApplyViewModel.this.getRepository3().execute(CityListRequest.INSTANCE);
        }
    }

    public final void submit() {
        // Hands SubmitCheck and SubmitTask to withCheck: the check yields a string resource id for
        // the first problem, or null, and the task sends the registration.
        withCheck(new SubmitCheck(), new SubmitTask(), null);
    }

    /** Returns the message of the first missing or invalid field, or null when the form is complete. */
    private final class SubmitCheck extends Lambda<Integer> implements Function0<Integer> {
        public SubmitCheck() {
            super(0);
        }

        /**
         * The checks run in a fixed order and the first failure wins. Example: a form with a blank
         * company title and a blank phone reports only the company-name hint. Only the city is
         * checked, not the province, because the picker sets both together.
         */
        @Override
        public final Integer invoke() {
            CharSequence companyTitle = CompanyApplyViewModel.this.getCompany().getCompanyTitle();
            if (companyTitle == null || StringsKt.isBlank(companyTitle)) {
                return Integer.valueOf(R.string.hint_company_name);
            }
            CharSequence city = CompanyApplyViewModel.this.getCompany().getCity();
            if (city == null || StringsKt.isBlank(city)) {
                return Integer.valueOf(R.string.hint_live_city);
            }
            CharSequence contactName = CompanyApplyViewModel.this.getCompany().getContactName();
            if (contactName == null || StringsKt.isBlank(contactName)) {
                return Integer.valueOf(R.string.error_apply_name);
            }
            CharSequence contactPhone = CompanyApplyViewModel.this.getCompany().getContactPhone();
            if (contactPhone == null || StringsKt.isBlank(contactPhone)) {
                return Integer.valueOf(R.string.hint_person_phone);
            }
            // Reached only with a non-blank phone, so a blank phone gets its own message and
            // isValidPhone sees actual text.
            if (!TextUtilsKt.isValidPhone(CompanyApplyViewModel.this.getCompany().getContactPhone())) {
                return Integer.valueOf(R.string.phone_illegal);
            }
            CharSequence code = CompanyApplyViewModel.this.getCompany().getCode();
            if (code == null || StringsKt.isBlank(code)) {
                return Integer.valueOf(R.string.hint_person_code);
            }
            CharSequence companyAddress = CompanyApplyViewModel.this.getCompany().getCompanyAddress();
            if (companyAddress == null || StringsKt.isBlank(companyAddress)) {
                return Integer.valueOf(R.string.error_need_company_address);
            }
            // Null means every field passed.
            return null;
        }
    }

    private final class SubmitTask extends Lambda implements Function0 {
        public SubmitTask() {
            super(0);
        }

        @Override
        public Object invoke() {
            startSubmit();
            return Unit.INSTANCE;
        }

        public final void startSubmit() {
            // Runs the registration through asyncSnackbar, with SubmitSuccess as the callback for
            // its result.
            CompanyApplyViewModel.this.asyncSnackbar(new SubmitSuccess(), new RegisterTask(), null);
        }

        private final class SubmitSuccess extends Lambda implements Function1 {
            public SubmitSuccess() {
                super(1);
            }

            public final void showSubmitted(Object obj) {
                // The dialog's context comes from the interface's view and is null when that view
                // is null.
                View view = CompanyApplyViewModel.this.getAppInterface().getView();
                final class BackToLogin extends Lambda implements Function0 {
                    public BackToLogin() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        returnToLogin();
                        return Unit.INSTANCE;
                    }

                    public final void returnToLogin() {
                        // Leaves the form by popping navigation back to loginFragment, with false
                        // as the second argument of navigationPop.
                        CompanyApplyViewModel.this.getAppInterface().navigationPop(R.id.loginFragment, false);
                    }
                }
                // Shows the application-success and submit-success messages, with BackToLogin
                // passed as the dialog's callback.
                DialogsKt.showMessageDialog$default(view != null ? view.getContext() : null,
                        R.string.msg_apply_company_success,
                        R.string.msg_submit_success, null, null, new BackToLogin(), 8, null);
            }

            @Override
            public Object invoke(Object obj) {
                showSubmitted(obj);
                return Unit.INSTANCE;
            }
        }

        private final class RegisterTask extends Lambda<DataContainor<Object>> implements Function0<DataContainor<Object>> {
            public RegisterTask() {
                super(0);
            }

            @Override
            public final DataContainor<Object> invoke() {
                final class RegisterCall extends Lambda<Call<DataContainor<Object>>>
                        implements Function1<RegistryApi, Call<DataContainor<Object>>> {
                    public RegisterCall() {
                        super(1);
                    }

                    @Override
                    public final Call<DataContainor<Object>> invoke(RegistryApi $receiver) {
                        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                        // Sends the whole company object, so every field set by the form or the
                        // picker is included.
                        return $receiver.registerCompany(CompanyApplyViewModel.this.getCompany());
                    }
                }
                // The result of execute goes back to asyncSnackbar and then to SubmitSuccess.
                return CompanyApplyViewModel.this.getRepository3().execute(new RegisterCall());
            }
        }
    }
}
