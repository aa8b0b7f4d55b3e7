/*
 * Holds the hotel search form: a HotelConfig that collects dates, city and keywords, plus three
 * LiveData texts that mirror the chosen values for display. setSearchParams writes each supplied
 * value into the config and refreshes the matching text, building both date texts with
 * formatDateWithLabel. openHotelList requires a city in the config, then opens the hotel list page
 * with the whole config in its bundle, so the parameters must be set before it is called.
 */
package app.viewmodel;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;

import androidx.lifecycle.MutableLiveData;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppApplication;
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment;
import nortavel.zhihuiyou.com.zhytmc.config.HotelConfig;
import nortavel.zhihuiyou.com.zhytmc.model.City;

import app.util.BundleJsonKt;
import app.util.DateUtils;
import app.util.TextUtilsKt;
import app.view.PageHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HotelSearchViewModel extends AppViewModel {
    @NotNull
    public final HotelConfig config = new HotelConfig();
    @NotNull
    public final MutableLiveData<CharSequence> cityText = new MutableLiveData();
    @NotNull
    public final MutableLiveData<CharSequence> checkInText = new MutableLiveData();
    @NotNull
    public final MutableLiveData<CharSequence> checkOutText = new MutableLiveData();
    @NotNull
    public String dateFormat = "MM月dd日";

    // Default-argument bridge: each set bit of mask passes null for the matching parameter
    public static void setSearchParams$default(HotelSearchViewModel viewModel, Long checkIn, Long checkOut, City city, String keywords, int mask, Object marker) {
        // Example: mask 14 sets bits 2, 4 and 8, so only checkIn is forwarded; checkOut and city
        // stay unchanged and keywords becomes an empty string.
        viewModel.setSearchParams((mask & 1) != 0 ? null : checkIn, (mask & 2) != 0 ? null : checkOut, (mask & 4) != 0 ? null : city, (mask & 8) != 0 ? null : keywords);
    }

    @NotNull
    public final MutableLiveData<CharSequence> getCheckOutText() {
        return this.checkOutText;
    }

    @NotNull
    public final MutableLiveData<CharSequence> getCityText() {
        return this.cityText;
    }

    @NotNull
    public final HotelConfig getConfig() {
        return this.config;
    }

    @NotNull
    public final MutableLiveData<CharSequence> getCheckInText() {
        return this.checkInText;
    }

    public final void openHotelList(@NotNull AppFragment fragment) {
        // Validation step: yields the illegal-city string resource while no city has been chosen,
        // or null once the config has one.
        withCheck(new Function0<Integer>() {
            @Nullable
            public final Integer invoke() {
                return getConfig().getCity() == null ? R.string.hotel_city_illegal : null;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                openList();
                return Unit.INSTANCE;
            }

            public final void openList() {
                // Opens the list destination from the fragment; the bundle lambda stores the
                // current config under the CONFIG key, so the list sees the values at navigation
                // time.
                PageHost.PageHostKt.navigation$default(fragment, R.id.hotelListFragment, new Function2<Bundle, Bundle, Unit>() {
                    @Override
                    public Unit invoke(Bundle receiver, Bundle it) {
                        BundleJsonKt.putJson(receiver, "CONFIG", getConfig());
                        return Unit.INSTANCE;
                    }
                }, null, null, 12, null);
            }
        }, null);
    }

    /**
     * Builds a two-line text of the formatted date, a newline and the label string. The span range
     * starts at the newline, so the line break and label render at 70% size in the secondary text
     * colour while the date keeps the default style. Example: a 6-character date and a 2-character
     * label give start 6 and end 9.
     */
    public final CharSequence formatDateWithLabel(long timestamp, int labelRes) {
        SpannableStringBuilder builder = TextUtilsKt.newSpannable(DateUtils.formatTime(timestamp, dateFormat, false), true);
        String string = AppApplication.Companion.getApplicationContext().getString(labelRes);
        int start = builder.length();
        builder.append("\n").append(string);
        int end = builder.length();
        builder.setSpan(new RelativeSizeSpan(0.7f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(TextUtilsKt.foregroundSpan(R.color.textColorSecondary), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Each null argument leaves its config field and text untouched, except keywords: a null
     * keywords resets the config keywords to an empty string, so a call that only updates dates
     * also clears earlier keywords.
     */
    public final void setSearchParams(@Nullable Long checkIn, @Nullable Long checkOut, @Nullable City city, @Nullable String keywords) {
        if (checkIn != null) {
            long i = checkIn.longValue();
            this.config.setFromDate(i);
            this.checkInText.setValue(this.formatDateWithLabel(i, R.string.check_in));
        }

        if (checkOut != null) {
            long i = checkOut.longValue();
            this.config.setToDate(i);
            this.checkOutText.setValue(this.formatDateWithLabel(i, R.string.check_out));
        }

        if (city != null) {
            this.config.setCity(city);
            this.cityText.setValue(city.getName());
        }

        HotelConfig hotelConfig = this.config;
        if (keywords == null) {
            keywords = "";
        }

        hotelConfig.setKeywords(keywords);
    }
}
