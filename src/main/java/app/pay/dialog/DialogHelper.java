/*
 * Builds the AlertDialogs of the booking screens. showConfirm is a single call. The titled list
 * goes through with: its DialogBuilder gathers a title and an adapter, and show wraps them in a
 * RecyclerView made in code.
 */
package app.pay.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import nortavel.zhihuiyou.com.zhytmc.R;

/**
 * Alert dialogs of the booking screens: a confirmation with one button, and a titled list.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    /** A dialog that can only be closed by its button, which runs the listener. */
    public static void showConfirm(Context context, int title, int message, DialogInterface.OnClickListener listener) {
        // setCancelable(false) blocks the back key and taps outside, so the confirm button and its
        // listener are the only way out.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, listener)
                .show();
    }

    public static DialogBuilder with(Context context) {
        return new DialogBuilder(context);
    }

    public static final class DialogBuilder {
        private final Context context;
        private int title;
        private RecyclerView.Adapter<?> adapter;

        DialogBuilder(Context context) {
            this.context = context;
        }

        public DialogBuilder setTitle(int title) {
            this.title = title;
            return this;
        }

        public DialogBuilder setAdapter(RecyclerView.Adapter<?> adapter) {
            this.adapter = adapter;
            return this;
        }

        /** Shows the list under the title, with a button that closes it. */
        public AlertDialog show() {
            // The list is built in code, so it needs its own LinearLayoutManager; a RecyclerView
            // without one lays out no rows.
            RecyclerView list = new RecyclerView(context);
            list.setLayoutManager(new LinearLayoutManager(context));
            list.setAdapter(adapter);
            // The title must be set to a string resource before show. The close button passes
            // null, so it only dismisses the dialog.
            return new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setView(list)
                    .setPositiveButton(R.string.close, null)
                    .show();
        }
    }
}
