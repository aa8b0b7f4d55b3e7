/*
 * Holds the flight search form state: a FlightConfig with cities, dates, cabin and round-trip
 * flag, plus LiveData text for the city names and date labels the screen shows. applyQuery writes
 * cities, dates and cabin into the config and updates the matching LiveData in the same step.
 * selectTripType sets the round-trip flag and toggles a view. getCabinName maps the stored cabin
 * code back to a display name through the cabinCodes array, which runs parallel to a string
 * resource.
 */
package app.viewmodel;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.util.TimeUtils;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppApplication;
import nortavel.zhihuiyou.com.zhytmc.config.FlightConfig;
import nortavel.zhihuiyou.com.zhytmc.model.City;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 机票查询ViewModel
 */
public final class FlightQueryViewModel extends BaseQueryViewModel {
    /**
     * Returned as the request code; it is the flight list destination's id.
     */
    public final int destinationId = R.id.flightListFragment;
    public final FlightConfig config = new FlightConfig();
    public final MutableLiveData<String> departCityName = new MutableLiveData<String>();
    public final MutableLiveData<String> returnCityName = new MutableLiveData<String>();
    public final MutableLiveData<CharSequence> departDateText = new MutableLiveData<CharSequence>();
    public final MutableLiveData<CharSequence> returnDateText = new MutableLiveData<CharSequence>();
    /**
     * Positions match the entries of R.array.carbin, so a code's index selects its display name;
     * the empty code is at index 0.
     */
    public final String[] cabinCodes = new String[]{"", "C", "F", "Y"};
    /**
     * 0 means one-way; any other value makes the config a round trip.
     */
    public int tripType;

    @Override
    public int getRequestCode() {
        return this.destinationId;
    }

    /**
     * 获取当前舱位名称
     */
    public final String getCabinName() {
        String[] arr = AppApplication.Companion.getApplicationContext().getResources().getStringArray(R.array.carbin);
        Intrinsics.checkExpressionValueIsNotNull(arr, "AppApplication.applicati\u2026ringArray(R.array.carbin)");
        // The stored cabin must be one of cabinCodes, or indexOf gives -1 and the array lookup
        // throws; applyQuery stores an empty code for a null cabin, which maps to index 0.
        int index = ArraysKt.indexOf(cabinCodes, this.getQueryConfig().getCabin());
        String item = arr[index];
        Intrinsics.checkExpressionValueIsNotNull(item, "arr[index]");
        return item;
    }

    /**
     * 获取舱位代码列表
     */
    public final String[] getCabinCodes() {
        return this.cabinCodes;
    }

    @Override
    public FlightConfig getQueryConfig() {
        return this.config;
    }

    /**
     * 返回出发日期
     */
    public final MutableLiveData<CharSequence> getDepartDateLive() {
        return this.departDateText;
    }

    /**
     * 返回出发地
     */
    public final MutableLiveData<String> getDepartCityLive() {
        return this.departCityName;
    }

    /**
     * 返回返回日期
     */
    public final MutableLiveData<CharSequence> getReturnDateLive() {
        return this.returnDateText;
    }

    /**
     * 返回目的地
     */
    public final MutableLiveData<String> getReturnCityLive() {
        return this.returnCityName;
    }

    /**
     * 返回行程类型（非0为往返）
     */
    public final int getTripType() {
        return this.tripType;
    }

    /**
     * 设置查询参数
     */
    public final void applyQuery(City fromCity, City toCity, Long fromDate, Long toDate, String cabin) {
        long fromD;
        long toD;
        if (fromCity != null) {
            this.getQueryConfig().setFromCity(fromCity);
            this.departCityName.setValue(fromCity.getName());
        }

        if (toCity != null) {
            this.getQueryConfig().setToCity(toCity);
            this.returnCityName.setValue(toCity.getName());
        }

        if (fromDate != null) {
            this.getQueryConfig().setFromDate((fromD = fromDate.longValue()));
            // Setting a departure date also resets the return date from it via
            // TimeUtils.dayAfterMillis, and both date labels are refreshed together.
            this.getQueryConfig().setToDate(TimeUtils.Companion.dayAfterMillis$default(TimeUtils.companion, fromD, false, 2, (Object) null));
            this.departDateText.setValue(formatDateLabel(fromD));
            this.returnDateText.setValue(formatDateLabel(this.getQueryConfig().getToDate()));
        }

        // Runs after the departure block so an explicit return date wins; passing both dates keeps
        // toDate rather than the derived one.
        if (toDate != null) {
            this.getQueryConfig().setToDate((toD = toDate.longValue()));
            this.returnDateText.setValue(formatDateLabel(toD));
        }

        this.getQueryConfig().setCabin(cabin != null ? cabin : "");
    }

    /**
     * 选择行程类型，往返时显示传入的视图
     */
    public final void selectTripType(int index, View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.tripType = index;
        this.getQueryConfig().setRound(index != 0);
        // 8 is View.GONE and 0 is View.VISIBLE, so the view shows only for round trips.
        view.setVisibility(!this.getQueryConfig().isRound() ? 8 : 0);
    }

    // mask 中置位的参数按 null 传入
    public static void applyQueryWithDefaults(FlightQueryViewModel viewModel, City fromCity, City toCity, Long fromDate, Long toDate, String cabin, int mask, Object marker) {
        // Bit values are 1 fromCity, 2 toCity, 4 fromDate, 8 toDate and 16 cabin; for example mask
        // 12 nulls both dates so they stay unchanged, while a nulled cabin is still reset to an
        // empty code.
        viewModel.applyQuery((mask & 1) != 0 ? null : fromCity, (mask & 2) != 0 ? null : toCity,
                (mask & 4) != 0 ? null : fromDate, (mask & 8) != 0 ? null : toDate,
                (mask & 16) != 0 ? null : cabin);
    }
}
