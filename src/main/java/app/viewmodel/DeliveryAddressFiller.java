/*
 * Acts as the callback that AddressViewModel.fillDelivery passes to loadAddresses: it walks the
 * province, city and area levels of the address tree by code, writes the matching names into the
 * delivery, then hands that same delivery to the stored action. A null tree sets all three names
 * to empty strings instead.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import nortavel.zhihuiyou.com.zhytmc.model.StandardAddress;
import nortavel.zhihuiyou.com.zhytmc.model.bean.Delivery;

import java.util.ArrayList;
import java.util.List;

// Resolves the province, city and area names of a delivery from their codes
public final class DeliveryAddressFiller extends Lambda<Unit> implements Function1<List<? extends StandardAddress>, Unit> {
    public final Delivery delivery;
    public final Function1 action;

    public DeliveryAddressFiller(final Delivery delivery, final Function1 action) {
        super(1);
        this.delivery = delivery;
        this.action = action;
    }

    public final void fill(final List<? extends StandardAddress> list) {
        if (list != null) {
            final List<StandardAddress> list2 = new ArrayList<>();
            for (final StandardAddress standardAddress : list) {
                // Each level keeps every node whose code equals the delivery's id, then gathers
                // their children for the next level; if no province matches, the city and area
                // searches run over empty lists.
                if (delivery.proId == standardAddress.code) {
                    list2.add(standardAddress);
                }
            }
            final ArrayList<StandardAddress> list3 = new ArrayList<>();
            for (final StandardAddress standardAddress : list2) {
                // With duplicate codes the last match sets the name; with no match pro keeps
                // whatever value the delivery already had, and the same holds for city below.
                delivery.pro = standardAddress.name;
                CollectionsKt.addAll(list3, standardAddress.childs);
            }
            final List<StandardAddress> list4 = new ArrayList<>();
            for (final StandardAddress standardAddress : list3) {
                if (delivery.cityId == standardAddress.code) {
                    list4.add(standardAddress);
                }
            }
            final ArrayList<StandardAddress> list5 = new ArrayList<>();
            for (final StandardAddress standardAddress2 : list4) {
                delivery.city = standardAddress2.name;
                CollectionsKt.addAll(list5, standardAddress2.childs);
            }
            final List<StandardAddress> list6 = new ArrayList<>();
            for (final StandardAddress standardAddress : list5) {
                if (delivery.areaId == standardAddress.code) {
                    list6.add(standardAddress);
                }
            }
            // The area is the first match and becomes null when none is found, for example an
            // areaId absent from the chosen city's children.
            final StandardAddress standardAddress3 = (StandardAddress) CollectionsKt.firstOrNull(list6);
            delivery.area = standardAddress3 != null ? standardAddress3.name : null;
        }
        else {
            final Delivery deliver = delivery;
            deliver.pro = "";
            deliver.area = "";
            deliver.city = "";
        }
        action.invoke(delivery);
    }

    @Override
    public Unit invoke(final List<? extends StandardAddress> list) {
        fill(list);
        return Unit.INSTANCE;
    }
}
