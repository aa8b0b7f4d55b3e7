/*
 * Rebuilds the employee from the "employee" JSON argument, or starts a blank UnionUser, binds it
 * and saves it with EmployeeManageViewModel. Card type and birth date are set through a list
 * picker and a date dialog. Each choice writes to the same UnionUser and sets it on the binding
 * again, so the layout shows the change.
 */
package nortavel.zhihuiyou.com.zhytmc.manager;

import android.app.DatePickerDialog;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Locale;

import app.pay.dialog.DialogsKt;
import app.ui.binding.OriginUserBinding;
import app.viewmodel.EmployeeManageViewModel;
import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppDataBindingFragment;
import nortavel.zhihuiyou.com.zhytmc.model.OriginUser;
import nortavel.zhihuiyou.com.zhytmc.model.UnionUser;

/**
 * Edits the sex, card and birth date of the employee passed as JSON under "employee".
 */
public final class EmployeeEditFragment extends AppDataBindingFragment<OriginUserBinding> {
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_employee_manage_edit;
    }

    @Override
    public void onPrepare(Bundle savedInstanceState) {
        EmployeeManageViewModel viewModel = new ViewModelProvider(this).get(EmployeeManageViewModel.class);
        viewModel.bind(this);
        setTitle(R.string.employee_edit, true);
        Bundle args = getArguments();
        UnionUser target = args != null && args.containsKey("employee")
                ? new Gson().fromJson(args.getString("employee"), UnionUser.class) : null;
        // Without the argument, an empty UnionUser is edited.
        UnionUser employee = target != null ? target : new UnionUser();
        OriginUserBinding binding = getDataBinding();
        binding.setUnionUser(employee);
        // The picker lists getCardTypes and stores the entry at the same position in
        // getCardTypeValues, so the two arrays must keep the same order and length.
        binding.typeText.setOnClickListener(v -> DialogsKt.showListPicker(getContext(), R.string.hint_card_type,
                Arrays.asList(OriginUser.Companion.getCardTypes()), (position, value) -> {
                    employee.setCardType(OriginUser.Companion.getCardTypeValues()[position]);
                    // Setting the same object again makes the binding redraw the changed value.
                    binding.setUnionUser(employee);
                    return Boolean.TRUE;
                }));
        // The date dialog opens from phoneText and always starts at 1 January 1990, whatever
        // birthday is stored.
        binding.phoneText.setOnClickListener(v -> new DatePickerDialog(requireContext(), (picker, year, month, day) -> {
            // DatePickerDialog counts months from 0, hence month + 1: picking 5 March 1990 gives
            // "1990-03-05". Locale.US keeps the digits ASCII.
            employee.setBirthday(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day));
            binding.setUnionUser(employee);
        }, 1990, 0, 1).show());
        // Saves binding.unionUser, the object last set on the binding, which is employee.
        requireView().findViewById(R.id.btnPassenger).setOnClickListener(v -> viewModel.saveEmployee(binding.unionUser));
    }
}
