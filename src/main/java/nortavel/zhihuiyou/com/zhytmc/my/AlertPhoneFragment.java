/*
 * Supplies the layout for the phone-change screen and empties its view-id cache when the view is
 * destroyed; it adds nothing else to AppFragment.
 */
package nortavel.zhihuiyou.com.zhytmc.my;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment;

import java.util.HashMap;

public final class AlertPhoneFragment extends AppFragment {
  public final int layoutId = R.layout.fragment_alert_phone;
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


  @Override public int getLayoutRes() {
    return layoutId;
  }
}
