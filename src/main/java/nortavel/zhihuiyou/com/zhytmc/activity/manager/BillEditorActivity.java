/*
 * Edits a bill delivery address. Fields start empty, or are filled from a "bill_data" intent extra
 * when an existing record is edited. A three-level province/city/area picker, built from a bundled
 * JSON asset, sets the region codes, and the save button checks the form and posts it. initData
 * binds the views, parses the region data and sets up the period dialog, while initialize creates
 * the handler and fills the form. saveAddress reports back through the handler with what 0 on
 * success and 1 otherwise, so the loading dialog closes and a successful save finishes the screen.
 */
package nortavel.zhihuiyou.com.zhytmc.activity.manager;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.auth.UserSession;
import app.util.TextUtilsKt;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.BaseActivity;
import nortavel.zhihuiyou.com.zhytmc.http.ApiClient;
import nortavel.zhihuiyou.com.zhytmc.model.bean.ShengShiQuBean;
import nortavel.zhihuiyou.com.zhytmc.model.request.TMC_address_rq;
import nortavel.zhihuiyou.com.zhytmc.model.response.ResponseModel;
import nortavel.zhihuiyou.com.zhytmc.model.response.RpAddressModel;
import nortavel.zhihuiyou.com.zhytmc.widget.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.AssetReader;
import unnamed.HttpCallback;
import unnamed.PeriodPickerDialog;

public class BillEditorActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Region codes sent in the save request come from one of two places: the picker sets them, or,
     * when editing, the record's numeric ids are turned into strings. They stay null if neither
     * happens before saving.
     */
    private String areaCode;
    /**
     * areaNames, areas, cityNames, cities, provinceNames and provinces are parallel lists: index i
     * is a province, [i][j] a city in it and [i][j][k] an area, so one picker selection indexes
     * all of them the same way.
     */
    private ArrayList<ArrayList<ArrayList<String>>> areaNames;
    private ArrayList<ArrayList<ArrayList<ShengShiQuBean.ChildsBeanXX.ChildsBeanX>>> areas;
    /**
     * Non-null only when editing an existing record, and then it decides both the request id and
     * the update endpoint.
     */
    RpAddressModel.ResultBean addressBean;
    private String cityCode;
    private ArrayList<ArrayList<String>> cityNames;
    private ArrayList<ArrayList<ShengShiQuBean.ChildsBeanXX>> cities;
    private EditText detailAddEdit;
    private TextView deliverTypeText;
    private EditText emailEdit;
    private PeriodPickerDialog periodPicker;
    /**
     * Holds the last choice from the period dialog: 0 shows the weekly text and any other value
     * shows the monthly one.
     */
    private int periodIndex = 0;
    private TextView periodText;
    private String provinceCode;
    private List<String> provinceNames;
    private List<ShengShiQuBean> provinces;
    private EditText nameEdit;
    private EditText phoneEdit;
    private TextView regionText;
    private TextView ticketText;

    public BillEditorActivity() {
        this.periodIndex = 0;
        this.provinces = new ArrayList();
        this.provinceNames = new ArrayList();
        this.cities = new ArrayList();
        this.cityNames = new ArrayList();
        this.areas = new ArrayList();
        this.areaNames = new ArrayList();
    }

    /** Returns true when the form is invalid; a toast names the first problem. */
    private boolean validateForm() {
        // Checks run in this order and stop at the first failure, so each tap shows at most one
        // toast.
        if (TextUtils.isEmpty(this.nameEdit.getText().toString().trim())) {
            ToastUtil.show(this, "请填写姓名");
            return true;
        } else if (TextUtils.isEmpty(this.regionText.getText().toString().trim())) {
            ToastUtil.show(this, "请选择所在地区");
            return true;
        } else if (TextUtils.isEmpty(this.detailAddEdit.getText().toString().trim())) {
            ToastUtil.show(this, "请输入详细地址");
            return true;
        } else if (TextUtils.isEmpty(this.deliverTypeText.getText().toString().trim())) {
            ToastUtil.show(this, "请选择配送频率");
            return true;
        } else if (TextUtils.isEmpty(this.phoneEdit.getText().toString().trim()) || !TextUtilsKt.isValidPhone(this.phoneEdit.getText().toString().trim())) {
            ToastUtil.show(this, "手机号格式不正确");
            return true;
        } else if (!TextUtils.isEmpty(this.emailEdit.getText().toString().trim()) && TextUtilsKt.isEmail(this.emailEdit.getText().toString().trim())) {
            return false;
        } else {
            ToastUtil.show(this, "邮箱格式不正确");
            return true;
        }
    }

    private void fillForm() {
        // A missing extra gives null, which leaves the form empty for adding a new record.
        this.addressBean = (RpAddressModel.ResultBean) getIntent().getSerializableExtra("bill_data");
        if (this.addressBean != null) {
            this.deliverTypeText.setText(this.addressBean.getDeliverType());
            this.nameEdit.setText(this.addressBean.getName());
            this.phoneEdit.setText(this.addressBean.getMobile());
            // Each id is joined with an empty string to get the String form that findRegionName
            // compares with the trimmed asset codes.
            this.provinceCode = this.addressBean.getProId() + "";
            this.cityCode = this.addressBean.getCityId() + "";
            this.areaCode = this.addressBean.getAreaId() + "";
            // Needs provinces already parsed; if no area matches, the region text becomes empty,
            // which validateForm then rejects.
            this.regionText.setText(findRegionName(this.provinceCode, this.cityCode, this.areaCode));
            this.detailAddEdit.setText(this.addressBean.getDetailAdd());
            this.periodText.setText(this.addressBean.getDeliverCycle());
            this.emailEdit.setText(this.addressBean.getEmail());
        }
    }

    private void initHandler() {
        // The no-argument Handler binds to the looper of the thread running initHandler, so the UI
        // calls in handleMessage run there whatever thread the HTTP callback uses.
        this.handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                switch (message.what) {
                    // Sent only when the response status is 200.
                    case 0:
                        BillEditorActivity.this.hideLoadingDialog();
                        ToastUtil.show(BillEditorActivity.this, "保存成功");
                        BillEditorActivity.this.finish();
                        return;
                    // A failure only closes the dialog and keeps the form for another attempt,
                    // since any toast was already shown by the callback.
                    case 1:
                        BillEditorActivity.this.hideLoadingDialog();
                        return;
                    default:
                        return;
                }
            }
        };
    }

    /** Builds the province / city / area lists for the region picker from the bundled asset. */
    private void parseRegionData() {
        Log.d("parseData", System.currentTimeMillis() + "");
        // The asset is read and parsed synchronously on the calling thread each time this runs.
        String json = new AssetReader().read(this, "province.json");
        this.provinces = (List) new Gson().fromJson(json, new TypeToken<List<ShengShiQuBean>>() {
        }.getType());
        for (int i = 0; i < this.provinces.size(); i++) {
            this.provinceNames.add(((ShengShiQuBean) this.provinces.get(i)).getName());
            ArrayList cityList = new ArrayList();
            ArrayList cityNameList = new ArrayList();
            ArrayList areaList = new ArrayList();
            ArrayList areaNameList = new ArrayList();
            for (int i2 = 0; i2 < ((ShengShiQuBean) this.provinces.get(i)).getChilds().size(); i2++) {
                cityNameList.add(((ShengShiQuBean) this.provinces.get(i)).getChilds().get(i2).getName());
                cityList.add(((ShengShiQuBean) this.provinces.get(i)).getChilds().get(i2));
                List areaBeans = new ArrayList();
                List areaBeanNames = new ArrayList();
                if (((ShengShiQuBean) this.provinces.get(i)).getChilds().get(i2).getChilds() == null || ((ShengShiQuBean) this.provinces.get(i)).getChilds().get(i2).getChilds().size() == 0) {
                    // cities without areas get one empty entry so the picker columns stay aligned
                    areaBeans.add(new ShengShiQuBean.ChildsBeanXX.ChildsBeanX());
                    areaBeanNames.add("");
                } else {
                    areaBeans.addAll(((ShengShiQuBean) this.provinces.get(i)).getChilds().get(i2).getChilds());
                    for (ShengShiQuBean.ChildsBeanXX.ChildsBeanX name : ((ShengShiQuBean) this.provinces.get(i)).getChilds().get(i2).getChilds()) {
                        areaBeanNames.add(name.getName());
                    }
                }
                // For a province whose city A has areas x and y and whose city B has none,
                // areas.get(i) ends up as [[x, y], [blank bean]] and areaNames.get(i) as [["x",
                // "y"], [""]].
                areaList.add(areaBeans);
                areaNameList.add(areaBeanNames);
            }
            // Added only after all of the province's cities, so every outer list keeps the same
            // province index as provinces.
            this.cities.add(cityList);
            this.cityNames.add(cityNameList);
            this.areas.add(areaList);
            this.areaNames.add(areaNameList);
            Log.d("parseData", System.currentTimeMillis() + "  ssss");
        }
    }

    private void showRegionPicker() {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int provinceIndex, int cityIndex, int areaIndex, View view) {
                // The picker indices go straight into the parallel lists from parseRegionData, and
                // the names are joined with no separator, e.g. province P, city C and area A give
                // "PCA".
                String region = ((ShengShiQuBean) BillEditorActivity.this.provinces.get(provinceIndex)).getName() + ((ShengShiQuBean.ChildsBeanXX) ((ArrayList) BillEditorActivity.this.cities.get(provinceIndex)).get(cityIndex)).getName() + ((ShengShiQuBean.ChildsBeanXX.ChildsBeanX) ((ArrayList) ((ArrayList) BillEditorActivity.this.areas.get(provinceIndex)).get(cityIndex)).get(areaIndex)).getName();
                BillEditorActivity.this.provinceCode = ((ShengShiQuBean) BillEditorActivity.this.provinces.get(provinceIndex)).getCode();
                BillEditorActivity.this.cityCode = ((ShengShiQuBean.ChildsBeanXX) ((ArrayList) BillEditorActivity.this.cities.get(provinceIndex)).get(cityIndex)).getCode();
                // For a city without areas this reads the code of the placeholder bean added in
                // parseRegionData.
                BillEditorActivity.this.areaCode = ((ShengShiQuBean.ChildsBeanXX.ChildsBeanX) ((ArrayList) ((ArrayList) BillEditorActivity.this.areas.get(provinceIndex)).get(cityIndex)).get(areaIndex)).getCode();
                Toast.makeText(BillEditorActivity.this, region, Toast.LENGTH_SHORT).show();
                BillEditorActivity.this.regionText.setText(region);
            }
        });
        builder.setTitleText("城市选择");
        builder.setDividerColor(Color.BLACK);
        builder.setTextColorCenter(Color.BLACK);
        builder.setContentTextSize(20);
        builder.setCyclic(false, false, false);
        // A new picker is built on every tap with no preset selection, so it does not reopen at
        // the previous choice.
        OptionsPickerView pickerView = builder.build();
        pickerView.setPicker(this.provinceNames, (List) this.cityNames, (List) this.areaNames);
        pickerView.show();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.mg_bill_region) {
            showRegionPicker();
        } else if (id == R.id.my_bill_editor_bill_period) {
            this.periodPicker.show();
        } else if (id == R.id.add_layout) {
            // validateForm returns true on failure, so nothing is sent while the form is
            // incomplete.
            if (validateForm()) {
                return;
            }
            TMC_address_rq request = new TMC_address_rq();
            request.setAreaId(this.areaCode);
            request.setCityId(this.cityCode);
            request.setProId(this.provinceCode);
            request.setDeliverCycle(this.periodText.getText().toString().trim());
            request.setDeliverType(this.deliverTypeText.getText().toString().trim());
            request.setDetailAdd(this.detailAddEdit.getText().toString().trim());
            request.setEmail(this.emailEdit.getText().toString().trim());
            request.setMobile(this.phoneEdit.getText().toString().trim());
            request.setName(this.nameEdit.getText().toString().trim());
            // The account id is the default request id; when editing, it is replaced by the
            // record's own id just before the update call.
            request.setId(String.valueOf(UserSession.instance.getAccount().id));
            if (this.addressBean != null) {
                request.setId(this.addressBean.getId());
                saveAddress("deliveryAddr/update", request.toString());
            } else {
                saveAddress("deliveryAddr/add", request.toString());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_editor;
    }

    @Override
    public void initData(Bundle bundle) {
        setToolbarTitle("开票信息编辑");
        this.ticketText = (TextView) findViewById(R.id.ticket_bill_editor_tv);
        findViewById(R.id.my_bill_editor_bill_period).setOnClickListener(this);
        this.regionText = (TextView) findViewById(R.id.bill_region_tv);
        findViewById(R.id.mg_bill_region).setOnClickListener(this);
        findViewById(R.id.add_layout).setOnClickListener(this);
        this.emailEdit = (EditText) findViewById(R.id.bill_editor_email);
        this.detailAddEdit = (EditText) findViewById(R.id.bill_editor_detailAdd);
        this.phoneEdit = (EditText) findViewById(R.id.bill_editor_iphone);
        this.nameEdit = (EditText) findViewById(R.id.bill_editor_name);
        // Bound to the same view id as ticketText, so the text the period dialog writes is what
        // gets sent as deliverCycle.
        this.periodText = (TextView) findViewById(R.id.ticket_bill_editor_tv);
        this.deliverTypeText = (TextView) findViewById(R.id.bill_editor_deliverType);
        // Must run before fillForm, which resolves the region name by searching provinces.
        parseRegionData();
        // The dialog opens at periodIndex, which is 0 the first time.
        this.periodPicker = new PeriodPickerDialog(this, this.periodIndex);
        this.periodPicker.setOnPeriodSelectListener(new PeriodPickerDialog.OnPeriodSelectListener() {
            @Override
            public void onPeriodSelected(int i) {
                BillEditorActivity.this.periodIndex = i;
                if (BillEditorActivity.this.periodIndex == 0) {
                    BillEditorActivity.this.ticketText.setText("每周五");
                } else {
                    BillEditorActivity.this.ticketText.setText("每月5号");
                }
            }
        });
    }

    @Override
    public void initialize(Bundle bundle) {
        super.initialize(bundle);
        // The handler must exist before any save can report back, and fillForm needs the views and
        // region lists that initData sets up.
        initHandler();
        fillForm();
    }

    private void saveAddress(String path, String body) {
        // The loading dialog stays open until the handler receives message 0 or 1.
        showLoadingDialog(getResources().getString(R.string.dialog_loading), getResources().getColor(R.color.navigation_color), getResources().getString(R.string.dialog_loading), false);
        ApiClient.getInstance(this).request(path, 2, body, new HttpCallback<ResponseModel>() {
            @Override
            public Class<? extends ResponseModel> getResponseClass() {
                return ResponseModel.class;
            }

            @Override
            public void onSuccess(ResponseModel responseModel) {
                // Only status 200 counts as success; any other status goes down the failure path.
                if (responseModel.getStatus() == 200) {
                    BillEditorActivity.this.handler.obtainMessage(0, responseModel).sendToTarget();
                    return;
                }
                // The response's isShow flag decides whether the server message is shown to the
                // user.
                if (responseModel.isShow()) {
                    BillEditorActivity.this.toast(responseModel.getMsg());
                }
                BillEditorActivity.this.handler.obtainMessage(1, responseModel).sendToTarget();
            }

            @Override
            public void onError(boolean shouldShow, String message) {
                if (shouldShow) {
                    BillEditorActivity.this.toast(message);
                }
                // Every error also sends message 1, so the loading dialog always closes.
                BillEditorActivity.this.handler.obtainMessage(1, message).sendToTarget();
            }
        });
    }

    private String findRegionName(String provinceCode, String cityCode, String areaCode) {
        // Searches each level in turn, and the first full match returns the joined names.
        for (ShengShiQuBean shengShiQuBean : this.provinces) {
            if (shengShiQuBean.getCode().trim().equals(provinceCode)) {
                for (ShengShiQuBean.ChildsBeanXX childsBeanXX : shengShiQuBean.getChilds()) {
                    // Cities whose area list is null are skipped, so a record whose city has no
                    // areas resolves to "".
                    if (childsBeanXX.getCode().trim().equals(cityCode) && childsBeanXX.getChilds() != null) {
                        for (ShengShiQuBean.ChildsBeanXX.ChildsBeanX childsBeanX : childsBeanXX.getChilds()) {
                            if (childsBeanX.getCode().trim().equals(areaCode)) {
                                return shengShiQuBean.getName() + childsBeanXX.getName() + childsBeanX.getName();
                            }
                        }
                    }
                }
            }
        }
        return "";
    }
}
