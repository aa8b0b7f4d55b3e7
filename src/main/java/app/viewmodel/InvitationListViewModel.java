/*
 * Loads invitations page by page into a LiveData list. refreshInvitations passes the invitations
 * LiveData, the adapter and a ListCall to the inherited loadList. ListCall sends an empty
 * InvitationRequest together with the page number and size read from the view model's page object.
 * The repository behind it is created lazily and added to the task list on first use.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.adapter.EmptyViewAdapter;
import app.api.InvitationApi;
import app.net.DataTaskRunner;
import app.net.InvitationRepository;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.config.Record;
import nortavel.zhihuiyou.com.zhytmc.model.InvitationRequest;
import nortavel.zhihuiyou.com.zhytmc.model.MemberInvitation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KFunction;

import retrofit2.Call;

public final class InvitationListViewModel extends AppViewModel {
    /**
     * Passed to loadList as the target for the loaded invitations. Nothing else in this class
     * writes to it.
     */
    public final MutableLiveData<List<MemberInvitation>> invitations = new MutableLiveData<>();
    public final Lazy repository$delegate;

    public final void refreshInvitations(EmptyViewAdapter<MemberInvitation> emptyViewAdapter) {
        // A null adapter fails here, before any request object is built.
        Intrinsics.checkParameterIsNotNull(emptyViewAdapter, "adapter");
        loadList(this.invitations, emptyViewAdapter, new ListCall());
    }

    public final InvitationRepository getRepository() {
        return (InvitationRepository) this.repository$delegate.getValue();
    }

    public InvitationListViewModel() {
        this.repository$delegate = LazyKt.lazy(new RepositoryProvider());
    }

    final class ListCall extends Lambda<DataContainor<Record<MemberInvitation>>>
            implements Function0<DataContainor<Record<MemberInvitation>>> {
        ListCall() {
            super(0);
        }

        @Override
        public final DataContainor<Record<MemberInvitation>> invoke() {
            return InvitationListViewModel.this.getRepository().execute(new Function1<InvitationApi, Call<DataContainor<Record<MemberInvitation>>>>() {
                @Override
                public final Call<DataContainor<Record<MemberInvitation>>> invoke(InvitationApi invitationApi) {
                    Intrinsics.checkParameterIsNotNull(invitationApi, "$receiver");
                    // Page current and size are read when the API lambda runs, not when ListCall
                    // is created. Whatever the page object holds at that moment is what gets sent,
                    // and the request filter is a freshly built, empty InvitationRequest each
                    // time.
                    return invitationApi.listMyInvitations(new InvitationRequest(), InvitationListViewModel.this.getPage().getCurrent(), InvitationListViewModel.this.getPage().getSize());
                }
            });
        }
    }

    final class RepositoryProvider extends Lambda<InvitationRepository> implements Function0<InvitationRepository> {
        RepositoryProvider() {
            super(0);
        }

        @Override
        public final InvitationRepository invoke() {
            AppViewModel appViewModel = InvitationListViewModel.this;
            // Create the repository through its no-argument constructor and register it with the view model
            Iterator iterator = Reflection.getOrCreateKotlinClass(InvitationRepository.class).getConstructors().iterator();
            DataTaskRunner runner = null;
            while (iterator.hasNext()) {
                KCallable constructor = (KFunction) iterator.next();
                // Uses the same lookup as the other view models: the last parameterless
                // constructor is called, and if none is found the lazy initializer ends in a
                // null-pointer error.
                if (constructor.getParameters().isEmpty()) {
                    runner = (DataTaskRunner) constructor.call();
                }
            }
            ArrayList<DataTaskRunner> taskList = appViewModel.getTaskList();
            if (runner == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // The repository is added to the task list only once, because the lazy delegate runs
            // this initializer again only if an earlier attempt threw.
            taskList.add(runner);
            return (InvitationRepository) runner;
        }
    }
}
