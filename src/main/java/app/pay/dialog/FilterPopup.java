package app.pay.dialog;

import android.view.View;

import com.pingplusplus.android.R;

/**
 * Builds and shows the filter popup for one anchor; tabs is a string-array resource id whose
 * entries become the tab labels, and the controller owns all selection state.
 */
public final class FilterPopup<A> {

  public FilterPopup(View anchor, int tabs, FilterManager<A> controller) {
    PopupDialogBuilder builder = new PopupDialogBuilder((anchor.getContext()));
    // default-argument helpers: the mask marks the arguments left at their defaults
    PopupDialogBuilder.setLeftButton$default(builder, R.string.cancel, true, null, 4, null);
    builder.setTitle(nortavel.zhihuiyou.com.zhytmc.R.string.action_reset, new ResetClickListener(controller));
    PopupDialogBuilder.setRightButton$default(builder, nortavel.zhihuiyou.com.zhytmc.R.string.confirm, false,
        new ConfirmClickListener(controller), 2, null);
    builder.setLayoutId(nortavel.zhihuiyou.com.zhytmc.R.layout.popup_filter);
    builder.setContentCallback(new TabsSetupListener(controller, anchor, tabs));
    builder.build();
  }
}
