/*
 * Backs the flight list page. loadArguments resolves the shared FlightConfig, starts the airline
 * load and sets the date. search queries flights for the config's cities, date and cabin, fills in
 * each flight's airport and airline names, and publishes the list. The toggle methods replace that
 * list with a re-sorted copy, and getFilters builds a filter manager from whatever list is
 * published when it is first read after construction or after a search. setDate, search and
 * openCabin all read config, which stays null until loadArguments runs, so that call has to come
 * first.
 */
package app.viewmodel;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppApplication;
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment;
import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.config.FlightConfig;
import nortavel.zhihuiyou.com.zhytmc.model.Airline;
import nortavel.zhihuiyou.com.zhytmc.model.City;
import nortavel.zhihuiyou.com.zhytmc.model.CityFlight;
import nortavel.zhihuiyou.com.zhytmc.model.Flight;
import nortavel.zhihuiyou.com.zhytmc.model.FlightNo;
import nortavel.zhihuiyou.com.zhytmc.model.FlightSearch;
import nortavel.zhihuiyou.com.zhytmc.model.request.FlightQuery;

import com.google.gson.Gson;

import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import app.net.FlightRepository;
import app.pay.dialog.FilterAdapter;
import app.pay.dialog.FilterManager;
import app.util.BundleJsonKt;
import app.util.DateUtils;
import app.util.TimeUtils;
import app.view.PageHost;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FlightListViewModel extends FlightViewModel {
   /**
    * Published flight list: null until a search result arrives, then replaced by a new list on
    * each sort toggle.
    */
   public final MutableLiveData<List<FlightNo>> flights = new MutableLiveData<>();
   /**
    * Month-and-day label for the chosen date, written by setDate.
    */
   public final MutableLiveData<CharSequence> dateLabel = new MutableLiveData<>();
   /**
    * Holds the repository, created once on the first getRepository call.
    */
   public final Lazy repository$delegate;
   /**
    * Not final: search swaps in a fresh lazy after each result, so the next getFilters call
    * rebuilds the manager from the new list.
    */
   public Lazy filters$delegate;
   /**
    * Kept so that each new lazy can reuse the same build logic.
    */
   private final Function0<FilterManager<FlightNo>> filtersFactory;
   /**
    * Null until loadArguments runs; after that it is never null, because a new FlightConfig is
    * used when the arguments hold none.
    */
   public FlightConfig config;
   /**
    * True while the list counts as cheapest first. It starts false, so the first price toggle
    * sorts ascending.
    */
   public boolean priceAscending;
   public boolean timeAscending;

   public FlightListViewModel() {
      // Starts true, so the first time toggle sorts the latest departure first, even though the
      // list was never sorted by time before that.
      timeAscending = true;
      this.repository$delegate = LazyKt.lazy(new Function0<FlightRepository>() {
         @Override
         public final FlightRepository invoke() {
            FlightRepository repository = new FlightRepository();
            // Registering with the owner ties the repository to this view model's task list, so
            // cancelAll also cancels its calls.
            FlightListViewModel.this.getTaskList().add(repository);
            return repository;
         }
      });
      // Built from the flights present at first access and built again after each search, so
      // the airport and airline options and the list the manager holds follow the loaded flights.
      this.filtersFactory = new Function0<FilterManager<FlightNo>>() {
         @Override
         public final FilterManager<FlightNo> invoke() {
            // Group titles come from the application context, so building the manager needs no
            // fragment.
            Context context = AppApplication.Companion.getApplicationContext();
            // The time group is created from the time_gap array under the take-on title, and
            // populateAdapter is then called with the same array and the take-off title.
            FilterAdapter timeGroup = FilterManager.factory.createAdapter(R.array.time_gap, R.string.flight_take_on);
            FilterManager.factory.populateAdapter(timeGroup, R.array.time_gap, R.string.flight_take_off);
            // The sets drop duplicates, so ten flights from one airport give one option. toList
            // follows hash order, not flight order.
            HashSet<String> departAirports = new HashSet<>();
            HashSet<String> arriveAirports = new HashSet<>();
            HashSet<String> airlines = new HashSet<>();
            // Reads the list at build time; a null list gives groups with no options and a manager
            // over an empty list.
            List<FlightNo> value = FlightListViewModel.this.getFlights().getValue();
            if (value == null) {
               value = CollectionsKt.emptyList();
            }
            for (FlightNo no : value) {
               String depart = no.getDepart();
               // A null name is recorded as an empty string, so flights lacking a name still add
               // one empty option to their group.
               String inc = "";
               if (depart == null) {
                  depart = "";
               }
               departAirports.add(depart);
               String arrive = no.getArrive();
               if (arrive == null) {
                  arrive = "";
               }
               arriveAirports.add(arrive);
               String airline = no.getInc();
               if (airline != null) {
                  inc = airline;
               }
               airlines.add(inc);
            }
            // AirportFilter compares position 0 with the departure name and other positions with
            // the arrival name, so this one group holds both name sets.
            FilterAdapter airportGroup = new FilterAdapter(CollectionsKt.toList(departAirports),
                    context.getString(R.string.flight_take_on));
            airportGroup.setData(CollectionsKt.toList(arriveAirports), context.getString(R.string.flight_take_off));
            List<FlightNo> current;
            FilterManager<FlightNo> manager = new FilterManager<>(
                    (current = FlightListViewModel.this.getFlights().getValue()) == null
                            ? CollectionsKt.<FlightNo>emptyList() : current);
            // Filters are registered in the order time, airport, airline; the airline adapter gets
            // no title.
            manager.addFilter(timeGroup, TimeRangeFilter.INSTANCE);
            manager.addFilter(airportGroup, AirportFilter.INSTANCE);
            manager.addFilter(new FilterAdapter(CollectionsKt.toList(airlines), null), AirlineFilter.INSTANCE);
            return manager;
         }
      };
      this.filters$delegate = LazyKt.lazy(this.filtersFactory);
   }

   /**
    * Resolves config from the CONFIG argument, then starts the airline load and sets the date.
    * config must be assigned before setDate, which reads it.
    */
   public final void loadArguments(final AppFragment fragment) {
      FlightConfig fallback = new FlightConfig();
      Bundle argument = fragment.getArguments();
      FlightConfig loaded;
      // The value may be a FlightConfig object or a JSON string. Anything other than a
      // FlightConfig is dropped here, and the string form is parsed instead.
      if (argument != null && argument.containsKey("CONFIG")) {
         Object ret = argument.get("CONFIG");
         if (!(ret instanceof FlightConfig)) {
            ret = null;
         }

         loaded = (FlightConfig)ret;
         if (loaded == null) {
            // Bundle.getString returns null when the stored value is not a String, and Gson's
            // fromJson returns null for a null string, so both cases fall through to the new
            // FlightConfig.
            loaded = (FlightConfig)(new Gson()).fromJson(argument.getString("CONFIG"), new ConfigTypeToken().getType());
         }
      } else {
         loaded = null;
      }

      this.config = loaded != null ? loaded : fallback;
      // The handler stores whatever airline list arrives, with null turned into an empty list;
      // search later matches flight airline codes against it.
      this.async(new Function1<List<Airline>, Unit>() {
         @Override
         public Unit invoke(List<Airline> list) {
            FlightListViewModel.this.setAirlines(list == null ? CollectionsKt.<Airline>emptyList() : list);
            return Unit.INSTANCE;
         }
      }, new Function0<DataContainor<List<Airline>>>() {
         @Override
         public final DataContainor<List<Airline>> invoke() {
            return FlightListViewModel.this.getAirlineService().loadAirlines(fragment.getContext());
         }
      }, null);
      // Writes the config's current date back into the outbound or return date field and fills the
      // label.
      setDate(this.config.getCurrentDate());
   }

   /**
    * Re-sorts the published list by departure time, flips the flag and returns the new flag.
    * Example: with the flag true the list is sorted latest first and false is returned; the next
    * call sorts earliest first and returns true. A null list stays null, but the flag still flips.
    */
   public final boolean toggleTimeSort() {
      List<FlightNo> value = this.flights.getValue();
      MutableLiveData<List<FlightNo>> target = this.flights;
      Comparator<FlightNo> comparator;
      List<FlightNo> sorted;
      if (this.timeAscending) {
         if (value == null) {
            sorted = null;
         } else {
            comparator = new TimeDescComparator<>();
            // sortedWith returns a new list and is stable, so flights with equal times keep their
            // previous relative order.
            sorted = CollectionsKt.sortedWith(value, comparator);
         }
      } else if (value == null) {
         sorted = null;
      } else {
         comparator = new TimeAscComparator<>();
         sorted = CollectionsKt.sortedWith(value, comparator);
      }

      // filters$delegate is left as it is, so a sort does not rebuild the filter manager.
      target.setValue(sorted);
      // ^= flips the flag and yields the new value, which is what the caller receives.
      return this.timeAscending ^= true;
   }

   /**
    * Same pattern as toggleTimeSort, keyed on the lowest sale price. Because the flag starts
    * false, the first call sorts cheapest first and returns true.
    */
   public final boolean togglePriceSort() {
      List<FlightNo> value = this.flights.getValue();
      MutableLiveData<List<FlightNo>> target = this.flights;
      Comparator<FlightNo> comparator;
      List<FlightNo> sorted;
      if (this.priceAscending) {
         if (value == null) {
            sorted = null;
         } else {
            comparator = new PriceDescComparator<>();
            sorted = CollectionsKt.sortedWith(value, comparator);
         }
      } else if (value == null) {
         sorted = null;
      } else {
         comparator = new PriceAscComparator<>();
         sorted = CollectionsKt.sortedWith(value, comparator);
      }

      // Only one order is kept: a price sort replaces a time-sorted list, while the time flag
      // stays as it was.
      target.setValue(sorted);
      return this.priceAscending ^= true;
   }

   public final FlightConfig getFlightConfig() {
      return this.config;
   }

   public final FlightRepository getRepository() {
      return (FlightRepository)this.repository$delegate.getValue();
   }

   /**
    * Built on the first call after construction or after each search, from the list published at
    * that moment.
    */
   public final FilterManager<FlightNo> getFilters() {
      return (FilterManager<FlightNo>)this.filters$delegate.getValue();
   }

   public final MutableLiveData<List<FlightNo>> getFlights() {
      return this.flights;
   }

   public final MutableLiveData<CharSequence> getDateLabel() {
      return this.dateLabel;
   }

   /**
    * Sets view state 6, runs the query built below, and applies the result to the flight list.
    */
   public final void search() {
      this.getAppInterface().getViewState().setValue(6);
      this.async(new Function1<FlightSearch, Unit>() {
         @Override
         public Unit invoke(FlightSearch search) {
            // Seeded with the current from and to cities. Airports found in the airport list are
            // added as the loop goes, so later flights with the same code match here without
            // scanning that list again.
            HashSet<City> cities = new HashSet<>();
            City fromCity = FlightListViewModel.this.getFlightConfig().getCurrentFromCity();
            if (fromCity != null) {
               cities.add(fromCity);
            }

            City toCity = FlightListViewModel.this.getFlightConfig().getCurrentToCity();
            if (toCity != null) {
               cities.add(toCity);
            }

            FlightConfig config = FlightListViewModel.this.getFlightConfig();
            String code;
            // A missing result or search number sets the config code to an empty string instead of
            // keeping the old code.
            if (search == null || (code = search.getSearchNo()) == null) {
               code = "";
            }

            config.setCode(code);
            FlightSearch.Search data;
            List<FlightNo> list;
            // Any missing level gives an empty list, which is still published, rebuilds the
            // filters and sets state 4.
            if (search == null || (data = search.getSearch()) == null || (list = data.getOwData()) == null) {
               list = CollectionsKt.emptyList();
            }

            for (FlightNo no : list) {
               // Departure name: a known city first, otherwise the airport list
               City departCity = null;
               for (City city : cities) {
                  Flight flight = no.getFlight();
                  if (Intrinsics.areEqual(flight != null ? flight.getDepart() : null, city.getCode())) {
                     departCity = city;
                     break;
                  }
               }

               // A known city and an airport-list match both give the airport name; unmatched
               // codes leave the field as it was.
               if (departCity != null) {
                  no.setDepart(departCity.getAlphabet());
               } else {
                  CityFlight departAirport = null;
                  for (CityFlight cityFlight : FlightListViewModel.this.getCityFlights()) {
                     Flight flight = no.getFlight();
                     if (Intrinsics.areEqual(flight != null ? flight.getDepart() : null, cityFlight.airportCode)) {
                        departAirport = cityFlight;
                        break;
                     }
                  }

                  if (departAirport != null) {
                     no.setDepart(departAirport.airportCName);
                     // The airport is remembered as a City whose code is the airport code, so the
                     // city loop above finds it for the next flight.
                     cities.add(new City(departAirport.id, departAirport.cityCName, departAirport.airportCode,
                             departAirport.airportCName, ""));
                  }
               }

               // Arrival name: a known city first, otherwise the airport list
               City arriveCity = null;
               for (City city : cities) {
                  Flight flight = no.getFlight();
                  if (Intrinsics.areEqual(flight != null ? flight.getArrive() : null, city.getCode())) {
                     arriveCity = city;
                     break;
                  }
               }

               if (arriveCity != null) {
                  no.setArrive(arriveCity.getAlphabet());
               } else {
                  CityFlight arriveAirport = null;
                  for (CityFlight cityFlight : FlightListViewModel.this.getCityFlights()) {
                     Flight flight = no.getFlight();
                     if (Intrinsics.areEqual(flight != null ? flight.getArrive() : null, cityFlight.airportCode)) {
                        arriveAirport = cityFlight;
                        break;
                     }
                  }

                  if (arriveAirport != null) {
                     no.setArrive(arriveAirport.airportCName);
                     cities.add(new City(arriveAirport.id, arriveAirport.cityCName, arriveAirport.airportCode,
                             arriveAirport.airportCName, ""));
                  }
               }

               // The first airline whose code equals the flight's airline code sets the inc name
               // and the logo; with no match, both keep their previous values.
               for (Airline airline : FlightListViewModel.this.getAirlines()) {
                  Flight flight = no.getFlight();
                  if (Intrinsics.areEqual(flight != null ? flight.getAirline() : null, airline.airlineCode)) {
                     no.setInc(airline.airlineCName);
                     no.setLogo(airline.airlineLogo);
                     break;
                  }
               }
            }

            // The FlightNo objects were changed in place before this point, so observers receive
            // entries that already carry their names.
            FlightListViewModel.this.getFlights().setValue(list);
            // Replacing the lazy makes the next getFilters call run filtersFactory on the list
            // just published.
            FlightListViewModel.this.filters$delegate = LazyKt.lazy(FlightListViewModel.this.filtersFactory);
            FlightListViewModel.this.getAppInterface().getViewState().setValue(4);
            FlightListViewModel viewModel = FlightListViewModel.this;
            // Applies the config's current date again, updating the stored leg date and the label
            // once the search is done.
            viewModel.setDate(viewModel.getFlightConfig().getCurrentDate());
            return Unit.INSTANCE;
         }
      }, new Function0<DataContainor<FlightSearch>>() {
         @Override
         public final DataContainor<FlightSearch> invoke() {
            City fromCity;
            City toCity;
            // A missing from or to city sends a null code. The second date is derived from the
            // current date by TimeUtils, and both dates use the year-month-day pattern.
            FlightQuery query = new FlightQuery(
                    (fromCity = FlightListViewModel.this.getFlightConfig().getCurrentFromCity()) != null
                            ? fromCity.getCode() : null,
                    (toCity = FlightListViewModel.this.getFlightConfig().getCurrentToCity()) != null
                            ? toCity.getCode() : null,
                    DateUtils.formatTime(FlightListViewModel.this.getFlightConfig().getCurrentDate(), "yyyy-MM-dd", false),
                    DateUtils.formatTime(TimeUtils.Companion.dayAfterMillis$default(TimeUtils.companion,
                            FlightListViewModel.this.getFlightConfig().getCurrentDate(), false, 2, null),
                            "yyyy-MM-dd", false),
                    FlightListViewModel.this.getFlightConfig().getCabin());
            // The repository receives a SearchRequest, which turns the query into the API call.
            return FlightListViewModel.this.getRepository().execute(new SearchRequest(query));
         }
      }, null);
   }

   /**
    * On the return leg of a round trip the chosen date is the return date, otherwise the outbound
    * date; the label shows month and day.
    */
   public final void setDate(long date) {
      FlightConfig config = this.config;
      if (config.isConfigRound()) {
         this.config.setToDate(date);
      } else {
         this.config.setFromDate(date);
      }

      // The label shows a two-digit month and day, each followed by its Chinese unit character.
      this.dateLabel.setValue(DateUtils.formatTime(date, "MM月dd日", true));
   }

   /**
    * Stores the chosen flight as the return leg when the list shows the return leg of a round
    * trip, otherwise as the outbound leg, then passes the config as JSON to the cabin page.
    */
   public final void openCabin(final AppFragment fragment, final FlightNo flight) {
      // The flight is written into this view model's own config before it is serialised, so the
      // choice also stays in config here.
      PageHost.PageHostKt.navigation$default(fragment, R.id.flightCabinFragment, new Function2<Bundle, Bundle, Unit>() {
         @Override
         public Unit invoke(Bundle receiver, Bundle it) {
            if (FlightListViewModel.this.getFlightConfig().isConfigRound()) {
               FlightListViewModel.this.getFlightConfig().setArrival(flight);
            } else {
               FlightListViewModel.this.getFlightConfig().setDepart(flight);
            }

            // Uses the CONFIG key that loadArguments reads, where a JSON string is parsed back
            // with ConfigTypeToken.
            BundleJsonKt.putJson(receiver, "CONFIG", FlightListViewModel.this.getFlightConfig());
            return Unit.INSTANCE;
         }
      }, null, null, 12, null);
   }
}
