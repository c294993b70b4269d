/*
 * Reads and writes rows of the studyFirstCategoryBean table for StudyFirstCategoryBeanDao, using
 * the RoomDatabase passed to the constructor. The constructor builds three reusable statements: an
 * insert adapter, an update adapter keyed on uid, and a table-wide delete. insert, update and
 * deleteAll each run one of these inside their own transaction. getAll and getByCategoryId build a
 * fresh query, walk the cursor, and copy the columns uid, categoryId, categoryLevel, categoryName
 * and secondCategoryIds into new beans. Binding and reading follow the same column order, so
 * changing the entity's columns means changing the SQL strings, both bind methods and both readers
 * together.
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

import com.alraren.ruizhidian.bean.roomdata.StudyFirstCategoryBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StudyFirstCategoryBeanDao_Impl implements StudyFirstCategoryBeanDao {
  /**
   * Database that every statement and query here runs against; it also supplies the transaction
   * calls that wrap each write.
   */
  private final RoomDatabase database;

  /**
   * Holds the compiled INSERT and fills its five placeholders from each bean passed to insert.
   */
  private final EntityInsertionAdapter<StudyFirstCategoryBean> insertionAdapter;

  /**
   * Holds the compiled UPDATE whose WHERE clause matches on uid; only update uses it.
   */
  private final EntityDeletionOrUpdateAdapter<StudyFirstCategoryBean> deletionOrUpdateAdapter;

  /**
   * Shared DELETE statement, acquired and released around each deleteAll call so its compiled form
   * can be reused.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  public StudyFirstCategoryBeanDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<StudyFirstCategoryBean>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a uid of 0 into NULL, so a bean whose uid was left at 0 is not written with
        // the literal key 0. OR ABORT makes a constraint clash throw and abort the statement.
        return "INSERT OR ABORT INTO `studyFirstCategoryBean` (`uid`,`categoryId`,`categoryLevel`,`categoryName`,`secondCategoryIds`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudyFirstCategoryBean value) {
        // Placeholders 1 to 5 follow the column list in createQuery. Nullable strings bind NULL
        // explicitly, while uid and categoryLevel are bound as numbers with no null branch.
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
        if (value.getSecondCategoryIds() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSecondCategoryIds());
        }
      }
    };
    this.deletionOrUpdateAdapter = new EntityDeletionOrUpdateAdapter<StudyFirstCategoryBean>(__db) {
      @Override
      public String createQuery() {
        // Every column, uid included, is rewritten, and the target row is found by the bean's uid,
        // so a bean whose uid matches no row changes nothing and raises no error.
        return "UPDATE OR ABORT `studyFirstCategoryBean` SET `uid` = ?,`categoryId` = ?,`categoryLevel` = ?,`categoryName` = ?,`secondCategoryIds` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudyFirstCategoryBean value) {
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
        if (value.getSecondCategoryIds() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSecondCategoryIds());
        }
        // The sixth placeholder is the WHERE uid = ?, bound from the same uid as placeholder 1.
        stmt.bindLong(6, value.uid);
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM studyFirstCategoryBean";
        return _query;
      }
    };
  }

  @Override
  public void update(final StudyFirstCategoryBean bean) {
    // Wraps the single update in a transaction. If handle throws, endTransaction runs without
    // setTransactionSuccessful and the change is rolled back. The row count that handle returns is
    // discarded.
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
  public void insert(final StudyFirstCategoryBean... beans) {
    // All beans go in under one transaction. If the third of three beans aborts on a constraint
    // clash, for example, the first two are rolled back as well. Generated keys are not returned
    // to the caller.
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
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released only after endTransaction in
    // the finally block, so it goes back to the shared slot even when the delete throws.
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
  public List<StudyFirstCategoryBean> getAll() {
    final String _sql = "SELECT * FROM studyFirstCategoryBean";
    // Zero bind arguments, since the SQL has no placeholders. The query object is released in
    // finally, after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryLevel");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfSecondCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "secondCategoryIds");
      // Presized with the cursor's row count. An empty table gives an empty list, never null.
      final List<StudyFirstCategoryBean> _result = new ArrayList<StudyFirstCategoryBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StudyFirstCategoryBean _item;
        _item = new StudyFirstCategoryBean();
        // Integer columns are read with getInt and no null check. String columns check isNull
        // first and map SQL NULL to a Java null.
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
        final String _tmpSecondCategoryIds;
        if (_cursor.isNull(_cursorIndexOfSecondCategoryIds)) {
          _tmpSecondCategoryIds = null;
        } else {
          _tmpSecondCategoryIds = _cursor.getString(_cursorIndexOfSecondCategoryIds);
        }
        _item.setSecondCategoryIds(_tmpSecondCategoryIds);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public StudyFirstCategoryBean getByCategoryId(final String categoryId) {
    // The match uses =, so a null categoryId binds NULL. Because NULL = NULL is not true in SQL,
    // no row is found and the method returns null.
    final String _sql = "SELECT * FROM studyFirstCategoryBean WHERE categoryId=?";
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
      final int _cursorIndexOfSecondCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "secondCategoryIds");
      final StudyFirstCategoryBean _result;
      // Only the first matching row is used. If several rows share a categoryId, this query has no
      // ORDER BY, so which one comes back is not fixed.
      if (_cursor.moveToFirst()) {
        _result = new StudyFirstCategoryBean();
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
        final String _tmpSecondCategoryIds;
        if (_cursor.isNull(_cursorIndexOfSecondCategoryIds)) {
          _tmpSecondCategoryIds = null;
        } else {
          _tmpSecondCategoryIds = _cursor.getString(_cursorIndexOfSecondCategoryIds);
        }
        _result.setSecondCategoryIds(_tmpSecondCategoryIds);
      } else {
        // When no row matches, the caller gets null rather than an empty bean.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every column maps directly to an int or a String, so no type converter is
   * needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
