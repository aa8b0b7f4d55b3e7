/*
 * Shows personal settings for the signed-in user. The binding receives the user from the session,
 * the password row follows a navigation action to alertPasswordFragment, and the logout button
 * asks for confirmation before clearing the stored user and going to loginFragment. There is no
 * view model, and views are found through an id cache.
 */
package nortavel.zhihuiyou.com.zhytmc.my;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppDataBindingFragment;

import app.databinding.ResourceIds;
import app.auth.UserSession;
import app.ui.binding.UnionUserActionBinding;
import app.view.PageHost;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class PersonalSettingFragment extends AppDataBindingFragment<UnionUserActionBinding> {
    public final int layoutId = R.layout.fragment_personal_setting;
    /**
     * Same id-to-view cache as the other fragments, cleared in onDestroyView after the superclass
     * teardown.
     */
    public HashMap viewCache16;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    /**
     * Empties the cache only if a lookup has created it.
     */
    public void clearViewCache() {
        if (this.viewCache16 != null) {
            this.viewCache16.clear();
        }

    }

    @Override
    public void onPrepare(Bundle savedInstanceState) {
        this.setTitle(R.string.title_personal_setting, true);
        // The user is read from the session once per onPrepare; this code does not push later
        // session changes into the binding.
        this.getDataBinding().setUnionUser(UserSession.instance.getUnionUser());
        TextView passwordView = (TextView) this.findCachedView(ResourceIds.tv_personal_setting_password);
        passwordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Follows the action from this fragment to alertPasswordFragment without
                // arguments.
                PageHost.PageHostKt.navigation$default(PersonalSettingFragment.this, R.id.action_personalSettingFragment_to_alertPasswordFragment, null, null, null, 14, null);
            }
        });
        Button logoutButton = (Button) this.findCachedView(ResourceIds.btn_personal_setting_logout);
        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // A missing context raises a NullPointerException before any dialog is built.
                Context context = PersonalSettingFragment.this.getContext();
                if (context == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(R.string.logout);
                builder.setMessage(R.string.logout_info);
                // Cancel has no listener, so it only closes the dialog.
                builder.setNegativeButton(R.string.cancel, null);
                builder.setPositiveButton(R.string.exit, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        // Clearing runs before navigation, so the user file is already gone when
                        // loginFragment is opened.
                        UserSession.instance.clearUserFile(PersonalSettingFragment.this.getContext());
                        PageHost.PageHostKt.navigation$default(PersonalSettingFragment.this, R.id.loginFragment, null, null, null, 14, null);
                    }
                });
                builder.show();
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return this.layoutId;
    }

    /**
     * A miss searches under getView() and caches the result; with no root view it returns null and
     * caches nothing.
     */
    public View findCachedView(int id) {
        if (this.viewCache16 == null) {
            this.viewCache16 = new HashMap();
        }

        HashMap cache = this.viewCache16;
        View view = (View) cache.get(id);
        if (view == null) {
            View root;
            if ((root = this.getView()) == null) {
                return null;
            }

            view = root.findViewById(id);
            cache.put(id, view);
        }

        return view;
    }
}
