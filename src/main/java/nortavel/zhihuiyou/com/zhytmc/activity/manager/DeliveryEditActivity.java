/*
 * Edits one delivery address, or creates one when no "id" extra is given. For an existing record,
 * initData posts the id, copies the reply into the fields and asks AddressPicker.find to turn the
 * stored province, city and area ids into a label. Way and frequency are picked from option
 * dialogs, and the area from AddressPicker.show, which also writes the picked codes into the
 * shared delivery object. Save checks seven fields, copies the text back into delivery and posts
 * add or update; delete asks first, then posts delete by id; both finish the activity on success.
 * initData uses views that initView assigns, so initView must run first.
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
import nortavel.zhihuiyou.com.zhytmc.model.Option;
import nortavel.zhihuiyou.com.zhytmc.model.StandardAddress;
import nortavel.zhihuiyou.com.zhytmc.model.bean.Delivery;
import nortavel.zhihuiyou.com.zhytmc.repository.RequestFactory;

import unnamed.AddressPicker;
import unnamed.BaseAdapter;
import unnamed.OnItemClickListener;
import unnamed.OptionAdapter;
import unnamed.OptionDialog;

public class DeliveryEditActivity extends BaseActivity {
  TextView wayView, areaView, freqView, deleteButton, saveButton;
  EditText receiverEdit, phoneEdit, addressEdit, emailEdit;
  /**
   * For an existing record this is null until the info reply arrives; the area picker and delete
   * ignore clicks until then.
   */
  Delivery delivery;

  @Override public void initData(Bundle extras) {
    super.initData(extras);
    // A new record starts empty and cannot be deleted, so the delete button is hidden.
    if (!getIntent().hasExtra("id")) {
      delivery = new Delivery();
      deleteButton.setVisibility(View.GONE);
      return;
    }
    String id = getIntent().getStringExtra("id");
    RequestBuilder builder = RequestFactory.newBuilder();
    builder.post();
    builder.setUrlWithPathParam("deliveryAddr/info/{id}", "id", id);
    RequestFactory requestFactory = builder.build();
    getHttpClient().execute(requestFactory, new ResultCallback<Response<Delivery>>() {
      @Override public void onSuccess(Response<Delivery> response) {
        delivery = response.result;
        wayView.setText(delivery.deliverType);
        receiverEdit.setText(delivery.name);
        phoneEdit.setText(delivery.mobile);
        addressEdit.setText(delivery.detailAdd);
        freqView.setText(delivery.deliverCycle);
        emailEdit.setText(delivery.email);
        // The area label is rebuilt from the stored ids rather than read from the reply, joined
        // with full-width commas; for example, names "A", "B" and "C" give "A，B，C".
        AddressPicker.find(DeliveryEditActivity.this, delivery.proId, delivery.cityId, delivery.areaId,
            new AddressPicker.OnAddressSelectedListener() {
              @Override public void onAddressSelected(StandardAddress province,
                  StandardAddress city, StandardAddress area) {
                areaView.setText(province.name + "，" + city.name + "，" + area.name);
              }
            });
      }
    });
  }

  @Override public void initView(Bundle savedInstanceState) {
    setToolbarTitle(R.string.delivery_edit);
    wayView = findViewById(R.id.tv_delivery_edit_way);
    receiverEdit = findViewById(R.id.et_delivery_edit_reciver);
    phoneEdit = findViewById(R.id.et_delivery_edit_phone);
    areaView = findViewById(R.id.tv_delivery_edit_area);
    addressEdit = findViewById(R.id.et_delivery_edit_adress);
    freqView = findViewById(R.id.tv_delivery_edit_freq);
    emailEdit = findViewById(R.id.et_delivery_edit_email);
    deleteButton = findViewById(R.id.tv_delivery_edit_delete);
    saveButton = findViewById(R.id.tv_delivery_edit_save);
    wayView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Only one delivery way is offered; the option carries a label resource and a null second
        // value.
        BaseAdapter<Option> adapter = new OptionAdapter();
        adapter.add(new Option(R.string.delivery_way_fix, null));
        OptionDialog.Builder dialogBuilder = OptionDialog.builder(DeliveryEditActivity.this);
        dialogBuilder.setAdapter(adapter);
        final OptionDialog dialog = dialogBuilder.build();
        adapter.setOnItemClickListener(new OnItemClickListener<Option>() {
          @Override public void onItemClick(BaseAdapter<Option> adapter, Option item, int position) {
            // The label text, not a code, becomes the way; save later reads it back from this view
            // into deliverType.
            wayView.setText(item.labelRes);
            dialog.dismiss();
          }
        });
        dialog.show();
      }
    });
    areaView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The picked codes are written into delivery, so the picker stays closed until the object
        // exists.
        if (delivery == null) {
          return;
        }
        AddressPicker.show(DeliveryEditActivity.this, new AddressPicker.OnAddressSelectedListener() {
          @Override public void onAddressSelected(StandardAddress province, StandardAddress city,
              StandardAddress area) {
            areaView.setText(province.name + "，" + city.name + "，" + area.name);
            // Only the codes are stored; the names serve the label and are looked up again from
            // the codes when the record is loaded.
            delivery.proId = province.code;
            delivery.cityId = city.code;
            delivery.areaId = area.code;
          }
        });
      }
    });
    freqView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        BaseAdapter<Option> adapter = new OptionAdapter();
        // There are two frequency options; as with the way, the chosen label text is what save
        // stores in deliverCycle.
        adapter.add(new Option(R.string.delivery_freq_week, null));
        adapter.add(new Option(R.string.delivery_freq_month, null));
        OptionDialog.Builder dialogBuilder = OptionDialog.builder(DeliveryEditActivity.this);
        dialogBuilder.setAdapter(adapter);
        final OptionDialog dialog = dialogBuilder.build();
        adapter.setOnItemClickListener(new OnItemClickListener<Option>() {
          @Override public void onItemClick(BaseAdapter<Option> adapter, Option item, int position) {
            freqView.setText(item.labelRes);
            dialog.dismiss();
          }
        });
        dialog.show();
      }
    });
    deleteButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(DeliveryEditActivity.this);
        builder.setTitle(R.string.delete_comfirm);
        builder.setMessage(R.string.delivery_delete_hint);
        builder.setNegativeButton(R.string.cancel, null);
        builder.setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            // The button is hidden for new records, and nothing is sent while the record has not
            // been loaded.
            if (delivery == null) {
              return;
            }
            RequestBuilder builder = RequestFactory.newBuilder();
            builder.post();
            // The id comes from the loaded record, not from the intent.
            builder.setUrlWithPathParam("deliveryAddr/delete/{id}", "id", delivery.id);
            RequestFactory request = builder.build();
            getHttpClient().execute(request, new ResultCallback<Response<String>>() {
              @Override public void onSuccess(Response<String> response) {
                toast(R.string.delete_success);
                DeliveryEditActivity.this.finish();
              }
            });
          }
        });
        builder.show();
      }
    });
    saveButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // -1 stands for no missing field; otherwise res holds the hint of the first empty field in
        // the order checked, so with both way and phone empty only the way hint is shown.
        int res = -1;
        if (TextUtils.isEmpty(wayView.getText().toString())) {
          res = R.string.delivery_way_hint;
        } else if (TextUtils.isEmpty(receiverEdit.getText().toString())) {
          res = R.string.delivery_receiver_hint;
        } else if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
          res = R.string.delivery_phone_hint;
        } else if (TextUtils.isEmpty(areaView.getText().toString())) {
          // The area is judged by its label, which is filled by the picker or, for a loaded
          // record, by the find callback.
          res = R.string.delivery_area_hint;
        } else if (TextUtils.isEmpty(addressEdit.getText().toString())) {
          res = R.string.delivery_adress_hint;
        } else if (TextUtils.isEmpty(freqView.getText().toString())) {
          res = R.string.delivery_freq_hint;
        } else if (TextUtils.isEmpty(emailEdit.getText().toString())) {
          res = R.string.delivery_email_hint;
        }
        if (-1 != res) {
          toast(res);
          return;
        }
        // Text is copied into the shared object before sending, so it keeps the edits even if the
        // request fails; the picker has already set the area codes.
        delivery.deliverType = wayView.getText().toString();
        delivery.name = receiverEdit.getText().toString();
        delivery.mobile = phoneEdit.getText().toString();
        delivery.detailAdd = addressEdit.getText().toString();
        delivery.deliverCycle = freqView.getText().toString();
        delivery.email = emailEdit.getText().toString();
        RequestBuilder requestBuilder = RequestFactory.newBuilder();
        requestBuilder.post();
        // A null id selects add and any other id selects update; the whole object is the body.
        requestBuilder.setUrl(delivery.id == null ? "deliveryAddr/add" : "deliveryAddr/update");
        requestBuilder.setBody(delivery);
        RequestFactory request = requestBuilder.build();
        // The reply body is not used, only whether the call succeeds.
        getHttpClient().execute(request, new ResultCallback<Response<Object>>() {
          @Override public void onSuccess(Response<Object> response) {
            toast(R.string.save_success);
            DeliveryEditActivity.this.finish();
          }
        });
      }
    });
  }

  @Override public int getLayoutId() {
    return R.layout.activity_delivery_edit;
  }
}
