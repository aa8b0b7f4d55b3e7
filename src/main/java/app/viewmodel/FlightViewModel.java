/*
 * Loads airline and city-flight data through AssetDataRepository with the application context once
 * the view model is bound to its page host, keeping the results in two list fields. bind starts
 * two async jobs through the lazily created repository, and each job's success handler stores its
 * list with a setter. Until a job's handler runs, its getter returns the empty list the field
 * starts with.
 */
package app.viewmodel;

import app.net.AssetDataRepository;
import app.net.DataTaskRunner;
import app.view.PageHost;

import nortavel.zhihuiyou.com.zhytmc.app.AppApplication;
import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.model.Airline;
import nortavel.zhihuiyou.com.zhytmc.model.CityFlight;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KFunction;

import org.jetbrains.annotations.NotNull;

public class FlightViewModel extends AppViewModel {
    /**
     * Both fields start empty rather than null, so the getters have a list to return before bind's
     * loads complete. The success handlers also substitute an empty list for a null result.
     */
    public List<? extends Airline> airlines = new ArrayList<>();
    public List<? extends CityFlight> cityFlights = new ArrayList<>();
    /**
     * Built lazily on the first getAirlineService call from the last no-argument constructor and
     * registered in the task list. If there is no such constructor, a NullPointerException is
     * thrown.
     */
    public final Lazy<AssetDataRepository> airlineService = LazyKt.lazy(new Function0<AssetDataRepository>() {
        @Override
        public AssetDataRepository invoke() {
            // create the repository through its no-argument constructor and register it as a task
            Iterator iterator = Reflection.getOrCreateKotlinClass(AssetDataRepository.class).getConstructors().iterator();
            DataTaskRunner service = null;
            while (iterator.hasNext()) {
                KFunction<?> constructor = (KFunction<?>) iterator.next();
                if (constructor.getParameters().isEmpty()) {
                    service = (DataTaskRunner) constructor.call();
                }
            }
            if (service == null) {
                throw new NullPointerException();
            }
            getTaskList().add(service);
            return (AssetDataRepository) service;
        }
    });

    @NotNull
    public final List<Airline> getAirlines() {
        // The cast only narrows the wildcard type; callers get the same list object the field
        // holds.
        return (List<Airline>)this.airlines;
    }

    @NotNull
    public final List<CityFlight> getCityFlights() {
        return (List<CityFlight>)this.cityFlights;
    }

    @NotNull
    public final AssetDataRepository getAirlineService() {
        return (AssetDataRepository)this.airlineService.getValue();
    }

    public final void setAirlines(@NotNull List<? extends Airline> airlines) {
        this.airlines = airlines;
    }

    public final void setCityFlights(@NotNull List<? extends CityFlight> cityFlights) {
        this.cityFlights = cityFlights;
    }

    @Override
    public void bind(PageHost appInterface){
        // super.bind runs first, before either load is started.
        super.bind(appInterface);
        final FlightViewModel viewModel = this;
        Function1 onSuccess = ((Function1)(new Function1<List<? extends Airline>, Unit>() {
            @Override
            public Unit invoke(List<? extends Airline> it) {
                viewModel.setAirlines(it == null ? CollectionsKt.emptyList() : it);
                return Unit.INSTANCE;
            }

        }));
        // The two loads are started one after the other, and neither is passed the other's result.
        // Each success handler writes only its own field.
        viewModel.async(onSuccess, new Function0<DataContainor<List<? extends Airline>>>() {
            @Override
            public DataContainor<List<? extends Airline>> invoke() {
                return (DataContainor)viewModel.getAirlineService().loadAirlines(AppApplication.Companion.getApplicationContext());
            }
        }, null);

        // The onSuccess variable is reused for the second handler; the first handler has already
        // been passed to async.
        onSuccess = ((Function1)(new Function1<List<? extends CityFlight>, Unit>() {
            @Override
            public Unit invoke(List<? extends CityFlight> list) {
                viewModel.setCityFlights(list == null ? CollectionsKt.emptyList() : list);
                return Unit.INSTANCE;
            }
        }));
        viewModel.async(onSuccess, new Function0<DataContainor<List<? extends CityFlight>>>() {
            @Override
            public DataContainor<List<? extends CityFlight>> invoke() {
                return (DataContainor)viewModel.getAirlineService().loadCityFlights(AppApplication.Companion.getApplicationContext());
            }
        }, null);
    }

}
