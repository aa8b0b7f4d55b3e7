/*
 * Builds the cost centre from the arguments, fills its null id and name with "", picks the title
 * and binds it to the layout. The save button passes the bound object to CostCenterEditViewModel.
 */
package nortavel.zhihuiyou.com.zhytmc.manager;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import app.ui.binding.CostCenterBinding;
import app.viewmodel.CostCenterEditViewModel;
import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppDataBindingFragment;
import nortavel.zhihuiyou.com.zhytmc.model.response.CostCenter;

/**
 * Adds a cost centre, or edits the one passed as JSON under "target"; a new one has the blank id
 * and name the view model expects.
 */
public final class CostEditFragment extends AppDataBindingFragment<CostCenterBinding> {
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_cost;
    }

    @Override
    public void onPrepare(Bundle savedInstanceState) {
        CostCenterEditViewModel viewModel = new ViewModelProvider(this).get(CostCenterEditViewModel.class);
        viewModel.bind(this);
        Bundle args = getArguments();
        // Missing arguments, a missing key or a null JSON string all end in a new CostCenter
        // below, since Gson returns null for null input.
        CostCenter target = args != null && args.containsKey("target")
                ? new Gson().fromJson(args.getString("target"), CostCenter.class) : null;
        CostCenter cost = target != null ? target : new CostCenter();
        // Null id and name become "", so the trim below and the view model never see null.
        if (cost.id == null) cost.id = "";
        if (cost.name == null) cost.name = "";
        // A blank id such as "  " marks a new centre and shows the add title. Any other id shows
        // the edit title.
        setTitle(cost.id.trim().isEmpty() ? R.string.cost_add : R.string.cost_edit, true);
        getDataBinding().setCostCenter(cost);
        // Reads the centre back from the binding at click time, so whatever object is bound then
        // is saved.
        requireView().findViewById(R.id.btn_cost_save).setOnClickListener(v -> viewModel.saveCostCenter(getDataBinding().getCostCenter()));
    }
}
