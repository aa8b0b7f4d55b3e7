/*
 * Lists employees in a refreshable list. onPrepare creates the view model and adapter, ties swipe
 * refresh to them and hands the search box to layout().bindSearch. restoreState loads the list and
 * relies on onPrepare having set both fields. Each row opens EmployeeEditFragment with the
 * employee as JSON under "employee".
 */
package nortavel.zhihuiyou.com.zhytmc.manager;

import android.os.Bundle;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.AppViewHolder;
import app.adapter.EmptyViewAdapter;
import app.util.BundleJsonKt;
import app.view.PageHost;
import app.viewmodel.EmployeeManageViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment;
import nortavel.zhihuiyou.com.zhytmc.model.Employee;

/**
 * The company's employees, searched by name or phone; a row opens the employee for editing.
 */
public final class EmployeeManageFragment extends AppFragment {
    private EmployeeManageViewModel viewModel;
    private EmployeeAdapter adapter;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_employee_manage;
    }

    @Override
    public void onPrepare(Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(EmployeeManageViewModel.class);
        viewModel.bind(this);
        setTitle(R.string.employee_manage, true);
        adapter = new EmployeeAdapter();
        RecyclerView list = requireView().findViewById(R.id.rvEmployeeManage);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        viewModel.bindRefresh((SwipeRefreshLayout) requireView().findViewById(R.id.srlEmployeeManage), list, adapter);
        // Search is wired by the shared layout rather than by a listener here, using the same view
        // model and adapter.
        layout().bindSearch(this, viewModel, adapter, (EditText) requireView().findViewById(R.id.etEmployeeManage));
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // Uses the fields set in onPrepare, so it must run after onPrepare.
        viewModel.loadEmployees(adapter);
    }

    /** Rows show the name, sex, phone and card; the row opens the employee. */
    public final class EmployeeAdapter extends EmptyViewAdapter<Employee> {
        public EmployeeAdapter() {
            super(R.layout.item_employee, null);
        }

        @Override
        public void convert(AppViewHolder helper, Employee employee) {
            helper.setText2(R.id.tvEmployeeName, employee.getUserName());
            helper.setText2(R.id.tvEmployeeSex, employee.getGenderName());
            // Joins the phone label string and the number with a single space.
            helper.setText2(R.id.tvEmployeeNumber, mContext.getString(R.string.phone_no) + ' ' + employee.getMobile());
            String type = employee.getCardTypeName();
            // A null card type name becomes "", so the cell then starts with the space before the
            // number.
            helper.setText2(R.id.tvEmployeeNo, (type != null ? type : "") + ' ' + employee.getCardNo());
            // The listener is set on every bind, so a recycled row opens the employee it currently
            // shows.
            helper.itemView.setOnClickListener(v -> PageHost.PageHostKt.navigation$default(EmployeeManageFragment.this,
                    R.id.employeeEditFragment, new Function2<Bundle, Bundle, Unit>() {
                        @Override
                        public Unit invoke(Bundle args, Bundle it) {
                            // The key must match the "employee" key that EmployeeEditFragment
                            // reads.
                            BundleJsonKt.putJson(args, "employee", employee);
                            return Unit.INSTANCE;
                        }
                    }, null, null, 12, null));
        }
    }
}
