/*
 * Declares a cancellable source of data tasks and a helper that runs one.
 */
package app.net;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public interface DataTaskRunner {
    void cancel();

    public static final class DataTaskRunnerHelper {
        /**
         * Checks the task is non-null and invokes it at once on the calling thread; the runner
         * argument is not used.
         */
        public static <D> DataContainor<D> run(DataTaskRunner dataTaskRunner, @NotNull Function0<? extends DataContainor<D>> task) {
            Intrinsics.checkNotNullParameter(task, "task");
            return task.invoke();
        }
    }
}
