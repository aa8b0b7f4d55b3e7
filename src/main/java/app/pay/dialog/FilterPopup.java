/*
 * Sets up a PopupDialogBuilder for the filter popup: cancel on the left, reset on the title,
 * confirm on the right. A content callback fills the tab and content lists once the layout is
 * inflated. Every callback receives the same FilterManager, so they all act on one set of
 * selections.
 */
package app.pay.dialog;

import android.view.View;

import nortavel.zhihuiyou.com.zhytmc.R;

public final class FilterPopup<A> {

  public FilterPopup(View anchor, int tabs, FilterManager<A> controller) {
    PopupDialogBuilder builder = new PopupDialogBuilder((anchor.getContext()));
    // default-argument helpers: the mask marks the arguments left at their defaults
    PopupDialogBuilder.setLeftButton$default(builder, R.string.cancel, true, null, 4, null);
    builder.setTitle(R.string.reset, new ResetClickListener(controller));
    PopupDialogBuilder.setRightButton$default(builder, R.string.confirm, false,
        new ConfirmClickListener(controller), 2, null);
    builder.setLayoutId(R.layout.popup_filter);
    builder.setContentCallback(new TabsSetupListener(controller, anchor, tabs));
    builder.build();
  }
}
