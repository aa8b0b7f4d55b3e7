/*
 * Creates, edits or deletes one department, depending on whether a ResultBean arrived under the
 * "depart_data" extra. The save row builds a TMC_depart_update_rq and sends it to dept/update or
 * dept/create. The delete row asks for confirmation and then calls dept/delete with the id.
 * Tapping the manager field loads the user list and opens a ManagerPicker. All three requests show
 * a loading dialog and report back through the handler: 0 for a successful save or delete, which
 * closes the screen; 1 for any failure; 3 for a loaded user list. The deleting flag, set before a
 * delete, decides which success toast message 0 shows.
 */
package nortavel.zhihuiyou.com.zhytmc.activity.manager;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.auth.UserSession;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.BaseActivity;
import nortavel.zhihuiyou.com.zhytmc.http.ApiClient;
import nortavel.zhihuiyou.com.zhytmc.model.bean.SingleBean;
import nortavel.zhihuiyou.com.zhytmc.model.request.TMC_depart_update_rq;
import nortavel.zhihuiyou.com.zhytmc.model.response.ResponseModel;
import nortavel.zhihuiyou.com.zhytmc.model.response.RpDepartmentModel;
import nortavel.zhihuiyou.com.zhytmc.model.response.RpTicketModel;

import unnamed.BeanConverter;
import unnamed.HttpCallback;
import unnamed.ManagerPicker;

public class DepartmentAddActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Department being edited. Null means the screen creates a new one, as when
     * DepartmentActivity's add button opens it.
     */
    private RpDepartmentModel.ResultBean department;
    private ManagerPicker managerPicker;
    /**
     * Manager chosen in the picker during this visit. When set, it overrides the department's
     * stored manager on save.
     */
    private SingleBean selectedManager;
    private View deleteLayout;
    /**
     * Set only by the delete confirmation so that message 0 can tell a delete from a save. It is
     * cleared after a success.
     */
    private boolean deleting;

    private TextView managerNameView;
    private TextView departmentNameView;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initHandler();

        setToolbarTitle("新增部门");
        department = (RpDepartmentModel.ResultBean) getIntent().getSerializableExtra("depart_data");
        findViewById(R.id.ticket_add_usename).setOnClickListener(this);
        managerNameView = (TextView) findViewById(R.id.ticket_add_usename);
        departmentNameView = (TextView) findViewById(R.id.depart_name);
        deleteLayout = findViewById(R.id.detlet_layout);
        deleteLayout.setOnClickListener(this);
        findViewById(R.id.add_layout).setOnClickListener(this);

        // In create mode both fields start as the layout defines them, and the delete row keeps
        // its layout visibility.
        if (department != null){
            managerNameView.setText(department.getManagerUserName());
            departmentNameView.setText(department.getName());
            // Users other than the company's administrator see an existing department read-only.
            // Delete and save are hidden and both fields are disabled.
            if (UserSession.instance.getUnionUser() == null || !UserSession.instance.getUnionUser().isAdmin()){
                deleteLayout.setVisibility(View.GONE);
                findViewById(R.id.add_layout).setVisibility(View.GONE);
                departmentNameView.setEnabled(false);
                findViewById(R.id.ticket_add_usename).setEnabled(false);
            }else {
                // Admins get the delete row. The save row is not touched here and keeps its layout
                // visibility.
                deleteLayout.setVisibility(View.VISIBLE);
            }

        }

    }

    private void initHandler() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {

                    case 0:
                        hideLoadingDialog();
                        // A successful delete and a successful save both finish the screen; only
                        // the toast differs.
                        if(deleting){
                            toast(getString(R.string.delete_success));

                        }else {
                            toast(getString(R.string.save_success));
                        }
                        deleting=false;

                        finish();
                        break;

                    // A failure only closes the dialog, so the user stays on the form with the
                    // input intact. Any toast was already shown by the callback.
                    case 1:
                        hideLoadingDialog();
                        break;

                    case 3:
                        hideLoadingDialog();
                        RpTicketModel ticketModel = (RpTicketModel) msg.obj;
                        // A new picker is built from the fetched records on every tap of the
                        // manager field.
                        managerPicker = new ManagerPicker(DepartmentAddActivity.this, BeanConverter.convert(ticketModel.result.records));
                        managerPicker.setOnManagerSelectedListener(new ManagerPicker.OnManagerSelectedListener() {
                            @Override
                            public void onSelect(SingleBean managerBean) {
                                // Choosing a manager only updates the label and selectedManager;
                                // nothing is sent until save.
                                managerNameView.setText(managerBean.getName());
                                selectedManager = managerBean;
                            }
                        });
                        managerPicker.show();
                        break;
                }
            }
        };

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.add_layout:
                TMC_depart_update_rq  tmc_depart_update_rq = new TMC_depart_update_rq();
                 // Edit mode copies the code, id, parent and current manager from the loaded
                 // department, so only the trimmed name and a newly picked manager can change. For
                 // example, if a manager is picked, their id replaces the managerUid copied on the
                 // line just before.
                 if(department!=null){
                     tmc_depart_update_rq.setCode(department.getCode());
                     tmc_depart_update_rq.setId(department.getId());
                     tmc_depart_update_rq.setName(departmentNameView.getText().toString().trim());
                     tmc_depart_update_rq.setParentId(department.getParentId());
                     tmc_depart_update_rq.setManagerUid(department.getManagerUid());

                     if (selectedManager!=null){
                         tmc_depart_update_rq.setManagerUid(selectedManager.getId());
                     }

                     // The request object goes to the server as its toString() text.
                     submitDepartment("dept/update",tmc_depart_update_rq.toString());

                 }else {
                     tmc_depart_update_rq.setName(departmentNameView.getText().toString().trim());
                     // Create mode sends an empty manager id unless one was picked, and leaves the
                     // code, id and parent unset.
                     tmc_depart_update_rq.setManagerUid("");
                     if (selectedManager!=null){
                         tmc_depart_update_rq.setManagerUid(selectedManager.getId());
                     }
                     submitDepartment("dept/create",tmc_depart_update_rq.toString());
                 }
                break;

            case R.id.ticket_add_usename:
                loadManagers();
                break;

            case R.id.detlet_layout:
                Context context = DepartmentAddActivity.this;
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(R.string.delete_comfirm);
                builder.setMessage(R.string.manager_department_delete);
                builder.setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag has to be set before the request so that the success toast
                        // reads as a delete.
                        deleting=true;
                        dialog.dismiss();
                        // The department id goes both into the path and into the request content.
                        submitDepartment("dept/delete/"+department.getId(),department.getId());
                    }
                });
                builder.setNegativeButton(R.string.cancel, null);
                builder.show();
            break;

            default:
                break;

        }
    }

    private void submitDepartment(String method,String  content) {

        showLoadingDialog(getResources().getString(R.string.dialog_loading),
                getResources().getColor(R.color.navigation_color),
                getResources().getString(R.string.dialog_loading), false);

        ApiClient.getInstance(this).request(method, 2, content,new HttpCallback<ResponseModel>() {
            @Override
            public void onSuccess(ResponseModel response) {
                // Only status 200 counts as success. Any other status becomes message 1, with the
                // server's message shown as a toast when isShow() is true.
                if (response.getStatus() == 200) {
                    handler.obtainMessage(0, response).sendToTarget();
                } else {
                    if (response.isShow()) {
                        toast(response.getMsg());
                    }
                    handler.obtainMessage(1, response).sendToTarget();
                }
            }

            @Override
            public void onError(boolean isShow, String errorMsg) {
                if (isShow) {
                    toast(errorMsg);
                }
                // Transport errors also end in message 1, so the loading dialog is hidden on this
                // path as well.
                handler.obtainMessage(1, errorMsg).sendToTarget();
            }

            @Override
            public Class<? extends ResponseModel> getResponseClass() {
                return ResponseModel.class;
            }

        });
    }

    private void loadManagers(){

        showLoadingDialog(getResources().getString(R.string.dialog_loading),
                getResources().getColor(R.color.navigation_color),
                getResources().getString(R.string.dialog_loading), false);

        // The user list is requested with empty content. A 200 response goes to message 3 along
        // with the RpTicketModel, and every other outcome goes to message 1.
        ApiClient.getInstance(this).request("userInfo/list", 2, "",new HttpCallback<RpTicketModel>() {
            @Override
            public void onSuccess(RpTicketModel response) {
                if (response.getStatus() == 200) {
                    handler.obtainMessage(3, response).sendToTarget();
                } else {
                    if (response.isShow()) {
                        toast(response.getMsg());
                    }
                    handler.obtainMessage(1, response).sendToTarget();
                }
            }

            @Override
            public void onError(boolean isShow, String errorMsg) {
                if (isShow) {
                    toast(errorMsg);
                }
                handler.obtainMessage(1, errorMsg).sendToTarget();
            }

            @Override
            public Class<? extends ResponseModel> getResponseClass() {
                return RpTicketModel.class;
            }

        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_department_add;
    }
}
