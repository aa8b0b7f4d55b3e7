/*
 * Supplies a navigation argument initializer: it stores the order as JSON under "target" in the
 * receiver bundle and the order's type under "type", while the second bundle is only checked for
 * null.
 */
package nortavel.zhihuiyou.com.zhytmc.my;

import android.os.Bundle;

import nortavel.zhihuiyou.com.zhytmc.config.Order;

import app.util.BundleJsonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 初始化参数列表
 */
public final class OrderArgsInitializer extends Lambda implements Function2 {

    public final Order order;

    public OrderArgsInitializer(Order order) {
        super(2);
        this.order = order;
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        this.initArgs((Bundle) receiver, (Bundle) arguments);
        return Unit.INSTANCE;
    }

    public final void initArgs(Bundle $receiver, Bundle it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        BundleJsonKt.putJson($receiver, "target", order);
        Order target = this.order;
        // A null order still writes "type", falling back to 1.
        $receiver.putInt("type", target != null ? target.getType() : 1);
    }
}
