/*
 * Builds the AlertDialogs of the older screens. The picker methods turn a list of Option into an
 * OptionPicker, mark which row starts checked, and hand it to showPicker, which lists the labels
 * and reports the tapped option. The confirm methods show a message with a cancel button and a
 * confirm button that runs the given listener.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.Department;
import nortavel.zhihuiyou.com.zhytmc.model.Option;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Dialogs of the older screens: pickers over options.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static void showSexPicker(Context context, boolean isMan, OptionPicker.OnSelectListener listener) {
        List<Option> options = new ArrayList<>();
        options.add(new Option(R.string.man, "M"));
        options.add(new Option(R.string.woman, "F"));
        OptionPicker picker = new OptionPicker(options);
        // Index 0 is the man option and 1 the woman option, matching the order in which they were
        // added.
        picker.selected = isMan ? 0 : 1;
        showPicker(context, picker, R.string.sex, listener);
    }

    /** The departments by name; an empty list when they have not been loaded. */
    public static void showDepartmentPicker(Context context, String deptId, List<Department> departments, OptionPicker.OnSelectListener listener) {
        List<Option> options = new ArrayList<>();
        // The picker holds this same list, so the options added below still reach showPicker.
        OptionPicker picker = new OptionPicker(options);
        if (departments != null) {
            for (Department department : departments) {
                if (department.id != null && department.id.equals(deptId)) {
                    // The size is taken before the add, so it is the index the matching department
                    // is about to get: a match on the third department gives 2. Without a match it
                    // stays -1 and no row is checked; with several matches the last one wins.
                    picker.selected = options.size();
                }
                options.add(new Option(department.name, department.id));
            }
        }
        showPicker(context, picker, R.string.department, listener);
    }

    public static void showPicker(Context context, final OptionPicker picker, int title, final OptionPicker.OnSelectListener listener) {
        CharSequence[] labels = new CharSequence[picker.options.size()];
        for (int i = 0; i < labels.length; i++) {
            Option option = picker.options.get(i);
            // A text label is used when present; otherwise the option's string resource is shown.
            labels[i] = option.label != null ? option.label : context.getString(option.labelRes);
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(labels, picker.selected, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Tapping a row is the choice itself: the dialog closes and the listener
                        // gets a one-element list with that option. Cancel closes the dialog
                        // without calling the listener.
                        dialog.dismiss();
                        listener.onSelect(Collections.singletonList(picker.options.get(which)));
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    public static void showConfirm(Context context, int title, int message, DialogInterface.OnClickListener onConfirm) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, onConfirm)
                .show();
    }

    /** A confirmation whose confirm button carries the action's name. */
    public static void confirmWithAction(Context context, int title, int message, int action, DialogInterface.OnClickListener onConfirm) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(action, onConfirm)
                .show();
    }
}
