package nortavel.zhihuiyou.com.zhytmc.activity.orders;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.auth.UserSession;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.BaseMvpActivity;
import nortavel.zhihuiyou.com.zhytmc.model.Option;
import nortavel.zhihuiyou.com.zhytmc.model.response.ApplyItem;

import java.util.List;

import unnamed.ActivityApplyBinding;
import unnamed.ApplyViewModel;
import unnamed.BaseAdapter;
import unnamed.DialogHelper;
import unnamed.OptionPicker;
import unnamed.PickerFactory;
import unnamed.ViewHolder;

public class ApplyDetailActivity extends BaseMvpActivity<ApplyViewModel> {

    @Override
    public int getLayoutId() {
        super.getLayoutId();
        return R.layout.activity_apply;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The same canModify extra picks the title here and, in the adapter, decides whether any
        // row can be edited.
        int title = getIntent().getBooleanExtra("canModify", false) ? R.string.approval_detail : R.string.apply_detail;
        setToolbarTitle(title);

        ApplyViewModel viewModel = getPresenter();
        ApplyDetailObserver observer = new ApplyDetailObserver(this, viewModel);
        // Tied to this activity's lifecycle, the observer gets updates only while the screen is
        // started and is removed when it is destroyed.
        viewModel.getDetail().observe(this, observer);
        viewModel.id = getIntent().getStringExtra("id");
        viewModel.loadDetail();
    }

    class ApprovalTaskAdapter extends BaseAdapter<ApplyItem> {

        /**
         * The item the detail reports as current, assigned by the observer after the adapter is
         * created; rows are compared to it by reference.
         */
        ApplyItem currentItem;

        public ApprovalTaskAdapter() {
            super(R.layout.item_flow);
        }

        @Override
        public void convert(Context context, ViewHolder holder, final ApplyItem item, int position) {
            boolean canModify = getIntent().getBooleanExtra("canModify", false);

            holder.setText(R.id.tv_item_flow_account, item.label);
            holder.setText(R.id.et_item_flow_name, item.approvalName + "(" + item.approvalMobile + ")");
            holder.setText(R.id.et_item_flow_status, item.statusExp());
            holder.setText(R.id.et_item_flow_opinion, item.opinion());
            EditText remarkView = (EditText) holder.getView(R.id.et_item_flow_remark);
            // Rows are recycled, so the watcher added for an earlier item is kept in the view's
            // tag and removed first; otherwise typing here would also write into the old item's
            // remarks.
            Object oldWatcher = remarkView.getTag(R.id.et_item_flow_remark);
            if (oldWatcher instanceof TextWatcher) {
                remarkView.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            // The tag is cleared and the remark text is set while no watcher is attached, so
            // filling in item.remarks does not fire afterTextChanged.
            remarkView.setTag(R.id.et_item_flow_remark, null);
            holder.setText(R.id.et_item_flow_remark, item.remarks);

            final TextView opinionView = (TextView) holder.getView(R.id.et_item_flow_opinion);
            // Clears the dropdown icon a recycled editable row may have left; only the editable
            // branch adds it back.
            opinionView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            // 可修改且为当前审批人
            if (canModify && (item == currentItem || item.isSupper) && item.approvalId.equals(String.valueOf(UserSession.instance.getAccount().id))) {
                highlight(holder, true);
                opinionView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.expand_down, 0);
                // Every editable row rebinds the submit button, so the button submits whichever
                // editable row was bound most recently.
                showSubmitButton(item);
                opinionView.setText(R.string.pass);
                // Status 2 is stored together with the pass text, so submitting without opening
                // the picker sends 2.
                item.approvalStatus = 2;

                holder.setOnClickListener(R.id.et_item_flow_opinion, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picker is built from the approval string array and the values "2",
                        // "3" and "5"; the selected option's value string is parsed into
                        // approvalStatus.
                        OptionPicker picker = PickerFactory.create(ApplyDetailActivity.this, R.array.approval, new String[]{"2", "3", "5"}, opinionView);
                        DialogHelper.showPicker(ApplyDetailActivity.this, picker, R.string.approval_opinion, new OptionPicker.OnSelectListener() {
                            @Override
                            public void onSelect(List<Option> options) {
                                Option option = options.get(0);
                                opinionView.setText(option.label);
                                item.approvalStatus = Integer.parseInt(option.value);
                            }
                        });
                    }
                });
                // Remark editing is enabled, and the watcher below copies each change into
                // item.remarks and is tagged on the view so a later bind can remove it.
                holder.setEnabled(R.id.et_item_flow_remark, true);
                TextWatcher remarkWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        item.remarks = s.toString();
                    }
                };
                remarkView.addTextChangedListener(remarkWatcher);
                remarkView.setTag(R.id.et_item_flow_remark, remarkWatcher);
            } else {
                highlight(holder, false);
            }
        }

        private void highlight(ViewHolder holder, boolean light) {
            // Editable rows use text_importent and enable the remark field; all others use
            // text_primary and disable it, which also resets a recycled view left enabled.
            int color = light ? R.color.text_importent : R.color.text_primary;
            holder.setTextColorRes(R.id.et_item_flow_name, color);
            holder.setTextColorRes(R.id.et_item_flow_status, color);
            holder.setTextColorRes(R.id.et_item_flow_opinion, color);
            holder.setTextColorRes(R.id.et_item_flow_remark, color);

            holder.setEnabled(R.id.et_item_flow_remark, light);
        }
    }

    public void showSubmitButton(final ApplyItem item) {
        ActivityApplyBinding binding = (ActivityApplyBinding) getBinding();
        // Setting a new click listener replaces the cancel listener that ApplyDetailObserver
        // attaches to the same button.
        binding.btnSubmit.setText(R.string.submit);
        binding.btnSubmit.setVisibility(View.VISIBLE);
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes null as the second argument, where the observer passes tvAmountInclude
                // when it calls processApproval.
                getPresenter().processApproval(item, null);
            }
        });
    }

    class OptionTextAdapter extends BaseAdapter<Option> {
        public OptionTextAdapter() {
            super(R.layout.item_text);
        }

        @Override
        public void convert(Context context, ViewHolder holder, Option option, int position) {
            holder.setText(R.id.tv_item_text, option.label);
        }
    }

    /**
     * Shows label and value side by side; the observer uses it for route rows, with the route text
     * on the left and its time on the right.
     */
    class OptionColumnAdapter extends BaseAdapter<Option> {
        public OptionColumnAdapter() {
            super(R.layout.item_col_two);
        }

        @Override
        public void convert(Context context, ViewHolder holder, Option option, int position) {
            holder.setText(R.id.tv_item_col_two_left, option.label);
            holder.setText(R.id.tv_item_col_two_right, option.value);
        }
    }
}
