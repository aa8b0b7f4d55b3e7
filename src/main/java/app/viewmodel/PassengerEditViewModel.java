package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.adapter.EmptyViewAdapter;
import app.api.PassengerApi;
import app.auth.UserSession;
import app.net.DataTaskRunner;
import app.net.PassengerRepository;
import app.util.TextUtilsKt;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.config.Record;
import nortavel.zhihuiyou.com.zhytmc.model.CustomPage;
import nortavel.zhihuiyou.com.zhytmc.model.DailyPassenger;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KFunction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;

/**
 * View model for the passenger tab pager. It loads the passenger list for the current tab, deletes
 * a passenger, and validates then saves or updates the passenger being edited.
 */
public final class PassengerEditViewModel extends TabPagerViewModel {
    public MutableLiveData<Object> loadState = new MutableLiveData<>();
    public MutableLiveData<List<DailyPassenger>> passengerList = new MutableLiveData<>();
    public DailyPassenger passenger = new DailyPassenger();
    /**
     * Built on first use. It is added to the task list only then, so a view model that never calls
     * the service registers nothing.
     */
    public final Lazy<PassengerRepository> passengerService = LazyKt.lazy(new Function0<PassengerRepository>() {
        @Override
        public PassengerRepository invoke() {
            // create the repository through its no-argument constructor and register it as a task
            Iterator iterator = Reflection.getOrCreateKotlinClass(PassengerRepository.class).getConstructors().iterator();
            DataTaskRunner service = null;
            // The loop does not stop at the first match. If more than one constructor took no
            // parameters, the last one would win.
            while (iterator.hasNext()) {
                KFunction<?> constructor = (KFunction<?>) iterator.next();
                if (constructor.getParameters().isEmpty()) {
                    service = (DataTaskRunner) constructor.call();
                }
            }
            // A repository with no no-argument constructor fails here, on first access, and not
            // when the view model is built.
            if (service == null) {
                throw new NullPointerException();
            }
            PassengerEditViewModel.this.getTaskList().add(service);
            return (PassengerRepository) service;
        }
    });

    /**
     * 客户编号
     */
    public final String getPageLimit() {
        String customerNo;
        // Tab 0 lists the signed-in user's own passengers, using their user id as text. Every
        // other tab sends the fixed customer number 10000.
        switch (getCurrentTab()) {
            case 0:
                customerNo = UserSession.instance.getUserId() + "";
                break;
            default:
                customerNo = 10000 + "";
                break;
        }
        return customerNo;
    }

    /**
     * 删除乘机人
     */
    public final void deletePassenger(final EmptyViewAdapter<DailyPassenger> adapter, final DailyPassenger passenger) {
        AppViewModel.asyncRequest$default((AppViewModel) this, new Function1<Object, Unit>() {
            @Override
            public Unit invoke(@Nullable Object result) {
                // The row is found by identity or equality in the adapter's current data after the
                // request succeeds. If the list was reloaded in between, indexOf may return -1.
                adapter.K0(adapter.d0().indexOf(passenger));
                return Unit.INSTANCE;
            }
        }, new Function0<DataContainor<Object>>() {
            @Override
            public DataContainor<Object> invoke() {
                return (DataContainor<Object>) PassengerEditViewModel.this
                        .getPassengerService()
                        .execute(new Function1<PassengerApi, Call<DataContainor<Object>>>() {
                            @Override
                            public Call<DataContainor<Object>> invoke(PassengerApi receiver) {
                                String id;
                                // A null passenger or null id sends an empty id rather than
                                // failing before the request.
                                if (passenger == null || (id = passenger.getId()) == null) {
                                    id = "";
                                }
                                return receiver.deletePassenger(id);
                            }
                        });
            }
        }, (Function1) null, 4, (Object) null);
    }

    @NotNull
    public final PassengerRepository getPassengerService() {
        return (PassengerRepository) this.passengerService.getValue();
    }

    @NotNull
    public final DailyPassenger getPassenger() {
        return this.passenger;
    }

    @NotNull
    public final MutableLiveData<Object> getLoadState() {
        return this.loadState;
    }


    /**
     * A passenger counts as new when its id is null or empty. That choice decides between save and
     * update in validateForm.
     */
    public final boolean isNewPassenger() {
        CharSequence id = this.passenger.getId();
        return id == null || id.length() == 0;
    }

    /**
     * 加载乘机人列表
     */
    public final void loadPassengers(final EmptyViewAdapter<DailyPassenger> adapter) {
        loadList(this.passengerList, adapter, new Function0<DataContainor<Record<DailyPassenger>>>() {
            @Override
            public DataContainor<Record<DailyPassenger>> invoke() {
                // The page number is read when the request runs, not when loadPassengers is
                // called.
                final CustomPage page = new CustomPage(PassengerEditViewModel.this.getPage());
                // The customer number follows the tab that is current at request time.
                page.setCustomerNo(getPageLimit());
                return (DataContainor<Record<DailyPassenger>>) PassengerEditViewModel.this.getPassengerService().execute(new Function1<PassengerApi, Call<DataContainor<Record<DailyPassenger>>>>() {
                    @Override
                    public Call<DataContainor<Record<DailyPassenger>>> invoke(PassengerApi receiver) {
                        return receiver.listPassengers(page);
                    }
                });
            }
        });
    }

    public final void setPassenger(DailyPassenger passenger) {
        this.passenger = passenger;
    }

    private static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * 保存乘机人
     */
    public final void validateForm() {
        // Each pair is a hint message and a flag that marks that check as failed. The last pair
        // tests the phone format even when the phone is empty, so an empty phone fails both its
        // checks. The request below runs only through the callback that withErrorCodes is given.
        withErrorCodes(new Pair[]{TuplesKt.to(R.string.hint_person_name, isNullOrEmpty(this.passenger.getName())), TuplesKt.to(R.string.hint_sex, isNullOrEmpty(this.passenger.getGender())), TuplesKt.to(R.string.hint_card_type, isNullOrEmpty(this.passenger.getCardType())), TuplesKt.to(R.string.hint_card_no, isNullOrEmpty(this.passenger.getCardNo())), TuplesKt.to(R.string.hint_birth_day, isNullOrEmpty(this.passenger.getBirthdate())), TuplesKt.to(R.string.hint_phone, isNullOrEmpty(this.passenger.getPhone())), TuplesKt.to(R.string.phone_illegal, !TextUtilsKt.isValidPhone(this.passenger.getPhone()))}, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                AppViewModel.asyncToLiveData$default((AppViewModel) PassengerEditViewModel.this, PassengerEditViewModel.this.getLoadState(), (Function0) (new Function0<DataContainor<Object>>() {
                    @Override
                    public DataContainor<Object> invoke() {
                        return (DataContainor<Object>) PassengerEditViewModel.this
                                .getPassengerService()
                                .execute(new Function1<PassengerApi, Call<DataContainor<Object>>>() {
                                    @Override
                                    public Call<DataContainor<Object>> invoke(PassengerApi receiver) {
                                        // The choice between save and update is made when the
                                        // request runs, using the passenger held at that moment.
                                        // If setPassenger is called before then, the other object
                                        // is sent.
                                        if (PassengerEditViewModel.this.isNewPassenger()) {
                                            return receiver.savePassenger(PassengerEditViewModel.this.getPassenger());
                                        } else {
                                            return receiver.updatePassenger(PassengerEditViewModel.this.getPassenger());
                                        }
                                    }
                                });
                    }
                }), (Function1) null, 4, (Object) null);
                return Unit.INSTANCE;
            }
        });
    }

}
