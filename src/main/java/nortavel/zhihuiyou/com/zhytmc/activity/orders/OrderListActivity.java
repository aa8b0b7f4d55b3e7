/*
 * Builds a tabbed pager of three order-list fragments, for flights, hotels and trains in that
 * order. Each fragment receives its product type as an int "type" argument, and the tab titles
 * line up with the fragment list by position.
 */
package nortavel.zhihuiyou.com.zhytmc.activity.orders;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.BaseActivity;
import nortavel.zhihuiyou.com.zhytmc.model.Req;
import nortavel.zhihuiyou.com.zhytmc.order.MixOrderFragment;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.OrderPagerAdapter;

/**
 * 订单列表: the program's order list page (MixOrderFragment), one per product type.
 */
public class OrderListActivity extends BaseActivity {
	TabLayout tabLayout;
	ViewPager viewPager;

	@Override
	public void initView(Bundle savedInstanceState) {
		setToolbarTitle("我的订单");
		tabLayout = findViewById(R.id.tab);
		viewPager = findViewById(R.id.viewpager);

		List<Fragment> fragmentList = new ArrayList<>();
		fragmentList.add(orders(Req.FLIGHT));
		fragmentList.add(orders(Req.HOTEL));
		fragmentList.add(orders(Req.TRAIN));

		// The titles array must keep the same order as fragmentList, since the pager pairs them by
		// index.
		OrderPagerAdapter pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), fragmentList, new String[]{"机票", "酒店", "火车票"});
		viewPager.setAdapter(pagerAdapter);
		// With three pages, a limit of 3 keeps every fragment created while the user switches
		// tabs.
		viewPager.setOffscreenPageLimit(3);

		tabLayout.setupWithViewPager(viewPager);
	}

	/**
	 * Req type codes are strings here and are parsed to int, so a non-numeric code would throw
	 * NumberFormatException.
	 */
	private static Fragment orders(String type) {
		Fragment fragment = new MixOrderFragment();
		Bundle args = new Bundle();
		args.putInt("type", Integer.parseInt(type));
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_orderlist;
	}

}
