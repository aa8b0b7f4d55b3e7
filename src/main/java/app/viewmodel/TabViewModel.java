/*
 * Tracks which of three tabs is selected and maps it to that tab's background drawable.
 * tabBackgrounds holds the flight, hotel and train drawables in that order. getCurrentBackground
 * indexes that list by selectedTab, which starts at 0, so the first background applies until a tab
 * is set.
 */
package app.viewmodel;

import app.net.DataTaskRunner;
import app.net.AssetDataRepository;

import nortavel.zhihuiyou.com.zhytmc.R;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KFunction;

public final class TabViewModel extends AppViewModel {
    /**
     * Not range-checked when set; only 0, 1 and 2 have a background.
     */
    private int selectedTab;
    private final ArrayList<Integer> tabBackgrounds;

    final class TabRepositoryFactory extends Lambda<AssetDataRepository> implements Function0<AssetDataRepository> {
        TabRepositoryFactory() {
            super(0);
        }

        @Override
        public final AssetDataRepository invoke() {
            // Builds the repository the same way as ActivityViewModel's factory: through the
            // parameterless constructor found by Kotlin reflection, added to the task list before
            // it is returned.
            TabViewModel appViewModel = TabViewModel.this;
            // Create the repository through its no-argument constructor and register it with this view model
            Iterator iterator = Reflection.getOrCreateKotlinClass(AssetDataRepository.class).getConstructors().iterator();
            DataTaskRunner runner = null;
            while (iterator.hasNext()) {
                KCallable item = (KFunction) iterator.next();
                if (item.getParameters().isEmpty()) {
                    runner = (DataTaskRunner) item.call();
                }
            }
            ArrayList<DataTaskRunner> taskList = appViewModel.getTaskList();
            // Fails before registration if AssetDataRepository has no parameterless constructor.
            if (runner == null) {
                throw new NullPointerException();
            }
            taskList.add(runner);
            return (AssetDataRepository) runner;
        }
    }

    public TabViewModel() {
        super();

        this.tabBackgrounds = CollectionsKt.arrayListOf(R.drawable.tab_flight, R.drawable.tab_hotel, R.drawable.tab_train);
        LazyKt.lazy(new TabRepositoryFactory());
    }

    public final int getSelectedTab() {
        return this.selectedTab;
    }

    public final void setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
    }

    public final int getCurrentBackground() {
        // Example: selectedTab 2 gives R.drawable.tab_train. A value below 0 or above 2 throws
        // IndexOutOfBoundsException here, not in setSelectedTab.
        Object background = this.tabBackgrounds.get(this.selectedTab);
        return ((Number) background).intValue();
    }
}
