/*
 * Callback that writes a Delivery's pro, city, area and detailAdd fields, joined by single spaces,
 * into the tv_delivery_address view of the row holder it was built with.
 */
package nortavel.zhihuiyou.com.zhytmc.manager;

import nortavel.zhihuiyou.com.zhytmc.model.bean.Delivery;

import app.adapter.AppViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 将查询到的省市区和详细地址显示到条目上。
 */
public final class DeliveryAddressBinder implements Function1<Delivery, Unit> {

    /**
     * The row whose address view is written; one binder is made per bound row.
     */
    public final AppViewHolder helper;

    public DeliveryAddressBinder(AppViewHolder helper) {
        this.helper = helper;
    }

    @Override
    public Unit invoke(Delivery it) {
        // 绑定到视图数据邦定当中
        helper.setText2(nortavel.zhihuiyou.com.zhytmc.R.id.tv_delivery_address, it.pro + " " + it.city + " " + it.area + " " + it.detailAdd);
        return Unit.INSTANCE;
    }
}
