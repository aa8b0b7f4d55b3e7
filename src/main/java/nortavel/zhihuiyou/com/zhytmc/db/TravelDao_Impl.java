/*
 * Runs TravelDao on a RoomDatabase. The constructor builds one EntityInsertionAdapter per entity,
 * pairing an INSERT OR REPLACE statement with a bind that fills its placeholders from the object's
 * fields. Each insert method wraps its adapter's list insert in one transaction. Each getter runs
 * SELECT * with no arguments, finds its columns by name and builds one object per row. Binds and
 * reads use the same column-to-field pairs, so an object written and read back has equal fields.
 */
package nortavel.zhihuiyou.com.zhytmc.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import nortavel.zhihuiyou.com.zhytmc.model.Airline;
import nortavel.zhihuiyou.com.zhytmc.model.CityFlight;
import nortavel.zhihuiyou.com.zhytmc.model.CityHotel;
import nortavel.zhihuiyou.com.zhytmc.model.CityTrain;

import java.util.ArrayList;
import java.util.List;

/**
 * The reference tables of TravelDao. CityHotel keeps its index letter (match) in letter and its
 * code (more) in code; CityTrain keeps shouzimu in letter, pinyin in alphabet and match in
 * abbreviation.
 */
public final class TravelDao_Impl implements TravelDao
{
    /**
     * The one database every insert and query here runs on; the four adapters compile their
     * statements against it.
     */
    private final RoomDatabase __db;

    /**
     * Each adapter is built once and reused for every insert of its entity type.
     */
    private final EntityInsertionAdapter<Airline> __insertionAdapterOfAirline;

    private final EntityInsertionAdapter<CityFlight> __insertionAdapterOfCityFlight;

    private final EntityInsertionAdapter<CityHotel> __insertionAdapterOfCityHotel;

    private final EntityInsertionAdapter<CityTrain> __insertionAdapterOfCityTrain;

    public TravelDao_Impl(RoomDatabase __db)
    {
        this.__db = __db;
        this.__insertionAdapterOfAirline = new EntityInsertionAdapter<Airline>(__db) {
            @Override
            public String createQuery()
            {
                // With OR REPLACE, a row that breaks a uniqueness rule of the table is removed and
                // the new one is written, so inserting the same list twice does not fail.
                return "INSERT OR REPLACE INTO `Airline` (`id`,`airlineCName`,`airlineCode`,`airlineLogo`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Airline value)
            {
                // Placeholders are numbered from 1 in the order of the column list above. id is a
                // primitive long and is always bound; each String is bound as NULL when absent,
                // since bindString does not take null.
                stmt.bindLong(1, value.id);
                if(value.airlineCName == null)
                    stmt.bindNull(2);
                else
                    stmt.bindString(2, value.airlineCName);
                if(value.airlineCode == null)
                    stmt.bindNull(3);
                else
                    stmt.bindString(3, value.airlineCode);
                if(value.airlineLogo == null)
                    stmt.bindNull(4);
                else
                    stmt.bindString(4, value.airlineLogo);
            }
        };
        this.__insertionAdapterOfCityFlight = new EntityInsertionAdapter<CityFlight>(__db) {
            @Override
            public String createQuery()
            {
                // Eight columns mean eight placeholders, and bind below must fill 1 to 8 in
                // exactly this order.
                return "INSERT OR REPLACE INTO `CityFlight` (`id`,`airportCode`,`cityCode`,`airportCName`,`airportEName`,`cityCName`,`citySpell`,`cityFirstSpell`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CityFlight value)
            {
                stmt.bindLong(1, value.id);
                if(value.airportCode == null)
                    stmt.bindNull(2);
                else
                    stmt.bindString(2, value.airportCode);
                if(value.cityCode == null)
                    stmt.bindNull(3);
                else
                    stmt.bindString(3, value.cityCode);
                if(value.airportCName == null)
                    stmt.bindNull(4);
                else
                    stmt.bindString(4, value.airportCName);
                if(value.airportEName == null)
                    stmt.bindNull(5);
                else
                    stmt.bindString(5, value.airportEName);
                if(value.cityCName == null)
                    stmt.bindNull(6);
                else
                    stmt.bindString(6, value.cityCName);
                if(value.citySpell == null)
                    stmt.bindNull(7);
                else
                    stmt.bindString(7, value.citySpell);
                if(value.cityFirstSpell == null)
                    stmt.bindNull(8);
                else
                    stmt.bindString(8, value.cityFirstSpell);
            }
        };
        this.__insertionAdapterOfCityHotel = new EntityInsertionAdapter<CityHotel>(__db) {
            @Override
            public String createQuery()
            {
                // Here the column list runs alphabet then letter, and bind follows this list, not
                // the field order of CityHotel.
                return "INSERT OR REPLACE INTO `CityHotel` (`id`,`name`,`alphabet`,`letter`,`code`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CityHotel value)
            {
                stmt.bindLong(1, value.id);
                if(value.name == null)
                    stmt.bindNull(2);
                else
                    stmt.bindString(2, value.name);
                if(value.alphabet == null)
                    stmt.bindNull(3);
                else
                    stmt.bindString(3, value.alphabet);
                // Placeholder 4 is letter in the list above, so match lands there; swapping either
                // the list or these binds would store each value in the other's column.
                if(value.match == null)
                    stmt.bindNull(4);
                else
                    stmt.bindString(4, value.match);
                if(value.more == null)
                    stmt.bindNull(5);
                else
                    stmt.bindString(5, value.more);
            }
        };
        this.__insertionAdapterOfCityTrain = new EntityInsertionAdapter<CityTrain>(__db) {
            @Override
            public String createQuery()
            {
                // Unlike CityHotel, this list puts letter before alphabet, and the binds below
                // must keep that order.
                return "INSERT OR REPLACE INTO `CityTrain` (`id`,`name`,`letter`,`alphabet`,`abbreviation`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CityTrain value)
            {
                stmt.bindLong(1, value.id);
                if(value.name == null)
                    stmt.bindNull(2);
                else
                    stmt.bindString(2, value.name);
                // Placeholder 3 is letter and 4 is alphabet. So a CityTrain with shouzimu "B" and
                // pinyin "beijing" stores "B" in letter and "beijing" in alphabet.
                if(value.shouzimu == null)
                    stmt.bindNull(3);
                else
                    stmt.bindString(3, value.shouzimu);
                if(value.pinyin == null)
                    stmt.bindNull(4);
                else
                    stmt.bindString(4, value.pinyin);
                if(value.match == null)
                    stmt.bindNull(5);
                else
                    stmt.bindString(5, value.match);
            }
        };
    }

    @Override
    public void insertAirlines(List<Airline> airlines)
    {
        // Room's check that this blocking call is not made inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // One transaction covers the whole list. If any element fails, endTransaction runs without
        // setTransactionSuccessful and rolls back every row: a list of 300 whose 200th insert
        // throws leaves none of the 300 stored.
        __db.beginTransaction();
        try
        {
            // The same compiled statement is bound and run once per element; an empty list writes
            // nothing and commits an empty transaction.
            __insertionAdapterOfAirline.insert(airlines);
            __db.setTransactionSuccessful();
        }
        finally
        {
            // In finally so the transaction always ends; an exception skips
            // setTransactionSuccessful, so this call rolls everything back.
            __db.endTransaction();
        }
    }

    @Override
    public void insertCityFlights(List<CityFlight> cities)
    {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try
        {
            // Same transaction rule as insertAirlines: all the cities are stored, or none.
            __insertionAdapterOfCityFlight.insert(cities);
            __db.setTransactionSuccessful();
        }
        finally
        {
            __db.endTransaction();
        }
    }

    @Override
    public void insertCityHotels(List<CityHotel> cities)
    {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try
        {
            // All or none, as for airlines; a failing hotel leaves the table as it was before the
            // call.
            __insertionAdapterOfCityHotel.insert(cities);
            __db.setTransactionSuccessful();
        }
        finally
        {
            __db.endTransaction();
        }
    }

    @Override
    public void insertCityTrains(List<CityTrain> cities)
    {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try
        {
            // All or none, as for the other inserts.
            __insertionAdapterOfCityTrain.insert(cities);
            __db.setTransactionSuccessful();
        }
        finally
        {
            __db.endTransaction();
        }
    }

    @Override
    public List<Airline> getAirlines()
    {
        // There is no WHERE or ORDER BY, so every row comes back in whatever order SQLite returns
        // them; callers that need an order must sort the list themselves.
        final String _sql = "SELECT * FROM Airline";
        // A pooled query object for a statement with 0 arguments; the release in finally returns
        // it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false means the cursor is read as it is, not copied first; null means no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try
        {
            // Columns are found by name, so their position in the table does not matter; a missing
            // column throws before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAirlineCName = CursorUtil.getColumnIndexOrThrow(_cursor, "airlineCName");
            final int _cursorIndexOfAirlineCode = CursorUtil.getColumnIndexOrThrow(_cursor, "airlineCode");
            final int _cursorIndexOfAirlineLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "airlineLogo");
            // Presized with the row count; an empty table gives an empty list, never null.
            final List<Airline> _result = new ArrayList<Airline>(_cursor.getCount());
            while(_cursor.moveToNext())
            {
                final Airline _item = new Airline();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                // isNull is checked first, so a NULL column becomes a null field.
                _item.airlineCName = _cursor.isNull(_cursorIndexOfAirlineCName) ? null : _cursor.getString(_cursorIndexOfAirlineCName);
                _item.airlineCode = _cursor.isNull(_cursorIndexOfAirlineCode) ? null : _cursor.getString(_cursorIndexOfAirlineCode);
                _item.airlineLogo = _cursor.isNull(_cursorIndexOfAirlineLogo) ? null : _cursor.getString(_cursorIndexOfAirlineLogo);
                _result.add(_item);
            }
            return _result;
        }
        finally
        {
            // Runs on every exit, including a throw from a column lookup, so neither the cursor
            // nor the pooled query is left open.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<CityFlight> getCityFlights()
    {
        // Read the same way as getAirlines: all rows, no arguments, columns found by name.
        final String _sql = "SELECT * FROM CityFlight";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try
        {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAirportCode = CursorUtil.getColumnIndexOrThrow(_cursor, "airportCode");
            final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
            final int _cursorIndexOfAirportCName = CursorUtil.getColumnIndexOrThrow(_cursor, "airportCName");
            final int _cursorIndexOfAirportEName = CursorUtil.getColumnIndexOrThrow(_cursor, "airportEName");
            final int _cursorIndexOfCityCName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCName");
            final int _cursorIndexOfCitySpell = CursorUtil.getColumnIndexOrThrow(_cursor, "citySpell");
            final int _cursorIndexOfCityFirstSpell = CursorUtil.getColumnIndexOrThrow(_cursor, "cityFirstSpell");
            // One CityFlight per row, with all eight columns copied into the fields of the same
            // name.
            final List<CityFlight> _result = new ArrayList<CityFlight>(_cursor.getCount());
            while(_cursor.moveToNext())
            {
                final CityFlight _item = new CityFlight();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.airportCode = _cursor.isNull(_cursorIndexOfAirportCode) ? null : _cursor.getString(_cursorIndexOfAirportCode);
                _item.cityCode = _cursor.isNull(_cursorIndexOfCityCode) ? null : _cursor.getString(_cursorIndexOfCityCode);
                _item.airportCName = _cursor.isNull(_cursorIndexOfAirportCName) ? null : _cursor.getString(_cursorIndexOfAirportCName);
                _item.airportEName = _cursor.isNull(_cursorIndexOfAirportEName) ? null : _cursor.getString(_cursorIndexOfAirportEName);
                _item.cityCName = _cursor.isNull(_cursorIndexOfCityCName) ? null : _cursor.getString(_cursorIndexOfCityCName);
                _item.citySpell = _cursor.isNull(_cursorIndexOfCitySpell) ? null : _cursor.getString(_cursorIndexOfCitySpell);
                _item.cityFirstSpell = _cursor.isNull(_cursorIndexOfCityFirstSpell) ? null : _cursor.getString(_cursorIndexOfCityFirstSpell);
                _result.add(_item);
            }
            // The list is returned only after every row has been copied, and before finally closes
            // the cursor.
            return _result;
        }
        finally
        {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<CityHotel> getCityHotels()
    {
        final String _sql = "SELECT * FROM CityHotel";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try
        {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAlphabet = CursorUtil.getColumnIndexOrThrow(_cursor, "alphabet");
            final int _cursorIndexOfLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "letter");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final List<CityHotel> _result = new ArrayList<CityHotel>(_cursor.getCount());
            while(_cursor.moveToNext())
            {
                final CityHotel _item = new CityHotel();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.name = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                _item.alphabet = _cursor.isNull(_cursorIndexOfAlphabet) ? null : _cursor.getString(_cursorIndexOfAlphabet);
                // Reverses the bind in insertCityHotels, so a hotel written and read back keeps
                // match and more unchanged.
                _item.match = _cursor.isNull(_cursorIndexOfLetter) ? null : _cursor.getString(_cursorIndexOfLetter);
                _item.more = _cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode);
                _result.add(_item);
            }
            return _result;
        }
        finally
        {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<CityTrain> getCityTrains()
    {
        final String _sql = "SELECT * FROM CityTrain";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try
        {
            // Five column lookups; a table without abbreviation throws here before any row is
            // read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "letter");
            final int _cursorIndexOfAlphabet = CursorUtil.getColumnIndexOrThrow(_cursor, "alphabet");
            final int _cursorIndexOfAbbreviation = CursorUtil.getColumnIndexOrThrow(_cursor, "abbreviation");
            final List<CityTrain> _result = new ArrayList<CityTrain>(_cursor.getCount());
            while(_cursor.moveToNext())
            {
                final CityTrain _item = new CityTrain();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.name = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                // Reverses the binds in insertCityTrains, so the earlier example reads back with
                // shouzimu "B" and pinyin "beijing".
                _item.shouzimu = _cursor.isNull(_cursorIndexOfLetter) ? null : _cursor.getString(_cursorIndexOfLetter);
                _item.pinyin = _cursor.isNull(_cursorIndexOfAlphabet) ? null : _cursor.getString(_cursorIndexOfAlphabet);
                _item.match = _cursor.isNull(_cursorIndexOfAbbreviation) ? null : _cursor.getString(_cursorIndexOfAbbreviation);
                _result.add(_item);
            }
            return _result;
        }
        finally
        {
            _cursor.close();
            _statement.release();
        }
    }
}
