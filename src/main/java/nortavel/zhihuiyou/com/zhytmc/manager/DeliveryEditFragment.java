/*
 * Loads or creates the Delivery, binds it and wires three pickers and the save button. The way and
 * frequency pickers write the chosen text into the Delivery and into the matching text view. The
 * area comes from three chained list pickers, province then its cities then their districts, each
 * writing a code and name into the Delivery. The area text is redrawn only after the last pick. An
 * existing delivery with a province id has its area text filled through AddressViewModel first.
 */
package nortavel.zhihuiyou.com.zhytmc.manager;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.pay.dialog.DialogsKt;
import app.ui.binding.DeliveryEditBinding;
import app.viewmodel.AddressViewModel;
import app.viewmodel.DeliveryEditViewModel;
import kotlin.Unit;
import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppDataBindingFragment;
import nortavel.zhihuiyou.com.zhytmc.model.StandardAddress;
import nortavel.zhihuiyou.com.zhytmc.model.bean.Delivery;

/**
 * Adds a delivery address, or edits the one passed as JSON under "target": the way and frequency
 * come from pickers, the area from the province, city and district tree.
 */
public final class DeliveryEditFragment extends AppDataBindingFragment<DeliveryEditBinding> {
    /**
     * Both view models are set in onPrepare before any listener can fire.
     */
    private DeliveryEditViewModel viewModel;
    private AddressViewModel addressViewModel;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_delivery;
    }

    @Override
    public void onPrepare(Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(DeliveryEditViewModel.class);
        viewModel.bind(this);
        addressViewModel = new ViewModelProvider(this).get(AddressViewModel.class);
        addressViewModel.bind(this);
        Bundle args = getArguments();
        // A missing bundle or key, or a null JSON string, ends in a new Delivery below.
        Delivery target = args != null && args.containsKey("target")
                ? new Gson().fromJson(args.getString("target"), Delivery.class) : null;
        final Delivery delivery = target != null ? target : new Delivery();
        // A null or blank id, such as " ", shows the add title. Any other id shows the edit title.
        setTitle(delivery.id == null || delivery.id.trim().isEmpty() ? R.string.delivery_add : R.string.delivery_edit, true);
        final DeliveryEditBinding binding = getDataBinding();
        binding.setDelivery(delivery);
        // A proId of 0 means no province is set, so there is no area to look up. Otherwise
        // fillDelivery hands back a Delivery whose names showArea prints.
        if (delivery.proId != 0) {
            addressViewModel.fillDelivery(delivery, filled -> {
                showArea(filled);
                return Unit.INSTANCE;
            });
        }
        // Offers a single choice. The picked string itself is stored as deliverType.
        binding.deliverTypeText.setOnClickListener(v -> DialogsKt.showListPicker(getContext(), R.string.delivery_way_hint,
                Arrays.asList(getString(R.string.delivery_way_fix)), (position, value) -> {
                    delivery.deliverType = value;
                    binding.deliverTypeText.setText(value);
                    return Boolean.TRUE;
                }));
        // Stores the displayed text of the weekly or monthly choice, not its index, as
        // deliverCycle.
        binding.deliverCycleText.setOnClickListener(v -> DialogsKt.showListPicker(getContext(), R.string.delivery_freq_hint,
                Arrays.asList(getString(R.string.delivery_freq_week), getString(R.string.delivery_freq_month)), (position, value) -> {
                    delivery.deliverCycle = value;
                    binding.deliverCycleText.setText(value);
                    return Boolean.TRUE;
                }));
        // Each tap reloads the address tree and starts again at the province. The Delivery fields
        // are written level by level as each pick is made.
        requireView().findViewById(R.id.et_delivery_area).setOnClickListener(v ->
                addressViewModel.loadAddresses(provinces -> {
                    pickArea(R.string.delivery_area_hint, provinces, province -> {
                        delivery.proId = province.code;
                        delivery.pro = province.name;
                        // province.childs may be null or empty. pickArea then shows no dialog and
                        // the chain stops after the province.
                        pickArea(R.string.delivery_area_hint, province.childs, city -> {
                            delivery.cityId = city.code;
                            delivery.city = city.name;
                            pickArea(R.string.delivery_area_hint, city.childs, area -> {
                                delivery.areaId = area.code;
                                delivery.area = area.name;
                                showArea(delivery);
                            });
                        });
                    });
                    return Unit.INSTANCE;
                }));
        requireView().findViewById(R.id.btn_delivery_save).setOnClickListener(v -> viewModel.saveDelivery(binding.getDelivery()));
    }

    /**
     * Joins the three names with single spaces, e.g. "A B C".
     */
    private void showArea(Delivery d) {
        ((TextView) requireView().findViewById(R.id.et_delivery_area)).setText(d.pro + " " + d.city + " " + d.area);
    }

    /**
     * Lets each level of the chained pickers hand back the chosen node.
     */
    private interface AreaChoice {
        void chosen(StandardAddress address);
    }

    /**
     * Shows the names of the given nodes and passes the chosen node on. A null or empty list
     * returns without a dialog, so then is never called.
     */
    private void pickArea(int title, List<? extends StandardAddress> areas, AreaChoice then) {
        List<String> names = new ArrayList<>();
        if (areas != null) for (StandardAddress a : areas) names.add(a.name);
        if (names.isEmpty()) return;
        DialogsKt.showListPicker(getContext(), title, names, (position, value) -> {
            // position indexes names, which were built from areas in the same order, so it selects
            // the matching node.
            then.chosen(areas.get(position));
            return Boolean.TRUE;
        });
    }
}
