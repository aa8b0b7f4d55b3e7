/*
 * Extends BaseQuickAdapter with an empty-state view, an on/off switch for headers and a one-shot
 * replace flag. addItems is the entry point for new data. An empty or null batch ensures the empty
 * view, and each batch either replaces the data or is appended to it.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppApplication;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Collection;
import java.util.List;

public abstract class EmptyViewAdapter<D> extends BaseQuickAdapter<D, AppViewHolder> {
    /**
     * When set, the next addItems replaces the data instead of appending, and the flag then clears
     * itself.
     */
    public boolean replaceOnAdd;
    public boolean emptyViewEnabled = true;
    public boolean headerEnabled = true;

    public EmptyViewAdapter(int layoutResId, List<? extends D> data) {
        super(layoutResId, (List<D>) data);
    }

    // Default-arguments constructor: bit 0 of the mask drops the layout, bit 1 the data.
    public EmptyViewAdapter(int layoutResId, List list, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? 0 : layoutResId, (defaultsMask & 2) != 0 ? null : list);
    }

    @Override
    public int addHeaderView(View v, int x, int y) {
        // With headers turned off, nothing is added and -1 is returned.
        return headerEnabled ? super.addHeaderView(v, x, y) : -1;
    }

    /**
     * Kotlin-style default-arguments helper: when the mask has its 2 bit set, replace defaults to
     * false, and any non-null last argument throws.
     */
    public static void addItemsWithDefaults(EmptyViewAdapter emptyViewAdapter, Collection collection, boolean z, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: add");
        } else {
            boolean z2;
            if ((i & 2) != 0) {
                z2 = false;
            } else {
                z2 = z;
            }
            emptyViewAdapter.addItems(collection, z2);
        }
    }

    public void addItems(Collection<? extends D> collection, boolean z) {
        if (collection == null || collection.isEmpty()) {
            // This runs before the branch below, so an empty replace both clears the data and
            // ensures the empty view.
            ensureEmptyView();
        }
        if (z || replaceOnAdd) {
            // toMutableList makes a new list, so later changes to the caller's collection do not
            // reach the adapter.
            setNewData(collection != null ? CollectionsKt.toMutableList(collection) : null);
            replaceOnAdd = false;
            return;
        }
        if (collection != null) {
            List list = CollectionsKt.toMutableList(collection);
            if (list != null) {
                addData(list);
            }
        }
    }

    public final boolean isReplaceOnAdd() {
        return this.replaceOnAdd;
    }

    public final void setReplaceOnAdd(boolean z) {
        this.replaceOnAdd = z;
    }

    public final void setEmptyViewEnabled(boolean z) {
        this.emptyViewEnabled = z;
    }

    public final void setHeaderEnabled(boolean z) {
        this.headerEnabled = z;
    }

    public void ensureEmptyView() {
        // The check on getEmptyView means the view is inflated only once, even across repeated
        // empty batches.
        if (getEmptyView() == null && emptyViewEnabled) {
            setEmptyView(LayoutInflater.from(AppApplication.Companion.getApplicationContext()).inflate(R.layout.empty, null).findViewById(R.id.empty));
        }
    }
}
