/*
 * Concrete Room database behind TmcDatabase, working over four tables: Airline, CityFlight,
 * CityHotel and CityTrain. Room calls createOpenHelper and createInvalidationTracker while it sets
 * the database up. The open helper's delegate creates, drops and checks the tables, and its onOpen
 * stores the opened connection and starts the invalidation tracker. getTravelDao hands out one
 * shared TravelDao_Impl built on this instance, and clearAllTables empties all four tables in a
 * single transaction. The table names must be the same in the SQL, the tracker and the validation,
 * or change notifications and checks refer to the wrong tables.
 */
package nortavel.zhihuiyou.com.zhytmc.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class TmcDatabase_Impl extends TmcDatabase
{
    /**
     * Created on first request; volatile, so a thread that sees it non-null also sees a fully
     * built object.
     */
    private volatile TravelDao travelDao;

    @Override
    public TravelDao getTravelDao()
    {
        if(null != travelDao)
            return travelDao;

        // Double-checked locking: the check inside the lock keeps two threads that both passed the
        // first check from each building a TravelDao_Impl.
        synchronized(this)
        {
            if(travelDao == null)
                travelDao = new TravelDao_Impl(this);

            return travelDao;
        }
    }

    @Override
    public void clearAllTables()
    {
        // Throws on the main thread unless the builder allowed main-thread queries, which
        // ZhyApplication's builder does not.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try
        {
            // All four deletes commit together, or, if one throws, setTransactionSuccessful is
            // skipped and none do.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Airline`");
            _db.execSQL("DELETE FROM `CityFlight`");
            _db.execSQL("DELETE FROM `CityHotel`");
            _db.execSQL("DELETE FROM `CityTrain`");
            super.setTransactionSuccessful();
        }
        finally
        {
            super.endTransaction();
            // Runs after endTransaction so the commit is final; the FULL checkpoint moves the
            // write-ahead log into the main file, and the returned cursor is closed at once
            // because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so when this call is nested in a
            // caller's transaction the file is left unshrunk.
            if(!_db.inTransaction())
                _db.execSQL("VACUUM");
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker()
    {
        // No shadow tables and no views, so both maps stay empty; the tracker watches only the
        // four listed tables.
        HashMap<String, String> shadowMap = new HashMap(0);
        HashMap<String, Set<String>> viewSets = new HashMap(0);
        return new InvalidationTracker(this, shadowMap, viewSets, "Airline", "CityFlight", "CityHotel", "CityTrain");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config)
    {
        // Schema version 1; the two strings after the delegate are the identity hash and a legacy
        // hash that Room compares with the one stored in room_master_table when opening.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db)
            {
                // Column types and nullability must match exactly what validateMigration() checks,
                // or opening throws IllegalStateException.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Airline` (`id` INTEGER NOT NULL, `airlineCName` TEXT, `airlineCode` TEXT, `airlineLogo` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CityFlight` (`id` INTEGER NOT NULL, `airportCode` TEXT, `cityCode` TEXT, `airportCName` TEXT, `airportEName` TEXT, `cityCName` TEXT, `citySpell` TEXT, `cityFirstSpell` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CityHotel` (`id` INTEGER NOT NULL, `name` TEXT, `alphabet` TEXT, `letter` TEXT, `code` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CityTrain` (`id` INTEGER NOT NULL, `name` TEXT, `letter` TEXT, `alphabet` TEXT, `abbreviation` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the same identity hash given to RoomOpenHelper below, under Room's fixed
                // row id 42, so a later open can tell whether the schema matches.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '67524b597ff984b2a8e57979ec224a65')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db)
            {
                // Drops only the four entity tables; room_master_table stays.
                _db.execSQL("DROP TABLE IF EXISTS `Airline`");
                _db.execSQL("DROP TABLE IF EXISTS `CityFlight`");
                _db.execSQL("DROP TABLE IF EXISTS `CityHotel`");
                _db.execSQL("DROP TABLE IF EXISTS `CityTrain`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db)
            {
                // Forwards to every callback registered on the builder, in order; the null check
                // covers a builder with no callbacks, as in ZhyApplication.
                if(null != mCallbacks)
                    for(int i = 0, size = mCallbacks.size(); i < size; ++i)
                        mCallbacks.get(i).onCreate(_db);
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db)
            {
                // Records the opened connection and prepares the invalidation tracker on it before
                // any onOpen callback runs.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if(null != mCallbacks)
                    for(int i = 0, size = mCallbacks.size(); i < size; ++i)
                        mCallbacks.get(i).onOpen(_db);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db)
            {
                // Removes Room's full-text-search sync triggers, if any exist, before migrations
                // change tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db)
            {
                // Runs after a migration: each table's real shape, read with TableInfo.read, must
                // equal the expected one built here, or opening fails with an
                // IllegalStateException showing both.
                HashMap<String, TableInfo.Column> airlineColumns = new HashMap(4);
                // Column arguments are name, type, not-null and primary-key position: id is NOT
                // NULL and the first key column, while the TEXT columns are nullable with position
                // 0, matching createAllTables.
                airlineColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                airlineColumns.put("airlineCName", new TableInfo.Column("airlineCName", "TEXT", false, 0));
                airlineColumns.put("airlineCode", new TableInfo.Column("airlineCode", "TEXT", false, 0));
                airlineColumns.put("airlineLogo", new TableInfo.Column("airlineLogo", "TEXT", false, 0));
                HashSet<TableInfo.ForeignKey> airlineForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> airlineIndices = new HashSet<>(0);
                TableInfo expectedAirline = new TableInfo("Airline", airlineColumns, airlineForeignKeys, airlineIndices);
                TableInfo foundAirline = TableInfo.read(_db, "Airline");
                // Example: a migration that left airlineCode as INTEGER would make the column maps
                // differ and stop the open here.
                if(!expectedAirline.equals(foundAirline))
                    throw new IllegalStateException("Migration didn't properly handle Airline(nortavel.zhihuiyou.com.zhytmc.model.Airline).\n Expected:\n" + expectedAirline + "\n" + " Found:\n" + foundAirline);

                // Same check for CityFlight, whose eight columns are all nullable TEXT except the
                // id key.
                HashMap<String, TableInfo.Column> cityFlightColumns = new HashMap(8);
                cityFlightColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                cityFlightColumns.put("airportCode", new TableInfo.Column("airportCode", "TEXT", false, 0));
                cityFlightColumns.put("cityCode", new TableInfo.Column("cityCode", "TEXT", false, 0));
                cityFlightColumns.put("airportCName", new TableInfo.Column("airportCName", "TEXT", false, 0));
                cityFlightColumns.put("airportEName", new TableInfo.Column("airportEName", "TEXT", false, 0));
                cityFlightColumns.put("cityCName", new TableInfo.Column("cityCName", "TEXT", false, 0));
                cityFlightColumns.put("citySpell", new TableInfo.Column("citySpell", "TEXT", false, 0));
                cityFlightColumns.put("cityFirstSpell", new TableInfo.Column("cityFirstSpell", "TEXT", false, 0));
                HashSet<TableInfo.ForeignKey> cityFlightForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> cityFlightIndices = new HashSet<>(0);
                TableInfo expectedCityFlight = new TableInfo("CityFlight", cityFlightColumns, cityFlightForeignKeys, cityFlightIndices);
                TableInfo foundCityFlight = TableInfo.read(_db, "CityFlight");
                if(!expectedCityFlight.equals(foundCityFlight))
                    throw new IllegalStateException("Migration didn't properly handle CityFlight(nortavel.zhihuiyou.com.zhytmc.model.CityFlight).\n Expected:\n" + expectedCityFlight + "\n" + " Found:\n" + foundCityFlight);

                HashMap<String, TableInfo.Column> cityHotelColumns = new HashMap(5);
                cityHotelColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                cityHotelColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                cityHotelColumns.put("alphabet", new TableInfo.Column("alphabet", "TEXT", false, 0));
                cityHotelColumns.put("letter", new TableInfo.Column("letter", "TEXT", false, 0));
                cityHotelColumns.put("code", new TableInfo.Column("code", "TEXT", false, 0));
                HashSet<TableInfo.ForeignKey> cityHotelForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> cityHotelIndices = new HashSet<>(0);
                TableInfo expectedCityHotel = new TableInfo("CityHotel", cityHotelColumns, cityHotelForeignKeys, cityHotelIndices);
                TableInfo foundCityHotel = TableInfo.read(_db, "CityHotel");
                if(!expectedCityHotel.equals(foundCityHotel))
                    throw new IllegalStateException("Migration didn't properly handle CityHotel(nortavel.zhihuiyou.com.zhytmc.model.CityHotel).\n Expected:\n" + expectedCityHotel + "\n" + " Found:\n" + foundCityHotel);

                HashMap<String, TableInfo.Column> cityTrainColumns = new HashMap(5);
                cityTrainColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                cityTrainColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                cityTrainColumns.put("letter", new TableInfo.Column("letter", "TEXT", false, 0));
                cityTrainColumns.put("alphabet", new TableInfo.Column("alphabet", "TEXT", false, 0));
                cityTrainColumns.put("abbreviation", new TableInfo.Column("abbreviation", "TEXT", false, 0));
                HashSet<TableInfo.ForeignKey> cityTrainForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> cityTrainIndices = new HashSet<>(0);
                TableInfo expectedCityTrain = new TableInfo("CityTrain", cityTrainColumns, cityTrainForeignKeys, cityTrainIndices);
                TableInfo foundCityTrain = TableInfo.read(_db, "CityTrain");
                if(!expectedCityTrain.equals(foundCityTrain))
                    throw new IllegalStateException("Migration didn't properly handle CityTrain(nortavel.zhihuiyou.com.zhytmc.model.CityTrain).\n Expected:\n" + expectedCityTrain + "\n" + " Found:\n" + foundCityTrain);

            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db)
            {
            }
        }, "67524b597ff984b2a8e57979ec224a65", "3948955c8a8195c22360d83600ff168a");
        // Wraps the RoomOpenHelper as the callback of a platform-level helper using the database
        // name from the builder, tmc_default.db in ZhyApplication, and lets the configured factory
        // create that helper.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        builder.name(config.name);
        builder.callback(openHelper);
        SupportSQLiteOpenHelper.Configuration configuration = builder.build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }
}
