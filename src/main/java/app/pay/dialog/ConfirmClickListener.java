package app.pay.dialog;

import android.view.View;

import g.f0.d.l_2;

public final class ConfirmClickListener extends l_2 implements g.f0.c.l_2 {
  public final FilterManager manager;

  /**
   * Applies the manager's filters and returns true, unlike reset, which returns false.
   */
  public final boolean handleConfirm(View view) {
    manager.applyFilters();
    return true;
  }

  public ConfirmClickListener(FilterManager manager) {
    super(1);
    this.manager = manager;
  }

  @Override
  public Object g(Object target) {
    return Boolean.valueOf(this.handleConfirm((View) target));
  }
}
