/*
 * Lists MemberInvitation records in a pull-to-refresh list and offers a menu item that opens the
 * member-add page. onPrepare creates InvitationAdapter and gives the swipe layout, recycler and
 * adapter to a lazily created InvitationListViewModel through bindRefresh. restoreState then asks
 * the view model to refresh the invitations into the adapter. Each row shows the two names, a role
 * and status label, a date and the invitee's phone number. Views come from findCachedView, whose
 * cache is cleared in onDestroyView.
 */
package nortavel.zhihuiyou.com.zhytmc.my;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.ResourceIds;
import app.adapter.AppViewHolder;
import app.adapter.EmptyViewAdapter;
import app.view.PageHost;
import app.pay.dialog.DividerItemDecoration;
import app.util.DateUtils;
import app.util.TextUtilsKt;
import app.viewmodel.AppViewModel;
import app.viewmodel.InvitationListViewModel;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment;
import nortavel.zhihuiyou.com.zhytmc.model.MemberInvitation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

public final class MemberRecordFragment extends AppFragment {
    /**
     * Shared layout whose ids srl_refresh and rv_recyclerview are used in onPrepare.
     */
    public final int layoutId = R.layout.refresh_recyclerview;
    public final Lazy viewModel = LazyKt.lazy(new ViewModelInitializer());
    public HashMap viewCache;
    public InvitationAdapter mAdapter;

    /**
     * The provider is scoped to this fragment; bind runs once, when the Lazy first resolves.
     */
    private final class ViewModelInitializer extends Lambda<InvitationListViewModel> implements Function0<InvitationListViewModel> {
        ViewModelInitializer() {
            super(0);
        }

        @Override
        public InvitationListViewModel invoke() {
            MemberRecordFragment fragment = MemberRecordFragment.this;
            ViewModel model = new ViewModelProvider(fragment).get(InvitationListViewModel.class);
            AppViewModel appViewModel = (AppViewModel) model;
            appViewModel.bind(fragment);
            return (InvitationListViewModel) appViewModel;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkParameterIsNotNull(menu, "menu");
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_member_record, menu);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        // The invite item navigates to the memberAddFragment destination and is marked handled;
        // other items go to the superclass.
        if (R.id.menuInvite == item.getItemId()) {
            PageHost.PageHostKt.navigation$default(this, R.id.memberAddFragment, null, null, null, 14, null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepare(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        setTitle(R.string.title_member_record, true);

        // Must come before bindRefresh, which reads the adapter through getAdapter.
        mAdapter = new InvitationAdapter();
        // bindRefresh receives the recycler before the decoration, layout manager and adapter
        // below are set on it.
        getViewModel().bindRefresh((SwipeRefreshLayout) findCachedView(ResourceIds.srl_refresh),
                (RecyclerView) findCachedView(ResourceIds.rv_recyclerview), getAdapter());
        ((RecyclerView) findCachedView(ResourceIds.rv_recyclerview)).addItemDecoration(DividerItemDecoration.createDefault(getContext()));
        ((RecyclerView) findCachedView(ResourceIds.rv_recyclerview)).setLayoutManager(new LinearLayoutManager(getContext()));
        ((RecyclerView) findCachedView(ResourceIds.rv_recyclerview)).setAdapter(getAdapter());
    }


    @Override
    public int getLayoutRes() {
        return layoutId;
    }

    // Looks up a view of the fragment's root once and caches it by id.
    public View findCachedView(int id) {
        if (viewCache == null)
            viewCache = new HashMap();
        View view = (View) viewCache.get(id);
        // A null entry is treated as a miss, so ids that are not found are looked up again on the
        // next call.
        if (view == null) {
            View root = this.getView();
            // With no view yet, or after it is destroyed, returns null and caches nothing.
            if (root == null) {
                return null;
            }

            View found = root.findViewById(id);
            viewCache.put(id, found);
            return found;
        } else {
            return view;
        }
    }

    /**
     * Called from onDestroyView so views cached from a destroyed hierarchy are not returned later.
     */
    public void clearCachedViews() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Throws if onPrepare has not yet assigned mAdapter.
     */
    private InvitationAdapter getAdapter() {
        if (mAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }
        return mAdapter;
    }

    public final InvitationListViewModel getViewModel() {
        return (InvitationListViewModel) viewModel.getValue();
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // Needs the adapter, so it depends on onPrepare having run first.
        getViewModel().refreshInvitations(getAdapter());
    }

    public final class InvitationAdapter extends EmptyViewAdapter<MemberInvitation> {
        @Override
        public void convert(AppViewHolder helper, MemberInvitation item) {
            // The format string receives the invitee name and the customer name; a null item
            // passes two nulls.
            helper.setText2(R.id.tvMemberRecordInfo, MemberRecordFragment.this.getString(R.string.info_invitation_info, item != null ? item.getInviteesName() : null, item != null ? item.getCustomerName() : null));
            TextView tvStatus = (TextView) helper.findView(R.id.tvMemberRecordStatus);
            Intrinsics.checkExpressionValueIsNotNull(tvStatus, "tvStatus");
            // The status is shown as selected only when the view already has a click listener.
            tvStatus.setSelected(tvStatus.hasOnClickListeners());
            // The role is prefixed unless the status is still pending.
            String status;
            // Status 1 takes the administer branch. With a verify text of status_admin_ing the
            // label is that text alone; with any other verify text it is administer followed by
            // that text. Every other status uses user plus the status text, except that
            // status_invite_ing stands alone.
            if (item != null && 1 == item.getStatus()) {
                status = mContext.getString(R.string.administer);
                Intrinsics.checkExpressionValueIsNotNull(status, "mContext.getString(R.string.administer)");
                String via = mContext.getString(item.getVerifyStatusTextRes());
                Intrinsics.checkExpressionValueIsNotNull(via, "mContext.getString(item?.getVerifyStatusTextRes() ?: 0)");
                status = item.getVerifyStatusTextRes() == R.string.status_admin_ing ? via : status + via;
            } else {
                status = mContext.getString(R.string.user);
                Intrinsics.checkExpressionValueIsNotNull(status, "mContext.getString(R.string.user)");
                String via = mContext.getString(item != null ? item.getStatusTextRes() : 0);
                Intrinsics.checkExpressionValueIsNotNull(via, "mContext.getString(item?.getStatusTextRes() ?: 0)");
                status = item != null && item.getStatusTextRes() == R.string.status_invite_ing ? via : status + via;
            }
            tvStatus.setText(status);
            // Verify time wins over create time; if both are null, null is passed to the
            // formatter.
            String via = item == null ? null : item.getVerifyTime();
            if (via == null) {
                via = item != null ? item.getCreateTime() : null;
            }
            // Dates are shown as year, month and day.
            helper.setText2(R.id.tvMemberRecordDate, DateUtils.formatDateString(via, "yyyy-MM-dd"));
            // The invitee's mobile number is labelled with the invited_person_number string.
            helper.setText2(R.id.tvMemberRecordNumber, TextUtilsKt.joinLabelById(item != null ? item.getInviteesMobile() : null, MemberRecordFragment.this.getContext(), R.string.invited_person_number, false));
        }

        public InvitationAdapter() {
            super(R.layout.item_member_record, null, 2, null);
        }
    }
}
