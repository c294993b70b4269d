/*
 * Gives Room the concrete database behind PushMessageDatabase. It builds the SQLite open helper
 * whose callback creates, validates and drops the pushTaskBean table, registers that table with
 * the invalidation tracker, and lazily creates one PushTaskBeanDao per database instance. Room
 * calls createOpenHelper and createInvalidationTracker while it builds the database. After that,
 * the open callback handles table creation, schema checks and each connection opening. On each
 * opening it stores the connection and starts invalidation tracking before any registered callback
 * runs.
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

/**
 * The Room implementation of PushMessageDatabase, in the form Room generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PushMessageDatabase_Impl extends PushMessageDatabase {
  // Cached DAO, kept volatile so the unlocked fast path in pushTaskBeanDao sees a fully
  // constructed instance.
  private volatile PushTaskBeanDao _pushTaskBeanDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 must equal the @Database version in PushMessageDatabase. The two hash
    // arguments must match the hash that createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // taskId is the primary key, so an insert with REPLACE for an existing task id overwrites
        // that row; create_time may hold NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pushTaskBean` (`taskId` TEXT NOT NULL, `create_time` INTEGER, PRIMARY KEY(`taskId`))");
        // room_master_table stores the schema hash, so a later open can tell whether the file was
        // built for this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0956e9c79afd4d4e0b196948fb1a657e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Registered callbacks are told about the destructive migration after the entity table is
        // dropped.
        _db.execSQL("DROP TABLE IF EXISTS `pushTaskBean`");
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
        // The connection is stored and invalidation tracking is set up before user onOpen
        // callbacks run, so those callbacks can already query through this database.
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
        // Removes full-text-search sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of the table: taskId is TEXT NOT NULL at primary-key position
        // 1, create_time is a nullable INTEGER outside the key (position 0), and there are no
        // foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsPushTaskBean = new HashMap<String, TableInfo.Column>(2);
        _columnsPushTaskBean.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushTaskBean.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPushTaskBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPushTaskBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPushTaskBean = new TableInfo("pushTaskBean", _columnsPushTaskBean, _foreignKeysPushTaskBean, _indicesPushTaskBean);
        final TableInfo _existingPushTaskBean = TableInfo.read(_db, "pushTaskBean");
        // Any difference between the expected table and the table on disk fails validation, and
        // the message carries both descriptions so the mismatch can be seen.
        if (!_infoPushTaskBean.equals(_existingPushTaskBean)) {
          return new RoomOpenHelper.ValidationResult(false, "pushTaskBean(com.alraren.ruizhidian.bean.PushTaskBean).\n"
                  + " Expected:\n" + _infoPushTaskBean + "\n"
                  + " Found:\n" + _existingPushTaskBean);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0956e9c79afd4d4e0b196948fb1a657e", "0956e9c79afd4d4e0b196948fb1a657e");
    // Hands the callback to the configured SQLite helper factory under the file name chosen in the
    // builder.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // pushTaskBean is the one observed table; there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "pushTaskBean");
  }

  @Override
  public void clearAllTables() {
    // Unlike ordinary DAO calls, clearAllTables refuses to run on the main thread even though the
    // builder allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `pushTaskBean`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete commits, a full WAL checkpoint runs. VACUUM follows only when no outer
      // transaction is open, because VACUUM cannot run inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no type converters, so an empty list is registered for it.
    _typeConvertersMap.put(PushTaskBeanDao.class, PushTaskBeanDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public PushTaskBeanDao pushTaskBeanDao() {
    // Double-checked creation gives one PushTaskBeanDao_Impl per database, built on the first
    // call.
    if (_pushTaskBeanDao != null) {
      return _pushTaskBeanDao;
    } else {
      synchronized(this) {
        if(_pushTaskBeanDao == null) {
          _pushTaskBeanDao = new PushTaskBeanDao_Impl(this);
        }
        return _pushTaskBeanDao;
      }
    }
  }
}
