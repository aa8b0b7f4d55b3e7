/*
 * Click callback for the filter popup's reset action. It clears the selections held by the shared
 * FilterManager and returns false, while the confirm callback returns true.
 */
package app.pay.dialog;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResetClickListener extends Lambda<Boolean> implements Function1<View, Boolean> {

  public ResetClickListener(FilterManager manager) {
    super(1);
    this.manager = manager;
  }

  public final FilterManager manager;

  public final boolean handleReset(View view) {
    manager.clearSelections();
    return false;
  }

  @Override
  public Boolean invoke(View target) {
    return this.handleReset(target);
  }
}
