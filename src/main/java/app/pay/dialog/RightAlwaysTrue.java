/*
 * A stateless singleton one-argument function that ignores its View and returns true;
 * PopupDialogBuilder registers it on the right button so that clicking the button dismisses the
 * dialog.
 */
package app.pay.dialog;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Click handler that always lets the dialog close.
public final class RightAlwaysTrue extends Lambda implements Function1 {
	public static final RightAlwaysTrue INSTANCE = new RightAlwaysTrue();

	public final boolean accept(final View it) {
		return true;
	}

	@Override
	public Object invoke(Object o) {
		accept((View) o);
		return Boolean.TRUE;
	}

	public RightAlwaysTrue() {
		super(1);
	}
}
