package app.viewmodel;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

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

/**
 * Registration form for a company. Keeps a province list, a parallel list of city groups, the
 * picker over both, and the submitted form data.
 */
public final class CompanyApplyViewModel extends SmsCodeViewModel {

    public f.b.a.k.b_2<RegisterCity> cityPicker;

    public final ApplyCompany company = new ApplyCompany();

    public final ArrayList<RegisterCity> cities = new ArrayList<>();

    /**
     * One entry per province in cities, same index. An empty entry means that province's cities
     * are not loaded yet.
     */
    public final ArrayList<List<RegisterCity>> cityGroups = new ArrayList<>();

    public final MutableLiveData<Object> result = new MutableLiveData<>();

    /**
     * Created on first use, so the repository is only built and added to the task list when a
     * request needs it.
     */
    public final g.f_2 repository3$delegate = g.h_2.b(new RepositoryFactory());

    /** Creates the repository through its no-argument constructor and registers it as a task of this view model. */
    private final class RepositoryFactory extends g.f0.d.l_2<RegistryRepository> implements g.f0.c.a<RegistryRepository> {
        public RepositoryFactory() {
            super(0);
        }

        @Override
        public final RegistryRepository invoke() {
            DataTaskRunner dataTaskRunner = null;
            AppViewModel appViewModel = CompanyApplyViewModel.this;
            // If more than one constructor takes no parameters, the last one found wins. If none
            // does, the code below throws.
            for (Object item : g.f0.d.w.b(RegistryRepository.class).j()) {
                g.i0.a constructor = (g.i0.e_2) item;
                if (constructor.e().isEmpty()) {
                    dataTaskRunner = (DataTaskRunner) constructor.call();
                }
            }
            // The task list is read before the null check, but the runner is only added when one
            // was created.
            ArrayList<DataTaskRunner> taskList = appViewModel.getTaskList();
            if (dataTaskRunner != null) {
                taskList.add(dataTaskRunner);
                return (RegistryRepository) dataTaskRunner;
            }
            g.f0.d.k_2.i();
            throw null;
        }
    }

    @Override
    public DataContainor<Object> requestCode(final String phone) {
        final class CodeRequest extends g.f0.d.l_2<k.b_2<DataContainor<Object>>>
                implements g.f0.c.l_2<RegistryApi, k.b_2<DataContainor<Object>>> {
            public CodeRequest() {
                super(1);
            }

            @Override
            public final k.b_2<DataContainor<Object>> g(RegistryApi $receiver) {
                g.f0.d.k_2.c($receiver, "$receiver");
                CompanyApplyViewModel companyApplyViewModel = CompanyApplyViewModel.this;
                // A null phone fails here with a null error instead of sending a request.
                String phoneNumber = phone;
                if (phoneNumber != null) {
                    // Only the phone is passed. The remaining parameters take their defaults.
                    return $receiver.getRegistryCode(SmsCodeViewModel.buildParamsOrDefault(companyApplyViewModel, phoneNumber, null, 2, null));
                }
                g.f0.d.k_2.i();
                throw null;
            }
        }
        return this.getRepository3().execute(new CodeRequest());
    }

    @Override
    public DataContainor<Object> checkCode(final String mobile, final String code) {
        g.f0.d.k_2.c(mobile, "mobile");
        g.f0.d.k_2.c(code, "code");
        final class CodeCheck extends g.f0.d.l_2<k.b_2<DataContainor<Object>>>
                implements g.f0.c.l_2<RegistryApi, k.b_2<DataContainor<Object>>> {
            public CodeCheck() {
                super(1);
            }

            @Override
            public final k.b_2<DataContainor<Object>> g(RegistryApi $receiver) {
                g.f0.d.k_2.c($receiver, "$receiver");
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

    public final RegistryRepository getRepository3() {
        return (RegistryRepository) this.repository3$delegate.getValue();
    }

    public final f.b.a.k.b_2<RegisterCity> getCityPicker() {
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
        // A position outside the list gives null here, which counts as not loaded. The set call in
        // the callback would then fail.
        List group = g.a0.s.O(this.cityGroups, pos1);
        int missing = 1;
        // A group that loaded as empty stays empty, so it is requested again each time it is
        // selected.
        if (!(group == null || group.isEmpty())) {
            missing = 0;
        }
        if (missing != 0) {
            final class CityGroupLoaded extends g.f0.d.l_2 implements g.f0.c.l_2 {
                public CityGroupLoaded() {
                    super(1);
                }

                public final void invoke(List<RegisterCity> list) {
                    // A null result still stores an empty group, so the picker can refresh without
                    // a null entry.
                    ArrayList cityList = new ArrayList();
                    if (list != null) {
                        cityList.addAll(list);
                    }
                    CompanyApplyViewModel.this.getCityGroups().set(pos1, cityList);
                    f.b.a.k.b_2<RegisterCity> cityPicker = CompanyApplyViewModel.this.getCityPicker();
                    if (cityPicker != null) {
                        // The picker gets the whole data again so the new group becomes visible.
                        // Reselecting the province keeps the view on it.
                        cityPicker.z(CompanyApplyViewModel.this.getCities(), CompanyApplyViewModel.this.getCityGroups(), null);
                    }
                    f.b.a.k.b_2<RegisterCity> cityPicker2 = CompanyApplyViewModel.this.getCityPicker();
                    if (cityPicker2 != null) {
                        cityPicker2.A(pos1);
                    }
                }

                @Override
                public Object g(Object value) {
                    invoke((List) value);
                    return g.x.a;
                }
            }
            final class CityGroupTask extends g.f0.d.l_2<DataContainor<List<RegisterCity>>>
                    implements g.f0.c.a<DataContainor<List<RegisterCity>>> {
                public CityGroupTask() {
                    super(0);
                }

                @Override
                public final DataContainor<List<RegisterCity>> invoke() {
                    final class CityGroupCall extends g.f0.d.l_2<k.b_2<DataContainor<List<RegisterCity>>>>
                            implements g.f0.c.l_2<RegistryApi, k.b_2<DataContainor<List<RegisterCity>>>> {
                        public CityGroupCall() {
                            super(1);
                        }

                        @Override
                        public final k.b_2<DataContainor<List<RegisterCity>>> g(RegistryApi $receiver) {
                            g.f0.d.k_2.c($receiver, "$receiver");
                            // Reads the province at pos1 when the task runs. This assumes the
                            // province list has not shrunk since the selection.
                            return $receiver.listCities(((RegisterCity) CompanyApplyViewModel.this.getCities().get(pos1)).getAreaId());
                        }
                    }
                    return CompanyApplyViewModel.this.getRepository3().execute(new CityGroupCall());
                }
            }
            // The callback runs only after the task finishes, so the group is filled on the
            // callback side.
            AppViewModel.runAsyncTask$default(this, new CityGroupLoaded(), new CityGroupTask(), null, 4, null);
        }
    }

    public final void showCityPicker(final TextView textView) {
        g.f0.d.k_2.c(textView, "tv");
        f.b.a.g.a builder = new f.b.a.g.a(textView.getContext(), new f.b.a.i.d_2() {
            @Override
            public final void a(int pos1, int pos2, int index3, View view) {
                // Both lists are indexed by picker position. pos2 is only valid once the group for
                // pos1 has loaded.
                Object obj = CompanyApplyViewModel.this.getCities().get(pos1);
                g.f0.d.k_2.b(obj, "province[pos1]");
                RegisterCity city = (RegisterCity) obj;
                RegisterCity city2 = (RegisterCity) ((List) CompanyApplyViewModel.this.getCityGroups().get(pos1)).get(pos2);
                // The form stores area ids, while the text view shows the names joined by a comma.
                CompanyApplyViewModel.this.getCompany().setProvince(city.getAreaId());
                CompanyApplyViewModel.this.getCompany().setCity(city2.getAreaId());
                textView.setText(city.getAreaName() + "," + city2.getAreaName());
            }
        });
        builder.c(textView.getContext().getString(R.string.title_choose_city));
        builder.b(new f.b.a.i.c_2() {
            @Override
            public final void a(int pos1, int pos2, int pos3) {
                // Changing the province loads its cities lazily. Only the first group is loaded up
                // front.
                CompanyApplyViewModel.this.loadCities(pos1);
            }
        });
        // The picker is built before the provinces arrive. It is filled and shown from the
        // callback.
        this.cityPicker = builder.a();
        // Each call appends to the shared lists again. Calling this twice duplicates the provinces
        // and their groups.
        AppViewModel.runAsyncTask$default(this, new ProvincesLoaded(), new ProvincesTask(), null, 4, null);
    }

    private final class ProvincesLoaded extends g.f0.d.l_2 implements g.f0.c.l_2 {
        public ProvincesLoaded() {
            super(1);
        }

        public final void invoke(List<RegisterCity> list) {
            if (list != null) {
                CompanyApplyViewModel.this.getCities().addAll(list);
                // Adds one empty group per province so the indices stay aligned with cities.
                for (RegisterCity registerCity : CompanyApplyViewModel.this.getCities()) {
                    CompanyApplyViewModel.this.getCityGroups().add(new ArrayList());
                }
            }
            f.b.a.k.b_2<RegisterCity> cityPicker = CompanyApplyViewModel.this.getCityPicker();
            if (cityPicker != null) {
                cityPicker.z(CompanyApplyViewModel.this.getCities(), CompanyApplyViewModel.this.getCityGroups(), null);
            }
            f.b.a.k.a basePicker = CompanyApplyViewModel.this.getCityPicker();
            if (basePicker != null) {
                basePicker.u();
            }
            // Loads the cities of the first province so the picker opens with a second column to
            // show.
            CompanyApplyViewModel.this.loadCities(0);
        }

        @Override
        public Object g(Object value) {
            invoke((List) value);
            return g.x.a;
        }
    }

    private final class ProvincesTask extends g.f0.d.l_2<DataContainor<List<RegisterCity>>>
            implements g.f0.c.a<DataContainor<List<RegisterCity>>> {
        public ProvincesTask() {
            super(0);
        }

        @Override
        public final DataContainor<List<RegisterCity>> invoke() {
            return CompanyApplyViewModel.this.getRepository3().execute(CityListRequest.INSTANCE);
        }
    }

    public final void submit() {
        // The check runs first. A non-null message stops the submit before any request is sent.
        AppViewModel.runCheckedAsync$default(this, new SubmitCheck(), new SubmitTask(), null, 4, null);
    }

    /** Returns the message of the first missing or invalid field, or null when the form is complete. */
    private final class SubmitCheck extends g.f0.d.l_2<Integer> implements g.f0.c.a<Integer> {
        public SubmitCheck() {
            super(0);
        }

        @Override
        public final Integer invoke() {
            CharSequence companyTitle = CompanyApplyViewModel.this.getCompany().getCompanyTitle();
            // Whitespace-only input counts as missing.
            if (companyTitle == null || g.k0.r.q(companyTitle)) {
                return Integer.valueOf(R.string.hint_company_name);
            }
            CharSequence city = CompanyApplyViewModel.this.getCompany().getCity();
            if (city == null || g.k0.r.q(city)) {
                return Integer.valueOf(R.string.hint_live_city);
            }
            CharSequence contactName = CompanyApplyViewModel.this.getCompany().getContactName();
            if (contactName == null || g.k0.r.q(contactName)) {
                return Integer.valueOf(R.string.error_apply_name);
            }
            CharSequence contactPhone = CompanyApplyViewModel.this.getCompany().getContactPhone();
            if (contactPhone == null || g.k0.r.q(contactPhone)) {
                return Integer.valueOf(R.string.hint_person_phone);
            }
            // Runs only after the blank check, so the phone is never null at this point.
            if (!TextUtilsKt.isValidPhone(CompanyApplyViewModel.this.getCompany().getContactPhone())) {
                return Integer.valueOf(R.string.phone_illegal);
            }
            CharSequence code = CompanyApplyViewModel.this.getCompany().getCode();
            if (code == null || g.k0.r.q(code)) {
                return Integer.valueOf(R.string.hint_person_code);
            }
            CharSequence companyAddress = CompanyApplyViewModel.this.getCompany().getCompanyAddress();
            if (companyAddress == null || g.k0.r.q(companyAddress)) {
                return Integer.valueOf(R.string.error_need_company_address);
            }
            return null;
        }
    }

    private final class SubmitTask extends g.f0.d.l_2 implements g.f0.c.a {
        public SubmitTask() {
            super(0);
        }

        @Override
        public Object invoke() {
            startSubmit();
            return g.x.a;
        }

        public final void startSubmit() {
            AppViewModel.runAsyncTask$default(CompanyApplyViewModel.this, new SubmitSuccess(), new RegisterTask(), null, 4, null);
        }

        private final class SubmitSuccess extends g.f0.d.l_2 implements g.f0.c.l_2 {
            public SubmitSuccess() {
                super(1);
            }

            public final void invoke(Object obj) {
                // With no view attached, a null context is passed to the dialog.
                View view = CompanyApplyViewModel.this.getAppInterface().getView();
                final class BackToLogin extends g.f0.d.l_2 implements g.f0.c.a {
                    public BackToLogin() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        returnToLogin();
                        return g.x.a;
                    }

                    public final void returnToLogin() {
                        // Pops back to the login destination and keeps it on the stack.
                        CompanyApplyViewModel.this.getAppInterface().navigatePop(R.id.loginFragment, false);
                    }
                }
                DialogsKt.showResultDialog(view != null ? view.getContext() : null,
                        R.string.msg_apply_company_success,
                        R.string.msg_submit_success, null, null, new BackToLogin(), 8, null);
            }

            @Override
            public Object g(Object obj) {
                invoke(obj);
                return g.x.a;
            }
        }

        private final class RegisterTask extends g.f0.d.l_2<DataContainor<Object>> implements g.f0.c.a<DataContainor<Object>> {
            public RegisterTask() {
                super(0);
            }

            @Override
            public final DataContainor<Object> invoke() {
                final class RegisterCall extends g.f0.d.l_2<k.b_2<DataContainor<Object>>>
                        implements g.f0.c.l_2<RegistryApi, k.b_2<DataContainor<Object>>> {
                    public RegisterCall() {
                        super(1);
                    }

                    @Override
                    public final k.b_2<DataContainor<Object>> g(RegistryApi $receiver) {
                        g.f0.d.k_2.c($receiver, "$receiver");
                        // Sends the form object as it is, after SubmitCheck has passed.
                        return $receiver.registerCompany(CompanyApplyViewModel.this.getCompany());
                    }
                }
                return CompanyApplyViewModel.this.getRepository3().execute(new RegisterCall());
            }
        }
    }
}
