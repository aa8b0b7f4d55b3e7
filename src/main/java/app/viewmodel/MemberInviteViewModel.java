/*
 * Handles pending member invitations: listing them, prompting about unviewed ones, and accepting
 * or declining one. loadInvitations and showInviteDialog each pass a result handler and a request
 * class to the inherited async. updateInvitation nests a second async, which marks the invitation
 * viewed, inside the handler of the accept/decline request, and only that inner handler tells the
 * user. List requests filter by the mobile of the session's union user. Creating the repository
 * also sets the shared page size to 100, so paged requests use that size from the first repository
 * access on.
 */
package app.viewmodel;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;

import app.adapter.EmptyViewAdapter;
import app.api.InvitationApi;
import app.auth.UserSession;
import app.pay.dialog.DialogsKt;
import app.net.DataTaskRunner;
import app.net.InvitationRepository;
import app.view.PageHost;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.config.Record;
import nortavel.zhihuiyou.com.zhytmc.model.InviteActionUser;
import nortavel.zhihuiyou.com.zhytmc.model.MemberInvitation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KFunction;

import retrofit2.Call;

public final class MemberInviteViewModel extends AppViewModel {
    /**
     * Written by RecordHandler with the list from a loadInvitations result, or null when that
     * result carried no list.
     */
    public final MutableLiveData<List<MemberInvitation>> invitations = new MutableLiveData<>();
    public final Lazy repository$delegate;

    public final void updateInvitation(final MemberInvitation invitation, final boolean accept, final Function0<Unit> onSuccess) {
        Intrinsics.checkParameterIsNotNull(invitation, "invitation");
        // The status changes on the caller's object immediately, 1 for accept and -1 for decline,
        // before any request runs. This method never restores the old status.
        invitation.setStatus(accept ? 1 : -1);
        // This handler is paired with UpdateCall below. It issues a second request that marks the
        // invitation viewed, and the user is notified only from that second request's handler.
        async(new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object o) {
                async(new Function1<Object, Unit>() {
                    @Override
                    public Unit invoke(Object o1) {
                        Context context = null;
                        // Accepting shows a dialog whose text depends on the invitation role, and
                        // onSuccess is handed to showDialog. Declining shows only a snack bar and
                        // calls onSuccess directly.
                        if (accept) {
                            View view = MemberInviteViewModel.this.getAppInterface().getView();
                            if (view != null) {
                                context = view.getContext();
                            }
                            Integer invRole = invitation.getInvRole();
                            // invRole 0 formats msg_invite_accepted with the username, customer
                            // name and verify name. invRole 1 formats msg_invitation_personal with
                            // the customer name. A null role or any other value uses
                            // msg_invitation_none. If there is no view, the context is null and so
                            // is the message.
                            String string = context == null ? null : (invRole != null && invRole.intValue() == 0) ? context.getString(R.string.msg_invite_accepted, new Object[]{invitation.getUsername(), invitation.getCustomerName(), invitation.getVerifyName()}) : (invRole != null && 1 == invRole.intValue()) ? context.getString(R.string.msg_invitation_personal, invitation.getCustomerName()) : context.getString(R.string.msg_invitation_none);
                            DialogsKt.showDialog$default(context, string, R.string.title_operator_success, null, null, onSuccess, 12, null);
                        } else {
                            snackBar(R.string.title_operator_success, null);
                            // onSuccess is an optional callback here, so it is null-checked before
                            // being invoked.
                            if (onSuccess != null) {
                                onSuccess.invoke();
                            }
                        }
                        return Unit.INSTANCE;
                    }
                }, new Function0<DataContainor<Object>>() {
                    @Override
                    public final DataContainor<Object> invoke() {
                        return MemberInviteViewModel.this.getRepository().execute(new Function1<InvitationApi, Call<DataContainor<Object>>>() {
                            @Override
                            public final Call<DataContainor<Object>> invoke(InvitationApi invitationApi) {
                                Intrinsics.checkParameterIsNotNull(invitationApi, "$receiver");
                                // The id goes as text in a single-entry map; for example, an id of
                                // 42 is sent as id "42".
                                return invitationApi.setInvitationView(MapsKt.mapOf(TuplesKt.to("id", String.valueOf(invitation.getId()))));
                            }
                        });
                    }
                }, null);
                return Unit.INSTANCE;
            }
        }, new UpdateCall(accept, invitation), null);
    }

    public final InvitationRepository getRepository() {
        return (InvitationRepository) this.repository$delegate.getValue();
    }

    public final MutableLiveData<List<MemberInvitation>> getInvitations() {
        return this.invitations;
    }

    public final void loadInvitations(EmptyViewAdapter<MemberInvitation> emptyViewAdapter) {
        Intrinsics.checkParameterIsNotNull(emptyViewAdapter, "adapter");
        // The third argument comes from createNonEmptyCheck for this adapter, whereas the dialog
        // and update requests pass null there.
        async(new RecordHandler(emptyViewAdapter), new ListCall(), createNonEmptyCheck(emptyViewAdapter));
    }

    public final void showInviteDialog() {
        // Fetches unviewed invitations with its own fixed paging, so the prompt does not depend on
        // the page that loadInvitations loaded.
        async(new DialogHandler(), new DialogListCall(), null);
    }

    public MemberInviteViewModel() {
        this.repository$delegate = LazyKt.lazy(new RepositoryProvider());
    }

    final class ListCall extends Lambda<DataContainor<Record<MemberInvitation>>>
            implements Function0<DataContainor<Record<MemberInvitation>>> {
        ListCall() {
            super(0);
        }

        @Override
        public final DataContainor<Record<MemberInvitation>> invoke() {
            // The mobile is read from UserSession when ListCall runs, before execute, and the API
            // lambda reuses this same map.
            final Map map = MapsKt.mapOf(TuplesKt.to("mobile", UserSession.instance.getUnionUser().getMobile()));
            return MemberInviteViewModel.this.getRepository().execute(new Function1<InvitationApi, Call<DataContainor<Record<MemberInvitation>>>>() {
                @Override
                public final Call<DataContainor<Record<MemberInvitation>>> invoke(InvitationApi invitationApi) {
                    Intrinsics.checkParameterIsNotNull(invitationApi, "$receiver");
                    // getRepository was called earlier in this same invoke, so the lazy
                    // initializer has already set the page size to 100 by the time getSize is read
                    // here.
                    return invitationApi.listUnviewedInvitations(map, MemberInviteViewModel.this.getPage().getCurrent(), MemberInviteViewModel.this.getPage().getSize());
                }
            });
        }
    }

    final class DialogHandler extends Lambda implements Function1 {
        DialogHandler() {
            super(1);
        }

        public final void handleRecord(Record<MemberInvitation> record) {
            Context context;
            View view = MemberInviteViewModel.this.getAppInterface().getView();
            // Without a view or a context no dialog can be built, so the result is dropped.
            if (view == null || (context = view.getContext()) == null) {
                return;
            }
            // The prompt is suppressed only when the record is non-null and its list is non-null
            // and empty. A null record or a null list still shows the dialog.
            if (record != null) {
                List<MemberInvitation> records = record.getRecords();
                if (records != null && records.size() == 0) {
                    return;
                }
            }
            AlertDialog.Builder aVar = new AlertDialog.Builder(context);
            aVar.setTitle(R.string.title_invite_msg);
            aVar.setMessage(R.string.msg_invitation_handle);
            // A null listener means Ignore only dismisses the dialog, and nothing in this handler
            // marks the invitations as viewed.
            aVar.setNegativeButton(R.string.action_ignore, (DialogInterface.OnClickListener) null);
            aVar.setPositiveButton(R.string.action_check_now, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i2) {
                    // Check now navigates to memberConfirmFragment through the host's navigation
                    // call with default arguments.
                    PageHost.PageHostKt.navigation$default(MemberInviteViewModel.this.getAppInterface(), R.id.memberConfirmFragment, null, null, null, 14, null);
                }
            });
            aVar.show();
        }

        @Override
        public Object invoke(Object obj) {
            // Because this is a raw Function1, a result that is not a Record throws
            // ClassCastException at this cast.
            handleRecord((Record) obj);
            return Unit.INSTANCE;
        }
    }

    final class RepositoryProvider extends Lambda<InvitationRepository> implements Function0<InvitationRepository> {
        RepositoryProvider() {
            super(0);
        }

        @Override
        public final InvitationRepository invoke() {
            // Runs only inside the lazy initializer, so the page size becomes 100 on the first
            // getRepository call, not when the view model is constructed.
            getPage().setSize(100);
            AppViewModel appViewModel = MemberInviteViewModel.this;
            // Create the repository through its no-argument constructor and register it with the view model
            Iterator iterator = Reflection.getOrCreateKotlinClass(InvitationRepository.class).getConstructors().iterator();
            DataTaskRunner runner = null;
            while (iterator.hasNext()) {
                KCallable constructor = (KFunction) iterator.next();
                if (constructor.getParameters().isEmpty()) {
                    runner = (DataTaskRunner) constructor.call();
                }
            }
            ArrayList<DataTaskRunner> taskList = appViewModel.getTaskList();
            // With no parameterless constructor, runner stays null and the initializer throws, so
            // getRepository throws instead of returning null.
            if (runner == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            taskList.add(runner);
            return (InvitationRepository) runner;
        }
    }

    final class UpdateCall extends Lambda<DataContainor<Object>> implements Function0<DataContainor<Object>> {
        final boolean $accept;
        final MemberInvitation $invitation;

        UpdateCall(boolean z, MemberInvitation memberInvitation) {
            super(0);
            this.$accept = z;
            this.$invitation = memberInvitation;
        }

        @Override
        public final DataContainor<Object> invoke() {
            // Builds the object sent to acceptInvitation from the invitation's id as text, the
            // accept flag, and the invitee's name and mobile.
            final InviteActionUser inviteActionUser = new InviteActionUser();
            inviteActionUser.setId(String.valueOf(this.$invitation.getId()));
            inviteActionUser.setAccept(this.$accept);
            inviteActionUser.setName(this.$invitation.getInviteesName());
            inviteActionUser.setMobile(this.$invitation.getInviteesMobile());
            return MemberInviteViewModel.this.getRepository().execute(new Function1<InvitationApi, Call<DataContainor<Object>>>() {
                @Override
                public final Call<DataContainor<Object>> invoke(InvitationApi invitationApi) {
                    Intrinsics.checkParameterIsNotNull(invitationApi, "$receiver");
                    return invitationApi.acceptInvitation(inviteActionUser);
                }
            });
        }
    }

    final class RecordHandler extends Lambda implements Function1 {
        final EmptyViewAdapter $adapter;

        RecordHandler(EmptyViewAdapter emptyViewAdapter) {
            super(1);
            this.$adapter = emptyViewAdapter;
        }

        public final void handleRecord(Record<MemberInvitation> record) {
            // A null record and a record with a null list both set the LiveData to null and report
            // a count of 0 to updateFooter. Otherwise the count is the list size, so three
            // invitations report 3.
            List<MemberInvitation> records = record != null ? record.getRecords() : null;
            MemberInviteViewModel.this.getInvitations().setValue(records);
            int i2 = 0;
            if (records != null) {
                i2 = records.size();
            }
            MemberInviteViewModel.this.updateFooter(i2, this.$adapter);
        }

        @Override
        public Object invoke(Object obj) {
            handleRecord((Record) obj);
            return Unit.INSTANCE;
        }
    }

    final class DialogListCall extends Lambda<DataContainor<Record<MemberInvitation>>>
            implements Function0<DataContainor<Record<MemberInvitation>>> {
        DialogListCall() {
            super(0);
        }

        @Override
        public final DataContainor<Record<MemberInvitation>> invoke() {
            return MemberInviteViewModel.this.getRepository().execute(new Function1<InvitationApi, Call<DataContainor<Record<MemberInvitation>>>>() {
                @Override
                public final Call<DataContainor<Record<MemberInvitation>>> invoke(InvitationApi invitationApi) {
                    Intrinsics.checkParameterIsNotNull(invitationApi, "$receiver");
                    // Unlike ListCall, this request ignores the page object and always asks for
                    // page 1 with size 1000. It also adds viewStatus "0" to the mobile filter.
                    return invitationApi.listUnviewedInvitations(MapsKt.mapOf(TuplesKt.to("mobile", UserSession.instance.getUnionUser().getMobile()), TuplesKt.to("viewStatus", "0")), 1, 1000);
                }
            });
        }
    }
}
