/*
 * Shows each employee's name and mobile number in an item_contact row.
 */
package app.adapter;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.Employee;

import java.util.List;

public final class ContactAdapter extends EmptyViewAdapter<Employee> {
    public ContactAdapter(List<? extends Employee> list) {
        // Mask 2 drops the data argument; addItems then replaces the data and shows the empty view
        // for an empty or null list.
        super(R.layout.item_contact, null, 2, null);
        addItems(list, true);
    }

    @Override
    public void convert(AppViewHolder appViewHolder, Employee employee) {
        appViewHolder.setText2(R.id.tv_contact_name, employee != null ? employee.getUserName() : null);
        appViewHolder.setText2(R.id.tv_contact_phone, employee != null ? employee.getMobile() : null);
    }
}
