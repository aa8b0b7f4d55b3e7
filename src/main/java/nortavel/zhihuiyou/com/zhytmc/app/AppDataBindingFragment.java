/*
 * Base fragment that wraps a subclass's data-bound layout inside a shared frame layout supplied by
 * layout(). When getLayoutRes() is non-zero, onCreateView inflates that frame and inflates the
 * subclass layout into the frame's appContent FrameLayout through DataBindingUtil. It keeps the
 * resulting binding for getDataBinding and passes the frame's toolbar to setToolbar. With a zero
 * layout id it falls back to the parent's view.
 */
package nortavel.zhihuiyou.com.zhytmc.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.view.AppLayout;

import nortavel.zhihuiyou.com.zhytmc.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public abstract class AppDataBindingFragment<D extends ViewDataBinding> extends AppFragment {

    public HashMap _$_findViewCache;
    /**
     * Set only in onCreateView's data-binding branch. Until then getDataBinding throws instead of
     * returning null.
     */
    public D dataBinding;

    public void clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public final D getDataBinding() {
        D binding = this.dataBinding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        if (getLayoutRes() != 0) {
            AppLayout appLayout = layout();
            // The color is applied to the host activity only when the frame is not the plain
            // content type.
            if (appLayout.isNotContentType()) {
                AppLayout.applyColor$default(appLayout, getMainActivity(), null, 2, null);
            }
            // The frame is inflated without a parent. The subclass layout then attaches into its
            // appContent container with attachToRoot true, so the returned frame already holds the
            // bound content.
            View inflate = this.getLayoutInflater().inflate(appLayout.getLayoutRes(), (ViewGroup) null);
            FrameLayout frameLayout = (FrameLayout) inflate.findViewById(R.id.appContent);
            ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, getLayoutRes(), frameLayout, true);
            Intrinsics.checkExpressionValueIsNotNull(binding, "DataBindingUtil.inflate<…er,layout,container,true)");
            this.dataBinding = (D) binding;
            setToolbar(appLayout.findToolbar(inflate));
            return inflate;
        }
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view cache is emptied after teardown so that cached views do not outlive the
        // destroyed view.
        clearFindViewByIdCache();
    }
}
