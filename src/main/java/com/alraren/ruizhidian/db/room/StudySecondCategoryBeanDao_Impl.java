/*
 * Carries out StudySecondCategoryBeanDao against the studySecondCategoryBean table through the
 * RoomDatabase handed to the constructor. Three statements are compiled once at construction: an
 * insert adapter, an update adapter that finds rows by uid, and a delete of the whole table.
 * insert, update and deleteAll each run one of them inside a transaction of their own. getAll and
 * getByCategoryId each build a one-off query and copy the six columns uid, categoryId,
 * categoryLevel, categoryName, hasGoods and iconImageUrl into fresh beans. The column order in the
 * SQL, the bind methods and the cursor readers must stay in step whenever the entity changes.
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

import com.alraren.ruizhidian.bean.roomdata.StudySecondCategoryBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StudySecondCategoryBeanDao_Impl implements StudySecondCategoryBeanDao {
  /**
   * Database behind every statement and query, and the source of the transaction calls around each
   * write.
   */
  private final RoomDatabase database;

  /**
   * Compiled INSERT whose six placeholders are filled from each bean passed to insert.
   */
  private final EntityInsertionAdapter<StudySecondCategoryBean> insertionAdapter;

  /**
   * Compiled UPDATE keyed on uid; only update uses it.
   */
  private final EntityDeletionOrUpdateAdapter<StudySecondCategoryBean> deletionOrUpdateAdapter;

  /**
   * Reusable DELETE for the whole table, acquired and released around each deleteAll call.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  public StudySecondCategoryBeanDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<StudySecondCategoryBean>(__db) {
      @Override
      public String createQuery() {
        // A uid of 0 becomes NULL through nullif, so a bean left at uid 0 is not stored under key
        // 0. OR ABORT makes a constraint clash throw instead of being ignored.
        return "INSERT OR ABORT INTO `studySecondCategoryBean` (`uid`,`categoryId`,`categoryLevel`,`categoryName`,`hasGoods`,`iconImageUrl`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudySecondCategoryBean value) {
        // Placeholder numbers match the column list above. String fields bind NULL when absent,
        // while uid and categoryLevel always bind a number.
        stmt.bindLong(1, value.uid);
        if (value.getCategoryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryId());
        }
        stmt.bindLong(3, value.getCategoryLevel());
        if (value.getCategoryName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategoryName());
        }
        // hasGoods is bound with bindLong, like categoryLevel, with no null branch.
        stmt.bindLong(5, value.getHasGoods());
        if (value.getIconImageUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIconImageUrl());
        }
      }
    };
    this.deletionOrUpdateAdapter = new EntityDeletionOrUpdateAdapter<StudySecondCategoryBean>(__db) {
      @Override
      public String createQuery() {
        // All six columns are overwritten on the row whose uid equals the bean's uid. If no row
        // has that uid, nothing changes and no error is raised.
        return "UPDATE OR ABORT `studySecondCategoryBean` SET `uid` = ?,`categoryId` = ?,`categoryLevel` = ?,`categoryName` = ?,`hasGoods` = ?,`iconImageUrl` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudySecondCategoryBean value) {
        stmt.bindLong(1, value.uid);
        if (value.getCategoryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryId());
        }
        stmt.bindLong(3, value.getCategoryLevel());
        if (value.getCategoryName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategoryName());
        }
        stmt.bindLong(5, value.getHasGoods());
        if (value.getIconImageUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIconImageUrl());
        }
        // The seventh placeholder feeds WHERE uid = ?, using the same uid as placeholder 1.
        stmt.bindLong(7, value.uid);
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM studySecondCategoryBean";
        return _query;
      }
    };
  }

  @Override
  public void insert(final StudySecondCategoryBean... beans) {
    // One transaction covers every bean. If, say, the second of two beans aborts, the first is
    // rolled back too, so a call either stores all of them or none.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(beans);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(final StudySecondCategoryBean bean) {
    // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls the update
    // back. The affected-row count from handle is not passed on.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deletionOrUpdateAdapter.handle(bean);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    // Acquired outside the transaction and released in finally after endTransaction, so the shared
    // statement is returned even when the delete fails.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public List<StudySecondCategoryBean> getAll() {
    final String _sql = "SELECT * FROM studySecondCategoryBean";
    // No arguments to bind. The query object is released in finally once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryLevel");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfHasGoods = CursorUtil.getColumnIndexOrThrow(_cursor, "hasGoods");
      final int _cursorIndexOfIconImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconImageUrl");
      // Capacity is taken from the row count. With no rows the loop never runs and an empty list
      // is returned.
      final List<StudySecondCategoryBean> _result = new ArrayList<StudySecondCategoryBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StudySecondCategoryBean _item;
        _item = new StudySecondCategoryBean();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final int _tmpCategoryLevel;
        _tmpCategoryLevel = _cursor.getInt(_cursorIndexOfCategoryLevel);
        _item.setCategoryLevel(_tmpCategoryLevel);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item.setCategoryName(_tmpCategoryName);
        final int _tmpHasGoods;
        // hasGoods, like uid and categoryLevel, is read with getInt and no null check. The two
        // string columns go through isNull, so a stored NULL stays null in the bean.
        _tmpHasGoods = _cursor.getInt(_cursorIndexOfHasGoods);
        _item.setHasGoods(_tmpHasGoods);
        final String _tmpIconImageUrl;
        if (_cursor.isNull(_cursorIndexOfIconImageUrl)) {
          _tmpIconImageUrl = null;
        } else {
          _tmpIconImageUrl = _cursor.getString(_cursorIndexOfIconImageUrl);
        }
        _item.setIconImageUrl(_tmpIconImageUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public StudySecondCategoryBean getByCategoryId(final String categoryId) {
    // Equality with a bound NULL is never true in SQL, so passing null finds no row and yields
    // null.
    final String _sql = "SELECT * FROM studySecondCategoryBean WHERE categoryId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryLevel");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfHasGoods = CursorUtil.getColumnIndexOrThrow(_cursor, "hasGoods");
      final int _cursorIndexOfIconImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconImageUrl");
      final StudySecondCategoryBean _result;
      // moveToFirst takes just one row. With duplicate categoryId values and no ORDER BY, which
      // duplicate is returned is not set by this query.
      if (_cursor.moveToFirst()) {
        _result = new StudySecondCategoryBean();
        _result.uid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _result.setCategoryId(_tmpCategoryId);
        final int _tmpCategoryLevel;
        _tmpCategoryLevel = _cursor.getInt(_cursorIndexOfCategoryLevel);
        _result.setCategoryLevel(_tmpCategoryLevel);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _result.setCategoryName(_tmpCategoryName);
        final int _tmpHasGoods;
        _tmpHasGoods = _cursor.getInt(_cursorIndexOfHasGoods);
        _result.setHasGoods(_tmpHasGoods);
        final String _tmpIconImageUrl;
        if (_cursor.isNull(_cursorIndexOfIconImageUrl)) {
          _tmpIconImageUrl = null;
        } else {
          _tmpIconImageUrl = _cursor.getString(_cursorIndexOfIconImageUrl);
        }
        _result.setIconImageUrl(_tmpIconImageUrl);
      } else {
        // No matching row means a null result, not an empty bean.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because all columns are plain int or String values, so no type converter
   * is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
