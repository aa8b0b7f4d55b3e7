/*
 * Holds the search criteria for a train list query and mirrors them as display text for the UI.
 * updateSearch writes each supplied value into the TrainConfig returned as the query config, and
 * pushes the matching date or city name into its LiveData. The $default variant fills in omitted
 * arguments first, and the request code is the train list fragment's id.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.util.DateUtils;
import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.config.TrainConfig;
import nortavel.zhihuiyou.com.zhytmc.model.City;

public final class TrainListViewModel2 extends BaseQueryViewModel {
    @Override
    public int getRequestCode() { return fragmentId; }

    /**
     * Pattern passed to DateUtils.formatTime for dateText; changing it affects only later updates,
     * not text already set.
     */
    public String dateFormat = "MM月dd日 EEE";
    public final TrainConfig config = new TrainConfig();
    public final MutableLiveData<CharSequence> dateText;
    public final MutableLiveData<CharSequence> fromCityText;
    public final MutableLiveData<CharSequence> toCityText;

    public final int fragmentId;

    @Override
    public TrainConfig getQueryConfig() { return this.config; }

    public final MutableLiveData<CharSequence> getDateText() { return this.dateText; }
    public final MutableLiveData<CharSequence> getFromCityText() { return this.fromCityText; }
    public final MutableLiveData<CharSequence> getToCityText() { return this.toCityText; }

    public TrainListViewModel2() {
        super();
        this.fragmentId = R.id.trainListFragment;
        // The LiveData fields hold no value until updateSearch supplies them.
        this.dateText = new MutableLiveData();
        this.fromCityText = new MutableLiveData();
        this.toCityText = new MutableLiveData();

    }
    /**
     * A null argument leaves the matching config value and text unchanged, but onlyFast is always
     * written; for example, updateSearch(null, city, null, true) changes only the from city and
     * the fast flag.
     */
    public final void updateSearch(final Long date, final City fromCity, final City toCity, final boolean onlyFast){

        if (date != null) {
            final long date2 = date;
            this.getQueryConfig().setDate(date2);
            this.dateText.setValue(DateUtils.formatTime(date, this.dateFormat, false));
        }
        if (fromCity != null) {
            this.getQueryConfig().setFromCity(fromCity);
            this.fromCityText.setValue(fromCity.getName());
        }
        if (toCity != null) {
            this.getQueryConfig().setToCity(toCity);
            this.toCityText.setValue(toCity.getName());
        }
        this.getQueryConfig().setOnlyFast(onlyFast);
    }


    // Applies the default values for the arguments flagged in mask.
    public static void updateSearch$default(final TrainListViewModel2 viewModel, final Long date, final City fromCity, final City toCity, final boolean onlyFast, final int mask, final Object marker)
    {
        // Bits 0x1, 0x2, 0x4 and 0x8 map to the four arguments in order; mask 0xE keeps only date,
        // and because the default for onlyFast is false, the config's fast flag is reset to false.
        viewModel.updateSearch((mask & 0x1) != 0 ? null : date,
                (mask & 0x2) != 0 ? null : fromCity,
                (mask & 0x4) != 0 ? null : toCity,
                (mask & 0x8) != 0 ? false : onlyFast);
    }
}
