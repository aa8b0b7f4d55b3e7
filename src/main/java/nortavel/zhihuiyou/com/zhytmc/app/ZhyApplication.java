package nortavel.zhihuiyou.com.zhytmc.app;

import android.app.Application;
import android.content.Intent;

import androidx.room.Room;

import nortavel.zhihuiyou.com.zhytmc.db.TmcDatabase;

import java.util.HashMap;

import unnamed.AppLogger;
import unnamed.ConsoleLogAdapter;
import unnamed.LogFormat;
import unnamed.StartupService;

/**
 * Application subclass that holds process-wide singletons; both static getters return null until
 * onCreate has run.
 */
public class ZhyApplication extends Application
{
    private static ZhyApplication instance;
    private static TmcDatabase database;

    public static TmcDatabase getDatabase()
    {
        return database;
    }

    public static ZhyApplication getInstance()
    {
        return instance;
    }

    private void initX5Sdk()
    {
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        com.tencent.smtt.sdk.d.a(map);

        startService(new Intent(this, StartupService.class));
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // Set first so anything started during the remaining setup can already reach the instance.
        instance = this;

        // Runs before logging is configured, so nothing logged from here reaches the console
        // adapter.
        initX5Sdk();

        LogFormat.Builder builder = LogFormat.builder();
        builder.showThreadInfo(false);
        builder.methodCount(0);
        builder.methodOffset(7);
        builder.tag("Robin");
        LogFormat config = builder.build();
        AppLogger.addAdapter(new ConsoleLogAdapter(config));

        // Built last; getDatabase() returns null for any caller that runs earlier in onCreate.
        database = Room.databaseBuilder(getApplicationContext(), TmcDatabase.class, "tmc_default.db")
                .build();
    }
}
