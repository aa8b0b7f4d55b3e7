/*
 * Shows the flights for one route and date, with a date strip above the list, two sort tabs and a
 * filter popup. A lazily created view model is bound to this fragment when first used, and it
 * supplies the route config, the date label and the flight results. onPrepare must run before the
 * adapter getters are used, because it creates both adapters, wires their click handlers and
 * attaches them to the two RecyclerViews. Picking a date stores it in the view model and runs a
 * new search through restoreState. The flights observer then redraws the route title and hands the
 * list to the adapter. Views are found through a per-id cache that is emptied in onDestroyView.
 */
package nortavel.zhihuiyou.com.zhytmc.flight;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment;
import nortavel.zhihuiyou.com.zhytmc.config.FlightConfig;
import nortavel.zhihuiyou.com.zhytmc.model.City;
import nortavel.zhihuiyou.com.zhytmc.model.FlightNo;

import app.databinding.ResourceIds;
import app.adapter.DateTitleAdapter;
import app.adapter.FlightNoAdapter;
import app.view.AppLayout;
import app.viewmodel.AppViewModel;
import app.viewmodel.FlightListViewModel;
import app.pay.dialog.DividerItemDecoration;
import app.pay.dialog.FilterManager;
import app.pay.dialog.FilterPopup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class FlightListFragment extends AppFragment {
   /**
    * Holds views by id for _$_findCachedViewById. It is created on the first lookup and cleared
    * when the view is destroyed, so lookups on a rebuilt view do not return views from the old
    * hierarchy.
    */
   public HashMap _$_findViewCache;
   public final int layoutId;
   public FlightNoAdapter mAdapter;
   public DateTitleAdapter mTitleAdapter;
   public final Lazy viewModelLazy;

   public FlightListFragment() {
      this.layoutId = R.layout.fragment_flight_list;
      // The view model is resolved only on the first getValue and is scoped to this fragment
      // through ViewModelProvider. The binding below therefore happens once per lazy instance, and
      // later getViewModel calls return the cached, already-bound model.
      this.viewModelLazy = LazyKt.lazy(new Function0<FlightListViewModel>() {
         @Override
         public final FlightListViewModel invoke() {
            FlightListFragment fragment = FlightListFragment.this;
            ViewModel model = (new ViewModelProvider(fragment)).get(FlightListViewModel.class);
            Intrinsics.checkExpressionValueIsNotNull(model, "provider.get(D::class.java)");
            AppViewModel appViewModel = (AppViewModel)model;
            // bind runs inside the initializer, so whichever call reaches getViewModel first both
            // creates and binds the model.
            appViewModel.bind(fragment);
            return (FlightListViewModel)appViewModel;
         }
      });
   }

   /**
    * Throws if called before onPrepare has created the adapter.
    */
   public final DateTitleAdapter getMTitleAdapter() {
      DateTitleAdapter titleAdapter = this.mTitleAdapter;
      if (titleAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mTitleAdapter");
      }

      return titleAdapter;
   }

   /**
    * Throws if called before onPrepare has created the adapter.
    */
   public final FlightNoAdapter getMAdapter() {
      FlightNoAdapter adapter = this.mAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
      }

      return adapter;
   }

   public final FlightListViewModel getViewModel() {
      return (FlightListViewModel)this.viewModelLazy.getValue();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // clearViews runs after the base teardown and drops the cached references to the destroyed
      // views, so the next lookup searches the new root.
      this.clearViews();
   }

   public void clearViews() {
      HashMap cache = this._$_findViewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public AppLayout layout() {
      AppLayout toolbar = super.layout();
      toolbar.setPrimaryColor(-1);
      return toolbar;
   }

   @Override
   public void onPrepare(Bundle savedInstanceState) {
      // loadArguments runs before the adapters are made, and the date strip adapter takes its
      // starting date from getFlightConfig().getCurrentDate() right after it.
      this.getViewModel().loadArguments(this);
      this.mAdapter = new FlightNoAdapter();
      this.mTitleAdapter = new DateTitleAdapter(this.getViewModel().getFlightConfig().getCurrentDate());
      this.mTitleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
         @Override
         public final void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
            FlightListFragment fragment = FlightListFragment.this;
            DateTitleAdapter titleAdapter = fragment.getMTitleAdapter();
            Long item = titleAdapter.getItem(position);
            // A null item at this position falls back to 0L, so the selection becomes time 0
            // instead of failing on unboxing.
            long value = item != null ? (long)item : 0L;
            Intrinsics.checkExpressionValueIsNotNull(value, "mTitleAdapter.getItem(position) ?: 0");
            long time = value;
            fragment.getMTitleAdapter().setSelectedTime(time);
            // The whole strip is redrawn so the highlight moves to the tapped date before the view
            // model gets the new date.
            fragment.getMTitleAdapter().notifyDataSetChanged();
            fragment.getViewModel().setDate(time);
            // restoreState ignores its bundle and only calls search, so passing null reruns the
            // query for the date just set.
            fragment.restoreState(null);
         }
      });
      FlightNoAdapter adapter = this.mAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
      }

      adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
         @Override
         public final void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
            FlightListFragment fragment = FlightListFragment.this;
            FlightNoAdapter flightAdapter = fragment.getMAdapter();
            FlightNo flight = flightAdapter.getItem(position);
            FlightListViewModel viewModel = fragment.getViewModel();
            // The tapped FlightNo is passed with this fragment to openCabin, which may be null if
            // getItem finds nothing at that position.
            viewModel.openCabin(fragment, flight);
         }
      });
      ((TextView)this._$_findCachedViewById(ResourceIds.tv_sort_time)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            // The label follows the boolean that toggleTimeSort returns: true shows sort_date_asc
            // and false shows sort_date_dec.
            FlightListFragment.this.updateSortTabs(0);
            ((TextView)FlightListFragment.this._$_findCachedViewById(ResourceIds.tv_sort_time)).setText(FlightListFragment.this.getViewModel().toggleTimeSort() ? R.string.sort_date_asc : R.string.sort_date_dec);
         }
      });
      ((TextView)this._$_findCachedViewById(ResourceIds.tv_sort_duration)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            // This tab is named for duration but calls togglePriceSort and shows sort_price_asc
            // when it returns true, otherwise sort_price_dec.
            FlightListFragment.this.updateSortTabs(1);
            ((TextView)FlightListFragment.this._$_findCachedViewById(ResourceIds.tv_sort_duration)).setText(FlightListFragment.this.getViewModel().togglePriceSort() ? R.string.sort_price_asc : R.string.sort_price_dec);
         }
      });
      ((TextView)this._$_findCachedViewById(ResourceIds.tv_filter_other)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            FlightListFragment.this.updateSortTabs(2);
            FlightListFragment fragment = FlightListFragment.this;
            FilterManager filters = fragment.getViewModel().getFilters();
            // The filter manager's result is observed from this tap onward, and its flights go
            // into the same adapter the main search fills.
            fragment.observeData(filters.getResult(), new Function1<List<? extends FlightNo>, Unit>() {
               @Override
               public Unit invoke(List<? extends FlightNo> flights) {
                  FlightListFragment.this.getMAdapter().addItems(flights, true);
                  return Unit.INSTANCE;
               }
            });
            TextView filterView = (TextView)FlightListFragment.this._$_findCachedViewById(ResourceIds.tv_filter_other);
            Intrinsics.checkExpressionValueIsNotNull(filterView, "tv_filter_other");
            FilterManager filterManager = FlightListFragment.this.getViewModel().getFilters();
            // The popup is anchored on the filter tab, lists the R.array.filter_flight options and
            // writes to the view model's FilterManager; no field keeps a reference to it.
            new FilterPopup(filterView, R.array.filter_flight, filterManager);
         }
      });
      this.observeData(this.getViewModel().getDateLabel(), new Function1<CharSequence, Unit>() {
         @Override
         public Unit invoke(CharSequence it) {
            // The date the list is for, under the route in the toolbar.
            if (FlightListFragment.this.getToolbar() != null) {
               FlightListFragment.this.getToolbar().setSubtitle(it);
            }
            return Unit.INSTANCE;
         }
      });
      this.observeData(this.getViewModel().getFlights(), new Function1<List<? extends FlightNo>, Unit>() {
         @Override
         public Unit invoke(List<? extends FlightNo> flights) {
            // The title is rebuilt on every result, so it always shows the config's current from
            // and to cities next to the new list.
            FlightListFragment.this.showRouteTitle();
            FlightListFragment.this.getMAdapter().addItems(flights, true);
            return Unit.INSTANCE;
         }
      });
      RecyclerView contentView = (RecyclerView)this._$_findCachedViewById(ResourceIds.rv_flight_content);
      Intrinsics.checkExpressionValueIsNotNull(contentView, "rv_flight_content");
      // The flight list needs a layout manager before the adapter attached below can lay out rows.
      contentView.setLayoutManager(new LinearLayoutManager(this.getContext()));
      RecyclerView contentList = (RecyclerView)this._$_findCachedViewById(ResourceIds.rv_flight_content);
      Intrinsics.checkExpressionValueIsNotNull(contentList, "rv_flight_content");
      FlightNoAdapter flightAdapter = this.mAdapter;
      if (flightAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
      }

      contentList.setAdapter(flightAdapter);
      ((RecyclerView)this._$_findCachedViewById(ResourceIds.rv_flight_content)).addItemDecoration(DividerItemDecoration.createWithInset(this.getContext(), R.dimen.dp4));
      RecyclerView titleView = (RecyclerView)this._$_findCachedViewById(ResourceIds.rv_flight_title);
      Intrinsics.checkExpressionValueIsNotNull(titleView, "rv_flight_title");
      titleView.setLayoutManager(new LinearLayoutManager(this.getContext(), 0, false));
      RecyclerView titleList = (RecyclerView)this._$_findCachedViewById(ResourceIds.rv_flight_title);
      Intrinsics.checkExpressionValueIsNotNull(titleList, "rv_flight_title");
      DateTitleAdapter titleAdapter = this.mTitleAdapter;
      if (titleAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mTitleAdapter");
      }

      // The date strip gets the same adapter whose click handler was set at the top of onPrepare.
      titleList.setAdapter(titleAdapter);
   }

   @Override
   public int getLayoutRes() {
      return this.layoutId;
   }

   public View _$_findCachedViewById(int id) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      // Lookup is keyed by the boxed resource id.
      View view = (View)this._$_findViewCache.get(id);
      if (view == null) {
         View root = this.getView();
         if (root == null) {
            // Before the view exists, or after it is gone, this returns null without caching.
            // Callers that pass the result to checkExpressionValueIsNotNull then throw.
            return null;
         }

         view = root.findViewById(id);
         // A null from findViewById is stored too, but get returns null for it, so the next call
         // searches the root again.
         this._$_findViewCache.put(id, view);
      }

      return view;
   }

   @Override
   public void restoreState(Bundle savedInstanceState) {
      // The bundle is unused, and every call starts a fresh search with the view model's current
      // state.
      this.getViewModel().search();
   }

   /**
    * Marks one of the three tabs as selected: 0 is the time tab, 1 the duration tab and 2 the
    * filter tab. For example, updateSortTabs(1) selects only tv_sort_duration, and an index
    * outside 0–2 deselects all three.
    */
   public final void updateSortTabs(int index) {
      TextView tab = (TextView)this._$_findCachedViewById(ResourceIds.tv_sort_time);
      Intrinsics.checkExpressionValueIsNotNull(tab, "tv_sort_time");
      tab.setSelected(index == 0);
      tab = (TextView)this._$_findCachedViewById(ResourceIds.tv_sort_duration);
      Intrinsics.checkExpressionValueIsNotNull(tab, "tv_sort_duration");
      tab.setSelected(1 == index);
      tab = (TextView)this._$_findCachedViewById(ResourceIds.tv_filter_other);
      Intrinsics.checkExpressionValueIsNotNull(tab, "tv_filter_other");
      tab.setSelected(2 == index);
   }

   public final void showRouteTitle() {
      FlightConfig config = this.getViewModel().getFlightConfig();
      City fromCity = config.getCurrentFromCity();
      String fromName = fromCity != null ? fromCity.getName() : null;
      SpannableStringBuilder builder = new SpannableStringBuilder(fromName);
      // The span starts where the from-city name ends. For a seven-letter name, start is 7 and the
      // five placeholder characters fill 7 to 12.
      int start = builder.length();
      // Placeholder text that the arrow icon span is drawn over
      String img = "image";
      builder.append(img);
      Context context = this.getContext();
      if (context == null) {
         // getContext is null when the fragment is detached, so a result that arrives then throws
         // here.
         Intrinsics.throwNpe();
      }

      // The ImageSpan covers exactly the placeholder range from start to the current length, so
      // the arrow replaces that text and the cities stay as plain text.
      builder.setSpan(new ImageSpan(context, R.drawable.flight_arrow), start, builder.length(), 33);
      City toCity = config.getCurrentToCity();
      String toName = toCity != null ? toCity.getName() : null;
      builder.append(toName);
      // The built from-arrow-to text becomes the toolbar title, below which the date label
      // observer sets the subtitle.
      this.setTitle(builder, true, true);
   }
}
