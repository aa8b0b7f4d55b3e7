package nortavel.zhihuiyou.com.zhytmc.activity.myactivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.auth.UserSession;
import app.util.TextUtilsKt;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.BaseActivity;
import nortavel.zhihuiyou.com.zhytmc.app.ResultCallback;
import nortavel.zhihuiyou.com.zhytmc.http.HttpRequests;
import nortavel.zhihuiyou.com.zhytmc.http.Response;
import nortavel.zhihuiyou.com.zhytmc.model.Account;
import nortavel.zhihuiyou.com.zhytmc.model.Department;
import nortavel.zhihuiyou.com.zhytmc.model.Option;
import nortavel.zhihuiyou.com.zhytmc.repository.RequestFactory;

import java.util.List;

import unnamed.ActivityMyEditorBinding;
import unnamed.DialogHelper;
import unnamed.OptionPicker;

public class EditorActivity extends BaseActivity {

    /**
     * Stays null until the dept/listDept response arrives; chooseDepartment passes whatever it
     * holds at the moment of the tap.
     */
    List<Department> departments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_editor;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        HttpRequests.RequestBuilder infoBuilder = RequestFactory.newBuilder();
        // The {id} placeholder is filled with the session account's id, so UserSession must
        // already hold an account when this screen starts.
        infoBuilder.setUrlWithPathParam("userInfo/info/{id}", "id", UserSession.instance.getAccount().id);
        RequestFactory info = infoBuilder.build();
        getHttpClient().execute(info, new ResultCallback<Response<Account>>() {
            @Override
            public void onSuccess(Response<Account> data) {
                ((ActivityMyEditorBinding) getBinding()).setAccount(data.result);
                // 更新身份信息
                UserSession.instance.setAccount(data.result);
            }
        });

        HttpRequests.RequestBuilder departmentsBuilder = RequestFactory.newBuilder();
        departmentsBuilder.setUrl("dept/listDept");
        RequestFactory departments = departmentsBuilder.build();
        getHttpClient().execute(departments, new ResultCallback<Response<List<Department>>>() {
            @Override
            public void onSuccess(Response<List<Department>> data) {
                // Qualified with EditorActivity.this because the local variable named departments
                // in initData shadows the field.
                EditorActivity.this.departments = data.result;
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarTitle("\u4e2a\u4eba\u8d44\u6599");

        final ActivityMyEditorBinding binding = (ActivityMyEditorBinding) getBinding();

        findViewById(R.id.add_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Account account = binding.getAccount();
                // The account binding is set only once the info request succeeds, so a tap before
                // then does nothing.
                if (account == null) {
                    return;
                }
                // genIds() runs before any check below, so it has already run on the account even
                // when validation then rejects the save.
                account.genIds();
                // Empty fields are allowed; only a non-empty mobile, phone or email must pass its
                // format check, and the first one that fails shows a toast and stops the save.
                if (!TextUtils.isEmpty(account.mobile) && !TextUtilsKt.isValidPhone(account.mobile)) {
                    toast(R.string.phone_illegal);
                    return;
                }
                if (!TextUtils.isEmpty(account.phone) && !TextUtilsKt.isValidPhone(account.phone)) {
                    toast(R.string.phone_illegal);
                    return;
                }
                if (!TextUtils.isEmpty(account.email) && !TextUtilsKt.isEmail(account.email)) {
                    toast(R.string.email_illegal);
                    return;
                }
                // 2. 更新用户数据
                HttpRequests.RequestBuilder updateBuilder = RequestFactory.newBuilder();
                updateBuilder.setUrl("userInfo/update");
                // The body is the bound account object itself, which already carries the
                // department and gender chosen through the pickers.
                updateBuilder.setBody(binding.getAccount());
                RequestFactory update = updateBuilder.build();
                getHttpClient().execute(update, new ResultCallback<Response<Object>>() {
                    @Override
                    public void onSuccess(Response<Object> data) {
                        toast(R.string.save_success);
                        finish();
                    }
                });
            }
        });

        //删除
        findViewById(R.id.detlet_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpRequests.RequestBuilder idsBuilder = RequestFactory.newBuilder();
                // Deletes by the session account's id rather than the bound account's, so it does
                // not depend on the info request having returned.
                idsBuilder.setUrlWithPathParam("userInfo/delete/{id}", "id", UserSession.instance.getAccount().id);
                RequestFactory ids = idsBuilder.build();
                getHttpClient().execute(ids, new ResultCallback<Response<Object>>() {
                    @Override
                    public void onSuccess(Response<Object> data) {
                        toast(R.string.delete_success);
                        finish();
                    }
                });
            }
        });
    }

    public void chooseDepartment(View view) {
        final ActivityMyEditorBinding binding = (ActivityMyEditorBinding) getBinding();
        final Account account = binding.getAccount();
        if (account == null) {
            return;
        }
        // The current deptId and the cached departments go to the picker; on selection the first
        // option's value becomes deptId and its label is written to tvDepartment, with no request
        // sent until the profile is saved.
        DialogHelper.showDepartmentPicker(this, account.deptId, departments, new OptionPicker.OnSelectListener() {
            @Override
            public void onSelect(List<Option> options) {
                Option option = options.get(0);
                account.deptId = option.value;
                binding.tvDepartment.setText(option.label);
            }
        });
    }

    public void chooseSex(View view) {
        final ActivityMyEditorBinding binding = (ActivityMyEditorBinding) getBinding();
        // There is no null check here, so the info request must already have bound an account.
        DialogHelper.showSexPicker(this, binding.getAccount().isMan(), new OptionPicker.OnSelectListener() {
            @Override
            public void onSelect(List<Option> options) {
                // The choice is read from the option's label resource: R.string.man stores "M",
                // any other label stores "F"; e.g. picking the woman entry sets gender to "F" and
                // tvSex to R.string.woman.
                boolean b = R.string.man == options.get(0).labelRes;
                String sex = b ? "M" : "F";
                binding.getAccount().gender = sex;
                if (b) {
                    binding.tvSex.setText(R.string.man);
                } else {
                    binding.tvSex.setText(R.string.woman);
                }
            }
        });
    }

}
