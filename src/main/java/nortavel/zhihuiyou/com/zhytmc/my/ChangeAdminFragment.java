/*
 * Runs the company-admin change form. It shows the current admin and company name, lets the user
 * pick a new admin and an image, takes an SMS code and submits through ChangeAdminModel. The
 * picked user lives in the model's user LiveData and is saved to the instance-state Bundle under
 * "user"; onCreate restores it and copies its id into the model's ChangeAdmin. Observers redraw
 * the new admin's name and the image, and a result from the model clears the stored session and
 * goes to the login page.
 */
package nortavel.zhihuiyou.com.zhytmc.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment;
import nortavel.zhihuiyou.com.zhytmc.model.ChangeAdmin;
import nortavel.zhihuiyou.com.zhytmc.model.UnionUser;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import app.databinding.ResourceIds;
import app.auth.UserSession;
import app.util.BundleJsonKt;
import app.view.PageHost;
import app.viewmodel.AppViewModel;
import app.viewmodel.ChangeAdminModel;

import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.util.HashMap;

public final class ChangeAdminFragment extends AppFragment {
  public final int layoutId = R.layout.fragment_change_admin;

  /**
   * Lazy keeps the first instance, so the ViewModelProvider lookup and bind(this) run once per
   * fragment instance.
   */
  public final Lazy viewModel = LazyKt.lazy(new Function0<ChangeAdminModel>() {

    @Override public final ChangeAdminModel invoke() {
      ViewModel model = new ViewModelProvider(ChangeAdminFragment.this).get(ChangeAdminModel.class);

      AppViewModel result = (AppViewModel) model;

      result.bind(ChangeAdminFragment.this);
      return (ChangeAdminModel) result;
    }
  });

  public HashMap viewCache;

  @Override public void onDestroyView() {
    super.onDestroyView();

    clearCachedViews();
  }

  public void clearCachedViews() {
    HashMap hashMap = this.viewCache;

    if (hashMap != null) {
      hashMap.clear();
    }
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    // The picked user is saved as JSON under "user". onCreate reads it back under the same key, so
    // both must stay in step.
    BundleJsonKt.putJson(outState, "user", getViewModel().getUserLiveData().getValue());
  }

  @Override public void onPrepare(Bundle savedInstanceState) {
    setHasOptionsMenu(true);
    setTitle(R.string.title_change_admin, true);

    // Read without a null check, so a logged-in union user is a precondition; its admin name and
    // phone are both used below.
    final UnionUser user = UserSession.instance.getUnionUser();

    TextView tvChangeAdminOrigin = (TextView) findCachedView(ResourceIds.tvChangeAdminOrigin);

    tvChangeAdminOrigin.setText(user.getAdminName());

    TextView tvChangeAdminTip = (TextView) findCachedView(ResourceIds.tvChangeAdminTip);

    tvChangeAdminTip.setText(
        getString(R.string.tip_company_admin_change, UserSession.instance.getUnionUser().getCustomerName()));

    final ChangeAdminModel viewModel = getViewModel();

    ImageView ivChangeAdminPicker = (ImageView) findCachedView(ResourceIds.ivChangeAdminPicker);

    viewModel.showAdminPicker(ivChangeAdminPicker);
    observeData(getViewModel().getResultLiveData(), new LogoutCallback());
    observeData(getViewModel().getUserLiveData(), new AdminUserObserver());
    observeData(getViewModel().getFileLiveData(), new TicketImageObserver());

    ((ImageView) findCachedView(ResourceIds.ivChangeAdminTicket)).setOnClickListener(new View.OnClickListener() {

      @Override public void onClick(View v) {
        // Opens a picker limited to images, and the chosen path comes back through
        // onActivityResult.
        openFilePicker(R.string.change_ticket, "image/*");
      }
    });

    ((ImageView) findCachedView(ResourceIds.ivChangeAdminHelp)).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_apply_example, null);

        ImageView ivApplyExample = (ImageView) inflate.findViewById(R.id.ivApplyExample);

        Glide.with(ivApplyExample).load(R.drawable.apply_example).into(ivApplyExample);

        Context context = getContext();
        // The dialog builder needs a context, so a click after the fragment is detached throws
        // instead of showing the dialog.
        if (context == null) {
          throw new NullPointerException();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.title_auth_example);
        builder.setView(inflate);
        builder.setPositiveButton(R.string.confirm, null);
        builder.show();
      }
    });

    // Hands the phone field and the tvChangeAdminCode view to the model, and then prefills the
    // phone field with the current admin's number.
    getViewModel().bindViews(this, (EditText) findCachedView(ResourceIds.etChangeAdminPhone),
        (TextView) findCachedView(ResourceIds.tvChangeAdminCode), true);
    ((EditText) findCachedView(ResourceIds.etChangeAdminPhone)).setText(user.getAdminPhone());
    ((Button) findCachedView(ResourceIds.btnChangeAdmin)).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        ChangeAdmin admin = getViewModel().getAdmin();

        EditText etChangeAdminCode = (EditText) findCachedView(ResourceIds.etChangeAdminCode);

        Editable text = etChangeAdminCode.getText();

        // The code is trimmed of surrounding whitespace and set on the model's ChangeAdmin before
        // submitChange is called.
        admin.setSmsCode(StringsKt.trim(text).toString());
        getViewModel().submitChange();
      }
    });
  }

  /**
   * The first call builds and binds the view model, and later calls return the same one.
   */
  public final ChangeAdminModel getViewModel() {
    return (ChangeAdminModel) viewModel.getValue();
  }

  @Override public int getLayoutRes() {
    return layoutId;
  }

  /**
   * Returns null when the fragment has no view; a found view stays cached per id until
   * onDestroyView clears the map.
   */
  public View findCachedView(int ID) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }

    View view = (View) viewCache.get(ID);

    if (view == null) {
      View parent = getView();

      if (parent == null) return null;

      view = parent.findViewById(ID);

      viewCache.put(ID, view);
    }

    return view;
  }

  /**
   * Maps the write-external-storage permission to a null callback.
   */
  @Override protected HashMap<String, Function0<Unit>> createPermissionCallbacks() {
    return MapsKt.hashMapOf(TuplesKt.to("android.permission.WRITE_EXTERNAL_STORAGE", null));
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    UnionUser userValue = null;

    // Accepts a UnionUser stored directly in the Bundle. Failing that, it parses the JSON string
    // written by onSaveInstanceState with Gson and UnionUserTypeToken.
    if (savedInstanceState != null && savedInstanceState.containsKey("user")) {
      Object serializable = savedInstanceState.get("user");

      userValue = (serializable instanceof UnionUser) ? (UnionUser) serializable : null;

      if (userValue == null) {
        userValue = new Gson().fromJson(savedInstanceState.getString("user"), new UnionUserTypeToken().getType());
      }
    }

    ((MutableLiveData) getViewModel().getUserLiveData()).setValue(userValue);

    // Without saved state userValue stays null, and the user LiveData is set to null as well.
    ChangeAdmin admin = getViewModel().getAdmin();

    // An empty id means no new admin is chosen yet; a user with id 42 gives the model "42".
    admin.setNewAdminId(userValue != null ? String.valueOf(userValue.getId()) : "");
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // The picked file path goes to ImportResultHandler, which uploads it.
    checkAndUpdate(requestCode, data, null, new ImportResultHandler(), 9528);
  }

  /**
   * The inner classes below are one-argument functions passed to observeData or checkAndUpdate.
   * Each invoke forwards to one named method and returns Unit.
   */
  private final class AdminUserObserver extends Lambda<Unit> implements Function1<UnionUser, Unit> {
    public final void showAdminUser(UnionUser it) {
      TextView tvChangeAdminNew = (TextView) findCachedView(ResourceIds.tvChangeAdminNew);

      // A null user sets null text, so the field shows nothing.
      tvChangeAdminNew.setText(it != null ? it.getUserName() : null);
    }

    AdminUserObserver() {
      super(1);
    }

    @Override public Unit invoke(UnionUser obj) {
      showAdminUser(obj);
      return Unit.INSTANCE;
    }
  }

  private final class TicketImageObserver extends Lambda<Unit> implements Function1<File, Unit> {
    public final void showTicketImage(File it) {
      // Loads the picked file into the ticket image; both lookups return the same cached view.
      Glide.with((ImageView) findCachedView(ResourceIds.ivChangeAdminTicket)).load(it).into((ImageView) findCachedView(ResourceIds.ivChangeAdminTicket));
    }

    TicketImageObserver() {
      super(1);
    }

    @Override public Unit invoke(File obj) {
      showTicketImage(obj);
      return Unit.INSTANCE;
    }
  }


  private final class LogoutCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final void onLogout(Object it) {
      // Runs on any value from the result LiveData. The stored user file is cleared before
      // navigating to the login destination.
      UserSession.instance.clearUserFile(getContext());

      PageHost.PageHostKt.navigation$default(ChangeAdminFragment.this, R.id.loginFragment, null, null, null, 14, null);
    }

    @Override public Unit invoke(Object p1) {
      onLogout(p1);
      return Unit.INSTANCE;
    }

    LogoutCallback() {
      super(1);
    }
  }

  private final class ImportResultHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final void onImportedValue(String it) {
      // Passes the picked path to the model for upload.
      getViewModel().uploadImage(it);
    }

    ImportResultHandler() {
      super(1);
    }

    @Override public Unit invoke(String value) {
      this.onImportedValue(value);
      return Unit.INSTANCE;
    }
  }
}
