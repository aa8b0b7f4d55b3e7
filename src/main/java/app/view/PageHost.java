/*
 * Describes a screen that owns a navigation controller, a root view and ViewSwitchers for its
 * error, empty and content children, and gives it default navigation, snackbar and state-switching
 * behavior. The default methods forward to static helpers in PageHostKt, which take the host as
 * their first argument. The $default helpers fill omitted arguments from a bit mask before calling
 * back into the interface. The switching helpers flip a two-child ViewSwitcher with showNext when
 * the child currently shown has a given id, and two of them also set the view-state LiveData to 4.
 */
package app.view;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.config.ViewKt;

import app.util.SnackbarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public interface PageHost {
    ViewSwitcher getSwitcher();

    NavController getNavController();

    View getView();

    Lifecycle getLifecycle2();

    int getLayoutRes();

    MutableLiveData<Integer> getViewState();

    View getErrorView();

    /**
     * Delegates to showError, which fills in the error child and wires retry to its error view.
     */
    default <D> View showResult(DataContainor<D> msg, Function0<Unit> retry) {
        return PageHostKt.showError(this, msg, retry);
    }

    default void navigation(int destinationId, Function2<? super Bundle, ? super Bundle, Unit> block, NavOptions navOptions, Navigator.Extras extras) {
        PageHostKt.navigation(this, destinationId, block, navOptions, extras);
    }

    default void navigationPop(int destinationId, boolean inclusive) {
        PageHostKt.navigationPop(this, destinationId, inclusive);
    }

    void restoreState(Bundle savedInstance);

    default void snackBar(int msgRes, View view) {
        PageHostKt.snackBar(this, msgRes, view);
    }

    default void snackBar(String msg, View view) {
        PageHostKt.snackBar(this, msg, view);
    }

final class PageHostKt {
    /**
     * Bit 2 of mask marks the view as omitted, making it null; a non-null obj signals a super call
     * with defaults, which is rejected.
     */
    public static void snackBar$default(PageHost pageHost, int msgRes, View view, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: snackBar");
        }
        if ((mask & 2) != 0) {
            view = null;
        }
        pageHost.snackBar(msgRes, view);
    }

    public static void snackBar$default(PageHost pageHost, String msg, View view, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: snackBar");
        }
        if ((mask & 2) != 0) {
            view = null;
        }
        pageHost.snackBar(msg, view);
    }

    /**
     * Mask bits 2, 4 and 8 mark block, navOptions and extras as omitted, and each omitted one
     * becomes null; mask 14 navigates with no arguments, options or extras.
     */
    public static void navigation$default(PageHost pageHost, int destinationId, Function2 block, NavOptions navOptions, Navigator.Extras extras, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigation");
        }
        if ((mask & 2) != 0) {
            block = null;
        }
        if ((mask & 4) != 0) {
            navOptions = null;
        }
        if ((mask & 8) != 0) {
            extras = null;
        }
        pageHost.navigation(destinationId, block, navOptions, extras);
    }

    /**
     * Bit 1 defaults the destination to the controller's current destination id, or 0 when there
     * is no controller or no current destination; bit 2 defaults inclusive to true. With mask 3
     * the current destination itself is popped off the back stack.
     */
    public static void navigationPop$default(PageHost pageHost, int destinationId, boolean inclusive, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigationPop");
        }
        if ((mask & 1) != 0) {
            NavController navController = pageHost.getNavController();
            if (navController != null) {
                NavDestination destination = navController.getCurrentDestination();
                if (destination != null) {
                    destinationId = destination.getId();
                } else {
                    destinationId = 0;
                }
            } else {
                destinationId = 0;
            }
        }
        pageHost.navigationPop(destinationId, (mask & 2) != 0 ? true : inclusive);
    }

    /**
     * Type 0 falls through getLayoutRes to the plain app layout.
     */
    public static AppLayout createLayout(PageHost pageHost) {
        return new AppLayout(0);
    }

    /**
     * Returns the switcher's current child after making sure the exception child is not the one
     * shown; with no root view or no appBase switcher it returns null.
     */
    public static View showBaseLayout(PageHost pageHost) {
        View currentView;
        Integer currentId;
        // MutableLiveData.setValue must be called on the main thread.
        pageHost.getViewState().setValue(4);
        View view = pageHost.getView();
        ViewSwitcher viewSwitcher = view != null ? (ViewSwitcher) view.findViewById(R.id.appBase) : null;
        if (viewSwitcher != null && (currentView = viewSwitcher.getCurrentView()) != null) {
            currentId = currentView.getId();
        } else {
            currentId = null;
        }
        if (currentId != null && currentId.intValue() == R.id.exception) {
            // A ViewSwitcher has at most two children, so showNext moves to the other one.
            viewSwitcher.showNext();
        }
        return viewSwitcher != null ? viewSwitcher.getCurrentView() : null;
    }

    /**
     * Without a block no argument Bundle is made; with one, the same new Bundle is passed as both
     * of its parameters for it to fill. Nothing happens when the host has no controller.
     */
    public static void navigation(PageHost pageHost, int destinationId, Function2<? super Bundle, ? super Bundle, Unit> block, NavOptions navOptions, Navigator.Extras extras) {
        Bundle args;
        if (block != null) {
            args = new Bundle();
            block.invoke(args, args);
        } else {
            args = null;
        }
        NavController navController = pageHost.getNavController();
        if (navController != null) {
            navController.navigate(destinationId, args, navOptions, extras);
        }
    }

    public static void navigationPop(PageHost pageHost, int destinationId, boolean inclusive) {
        View view = pageHost.getView();
        if (view != null) {
            // The soft keyboard is hidden before the back stack is popped.
            ViewKt.hideInput(view);
        }
        NavController navController = pageHost.getNavController();
        if (navController != null) {
            navController.popBackStack(destinationId, inclusive);
        }
    }

    public static void snackBar(PageHost pageHost, int msgRes, View view) {
        SnackbarKt.showSnackbarRes(pageHost.getView(), msgRes, view);
    }

    public static void snackBar(PageHost pageHost, String msg, View view) {
        SnackbarKt.showSnackbar(pageHost.getView(), msg, view);
    }

    /**
     * Unlike the base and content helpers, this reads the host's own switcher from getSwitcher and
     * leaves the view state alone. If the empty child is shown it flips to the other child, then
     * fills that child's tvErrorMsg and wires its error view to retry.
     */
    public static <D> View showError(PageHost pageHost, DataContainor<D> msg, Function0<Unit> retry) {
        View switcherView;
        Integer currentId;
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        ViewSwitcher viewSwitcher = pageHost.getSwitcher();
        String msgText = null;
        if (viewSwitcher != null && (switcherView = viewSwitcher.getCurrentView()) != null) {
            currentId = switcherView.getId();
        } else {
            currentId = null;
        }
        if (currentId != null && currentId.intValue() == R.id.empty) {
            viewSwitcher.showNext();
        }
        // Code 2 uses the generic loading_error string, or null if the host has no view; any other
        // code shows the container's own message.
        if (2 == msg.getCode()) {
            View view = pageHost.getView();
            Resources resources = view != null ? view.getResources() : null;
            if (resources != null) {
                msgText = resources.getString(R.string.loading_error);
            } else {
                msgText = null;
            }
        } else {
            msgText = msg.getMsg();
        }
        View current = viewSwitcher != null ? viewSwitcher.getCurrentView() : null;
        View errorView = current != null ? current.findViewById(R.id.error) : null;
        if (errorView != null) {
            // Setting a new listener replaces the previous one, so only the latest retry runs.
            errorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {
                    if (retry != null) {
                        retry.invoke();
                    }
                    pageHost.getErrorView();
                }
            });
        }
        TextView tvErrorMsgView = current != null ? (TextView) current.findViewById(R.id.tvErrorMsg) : null;
        if (tvErrorMsgView != null) {
            tvErrorMsgView.setText(msgText);
        }
        return viewSwitcher != null ? viewSwitcher.getCurrentView() : null;
    }

    /**
     * Flips appBase away from the appContent child when that child is shown, and returns the
     * resulting child only if it is itself a ViewSwitcher, otherwise null.
     */
    public static ViewSwitcher showContent(PageHost pageHost) {
        View switcherView;
        Integer currentId;
        pageHost.getViewState().setValue(4);
        View view = pageHost.getView();
        ViewSwitcher viewSwitcher = view != null ? (ViewSwitcher) view.findViewById(R.id.appBase) : null;
        if (viewSwitcher != null && (switcherView = viewSwitcher.getCurrentView()) != null) {
            currentId = switcherView.getId();
        } else {
            currentId = null;
        }
        if (currentId != null && currentId.intValue() == R.id.appContent) {
            viewSwitcher.showNext();
        }
        View currentView = viewSwitcher != null ? viewSwitcher.getCurrentView() : null;
        if (currentView instanceof ViewSwitcher) {
            return (ViewSwitcher) currentView;
        }
        return null;
    }
}
}
