/*
 * Shows frequent passengers in a TabLayout with a ViewPager2, with the tabs and pages set up by
 * PassengerEditViewModel.setupTabs. Each page is a DailyInnerFragment that gets its tab index
 * under "position". The add button opens the edit screen and passes the view model's getPageLimit
 * value as "id", which the edit screen stores as the new passenger's customer number.
 */
package nortavel.zhihuiyou.com.zhytmc.my;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.view.PageHost;
import app.viewmodel.PassengerEditViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment;

/**
 * The frequent passengers in two tabs of DailyInnerFragment pages, each told its position; the
 * action button adds one to the current tab's customer number.
 */
public final class DailyPassengerFragment extends AppFragment {
    /**
     * Kept as a field because the add button's click handler reads it long after onPrepare
     * returns.
     */
    private PassengerEditViewModel viewModel;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_daily_passenger_tab;
    }

    @Override
    public void onPrepare(Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(PassengerEditViewModel.class);
        viewModel.bind(this);
        setTitle(R.string.title_daily_passenger, true);
        TabLayout tabs = requireView().findViewById(R.id.tlDailyPassenger);
        ViewPager2 pager = requireView().findViewById(R.id.vpDailyPassenger);
        // The tab titles come from R.array.dailyPassenger. The factory builds one page per tab,
        // each told its index.
        viewModel.setupTabs(this, tabs, pager, R.array.dailyPassenger, position ->
                new DailyInnerFragment().withArguments(args -> {
                    args.putInt("position", position);
                    return Unit.INSTANCE;
                }));
        requireView().findViewById(R.id.flDailyPassenger).setOnClickListener(v ->
                PageHost.PageHostKt.navigation$default(this, R.id.dailyPassengerEditFragment, new Function2<Bundle, Bundle, Unit>() {
                    @Override
                    public Unit invoke(Bundle args, Bundle it) {
                        args.putString("id", viewModel.getPageLimit());
                        return Unit.INSTANCE;
                    }
                }, null, null, 12, null));
    }
}
