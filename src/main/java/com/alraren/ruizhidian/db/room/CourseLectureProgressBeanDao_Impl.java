/*
 * Stores and reads lecture-progress rows in the courseLectureProgressBean table through Room. The
 * constructor prepares three reusable statements on the given database: an insert adapter, an
 * update adapter that finds rows by uid, and a shared delete statement. Each write method runs its
 * statement inside a transaction that commits only if the statement returns without throwing. The
 * two readers run SELECT * queries and copy the ten columns of each row into new beans, turning
 * SQL NULL into null for the string fields. Every method runs synchronously on the calling thread.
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

import com.alraren.ruizhidian.bean.roomdata.CourseLectureProgressBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CourseLectureProgressBeanDao_Impl implements CourseLectureProgressBeanDao {
  // The database that every statement and query here runs against; the adapters built in the
  // constructor are bound to this same instance.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CourseLectureProgressBean> __insertionAdapterOfCourseLectureProgressBean;

  private final EntityDeletionOrUpdateAdapter<CourseLectureProgressBean> __updateAdapterOfCourseLectureProgressBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CourseLectureProgressBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCourseLectureProgressBean = new EntityInsertionAdapter<CourseLectureProgressBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an exception instead of
        // replacing or skipping the row. nullif(?, 0) stores NULL when uid is 0, so a bean whose
        // uid is still 0 gets its key chosen by SQLite when uid is the integer primary key; any
        // other uid is stored as given.
        return "INSERT OR ABORT INTO `courseLectureProgressBean` (`uid`,`recordId`,`ids`,`lectureId`,`goodsId`,`goodsType`,`progress`,`courseGoodsId`,`upSuccess`,`hasDone`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseLectureProgressBean value) {
        // Parameter positions must follow the column list in the query: 1 is uid, 2 to 5 are
        // recordId, ids, lectureId and goodsId, and so on up to 10. Null string fields bind SQL
        // NULL; the numeric fields are bound with no null check.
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
      }
    };
    this.__updateAdapterOfCourseLectureProgressBean = new EntityDeletionOrUpdateAdapter<CourseLectureProgressBean>(__db) {
      @Override
      public String createQuery() {
        // Every column, uid included, is overwritten, and the row is chosen by the uid in the
        // WHERE clause. A bean whose uid matches no row changes nothing and raises no error.
        return "UPDATE OR ABORT `courseLectureProgressBean` SET `uid` = ?,`recordId` = ?,`ids` = ?,`lectureId` = ?,`goodsId` = ?,`goodsType` = ?,`progress` = ?,`courseGoodsId` = ?,`upSuccess` = ?,`hasDone` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseLectureProgressBean value) {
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
        // Parameter 11 feeds the WHERE clause. It must be bound again because a positional
        // parameter is not shared with parameter 1, even though both carry the same uid.
        stmt.bindLong(11, value.uid);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite matches table names without regard to case, so this capitalised name reaches the
        // same table as the insert, update and select queries.
        final String _query = "DELETE FROM CourseLectureProgressBean";
        return _query;
      }
    };
  }

  @Override
  public void insert(CourseLectureProgressBean... courseLectureProgressBean) {
    // Guards against making this blocking call from inside a suspending transaction. The same
    // check comes before every read and write here.
    __db.assertNotSuspendingTransaction();
    // All beans in one call share a single transaction. If any insert aborts, the exception skips
    // setTransactionSuccessful, and endTransaction then rolls back the earlier rows of the same
    // call. For example, passing three beans where the second conflicts leaves none of them
    // stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCourseLectureProgressBean.insert(courseLectureProgressBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(CourseLectureProgressBean courseLectureProgressBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the bean and runs the update once; the number of changed rows is discarded.
      __updateAdapterOfCourseLectureProgressBean.handle(courseLectureProgressBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts. It is released in finally after
    // endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in the table; the deleted-row count is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<CourseLectureProgressBean> getAll() {
    final String _sql = "SELECT * FROM courseLectureProgressBean";
    // The query has no bind arguments. The pooled query object must be released, which the finally
    // block does after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // instead of filling the wrong field, so the mapping does not depend on the order of columns
      // in SELECT *.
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
      // The list is presized from the row count. An empty table gives an empty list, never null.
      final List<CourseLectureProgressBean> _result = new ArrayList<CourseLectureProgressBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CourseLectureProgressBean _item;
        _item = new CourseLectureProgressBean();
        // uid is read back as an int, although the adapters bind it with bindLong.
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
        // progress is the only numeric column read as a long; the other numeric columns are read
        // as ints.
        _item.progress = _cursor.getLong(_cursorIndexOfProgress);
        if (_cursor.isNull(_cursorIndexOfCourseGoodsId)) {
          _item.courseGoodsId = null;
        } else {
          _item.courseGoodsId = _cursor.getString(_cursorIndexOfCourseGoodsId);
        }
        _item.upSuccess = _cursor.getInt(_cursorIndexOfUpSuccess);
        _item.hasDone = _cursor.getInt(_cursorIndexOfHasDone);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released on both the normal return and an
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CourseLectureProgressBean getByIds(String ids) {
    final String _sql = "SELECT * FROM CourseLectureProgressBean WHERE ids=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null ids binds SQL NULL, and ids = NULL is never true in SQL. A null argument therefore
    // always yields null, even when rows with a null ids exist.
    if (ids == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, ids);
    }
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
      final CourseLectureProgressBean _result;
      // Only the first row is mapped. If several rows share this ids value, which one comes back
      // is not fixed, because the query has no ORDER BY. When no row matches, the result is null.
      if(_cursor.moveToFirst()) {
        _result = new CourseLectureProgressBean();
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
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because every column maps directly to a string or numeric field, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
