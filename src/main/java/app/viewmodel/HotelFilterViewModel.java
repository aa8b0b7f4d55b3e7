/*
 * Backs a hotel search screen: it builds the location filter panel from server data and loads
 * hotel pages with a query assembled here. setupFilter reads the hotel config from the arguments,
 * fetches filter info for its city through the lazily created repository, and hands the result to
 * FilterPanelBinder. The panel's listeners store the chosen options with setFilterText and call
 * refresh, and loadHotels folds that text, the page keyword, the dates and either the city or the
 * position into the shared query before the search runs. initLocation keeps position updated from
 * location callbacks.
 */
package app.viewmodel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AppViewHolder;
import app.adapter.EmptyViewAdapter;
import app.api.HotelApi;
import app.net.HotelRepository;
import app.net.DataTaskRunner;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppApplication;
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment;
import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.config.HotelConfig;
import nortavel.zhihuiyou.com.zhytmc.model.City;
import nortavel.zhihuiyou.com.zhytmc.model.FilterHotel;
import nortavel.zhihuiyou.com.zhytmc.model.FilterHotelInfo;
import nortavel.zhihuiyou.com.zhytmc.model.FilterItem;
import nortavel.zhihuiyou.com.zhytmc.model.Position;
import nortavel.zhihuiyou.com.zhytmc.model.QueryHotel;
import nortavel.zhihuiyou.com.zhytmc.model.response.Hotel;
import nortavel.zhihuiyou.com.zhytmc.model.response.ResponseHotel;
import nortavel.zhihuiyou.com.zhytmc.widget.FilterView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KFunction;
import kotlin.text.StringsKt;
import retrofit2.Call;

/**
 * 搜索酒店的viewModel，包含查询追加筛选条件
 */
public final class HotelFilterViewModel extends AppViewModel {
    /**
     * Holds the result of LazyKt.lazy over RepositoryFactory and is read only through getRepository.
     */
    public final Lazy<HotelRepository> repositoryLazy;
    /**
     * A single query object is reused for every search. loadHotels overwrites its fields, and
     * SearchHotelsCall reads it when the request is built, so its current sort value decides
     * between position and city.
     */
    public final QueryHotel query = new QueryHotel();
    /**
     * Receives each search response's hotel list, or null when the response itself is null.
     */
    public final MutableLiveData<List<Hotel>> hotelsLiveData = new MutableLiveData<>();
    /**
     * Replaced by a newly created client on every initLocation call.
     */
    public LocationClient locationClient;
    /**
     * Holds the last fix from the location listener. It stays null until the first callback, and a
     * callback with a null location stores 0.0 for both coordinates.
     */
    public Position position;
    /** The options chosen in the location panel, joined with ","; sent after the keyword. */
    public String filterText = "";

    /**
     * Only wraps the factory in a lazy; no repository exists until getRepository is first called.
     */
    public HotelFilterViewModel() {
        // 通过无参构造创建仓库，并登记到仓库列表中
        final class RepositoryFactory extends Lambda<HotelRepository> implements Function0<HotelRepository> {
            public RepositoryFactory() {
                super(0);
            }

            /**
             * Calls the last of HotelRepository's constructors that takes no parameters. Every invoke
             * adds the new repository to getTaskList(), so a second invoke would register a second
             * instance.
             */
            @Override
            public final HotelRepository invoke() {
                AppViewModel viewModel = HotelFilterViewModel.this;
                Iterator iterator = Reflection.getOrCreateKotlinClass(HotelRepository.class).getConstructors().iterator();
                DataTaskRunner repository = null;
                while (iterator.hasNext()) {
                    KCallable constructor = (KFunction) iterator.next();
                    if (constructor.getParameters().isEmpty()) {
                        repository = (DataTaskRunner) constructor.call();
                    }
                }
                ArrayList<DataTaskRunner> repositories = viewModel.getTaskList();
                // With no parameterless constructor the repository stays null, and throwNpe raises
                // a NullPointerException before anything is added to the task list.
                if (repository == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                repositories.add(repository);
                return (HotelRepository) repository;
            }
        }
        // LazyKt.lazy runs the factory at most once, on the first getValue, so the repository is
        // built and registered a single time.
        repositoryLazy = LazyKt.lazy(new RepositoryFactory());
    }

    /**
     * 查询列表中的筛选面板
     */
    @SuppressWarnings("unchecked")
    public final void setupFilter(Bundle params, final FilterView fv, final EmptyViewAdapter<Hotel> adapter) {
        Intrinsics.checkParameterIsNotNull(fv, "tv");
        Intrinsics.checkParameterIsNotNull(adapter, "adapter");
        // 酒店配置
        HotelConfig config = null;
        // CONFIG may hold a HotelConfig object or a JSON string. The object is used as is, and
        // otherwise the string is parsed with Gson. Without params or the key, config stays null
        // and the filter request uses an empty city id.
        if (params != null && params.containsKey("CONFIG")) {
            Object obj = params.get("CONFIG");
            if ((obj instanceof HotelConfig)) {

                config = (HotelConfig) obj;
            }

            if (config == null) {
                config = new Gson().fromJson(params.getString("CONFIG"), new HotelConfigTypeTokenForFilter().getType());
            }

        }
        // Copied into a final local so that FilterHotelsCall below can capture it.
        final HotelConfig filterConfig = config;

        final class FilterHotelsCall extends Lambda<Call<DataContainor<FilterHotelInfo>>> implements Function1<HotelApi, Call<DataContainor<FilterHotelInfo>>> {
            public FilterHotelsCall() {
                super(1);
            }

            @Override
            public final Call<DataContainor<FilterHotelInfo>> invoke(HotelApi hotelApi) {
                Intrinsics.checkParameterIsNotNull(hotelApi, "$receiver");
                City city;
                String cityId;
                // A missing config or city gives "" rather than null.
                if (filterConfig == null || (city = filterConfig.getCity()) == null) {
                    cityId = "";
                } else {
                    cityId = String.valueOf(city.getId());
                }
                return hotelApi.filterHotels(new FilterHotel(cityId));
            }
        }

        /**
         * 网络请求
         */
        final class FilterInfoRequest extends Lambda<DataContainor<FilterHotelInfo>> implements Function0<DataContainor<FilterHotelInfo>> {
            public FilterInfoRequest() {
                super(0);
            }

            @Override
            public final DataContainor<FilterHotelInfo> invoke() {
                return HotelFilterViewModel.this.getRepository().execute(new FilterHotelsCall());
            }
        }

        // FilterPanelBinder receives the FilterHotelInfo produced by FilterInfoRequest and builds
        // the panel. The third argument is null here, while loadHotels passes a
        // HasSelectionPredicate.
        async(new FilterPanelBinder(this, fv, adapter), new FilterInfoRequest(), null);
    }

    /**
     * 仓库中心
     */
    public final HotelRepository getRepository() {
        // The first call runs RepositoryFactory, and later calls return that same repository.
        Object value = repositoryLazy.getValue();
        return (HotelRepository) value;
    }


    /**
     * 这里 liveData 用来保存最新的酒店列表
     */
    public final MutableLiveData<List<Hotel>> getHotelsLiveData() {
        return hotelsLiveData;
    }

    public final QueryHotel getQuery() {
        return query;
    }

    public final void setFilterText(String filterText) {
        // Stored as given and read only when loadHotels next builds the query; an empty string
        // adds nothing to the query text.
        this.filterText = filterText;
    }

    /**
     * 加载和更新酒店列表
     */
    @SuppressWarnings("unchecked")
    public final void loadHotels(AppFragment fragment, final EmptyViewAdapter<Hotel> adapter) {
        HotelConfig config;
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Intrinsics.checkParameterIsNotNull(adapter, "adapter");
        // Each load starts a new location client. The position used below is whatever the listener
        // has stored so far, so a fix from this call can only reach a later search.
        initLocation(fragment);
        // 酒店配置
        config = new HotelConfig();

        final Bundle bundle = fragment.getArguments();
        if (bundle != null && bundle.containsKey("CONFIG")) {
            Object obj = bundle.get("CONFIG");
            if (!(obj instanceof HotelConfig)) {
                obj = null;
            }

            HotelConfig bundleConfig = (HotelConfig) obj;
            if (bundleConfig == null) {
                bundleConfig = new Gson().fromJson(bundle.getString("CONFIG"), new HotelConfigTypeTokenForQuery().getType());
            }
            if (bundleConfig != null) {
                config = bundleConfig;
            }
        }
        //设置到达日期和离开日期
        query.setArrivalDate(config.getFromDate());
        query.setDepartureDate(config.getToDate());

        // The query is rebuilt from here on, and the search runs later against this same object.
        // With the second sort option the search uses the stored position and cityId stays null.
        // Any other sort clears position and uses the config's city. Page index and size are taken
        // from getPage() on every load. The page keyword and the filter text are joined with a
        // comma when neither is blank, so "park" and "A" give "park,A". Otherwise the one that is
        // not blank is sent.
        String cityId = null;
        // areEqual compares by equals, so a null sort falls to the else branch unless the second
        // sort value is also null. In the position branch the stored position can still be null if
        // no fix has arrived yet.
        if (Intrinsics.areEqual(query.getSort(), QueryHotel.Companion.getSorts()[1])) {
            //设置距离位置
            query.setPosition(position);
        } else {
            query.setPosition(null);
            // A config without a city leaves cityId null, the same as in the position branch.
            City city = config.getCity();
            if (city != null) {
                cityId = String.valueOf(city.getId());
            }
        }

        //设置城市id
        query.setCityId(cityId);
        //页索引
        query.setPageIndex(getPage().getCurrent());
        //页大小
        query.setPageSize(getPage().getSize());
        //过滤文本
        query.setQueryText(
                    !StringsKt.isBlank(getPage().getKeyword()) && !StringsKt.isBlank(filterText)
                            ? getPage().getKeyword() + "," + filterText
                            : !StringsKt.isBlank(getPage().getKeyword()) ? getPage().getKeyword() : filterText
                );


        // 搜索回调
        final class HotelResponseHandler extends Lambda<Unit> implements Function1<ResponseHotel, Unit> {
            public HotelResponseHandler() {
                super(1);
            }

            /**
             * A null response sets the live data to null and passes null to appendData.
             * LiveData.setValue must run on the main thread, so async has to deliver this callback
             * there.
             */
            public final void handleResponse(ResponseHotel responseHotel) {

                List<Hotel> list = null;
                if (responseHotel != null) {

                    // 返回的搜索酒店数据
                    list = responseHotel.hotels;
                }
                HotelFilterViewModel.this.getHotelsLiveData().setValue(list);
                HotelFilterViewModel.this.appendData(list, adapter);
            }

            @Override
            public Unit invoke(ResponseHotel responseHotel) {
                handleResponse(responseHotel);
                return Unit.INSTANCE;
            }
        }

        // getQuery() is read when invoke runs rather than copied at this point, so any change made
        // to the shared query before the request is built is sent with it.
        final class SearchHotelsCall extends Lambda<Call<DataContainor<ResponseHotel>>> implements Function1<HotelApi, Call<DataContainor<ResponseHotel>>> {
            public SearchHotelsCall() {
                super(1);
            }

            @Override
            public final Call<DataContainor<ResponseHotel>> invoke(HotelApi hotelApi) {
                Intrinsics.checkParameterIsNotNull(hotelApi, "$receiver");
                return hotelApi.searchHotels(HotelFilterViewModel.this.getQuery());
            }
        }


        final class HotelSearchLoader extends Lambda<DataContainor<ResponseHotel>> implements Function0<DataContainor<ResponseHotel>> {
            public HotelSearchLoader() {
                super(0);
            }

            @Override
            public final DataContainor<ResponseHotel> invoke() {
                return HotelFilterViewModel.this.getRepository().execute(new SearchHotelsCall());
            }
        }

        // HasSelectionPredicate empties the adapter when it already has rows. It receives the
        // search result container and answers with a Boolean whose use is up to async.
        async(new HotelResponseHandler(), new HotelSearchLoader(), new HasSelectionPredicate(adapter));
    }

    /**
     * 定位功能，用于拿到位置
     */
    public final void initLocation(AppFragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Context context = fragment.getContext();
        // A fragment without a context passes null as the client's context.
        locationClient = new LocationClient(context != null ? context.getApplicationContext() : null);
        LocationClient lc;
        //初始化位置
        if ((lc = locationClient) != null) {
            // Each callback replaces position with a new Position, built from longitude first and
            // then latitude.
            lc.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    HotelFilterViewModel.this.setPosition(new Position(bdLocation != null ? bdLocation.getLongitude() : 0.0d,
                            bdLocation != null ? bdLocation.getLatitude() : 0.0d));
                }
            });
        }


        // The option is applied before start(), so the client starts with address data already
        // requested.
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);

        lc = locationClient;
        if (lc != null) {
            lc.setLocOption(option);
        }

        lc = locationClient;
        if (lc != null) {
            lc.start();
        }
    }

    public final void setPosition(Position position) {
        this.position = position;
    }

    /**
     * 筛选面板右侧筛选内容的适配器
     */
    public final class FilterOptionAdapter extends RecyclerView.Adapter<AppViewHolder> {
        /**
         * After construction, index 0 holds the condition item and every option shares its
         * groupPos of 0, so getOrNull(items, groupPos) in toggleItem finds that condition item.
         */
        public final ArrayList<FilterItem> items;
        public final Context context;

        /**
         * A null list leaves only the condition item. Each label is also stored as obj, which is
         * what getSelectedValues returns, so labels A and B give items [condition, A, B].
         */
        public FilterOptionAdapter(Context context, List<String> items) {

            this.context = context;
            this.items = new ArrayList<>();
            FilterItem conditionItem = this.addDefaultItem();

            if (items != null) {
                List<String> sourceList = items;
                // Sized to the label count, because a List is a Collection.
                Collection<FilterItem> options = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sourceList, 10));
                int index = 0;

                for (String label : sourceList) {
                    int nextIndex = index + 1;
                    // index goes negative only after int overflow. throwIndexOverflow() is then
                    // called and the loop aborts.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }

                    FilterItem item = new FilterItem();
                    item.setPos(index + conditionItem.getPos());
                    item.setGroupPos(conditionItem.getGroupPos());
                    item.setLabel(label);
                    item.setObj(label);

                    options.add(item);
                    index = nextIndex;
                }

                this.items.addAll(options);
            }

        }

        /**
         * Runs while items is still empty, so the condition item gets pos 0 and groupPos 0. It
         * starts selected, the same state that resetSelection restores.
         */
        public final FilterItem addDefaultItem() {
            FilterItem item = new FilterItem();
            item.setPos(this.items.size());
            item.setGroupPos(item.getPos());
            // The label comes from the application context's condition_no string, not from the
            // adapter's own context.
            String conditionText = AppApplication.Companion.getApplicationContext().getString(R.string.condition_no);
            Intrinsics.checkExpressionValueIsNotNull(conditionText, "AppApplication.applicati…ng(R.string.condition_no)");
            item.setLabel(conditionText);
            item.setSelect(true);
            item.setType(FilterItem.Companion.getConditionType());

            items.add(item);

            return item;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(AppViewHolder holder, final int position) {
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            Object obj = this.items.get(position);
            Intrinsics.checkExpressionValueIsNotNull(obj, "items[position]");
            FilterItem filterItem = (FilterItem) obj;
            View view = holder.findView(R.id.tv_select_content);
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            ((TextView) view).setText(filterItem.getLabel());
            ((TextView) view).setSelected(filterItem.isSelect());
            // The click toggles the item at the position captured when this row was bound, and
            // toggleItem then redraws the whole list.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {
                    FilterOptionAdapter.this.toggleItem(position);
                }
            });
        }

        @Override
        public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            return new AppViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_item, null));
        }

        // 重置过滤条件
        public final void resetSelection() {
            // Leaves only condition items selected. With one condition item per adapter, this
            // returns the tab to its initial state.
            Iterator<FilterItem> itr = this.items.iterator();

            while(itr.hasNext()) {
                FilterItem filterItem = itr.next();
                filterItem.setSelect(filterItem.isCondition());
            }

            notifyDataSetChanged();
        }

        // 点击筛选面板设置过滤属性
        public final void toggleItem(int pos) {
            Object obj = items.get(pos);
            Intrinsics.checkExpressionValueIsNotNull(obj, "items[pos]");
            FilterItem item = (FilterItem) obj;
            // Clicking an already selected condition item does nothing, so toggling can never
            // leave a tab with nothing selected.
            if (item.isSelect()) {
                if (item.isCondition()) {
                    return;
                }
                item.setSelect(false);
                // getSelectedValues counts every selected item, and the condition item is already
                // off here, so 0 means the last option was just cleared. For example, with A and B
                // selected, clicking A leaves one; clicking B afterwards reselects the condition
                // item.
                if (getSelectedValues().size() == 0) {
                    item = (FilterItem) CollectionsKt.getOrNull((List) items, item.getGroupPos());
                    if (item != null) {
                        item.setSelect(true);
                    }
                }
            } else {
                // Choosing the condition clears every item that shares its groupPos, which after
                // construction is the whole list, and then selects the condition alone.
                if (item.isCondition()) {
                    Iterable<FilterItem> source = items;
                    Collection<FilterItem> sameGroup = new ArrayList<>();
                    Iterator<FilterItem> iterator = source.iterator();

                    while (iterator.hasNext()) {
                        FilterItem element = iterator.next();
                        boolean inGroup = element.getGroupPos() == item.getGroupPos();
                        if (inGroup) {
                            sameGroup.add(element);
                        }
                    }

                    Iterator<FilterItem> groupIterator = sameGroup.iterator();

                    while (groupIterator.hasNext()) {
                        FilterItem groupItem = groupIterator.next();
                        groupItem.setSelect(false);
                    }
                } else {
                    // Choosing an option turns off only the condition item and keeps the other
                    // options, so several options of one tab can be selected together.
                    FilterItem conditionItem = (FilterItem) CollectionsKt.getOrNull((List) this.items, item.getGroupPos());
                    if (conditionItem != null) {
                        conditionItem.setSelect(false);
                    }
                }

                item.setSelect(true);
            }

            this.notifyDataSetChanged();
        }


        /**
         * 返回被选中 item 的 obj 属性列表
         */
        public final <D> List<D> getSelectedValues() {
            // Returns the obj of each selected item in list order. The cast to D is unchecked, so
            // callers must expect the stored type. A selected condition item contributes its obj
            // too, and FilterCompleteClickListener drops it unless it is a String.
            Iterable<FilterItem> source = this.items;
            ArrayList<FilterItem> selected = new ArrayList<>();
            Iterator<FilterItem> iterator = source.iterator();

            while (iterator.hasNext()) {
                FilterItem element = iterator.next();
                if (element.isSelect()) {
                    selected.add(element);
                }
            }

            ArrayList<D> values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10));
            Iterator<FilterItem> selectedIterator = selected.iterator();

            while (selectedIterator.hasNext()) {
                values.add((D) selectedIterator.next().getObj());
            }

            return values;
        }
    }

    public final class FilterTabAdapter extends EmptyViewAdapter<String> {
        /**
         * Starts at 0, the tab whose content FilterPanelBinder shows first; FilterTabClickListener
         * updates it on each tab click.
         */
        public int selectedIndex;

        /**
         * 筛选面板标签栏
         */
        public FilterTabAdapter() {
            // 布局左侧标签栏的item
            super(R.layout.item_filter_tab, null, 2, null);
        }

        @Override
        public void convert(AppViewHolder helper, String item) {
            Intrinsics.checkParameterIsNotNull(helper, "helper");
            // Only the row whose position equals selectedIndex is drawn selected, with the white
            // divider.
            boolean selected = helper.getLayoutPosition() == this.selectedIndex;
            TextView textView = (TextView) helper.findView(R.id.tv_filter_tab);
            helper.setText2(R.id.tv_filter_tab, item);

            Intrinsics.checkExpressionValueIsNotNull(textView, "view");
            textView.setSelected(selected);

            ((ImageView) helper.findView(R.id.iv_filter_divider))
                    .setImageResource(selected ? com.pingplusplus.android.R.color.white : R.color.divider);
        }

        /**
         * Changes only the field; the caller must redraw the rows, as FilterTabClickListener does
         * with notifyDataSetChanged.
         */
        public final void setSelectedIndex(int index) {
            this.selectedIndex = index;
        }
    }
}
