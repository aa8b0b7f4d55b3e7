/*
 * Shows the success dialog once a company order's payment certificate call returns, then continues
 * the booking. invoke ignores the result it receives and opens an AlertDialog. The dialog's
 * positive button calls bookTrain on $owner with the fragment, request code, order number and
 * extra captured at construction, which starts order-status polling.
 */
package app.viewmodel;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.auth.UserSession;
import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BookSuccessHandler implements Function1<Object, Unit> {
  public final TrainBookViewModel $owner;

  public final AppFragment $fragment;

  public final int $requestCode;

  public final String $orderNo;

  public final String $extra;

  public BookSuccessHandler(TrainBookViewModel owner, AppFragment fragment, int requestCode, String orderNo, String extra) {
    this.$owner = owner;
    this.$fragment = fragment;
    this.$requestCode = requestCode;
    this.$orderNo = orderNo;
    this.$extra = extra;
  }

  @Override
  public Unit invoke(Object result) {
    this.showSuccessDialog(result);
    return Unit.INSTANCE;
  }

  public final void showSuccessDialog(Object result) {
    Fragment fragment = this.$fragment;
    // With no fragment the builder is given a null context.
    Context context = fragment != null ? fragment.getContext() : null;
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle(R.string.msg_submit_success);
    // 管理员与普通用户显示不同的提示内容
    int text = UserSession.instance.getUnionUser().isAdmin() ? R.string.msg_company_order_admin_create_success : R.string.msg_company_order_create_success;
    builder.setMessage(text);
    // Only this button calls bookTrain, so closing the dialog any other way never starts polling.
    builder.setPositiveButton(R.string.confirm, (dialog, which) -> this.$owner.bookTrain(this.$fragment, this.$requestCode, this.$orderNo, this.$extra));
    builder.show();
  }
}
