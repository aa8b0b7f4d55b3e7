/*
 * Lets the user pick a city and returns it to the calling screen as the activity result. The int
 * extra "code" decides which of three city lists search() requests, both for the first full load
 * and for keyword searches from the search box. Each successful response is split into runs of
 * cities that share a letter: the runs fill the index list and the full response fills the content
 * list. Tapping an index letter scrolls the content, and when the content stops scrolling the
 * matching letter is selected.
 */
package nortavel.zhihuiyou.com.zhytmc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.BaseActivity;
import nortavel.zhihuiyou.com.zhytmc.app.ResultCallback;
import nortavel.zhihuiyou.com.zhytmc.model.City;
import nortavel.zhihuiyou.com.zhytmc.model.CityGroup;
import nortavel.zhihuiyou.com.zhytmc.repository.CityRequests;
import nortavel.zhihuiyou.com.zhytmc.repository.Request;
import nortavel.zhihuiyou.com.zhytmc.widget.RecyclerDivider;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseAdapter;
import unnamed.CityContentAdapter;
import unnamed.CityLabelAdapter;
import unnamed.OnItemClickListener;

public class CityActivity extends BaseActivity {

	/**
	 * Created in initData and filled only from the search callback, which uses both adapters.
	 */
	private CityContentAdapter contentAdapter;
	private CityLabelAdapter labelAdapter;

	@Override
	public void initView(Bundle savedInstanceState) {
		findViewById(R.id.iv_city_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		final EditText etInput = (EditText) findViewById(R.id.et_city_search);
		etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (EditorInfo.IME_ACTION_SEARCH == actionId) {
					search(etInput.getText().toString());
					return true;
				}
				return false;
			}
		});
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		final RecyclerView rvLabel = (RecyclerView) findViewById(R.id.rv_city_label);
		final RecyclerView rvContent = (RecyclerView) findViewById(R.id.rv_city_content);

		final LinearLayoutManager contentLayout = new LinearLayoutManager(this);
		labelAdapter = new CityLabelAdapter(this);
		contentAdapter = new CityContentAdapter(this);
		rvLabel.setLayoutManager(new LinearLayoutManager(this));
		rvContent.setLayoutManager(contentLayout);
		rvContent.addItemDecoration(RecyclerDivider.create(this));

		rvLabel.setAdapter(labelAdapter);
		rvContent.setAdapter(contentAdapter);

		// 搜索索引点击
		labelAdapter.setOnLabelClickListener(new CityLabelAdapter.LabelClickListener() {
			@Override
			public void onLabelClick(String label) {
				int labelPos = contentAdapter.getLabelPosition(label);       // 获取标签在内容列表中的位置
				rvContent.scrollToPosition(labelPos);                                      // 滚动到该位置
			}
		});

		// 按照code进行查询
		search(null);

		contentAdapter.setOnItemClickListener(new OnItemClickListener<City>() {
			@Override
			public void onItemClick(BaseAdapter<City> adapter, City data, int position) {
				Intent intent = new Intent();
				// The chosen City is returned under the key "city" with RESULT_OK, and the screen
				// closes at once.
				intent.putExtra("city", data);
				setResult(RESULT_OK, intent);
				finish();
			}
		});

		rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// Only the idle state is handled, so the index selection changes once per drag or
				// fling, not on every scrolled pixel. With item 4 at the top, item 5's label is
				// the one selected.
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					// 当内容列表滚动停止之后，更新标签选中
					int curFirstPos = contentLayout.findFirstVisibleItemPosition();
					String label = contentAdapter.getLabelAt(curFirstPos + 1);    // 获取后一项的标签
					labelAdapter.selectLabel(label);    // 设置标签选中
				}
			}
		});
	}

	private void search(String key) {
		// A missing extra gives -1, which takes the default branch like any value other than 0 and
		// 1.
		int code = getIntent().getIntExtra("code", -1);
		Request request;

		switch (code) {
			case 0:
				// A null or empty key loads the whole list. Any other key is trimmed first, so a
				// key of only spaces becomes an empty string passed to the search request.
				request = TextUtils.isEmpty(key) ?
						CityRequests.primaryCities() : CityRequests.searchPrimaryCities(key.trim());
				break;
			case 1:
				request = TextUtils.isEmpty(key) ?
						CityRequests.secondaryCities() : CityRequests.searchSecondaryCities(key.trim());
				break;
			default:
				request = TextUtils.isEmpty(key) ?
						CityRequests.otherCities() : CityRequests.searchOtherCities(key.trim());
				break;
		}

		getHttpClient().execute(request, new ResultCallback<List<City>>() {
			@Override
			public void onSuccess(List<City> data) {
				// An empty result only shows a toast, and the adapters keep whatever they showed
				// before.
				if (data.isEmpty()) {
					toast(R.string.empty);
					return;
				}
				labelAdapter.setHasData(true);
				contentAdapter.setHasData(true);
				List<CityGroup> groups = new ArrayList<>();
				String lastLabel = null;
				List<City> group = null;
				// Groups come from consecutive runs, so the data must arrive ordered by letter:
				// letters A, A, B, A give three groups A(2), B(1), A(1). Cities with a null letter
				// join no group and get no head flag.
				for (City city : data) {
					if (city.getLetter() == null) {
						continue;
					}
					if (!city.getLetter().equals(lastLabel)) {
						lastLabel = city.getLetter();
						// The first city of each run is flagged as a group head on the City object
						// itself.
						city.setGroupHead(true);
						group = new ArrayList<>();
						group.add(city);
						groups.add(new CityGroup(group, lastLabel));
					} else {
						group.add(city);
					}

				}
				labelAdapter.setGroups(groups);
				// The content list gets the whole response, including cities with a null letter,
				// while the index gets only the groups.
				contentAdapter.setData(data);
			}
		});
	}


	@Override
	public int getLayoutId() {
		return R.layout.activity_city;
	}
}
