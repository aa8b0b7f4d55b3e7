package nortavel.zhihuiyou.com.zhytmc.activity.orders;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.binding.TabListBinding;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.BaseMvpActivity;

import unnamed.ApplyViewModel;

public class ApplyActivity extends BaseMvpActivity<ApplyViewModel> {

    @Override
    public int getLayoutId() {
        // The base class's result is discarded; this screen always uses list_tab.
        super.getLayoutId();
        return R.layout.list_tab;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarTitle(R.string.apply_list);

        TabListBinding binding = (TabListBinding) getBinding();
        TicketPagerAdapter ticketPagerAdapter = new TicketPagerAdapter();
        binding.viewPager.setAdapter(ticketPagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    class TicketPagerAdapter extends FragmentPagerAdapter {

        public TicketPagerAdapter() {
            super(getSupportFragmentManager());
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are read from the ticket string array by position, so that array needs at
            // least as many entries as getCount returns.
            return getResources().getStringArray(R.array.ticket)[position];
        }

        @Override
        public Fragment getItem(int position) {
            return ApplyListFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            // Fixed at three pages, so positions 0, 1 and 2 are the only values passed to
            // ApplyListFragment.newInstance.
            return 3;
        }
    }
}
