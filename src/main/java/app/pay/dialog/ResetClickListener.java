package app.pay.dialog;

import android.view.View;

import g.f0.d.l_2;

public final class ResetClickListener extends l_2 implements g.f0.c.l_2 {

  public ResetClickListener(FilterManager manager) {
    super(1);
    this.manager = manager;
  }

  public final FilterManager manager;

  /**
   * Clears the manager's selections and returns false, unlike confirm, which returns true.
   */
  public final boolean handleReset(View view) {
    manager.clearSelections();
    return false;
  }

  @Override
  public Object g(Object target) {
    return Boolean.valueOf(this.handleReset((View) target));
  }
}
