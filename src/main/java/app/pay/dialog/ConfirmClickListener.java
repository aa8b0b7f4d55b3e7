/*
 * Click callback for the filter popup's confirm button. Invoking it asks the shared FilterManager
 * to apply its filters, and it always returns true.
 */
package app.pay.dialog;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConfirmClickListener extends Lambda<Boolean> implements Function1<View, Boolean> {
  public final FilterManager manager;

  public final boolean handleConfirm(View view) {
    manager.applyFilters();
    return true;
  }

  public ConfirmClickListener(FilterManager manager) {
    super(1);
    this.manager = manager;
  }

  @Override
  public Boolean invoke(View target) {
    return this.handleConfirm(target);
  }
}
