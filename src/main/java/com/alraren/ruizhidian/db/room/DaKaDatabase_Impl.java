/*
 * Implements DaKaDatabase by supplying an open helper that creates, validates and drops the
 * cityBean and statisticsRoomBean tables, an invalidation tracker that watches both tables, and
 * DAO instances created on first use. createOpenHelper gives Room a callback with schema version 1
 * and two identity hashes. When a database file is opened, onValidateSchema reads the real layout
 * of each table and rejects the file with an Expected/Found message if the layout differs. The two
 * DAO fields are volatile and are filled once under the instance lock.
 */
package com.alraren.ruizhidian.db.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DaKaDatabase_Impl extends DaKaDatabase {
  // Created on the first call to cityBeanDao and reused after that; volatile so the unlocked
  // fast-path read sees a fully constructed object.
  private volatile CityBeanDao _cityBeanDao;

  private volatile StatisticsRoomDao _statisticsRoomDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 must match the @Database version. The two hash strings passed at the end
    // of this call are the identity and legacy hashes that Room checks an existing file against.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // uid is an autoincrement primary key, level and isSelect are NOT NULL integers, and every
        // other column is nullable text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cityBean` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `area_desc` TEXT, `level` INTEGER NOT NULL, `area_code` TEXT, `parent_area_code` TEXT, `isSelect` INTEGER NOT NULL, `firstLetters` TEXT, `secondLetters` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `statisticsRoomBean` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `statistics_data` TEXT)");
        // room_master_table keeps the schema identity hash in row 42, so a later open can check
        // that the file was created with this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '36af7abe86d5825761e203e50a139122')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops both data tables, then gives every registered callback the chance to react through
        // onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `cityBean`");
        _db.execSQL("DROP TABLE IF EXISTS `statisticsRoomBean`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the handle in mDatabase first, then initialises the invalidation tracker on the
        // same connection, and only after that runs the user callbacks.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears any FTS sync triggers before migration statements run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected cityBean layout one column at a time. The 1 on uid is its position
        // in the primary key, and 0 means the column is not part of the key. Capacity 8 matches
        // the eight columns.
        final HashMap<String, TableInfo.Column> _columnsCityBean = new HashMap<String, TableInfo.Column>(8);
        _columnsCityBean.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityBean.put("area_desc", new TableInfo.Column("area_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityBean.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityBean.put("area_code", new TableInfo.Column("area_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityBean.put("parent_area_code", new TableInfo.Column("parent_area_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityBean.put("isSelect", new TableInfo.Column("isSelect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityBean.put("firstLetters", new TableInfo.Column("firstLetters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityBean.put("secondLetters", new TableInfo.Column("secondLetters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCityBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCityBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCityBean = new TableInfo("cityBean", _columnsCityBean, _foreignKeysCityBean, _indicesCityBean);
        // TableInfo.read gets the live layout from SQLite. Any difference in columns, types,
        // nullability, keys or indices makes validation fail and prints both layouts.
        final TableInfo _existingCityBean = TableInfo.read(_db, "cityBean");
        if (!_infoCityBean.equals(_existingCityBean)) {
          return new RoomOpenHelper.ValidationResult(false, "cityBean(com.alraren.ruizhidian.bean.CityBean).\n"
                  + " Expected:\n" + _infoCityBean + "\n"
                  + " Found:\n" + _existingCityBean);
        }
        final HashMap<String, TableInfo.Column> _columnsStatisticsRoomBean = new HashMap<String, TableInfo.Column>(2);
        _columnsStatisticsRoomBean.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticsRoomBean.put("statistics_data", new TableInfo.Column("statistics_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatisticsRoomBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStatisticsRoomBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStatisticsRoomBean = new TableInfo("statisticsRoomBean", _columnsStatisticsRoomBean, _foreignKeysStatisticsRoomBean, _indicesStatisticsRoomBean);
        final TableInfo _existingStatisticsRoomBean = TableInfo.read(_db, "statisticsRoomBean");
        if (!_infoStatisticsRoomBean.equals(_existingStatisticsRoomBean)) {
          return new RoomOpenHelper.ValidationResult(false, "statisticsRoomBean(com.alraren.ruizhidian.bean.StatisticsRoomBean).\n"
                  + " Expected:\n" + _infoStatisticsRoomBean + "\n"
                  + " Found:\n" + _existingStatisticsRoomBean);
        }
        // Both tables matched, so validation passes with no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "36af7abe86d5825761e203e50a139122", "9de14d8e6b55c8b3a64b714e6f1630b3");
    // Combines the callback with the context and file name from the builder configuration, then
    // lets the configured factory create the helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the two data tables are tracked. There are no shadow or view tables, so both maps are
    // empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cityBean","statisticsRoomBean");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, even though the builder allows other main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `cityBean`");
      _db.execSQL("DELETE FROM `statisticsRoomBean`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete transaction ends, forces a full WAL checkpoint and then runs VACUUM to
      // shrink the file. VACUUM cannot run inside a transaction, which is why it is skipped when
      // an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO interface to the converter classes its implementation declares.
    _typeConvertersMap.put(CityBeanDao.class, CityBeanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StatisticsRoomDao.class, StatisticsRoomDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public CityBeanDao cityBeanDao() {
    // Fast path without locking. The synchronized block checks again, so concurrent first calls
    // still create only one DAO.
    if (_cityBeanDao != null) {
      return _cityBeanDao;
    } else {
      synchronized(this) {
        if(_cityBeanDao == null) {
          _cityBeanDao = new CityBeanDao_Impl(this);
        }
        return _cityBeanDao;
      }
    }
  }

  @Override
  public StatisticsRoomDao statisticsRoomDao() {
    // Uses the same double-checked creation as cityBeanDao, guarded by the same instance lock.
    if (_statisticsRoomDao != null) {
      return _statisticsRoomDao;
    } else {
      synchronized(this) {
        if(_statisticsRoomDao == null) {
          _statisticsRoomDao = new StatisticsRoomDao_Impl(this);
        }
        return _statisticsRoomDao;
      }
    }
  }
}
