/*
 * Stores and reads StudyCenterCacheBean rows in the studyCenterCacheBean table through a
 * RoomDatabase. The constructor builds one insert adapter, one update adapter and a shared delete
 * statement, and every call reuses them. Each write method wraps its adapter call in a
 * transaction. The two reads map cursor rows back into beans column by column. Each write and read
 * first checks that it is not running inside a suspending transaction.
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

import com.alraren.ruizhidian.bean.roomdata.StudyCenterCacheBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StudyCenterCacheBeanDao_Impl implements StudyCenterCacheBeanDao {
  /**
   * Every statement and transaction in this class runs against this database, which the caller
   * passes in and which is never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Reused for every insert. Its SQL and its bind order must name the same seven columns in the
   * same order.
   */
  private final EntityInsertionAdapter<StudyCenterCacheBean> __insertionAdapterOfStudyCenterCacheBean;

  /**
   * Reused for both single and list updates, and matches rows by uid.
   */
  private final EntityDeletionOrUpdateAdapter<StudyCenterCacheBean> __updateAdapterOfStudyCenterCacheBean;

  /**
   * Prepared once and reused by deleteAll, which must release it after each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StudyCenterCacheBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStudyCenterCacheBean = new EntityInsertionAdapter<StudyCenterCacheBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes NULL instead of a uid of 0: a bean with uid 5 binds 5, while a bean
        // still holding 0 binds NULL and leaves the key to the column's own rule. OR ABORT makes a
        // conflicting row throw, which undoes the caller's transaction.
        return "INSERT OR ABORT INTO `studyCenterCacheBean` (`uid`,`recordId`,`goodsId`,`goodsType`,`courseId`,`courseGoodsId`,`lectureId`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudyCenterCacheBean value) {
        // Parameter indexes follow the column list above, starting at 1. Each String field binds
        // NULL when it is null, because bindString does not accept null.
        stmt.bindLong(1, value.uid);
        if (value.recordId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.recordId);
        }
        if (value.goodsId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.goodsId);
        }
        // goodsType is bound directly with bindLong, with no null check.
        stmt.bindLong(4, value.goodsType);
        if (value.courseId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.courseId);
        }
        if (value.courseGoodsId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.courseGoodsId);
        }
        if (value.lectureId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.lectureId);
        }
      }
    };
    this.__updateAdapterOfStudyCenterCacheBean = new EntityDeletionOrUpdateAdapter<StudyCenterCacheBean>(__db) {
      @Override
      public String createQuery() {
        // All seven columns are rewritten, including uid with its own value. The eighth parameter
        // selects the row, so a bean whose uid matches no row changes nothing.
        return "UPDATE OR ABORT `studyCenterCacheBean` SET `uid` = ?,`recordId` = ?,`goodsId` = ?,`goodsType` = ?,`courseId` = ?,`courseGoodsId` = ?,`lectureId` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudyCenterCacheBean value) {
        stmt.bindLong(1, value.uid);
        if (value.recordId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.recordId);
        }
        if (value.goodsId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.goodsId);
        }
        stmt.bindLong(4, value.goodsType);
        if (value.courseId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.courseId);
        }
        if (value.courseGoodsId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.courseGoodsId);
        }
        if (value.lectureId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.lectureId);
        }
        // Binds the WHERE parameter. It carries the same value as index 1, so the row keeps its
        // key.
        stmt.bindLong(8, value.uid);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row, with no WHERE clause. The table name differs in case from the insert
        // SQL, and SQLite treats both names as the same table.
        final String _query = "DELETE FROM StudyCenterCacheBean";
        return _query;
      }
    };
  }

  @Override
  public void insert(StudyCenterCacheBean... infos) {
    __db.assertNotSuspendingTransaction();
    // The insert runs inside a transaction. If any bean fails, the exception skips
    // setTransactionSuccessful and endTransaction undoes every bean of the call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStudyCenterCacheBean.insert(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(List<StudyCenterCacheBean> beanList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The ids come back in the same order as beanList, and an empty list gives an empty result.
      List<Long> _result = __insertionAdapterOfStudyCenterCacheBean.insertAndReturnIdsList(beanList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(StudyCenterCacheBean infos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The update count from handle is discarded, so a missing row is not reported.
      __updateAdapterOfStudyCenterCacheBean.handle(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(List<StudyCenterCacheBean> cityBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All beans are updated in one transaction, so a failure on any one bean undoes the earlier
      // ones.
      __updateAdapterOfStudyCenterCacheBean.handleMultiple(cityBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released only after endTransaction, so
    // the shared statement is never handed out while it is still in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<StudyCenterCacheBean> queryAll() {
    final String _sql = "SELECT * FROM studyCenterCacheBean";
    // The query has zero bind arguments, so it needs no binding before it runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and the lookup throws if the
      // result lacks a column.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsId");
      final int _cursorIndexOfGoodsType = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsType");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfCourseGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseGoodsId");
      final int _cursorIndexOfLectureId = CursorUtil.getColumnIndexOrThrow(_cursor, "lectureId");
      // getCount sets the list's starting size. An empty table yields an empty list, never null.
      final List<StudyCenterCacheBean> _result = new ArrayList<StudyCenterCacheBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StudyCenterCacheBean _item;
        _item = new StudyCenterCacheBean();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        // Each text column is checked with isNull, so a NULL stays null instead of being read as a
        // string.
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _item.recordId = null;
        } else {
          _item.recordId = _cursor.getString(_cursorIndexOfRecordId);
        }
        if (_cursor.isNull(_cursorIndexOfGoodsId)) {
          _item.goodsId = null;
        } else {
          _item.goodsId = _cursor.getString(_cursorIndexOfGoodsId);
        }
        _item.goodsType = _cursor.getInt(_cursorIndexOfGoodsType);
        if (_cursor.isNull(_cursorIndexOfCourseId)) {
          _item.courseId = null;
        } else {
          _item.courseId = _cursor.getString(_cursorIndexOfCourseId);
        }
        if (_cursor.isNull(_cursorIndexOfCourseGoodsId)) {
          _item.courseGoodsId = null;
        } else {
          _item.courseGoodsId = _cursor.getString(_cursorIndexOfCourseGoodsId);
        }
        if (_cursor.isNull(_cursorIndexOfLectureId)) {
          _item.lectureId = null;
        } else {
          _item.lectureId = _cursor.getString(_cursorIndexOfLectureId);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public StudyCenterCacheBean queryByRecordId(String recordId) {
    final String _sql = "SELECT * FROM StudyCenterCacheBean WHERE recordId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null recordId binds NULL, and recordId=NULL is never true in SQL, so that call always
    // returns null.
    if (recordId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, recordId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsId");
      final int _cursorIndexOfGoodsType = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsType");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfCourseGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseGoodsId");
      final int _cursorIndexOfLectureId = CursorUtil.getColumnIndexOrThrow(_cursor, "lectureId");
      final StudyCenterCacheBean _result;
      // Only the first matching row is mapped. Further matches are ignored, and no match returns
      // null.
      if (_cursor.moveToFirst()) {
        _result = new StudyCenterCacheBean();
        _result.uid = _cursor.getInt(_cursorIndexOfUid);
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _result.recordId = null;
        } else {
          _result.recordId = _cursor.getString(_cursorIndexOfRecordId);
        }
        if (_cursor.isNull(_cursorIndexOfGoodsId)) {
          _result.goodsId = null;
        } else {
          _result.goodsId = _cursor.getString(_cursorIndexOfGoodsId);
        }
        _result.goodsType = _cursor.getInt(_cursorIndexOfGoodsType);
        if (_cursor.isNull(_cursorIndexOfCourseId)) {
          _result.courseId = null;
        } else {
          _result.courseId = _cursor.getString(_cursorIndexOfCourseId);
        }
        if (_cursor.isNull(_cursorIndexOfCourseGoodsId)) {
          _result.courseGoodsId = null;
        } else {
          _result.courseGoodsId = _cursor.getString(_cursorIndexOfCourseGoodsId);
        }
        if (_cursor.isNull(_cursorIndexOfLectureId)) {
          _result.lectureId = null;
        } else {
          _result.lectureId = _cursor.getString(_cursorIndexOfLectureId);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because every column is read either as a String or with getInt.
    return Collections.emptyList();
  }
}
