/*
 * Clears a hotel list adapter that already holds rows and reports whether it did so; invoke only
 * delegates to clearSelectionIfAny.
 */
package app.viewmodel;

import app.adapter.EmptyViewAdapter;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.model.response.ResponseHotel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 列表已有数据时清空数据并返回 true
 */
public final class HasSelectionPredicate extends Lambda<Boolean> implements Function1<DataContainor<ResponseHotel>, Boolean> {
    public final EmptyViewAdapter adapter;

    public HasSelectionPredicate(EmptyViewAdapter adapter) {
        super(1);
        this.adapter = adapter;
    }

    public final boolean clearSelectionIfAny(DataContainor<ResponseHotel> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        boolean handled = false;
        // The passed container is only null-checked and never read. With an empty adapter nothing
        // changes and false is returned.
        if (!this.adapter.getData().isEmpty()) {
            this.adapter.setNewData(null);
            handled = true;
        }

        return handled;
    }

    @Override
    public Boolean invoke(DataContainor<ResponseHotel> it) {
        return this.clearSelectionIfAny(it);
    }
}
