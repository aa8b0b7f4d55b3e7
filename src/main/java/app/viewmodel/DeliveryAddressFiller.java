package app.viewmodel;

import nortavel.zhihuiyou.com.zhytmc.model.StandardAddress;
import nortavel.zhihuiyou.com.zhytmc.model.bean.Delivery;

import java.util.ArrayList;
import java.util.List;

// Resolves the province, city and area names of a delivery from their codes
public final class DeliveryAddressFiller extends g.f0.d.l_2 implements g.f0.c.l_2<List<? extends StandardAddress>, g.x> {
    public final Delivery delivery;
    public final g.f0.c.l_2 action;

    public DeliveryAddressFiller(final Delivery delivery, final g.f0.c.l_2 action) {
        super(1);
        this.delivery = delivery;
        this.action = action;
    }

    /**
     * Goes down the tree level by level, matching codes: province by proId, then city by cityId,
     * then area by areaId.
     */
    public final void invoke(final List<? extends StandardAddress> list) {
        if (list != null) {
            final List<StandardAddress> list2 = new ArrayList<>();
            for (final StandardAddress standardAddress : list) {
                if (delivery.proId == standardAddress.code) {
                    list2.add(standardAddress);
                }
            }
            final ArrayList<StandardAddress> list3 = new ArrayList<>();
            for (final StandardAddress standardAddress : list2) {
                // If several provinces match, the last match sets the name, but children from
                // every match are collected.
                delivery.pro = standardAddress.name;
                g.a0.p.u(list3, standardAddress.childs);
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
                g.a0.p.u(list5, standardAddress2.childs);
            }
            final List<StandardAddress> list6 = new ArrayList<>();
            for (final StandardAddress standardAddress : list5) {
                if (delivery.areaId == standardAddress.code) {
                    list6.add(standardAddress);
                }
            }
            // The first matching area is used. If none matches, area becomes null, while a missing
            // province or city keeps its previous name.
            final StandardAddress standardAddress3 = (StandardAddress) g.a0.s.N(list6);
            delivery.area = standardAddress3 != null ? standardAddress3.name : null;
        }
        else {
            // With no address list, all three names are set to empty strings.
            final Delivery deliver = delivery;
            deliver.pro = "";
            deliver.area = "";
            deliver.city = "";
        }
        action.g(delivery);
    }

    @Override
    public g.x g(final List<? extends StandardAddress> list) {
        invoke(list);
        return g.x.a;
    }
}
