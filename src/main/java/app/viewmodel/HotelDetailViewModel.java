/*
 * Loads one hotel's details for the dates held in a HotelConfig and publishes the result through
 * hotelLiveData. readConfig takes the config from the fragment arguments and must run before
 * loadHotel, since loadHotel reads the arrival and departure dates from config when it builds the
 * query. The request goes through a lazily created HotelRepository. HotelLoaded trims the reply to
 * rooms that have rate plans before it sets the LiveData.
 */
package app.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import app.api.HotelApi;
import app.net.DataTaskRunner;
import app.net.HotelRepository;
import app.util.DateUtils;

import nortavel.zhihuiyou.com.zhytmc.app.AppFragment;
import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.config.HotelConfig;
import nortavel.zhihuiyou.com.zhytmc.model.response.Hotel;
import nortavel.zhihuiyou.com.zhytmc.model.response.ResponseHotel;
import nortavel.zhihuiyou.com.zhytmc.model.response.Room;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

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
import retrofit2.Call;

public final class HotelDetailViewModel extends AppViewModel {

    /**
     * Holds the last loaded hotel, or null when the reply had none; it is set with setValue, so
     * updates happen on the main thread.
     */
    public final MutableLiveData<Hotel> hotelLiveData = new MutableLiveData<>();

    /**
     * Starts as a default config and is replaced only when readConfig finds a non-null one.
     */
    public HotelConfig config = new HotelConfig();
    public final Lazy<HotelRepository> repository$delegate;

    public HotelDetailViewModel() {
        // Lazy, so the repository is created and added to the task list on the first getRepository
        // call, not at construction.
        this.repository$delegate = LazyKt.lazy(new RepositoryFactory());
    }

    public final HotelRepository getRepository() {
        return (HotelRepository) this.repository$delegate.getValue();
    }

    /** Creates the repository through its no-argument constructor and registers it as a task of this view model. */
    private final class RepositoryFactory extends Lambda<HotelRepository> implements Function0<HotelRepository> {
        public RepositoryFactory() {
            super(0);
        }

        @Override
        public final HotelRepository invoke() {
            DataTaskRunner dataTaskRunner = null;
            AppViewModel appViewModel = HotelDetailViewModel.this;
            // Only a constructor with no parameters is called; with none, dataTaskRunner stays
            // null and the NullPointerException below is thrown.
            for (Object item : Reflection.getOrCreateKotlinClass(HotelRepository.class).getConstructors()) {
                KCallable constructor = (KFunction) item;
                if (constructor.getParameters().isEmpty()) {
                    dataTaskRunner = (DataTaskRunner) constructor.call();
                }
            }
            ArrayList<DataTaskRunner> taskList = appViewModel.getTaskList();
            if (dataTaskRunner != null) {
                taskList.add(dataTaskRunner);
                return (HotelRepository) dataTaskRunner;
            }
            Intrinsics.throwNpe();
            throw null;
        }
    }

    public final HotelConfig getConfig() {
        return this.config;
    }

    public final MutableLiveData<Hotel> getHotelLiveData() {
        return this.hotelLiveData;
    }

    public final void loadHotel(String id) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        // The query map is built once here and captured by HotelDetailCall, so the dates sent are
        // those in config when loadHotel is called.
        final HashMap params = new HashMap();
        // Both dates are formatted with the pattern yyyy-MM-dd.
        params.put("arrivalDate", DateUtils.formatTime(this.config.getFromDate(), "yyyy-MM-dd", false));
        params.put("departureDate", DateUtils.formatTime(this.config.getToDate(), "yyyy-MM-dd", false));
        // Only the single given id is sent as hotelIds; ratePlanId and options are fixed strings.
        params.put("hotelIds", id);
        params.put("ratePlanId", "0");
        params.put("options", "1,2,4");
        final class HotelTask extends Lambda<DataContainor<ResponseHotel>> implements Function0<DataContainor<ResponseHotel>> {
            public HotelTask() {
                super(0);
            }

            @Override
            public final DataContainor<ResponseHotel> invoke() {
                final class HotelDetailCall extends Lambda<Call<DataContainor<ResponseHotel>>>
                        implements Function1<HotelApi, Call<DataContainor<ResponseHotel>>> {
                    public HotelDetailCall() {
                        super(1);
                    }

                    @Override
                    public final Call<DataContainor<ResponseHotel>> invoke(HotelApi $receiver) {
                        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                        return $receiver.getHotelDetail(params);
                    }
                }
                return HotelDetailViewModel.this.getRepository().execute(new HotelDetailCall());
            }
        }
        // The reply goes to HotelLoaded.
        async(new HotelLoaded(), new HotelTask(), null);
    }

    /** Publishes the hotel with only the rooms that have rate plans. */
    private final class HotelLoaded extends Lambda<Unit> implements Function1<ResponseHotel, Unit> {
        public HotelLoaded() {
            super(1);
        }

        public final void load(ResponseHotel responseHotel) {
            ArrayList filteredRooms = null;
            // A null reply, or a reply with no first hotel, publishes null.
            Hotel firstHotel = responseHotel != null ? responseHotel.getFirstHotel() : null;
            if (firstHotel != null) {
                Iterable rooms = firstHotel.rooms;
                if (rooms != null) {
                    ArrayList availableRooms = new ArrayList();
                    // Keeps only the rooms with a non-empty rate-plan collection. Example: room A
                    // with two rate plans, room B with none and room C with null rate plans become
                    // a list holding only A.
                    for (Object item : rooms) {
                        Room room = (Room) item;
                        Collection ratePlans = room.ratePlans;
                        // A room with null rate plans is skipped.
                        if (ratePlans == null) {
                            continue;
                        }
                        Intrinsics.checkExpressionValueIsNotNull(ratePlans, "it.ratePlans");
                        if (!ratePlans.isEmpty()) {
                            availableRooms.add(item);
                        }
                    }
                    filteredRooms = availableRooms;
                }
                // The hotel's room list is replaced in place; when rooms was null it stays null.
                firstHotel.rooms = filteredRooms;
            }
            HotelDetailViewModel.this.getHotelLiveData().setValue(firstHotel);
        }

        @Override
        public Unit invoke(ResponseHotel value) {
            load(value);
            return Unit.INSTANCE;
        }
    }

    /** Takes the config from the fragment arguments, as object or as JSON, and keeps the current one otherwise. */
    public final void readConfig(AppFragment appFragment) {
        Intrinsics.checkParameterIsNotNull(appFragment, "fragment");
        HotelConfig hotelConfig = null;
        Object current = this.config;
        Bundle arguments = appFragment.getArguments();
        // Without arguments or without the CONFIG key, hotelConfig stays null and the current
        // config is kept.
        if (arguments != null && arguments.containsKey("CONFIG")) {
            Object value = arguments.get("CONFIG");
            // A value of another type, such as a JSON string, is not a HotelConfig and is parsed
            // below instead.
            if (!(value instanceof HotelConfig)) {
                value = null;
            }
            hotelConfig = (HotelConfig) value;
            if (hotelConfig == null) {
                // Gson parses the string stored under the same key with the type from
                // HotelConfigTypeToken. Bundle.getString gives null for a non-string value, Gson
                // returns null for a null string, and the current config is then kept.
                hotelConfig = (HotelConfig) new Gson().fromJson(arguments.getString("CONFIG"), new HotelConfigTypeToken().getType());
            }
        }
        this.config = hotelConfig == null ? (HotelConfig) current : hotelConfig;
    }
}
