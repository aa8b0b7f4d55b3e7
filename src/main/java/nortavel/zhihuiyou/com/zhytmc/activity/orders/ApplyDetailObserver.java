package nortavel.zhihuiyou.com.zhytmc.activity.orders;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.NumberFormatKt;
import app.util.TextUtilsKt;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.Option;
import nortavel.zhihuiyou.com.zhytmc.model.response.ApplyDetail;
import nortavel.zhihuiyou.com.zhytmc.widget.RecyclerDivider;

import com.google.android.flexbox.FlexboxLayoutManager;

import unnamed.ActivityApplyBinding;
import unnamed.ApplyViewModel;
import unnamed.BaseAdapter;
import unnamed.PriceFormatter;

class ApplyDetailObserver implements Observer<ApplyDetail> {
    final ApplyDetailActivity activity;
    final ApplyViewModel viewModel;

    ApplyDetailObserver(ApplyDetailActivity activity, ApplyViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(ApplyDetail item) {
        ActivityApplyBinding binding = (ActivityApplyBinding) activity.getBinding();
        binding.tvOrderNumber.setText(TextUtilsKt.joinLabelById(item.applyOrderParam.id, activity, R.string.order_number, false));
        binding.tvRouteLabel.setText(TextUtilsKt.joinLabelById("", activity, R.string.travel_route, false));
        BaseAdapter<Option> adapter = activity.new OptionColumnAdapter();
        // A single trip gives one row "fromSite-toSite" with fromTime; otherwise that label gets
        // the include_depart suffix and a second row with fromSite2, toSite2, include_back and
        // fromTime2 follows.
        adapter.add(new Option(item.applyOrderParam.fromSite + "-" + item.applyOrderParam.toSite + (item.applyOrderParam.isSingleTravel() ? "" : activity.getString(R.string.include_depart)), item.applyOrderParam.fromTime));
        if (!item.applyOrderParam.isSingleTravel()) {
            adapter.add(new Option(item.applyOrderParam.fromSite2 + "-" + item.applyOrderParam.toSite2 + activity.getString(R.string.include_back), item.applyOrderParam.fromTime2));
        }
        binding.rvRoute.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvRoute.setAdapter(adapter);

        // Hotel orders use person_checkout as the label, all other orders use person_travel.
        binding.tvPersonLabel.setText(TextUtilsKt.joinLabelById("", activity, item.applyOrderParam.isHotel() ? R.string.person_checkout : R.string.person_travel, false));
        BaseAdapter<Option> textAdapter = activity.new OptionTextAdapter();
        for (String user : item.applyOrderParam.names()) {
            // Each name serves as both label and value, and the Flexbox layout manager wraps the
            // names across lines.
            textAdapter.add(new Option(user, user));
        }
        binding.rvPersons.setLayoutManager(new FlexboxLayoutManager(activity));
        binding.rvPersons.setAdapter(textAdapter);

        binding.tvBookAccount.setText(TextUtilsKt.joinLabelById(item.agentUser.name, activity, R.string.book_account, false));
        binding.tvAmount.setText(PriceFormatter.formatStyled(activity, item.applyOrderParam.amount));

        binding.tvBookDate.setText(TextUtilsKt.joinLabelById(item.applyOrderParam.createTime, activity, R.string.book_date, false));
        binding.tvAmountInclude.setText(activity.getString(R.string.amount_include, NumberFormatKt.formatDecimal(item.applyOrderParam.amount, false)));

        String[] reasons = item.applyOrderParam.reasons();
        StringBuilder text = new StringBuilder();
        // Reasons are numbered from 1 and joined by newlines with none after the last, e.g. ["a",
        // "b"] becomes "1. a\n2. b"; an empty array leaves the text empty.
        for (int i = 0; i < reasons.length; i++) {
            text.append(i + 1).append(". ").append(reasons[i]);
            if (i < reasons.length - 1) {
                text.append("\n");
            }
        }
        binding.tvReasons.setText(text);

        ApplyDetailActivity.ApprovalTaskAdapter approvalTaskAdapter = activity.new ApprovalTaskAdapter();
        if (!item.approvalTasks.isEmpty()) {
            // configLabel is called only when there are tasks, and before they are added to the
            // adapter.
            item.configLabel(activity);
            approvalTaskAdapter.addAll(item.approvalTasks);
        }

        int current = item.currentIndex();
        String[] steps = activity.getResources().getStringArray(R.array.apply_step);
        // currentIndex is treated as 1-based against apply_step: 0 or any value past the array's
        // length shows approval_step_first, otherwise steps[current - 1]; e.g. with three steps, 2
        // shows the second entry.
        if (current == 0 || current > steps.length) {
            binding.tvApprovalStep.setText(R.string.approval_step_first);
        } else {
            binding.tvApprovalStep.setText(steps[current - 1]);
        }

        binding.rvApproval.addItemDecoration(RecyclerDivider.create(activity));
        binding.rvApproval.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvApproval.setAdapter(approvalTaskAdapter);

        // Hidden only when the first task no longer waits; an empty task list or a waiting first
        // task leaves the button's visibility as it was.
        if (!item.approvalTasks.isEmpty() && !item.approvalTasks.get(0).waitApproval()) {
            binding.btnSubmit.setVisibility(View.GONE);
        }

        binding.btnSubmit.setOnClickListener(new ApplyCancelClickListener(this));

        // Assigned before the list's rows are bound, and the rows read it then to decide which one
        // is editable.
        approvalTaskAdapter.currentItem = item.current();

        int status = item.applyOrderParam.approvalStatus;
        if (0 == status || 1 == status) {
            // For status 0 or 1, processApproval is called on every detail update, with the
            // current item and tvAmountInclude.
            viewModel.processApproval(item.current(), binding.tvAmountInclude);
        }
    }

}
