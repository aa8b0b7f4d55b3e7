/*
 * Shared base for query screens: formats a date as a styled label and, on save, checks the
 * subclass's QueryConfig, reorders its cities to match what the departure field shows, and opens
 * the next page with the config in the bundle. Subclasses supply the config object and the request
 * code, and saveQueryConfig changes that config in place before sending it.
 */
package app.viewmodel;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import androidx.core.content.ContextCompat;

import app.util.BundleJsonKt;
import app.view.PageHost;
import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppApplication;
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment;
import nortavel.zhihuiyou.com.zhytmc.config.QueryConfig;
import nortavel.zhihuiyou.com.zhytmc.model.City;

import java.text.SimpleDateFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class BaseQueryViewModel extends AppViewModel {
    /**
     * Formats the epoch-millisecond date with the default locale as month and day, a space, then
     * the weekday (EEE), and styles the part after the space.
     */
    public final CharSequence formatDateLabel(long date) {
        String format = new SimpleDateFormat("MM\u6708dd\u65e5 EEE").format(Long.valueOf(date));
        Intrinsics.checkExpressionValueIsNotNull(format, "SimpleDateFormat(\"MM\u6708dd\u65e5 EEE\").format(date)");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(format);
        // The weekday after the space is drawn smaller and in gray
        int weekStart = StringsKt.indexOf(format, " ", 0, false) + 1;
        spannableStringBuilder.setSpan(new RelativeSizeSpan(0.8f), weekStart, format.length(), format.length());
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AppApplication.Companion.getApplicationContext(), R.color.text_gray)), weekStart, format.length(), format.length());
        return spannableStringBuilder;
    }

    public final void saveQueryConfig(AppFragment appFragment, String cityName) {
        Intrinsics.checkParameterIsNotNull(appFragment, "appFragment");
        // The first lambda returns the string resource for the first missing city, or null when
        // both are set; departure is checked first, so with both missing the departure message is
        // returned.
        withCheck(new Function0<Integer>() {
            @Override
            public final Integer invoke() {
                int messageRes;
                if (getQueryConfig().getFromCity() == null) {
                    messageRes = R.string.depart_illegal;
                } else {
                    if (getQueryConfig().getToCity() != null) {
                        return null;
                    }
                    messageRes = R.string.arrive_illegal;
                }
                return messageRes;
            }
        }, new Function0<Unit>() {
            @Override
            public final Unit invoke() {
                City fromCity = getQueryConfig().getFromCity();
                // cityName is what the departure field shows: when it is not the departure city
                // the fields were swapped, so the two cities are swapped too.
                if (!Intrinsics.areEqual(fromCity == null ? null : fromCity.getName(), cityName)) {
                    // Kept before setFromCity overwrites it, or both fields would end up holding
                    // the arrival city.
                    City fromCity2 = getQueryConfig().getFromCity();
                    getQueryConfig().setFromCity(getQueryConfig().getToCity());
                    getQueryConfig().setToCity(fromCity2);
                }
                // The bundle block writes the config after any swap above, so the next page gets
                // the cities in the order the fields showed.
                PageHost.PageHostKt.navigation$default(appFragment, getRequestCode(), new Function2<Bundle, Bundle, Unit>() {
                    @Override
                    public Unit invoke(Bundle bundle, Bundle it) {
                        Intrinsics.checkParameterIsNotNull(bundle, "$receiver");
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        BundleJsonKt.putJson(bundle, "CONFIG", getQueryConfig());
                        return Unit.INSTANCE;
                    }
                }, null, null, 12, null);
                return Unit.INSTANCE;
            }
        }, null);
    }

    /**
     * saveQueryConfig calls this several times and changes the result, so the swap only lasts if
     * each call returns the same object.
     */
    public abstract QueryConfig getQueryConfig();

    public abstract int getRequestCode();
}
