/*
 * Collects the title text, button texts, content layout and click handlers for a popup dialog,
 * then builds and shows that dialog in one call. The setters only store values: titles and button
 * labels are string resources resolved through the context, and each handler is keyed by the id of
 * the view it binds to. build() inflates the shared container and fills in the texts. It then
 * inflates the content layout into the container and lets the content callback adjust the views.
 * Last, it binds each stored handler and shows the dialog at full screen width along the bottom,
 * and a handler that returns true dismisses the dialog after its click.
 */
package app.pay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import nortavel.zhihuiyou.com.zhytmc.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class PopupDialogBuilder {
	public final Context context;
	public CharSequence titleText;
	public CharSequence leftText;
	public CharSequence rightText;
	public int layoutId;
	public Function1<? super View, Unit> contentCallback;
	/**
	 * Holds one handler per view id, because putting a second handler for the same id replaces the
	 * first.
	 */
	public SparseArray<Function1<View, Boolean>> clickHandlers;

	public final PopupDialogBuilder setLayoutId(int id) {
		this.layoutId = id;
		return this;
	}

	public final PopupDialogBuilder setClickHandler(int id, final Function1<? super View, Boolean> handle) {
		this.clickHandlers.put(id, (Function1<View, Boolean>) handle);
		return this;
	}

	public final PopupDialogBuilder setContentCallback(final Function1<? super View, Unit> callback) {
		this.contentCallback = callback;
		return this;
	}

	/**
	 * With a null context the title becomes the empty string, which counts as blank when build()
	 * decides whether to hide the title bar.
	 */
	public final PopupDialogBuilder setTitle(final int titleId, final Function1<? super View, Boolean> handler) {
		String string2 = null;
		if (this.context != null) {
			string2 = this.context.getString(titleId);
		}
		if (string2 == null) {
			string2 = "";
		}
		this.titleText = string2;
		if (handler != null) {
			this.setTitleClickHandler(handler);
		}
		return this;
	}

	public static PopupDialogBuilder setTitle$default(final PopupDialogBuilder builder, final int titleId, final Function1 handler, final int mask, final Object marker) {
		// Bit 0x2 of the mask marks the handler as omitted, so null is passed and any handler
		// already stored for the title stays in place.
		builder.setTitle(titleId, (mask & 0x2) != 0 ? null : handler);
		return builder;
	}

	public final PopupDialogBuilder setTitleClickHandler(final Function1<? super View, Boolean> handle) {
		this.setClickHandler(R.id.tv_popup_title, handle);
		return this;
	}

	/**
	 * The dismiss handler is stored first, so a non-null handler then replaces it under the same
	 * id, and whether a click closes the dialog then depends only on what that handler returns.
	 */
	public final PopupDialogBuilder setLeftButton(final int titleId, final boolean dismissOnClick, final Function1<? super View, Boolean> handler) {
		String string2 = null;
		if (this.context != null) {
			string2 = this.context.getString(titleId);
		}
		if (string2 == null) {
			string2 = "";
		}
		this.leftText = string2;
		if (dismissOnClick) {
			this.setClickHandler(R.id.tv_popup_left, LeftAlwaysTrue.INSTANCE);
		}
		if (handler != null) {
			this.setLeftClickHandler(handler);
		}
		return this;
	}

	public static PopupDialogBuilder setLeftButton$default(final PopupDialogBuilder builder, final int titleId, final boolean dismissOnClick, final Function1 handler, final int mask, final Object marker) {
		// Mask bits 0x2 and 0x4 mark the second and third arguments as omitted; for example mask 6
		// becomes setLeftButton(titleId, false, null), which only sets the text.
		builder.setLeftButton(titleId, (mask & 0x2) != 0 ? false : dismissOnClick, (mask & 0x4) != 0 ? null : handler);
		return builder;
	}

	public final PopupDialogBuilder setLeftClickHandler(final Function1<? super View, Boolean> handle) {
		this.setClickHandler(R.id.tv_popup_left, handle);
		return this;
	}

	public final PopupDialogBuilder setRightButton(final int titleId, final boolean dismissOnClick, final Function1<? super View, Boolean> handler) {
		String string2 = null;
		if (this.context != null) {
			string2 = this.context.getString(titleId);
		}
		if (string2 == null) {
			string2 = "";
		}
		this.rightText = string2;
		if (dismissOnClick) {
			this.setClickHandler(R.id.tv_popup_right, RightAlwaysTrue.INSTANCE);
		}
		if (handler != null) {
			this.setRightClickHandler(handler);
		}
		return this;
	}

	/**
	 * Uses the same mask layout as setLeftButton$default.
	 */
	public static PopupDialogBuilder setRightButton$default(final PopupDialogBuilder builder, final int titleId, final boolean dismissOnClick, final Function1 handler, final int mask, final Object marker) {
		builder.setRightButton(titleId, (mask & 0x2) != 0 ? false : dismissOnClick, (mask & 0x4) != 0 ? null : handler);
		return builder;
	}

	public final PopupDialogBuilder setRightClickHandler(final Function1<? super View, Boolean> handle) {
		this.setClickHandler(R.id.tv_popup_right, handle);
		return this;
	}

	/**
	 * Fails with NullPointerException when the builder has no context, before anything is
	 * inflated.
	 */
	public final Dialog build() {
		if (this.context == null) {
			throw new NullPointerException();
		}
		final Dialog dialog = new Dialog(this.context, R.style.AppDialog);
		final LayoutInflater inflater = LayoutInflater.from(this.context);
		final View view = inflater.inflate(R.layout.popup_container, null);
		final TextView tv_popup_title = (TextView)view.findViewById(R.id.tv_popup_title);
		final TextView tv_popup_left = (TextView)view.findViewById(R.id.tv_popup_left);
		final TextView tv_popup_right = (TextView)view.findViewById(R.id.tv_popup_right);
		if (tv_popup_title != null) {
			tv_popup_title.setText((CharSequence)this.titleText);
		}
		if (tv_popup_left != null) {
			tv_popup_left.setText((CharSequence)this.leftText);
		}
		if (tv_popup_right != null) {
			tv_popup_right.setText((CharSequence)this.rightText);
		}
		// The title bar is hidden when the title and both buttons are blank.
		boolean titleEmpty = false;
		CharSequence text;
		if (tv_popup_title != null) {
			text = tv_popup_title.getText();
		} else {
			text = null;
		}
		// Example: title "", left "" and right "OK" leave titleEmpty false, so the bar stays
		// visible; a missing TextView counts the same as a blank one.
		if (text == null || StringsKt.isBlank(text)) {
			CharSequence leftText2;
			if (tv_popup_left != null) {
				leftText2 = tv_popup_left.getText();
			} else {
				leftText2 = null;
			}
			if (leftText2 == null || StringsKt.isBlank(leftText2)) {
				CharSequence text2;
				if (tv_popup_right != null) {
					text2 = tv_popup_right.getText();
				} else {
					text2 = null;
				}
				titleEmpty = text2 == null || StringsKt.isBlank(text2);
			}
		}
		if (titleEmpty) {
			final View v = view.findViewById(R.id.cl_popup_title);
			if (v != null) {
				v.setVisibility(View.GONE);
			}
		}
		final FrameLayout viewGroup = (FrameLayout)view.findViewById(R.id.fl_popup_content);
		// layoutId must name a layout resource before build(); it is inflated and attached inside
		// the content frame, so the callback below already sees its views.
		inflater.inflate(this.layoutId, (ViewGroup)viewGroup, true);
		final Function1<? super View, Unit> contentCallback = this.contentCallback;
		if (contentCallback != null) {
			// The callback receives the whole container, not just the content layout, so it can
			// also reach the title and button views.
			contentCallback.invoke(view);
		}
		final int size = this.clickHandlers.size();
		for (int i = 0; i < size; ++i) {
			final int keyAt = this.clickHandlers.keyAt(i);
			if (view != null) {
				final View clickView = view.findViewById(keyAt);
				if (clickView != null) {
					// This is the position in the SparseArray, and the listener uses it to look up
					// the handler when the click happens.
					final int index = i;
					clickView.setOnClickListener(new View.OnClickListener() {
						@Override
						public final void onClick(final View it) {
							// The handler gets the container view, not the clicked view it; a true
							// result dismisses the dialog.
							if ((Boolean)((Function1)PopupDialogBuilder.access$getClickHandlers$p(PopupDialogBuilder.this).valueAt(index)).invoke(view)) {
								dialog.dismiss();
							}
						}
					});
				}
			}
		}
		// This must come before getLayoutParams, because the container was inflated without a
		// parent and has no layout params until the dialog attaches it, so reading them earlier
		// would give null.
		dialog.setContentView(view);
		final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		final Resources resources = view.getResources();
		// Setting the width to the screen width in pixels, together with bottom gravity, makes the
		// dialog span the bottom edge of the screen.
		layoutParams.width = resources.getDisplayMetrics().widthPixels;
		view.setLayoutParams(layoutParams);
		final Window window = dialog.getWindow();
		if (window != null) {
			window.setGravity(Gravity.BOTTOM);
		}
		dialog.setCanceledOnTouchOutside(true);
		// The dialog is already showing when it is returned, so callers should not show it again.
		dialog.show();
		return (Dialog)dialog;
	}

	public PopupDialogBuilder(final Context context){
		super();
		this.context = context;
		// The texts start empty, so buttons left unset render blank, and with all three unset the
		// title bar is hidden.
		this.titleText = "";
		this.leftText = "";
		this.rightText = "";
		this.clickHandlers = new SparseArray<Function1<View, Boolean>>();
	}

	/**
	 * Static accessor that the click listener inside build() uses to read clickHandlers at click
	 * time.
	 */
	public static final SparseArray access$getClickHandlers$p(final PopupDialogBuilder $this) {
		return $this.clickHandlers;
	}
}
