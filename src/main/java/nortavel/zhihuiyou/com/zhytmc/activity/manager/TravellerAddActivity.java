/*
 * Adds a frequent traveller or edits an existing one. initData reads the "id" extra: without it
 * the form is set up at once, with it "userInfo/info/{id}" is fetched into passenger and fillForm
 * fills the fields from it. Pickers write each choice into a label, and department, staff type and
 * the private toggle also into deptId, customerType and isPrivate. Saving runs validateInput,
 * copies labels and fields into a TMC_traveller_rq and sends it through submitRequest to
 * "userInfo/add" or "userInfo/update"; the handler closes the screen on status 200. In edit mode a
 * confirmed delete also closes it.
 */
package nortavel.zhihuiyou.com.zhytmc.activity.manager;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import app.util.TextUtilsKt;

import kotlin.Triple;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.BaseActivity;
import nortavel.zhihuiyou.com.zhytmc.app.ResultCallback;
import nortavel.zhihuiyou.com.zhytmc.http.ApiClient;
import nortavel.zhihuiyou.com.zhytmc.http.HttpRequests;
import nortavel.zhihuiyou.com.zhytmc.http.Response;
import nortavel.zhihuiyou.com.zhytmc.model.Department;
import nortavel.zhihuiyou.com.zhytmc.model.IdentifyCard;
import nortavel.zhihuiyou.com.zhytmc.model.bean.Passenger;
import nortavel.zhihuiyou.com.zhytmc.model.bean.SingleBean;
import nortavel.zhihuiyou.com.zhytmc.model.request.TMC_traveller_rq;
import nortavel.zhihuiyou.com.zhytmc.model.response.ResponseModel;
import nortavel.zhihuiyou.com.zhytmc.repository.RequestFactory;
import nortavel.zhihuiyou.com.zhytmc.widget.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.DataConverter;
import unnamed.DeptPicker;
import unnamed.DialogHelper;
import unnamed.HttpCallback;
import unnamed.OptionsPicker;
import unnamed.PassengerDictionary;

public class  TravellerAddActivity extends BaseActivity
        implements View.OnClickListener {

    /**
     * Null in add mode and set only by the info fetch in initData. Whether it is non-null selects
     * edit mode in fillForm, in loadDepartments and in the save branch of onClick.
     */
    Passenger passenger;
    private TextView deptText;
    private TextView cardTypeText;
    private TextView sexText;
    private TextView staffTypeText;
    private TextView birthdayText;
    private TextView personTypeText;
    private EditText nameEdit;
    private EditText cardNoEdit;
    private EditText mobileEdit;
    private EditText emailEdit;
    private ImageView selectImage;
    private OptionsPicker passengerTypePicker;

    private OptionsPicker sexPicker;
    private OptionsPicker cardTypePicker;
    private OptionsPicker staffTypePicker;
    private DeptPicker deptPicker;
    TimePickerView datePicker;

    /**
     * Seeded from passenger in fillForm, flipped by the private_layout row, and sent unchanged by
     * both save branches; the select icon always mirrors it.
     */
    private boolean isPrivate;
    /**
     * Id of the chosen department. It stays empty until a picker choice or the edit-mode match in
     * loadDepartments sets it, and validateInput refuses to save while it is empty.
     */
    private String deptId;
    /**
     * Set only by the staff-type picker, to "1" or "0". fillForm sets just the staff-type label,
     * so this is still null on save unless the picker was used.
     */
    private String customerType;

    /**
     * Returns true when the input is invalid, after toasting the first failed check, so the caller
     * returns on true. Checks run in a fixed order and stop at the first failure: with an empty
     * name and a bad email, only the name message appears. The ID-number check applies only when
     * the card-type label is exactly "身份证". Sex and passenger type are not checked.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
            ToastUtil.show(this, "请填写姓名");
            return true;
        }
        if (TextUtils.isEmpty(cardTypeText.getText().toString().trim())) {
            ToastUtil.show(this, "请选择证件类型");
            return true;
        }
        if (TextUtils.isEmpty(cardNoEdit.getText().toString().trim())) {
            ToastUtil.show(this, "证件号码不能为空");
            return true;
        }
        if(cardTypeText.getText().toString().trim().equals("身份证")){
            if(!TextUtilsKt.isValidIdCard(cardNoEdit.getText().toString().trim())){
                ToastUtil.show(this, "请输入正确的身份证号");
                return true;
            }
        }

        if (TextUtils.isEmpty(mobileEdit.getText().toString().trim())
                || !TextUtilsKt.isValidPhone(mobileEdit.getText().toString().trim())) {
            ToastUtil.show(this, "手机号码格式不正确");
            return true;
        }

        if (TextUtils.isEmpty(emailEdit.getText().toString().trim())
                || !TextUtilsKt.isEmail(emailEdit.getText().toString().trim())) {
            ToastUtil.show(this, "邮箱格式不正确");
            return true;
        }
        if (TextUtils.isEmpty(deptId)){
            ToastUtil.show(this, "请选择所属部门");
            return true;
        }

        if (TextUtils.isEmpty(birthdayText.getText().toString().trim())) {
            ToastUtil.show(this, "请选择出生年月日");
            return true;
        }

        return false;
    }

    /**
     * Fetches "dept/listDept" and rebuilds deptPicker from the full list on each success. In edit
     * mode the passenger's deptId is looked up among the returned ids to show its name and seed
     * deptId; if it is not in the list, deptId stays empty and validation asks for a department.
     */
    private void loadDepartments() {
        HttpRequests.RequestBuilder builder = RequestFactory.newBuilder();
        builder.setUrl("dept/listDept");
        RequestFactory request = builder.build();

        getHttpClient().execute(request, new ResultCallback<Response<List<Department>>>() {
            @Override
            public void onSuccess(Response<List<Department>> response) {
                List<Department> result = response.result;
                if (passenger != null) {
                    for (Department item : result) {
                        if (passenger.deptId.equals(item.id)) {
                            TravellerAddActivity.this.deptText.setText(item.name);
                            deptId = passenger.deptId;
                            break;
                        }
                    }
                }
                // The picker exists only after this callback, which is why onClick checks
                // deptPicker for null.
                deptPicker = new DeptPicker(TravellerAddActivity.this, DataConverter.toSingleBeans(result));
                deptPicker.setOnDeptSelectListener(new DeptPicker.OnDeptSelectListener() {
                    @Override
                    public void onDeptSelected(SingleBean item) {
                        TravellerAddActivity.this.deptText.setText(item.getName());
                        deptId = item.getId();
                    }
                });
            }
        });
    }

    private void initHandler() {
        // Message 0 is a successful save and closes the form; message 1 only closes the loading
        // dialog, leaving the entered data in place to correct.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        hideLoadingDialog();
                        finish();
                        break;
                    case 1:
                        hideLoadingDialog();
                        break;
                }
            }
        };
    }

    /**
     * Fills the form from passenger in edit mode, or hides the delete row in add mode. The
     * passenger-type label is not filled here.
     */
    private void fillForm() {
        TextView deleteText = (TextView) findViewById(R.id.tv_traveller_delete);
        if (passenger != null) {
            setToolbarTitle("编辑常旅客");

            nameEdit.setText(passenger.name);
            // The stored card type code is turned back into its display name through IdentifyCard;
            // the save branch converts the name back with PassengerDictionary.cardTypeCode.
            cardTypeText.setText(IdentifyCard.lookupTypeName(passenger.cardType));
            birthdayText.setText(passenger.birthdate);
            cardNoEdit.setText(passenger.cardNo);
            mobileEdit.setText(passenger.mobile);
            sexText.setText(passenger.isMan() ? R.string.man : R.string.woman);

            emailEdit.setText(passenger.email);

            isPrivate = passenger.isPrivate;
            ((TextView) findViewById(R.id.staff_type)).setText(
                    passenger.isIncEmployee() ? R.string.company_employee : R.string.company_outer
            );

            if (isPrivate) {
                selectImage.setImageResource(R.drawable.selected);
            } else {
                selectImage.setImageResource(R.drawable.select);
            }

            // Shows a confirm dialog, then sends a DELETE to "userInfo/delete/{id}" with the
            // passenger's id. Only a success callback toasts and finishes, and no loading dialog
            // is shown.
            deleteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogHelper.showConfirm(TravellerAddActivity.this, R.string.delete_comfirm, R.string.traveller_delete_info, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            HttpRequests.RequestBuilder builder = RequestFactory.newBuilder();
                            builder.setUrlWithPathParam("userInfo/delete/{id}", "id", passenger.id);
                            builder.useDeleteMethod();
                            RequestFactory request = builder.build();
                            getHttpClient().execute(request, new ResultCallback<Response<String>>() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    toast(R.string.delete_success);
                                    finish();
                                }
                            });
                        }
                    });
                }
            });
        } else {
            setToolbarTitle("新增常旅客");
            deleteText.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the four option pickers from PassengerDictionary lists; each listener writes the
     * chosen text into its label. The sex, birthday and passenger-type rows are turned off only on
     * a picker choice, so a passenger loaded with an ID card keeps those rows clickable.
     */
    private void initPickers() {
        cardTypePicker = new OptionsPicker(this, PassengerDictionary.cardTypes());

        cardTypePicker.setOnOptionSelectListener(new OptionsPicker.OnOptionSelectListener() {
            @Override
            public void onOptionSelected(String result) {
                cardTypeText.setText(result);
                // For an ID card, sex, birthday and passenger type come from the number (see the
                // watcher in initData), so their pickers are turned off; picking another type turns
                // them back on.
                if(result.equals("身份证")){
                    findViewById(R.id.my_traveller_sex).setOnClickListener(null);
                    findViewById(R.id.my_traveller_bir).setOnClickListener(null);
                    findViewById(R.id.my_passenger_type).setOnClickListener(null);
                }else{
                    findViewById(R.id.my_traveller_sex).setOnClickListener(TravellerAddActivity.this);
                    findViewById(R.id.my_traveller_bir).setOnClickListener(TravellerAddActivity.this);
                    findViewById(R.id.my_passenger_type).setOnClickListener(TravellerAddActivity.this);
                }
            }
        });

        sexPicker = new OptionsPicker(this, PassengerDictionary.sexes());
        sexPicker.setOnOptionSelectListener(new OptionsPicker.OnOptionSelectListener() {
            @Override
            public void onOptionSelected(String text) {
                sexText.setText(text);
            }
        });

        staffTypePicker = new OptionsPicker(this, PassengerDictionary.staffTypes());
        staffTypePicker.setOnOptionSelectListener(new OptionsPicker.OnOptionSelectListener() {
            @Override
            public void onOptionSelected(String text) {
                staffTypeText.setText(text);
                // Example: "公司员工" gives "1"; any other staff type gives "0".
                customerType = text.equals("公司员工") ? "1" : "0";
            }
        });

        // The passenger type is only shown; neither save branch puts it into the request.
        passengerTypePicker = new OptionsPicker(this, PassengerDictionary.passengerTypes());
        passengerTypePicker.setOnOptionSelectListener(new OptionsPicker.OnOptionSelectListener() {
            @Override
            public void onOptionSelected(String text) {
                personTypeText.setText(text);
            }
        });
    }

    /**
     * Allowed birthdays run from 1 January of the year 100 years back up to now. Calendar months
     * are zero-based, so set(year, 0, 1) means January 1. In year Y the picker opens at
     * Y−100-01-01, not at today.
     */
    private void initDatePicker(){
        Calendar startDate = Calendar.getInstance();
        int year = startDate.get(Calendar.YEAR) - 100;
        startDate.set(year,0,1);
        Calendar endDate = Calendar.getInstance();

        TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The date is stored as yyyy-MM-dd text, which the save branch extends with "
                // 00:00:00".
                birthdayText.setText(formatDate(date));
                Toast.makeText(TravellerAddActivity.this, formatDate(date), Toast.LENGTH_SHORT).show();
            }
        });

        builder.setRangDate(startDate,endDate);
        builder.setDate(startDate);

        datePicker = builder.build();
    }

    /**
     * One handler for every clickable row, switched on view id.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.my_traveller_department:
                if (deptPicker != null) {
                    deptPicker.show();
                } else {
                    // Loading does not open the picker; once the list arrives, the next tap shows
                    // it.
                    loadDepartments();
                }
                break;

            case R.id.my_traveller_type:
                // When editing, the pickers are built only after the passenger fetch in initData
                // succeeds, so tapping these rows before then does nothing.
                if (cardTypePicker != null) cardTypePicker.show();
                break;
            case R.id.my_traveller_sex:
                if (sexPicker != null) sexPicker.show();
                break;
            case R.id.traveller_staff_type:
                if (staffTypePicker != null) staffTypePicker.show();
                break;
            case R.id.my_traveller_bir:
                if (datePicker != null) datePicker.show();
                break;
            case R.id.my_passenger_type:
                if (passengerTypePicker != null) passengerTypePicker.show();
                break;

            // Both branches read the same fields. The edit branch also adds the passenger's id and
            // keeps its stored mobileCountry, which the form has no field for.
            case R.id.tv_traveller_save:
                if (validateInput())
                    return;

                TMC_traveller_rq request = new TMC_traveller_rq();
                if (passenger != null) {
                    request.setDeptId(deptId);
                    request.setId(passenger.id);
                    request.setName(nameEdit.getText().toString().trim());
                    request.setCardNo(cardNoEdit.getText().toString().trim());
                    request.setEmail(emailEdit.getText().toString().trim());
                    // Gender is "m" only when the sex label is exactly "男"; any other text,
                    // including an empty label, gives "f".
                    request.setGender(sexText.getText().toString().equals("男") ? "m" : "f");
                    request.setMobile(mobileEdit.getText().toString().trim());
                    request.setMobileCountry(passenger.mobileCountry);

                    request.setIsPrivate(isPrivate);
                    // Example: a birthday of 1990-05-01 is sent as "1990-05-01 00:00:00".
                    request.setBirthdate(birthdayText.getText().toString().trim()+" 00:00:00");
                    request.setCardType(PassengerDictionary.cardTypeCode(cardTypeText.getText().toString().trim()));
                    request.setTypeCustomer(customerType);

                    // The request's toString output is the body that is sent, so its format
                    // decides what the server receives.
                    submitRequest("userInfo/update",request.toString());
                } else {
                    request.setDeptId(deptId);
                    request.setGender(sexText.getText().toString().equals("男") ? "m" : "f");
                    request.setName(nameEdit.getText().toString().trim());
                    request.setEmail(emailEdit.getText().toString().trim());
                    request.setMobile(mobileEdit.getText().toString().trim());
                    request.setCardNo(cardNoEdit.getText().toString().trim());
                    request.setIsPrivate(isPrivate);
                    request.setBirthdate(birthdayText.getText().toString().trim()+" 00:00:00");
                    request.setCardType(PassengerDictionary.cardTypeCode(cardTypeText.getText().toString().trim()));
                    request.setTypeCustomer(customerType);

                    submitRequest("userInfo/add",request.toString());
                }

                break;
            case R.id.private_layout:
                // Each tap flips the flag and swaps the icon, keeping the two in step.
                isPrivate = !isPrivate;
                if (isPrivate) {
                    selectImage.setImageResource(R.drawable.selected);
                } else {
                    selectImage.setImageResource(R.drawable.select);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_traveller_add;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Only click listeners and view lookups happen here. The pickers do not exist yet, which
        // the null checks in onClick cover.
        findViewById(R.id.my_traveller_department).setOnClickListener(this);
        findViewById(R.id.my_traveller_type).setOnClickListener(this);
        findViewById(R.id.my_traveller_sex).setOnClickListener(this);
        findViewById(R.id.traveller_staff_type).setOnClickListener(this);
        findViewById(R.id.my_traveller_bir).setOnClickListener(this);
        findViewById(R.id.my_passenger_type).setOnClickListener(this);
        findViewById(R.id.tv_traveller_save).setOnClickListener(this);

        deptText = (TextView) findViewById(R.id.traveller_dp_tv);
        cardTypeText = (TextView) findViewById(R.id.traveller_type_tv);
        sexText = (TextView) findViewById(R.id.my_text_sex);
        staffTypeText = (TextView) findViewById(R.id.staff_type);
        birthdayText = (TextView) findViewById(R.id.my_traveller_birthday);
        personTypeText = (TextView) findViewById(R.id.type_tv);

        nameEdit = (EditText) findViewById(R.id.traveller_name);
        cardNoEdit = (EditText) findViewById(R.id.traveller_card);
        mobileEdit = (EditText) findViewById(R.id.traveller_iphone);
        emailEdit = (EditText) findViewById(R.id.traveller_email);

        selectImage = (ImageView) findViewById(R.id.select_im);
        findViewById(R.id.private_layout).setOnClickListener(this);
    }

    /**
     * The id extra is null in add mode, which sets the form up at once. When editing, the
     * passenger is fetched first and fillForm, initHandler, the pickers and the department list
     * are set up only in its success callback, so the list can show the passenger's department.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Null means add mode; any value, even an empty string, goes to the info fetch.
        String id =  getIntent().getStringExtra("id");

        if (id == null) {
            fillForm();
            initHandler();
            initPickers();
            initDatePicker();
            loadDepartments();
        } else {
            HttpRequests.RequestBuilder builder = RequestFactory.newBuilder();
            builder.setUrlWithPathParam("userInfo/info/{id}", "id", id);
            RequestFactory request = builder.build();
            getHttpClient().execute(request, new ResultCallback<Response<Passenger>>() {
                @Override
                public void onSuccess(Response<Passenger> response) {
                    passenger = response.result;

                    fillForm();
                    initHandler();
                    initPickers();
                    initDatePicker();
                    loadDepartments();

                }
            });
        }

        // Added in both modes. It acts only while the card-type label reads "身份证" and the number
        // is exactly 18 characters long, so it runs again on each edit that leaves 18 characters.
        cardNoEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(cardTypeText.getText().toString().trim().equals("身份证")){
                    if(s.length()==18){
                        // parseIdCard yields a birthday, a sex code and an age. A sex code of "F"
                        // gives 女 and any other code gives 男. The age bands are above 12 adult, 3
                        // to 12 child, and 2 or less infant, so ages 13, 12 and 2 give 成人, 儿童 and
                        // 婴儿.
                        Triple<String, String, String> baseInfo = TextUtilsKt.parseIdCard(s.toString());
                        birthdayText.setText(baseInfo.getFirst());
                        sexText.setText(baseInfo.getSecond().equals("F")?"女":"男");
                        int age = Integer.parseInt(baseInfo.getThird());
                        if(age>12) {
                            personTypeText.setText("成人");
                        }else if(2<age&&age<=12) {
                            personTypeText.setText("儿童");
                        }else {
                            personTypeText.setText("婴儿");
                        }
                    }

                }

            }
        });

    }

    private String formatDate(Date date){
        // A new format object is made on each call, using the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Shows the loading dialog, posts rq to url, and routes the outcome through the handler from
     * initHandler, which must exist before a save. A non-200 status toasts the server message only
     * when isShow is set, and onError toasts only when failed is true. Either way, message 1
     * closes the dialog and the form stays open.
     */
    private void submitRequest(String url,String rq) {
        showLoadingDialog(getResources().getString(R.string.dialog_loading),getResources().getColor(R.color.navigation_color),
                getResources().getString(R.string.dialog_loading),false);


        ApiClient.getInstance(TravellerAddActivity.this).request(url, 2, rq,new HttpCallback<ResponseModel>() {
            @Override
            public void onSuccess(ResponseModel result) {
                if (result.getStatus() == 200) {
                    handler.obtainMessage(0, result).sendToTarget();
                } else {
                    if (result.isShow())
                        toast(result.getMsg());
                    handler.obtainMessage(1, result).sendToTarget();
                }
            }

            @Override
            public void onError(boolean failed, String message) {
                if (failed)
                    toast(message);
                handler.obtainMessage(1, message).sendToTarget();
            }

            @Override
            public Class<? extends ResponseModel> getResponseClass() {
                return ResponseModel.class;
            }
        });


    }
}
