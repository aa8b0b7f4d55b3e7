/*
 * Fetches the whole province, city and district tree from the server on every call. It then either
 * lets the user pick one path through the tree or turns stored codes back into nodes. Both public
 * entry points go through load, which posts the request with the activity's HTTP client and passes
 * a non-null result to an OnLoaded step; a null result ends the call silently. show flattens the
 * tree into the parallel per-level lists the wheel picker needs, and find walks it by code.
 * Listeners are called only from the request's success callback.
 */
package unnamed;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import android.view.View;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.BaseActivity;
import nortavel.zhihuiyou.com.zhytmc.app.ResultCallback;
import nortavel.zhihuiyou.com.zhytmc.http.Response;
import nortavel.zhihuiyou.com.zhytmc.model.StandardAddress;
import nortavel.zhihuiyou.com.zhytmc.repository.RequestFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Province, city and district of the server's area tree (sysArea/listAllProAndSubArea): a
 * three-wheel picker, or the names of stored codes.
 */
public final class AddressPicker {
    private AddressPicker() {
    }

    public interface OnAddressSelectedListener {
        void onAddressSelected(StandardAddress province, StandardAddress city, StandardAddress area);
    }

    private interface OnLoaded {
        void onLoaded(List<StandardAddress> provinces);
    }

    private static void load(BaseActivity activity, final OnLoaded then) {
        RequestFactory request = RequestFactory.newBuilder().post().setUrl("sysArea/listAllProAndSubArea").build();
        activity.getHttpClient().execute(request, new ResultCallback<Response<List<StandardAddress>>>() {
            @Override
            public void onSuccess(Response<List<StandardAddress>> response) {
                if (response.result != null) {
                    then.onLoaded(response.result);
                }
            }
        });
    }

    /**
     * A node without children yields a fresh empty list. Every level list passed to the picker is
     * therefore non-null and index-aligned with its parent.
     */
    private static List<StandardAddress> children(StandardAddress node) {
        return node.childs == null ? new ArrayList<StandardAddress>() : node.childs;
    }

    public static void show(final BaseActivity activity, final OnAddressSelectedListener listener) {
        load(activity, new OnLoaded() {
            @Override
            public void onLoaded(final List<StandardAddress> provinces) {
                // cities.get(i) holds the cities of province i, and areas.get(i).get(j) holds the
                // districts of city j of province i. For example, a province with cities [A, B]
                // adds [A, B] to cities and [districts of A, districts of B] to areas.
                final List<List<StandardAddress>> cities = new ArrayList<>();
                final List<List<List<StandardAddress>>> areas = new ArrayList<>();
                for (StandardAddress province : provinces) {
                    cities.add(children(province));
                    List<List<StandardAddress>> provinceAreas = new ArrayList<>();
                    for (StandardAddress city : children(province)) {
                        provinceAreas.add(children(city));
                    }
                    areas.add(provinceAreas);
                }
                OptionsPickerView<StandardAddress> picker = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        List<StandardAddress> cityList = cities.get(options1);
                        // A province without cities, or a city without districts, leaves no
                        // third-wheel choice, so nothing is reported. The cityList check must come
                        // first: in that case areas.get(options1) is empty and get(options2) would
                        // throw.
                        if (cityList.isEmpty() || areas.get(options1).get(options2).isEmpty()) {
                            return;
                        }
                        listener.onAddressSelected(provinces.get(options1), cityList.get(options2),
                                areas.get(options1).get(options2).get(options3));
                    }
                }).setTitleText(activity.getString(R.string.delivery_area_hint)).build();
                picker.setPicker(provinces, cities, areas);
                picker.show();
            }
        });
    }

    /** The nodes of the stored codes; nothing is reported when one of them is not in the tree. */
    public static void find(BaseActivity activity, final int provinceCode, final int cityCode, final int areaCode,
                            final OnAddressSelectedListener listener) {
        load(activity, new OnLoaded() {
            @Override
            public void onLoaded(List<StandardAddress> provinces) {
                // Each level is searched only among the children of the node found above it, so a
                // city code is matched within its province and a district within its city. A miss
                // at any level leaves area null.
                StandardAddress province = byCode(provinces, provinceCode);
                StandardAddress city = province == null ? null : byCode(children(province), cityCode);
                StandardAddress area = city == null ? null : byCode(children(city), areaCode);
                if (area != null) {
                    listener.onAddressSelected(province, city, area);
                }
            }
        });
    }

    /**
     * Linear search that returns the first node with the code, or null when nothing matches or the
     * list is empty.
     */
    private static StandardAddress byCode(List<StandardAddress> nodes, int code) {
        for (StandardAddress node : nodes) {
            if (node.code == code) {
                return node;
            }
        }
        return null;
    }
}
