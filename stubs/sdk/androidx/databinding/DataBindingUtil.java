// Stand-in for androidx.databinding.DataBindingUtil (data-binding runtime, not served): inflates a layout and binds it through the app's generated mapper.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class DataBindingUtil {
    /** The app's generated mapper, loaded by name so this runtime does not depend on app code. */
    private static final String APP_MAPPER = "app.databinding.DataBinderMapperImpl";
    private static List<DataBinderMapper> sMappers;
    /**
     * Bound roots are remembered in this weak map, whereas the real runtime stores the binding in
     * the root view's tag; here a view's tag stays as the layout set it.
     */
    private static final Map<View, ViewDataBinding> sBound = new WeakHashMap<>();

    private DataBindingUtil() { }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        boolean attach = parent != null && attachToParent;
        int before = attach ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attach);
        return attach ? bindToAddedViews(parent, before, layoutId) : bind(view, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bindToAddedViews(content, 0, layoutId);
    }

    static void remember(View root, ViewDataBinding binding) {
        synchronized (sBound) {
            sBound.put(root, binding);
        }
    }

    private static <T extends ViewDataBinding> T bindToAddedViews(ViewGroup parent, int start, int layoutId) {
        int added = parent.getChildCount() - start;
        if (added == 1) {
            return bind(parent.getChildAt(parent.getChildCount() - 1), layoutId);
        }
        View[] views = new View[added];
        for (int i = 0; i < added; i++) {
            views[i] = parent.getChildAt(start + i);
        }
        ViewDataBinding binding = null;
        for (DataBinderMapper mapper : mappers()) {
            if ((binding = mapper.getDataBinder(null, views, layoutId)) != null) {
                break;
            }
        }
        @SuppressWarnings("unchecked") T result = (T) binding;
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        synchronized (sBound) {
            ViewDataBinding existing = sBound.get(root);
            if (existing != null) {
                return (T) existing;
            }
        }
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(null, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    /**
     * Loads the mapper once by reflection and throws IllegalStateException when the class is
     * absent; the real DataBindingUtil instead creates the generated
     * androidx.databinding.DataBinderMapperImpl directly.
     */
    private static synchronized List<DataBinderMapper> mappers() {
        if (sMappers == null) {
            List<DataBinderMapper> list = new ArrayList<>();
            try {
                Object app = Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance();
                add(list, (DataBinderMapper) app);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot load the data-binding mapper " + APP_MAPPER, e);
            }
            sMappers = list;
        }
        return sMappers;
    }

    private static void add(List<DataBinderMapper> list, DataBinderMapper mapper) {
        for (DataBinderMapper known : list) {
            if (known.getClass() == mapper.getClass()) {
                return;
            }
        }
        list.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            add(list, dependency);
        }
    }
}
