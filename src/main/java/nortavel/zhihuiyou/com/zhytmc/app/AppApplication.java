/*
 * Sets up process-wide services when the application starts. It plants a Timber tree for logging
 * and initialises JPush with debug output turned off. It then stores the application instance in a
 * static field. Companion.getApplicationContext returns that stored context, and throws an
 * uninitialized-property exception if it is read before onCreate has assigned it.
 */
package nortavel.zhihuiyou.com.zhytmc.app;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import app.view.AndroidLogTree;

import timber.log.Timber;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppApplication extends ZhyApplication {

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.plant(new AndroidLogTree());

        JPushInterface.setDebugMode(false);  // 设置开启日志，发布时请关闭日志
        JPushInterface.init(this);     // 初始化 JPush

        // Assigned only after the logging and push setup. Any code run during those two steps that
        // asks Companion for the context would hit the uninitialized-property exception.
        appContext = this;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Context getApplicationContext() {
            Context context = AppApplication.appContext;
            if (context != null) {
                return context;
            }
            Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
            throw null;
        }
    }
}
