/*
 * Lists caller-supplied department records, binding name, manager and head count into
 * item_department rows. A tap starts DepartmentAddActivity with the record as the "depart_data"
 * extra. The constructor's context is used both to inflate rows and to start that activity. The
 * list is kept as given, so after changing it the caller must call the adapter's notify methods.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.activity.manager.DepartmentAddActivity;
import nortavel.zhihuiyou.com.zhytmc.model.response.RpDepartmentModel;

import java.util.List;

/**
 * Department rows (name, manager, head count); a tap opens the department on DepartmentAddActivity.
 */
public class DepartmentAdapter extends RecyclerView.Adapter<ViewHolder> {
    private final List<RpDepartmentModel.ResultBean> departments;
    private final Context context;

    public DepartmentAdapter(List<RpDepartmentModel.ResultBean> departments, Context context) {
        this.departments = departments;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_department, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The record is captured when the row is bound, so a tap opens the record bound at that
        // time even if the list has changed since.
        final RpDepartmentModel.ResultBean department = departments.get(position);
        holder.setText(R.id.tv_item_department_name, department.getName());
        // A null manager name shows as empty text instead of "null".
        holder.setText(R.id.tv_item_department_manager, department.getManagerUserName() == null ? ""
                : department.getManagerUserName());
        // The head count is formatted into the manager_department_count string, so that resource
        // must take one argument.
        holder.setText(R.id.tv_item_department_count, context.getString(R.string.manager_department_count,
                department.getUserCount()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DepartmentAddActivity.class);
                intent.putExtra("depart_data", department);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return departments == null ? 0 : departments.size();
    }
}
