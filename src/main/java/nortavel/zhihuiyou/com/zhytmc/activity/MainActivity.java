/*
 * Hosts the main screen, where the selected bottom navigation item decides which of four tab
 * fragments is visible in one container. Every selection goes through showFragment, and the
 * selected item id is saved so it can be restored. A returned result with an "exit" extra sends
 * the user to LoginActivity and closes this screen. initData starts StartupRepository.
 */
package nortavel.zhihuiyou.com.zhytmc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.ActivityRouter;
import nortavel.zhihuiyou.com.zhytmc.app.BaseActivity;
import nortavel.zhihuiyou.com.zhytmc.home.HomeFragment;
import nortavel.zhihuiyou.com.zhytmc.home.ManagerFragment;
import nortavel.zhihuiyou.com.zhytmc.home.MyFragment;
import nortavel.zhihuiyou.com.zhytmc.home.OrderFragment;
import nortavel.zhihuiyou.com.zhytmc.repository.StartupRepository;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity extends BaseActivity {

	private BottomNavigationView bottomNav;

	/**
	 * The tabs are the program's, on its bottom bar (fragment_main). Fragments are tagged with
	 * their menu item id, so each tab is created once and afterwards only shown or hidden.
	 */
	private void showFragment(int itemId) {
		// The tag is the menu item id as a decimal string, so the same tab always finds the same
		// fragment.
		final String fragmentName = ""+itemId;
		final FragmentManager manager = getSupportFragmentManager();
		Fragment fragment = manager.findFragmentByTag(fragmentName);
		FragmentTransaction transaction = manager.beginTransaction();
		if (fragment == null) {
			switch (itemId) {
				case R.id.homeFragment: fragment = new HomeFragment(); break;
				case R.id.orderFragment: fragment = new OrderFragment(); break;
				case R.id.managerFragment: fragment = new ManagerFragment(); break;
				case R.id.myFragment: fragment = new MyFragment(); break;
			}
			// An id that matches no tab, such as the -1 default when no id was saved, returns
			// before anything is committed, so the current display stays unchanged.
			if (fragment == null) {
				return;
			}
			transaction.add(R.id.fl_main_container, fragment, fragmentName);
		}

		// An existing chosen fragment is hidden here along with the rest. Because show is applied
		// after the hides in the same transaction, it still ends up visible.
		for (Fragment frag: manager.getFragments()) {
			if (frag != null) {
				transaction.hide(frag);
			}
		}
		transaction.show(fragment);
		transaction.commit();
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		bottomNav = (BottomNavigationView) findViewById(R.id.bnv_main_tab);
		bottomNav.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
			@Override
			public boolean onNavigationItemSelected(MenuItem item) {
				int id = item.getItemId();
				showFragment(id);
				return true;
			}
		});

		if (savedInstanceState == null) {
			showFragment(R.id.homeFragment);
		} else {
			showFragment(savedInstanceState.getInt("itemId", -1));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result with an "exit" extra goes to LoginActivity, whatever its request or result
		// code.
		if (data != null && data.hasExtra("exit")) {
			ActivityRouter router = ActivityRouter.from(this);
			router.setTarget(LoginActivity.class);
			router.start();
			finish();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
		super.onSaveInstanceState(outState, outPersistentState);
		outState.putInt("itemId", bottomNav.getSelectedItemId());
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		StartupRepository.init(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_main;
	}
}
