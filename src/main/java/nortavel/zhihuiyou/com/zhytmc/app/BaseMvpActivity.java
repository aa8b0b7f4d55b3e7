/*
 * Builds the presenter in onCreate from the subclass's type argument and attaches this screen to
 * it before BaseActivity.onCreate runs, so initView, initData and loadData can already use
 * getPresenter.
 */
package nortavel.zhihuiyou.com.zhytmc.app;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A screen of the older layer with a presenter of the type its subclass names; a presenter that is
 * a ViewModel lives in the screen's ViewModelStore. The presenter is attached before initView.
 */
public class BaseMvpActivity<P extends BaseMvpActivity.Presenter> extends BaseActivity {
    protected P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        presenter = createPresenter();
        presenter.attachView(this);
        super.onCreate(savedInstanceState);
    }

    @SuppressWarnings("unchecked")
    private P createPresenter() {
        // This works only for a class that directly extends BaseMvpActivity with a concrete
        // presenter type; a subclass of such a class reads its own superclass instead, where the
        // cast can fail.
        Type type = getClass().getGenericSuperclass();
        Class<P> presenterClass = (Class<P>) ((ParameterizedType) type).getActualTypeArguments()[0];
        if (ViewModel.class.isAssignableFrom(presenterClass)) {
            return (P) new ViewModelProvider(this).get((Class<? extends ViewModel>) presenterClass);
        }
        try {
            // A presenter that is not a ViewModel needs a public no-argument constructor; a
            // failure there comes out as IllegalStateException.
            return presenterClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public P getPresenter() {
        return presenter;
    }

    /** What a screen's presenter needs from the screen: its requests run on the screen's HttpClient. */
    public interface Presenter {
        void attachView(BaseActivity view);
    }
}
