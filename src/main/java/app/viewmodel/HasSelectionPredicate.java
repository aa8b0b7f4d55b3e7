package app.viewmodel;

import app.adapter.EmptyViewAdapter;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.model.response.ResponseHotel;

/**
 * 列表已有数据时调用 clearData 并返回 true
 */
public final class HasSelectionPredicate extends g.f0.d.l_2 implements g.f0.c.l_2 {
    public final EmptyViewAdapter adapter;

    public HasSelectionPredicate(EmptyViewAdapter adapter) {
        super(1);
        this.adapter = adapter;
    }

    /**
     * Returns true only when the adapter had rows and they were cleared. An empty adapter is left
     * untouched and false is returned. The response is only null-checked.
     */
    public final boolean clearSelectionIfAny(DataContainor<ResponseHotel> it) {
        g.f0.d.k_2.c(it, "it");
        boolean handled = false;
        if (!this.adapter.getData().isEmpty()) {
            this.adapter.clearData();
            handled = true;
        }

        return handled;
    }

    @Override
    public Object g(Object param1) {
        return this.clearSelectionIfAny((DataContainor) param1);
    }
}
