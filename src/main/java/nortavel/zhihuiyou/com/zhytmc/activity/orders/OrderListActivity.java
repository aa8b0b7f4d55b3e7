package nortavel.zhihuiyou.com.zhytmc.activity.orders;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.BaseActivity;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.FlightOrderFragment;
import unnamed.HotelOrderFragment;
import unnamed.OrderPagerAdapter;
import unnamed.TicketOrderFragment;

/**
 * 订单列表
 */
public class OrderListActivity extends BaseActivity {
	TabLayout tabLayout;
	ViewPager viewPager;

	@Override
	public void initView(Bundle savedInstanceState) {
		setToolbarTitle("我的订单");
		tabLayout = findViewById(R.id.tab);
		viewPager = findViewById(R.id.viewpager);

		// Fragment order must match the titles array: flight, hotel, train ticket.
		List<BaseFragment> fragmentList = new ArrayList<>();
		fragmentList.add(new FlightOrderFragment());
		fragmentList.add(new HotelOrderFragment());
		fragmentList.add(new TicketOrderFragment());

		OrderPagerAdapter pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), fragmentList, new String[]{"机票", "酒店", "火车票"});
		viewPager.setAdapter(pagerAdapter);
		// A limit of 3 keeps every other tab alive, so all three order lists stay loaded while
		// switching.
		viewPager.setOffscreenPageLimit(3);

		tabLayout.setupWithViewPager(viewPager);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_orderlist;
	}

}
