/*
 * Screen for changing the login password. A click on the submit button reads the current, new and
 * confirm fields and passes all three strings to PasswordSettingViewModel.changePassword. The view
 * model is created on the first getViewModel call, scoped to this fragment and bound to it once.
 * Views come from an id cache that onDestroyView empties.
 */
package nortavel.zhihuiyou.com.zhytmc.my;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment;

import app.databinding.ResourceIds;
import app.viewmodel.AppViewModel;
import app.viewmodel.PasswordSettingViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import java.util.HashMap;

public final class AlertPasswordFragment extends AppFragment {
  public final int layoutId = R.layout.fragment_alert_password;

  /**
   * Lazy runs this block once, so bind(this) happens only on first access and later calls get the
   * same instance.
   */
  public final Lazy viewModel = LazyKt.lazy(new Function0<PasswordSettingViewModel>() {

    @Override public final PasswordSettingViewModel invoke() {
      ViewModel model = new ViewModelProvider(AlertPasswordFragment.this).get(PasswordSettingViewModel.class);
      AppViewModel result = (AppViewModel) model;

      result.bind(AlertPasswordFragment.this);
      return (PasswordSettingViewModel) result;
    }
  });

  public HashMap viewCache;

  public final PasswordSettingViewModel getViewModel() {
    return (PasswordSettingViewModel) viewModel.getValue();
  }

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

  @Override public int getLayoutRes() {
    return layoutId;
  }

  public View findCachedView(int ID) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }

    View view = (View) viewCache.get(ID);

    if (view == null) {
      View parent = getView();

      // There is no view before it is created or after it is destroyed, and nothing is cached in
      // that case.
      if (parent == null) return null;

      view = parent.findViewById(ID);

      viewCache.put(ID, view);
    }

    return view;
  }

  @Override public void onPrepare(Bundle savedInstanceState) {
    setTitle(R.string.alert_login_password, true);

    ((Button) findCachedView(ResourceIds.btn_alert_password)).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        PasswordSettingViewModel model = getViewModel();
        Editable current = ((EditText) findCachedView(ResourceIds.alert_password_current)).getText();
        Editable newPassword = ((EditText) findCachedView(ResourceIds.alert_password_new)).getText();
        Editable confirm = ((EditText) findCachedView(ResourceIds.alert_password_confirm)).getText();
        // A null Editable is passed on as null, not as an empty string.
        model.changePassword(
            current != null ? current.toString() : null,
            newPassword != null ? newPassword.toString() : null,
            confirm != null ? confirm.toString() : null);
      }
    });
  }
}
