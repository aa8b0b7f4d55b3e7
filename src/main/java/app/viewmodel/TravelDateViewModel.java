/*
 * Holds the dates picked for flight, hotel and train searches as Long values in LiveData.
 * selectDates routes a calendar selection to one of these fields, chosen by the requesting tab's
 * simple class name and a flag.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import nortavel.zhihuiyou.com.zhytmc.flight.FlightTabFragment;
import nortavel.zhihuiyou.com.zhytmc.hotel.HotelTabFragment;

import kotlin.collections.CollectionsKt;

import nortavel.zhihuiyou.com.zhytmc.train.TrainTabFragment;

import java.util.Collection;

public final class TravelDateViewModel extends AppViewModel {
    public final MutableLiveData<Long> getFlightReturn() { return flightReturn; }
    public final MutableLiveData<Long> flightReturn = new MutableLiveData<>();

    public final MutableLiveData<Long> getFlightDepart() { return flightDepart; }
    public final MutableLiveData<Long> flightDepart = new MutableLiveData<>();

    public final MutableLiveData<Long> getHotelCheckOut() { return hotelCheckOut; }
    public final MutableLiveData<Long> hotelCheckOut = new MutableLiveData<>();

    public final MutableLiveData<Long> getHotelCheckIn() { return hotelCheckIn; }
    public final MutableLiveData<Long> hotelCheckIn = new MutableLiveData<>();

    public final MutableLiveData<Long> getTrainDate() { return trainDate; }
    public final MutableLiveData<Long> trainDate = new MutableLiveData<>();

    /**
     * For flight and hotel, a flag of "depart" selects the outbound or check-in date, and any
     * other flag, null included, selects the return or check-out date; train ignores the flag. For
     * example, target HotelTabFragment, flag return and selection [a, b] sets hotelCheckOut to b.
     */
    public final void selectDates(String target, String flag, Collection<Long> selected) {
        MutableLiveData<Long> data = null;
        if (target.equals(FlightTabFragment.class.getSimpleName())) {
            data = "depart".equals(flag) ? flightDepart : flightReturn;
        } else if (target.equals(HotelTabFragment.class.getSimpleName())) {
            data = "depart".equals(flag) ? hotelCheckIn : hotelCheckOut;
        } else if (target.equals(TrainTabFragment.class.getSimpleName())) {
            data = trainDate;
        }
        // An unrecognised target leaves every field unchanged, and an empty selection makes last()
        // throw.
        if (data != null) data.setValue(CollectionsKt.last(selected));
    }
}
