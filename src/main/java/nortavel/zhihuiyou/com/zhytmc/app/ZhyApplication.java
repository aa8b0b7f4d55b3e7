/*
 * Sets up process-wide state when the app starts: stores itself and a Room database in static
 * fields, passes a QbSdk setting and starts StartupService, and installs a Logger adapter. Other
 * code reads these through getInstance and getDatabase, which return null until onCreate has run.
 */
package nortavel.zhihuiyou.com.zhytmc.app;

import android.content.Intent;

import androidx.multidex.MultiDexApplication;
import androidx.room.Room;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.tencent.smtt.sdk.QbSdk;

import nortavel.zhihuiyou.com.zhytmc.db.TmcDatabase;

import java.util.HashMap;

import unnamed.StartupService;

public class ZhyApplication extends MultiDexApplication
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
        QbSdk.initTbsSettings(map);

        startService(new Intent(this, StartupService.class));
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // Assigned before anything else, so getInstance is already set for all code that follows.
        instance = this;

        initX5Sdk();

        PrettyFormatStrategy.Builder builder = PrettyFormatStrategy.newBuilder();
        builder.showThreadInfo(false);
        // With methodCount 0 no call-stack lines are printed, so methodOffset has nothing to skip.
        builder.methodCount(0);
        builder.methodOffset(7);
        builder.tag("Robin");
        PrettyFormatStrategy config = builder.build();
        Logger.addLogAdapter(new AndroidLogAdapter(config));

        // Room opens the file lazily, on first query.
        database = Room.databaseBuilder(getApplicationContext(), TmcDatabase.class, "tmc_default.db")
                .build();
    }
}
