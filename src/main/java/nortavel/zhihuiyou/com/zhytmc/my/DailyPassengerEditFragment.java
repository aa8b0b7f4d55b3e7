/*
 * Edits one frequent passenger through PassengerEditViewModel and data binding. The passenger
 * object is built once from the arguments, handed to the view model and bound to the layout. The
 * card type picker and the date dialog then change that same object and rebind it so the form
 * shows the new values. Saving goes through validateForm, and a load-state update pops the page.
 */
package nortavel.zhihuiyou.com.zhytmc.my;

import android.app.DatePickerDialog;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Locale;

import app.pay.dialog.DialogsKt;
import app.ui.binding.DailyPassengerBinding;
import app.view.PageHost;
import app.viewmodel.PassengerEditViewModel;
import kotlin.Unit;
import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppDataBindingFragment;
import nortavel.zhihuiyou.com.zhytmc.model.DailyPassenger;
import nortavel.zhihuiyou.com.zhytmc.model.OriginUser;

/**
 * Adds a frequent passenger under the customer number passed as "id", or edits the one passed as
 * JSON under "passenger"; the card type comes from a picker, the birth date from a date dialog.
 */
public final class DailyPassengerEditFragment extends AppDataBindingFragment<DailyPassengerBinding> {
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_daily_passenger_edit;
    }

    @Override
    public void onPrepare(Bundle savedInstanceState) {
        PassengerEditViewModel viewModel = new ViewModelProvider(this).get(PassengerEditViewModel.class);
        viewModel.bind(this);
        Bundle args = getArguments();
        // With a "passenger" argument the screen edits that passenger, parsed from JSON. Without
        // one, target stays null and a blank passenger is created.
        DailyPassenger target = args != null && args.containsKey("passenger")
                ? new Gson().fromJson(args.getString("passenger"), DailyPassenger.class) : null;
        DailyPassenger passenger = target != null ? target : new DailyPassenger();
        // Only a new passenger takes the "id" argument as its customer number. An edited passenger
        // keeps the number it came with.
        if (target == null && args != null && args.getString("id") != null) passenger.setCustomerNo(args.getString("id"));
        viewModel.setPassenger(passenger);
        // Called after setPassenger, so isNewPassenger sees the passenger just chosen.
        setTitle(viewModel.isNewPassenger() ? R.string.daily_passenger_add : R.string.daily_passenger_edit, true);
        DailyPassengerBinding binding = getDataBinding();
        binding.setDailyPassenger(passenger);
        binding.typeText.setOnClickListener(v -> DialogsKt.showListPicker(getContext(), R.string.hint_card_type,
                Arrays.asList(OriginUser.Companion.getCardTypes()), (position, value) -> {
                    // The picked position indexes getCardTypeValues, so that array must stay in
                    // the same order as the getCardTypes labels. Position 2 takes the third value
                    // and the third label.
                    passenger.setCardType(OriginUser.Companion.getCardTypeValues()[position]);
                    passenger.setCardTypeStr(value);
                    // Rebinding is what refreshes the form, because the passenger is changed in
                    // place.
                    binding.setDailyPassenger(passenger);
                    return Boolean.TRUE;
                }));
        binding.labelView.setOnClickListener(v -> new DatePickerDialog(requireContext(), (picker, year, month, day) -> {
            // DatePickerDialog gives a zero-based month. Picking March 5, 1990 yields month 2,
            // which is written as "1990-03-05". Locale.US keeps the digits ASCII.
            passenger.setBirthdate(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day));
            binding.setDailyPassenger(passenger);
        }, 1990, 0, 1).show());
        observeData(viewModel.getLoadState(), saved -> {
            // Any value on the load state is taken as a finished save and pops this page with its
            // default arguments.
            PageHost.PageHostKt.navigationPop$default(this, 0, false, 3, null);
            return Unit.INSTANCE;
        });
        // The button is looked up on the root view, not through the binding.
        requireView().findViewById(R.id.btnPassenger).setOnClickListener(v -> viewModel.validateForm());
    }
}
