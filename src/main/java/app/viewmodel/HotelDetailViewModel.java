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

public final class HotelDetailViewModel extends AppViewModel {

    public final MutableLiveData<Hotel> hotelLiveData = new MutableLiveData<>();

    public HotelConfig config = new HotelConfig();
    public final g.f_2 repository$delegate;

    public HotelDetailViewModel() {
        this.repository$delegate = g.h_2.b(new RepositoryFactory());
    }

    public final HotelRepository getRepository() {
        return (HotelRepository) this.repository$delegate.getValue();
    }

    /** Creates the repository through its no-argument constructor and registers it as a task of this view model. */
    private final class RepositoryFactory extends g.f0.d.l_2<HotelRepository> implements g.f0.c.a<HotelRepository> {
        public RepositoryFactory() {
            super(0);
        }

        @Override
        public final HotelRepository invoke() {
            DataTaskRunner dataTaskRunner = null;
            AppViewModel appViewModel = HotelDetailViewModel.this;
            for (Object item : g.f0.d.w.b(HotelRepository.class).j()) {
                g.i0.a constructor = (g.i0.e_2) item;
                if (constructor.e().isEmpty()) {
                    dataTaskRunner = (DataTaskRunner) constructor.call();
                }
            }
            ArrayList<DataTaskRunner> taskList = appViewModel.getTaskList();
            if (dataTaskRunner != null) {
                taskList.add(dataTaskRunner);
                return (HotelRepository) dataTaskRunner;
            }
            g.f0.d.k_2.i();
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
        g.f0.d.k_2.c(id, "id");
        final HashMap params = new HashMap();
        // Dates come from the current config, so readConfig must run before this for the
        // fragment's dates to apply.
        params.put("arrivalDate", DateUtils.formatDate$default(this.config.getFromDate(), null, false, 3, null));
        params.put("departureDate", DateUtils.formatDate$default(this.config.getToDate(), null, false, 3, null));
        params.put("hotelIds", id);
        // Fixed request options that are sent unchanged with every detail request.
        params.put("ratePlanId", "0");
        params.put("options", "1,2,4");
        final class HotelTask extends g.f0.d.l_2<DataContainor<ResponseHotel>> implements g.f0.c.a<DataContainor<ResponseHotel>> {
            public HotelTask() {
                super(0);
            }

            @Override
            public final DataContainor<ResponseHotel> invoke() {
                final class HotelDetailCall extends g.f0.d.l_2<k.b_2<DataContainor<ResponseHotel>>>
                        implements g.f0.c.l_2<HotelApi, k.b_2<DataContainor<ResponseHotel>>> {
                    public HotelDetailCall() {
                        super(1);
                    }

                    @Override
                    public final k.b_2<DataContainor<ResponseHotel>> g(HotelApi $receiver) {
                        g.f0.d.k_2.c($receiver, "$receiver");
                        return $receiver.getHotelDetail(params);
                    }
                }
                return HotelDetailViewModel.this.getRepository().execute(new HotelDetailCall());
            }
        }
        AppViewModel.runAsyncLoad$default(this, new HotelLoaded(), new HotelTask(), null, 4, null);
    }

    /** Publishes the hotel with only the rooms that have rate plans. */
    private final class HotelLoaded extends g.f0.d.l_2 implements g.f0.c.l_2 {
        public HotelLoaded() {
            super(1);
        }

        public final void invoke(ResponseHotel responseHotel) {
            ArrayList filteredRooms = null;
            // Only the first hotel in the response is used. A null response publishes null.
            Hotel firstHotel = responseHotel != null ? responseHotel.getFirstHotel() : null;
            if (firstHotel != null) {
                Iterable rooms = firstHotel.rooms;
                if (rooms != null) {
                    ArrayList availableRooms = new ArrayList();
                    for (Object item : rooms) {
                        Room room = (Room) item;
                        Collection ratePlans = room.ratePlans;
                        // A room with null rate plans throws here instead of being skipped.
                        g.f0.d.k_2.b(ratePlans, "it.ratePlans");
                        if (!ratePlans.isEmpty()) {
                            availableRooms.add(item);
                        }
                    }
                    filteredRooms = availableRooms;
                }
                // A hotel with null rooms keeps null. Otherwise it gets a new list without the
                // rooms that have no rate plans.
                firstHotel.rooms = filteredRooms;
            }
            HotelDetailViewModel.this.getHotelLiveData().setValue(firstHotel);
        }

        @Override
        public Object g(Object value) {
            invoke((ResponseHotel) value);
            return g.x.a;
        }
    }

    /** Takes the config from the fragment arguments, as object or as JSON, and keeps the current one otherwise. */
    public final void readConfig(AppFragment appFragment) {
        g.f0.d.k_2.c(appFragment, "fragment");
        HotelConfig hotelConfig = null;
        Object current = this.config;
        Bundle arguments = appFragment.C();
        if (arguments != null && arguments.containsKey("CONFIG")) {
            Object value = arguments.get("CONFIG");
            // The argument may be a HotelConfig object or a JSON string. Any other type is parsed
            // as a string.
            if (!(value instanceof HotelConfig)) {
                value = null;
            }
            hotelConfig = (HotelConfig) value;
            if (hotelConfig == null) {
                // A missing string or the JSON null gives null, and the current config is kept.
                hotelConfig = (HotelConfig) new Gson().j(arguments.getString("CONFIG"), new HotelConfigTypeToken().e());
            }
        }
        this.config = hotelConfig == null ? (HotelConfig) current : hotelConfig;
    }
}
