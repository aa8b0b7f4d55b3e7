/*
 * Builds the hotel filter panel once the filter info arrives: invoke hands the FilterHotelInfo to
 * bindFilterInfo, which creates one tab adapter and five option adapters and wires them into the
 * panel's two lists. One shared list of option adapters goes to the tab, reset and confirm
 * listeners, so tab position i always shows, resets and reads the same adapter. Those listeners
 * use the viewModel, filterView and adapter fields kept here to set the filter text, close the
 * panel and refresh the hotel list.
 */
package app.viewmodel;

import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.EmptyViewAdapter;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.FilterHotelInfo;
import nortavel.zhihuiyou.com.zhytmc.widget.FilterView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 绑定过滤面板
 */
public final class FilterPanelBinder extends Lambda<Unit> implements Function1<FilterHotelInfo, Unit> {
    public final EmptyViewAdapter adapter;
    public final FilterView filterView;
    public final HotelFilterViewModel viewModel;

    public FilterPanelBinder(HotelFilterViewModel viewModel, FilterView filterView, EmptyViewAdapter adapter) {
        super(1);
        this.viewModel = viewModel;
        this.filterView = filterView;
        this.adapter = adapter;
    }

    public final void bindFilterInfo(FilterHotelInfo info) {
        // 获取左右两侧布局
        RecyclerView vTabs = (RecyclerView) filterView.findCachedView(R.id.filter_tabs);
        RecyclerView vContent = (RecyclerView) filterView.findCachedView(R.id.filter_content);

        // 重置过滤和确认过滤按钮
        Button resetButton = (Button) filterView.findCachedView(R.id.tv_hotel_filter_reset);
        Button confirmButton = (Button) filterView.findCachedView(R.id.tv_hotel_filter_complete);

        // 创建左侧标签栏
        final HotelFilterViewModel.FilterTabAdapter tabAdapter = viewModel.new FilterTabAdapter();
        // 每个标签对应一个内容适配器
        final ArrayList<HotelFilterViewModel.FilterOptionAdapter> contentAdapters = new ArrayList<>();
        // A null info gives every option adapter a null list, so each tab then shows only its
        // condition item.
        final HotelFilterViewModel.FilterOptionAdapter businessDistrictAdapter = viewModel.new FilterOptionAdapter(filterView.getContext(), info != null ? info.getBusinessDistricts() : null);
        contentAdapters.add(businessDistrictAdapter);
        final HotelFilterViewModel.FilterOptionAdapter scenicSpotAdapter = viewModel.new FilterOptionAdapter(filterView.getContext(), info != null ? info.getScenicSpots() : null);
        contentAdapters.add(scenicSpotAdapter);
        final HotelFilterViewModel.FilterOptionAdapter airportStationAdapter = viewModel.new FilterOptionAdapter(filterView.getContext(), info != null ? info.getAirportStations() : null);
        contentAdapters.add(airportStationAdapter);
        final HotelFilterViewModel.FilterOptionAdapter subwayStationAdapter = viewModel.new FilterOptionAdapter(filterView.getContext(), info != null ? info.getSubwayStations() : null);
        contentAdapters.add(subwayStationAdapter);
        final HotelFilterViewModel.FilterOptionAdapter districtAdapter = viewModel.new FilterOptionAdapter(filterView.getContext(), info != null ? info.getDistricts() : null);
        contentAdapters.add(districtAdapter);

        // The tab listener indexes contentAdapters by tab position, so the labels in
        // R.array.hotelFilter must follow this adapter order: business districts, scenic spots,
        // airport stations, subway stations, districts.
        tabAdapter.setOnItemClickListener(new FilterTabClickListener(tabAdapter,vContent,contentAdapters));


        // 标签名称
        String[] arrayString = this.filterView.getResources().getStringArray(R.array.hotelFilter);
        // Throws if the resource lookup returned null, before any tab label is added.
        Intrinsics.checkExpressionValueIsNotNull(arrayString, "tv.resources.getStringArray(R.array.hotelFilter)");
        EmptyViewAdapter.addItemsWithDefaults(tabAdapter, ArraysKt.toList(arrayString), false, 2, null);

        Intrinsics.checkExpressionValueIsNotNull(vTabs, "vTabs");
        vTabs.setAdapter(tabAdapter);
        vTabs.setLayoutManager(new LinearLayoutManager(this.filterView.getContext()));

        Intrinsics.checkExpressionValueIsNotNull(vContent, "vContent");
        // The content list starts on index 0, which matches FilterTabAdapter's initial
        // selectedIndex of 0, so the first tab is drawn selected and its options are shown.
        vContent.setLayoutManager(new LinearLayoutManager(this.filterView.getContext()));
        // 默认显示第一个标签的内容
        vContent.setAdapter(contentAdapters.get(0));


        // 重置按钮  1.重置所有标签页的筛选条件  2.清空查询数据
        // 重置
        resetButton.setOnClickListener(new FilterResetClickListener(this,contentAdapters));
        // 确认
        confirmButton.setOnClickListener(new FilterCompleteClickListener(this,contentAdapters));
    }

    @Override
    public Unit invoke(FilterHotelInfo info) {
        // The binding works only through side effects on the views, so Unit is returned in every
        // case.
        this.bindFilterInfo(info);
        return Unit.INSTANCE;
    }
}
