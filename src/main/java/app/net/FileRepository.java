/*
 * Reads and writes text files under the app's files directory and reports each outcome as a
 * DataContainor. readFile and writeFile wrap their arguments in a ReadFileTask or a WriteFileTask
 * and pass it to runTask. runTask executes the task at once on the caller's thread through
 * DataTaskRunnerHelper. writeJson first serializes its value with a Gson that is created lazily
 * from GsonFactory.
 */
package app.net;

import android.content.Context;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;

import com.google.gson.Gson;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FileRepository implements DataTaskRunner {
    @NotNull
    public final Lazy gsonLazy = LazyKt.lazy(GsonFactory.INSTANCE);

    @NotNull
    public <D> DataContainor<D> runTask(@NotNull Function0<? extends DataContainor<D>> task) {
        Intrinsics.checkNotNullParameter(task, "task");
        return DataTaskRunnerHelper.run(this, task);
    }

    @NotNull
    public final Gson getGson() {
        return (Gson)this.gsonLazy.getValue();
    }

    @Override
    public void cancel() {
    }

    @NotNull
    public final DataContainor<String> readFile(@Nullable Context context, @Nullable String relPath) {
        return this.runTask(new ReadFileTask(relPath, context));
    }

    @NotNull
    public final DataContainor<String> writeFile(@Nullable Context context, @Nullable String relPath, String content) {
        return this.runTask(new WriteFileTask(relPath, context, content));
    }

    @NotNull
    public final DataContainor<String> writeJson(@Nullable Context context, @Nullable String relPath, Object data) {
        // Gson serializes a null value as the text null, so writing null stores the four
        // characters of that word.
        String json = this.getGson().toJson(data);
        return this.writeFile(context, relPath, json);
    }
}
