/*
 * Shows the registration-type choice: it loads the shared login background and logo, binds the
 * license text, and routes two buttons to applyCompanyFragment or applyPersonFragment, with the
 * back arrow doing a default pop. It holds no view model; its only state is the view-id cache that
 * findCachedView fills on demand and onDestroyView clears.
 */
package nortavel.zhihuiyou.com.zhytmc.login;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.databinding.ResourceIds;
import d.a.a.license.LicenseHelper;
import app.view.AppLayout;
import app.view.PageHost;
import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class ApplyRegisterFragment extends AppFragment {
    /**
     * Layout resource returned by getLayoutRes, set to fragment_apply_register in the constructor.
     */
    public final int layoutId;
    /**
     * Boxed view id to View; built lazily and cleared when the view is destroyed.
     */
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public void clearViewCache() {
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public AppLayout layout() {
        AppLayout config = super.layout();
        // Same layout type and primary color as the login and personal-registration screens.
        config.setLayoutType(2);
        config.setPrimaryColor(0);
        AppLayout.applyColor$default(config, getMainActivity(), null, 2, null);
        return config;
    }

    @Override
    public void onPrepare(Bundle savedInstanceState) {
        // Lookups need getView() to be non-null, which holds once onPrepare runs with an inflated
        // layout.
        Glide.with(this).load(R.drawable.bg_login).into((ImageView) findCachedView(ResourceIds.ivApplyRegisterBackground));
        Glide.with(this).load(R.drawable.logo_login).into((ImageView) findCachedView(ResourceIds.ivApplyRegisterLogo));
        LicenseHelper licenseHelper = new LicenseHelper();
        TextView licenseView = (TextView) findCachedView(ResourceIds.tvApplyRegisterLicense);
        Intrinsics.checkExpressionValueIsNotNull(licenseView, "tvApplyRegisterLicense");
        licenseHelper.bind(this, licenseView);
        ((ImageView) findCachedView(ResourceIds.ivApplyRegisterBack)).setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View it) {
                PageHost.PageHostKt.navigationPop$default(ApplyRegisterFragment.this, 0, false, 3, null);
            }
        });
        ((Button) findCachedView(ResourceIds.btnApplyRegisterCompany)).setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Both buttons use navigation with only the destination id; the remaining
                // arguments are left to defaults.
                PageHost.PageHostKt.navigation$default(ApplyRegisterFragment.this, R.id.applyCompanyFragment, null, null, null, 14, null);
            }
        });
        ((Button) findCachedView(ResourceIds.btnApplyRegisterPersonal)).setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View it) {
                PageHost.PageHostKt.navigation$default(ApplyRegisterFragment.this, R.id.applyPersonFragment, null, null, null, 14, null);
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return layoutId;
    }

    /**
     * Same lookup rule as the other fragments: no root gives null and nothing is cached; otherwise
     * the findViewById result is stored under id.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    public ApplyRegisterFragment() {
        // Only the layout id is set here; all view work waits for onPrepare.
        layoutId = R.layout.fragment_apply_register;
    }
}
