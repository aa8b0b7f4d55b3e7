/*
 * Loads pages of employees and saves one edit, both through one UserApiProvider that the
 * constructor adds to taskList. loadEmployees reads the keyword, page index and page size from the
 * page state and lets loadList publish the rows to employees and to the adapter. saveEmployee
 * checks the card first and sends the edit only after that check passes, going back a page on
 * success.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.adapter.EmptyViewAdapter;
import app.api.UserApiProvider;
import app.util.TextUtilsKt;
import app.view.PageHost;
import kotlin.Unit;
import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.Employee;
import nortavel.zhihuiyou.com.zhytmc.model.IdentifyCard;
import nortavel.zhihuiyou.com.zhytmc.model.QueryUser;

/**
 * The company's employees: searched by the page keyword (userInfo/list), and one edited and saved
 * (userInfo/edit), which goes back a page.
 */
public final class EmployeeManageViewModel extends AppViewModel {
    public final MutableLiveData<List<Employee>> employees = new MutableLiveData<>();
    private final UserApiProvider repository = new UserApiProvider();

    public EmployeeManageViewModel() {
        getTaskList().add(repository);
    }

    public final void loadEmployees(EmptyViewAdapter<Employee> adapter) {
        QueryUser query = new QueryUser();
        query.setKey(getPage().getKeyword());
        query.setPageIndex(getPage().getCurrent());
        query.setPageSize(getPage().getSize());
        loadList(employees, adapter, () -> repository.execute(new EmployeeQueryRequest(query)));
    }

    /** An ID card number must be a valid one; other card types only need a number. */
    public final void saveEmployee(Employee employee) {
        withCheck(() -> {
            // The checks run in order, and the first string id returned is the error shown; null
            // means the form passes. Example: a card number made of spaces trims to empty and
            // gives hint_card_no.
            if (employee.getCardNo() == null || employee.getCardNo().trim().isEmpty()) return R.string.hint_card_no;
            // Only the ID card type is checked with isValidIdCard; other types pass with any
            // non-blank number.
            if (IdentifyCard.IDENTIFY.equals(employee.getCardType()) && !TextUtilsKt.isValidIdCard(employee.getCardNo())) return R.string.error_card_no;
            return null;
        }, () -> {
            async(saved -> {
                // The $default form lets Java call navigationPop with its defaults. The mask 3
                // marks the first two arguments as defaulted, so the 0 and false passed here are
                // ignored.
                PageHost.PageHostKt.navigationPop$default(getAppInterface(), 0, false, 3, null);
                return Unit.INSTANCE;
            }, () -> repository.execute(api -> api.editUser(employee)), null);
            return Unit.INSTANCE;
        }, null);
    }
}
