/*
 * Maps CityBean objects to and from rows of the cityBean table through Room. The constructor
 * builds one insert, one delete, one update and one clear-all statement, which later calls reuse.
 * Each write method wraps its statement in a transaction on the shared __db and commits only if no
 * exception escapes. The three read methods run a SELECT *, look up each column's index by name
 * once, and copy every row into a new CityBean, turning SQL NULL into null and the isSelect
 * integer into a boolean. Every call runs on the caller's thread and returns only when the
 * database is done.
 */
package com.alraren.ruizhidian.db.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alraren.ruizhidian.bean.CityBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CityBeanDao_Impl implements CityBeanDao {
  // Database that every statement and transaction here runs against; each write method begins and
  // ends its own transaction on it.
  private final RoomDatabase __db;

  // Insert statement for one or many CityBean rows; a constraint conflict aborts the statement and
  // throws.
  private final EntityInsertionAdapter<CityBean> __insertionAdapterOfCityBean;

  // Delete statement keyed only on uid.
  private final EntityDeletionOrUpdateAdapter<CityBean> __deletionAdapterOfCityBean;

  // Update statement that rewrites all eight columns of the row whose uid matches.
  private final EntityDeletionOrUpdateAdapter<CityBean> __updateAdapterOfCityBean;

  // Reusable statement that deletes every row; it must be acquired before use and released
  // afterward so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  // Each adapter below pairs a SQL string with a bind method, and the positions used in bind must
  // follow the order of the question marks in its query, so adding a column means changing both
  // together.
  public CityBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCityBean = new EntityInsertionAdapter<CityBean>(__db) {
      @Override
      public String createQuery() {
        // The uid placeholder is wrapped in nullif, so a bean whose uid is still 0 is inserted
        // with NULL in that column, because nullif(0, 0) yields NULL; any other uid, e.g. 7, is
        // inserted as given.
        return "INSERT OR ABORT INTO `cityBean` (`uid`,`area_desc`,`level`,`area_code`,`parent_area_code`,`isSelect`,`firstLetters`,`secondLetters`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CityBean value) {
        // Positions follow the column list: 1 uid, 2 area_desc, 3 level, 4 area_code, 5
        // parent_area_code, 6 isSelect, 7 firstLetters, 8 secondLetters; each nullable string is
        // bound as SQL NULL when null, since bindString rejects null.
        stmt.bindLong(1, value.uid);
        if (value.areaDesc == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.areaDesc);
        }
        stmt.bindLong(3, value.level);
        if (value.areaCode == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.areaCode);
        }
        if (value.parentAreaCode == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.parentAreaCode);
        }
        final int _tmp;
        // The boolean is stored as an integer: true becomes 1 and false becomes 0.
        _tmp = value.isSelect() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getFirstLetters() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFirstLetters());
        }
        if (value.getSecondLetters() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSecondLetters());
        }
      }
    };
    this.__deletionAdapterOfCityBean = new EntityDeletionOrUpdateAdapter<CityBean>(__db) {
      @Override
      public String createQuery() {
        // Only the uid is bound, so the other fields of the passed bean are ignored; a uid that
        // matches no row deletes nothing and does not throw.
        return "DELETE FROM `cityBean` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CityBean value) {
        stmt.bindLong(1, value.uid);
      }
    };
    this.__updateAdapterOfCityBean = new EntityDeletionOrUpdateAdapter<CityBean>(__db) {
      @Override
      public String createQuery() {
        // SET writes uid with the same value the WHERE clause matches on, so the key never changes
        // through this statement; a bean whose uid matches no row updates nothing.
        return "UPDATE OR ABORT `cityBean` SET `uid` = ?,`area_desc` = ?,`level` = ?,`area_code` = ?,`parent_area_code` = ?,`isSelect` = ?,`firstLetters` = ?,`secondLetters` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CityBean value) {
        stmt.bindLong(1, value.uid);
        if (value.areaDesc == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.areaDesc);
        }
        stmt.bindLong(3, value.level);
        if (value.areaCode == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.areaCode);
        }
        if (value.parentAreaCode == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.parentAreaCode);
        }
        final int _tmp;
        _tmp = value.isSelect() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getFirstLetters() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFirstLetters());
        }
        if (value.getSecondLetters() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSecondLetters());
        }
        // Position 9 fills the WHERE clause and selects the row by the bean's current uid.
        stmt.bindLong(9, value.uid);
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed; SQLite table names are
        // case-insensitive, so CityBean and cityBean name the same table.
        final String _query = "DELETE FROM CityBean";
        return _query;
      }
    };
  }

  // No type converters are needed because every field maps straight to an integer or text column,
  // and isSelect is converted inline.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    // Room check that throws if this blocking call is made while a suspending transaction is
    // active.
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction opens and released in finally after it ends,
    // so it is returned to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Marking success before endTransaction is what commits; if executeUpdateDelete throws, this
      // line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public List<Long> insertList(final List<CityBean> cityBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per bean in list order; with OR ABORT, a conflict on any bean throws
      // out of this method before setTransactionSuccessful, so the whole batch rolls back and no
      // ids are returned; an empty list gives an empty result.
      List<Long> _result = __insertionAdapterOfCityBean.insertAndReturnIdsList(cityBeans);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<CityBean> cityBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update once per bean inside this one transaction, so either every update commits
      // or, if one throws, none do; the count of changed rows is discarded.
      __updateAdapterOfCityBean.handleMultiple(cityBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final CityBean... cityBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Varargs form of the same insert; ids are not returned, and one conflicting bean rolls back
      // all of them.
      __insertionAdapterOfCityBean.insert(cityBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CityBean cityBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by the bean's uid; the number of removed rows is discarded.
      __deletionAdapterOfCityBean.handle(cityBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CityBean> getByParentAreaCode(final String areaCode) {
    // A null argument binds as parent_area_code = NULL, which is never true in SQL, so it returns
    // an empty list rather than the rows whose parent is NULL.
    final String _sql = "SELECT * FROM CityBean WHERE parent_area_code=?";
    // Pooled query object sized for one argument; it is released in the finally block so it can be
    // reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (areaCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, areaCode);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException rather than reading the wrong field.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfAreaDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "area_desc");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "area_code");
      final int _cursorIndexOfParentAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_area_code");
      final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
      final int _cursorIndexOfFirstLetters = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetters");
      final int _cursorIndexOfSecondLetters = CursorUtil.getColumnIndexOrThrow(_cursor, "secondLetters");
      // Capacity is the row count, so the list never grows while it fills; no matching rows yields
      // an empty list, never null.
      final List<CityBean> _result = new ArrayList<CityBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CityBean _item;
        _item = new CityBean();
        // Each nullable text column is checked with isNull first, so SQL NULL stays null instead
        // of being read as a string.
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        if (_cursor.isNull(_cursorIndexOfAreaDesc)) {
          _item.areaDesc = null;
        } else {
          _item.areaDesc = _cursor.getString(_cursorIndexOfAreaDesc);
        }
        _item.level = _cursor.getInt(_cursorIndexOfLevel);
        if (_cursor.isNull(_cursorIndexOfAreaCode)) {
          _item.areaCode = null;
        } else {
          _item.areaCode = _cursor.getString(_cursorIndexOfAreaCode);
        }
        if (_cursor.isNull(_cursorIndexOfParentAreaCode)) {
          _item.parentAreaCode = null;
        } else {
          _item.parentAreaCode = _cursor.getString(_cursorIndexOfParentAreaCode);
        }
        final boolean _tmpIsSelect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelect);
        // Any non-zero stored value reads as true, so 1 and 2 both give true and only 0 gives
        // false.
        _tmpIsSelect = _tmp != 0;
        _item.setSelect(_tmpIsSelect);
        final String _tmpFirstLetters;
        if (_cursor.isNull(_cursorIndexOfFirstLetters)) {
          _tmpFirstLetters = null;
        } else {
          _tmpFirstLetters = _cursor.getString(_cursorIndexOfFirstLetters);
        }
        _item.setFirstLetters(_tmpFirstLetters);
        final String _tmpSecondLetters;
        if (_cursor.isNull(_cursorIndexOfSecondLetters)) {
          _tmpSecondLetters = null;
        } else {
          _tmpSecondLetters = _cursor.getString(_cursorIndexOfSecondLetters);
        }
        _item.setSecondLetters(_tmpSecondLetters);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CityBean getByAreaCode(final String areaCode) {
    // As with the parent lookup, a null code matches nothing, so the method returns null.
    final String _sql = "SELECT * FROM CityBean WHERE area_code=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (areaCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, areaCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfAreaDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "area_desc");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "area_code");
      final int _cursorIndexOfParentAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_area_code");
      final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
      final int _cursorIndexOfFirstLetters = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetters");
      final int _cursorIndexOfSecondLetters = CursorUtil.getColumnIndexOrThrow(_cursor, "secondLetters");
      final CityBean _result;
      // Only the first matching row is read; if several rows share this area_code the rest are
      // ignored, and when nothing matches the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new CityBean();
        _result.uid = _cursor.getInt(_cursorIndexOfUid);
        if (_cursor.isNull(_cursorIndexOfAreaDesc)) {
          _result.areaDesc = null;
        } else {
          _result.areaDesc = _cursor.getString(_cursorIndexOfAreaDesc);
        }
        _result.level = _cursor.getInt(_cursorIndexOfLevel);
        if (_cursor.isNull(_cursorIndexOfAreaCode)) {
          _result.areaCode = null;
        } else {
          _result.areaCode = _cursor.getString(_cursorIndexOfAreaCode);
        }
        if (_cursor.isNull(_cursorIndexOfParentAreaCode)) {
          _result.parentAreaCode = null;
        } else {
          _result.parentAreaCode = _cursor.getString(_cursorIndexOfParentAreaCode);
        }
        final boolean _tmpIsSelect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelect);
        _tmpIsSelect = _tmp != 0;
        _result.setSelect(_tmpIsSelect);
        final String _tmpFirstLetters;
        if (_cursor.isNull(_cursorIndexOfFirstLetters)) {
          _tmpFirstLetters = null;
        } else {
          _tmpFirstLetters = _cursor.getString(_cursorIndexOfFirstLetters);
        }
        _result.setFirstLetters(_tmpFirstLetters);
        final String _tmpSecondLetters;
        if (_cursor.isNull(_cursorIndexOfSecondLetters)) {
          _tmpSecondLetters = null;
        } else {
          _tmpSecondLetters = _cursor.getString(_cursorIndexOfSecondLetters);
        }
        _result.setSecondLetters(_tmpSecondLetters);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CityBean> getAll() {
    // The query takes no arguments, so it is acquired with an argument count of 0.
    final String _sql = "SELECT * FROM CityBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfAreaDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "area_desc");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "area_code");
      final int _cursorIndexOfParentAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_area_code");
      final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
      final int _cursorIndexOfFirstLetters = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetters");
      final int _cursorIndexOfSecondLetters = CursorUtil.getColumnIndexOrThrow(_cursor, "secondLetters");
      // Reads every row with the same per-row mapping as getByParentAreaCode; an empty table gives
      // an empty list.
      final List<CityBean> _result = new ArrayList<CityBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CityBean _item;
        _item = new CityBean();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        if (_cursor.isNull(_cursorIndexOfAreaDesc)) {
          _item.areaDesc = null;
        } else {
          _item.areaDesc = _cursor.getString(_cursorIndexOfAreaDesc);
        }
        _item.level = _cursor.getInt(_cursorIndexOfLevel);
        if (_cursor.isNull(_cursorIndexOfAreaCode)) {
          _item.areaCode = null;
        } else {
          _item.areaCode = _cursor.getString(_cursorIndexOfAreaCode);
        }
        if (_cursor.isNull(_cursorIndexOfParentAreaCode)) {
          _item.parentAreaCode = null;
        } else {
          _item.parentAreaCode = _cursor.getString(_cursorIndexOfParentAreaCode);
        }
        final boolean _tmpIsSelect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelect);
        _tmpIsSelect = _tmp != 0;
        _item.setSelect(_tmpIsSelect);
        final String _tmpFirstLetters;
        if (_cursor.isNull(_cursorIndexOfFirstLetters)) {
          _tmpFirstLetters = null;
        } else {
          _tmpFirstLetters = _cursor.getString(_cursorIndexOfFirstLetters);
        }
        _item.setFirstLetters(_tmpFirstLetters);
        final String _tmpSecondLetters;
        if (_cursor.isNull(_cursorIndexOfSecondLetters)) {
          _tmpSecondLetters = null;
        } else {
          _tmpSecondLetters = _cursor.getString(_cursorIndexOfSecondLetters);
        }
        _item.setSecondLetters(_tmpSecondLetters);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
