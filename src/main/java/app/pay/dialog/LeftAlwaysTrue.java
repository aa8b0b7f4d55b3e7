/*
 * A stateless singleton one-argument function that ignores its View and returns true;
 * PopupDialogBuilder registers it on the left button so that clicking the button dismisses the
 * dialog.
 */
package app.pay.dialog;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Click handler that always lets the dialog close.
public final class LeftAlwaysTrue extends Lambda implements Function1 {
	public static final LeftAlwaysTrue INSTANCE = new LeftAlwaysTrue();

	public final boolean accept(final View it) {
		return true;
	}

	@Override
	public Object invoke(Object o) {
		accept((View) o);
		return Boolean.TRUE;
	}

	public LeftAlwaysTrue() {
		super(1);
	}
}
