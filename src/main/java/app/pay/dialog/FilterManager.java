/*
 * Filters a fixed source list through several FilterAdapter panels and publishes the items that
 * pass through LiveData. Each addFilter call pairs an adapter with a predicate by position, so the
 * adapter and filter lists must stay in step. applyFilters walks every adapter's groups in order.
 * Within a group the selected options are ORed, and the groups and adapters are ANDed by narrowing
 * one working set. clearSelections resets all panels to "no limit", after which applyFilters
 * passes every distinct source item.
 */
package app.pay.dialog;

import android.content.res.Resources;

import androidx.lifecycle.MutableLiveData;

import nortavel.zhihuiyou.com.zhytmc.app.AppApplication;
import nortavel.zhihuiyou.com.zhytmc.model.FilterItem;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FilterManager<D> {
        /**
         * Shared factory that builds adapters from string-array resources.
         */
        public static final Factory factory = new Factory();
        public final List<D> source;
        public ArrayList<FilterAdapter> adapters = new ArrayList<>();
        /**
         * Predicates in the same order as adapters. Each receives a source item, the group number
         * and a selected FilterItem.
         */
        public ArrayList<Function3<D, Integer, FilterItem, Boolean>> filters = new ArrayList<>();
        public final MutableLiveData<List<D>> result = new MutableLiveData<>();

        public FilterManager(List<? extends D> source) {
            super();
            this.source = (List<D>) source;
        }

        // 默认参数：mask 的位标记哪些参数取默认值
        public static FilterAdapter getAdapter$default(FilterManager manager, int index, int mask, Object marker) {
            // Bit 1 defaults the index to 0, the first panel.
            return manager.getAdapter((mask & 1) != 0 ? 0 : index);
        }

        public final FilterManager<D> addFilter(FilterAdapter adapter, Function3<? super D, ? super Integer, ? super FilterItem, Boolean> condition) {
            adapters.add(adapter);
            filters.add((Function3<D, Integer, FilterItem, Boolean>) condition);
            return this;
        }

        public final List<D> applyFilters() {
            List<D> source = this.source;
            // The working set starts as all distinct source items; equal items in the source
            // collapse into one here.
            HashSet<D> data = new HashSet<>();
            data.addAll(source);
            int index = 0;
            for (FilterAdapter adapter : adapters) {
                List<FilterItem> items = new ArrayList<>();
                for (FilterItem item : adapter.getItems())
                {
                    // Header rows carry no condition, so they are left out before grouping.
                    if (FilterItem.Companion.getLabelType() != item.getType()) items.add(item);
                }
                // LinkedHashMap keeps the groups in list order, so they narrow the set in the
                // order they appear.
                Map<Integer, List<FilterItem>> itemMap = new LinkedHashMap<>();
                for (FilterItem item : items)
                {
                    int group = item.getGroupPos();
                    List<FilterItem> groupItems = itemMap.get(group);
                    if (groupItems == null) itemMap.put(group, groupItems = new ArrayList<>());
                    groupItems.add(item);
                }
                Function3<D, Integer, FilterItem, Boolean> condition = filters.get(index);
                for (Map.Entry<Integer, List<FilterItem>> group : itemMap.entrySet())
                {
                    int gIndex = group.getKey();
                    List<FilterItem> groupItems = group.getValue();
                    HashSet<D> groupFilters = new HashSet<>();
                    for (FilterItem item : groupItems)
                    {
                        // A selected condition row means the group does not restrict anything. The
                        // whole working set passes, and the rest of the group is skipped.
                        if (item.isCondition() && item.isSelect())
                        {
                            groupFilters.addAll(data);
                            break;
                        }
                        if (!item.isSelect()) continue;
                        List<D> filteredData = new ArrayList<>();
                        for (D it : data)
                        {
                            // Selected options are ORed: an item passes the group if any selected
                            // option's predicate accepts it. For example, with options A and B
                            // selected, items matching A or B are kept.
                            if (condition.invoke(it, gIndex, item)) filteredData.add(it);
                        }
                        groupFilters.addAll(filteredData);
                    }
                    // Groups are ANDed: only items that passed this group go on to the next. A
                    // group with no selected row would empty the set.
                    List<D> filteredData = new ArrayList<>();
                    for (D it : data)
                    {
                        if (groupFilters.contains(it)) filteredData.add(it);
                    }
                    data = new HashSet<>(filteredData);
                }
                index++;
            }
            // The result list is built from a HashSet, so its order need not follow the source
            // order.
            result.setValue(CollectionsKt.toList(data));
            return source;
        }

        public final MutableLiveData<List<D>> getResult() {
            return result;
        }

        public final void clearSelections() {
            for (FilterAdapter adapter : adapters)
            {
                // Each panel goes back to its condition rows only; no filtering happens until
                // applyFilters is called.
                adapter.resetSelection();
            }
        }

        public final FilterAdapter getAdapter(int index) {
            // getOrNull returns null for an index with no adapter, rather than throwing.
            return CollectionsKt.getOrNull(adapters, index);
        }

        public static final class Factory {
            public Factory() {}

            // 默认参数：mask 的位标记哪些参数取默认值
            public static FilterAdapter createAdapter$default(Factory instance, int array, Integer header, int mask, Object marker) {
                return instance.createAdapter(array, (mask & 2) != 0 ? null : header);
            }

            /**
             * Appends another header and group to an existing adapter from a string-array
             * resource. Resources come from the application context, so no activity is needed.
             */
            public final void populateAdapter(FilterAdapter adapter, int array, Integer header) {
                Resources resource = AppApplication.Companion.getApplicationContext().getResources();
                String prase = header != null ? resource.getString(header.intValue()) : null;
                String[] itemNameArray = resource.getStringArray(array);
                adapter.setData(Arrays.asList(itemNameArray), prase);
            }

            /**
             * Uses the same lookup as populateAdapter but builds a new adapter that holds a single
             * group.
             */
            public final FilterAdapter createAdapter(int array, Integer header) {
                Resources resource = AppApplication.Companion.getApplicationContext().getResources();
                String prase = header != null ? resource.getString(header.intValue()) : null;
                String[] itemNameArray = resource.getStringArray(array);
                List<String> itemName = Arrays.asList(itemNameArray);
                return new FilterAdapter(itemName, prase);
            }
        }
}
