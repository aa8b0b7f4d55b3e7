/*
 * Edits one cost centre, or creates one when no "id" extra is given. initData either makes an
 * empty CostCenter and hides delete, or posts the id and fills the name and remarks fields from
 * the reply. It touches deleteButton and the edit fields, so initView must have assigned them
 * first. Save and delete both work on the shared costCenter field, do nothing while it is null,
 * post their request and finish the activity on success.
 */
package nortavel.zhihuiyou.com.zhytmc.activity.manager;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.BaseActivity;
import nortavel.zhihuiyou.com.zhytmc.app.ResultCallback;
import nortavel.zhihuiyou.com.zhytmc.http.HttpRequests.RequestBuilder;
import nortavel.zhihuiyou.com.zhytmc.http.Response;
import nortavel.zhihuiyou.com.zhytmc.model.response.CostCenter;
import nortavel.zhihuiyou.com.zhytmc.repository.RequestFactory;

public class CostEditActivity extends BaseActivity {
  EditText nameEdit, remarksEdit;
  TextView saveButton, deleteButton;
  /**
   * For an existing record this stays null until its info reply arrives; a new record gets an
   * empty instance at once.
   */
  CostCenter costCenter;

  @Override public void initData(Bundle extras) {
    super.initData(extras);
    if (!getIntent().hasExtra("id")) {
      deleteButton.setVisibility(View.GONE);
      costCenter = new CostCenter();
      return;
    }
    String id = getIntent().getStringExtra("id");
    RequestBuilder builder = RequestFactory.newBuilder();
    // The passed id fills the {id} placeholder of the info path.
    builder.setUrlWithPathParam("customerCostcenterConfig/info/{id}", "id", id);
    builder.post();
    RequestFactory requestFactory = builder.build();
    getHttpClient().execute(requestFactory, new ResultCallback<Response<CostCenter>>() {
      @Override public void onSuccess(Response<CostCenter> response) {
        // Until this response arrives, costCenter stays null for an existing record, so save or
        // delete pressed earlier is ignored.
        costCenter = response.result;
        nameEdit.setText(costCenter.name);
        remarksEdit.setText(costCenter.remarks);
      }
    });
  }

  @Override public void initView(Bundle savedInstanceState) {
    setToolbarTitle(R.string.cost);
    nameEdit = findViewById(R.id.et_cost_name);
    remarksEdit = findViewById(R.id.et_cost_remark);
    saveButton = findViewById(R.id.tv_cost_save);
    deleteButton = findViewById(R.id.tv_cost_delete);
    saveButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        saveCost();
      }
    });
    deleteButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        confirmDelete();
      }
    });
  }

  private void confirmDelete() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    // Cancel has no listener, so it only closes the dialog; the request is sent only from the
    // delete button.
    builder.setTitle(R.string.delete_comfirm);
    builder.setMessage(R.string.cost_delete_comfirm);
    builder.setNegativeButton(R.string.cancel, null);
    builder.setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        // Delete needs a loaded record; the button is hidden when no "id" was passed, and nothing
        // is sent while the record has not been loaded.
        if (costCenter == null) {
          return;
        }
        RequestBuilder builder = RequestFactory.newBuilder();
        // Uses the id of the loaded record, not the intent extra.
        builder.setUrlWithPathParam("customerCostcenterConfig/delete/{id}", "id", costCenter.id);
        builder.post();
        RequestFactory requestFactory = builder.build();
        getHttpClient().execute(requestFactory, new ResultCallback<Response<CostCenter>>() {
          @Override public void onSuccess(Response<CostCenter> response) {
            toast(R.string.delete_success);
            CostEditActivity.this.finish();
          }
        });
      }
    });
    builder.show();
  }

  private void saveCost() {
    // The name is checked before the null check, so an empty name is reported even while the
    // record is still loading.
    if (TextUtils.isEmpty(nameEdit.getText().toString())) {
      toast(R.string.cost_name_hint);
      return;
    }
    if (costCenter == null) {
      return;
    }
    // The edited text is written into the shared object before sending, so it stays there even if
    // the request fails.
    costCenter.name = nameEdit.getText().toString();
    costCenter.remarks = remarksEdit.getText().toString();
    RequestBuilder builder = RequestFactory.newBuilder();
    // A null id picks add and a loaded id picks update; the whole object is the request body.
    String api = costCenter.id == null ? "customerCostcenterConfig/add"
        : "customerCostcenterConfig/update";
    builder.setUrl(api);
    builder.post();
    builder.setBody(costCenter);
    RequestFactory requestFactory = builder.build();
    getHttpClient().execute(requestFactory, new ResultCallback<Response<String>>() {
      @Override public void onSuccess(Response<String> response) {
        toast(R.string.save_success);
        CostEditActivity.this.finish();
      }
    });
  }

  @Override public int getLayoutId() {
    return R.layout.activity_cost_edit;
  }
}
