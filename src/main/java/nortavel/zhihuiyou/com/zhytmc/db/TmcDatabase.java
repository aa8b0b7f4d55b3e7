/*
 * Room database type whose single data-access object is the TravelDao from getTravelDao.
 */
package nortavel.zhihuiyou.com.zhytmc.db;

import androidx.room.RoomDatabase;

public abstract class TmcDatabase extends RoomDatabase
{
    public abstract TravelDao getTravelDao();
}
