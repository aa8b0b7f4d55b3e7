// Stand-in for androidx.databinding.ViewDataBinding (data-binding runtime, not served): view lookup and rebind scheduling.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View mRoot;
    private boolean mPendingRebind;
    private boolean mExecuting;
    private final Runnable mRebindRunnable = this::rebindNow;
    private final View.OnAttachStateChangeListener mAttachListener = new View.OnAttachStateChangeListener() {
        @Override public void onViewAttachedToWindow(View v) {
            v.removeOnAttachStateChangeListener(this);
            executePendingBindings();
        }
        @Override public void onViewDetachedFromWindow(View v) { }
    };

    /**
     * bindingComponent and localFieldCount are ignored here; the real class keeps the component
     * and sizes its observable-field listeners by localFieldCount.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this(bindingComponent instanceof DataBindingComponent ? (DataBindingComponent) bindingComponent : null, root, localFieldCount);
    }

    /** Placeholder for included-layout data; the app's bindings have no includes and always pass null. */
    public static class IncludedLayouts { }

    /**
     * Fills an array of numBindings views: the root (tag "layout/...") goes to slot 0, a view tagged
     * "binding_N" to slot N, and an untagged view whose id is in viewsWithIds to the mapped slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        // includes is never read, whereas the real mapBindings uses it to bind included layouts.
        Object[] bindings = new Object[numBindings];
        collect(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void collect(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String) {
            String s = (String) tag;
            if (isRoot && s.startsWith("layout")) {
                index = 0;
            } else if (s.startsWith(BINDING_TAG_PREFIX)) {
                index = parseIndex(s.substring(BINDING_TAG_PREFIX.length()));
            }
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static int parseIndex(String digits) {
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    protected void setRootTag(View view) {
        // The real setRootTag stores the binding in the view's tag; this one leaves the tag
        // unchanged and records the pair in DataBindingUtil instead.
        DataBindingUtil.remember(view, this);
    }

    public View getRoot() {
        return mRoot;
    }

    /** Marks every binding dirty; bindings that track their own flags override this. */
    public void invalidateAll() {
        // In the real class invalidateAll is abstract and has no such default.
        requestRebind();
    }

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    /** No property-change callbacks can be registered on this stand-in, so there is nobody to tell. */
    public void notifyPropertyChanged(int fieldId) { }

    /** Schedules executePendingBindings on the main thread, once, like the real frame callback. */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        new Handler(Looper.getMainLooper()).post(mRebindRunnable);
    }

    private void rebindNow() {
        synchronized (this) {
            mPendingRebind = false;
        }
        if (mRoot != null && !mRoot.isAttachedToWindow()) {
            // Bind when the root is attached, as the real runtime does.
            mRoot.removeOnAttachStateChangeListener(mAttachListener);
            mRoot.addOnAttachStateChangeListener(mAttachListener);
            return;
        }
        executePendingBindings();
    }

    public void executePendingBindings() {
        if (mExecuting) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mExecuting = true;
        try {
            executeBindings();
        } finally {
            mExecuting = false;
        }
    }
}
