/*
 * Abstract base fragment that keeps a view-id cache, cleared when its view is destroyed. Its
 * constructor sets up a lazy initializer that, on first evaluation, gets a LicenceDialogHelper
 * from a fragment-scoped ViewModelProvider and binds it to this fragment.
 */
package nortavel.zhihuiyou.com.zhytmc.login;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.AppViewModel;
import app.viewmodel.LicenceDialogHelper;
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public abstract class LicenseFragment extends AppFragment {
    /**
     * Boxed view id to View for subclasses; cleared in onDestroyView.
     */
    public HashMap viewCache;

    @Override
    public void onDestroyView() 
    {
        super.onDestroyView();
        // Clears after the superclass teardown so no reference to the destroyed hierarchy remains.
        clearViewCache();
    }

    public void clearViewCache() 
    {
        HashMap cache = this.viewCache;
        if(cache != null) {
            cache.clear();
        }

    }

    public LicenseFragment() 
    {
        final class ViewModelInitializer extends Lambda<LicenceDialogHelper> implements Function0<LicenceDialogHelper> {
            public ViewModelInitializer() {
                super(0);
            }

            @Override
            public final LicenceDialogHelper invoke() 
            {
                // The provider is scoped to this fragment, so repeated gets return the same
                // instance, and bind ties the helper to this fragment.
                ViewModel model = (new ViewModelProvider(LicenseFragment.this)).get(LicenceDialogHelper.class);
                Intrinsics.checkExpressionValueIsNotNull(model, "provider.get(D::class.java)");
                AppViewModel appModel = (AppViewModel)model;
                appModel.bind(LicenseFragment.this);
                return (LicenceDialogHelper)appModel;
            }
        }
        LazyKt.lazy(new ViewModelInitializer());
    }
}
