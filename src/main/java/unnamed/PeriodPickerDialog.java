/*
 * Shows a single-choice dialog of the R.array.bill_periods labels with the stored index checked,
 * and reports the tapped index to the listener if one is set. The constructor's index is the
 * opening choice, and every tap overwrites it. A later show() on the same instance therefore opens
 * on the last pick. A listener set after the tap does not hear that tap.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import nortavel.zhihuiyou.com.zhytmc.R;

/**
 * Picks the invoice period: 0 weekly, 1 monthly.
 */
public class PeriodPickerDialog {
    private final Context context;
    private int selected;
    private OnPeriodSelectListener listener;

    public PeriodPickerDialog(Context context, int selected) {
        this.context = context;
        this.selected = selected;
    }

    public interface OnPeriodSelectListener {
        void onPeriodSelected(int period);
    }

    public void setOnPeriodSelectListener(OnPeriodSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setSingleChoiceItems(R.array.bill_periods, selected, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The pick is stored before the dismiss and the listener call, so it is
                        // kept even when no listener is set.
                        selected = which;
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onPeriodSelected(which);
                        }
                    }
                })
                .show();
    }
}
