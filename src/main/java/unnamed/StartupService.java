/*
 * An IntentService that, for each intent, takes the application's database and passes this service
 * and its travel DAO to StartupRepository.load. The load runs on the service's worker thread.
 */
package unnamed;

import android.app.IntentService;
import android.content.Intent;

import nortavel.zhihuiyou.com.zhytmc.app.ZhyApplication;
import nortavel.zhihuiyou.com.zhytmc.db.TmcDatabase;
import nortavel.zhihuiyou.com.zhytmc.repository.StartupRepository;

/**
 * Copies the start-up reference data into the database on a worker thread.
 */
public final class StartupService extends IntentService {
    public StartupService() {
        super("Startup");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        TmcDatabase database = ZhyApplication.getDatabase();
        // When the application has no database, the intent is dropped and nothing is loaded.
        if (database != null) {
            StartupRepository.load(this, database.getTravelDao());
        }
    }
}
