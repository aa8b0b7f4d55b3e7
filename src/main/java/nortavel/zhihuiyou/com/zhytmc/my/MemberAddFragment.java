/*
 * Shows a tickable list of contacts and sends invitations for the chosen ones. A lazily created
 * InviteViewModel loads contacts when restoreState passes it the current search text, and
 * publishes them on its contacts LiveData, which fills ContactAdapter. Whether anything is chosen
 * lives in hasChooseLiveData, which both the select-all button and each row's checkbox write. The
 * title opens a dialog that submits a name and phone by hand, and the submit menu item calls
 * inviteMembers. onPrepare must run before anything calls getAdapter.
 */
package nortavel.zhihuiyou.com.zhytmc.my;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ResourceIds;
import app.adapter.AppViewHolder;
import app.adapter.EmptyViewAdapter;
import app.pay.dialog.DividerItemDecoration;
import app.pay.dialog.PopupDialogBuilder;
import app.viewmodel.AppViewModel;
import app.viewmodel.InviteViewModel;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment;
import nortavel.zhihuiyou.com.zhytmc.model.OriginContact;

import kotlin.collections.CollectionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MemberAddFragment extends AppFragment {
    public final int layoutId = R.layout.fragment_member_add;
    /**
     * Map from view id to view, filled by findCachedView and emptied in onDestroyView so views
     * from an old view hierarchy are not reused.
     */
    public HashMap viewCache;

    /**
     * Created on first access, so the view model only exists once something asks for it; the
     * fragment becomes its owner via bind.
     */
    public final Lazy viewModel = LazyKt.lazy(new ViewModelInitializer());
    /**
     * Assigned in onPrepare; read only through getAdapter, which throws while it is still null.
     */
    public ContactAdapter mAdapter;

    /**
     * The provider is scoped to this fragment, so it returns the same InviteViewModel while the
     * fragment's ViewModelStore lives; bind runs once per fragment instance, when the Lazy first
     * resolves.
     */
    private final class ViewModelInitializer extends Lambda<InviteViewModel> implements Function0<InviteViewModel> {
        ViewModelInitializer() {
            super(0);
        }

        @Override
        public InviteViewModel invoke() {
            MemberAddFragment fragment = MemberAddFragment.this;
            ViewModel model = new ViewModelProvider(fragment).get(InviteViewModel.class);
            AppViewModel appViewModel = (AppViewModel) model;
            appViewModel.bind(fragment);
            return (InviteViewModel) appViewModel;
        }
    }

    @Override
    protected HashMap<String, Function0<Unit>> createPermissionCallbacks() {
        // Reading contacts needs READ_CONTACTS; when it is refused the page still opens, listing
        // only the contacts typed in by hand.
        return MapsKt.hashMapOf(TuplesKt.to(Manifest.permission.READ_CONTACTS, new PermissionGrantAction()));
    }

    /**
     * Callback paired with READ_CONTACTS in the permission map; it only calls initPage.
     */
    private final class PermissionGrantAction extends Lambda<Unit> implements Function0<Unit> {
        PermissionGrantAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            initPage();
            return Unit.INSTANCE;
        }
    }

    @Override
    public void onPrepare(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        setTitle(R.string.title_member_add, true);

        // Must come before the getAdapter calls below, which throw until mAdapter is set.
        mAdapter = new ContactAdapter();
        ((RecyclerView) findCachedView(ResourceIds.rvMemberAddContent)).setLayoutManager(new LinearLayoutManager(getContext()));
        ((RecyclerView) findCachedView(ResourceIds.rvMemberAddContent)).setAdapter(getAdapter());

        ((RecyclerView) findCachedView(ResourceIds.rvMemberAddContent)).addItemDecoration(DividerItemDecoration.createDefault(getContext()));

        ((EditText) findCachedView(ResourceIds.etMemberAddSearch)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, deletions included, so each keystroke triggers a refresh
                // of the adapter.
                getViewModel().refresh(getAdapter(), false);
            }
        });

        ((TextView) findCachedView(ResourceIds.tvMemberAddTitle)).setOnClickListener(v -> {
            // The left button cancels, and the right button runs AddMemberDialogBinder against the
            // inflated dialog_member_add view.
            PopupDialogBuilder builder = new PopupDialogBuilder(getContext());
            PopupDialogBuilder.setTitle$default(builder, R.string.action_add_member, null, 2, null);
            PopupDialogBuilder.setLeftButton$default(builder, R.string.cancel, true, null, 4, null);
            PopupDialogBuilder.setRightButton$default(builder, R.string.confirm, false, new AddMemberDialogBinder(), 2, null);
            builder.setLayoutId(R.layout.dialog_member_add);
            builder.build();
        });

        ((TextView) findCachedView(ResourceIds.tvMemberAddChoose)).setOnClickListener(v -> {
            // A missing value counts as nothing chosen. With true, every chosen contact is cleared
            // and the flag becomes false; with false or null, every contact is marked chosen and
            // the flag becomes true.
            Boolean value = getViewModel().getHasChooseLiveData().getValue();
            if (value == null) {
                value = Boolean.FALSE;
            }
            boolean chooseAll = value;
            Iterable<OriginContact> data = getAdapter().getData();
            if (chooseAll) {
                // Chosen contacts are gathered first and then cleared; the rest are left as they
                // are.
                List<OriginContact> chosen = new ArrayList<>();
                for (OriginContact e : data) {
                    if (e.isChoose()) {
                        chosen.add(e);
                    }
                }
                for (OriginContact e : chosen) {
                    e.setChoose(false);
                }
            } else {
                for (OriginContact e : data) {
                    e.setChoose(true);
                }
            }
            // Rebinding the rows makes each checkbox show its contact's new flag, because convert
            // sets the box from isChoose.
            getAdapter().notifyDataSetChanged();
            getViewModel().getHasChooseLiveData().setValue(!chooseAll);
        });
        // While any contact is chosen, the button is not selected and offers cancel; otherwise it
        // is selected and offers choose all.
        observeData(getViewModel().getHasChooseLiveData(), (Function1<Boolean, Unit>) choose -> {
            ((TextView) findCachedView(ResourceIds.tvMemberAddChoose)).setSelected(!choose);
            ((TextView) findCachedView(ResourceIds.tvMemberAddChoose)).setText(choose ? R.string.action_choose_cancel : R.string.action_choose_all);
            return Unit.INSTANCE;
        });
        observeData(getViewModel().getContacts(), (Function1<List<OriginContact>, Unit>) contacts -> {
            getAdapter().addItems(contacts, true);
            return Unit.INSTANCE;
        });
    }

    /**
     * Confirm action for the add dialog. It reads the dialog's name and phone fields and returns
     * whatever submitContact returns.
     */
    private final class AddMemberDialogBinder extends Lambda<Boolean> implements Function1<View, Boolean> {
        AddMemberDialogBinder() {
            super(1);
        }

        @Override
        public Boolean invoke(View it) {
            // The parameter is the dialog's content view, in which both fields are looked up.
            Intrinsics.checkParameterIsNotNull(it, "$receiver");
            InviteViewModel viewModel1 = getViewModel();
            EditText etName = it.findViewById(R.id.etMemberAddName);
            Intrinsics.checkExpressionValueIsNotNull(etName, "findViewById(R.id.etMemberAddName)");
            EditText etPhone = it.findViewById(R.id.etMemberAddPhone);
            Intrinsics.checkExpressionValueIsNotNull(etPhone, "findViewById(R.id.etMemberAddPhone)");
            return viewModel1.submitContact(etName, etPhone);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkParameterIsNotNull(menu, "menu");
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_submit, menu);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        // This fragment handles only the submit item, by calling inviteMembers and returning true;
        // every other item goes to the superclass.
        if (R.id.menuSubmit == item.getItemId()) {
            getViewModel().inviteMembers();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutRes() {
        return layoutId;
    }

    // Looks up a view of the fragment's root once and caches it by id.
    public View findCachedView(int id) {
        // The map is created on first use, so lookups work before any other setup.
        if (viewCache == null)
            viewCache = new HashMap();
        View view = (View) viewCache.get(id);
        // A null entry counts as a miss, so an id that is not found in the root is searched again
        // on the next call.
        if (view == null) {
            View root = getView();
            // Before the view exists, or after it is gone, the method returns null and caches
            // nothing.
            if (root == null)
                return null;
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public void clearCachedViews() {
        if (viewCache != null)
            viewCache.clear();
    }

    public final class ContactAdapter extends EmptyViewAdapter<OriginContact> {
        @Override
        public void convert(AppViewHolder helper, OriginContact contact) {
            // A null contact gives a null name.
            helper.setText2(R.id.tvMemberAddName, contact == null ? null : contact.getName());
            // Label is the phone_no string, a space, then the first number; with no
            // contact or no numbers the text ends in "null".
            String numbers = MemberAddFragment.this.getString(R.string.phone_no) + ' ' + (contact == null || contact.getNumbers() == null ? null : CollectionsKt.firstOrNull(contact.getNumbers()));
            helper.setText2(R.id.tvMemberAddNumber, numbers);
            CheckBox cb = (CheckBox) helper.findView(R.id.cbMemberAddChoose);
            // The listener is set before the setChecked below, so a recycled box is tied to this
            // row's contact first. If setChecked changes the box, the listener only writes the
            // same flag back and recomputes hasChoose.
            cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (contact != null)
                    contact.setChoose(isChecked);
                // The "choose" state is on while at least one contact is chosen.
                List<OriginContact> chosen = new ArrayList<>();
                // Every toggle scans the whole list, so the cost grows with the number of
                // contacts.
                for (OriginContact e : getData()) {
                    if (e.isChoose()) {
                        chosen.add(e);
                    }
                }
                getViewModel().getHasChooseLiveData().setValue(!chosen.isEmpty());
            });
            Intrinsics.checkExpressionValueIsNotNull(cb, "cb");
            // A null contact shows an unchecked box.
            cb.setChecked(contact != null && contact.isChoose());
        }

        public ContactAdapter() {
            super(R.layout.item_member_add, null, 2, null);
        }
    }

    /**
     * Throws if onPrepare has not yet created the adapter.
     */
    public final MemberAddFragment.ContactAdapter getAdapter() {
        if (mAdapter == null)
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        return mAdapter;
    }

    /**
     * The first call creates the view model and binds it to this fragment.
     */
    public final InviteViewModel getViewModel() {
        return (InviteViewModel) viewModel.getValue();
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // getContext may be null when the fragment is detached, and the not-null check throws if
        // the search field cannot be found because no view exists yet.
        InviteViewModel viewModel1 = getViewModel();
        Context context = getContext();
        EditText etSearch = (EditText) findCachedView(ResourceIds.etMemberAddSearch);
        Intrinsics.checkExpressionValueIsNotNull(etSearch, "etMemberAddSearch");
        viewModel1.loadContacts(context, etSearch.getText().toString());
    }

}
