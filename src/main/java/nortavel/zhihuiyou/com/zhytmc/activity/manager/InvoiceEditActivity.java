/*
 * Lets the user create or edit one invoice record, then save or delete it over HTTP. initData
 * picks the mode: without an "id" extra it starts a blank Invoice and hides delete; with one it
 * fetches invoice/info/{id} and fills the views once the request succeeds. Two option dialogs
 * write the invoice type and head type straight into the shared invoice field and show or hide the
 * tax, default and extra-info sections. The extra bank and company fields live in a ViewStub that
 * is inflated the first time they are needed. Saving checks the views, copies them into invoice
 * and posts it to add or update, depending on whether it has an id.
 */
package nortavel.zhihuiyou.com.zhytmc.activity.manager;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.BaseActivity;
import nortavel.zhihuiyou.com.zhytmc.app.ResultCallback;
import nortavel.zhihuiyou.com.zhytmc.http.HttpRequests;
import nortavel.zhihuiyou.com.zhytmc.http.Response;
import nortavel.zhihuiyou.com.zhytmc.model.Option;
import nortavel.zhihuiyou.com.zhytmc.model.response.Invoice;
import nortavel.zhihuiyou.com.zhytmc.repository.RequestFactory;

import unnamed.BaseAdapter;
import unnamed.OnItemClickListener;
import unnamed.OptionAdapter;
import unnamed.OptionDialog;

public class InvoiceEditActivity extends BaseActivity {

    /**
     * Null until initData runs, and in edit mode until the load request succeeds; the click
     * listener ignores taps while it is null.
     */
    Invoice invoice;

    TextView typeView;
    TextView headTypeView;
    TextView deleteView;
    TextView saveView;

    EditText headEdit;
    View taxLayout;
    EditText etTax;

    View defaultLayout;
    SwitchCompat defaultSwitch;

    // 其他信息
    EditText etBank;
    EditText etNumber;
    EditText etAddress;
    EditText etTel;


    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_add;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarTitle(getString(R.string.invoice_add));

        typeView = (TextView) this.findViewById(R.id.tv_invoice_add_type);
        headTypeView = (TextView) this.findViewById(R.id.tv_invoice_add_head_type);
        headEdit = (EditText) this.findViewById(R.id.et_invoice_add_head);

        taxLayout = this.findViewById(R.id.ll_invoice_tax);
        etTax = (EditText) this.findViewById(R.id.et_invoice_tax);

        defaultLayout = this.findViewById(R.id.ll_invoice_default);
        defaultSwitch = (SwitchCompat) this.findViewById(R.id.sc_invoice_add_head_default);

        saveView = (TextView) this.findViewById(R.id.tv_invoice_save);
        deleteView = (TextView) this.findViewById(R.id.tv_invoice_delete);

        // One listener serves all four clickable views and dispatches on view id; every branch
        // reads or writes invoice, hence the null guard.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == invoice) {
                    return;
                }
                switch (v.getId()) {
                    case R.id.tv_invoice_add_type:
                        // Position 0 is universal and position 1 is special; the item listener
                        // below relies on this order.
                        final OptionAdapter typeAdapter = new OptionAdapter();
                        typeAdapter.add(new Option(R.string.invoice_type_universal_ele, null));
                        typeAdapter.add(new Option(R.string.invoice_type_special_ele, null));

                        // The dialog is already showing when the item listener is attached below,
                        // and that listener dismisses it after a pick.
                        final OptionDialog typeDialog = showOptionDialog(typeAdapter);

                        typeAdapter.setOnItemClickListener(new OnItemClickListener<Option>() {
                            @Override
                            public void onItemClick(BaseAdapter<Option> adapter, Option option, int position) {
                                typeView.setText(getString(option.labelRes));
                                // Only position 1 sets vatInvoice to true, and fillInvoiceToViews
                                // reads that flag back as the special type.
                                invoice.vatInvoice = 1 == position;
                                // The default switch is shown only for the special type; the tax
                                // field also stays visible when the head type needs it.
                                if (1 == position) {
                                    defaultLayout.setVisibility(View.VISIBLE);
                                    taxLayout.setVisibility(View.VISIBLE);
                                } else {
                                    defaultLayout.setVisibility(View.GONE);
                                    taxLayout.setVisibility(invoice.isIncType() || invoice.isOtherType() ? View.VISIBLE : View.GONE);
                                }
                                typeDialog.dismiss();
                            }
                        });
                        break;

                    case R.id.tv_invoice_add_head_type:
                        // invoice.type takes the raw list position, so this add order fixes the
                        // stored values: inc 0, other 1, primary 2.
                        final OptionAdapter headTypeAdapter = new OptionAdapter();
                        headTypeAdapter.add(new Option(R.string.invoice_head_type_inc, null));
                        headTypeAdapter.add(new Option(R.string.invoice_head_type_other, null));
                        headTypeAdapter.add(new Option(R.string.invoice_head_type_primary, null));

                        final OptionDialog headTypeDialog = showOptionDialog(headTypeAdapter);

                        headTypeAdapter.setOnItemClickListener(new OnItemClickListener<Option>() {
                            @Override
                            public void onItemClick(BaseAdapter<Option> adapter, Option option, int position) {
                                headTypeView.setText(getString(option.labelRes));
                                invoice.type = position;
                                // Inc shows both the bank and company section and the tax field,
                                // other shows only the tax field, and primary shows neither.
                                // Calling setMoreInfoVisible here is what first inflates the extra
                                // section when it is needed.
                                if (invoice.isIncType()) {
                                    setMoreInfoVisible(true);
                                    taxLayout.setVisibility(View.VISIBLE);
                                } else if (invoice.isOtherType()) {
                                    setMoreInfoVisible(false);
                                    taxLayout.setVisibility(View.VISIBLE);
                                } else {
                                    setMoreInfoVisible(false);
                                    taxLayout.setVisibility(View.GONE);
                                }
                                headTypeDialog.dismiss();
                            }
                        });
                        break;

                    case R.id.tv_invoice_delete:
                        // Deletion asks for confirmation first; cancel only closes the dialog
                        // because its listener is null.
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(InvoiceEditActivity.this);
                        dialogBuilder.setTitle(R.string.delete_comfirm);
                        dialogBuilder.setMessage(R.string.invoice_delete_comfirm);
                        dialogBuilder.setNegativeButton(R.string.cancel, null);
                        dialogBuilder.setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteInvoice();
                            }
                        });
                        dialogBuilder.show();
                        break;

                    case R.id.tv_invoice_save:
                        saveInvoice();
                        break;
                }
            }
        };

        typeView.setOnClickListener(listener);
        headTypeView.setOnClickListener(listener);
        saveView.setOnClickListener(listener);
        deleteView.setOnClickListener(listener);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        if (!this.getIntent().hasExtra("id")) {
            this.invoice = new Invoice();
            this.deleteView.setVisibility(View.GONE);
        } else {
            String id = this.getIntent().getStringExtra("id");

            HttpRequests.RequestBuilder requestBuilder = RequestFactory.newBuilder();

            requestBuilder.setUrlWithPathParam("invoice/info/{id}", "id", id);

            RequestFactory request = requestBuilder.build();

            getHttpClient().execute(request, new ResultCallback<Response<Invoice>>() {
                @Override
                public void onSuccess(Response<Invoice> response) {
                    // The server copy replaces invoice as a whole, so its id later sends a save to
                    // invoice/update.
                    invoice = response.result;
                    fillInvoiceToViews();
                }
            });
        }
    }

    /**
     * Needs invoice to be loaded. Only the inc type inflates and fills the bank and company
     * fields, and only the primary type hides the tax field.
     */
    private void fillInvoiceToViews() {
        typeView.setText(this.invoice.vatInvoice ? R.string.invoice_type_special_ele : R.string.invoice_type_universal_ele);
        if (invoice.isIncType()) {
            headTypeView.setText(R.string.invoice_head_type_inc);
            setMoreInfoVisible(true);
            etBank.setText(invoice.bankName);
            etNumber.setText(invoice.bankAccount);
            etAddress.setText(invoice.companyAdd);
            etTel.setText(invoice.companyTel);
        } else if (invoice.isOtherType()) {
            headTypeView.setText(R.string.invoice_head_type_other);
        } else {
            headTypeView.setText(R.string.invoice_head_type_primary);
            taxLayout.setVisibility(View.GONE);
        }

        defaultSwitch.setChecked(this.invoice.isDefaultInvoice());
        headEdit.setText(this.invoice.head);
        etTax.setText(this.invoice.taxNumber);
    }

    private void setMoreInfoVisible(boolean visible) {
        // After the first inflate the stub is no longer in the hierarchy and this lookup returns
        // null, so inflation is guarded by etBank being null, not by the stub.
        ViewStub viewStub = (ViewStub) findViewById(R.id.vs_invoice_more);

        if (null == etBank) {
            viewStub.inflate();

            etBank = (EditText) findViewById(R.id.et_invoice_bank);
            etNumber = (EditText) findViewById(R.id.et_invoice_number);
            etAddress = (EditText) this.findViewById(R.id.et_invoice_address);
            etTel = (EditText) this.findViewById(R.id.et_invoice_tel);
        }

        // ll_invoice_more comes from the inflated layout, so it can be found from here on.
        View moreLayout = this.findViewById(R.id.ll_invoice_more);

        if (visible) {
            moreLayout.setVisibility(View.VISIBLE);
        } else {
            moreLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the loaded invoice's id; the delete button is hidden for new invoices, so only edit
     * mode gets here. On success it shows a toast and closes the screen.
     */
    private void deleteInvoice() {
        HttpRequests.RequestBuilder requestBuilder = RequestFactory.newBuilder();

        requestBuilder.setUrlWithPathParam("invoice/delete/{id}", "id", this.invoice.id);

        RequestFactory request = requestBuilder.build();

        getHttpClient().execute(request, new ResultCallback<Response<String>>() {
            @Override
            public void onSuccess(Response<String> response) {
                toast(R.string.delete_success);
                InvoiceEditActivity.this.finish();
            }
        });
    }

    private void saveInvoice() {
        // A value of -1 means no error was found. The checks run in order and only the first
        // failure is reported. Bank, account, address and phone are checked only for the inc type,
        // whose selection has already inflated etBank and the other extra fields.
        int errorMessageRes = -1;

        // A type of -1 is reported with the invoice type hint.
        if (-1 == this.invoice.type) {
            errorMessageRes = R.string.invoice_type_hint;
        } else if (TextUtils.isEmpty(headTypeView.getText().toString())) {
            errorMessageRes = R.string.invoice_head_type_hint;
        } else if (TextUtils.isEmpty(this.headEdit.getText().toString())) {
            errorMessageRes = R.string.invoice_head_hint;
        } else if (invoice.isIncType() && TextUtils.isEmpty(this.etTax.getText().toString())) {
            errorMessageRes = R.string.invoice_tax_hint;
        } else if (invoice.isIncType() && TextUtils.isEmpty(etBank.getText().toString())) {
            errorMessageRes = R.string.invoice_back_hint;
        } else if (invoice.isIncType() && TextUtils.isEmpty(etNumber.getText().toString())) {
            errorMessageRes = R.string.invoice_number_hint;
        } else if (invoice.isIncType() && TextUtils.isEmpty(etAddress.getText().toString())) {
            errorMessageRes = R.string.invoice_company_hint;
        } else if (invoice.isIncType() && TextUtils.isEmpty(etTel.getText().toString())) {
            errorMessageRes = R.string.invoice_tel_hint;
        }

        if (-1 != errorMessageRes) {
            toast(errorMessageRes);
            return;
        }

        // View values are copied only after every check passes, so a rejected save leaves head,
        // tax and bank fields on invoice unchanged.
        this.invoice.head = this.headEdit.getText().toString();
        // The tax number is copied even when its field is hidden, so whatever the field holds is
        // sent.
        this.invoice.taxNumber = this.etTax.getText().toString();
        this.invoice.setDefault(defaultSwitch.isChecked());

        // This tests whether the stub was ever inflated, not whether it is visible. After
        // inflation, switching to another head type still sends the hidden bank and company
        // values.
        if (null != findViewById(R.id.ll_invoice_more)) {
            this.invoice.bankName = etBank.getText().toString();
            this.invoice.bankAccount = etNumber.getText().toString();
            this.invoice.companyAdd = etAddress.getText().toString();
            this.invoice.companyTel = etTel.getText().toString();
        }

        HttpRequests.RequestBuilder requestBuilder = RequestFactory.newBuilder();

        // A null id means a new invoice, such as the blank one from initData, which goes to
        // invoice/add; a loaded invoice goes to invoice/update. The whole invoice is the body in
        // both cases.
        requestBuilder.setUrl(this.invoice.id == null ? "invoice/add" : "invoice/update");
        requestBuilder.setBody(this.invoice);
        RequestFactory request = requestBuilder.build();

        getHttpClient().execute(request, new ResultCallback<Response<String>>() {
            @Override
            public void onSuccess(Response<String> response) {
                toast(R.string.save_success);
                InvoiceEditActivity.this.finish();
            }
        });
    }

    /**
     * Builds, shows and returns a list dialog for the given adapter. Both pickers use it, so both
     * get the invoice_type title. Each caller keeps the returned dialog so its item listener can
     * dismiss it.
     */
    private OptionDialog showOptionDialog(OptionAdapter adapter) {
        OptionDialog.Builder builder = OptionDialog.builder(InvoiceEditActivity.this);
        builder.setTitle(R.string.invoice_type);
        builder.setContentLayout(R.layout.recycleview);
        OptionDialog optionDialog = builder.build();

        RecyclerView rvContent = (RecyclerView) optionDialog.findView(R.id.rv_content);

        rvContent.setLayoutManager(new LinearLayoutManager(InvoiceEditActivity.this));
        rvContent.setAdapter(adapter);

        optionDialog.show();

        return optionDialog;
    }
}
