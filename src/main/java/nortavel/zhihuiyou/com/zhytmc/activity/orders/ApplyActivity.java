package nortavel.zhihuiyou.com.zhytmc.activity.orders;

import android.os.Bundle;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.BaseMvpActivity;

import unnamed.ApplyViewModel;
import unnamed.BaseFragment;
import unnamed.BasePagerAdapter;
import unnamed.ListTabBinding;

/**
 * List of applications shown in three tabs.
 */
public class ApplyActivity extends BaseMvpActivity<ApplyViewModel> {

    @Override
    public int getLayoutId() {
        // The super result is ignored; this layout always wins.
        super.getLayoutId();
        return R.layout.list_tab;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleRes(R.string.apply_list);

        ListTabBinding binding = (ListTabBinding) getBinding();
        TicketPagerAdapter ticketPagerAdapter = new TicketPagerAdapter();
        binding.viewPager.setAdapter(ticketPagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    class TicketPagerAdapter extends BasePagerAdapter {

        public TicketPagerAdapter() {
            super(getSupportFragmentManager());
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // R.array.ticket needs at least three entries, or positions past its end throw.
            return getResources().getStringArray(R.array.ticket)[position];
        }

        @Override
        public BaseFragment getItem(int position) {
            return ApplyListFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            // Fixed at three; must match the ticket titles array and the positions
            // ApplyListFragment accepts.
            return 3;
        }
    }
}
