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

/**
 * Pages through the invitations that belong to the current user.
 */
public final class InvitationListViewModel extends AppViewModel {
    public final MutableLiveData<List<MemberInvitation>> invitations = new MutableLiveData<>();
    public final g.f_2 repository$delegate;

    public final void refreshInvitations(EmptyViewAdapter<MemberInvitation> emptyViewAdapter) {
        g.f0.d.k_2.c(emptyViewAdapter, "adapter");
        // The shared list loader fills invitations and manages the adapter's empty view and
        // footer.
        loadList(this.invitations, emptyViewAdapter, new ListCall());
    }

    public final InvitationRepository getRepository() {
        return (InvitationRepository) this.repository$delegate.getValue();
    }

    public InvitationListViewModel() {
        // The repository is created lazily on first use. Unlike the member invite model, this
        // keeps the default page size.
        this.repository$delegate = g.h_2.b(new RepositoryProvider());
    }

    final class ListCall extends g.f0.d.l_2<DataContainor<Record<MemberInvitation>>>
            implements g.f0.c.a<DataContainor<Record<MemberInvitation>>> {
        ListCall() {
            super(0);
        }

        @Override
        public final DataContainor<Record<MemberInvitation>> invoke() {
            return InvitationListViewModel.this.getRepository().execute(new g.f0.c.l_2<InvitationApi, k.b_2<DataContainor<Record<MemberInvitation>>>>() {
                @Override
                public final k.b_2<DataContainor<Record<MemberInvitation>>> g(InvitationApi invitationApi) {
                    g.f0.d.k_2.c(invitationApi, "$receiver");
                    // An empty request object is sent, so there is no filter beyond what the
                    // server applies by default. Page number and size come from the shared page
                    // state and are read each time the call runs.
                    return invitationApi.listMyInvitations(new InvitationRequest(), InvitationListViewModel.this.getPage().getPageNum(), InvitationListViewModel.this.getPage().getPageSize());
                }
            });
        }
    }

    final class RepositoryProvider extends g.f0.d.l_2<InvitationRepository> implements g.f0.c.a<InvitationRepository> {
        RepositoryProvider() {
            super(0);
        }

        /**
         * Creates the repository through its constructor without parameters and registers it in
         * the task list.
         */
        @Override
        public final InvitationRepository invoke() {
            AppViewModel appViewModel = InvitationListViewModel.this;
            // Create the repository through its no-argument constructor and register it with the view model
            Iterator iterator = g.f0.d.w.b(InvitationRepository.class).j().iterator();
            DataTaskRunner runner = null;
            // If more than one constructor takes no parameters, the last one found is used.
            while (iterator.hasNext()) {
                g.i0.a constructor = (g.i0.e_2) iterator.next();
                if (constructor.e().isEmpty()) {
                    runner = (DataTaskRunner) constructor.call();
                }
            }
            ArrayList<DataTaskRunner> taskList = appViewModel.getTaskList();
            // Fails when the repository class has no constructor without parameters.
            if (runner == null) {
                g.f0.d.k_2.i();
                throw null;
            }
            taskList.add(runner);
            return (InvitationRepository) runner;
        }
    }
}
