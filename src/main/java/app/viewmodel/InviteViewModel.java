/*
 * Gathers contacts for a member invitation from two sources, the device's contacts provider and
 * entries typed in by hand, and sends the chosen ones to the server. Hand-entered contacts live in
 * addedContacts: submitContact validates the two input fields and passes them to addContact, which
 * stores a new entry and reloads. loadContacts queries the provider when READ_CONTACTS is granted,
 * and in both branches it runs the result through withAddedContacts before it reaches the contacts
 * LiveData. inviteMembers reads whatever is selected in that LiveData, so it only sees contacts
 * that were loaded first, and the result callback posts true to success.
 */
package app.viewmodel;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import app.api.InvitationApi;
import app.auth.UserSession;
import app.net.DataTaskRunner;
import app.net.InvitationRepository;
import app.util.TextUtilsKt;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.model.ActionResult;
import nortavel.zhihuiyou.com.zhytmc.model.MemberInvite;
import nortavel.zhihuiyou.com.zhytmc.model.MemberInviteContact;
import nortavel.zhihuiyou.com.zhytmc.model.OriginContact;
import nortavel.zhihuiyou.com.zhytmc.model.SimpleUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KFunction;
import kotlin.text.StringsKt;

import retrofit2.Call;

public final class InviteViewModel extends AppViewModel {
    public final Lazy repository$delegate;
    /**
     * Whether at least one contact is chosen; the page's choose-all button follows it.
     */
    public MutableLiveData<Boolean> hasChooseLiveData;
    /**
     * List shown on the page; each load replaces it with a new list whose first entries are the
     * hand-added contacts.
     */
    public MutableLiveData<List<OriginContact>> contacts;
    public MutableLiveData<Boolean> success = new MutableLiveData<>();
    /**
     * Contacts entered by hand; kept across reloads and put ahead of the provider results. Each
     * one's id is the set size at the moment it was added, as a string.
     */
    public HashSet<OriginContact> addedContacts;

    public InviteViewModel() {
        this.hasChooseLiveData = new MutableLiveData<>();
        this.contacts = new MutableLiveData<>();
        this.addedContacts = new HashSet<>();
        // Creates the repository through its no-arg constructor and registers it as a task of this view model.
        this.repository$delegate = LazyKt.lazy(new Function0<InvitationRepository>() {
            @Override
            public final InvitationRepository invoke() {
                // The last no-arg constructor found is the one used; with none, the NPE below is
                // thrown before the task list changes.
                Iterator iterator = Reflection.getOrCreateKotlinClass(InvitationRepository.class).getConstructors().iterator();
                DataTaskRunner runner = null;
                while (iterator.hasNext()) {
                    KCallable constructor = (KFunction) iterator.next();
                    if (constructor.getParameters().isEmpty()) {
                        runner = (DataTaskRunner) constructor.call();
                    }
                }
                ArrayList<DataTaskRunner> taskList = getTaskList();
                if (runner == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                taskList.add(runner);
                return (InvitationRepository) runner;
            }
        });
    }

    // Default-argument bridge: bit 2 of the mask means the query was left out.
    public static void loadContacts$default(InviteViewModel viewModel, Context context, String query, int mask, Object unused) {
        // An omitted query becomes the empty string, which turns the LIKE filter into %% and so
        // applies no name narrowing.
        viewModel.loadContacts(context, (mask & 2) != 0 ? "" : query);
    }

    public final void addContact(Context context, String name, String phone) {
        OriginContact contact;
        // Looks for a hand-added contact with the same name and the same first number; the loop
        // leaves contact null when none matches.
        Iterator it = this.addedContacts.iterator();
        while (true) {
            if (!it.hasNext()) {
                contact = null;
                break;
            }
            contact = (OriginContact) it.next();
            // firstOrNull gives null for a contact without numbers, so such an entry matches only
            // when phone is null.
            if (Intrinsics.areEqual(contact.getName(), name) && Intrinsics.areEqual((String) CollectionsKt.firstOrNull(contact.getNumbers()), phone)) {
                break;
            }
        }
        // A duplicate does nothing, not even a reload. A new entry starts chosen, so inviteMembers
        // picks it up without another tap.
        if (contact == null) {
            HashSet<OriginContact> hashSet = this.addedContacts;
            OriginContact originContact = new OriginContact();
            // With two hand-added contacts already in the set, the new one gets the id "2".
            originContact.setId(String.valueOf(this.addedContacts.size()));
            if (name == null) name = "";
            originContact.setName(name);
            originContact.getNumbers().add(phone != null ? phone : "");
            originContact.setChoose(true);
            hashSet.add(originContact);
            // Reloading with an empty query republishes the full list with the new entry at the
            // front and drops any search text that was in effect.
            loadContacts(context, "");
        }
    }

    public final boolean submitContact(final EditText etName, final EditText etPhone) {
        Intrinsics.checkParameterIsNotNull(etName, "etName");
        Intrinsics.checkParameterIsNotNull(etPhone, "etPhone");
        String phone;
        String name = etName.getText().toString();
        phone = etPhone.getText().toString();
        boolean valid = checkParam(new Function0<Integer>() {
            @Override
            public final Integer invoke() {
                // Checks run in order and the first failure wins: a blank name gives the name
                // hint, then a blank phone gives the phone hint, then a phone rejected by
                // isValidPhone gives the format error, and null means every check passed. For
                // example, an empty name with a bad phone reports only the name hint.
                return (name == null || StringsKt.isBlank(name)) ? Integer.valueOf(R.string.hint_invite_contact_name) : (phone == null || StringsKt.isBlank(phone)) ? Integer.valueOf(R.string.hint_invite_contact_phone) : TextUtilsKt.isValidPhone(phone) ? null : Integer.valueOf(R.string.error_phone_number);
            }
        }, etName);
        // The contact is added only when checkParam reports success, and the same flag is returned
        // to the caller.
        if (valid) {
            addContact(etName.getContext(), name, phone);
        }
        return valid;
    }

    public final void loadContacts(final Context context, final String query) {
        // A null context fails here at once with an NPE, before any permission check or query.
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // 0 is PackageManager.PERMISSION_GRANTED. Without the permission, the else branch
        // publishes only the hand-added contacts, synchronously through setValue.
        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_CONTACTS") == 0) {
            async(this.contacts, new Function0<DataContainor<List<OriginContact>>>() {
                @Override
                public final DataContainor<List<OriginContact>> invoke() {
                    ContentResolver contentResolver = context.getContentResolver();
                    ArrayList contacts = new ArrayList();
                    // The search text is wrapped as %query% and matched against both the display
                    // name and the phonetic name, so "an" finds any contact where either name
                    // contains it; a null query is treated as empty.
                    Cursor cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, new String[]{"_id", "display_name"}, "display_name LIKE ? OR phonetic_name LIKE ?", new String[]{'%' + (query != null ? query : "") + '%', '%' + (query != null ? query : "") + '%'}, null);
                    while (cursor != null && cursor.moveToNext()) {
                        OriginContact originContact = new OriginContact();
                        contacts.add(originContact);
                        // The contact id read here becomes the contact_id filter of the phone
                        // query below.
                        String id = cursor.getString(cursor.getColumnIndex("_id"));
                        Intrinsics.checkExpressionValueIsNotNull(id, "cursor.getString(cursor.…tsContract.Contacts._ID))");
                        originContact.setId(id);
                        String displayName = cursor.getString(cursor.getColumnIndex("display_name"));
                        Intrinsics.checkExpressionValueIsNotNull(displayName, "cursor.getString(cursor.…t.Contacts.DISPLAY_NAME))");
                        originContact.setName(displayName);
                        // One extra query per contact collects all its numbers. A contact with no
                        // phone rows keeps an empty numbers list and is still listed.
                        Cursor phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{"data1"}, "contact_id = ?", new String[]{originContact.getId()}, null);
                        while (phoneCursor != null && phoneCursor.moveToNext()) {
                            ArrayList<String> numbers = originContact.getNumbers();
                            String number = phoneCursor.getString(phoneCursor.getColumnIndex("data1"));
                            Intrinsics.checkExpressionValueIsNotNull(number, "phoneCursor.getString(ph…nDataKinds.Phone.NUMBER))");
                            // Dashes and spaces are removed, so "555-12 34" is stored as
                            // "5551234"; other characters such as + or parentheses are kept.
                            numbers.add(StringsKt.replace(StringsKt.replace(number, "-", "", false), " ", "", false));
                        }
                        if (phoneCursor != null) {
                            phoneCursor.close();
                        }
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                    // Provider rows are placed after the hand-added contacts, and the container
                    // goes to async, which was given the contacts LiveData as its target.
                    return new DataContainor<>(withAddedContacts(contacts), null, 0, 6, (DefaultConstructorMarker) null);
                }
            }, null);
        } else {
            this.contacts.setValue(withAddedContacts(new ArrayList()));
        }
    }

    public final MutableLiveData<Boolean> getHasChooseLiveData() {
        return this.hasChooseLiveData;
    }

    public final MutableLiveData<List<OriginContact>> getContacts() {
        return this.contacts;
    }

    public final InvitationRepository getRepository() {
        Lazy repositoryLazy = this.repository$delegate;
        return (InvitationRepository) repositoryLazy.getValue();
    }

    public final MutableLiveData<Boolean> getSuccess() {
        return this.success;
    }

    public final void inviteMembers() {
        final MemberInvite invite = new MemberInvite();
        SimpleUser unionUser = UserSession.instance.getUnionUser();
        // Customer and user ids come from the session user and are sent as strings.
        invite.setCustomerId(String.valueOf(unionUser.getCustomerId()));
        invite.setUserId(String.valueOf(unionUser.getId()));
        // Only the currently published list is read. When it is null, the user list stays empty
        // and the check below fails.
        List<OriginContact> originContacts = this.contacts.getValue();
        if (originContacts != null) {
            ArrayList arrayList = new ArrayList();
            for (Object obj : originContacts) {
                if (((OriginContact) obj).isChoose()) {
                    arrayList.add(obj);
                }
            }
            Collection inviteContacts = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            for (OriginContact contact : (ArrayList<OriginContact>) arrayList) {
                // Each chosen contact is sent with only its first number, or an empty string when
                // it has none; its other numbers are not sent.
                String phone = (String) CollectionsKt.firstOrNull(contact.getNumbers());
                inviteContacts.add(new MemberInviteContact(phone == null ? "" : phone, contact.getName()));
            }
            invite.getUserList().addAll(inviteContacts);
        }
        withCheck(new Function0<Integer>() {
            @Override
            public final Integer invoke() {
                // An empty user list yields error_need_choose_one, whether nothing was chosen or
                // contacts were never loaded; null means the check passed.
                return invite.getUserList().isEmpty() ? R.string.error_need_choose_one : null;
            }
        }, new Function0<Unit>() {
            @Override
            public final Unit invoke() {
                async(new Function1<ActionResult, Unit>() {
                    @Override
                    public Unit invoke(ActionResult actionResult) {
                        // The server message is shown whatever the outcome. The success LiveData
                        // is then set so the page learns the invite went through.
                        snackBar(actionResult != null ? actionResult.getMsg() : "", null);
                        success.postValue(true);
                        return Unit.INSTANCE;
                    }
                }, new Function0<DataContainor<ActionResult>>() {
                    @Override
                    public final DataContainor<ActionResult> invoke() {
                        return getRepository().execute(new Function1<InvitationApi, Call<DataContainor<ActionResult>>>() {
                            @Override
                            public final Call<DataContainor<ActionResult>> invoke(InvitationApi InvitationApi) {
                                Intrinsics.checkParameterIsNotNull(InvitationApi, "$receiver");
                                // The invite built above is captured with its user list already
                                // filled, so selection changes made after this point do not alter
                                // it.
                                return InvitationApi.sendInvitation(invite);
                            }
                        });
                    }
                }, null);
                return Unit.INSTANCE;
            }
        }, null);
    }

    /**
     * Returns a new list: the input is copied, then every hand-added contact is inserted at index
     * 0 in HashSet iteration order, not insertion order. For input [A, B] and added {X}, the
     * result is [X, A, B], and the caller's list is left unchanged.
     */
    public final List<OriginContact> withAddedContacts(List<OriginContact> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        List result = CollectionsKt.toMutableList(list);
        result.addAll(0, this.addedContacts);
        return result;
    }
}
