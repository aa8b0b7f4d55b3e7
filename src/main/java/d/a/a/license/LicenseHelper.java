/*
 * Shows a one-time licence agreement dialog for a fragment and keeps a LicenceDialogHelper view
 * model that opens on request. bind fetches that view model from the fragment's ViewModelProvider,
 * binds it to the fragment, makes the licence TextView call its show(), and then calls
 * showLicenseDialog. showLicenseDialog needs bind to have run first and the fragment to have a
 * MainActivity. It skips the dialog when a file named licence exists in the files dir; agreeing
 * creates that file, and rejecting finishes the activity.
 */
package d.a.a.license;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.AppViewModel;
import app.viewmodel.LicenceDialogHelper;

import nortavel.zhihuiyou.com.zhytmc.MainActivity;
import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import java.io.File;

public final class LicenseHelper {
    /**
     * Set only by bind; getLicenseViewModel, showLicenseDialog and every click callback throw if
     * they read it before then.
     */
    public LicenceDialogHelper licenseViewModel;

    public final void bind(@NotNull AppFragment fragment, @NotNull TextView tvLicense) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(tvLicense, "tvLicense");
        // A provider scoped to the fragment returns the instance already stored for that fragment,
        // so calling bind twice reuses one view model.
        ViewModel viewModel = new ViewModelProvider(fragment).get(LicenceDialogHelper.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "provider.get(D::class.java)");
        AppViewModel appViewModel = (AppViewModel) viewModel;
        // The view model is bound before it is stored and before showLicenseDialog runs, which
        // calls buildDialog on it.
        appViewModel.bind(fragment);
        licenseViewModel = (LicenceDialogHelper) appViewModel;
        tvLicense.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                LicenseHelper.this.getLicenseViewModel().show();
            }
        });
        showLicenseDialog(fragment);
    }

    public final LicenceDialogHelper getLicenseViewModel() {
        LicenceDialogHelper licenceDialogHelper = licenseViewModel;
        if (licenceDialogHelper != null) {
            return licenceDialogHelper;
        }
        // Throws UninitializedPropertyAccessException when bind has not run; the throw after it is
        // never reached and only satisfies Java's return rules.
        Intrinsics.throwUninitializedPropertyAccessException("licenseVIewModel");
        throw null;
    }

    public final void showLicenseDialog(@NotNull AppFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        LicenceDialogHelper licenceDialogHelper = licenseViewModel;
        if (licenceDialogHelper != null) {
            // A fragment without a MainActivity ends in a null-pointer exception below, after
            // buildDialog has not run.
            MainActivity mainMainActivity = fragment.getMainActivity();
            if (mainMainActivity != null) {
                licenceDialogHelper.buildDialog(mainMainActivity);
                Context context = fragment.getContext();
                // With no context the parent is null, and new File(null, "licence") resolves
                // relative to the working directory.
                File file = context != null ? context.getFilesDir() : null;
                File licenceFile = new File(file, "licence");
                // the marker file records that the licence was accepted
                if (!licenceFile.exists()) {
                    View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.dialog_licence, null);
                    TextView tvLicence = (TextView) view.findViewById(R.id.tvLicence);
                    Intrinsics.checkNotNullExpressionValue(tvLicence, "tvLicence");
                    // LinkMovementMethod lets the ClickableSpan below receive taps.
                    tvLicence.setMovementMethod(LinkMovementMethod.getInstance());
                    String licenceString = fragment.getString(R.string.msg_licence);
                    Intrinsics.checkNotNullExpressionValue(licenceString, "fragment.getString(R.string.msg_licence)");
                    String str = fragment.getString(R.string.licence);
                    Intrinsics.checkNotNullExpressionValue(str, "fragment.getString(R.string.licence)");
                    // Case-sensitive search for the link text inside the full message; if it
                    // starts at 10 and is 7 characters long, the span covers 10 to 17. msg_licence
                    // must contain it, otherwise the -1 index makes setSpan reject the range.
                    int licenceIndex = StringsKt.indexOf(licenceString, str, 0, false);
                    int endIndex = str.length() + licenceIndex;
                    SpannableStringBuilder builder = new SpannableStringBuilder(licenceString);
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge
                    // of the range does not join the link.
                    builder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NotNull View view) {
                            Intrinsics.checkNotNullParameter(view, "view");
                            LicenseHelper.this.getLicenseViewModel().show();
                        }
                    }, licenceIndex, endIndex, 33);
                    tvLicence.setText(builder);
                    // Not cancelable, so back presses and outside taps cannot close it; the user
                    // must reject or agree.
                    new AlertDialog.Builder(fragment.getMainActivity()).setTitle(R.string.licence_title).setView(view).setCancelable(false).setNegativeButton(R.string.reject, new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            // Reject clears the view model's dialog reference and finishes the
                            // host activity; no marker file is written, so the dialog returns next
                            // time.
                            dialog.dismiss();
                            LicenseHelper.this.getLicenseViewModel().setDialog(null);
                            Activity activity = fragment.getMainActivity();
                            if (activity != null) {
                                activity.finish();
                            }
                        }
                    }).setPositiveButton(R.string.agree_continue, new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            // Agree clears the dialog reference and creates the marker file; a
                            // failed createNewFile is only logged, so the dialog appears again on
                            // a later call.
                            LicenseHelper.this.getLicenseViewModel().setDialog(null);
                            try {
                                licenceFile.createNewFile();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            dialog.dismiss();
                        }
                    }).show();
                }
                // Reached whether or not the dialog was needed, once buildDialog has run.
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("licenseVIewModel");
        throw null;
    }
}
