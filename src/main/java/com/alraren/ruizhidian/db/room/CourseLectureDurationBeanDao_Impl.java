/*
 * Stores and reads CourseLectureDurationBean rows in the courseLectureDurationBean table through a
 * RoomDatabase, implementing CourseLectureDurationBeanDao. The constructor builds reusable insert,
 * update and delete statements once. Each write method runs its statement inside a transaction
 * that commits only if execution returns without throwing. The two reads bind their arguments into
 * a pooled RoomSQLiteQuery, walk the cursor using column indexes looked up by name, and copy every
 * column into a new bean, always closing the cursor and releasing the query in finally. Every DAO
 * method runs synchronously on the calling thread and first asserts that no suspending transaction
 * is active.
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

import com.alraren.ruizhidian.bean.roomdata.CourseLectureDurationBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Single DAO implementation over one database; it holds no mutable state of its own beyond the
 * pooled statements.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CourseLectureDurationBeanDao_Impl implements CourseLectureDurationBeanDao {
  // Database whose transactions, statement pool and query method every member below relies on.
  private final RoomDatabase __db;

  // Reusable INSERT statement; the bean fields are bound in the column order of its SQL.
  private final EntityInsertionAdapter<CourseLectureDurationBean> __insertionAdapterOfCourseLectureDurationBean;

  // Reusable UPDATE statement keyed on uid; it rewrites every column of the matched row.
  private final EntityDeletionOrUpdateAdapter<CourseLectureDurationBean> __updateAdapterOfCourseLectureDurationBean;

  // SharedSQLiteStatement hands out one compiled statement for reuse, so each acquire must be
  // paired with a release in finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByIdsAndStartTime;

  public CourseLectureDurationBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCourseLectureDurationBean = new EntityInsertionAdapter<CourseLectureDurationBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a uid of 0 into NULL, so a bean that was never given a key stores
        // NULL there and SQLite picks the key. OR ABORT makes a constraint violation throw, which
        // rolls back the surrounding transaction in insert.
        return "INSERT OR ABORT INTO `courseLectureDurationBean` (`uid`,`recordId`,`ids`,`lectureId`,`goodsId`,`goodsType`,`progress`,`courseGoodsId`,`upSuccess`,`hasDone`,`duration`,`startTime`,`endTime`,`courseType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseLectureDurationBean value) {
        // Positions 1 to 14 must follow the column list in createQuery; a bean with uid 0 binds 0
        // here, which the SQL then turns into NULL.
        stmt.bindLong(1, value.uid);
        // Nullable String fields bind SQL NULL when null, while the int and long fields are always
        // bound as numbers.
        if (value.recordId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.recordId);
        }
        if (value.ids == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.ids);
        }
        if (value.lectureId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.lectureId);
        }
        if (value.goodsId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.goodsId);
        }
        stmt.bindLong(6, value.goodsType);
        stmt.bindLong(7, value.progress);
        if (value.courseGoodsId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.courseGoodsId);
        }
        stmt.bindLong(9, value.upSuccess);
        stmt.bindLong(10, value.hasDone);
        stmt.bindLong(11, value.duration);
        if (value.startTime == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.startTime);
        }
        if (value.endTime == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.endTime);
        }
        stmt.bindLong(14, value.courseType);
      }
    };
    this.__updateAdapterOfCourseLectureDurationBean = new EntityDeletionOrUpdateAdapter<CourseLectureDurationBean>(__db) {
      @Override
      public String createQuery() {
        // uid appears both in SET and in WHERE, so the statement takes 15 parameters, one more
        // than the insert.
        return "UPDATE OR ABORT `courseLectureDurationBean` SET `uid` = ?,`recordId` = ?,`ids` = ?,`lectureId` = ?,`goodsId` = ?,`goodsType` = ?,`progress` = ?,`courseGoodsId` = ?,`upSuccess` = ?,`hasDone` = ?,`duration` = ?,`startTime` = ?,`endTime` = ?,`courseType` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseLectureDurationBean value) {
        stmt.bindLong(1, value.uid);
        if (value.recordId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.recordId);
        }
        if (value.ids == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.ids);
        }
        if (value.lectureId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.lectureId);
        }
        if (value.goodsId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.goodsId);
        }
        stmt.bindLong(6, value.goodsType);
        stmt.bindLong(7, value.progress);
        if (value.courseGoodsId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.courseGoodsId);
        }
        stmt.bindLong(9, value.upSuccess);
        stmt.bindLong(10, value.hasDone);
        stmt.bindLong(11, value.duration);
        if (value.startTime == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.startTime);
        }
        if (value.endTime == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.endTime);
        }
        stmt.bindLong(14, value.courseType);
        // The 15th parameter fills WHERE uid = ?; because uid is also set to the same value, the
        // row keeps its key, and a bean whose uid matches no row changes nothing.
        stmt.bindLong(15, value.uid);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names ignore case, so this name and courseLectureDurationBean in the other
        // queries refer to the same table.
        final String _query = "DELETE FROM CourseLectureDurationBean";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByIdsAndStartTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // In SQL, = never matches NULL, so a null ids or startTime makes this delete remove no
        // rows.
        final String _query = "DELETE FROM CourseLectureDurationBean WHERE ids=? AND startTime=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(CourseLectureDurationBean... courseLectureDurationBeans) {
    // Guards against running this blocking write while a suspending transaction is open on this
    // thread.
    __db.assertNotSuspendingTransaction();
    // The transaction makes a vararg insert all-or-nothing: if the third of three beans aborts,
    // setTransactionSuccessful is skipped and the first two rows are rolled back as well.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCourseLectureDurationBean.insert(courseLectureDurationBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(CourseLectureDurationBean courseLectureDurationBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, but it is discarded here, so the caller cannot
      // tell whether any row matched uid.
      __updateAdapterOfCourseLectureDurationBean.handle(courseLectureDurationBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released after endTransaction in finally, so the
    // statement returns to the pool even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // There is no WHERE clause, so every row is removed; the deleted count is not reported.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByIdsAndStartTime(String ids, String startTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByIdsAndStartTime.acquire();
    // The argument indexes follow the placeholder order in the SQL: 1 for ids, then 2 for
    // startTime.
    int _argIndex = 1;
    if (ids == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ids);
    }
    _argIndex = 2;
    if (startTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, startTime);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByIdsAndStartTime.release(_stmt);
    }
  }

  @Override
  public CourseLectureDurationBean getByIdsAndStartTime(String ids, String startTime) {
    final String _sql = "SELECT * FROM CourseLectureDurationBean WHERE ids=? AND startTime=?";
    // Takes a pooled query sized for two arguments; the release in finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (ids == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ids);
    }
    _argIndex = 2;
    if (startTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startTime);
    }
    __db.assertNotSuspendingTransaction();
    // The false and null arguments mean the cursor is not copied into memory and the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name and throw if a column is missing, so the field
      // mapping does not depend on the column order of SELECT *.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfIds = CursorUtil.getColumnIndexOrThrow(_cursor, "ids");
      final int _cursorIndexOfLectureId = CursorUtil.getColumnIndexOrThrow(_cursor, "lectureId");
      final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsId");
      final int _cursorIndexOfGoodsType = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsType");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfCourseGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseGoodsId");
      final int _cursorIndexOfUpSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "upSuccess");
      final int _cursorIndexOfHasDone = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDone");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "courseType");
      final CourseLectureDurationBean _result;
      // Only the first row is read: with no match the result is null, and if several rows share
      // ids and startTime the others are ignored in whatever order SQLite returns them.
      if(_cursor.moveToFirst()) {
        _result = new CourseLectureDurationBean();
        // uid, goodsType, upSuccess, hasDone and courseType are read as int, while progress and
        // duration are read as long to match the bean's field types.
        _result.uid = _cursor.getInt(_cursorIndexOfUid);
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _result.recordId = null;
        } else {
          _result.recordId = _cursor.getString(_cursorIndexOfRecordId);
        }
        if (_cursor.isNull(_cursorIndexOfIds)) {
          _result.ids = null;
        } else {
          _result.ids = _cursor.getString(_cursorIndexOfIds);
        }
        if (_cursor.isNull(_cursorIndexOfLectureId)) {
          _result.lectureId = null;
        } else {
          _result.lectureId = _cursor.getString(_cursorIndexOfLectureId);
        }
        if (_cursor.isNull(_cursorIndexOfGoodsId)) {
          _result.goodsId = null;
        } else {
          _result.goodsId = _cursor.getString(_cursorIndexOfGoodsId);
        }
        _result.goodsType = _cursor.getInt(_cursorIndexOfGoodsType);
        _result.progress = _cursor.getLong(_cursorIndexOfProgress);
        if (_cursor.isNull(_cursorIndexOfCourseGoodsId)) {
          _result.courseGoodsId = null;
        } else {
          _result.courseGoodsId = _cursor.getString(_cursorIndexOfCourseGoodsId);
        }
        _result.upSuccess = _cursor.getInt(_cursorIndexOfUpSuccess);
        _result.hasDone = _cursor.getInt(_cursorIndexOfHasDone);
        _result.duration = _cursor.getLong(_cursorIndexOfDuration);
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _result.startTime = null;
        } else {
          _result.startTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _result.endTime = null;
        } else {
          _result.endTime = _cursor.getString(_cursorIndexOfEndTime);
        }
        _result.courseType = _cursor.getInt(_cursorIndexOfCourseType);
      } else {
        _result = null;
      }
      // A null return means no row matched, which includes every call with a null argument, so
      // callers must check for it.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CourseLectureDurationBean> getAll() {
    final String _sql = "SELECT * FROM courseLectureDurationBean";
    // Zero bind arguments, because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfIds = CursorUtil.getColumnIndexOrThrow(_cursor, "ids");
      final int _cursorIndexOfLectureId = CursorUtil.getColumnIndexOrThrow(_cursor, "lectureId");
      final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsId");
      final int _cursorIndexOfGoodsType = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsType");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfCourseGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseGoodsId");
      final int _cursorIndexOfUpSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "upSuccess");
      final int _cursorIndexOfHasDone = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDone");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "courseType");
      // Capacity is preset to the row count; an empty table yields an empty list, never null.
      final List<CourseLectureDurationBean> _result = new ArrayList<CourseLectureDurationBean>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once in order.
      while(_cursor.moveToNext()) {
        final CourseLectureDurationBean _item;
        _item = new CourseLectureDurationBean();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _item.recordId = null;
        } else {
          _item.recordId = _cursor.getString(_cursorIndexOfRecordId);
        }
        if (_cursor.isNull(_cursorIndexOfIds)) {
          _item.ids = null;
        } else {
          _item.ids = _cursor.getString(_cursorIndexOfIds);
        }
        if (_cursor.isNull(_cursorIndexOfLectureId)) {
          _item.lectureId = null;
        } else {
          _item.lectureId = _cursor.getString(_cursorIndexOfLectureId);
        }
        if (_cursor.isNull(_cursorIndexOfGoodsId)) {
          _item.goodsId = null;
        } else {
          _item.goodsId = _cursor.getString(_cursorIndexOfGoodsId);
        }
        _item.goodsType = _cursor.getInt(_cursorIndexOfGoodsType);
        _item.progress = _cursor.getLong(_cursorIndexOfProgress);
        if (_cursor.isNull(_cursorIndexOfCourseGoodsId)) {
          _item.courseGoodsId = null;
        } else {
          _item.courseGoodsId = _cursor.getString(_cursorIndexOfCourseGoodsId);
        }
        _item.upSuccess = _cursor.getInt(_cursorIndexOfUpSuccess);
        _item.hasDone = _cursor.getInt(_cursorIndexOfHasDone);
        _item.duration = _cursor.getLong(_cursorIndexOfDuration);
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _item.startTime = null;
        } else {
          _item.startTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _item.endTime = null;
        } else {
          _item.endTime = _cursor.getString(_cursorIndexOfEndTime);
        }
        _item.courseType = _cursor.getInt(_cursorIndexOfCourseType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, since every bean field is a String, int or long that maps
  // directly onto an SQLite column type.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
