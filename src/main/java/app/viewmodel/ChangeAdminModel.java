/*
 * Backs a screen for handing the admin role to another user: it collects the new admin, an
 * uploaded image key and an SMS code into one ChangeAdmin object, then submits them. The picker
 * dialog writes the chosen user id into that object, uploadImage writes the key returned by the
 * server, and submitChange reads all fields back into a request map. Each network call goes
 * through the lazily built repository and the inherited async helper, which receives the request
 * as one function and the handler for its result as another. Results reach the UI through the
 * LiveData fields.
 */
package app.viewmodel;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PickUserAdapter;
import app.api.AdminApplyApi;
import app.auth.UserSession;
import app.net.AdminApplyRepository;
import app.net.DataTaskRunner;
import app.pay.dialog.PopupDialogBuilder;
import app.util.TextUtilsKt;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.config.Page;
import nortavel.zhihuiyou.com.zhytmc.model.ChangeAdmin;
import nortavel.zhihuiyou.com.zhytmc.model.UnionUser;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KFunction;
import kotlin.text.StringsKt;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public final class ChangeAdminModel extends SmsCodeViewModel {

    /**
     * Built on the first getService call. It keeps an instance from the last parameterless
     * constructor found, registers it in the inherited task list, and throws a
     * NullPointerException when the class has no such constructor. Because it is lazy,
     * registration happens once per model.
     */
    public final Lazy<AdminApplyRepository> service = LazyKt.lazy(new Function0<AdminApplyRepository>() {
        @Override
        public AdminApplyRepository invoke() {
            // create the repository through its no-argument constructor and register it
            Iterator iterator = Reflection.getOrCreateKotlinClass(AdminApplyRepository.class).getConstructors().iterator();
            DataTaskRunner repository = null;
            while (iterator.hasNext()) {
                KCallable constructor = (KFunction) iterator.next();
                if (constructor.getParameters().isEmpty()) {
                    repository = (DataTaskRunner) constructor.call();
                }
            }
            ArrayList<DataTaskRunner> repositories = getTaskList();
            if (repository == null) {
                Intrinsics.throwNpe();
            }
            repositories.add(repository);
            return (AdminApplyRepository) repository;
        }
    });
    /**
     * Shared state of the change request. The picker, the upload callback and submitChange all
     * read or write it, so its fields reflect the latest pick and upload.
     */
    public final ChangeAdmin admin = new ChangeAdmin();
    public final MutableLiveData<UnionUser> userLiveData = new MutableLiveData<>();

    {
        new MutableLiveData<>();
    }

    public final MutableLiveData<File> fileLiveData = new MutableLiveData<>();
    public final MutableLiveData<Object> resultLiveData = new MutableLiveData<>();
    /**
     * getPage always returns this one instance instead of the inherited page.
     */
    public final Page page2 = new Page(0, 1000, null, 5, null);

    @Override
    public Page getPage() {
        return page2;
    }

    @Override
    public DataContainor<Object> requestCode(String phone) {
        // Overrides the inherited code request to send the admin SMS code for the given phone. A
        // null phone makes QueryUserCall throw before any request is built.
        return getService().execute(new QueryUserCall(phone));
    }

    public final AdminApplyRepository getService() {
        return service.getValue();
    }

    public final MutableLiveData<File> getFileLiveData() {
        return fileLiveData;
    }

    public final MutableLiveData<UnionUser> getUserLiveData() {
        return userLiveData;
    }

    public final ChangeAdmin getAdmin() {
        return admin;
    }

    public final MutableLiveData<Object> getResultLiveData() {
        return resultLiveData;
    }

    public final void showAdminPicker(final View tv) {
        Intrinsics.checkParameterIsNotNull(tv, "tv");
        // This only installs the listener. Each click builds a fresh adapter and dialog, so an
        // earlier selection is not carried into the next dialog.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                final PickUserAdapter adapter = new PickUserAdapter();
                PopupDialogBuilder popupDialogBuilder = new PopupDialogBuilder(tv.getContext());
                PopupDialogBuilder.setLeftButton$default(popupDialogBuilder, com.pingplusplus.android.R.string.cancel, true, null, 4, null);
                PopupDialogBuilder.setTitle$default(popupDialogBuilder, R.string.hint_new_admin, null, 2, null);
                PopupDialogBuilder.setRightButton$default(popupDialogBuilder, R.string.confirm, false, new Function1<View, Boolean>() {
                    @Override
                    public Boolean invoke(View v) {
                        Intrinsics.checkParameterIsNotNull(v, "$receiver");
                        // With no selection, the new admin id becomes an empty string and null is
                        // posted to userLiveData. The returned flag tells the dialog builder
                        // whether a user was chosen.
                        admin.setNewAdminId(String.valueOf(adapter.getSelectedUser() != null ? adapter.getSelectedUser().getId() : ""));
                        getUserLiveData().setValue(adapter.getSelectedUser());
                        return adapter.getSelectedUser() != null;
                    }
                }, 2, null);
                popupDialogBuilder.setLayoutId(R.layout.dialog_search_list);
                popupDialogBuilder.setContentCallback(new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View v) {
                        Intrinsics.checkParameterIsNotNull(v, "$receiver");
                        EditText et = (EditText) v.findViewById(R.id.etSearchList);
                        et.setHint(R.string.hint_input_name_or_pinyin);
                        et.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // Each edit re-runs the search with the trimmed text, so typing
                                // fires one request per change.
                                searchUsers(String.valueOf(s != null ? StringsKt.trim(s) : null), adapter);
                            }
                        });
                        RecyclerView rv = (RecyclerView) v.findViewById(R.id.rvSearchList);
                        rv.setLayoutManager(new LinearLayoutManager(tv.getContext()));
                        rv.setAdapter(adapter);
                        // An initial search with an empty keyword fills the list before anything
                        // is typed.
                        searchUsers("", adapter);
                        return Unit.INSTANCE;
                    }
                });
                popupDialogBuilder.build();
            }
        });
    }

    public final void searchUsers(final String keyword, final PickUserAdapter adapter) {
        Intrinsics.checkParameterIsNotNull(adapter, "adapter");
        // SearchResultBinder hands the returned list to this dialog's adapter. The query is scoped
        // to the customer id of the session user, and a null keyword is sent as an empty string.
        async(new SearchResultBinder(adapter), new Function0<DataContainor<List<UnionUser>>>() {
            @Override
            public DataContainor<List<UnionUser>> invoke() {
                return getService().execute(new Function1<AdminApplyApi, Call<DataContainor<List<UnionUser>>>>() {
                    @Override
                    public Call<DataContainor<List<UnionUser>>> invoke(AdminApplyApi $receiver) {
                        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                        return $receiver.queryUsersByName(
                                String.valueOf(UserSession.instance.getUnionUser().getCustomerId()),
                                keyword == null ? "" : keyword);
                    }
                });
            }
        }, null);
    }

    public final void submitChange() {
        // Each pair ties a hint string to whether its field is still blank, and submit reaches
        // withErrorCodes only as the action passed alongside these checks. customerId, mobile and
        // oldAdminId are not checked here.
        withErrorCodes(new Pair[]{
                TuplesKt.to(R.string.hint_new_admin, TextUtilsKt.isBlank(admin.getNewAdminId())),
                TuplesKt.to(R.string.hint_change_ticket, TextUtilsKt.isBlank(admin.getImageKey())),
                TuplesKt.to(R.string.hint_short_message_code, TextUtilsKt.isBlank(admin.getSmsCode()))
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                submit();
                return Unit.INSTANCE;
            }

            private void submit() {
                async(new Function1<Object, Unit>() {
                    @Override
                    public Unit invoke(Object dataContainor) {
                        snackBar(R.string.msg_submit_success, null);
                        // The raw result is posted for observers once the success message has been
                        // shown.
                        getResultLiveData().setValue(dataContainor);
                        return Unit.INSTANCE;
                    }
                }, new Function0<DataContainor<Object>>() {
                    @Override
                    public DataContainor<Object> invoke() {
                        // The map is built when the request runs, so it carries the field values
                        // at that moment rather than at the click.
                        HashMap<String, String> map = new HashMap<>();
                        map.put("imageKey", admin.getImageKey());
                        map.put("customerId", admin.getCustomerId());
                        map.put("mobile", admin.getMobile());
                        map.put("newAdminId", admin.getNewAdminId());
                        map.put("oldAdminId", admin.getOldAdminId());
                        map.put("smsCode", admin.getSmsCode());
                        return getService().execute(new SubmitCall(map));
                    }
                }, null);
            }
        });
    }

    public final void uploadImage(String path) {
        final File file = new File(path);
        // On success, the key returned by the server replaces the stored image key; an empty
        // string is stored when the response or its key is null. The local file is then posted so
        // observers can show it.
        async(new Function1<ChangeAdmin, Unit>() {
            @Override
            public Unit invoke(ChangeAdmin changeAdmin) {
                snackBar(R.string.msg_upload_success, null);
                String imageKey;
                if (changeAdmin == null || (imageKey = changeAdmin.getImageKey()) == null) {
                    imageKey = "";
                }
                admin.setImageKey(imageKey);
                getFileLiveData().setValue(file);
                return Unit.INSTANCE;
            }
        }, new Function0<DataContainor<ChangeAdmin>>() {
            @Override
            public DataContainor<ChangeAdmin> invoke() {
                // The session token travels as its own multipart body beside the file part named
                // file, which carries the local file name.
                RequestBody auth = RequestBody.create(MediaType.parse("multipart/form-data"), UserSession.instance.getToken());
                RequestBody ri = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), ri);
                return getService().execute(new UploadCall(auth, part));
            }
        }, null);
    }
}
