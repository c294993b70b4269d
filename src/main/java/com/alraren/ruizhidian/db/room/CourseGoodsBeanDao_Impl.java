/*
 * Implements CourseGoodsBeanDao on a Room database. The constructor builds three reusable
 * statement helpers: an insert, an update keyed on uid, and a delete of every row. The write
 * methods run these helpers inside a database transaction. The three read methods bind their
 * arguments to a query, map each cursor row onto a new CourseGoodsBean column by column, and close
 * the cursor and release the query in a finally block. Text fields are bound and read with
 * explicit null checks, so a null field is stored and read back as SQL NULL. Every DAO method
 * first asserts that no suspending transaction is open.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alraren.ruizhidian.bean.roomdata.CourseGoodsBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CourseGoodsBeanDao_Impl implements CourseGoodsBeanDao {
  /**
   * Database that every statement and query in this class runs against; the three helpers below
   * are tied to it.
   */
  private final RoomDatabase __db;

  /**
   * Caches the compiled INSERT for courseGoodsBean rows; both insert and insertList go through it.
   */
  private final EntityInsertionAdapter<CourseGoodsBean> __insertionAdapterOfCourseGoodsBean;

  /**
   * Rewrites a stored row whose uid equals the bean's uid; a bean whose uid matches no row changes
   * nothing.
   */
  private final EntityDeletionOrUpdateAdapter<CourseGoodsBean> __updateAdapterOfCourseGoodsBean;

  /**
   * Single DELETE statement reused across calls; deleteAll must acquire it before use and release
   * it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CourseGoodsBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCourseGoodsBean = new EntityInsertionAdapter<CourseGoodsBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL instead of a uid of 0 so the key can be generated, while a
        // nonzero uid such as 5 is written as given. OR ABORT makes the statement fail on a
        // constraint conflict instead of replacing the row.
        return "INSERT OR ABORT INTO `courseGoodsBean` (`uid`,`goodsId`,`goodsCoverImage`,`courseId`,`goodsName`,`lectureIds`,`lectureInfo`,`recordId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseGoodsBean value) {
        // Placeholder positions 1 to 8 follow the column list in createQuery; reordering either
        // side writes values into the wrong columns.
        stmt.bindLong(1, value.uid);
        if (value.goodsId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.goodsId);
        }
        if (value.goodsCoverImage == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.goodsCoverImage);
        }
        if (value.courseId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.courseId);
        }
        if (value.goodsName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.goodsName);
        }
        if (value.lectureIds == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.lectureIds);
        }
        if (value.lectureInfo == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.lectureInfo);
        }
        // recordId is read through its getter, while the other seven fields are read directly.
        if (value.getRecordId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRecordId());
        }
      }
    };
    this.__updateAdapterOfCourseGoodsBean = new EntityDeletionOrUpdateAdapter<CourseGoodsBean>(__db) {
      @Override
      public String createQuery() {
        // Every column, uid included, is set again; the ninth placeholder is the uid used to find
        // the row.
        return "UPDATE OR ABORT `courseGoodsBean` SET `uid` = ?,`goodsId` = ?,`goodsCoverImage` = ?,`courseId` = ?,`goodsName` = ?,`lectureIds` = ?,`lectureInfo` = ?,`recordId` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseGoodsBean value) {
        stmt.bindLong(1, value.uid);
        if (value.goodsId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.goodsId);
        }
        if (value.goodsCoverImage == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.goodsCoverImage);
        }
        if (value.courseId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.courseId);
        }
        if (value.goodsName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.goodsName);
        }
        if (value.lectureIds == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.lectureIds);
        }
        if (value.lectureInfo == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.lectureInfo);
        }
        if (value.getRecordId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRecordId());
        }
        // The same uid fills both SET and WHERE, so an update through this adapter never changes a
        // row's key.
        stmt.bindLong(9, value.uid);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row in one statement; SQLite matches table names without regard to case,
        // so this hits the same table as the other queries.
        final String _query = "DELETE FROM CourseGoodsBean";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CourseGoodsBean... goodsBeans) {
    // Fails fast when called from inside a suspending transaction instead of blocking there.
    __db.assertNotSuspendingTransaction();
    // All beans go into one transaction: if any insert aborts, the exception skips
    // setTransactionSuccessful and endTransaction rolls back the whole batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCourseGoodsBean.insert(goodsBeans);
      __db.setTransactionSuccessful();
    } finally {
      // Commits only if the transaction was marked successful, otherwise rolls back; it runs on
      // both normal and exceptional exit.
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final List<CourseGoodsBean> goodsBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Yields one row id per bean, in the same order as the input list.
      List<Long> _result = __insertionAdapterOfCourseGoodsBean.insertAndReturnIdsList(goodsBeans);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CourseGoodsBean goodsBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE once for this bean; the count of changed rows is not passed back to the
      // caller.
      __updateAdapterOfCourseGoodsBean.handle(goodsBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after endTransaction in
    // finally, so it returns to the shared helper even when the delete throws.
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
  public List<CourseGoodsBean> getAll() {
    // The query takes no arguments, hence the zero argument count on acquire.
    final String _sql = "SELECT * FROM courseGoodsBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws
      // instead of reading the wrong slot.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsId");
      final int _cursorIndexOfGoodsCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsCoverImage");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfGoodsName = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsName");
      final int _cursorIndexOfLectureIds = CursorUtil.getColumnIndexOrThrow(_cursor, "lectureIds");
      final int _cursorIndexOfLectureInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "lectureInfo");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      // The list is sized from the row count, so an empty table gives an empty list rather than
      // null.
      final List<CourseGoodsBean> _result = new ArrayList<CourseGoodsBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CourseGoodsBean _item;
        _item = new CourseGoodsBean();
        // uid is read as an int, although the insert binds it as a long.
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        if (_cursor.isNull(_cursorIndexOfGoodsId)) {
          _item.goodsId = null;
        } else {
          _item.goodsId = _cursor.getString(_cursorIndexOfGoodsId);
        }
        if (_cursor.isNull(_cursorIndexOfGoodsCoverImage)) {
          _item.goodsCoverImage = null;
        } else {
          _item.goodsCoverImage = _cursor.getString(_cursorIndexOfGoodsCoverImage);
        }
        if (_cursor.isNull(_cursorIndexOfCourseId)) {
          _item.courseId = null;
        } else {
          _item.courseId = _cursor.getString(_cursorIndexOfCourseId);
        }
        if (_cursor.isNull(_cursorIndexOfGoodsName)) {
          _item.goodsName = null;
        } else {
          _item.goodsName = _cursor.getString(_cursorIndexOfGoodsName);
        }
        if (_cursor.isNull(_cursorIndexOfLectureIds)) {
          _item.lectureIds = null;
        } else {
          _item.lectureIds = _cursor.getString(_cursorIndexOfLectureIds);
        }
        if (_cursor.isNull(_cursorIndexOfLectureInfo)) {
          _item.lectureInfo = null;
        } else {
          _item.lectureInfo = _cursor.getString(_cursorIndexOfLectureInfo);
        }
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _item.setRecordId(null);
        } else {
          _item.setRecordId(_cursor.getString(_cursorIndexOfRecordId));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the pooled query object after the cursor is closed; this runs even if mapping a
      // row throws.
      _statement.release();
    }
  }

  @Override
  public CourseGoodsBean getByGoodsId(final String goodsId) {
    final String _sql = "SELECT * FROM CourseGoodsBean WHERE goodsId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null goodsId binds NULL, and goodsId = NULL is never true in SQL, so the method returns
    // null for it.
    if (goodsId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, goodsId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsId");
      final int _cursorIndexOfGoodsCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsCoverImage");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfGoodsName = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsName");
      final int _cursorIndexOfLectureIds = CursorUtil.getColumnIndexOrThrow(_cursor, "lectureIds");
      final int _cursorIndexOfLectureInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "lectureInfo");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final CourseGoodsBean _result;
      // Only the first matching row is mapped: extra rows with the same goodsId are ignored, and
      // no match gives null.
      if(_cursor.moveToFirst()) {
        _result = new CourseGoodsBean();
        _result.uid = _cursor.getInt(_cursorIndexOfUid);
        if (_cursor.isNull(_cursorIndexOfGoodsId)) {
          _result.goodsId = null;
        } else {
          _result.goodsId = _cursor.getString(_cursorIndexOfGoodsId);
        }
        if (_cursor.isNull(_cursorIndexOfGoodsCoverImage)) {
          _result.goodsCoverImage = null;
        } else {
          _result.goodsCoverImage = _cursor.getString(_cursorIndexOfGoodsCoverImage);
        }
        if (_cursor.isNull(_cursorIndexOfCourseId)) {
          _result.courseId = null;
        } else {
          _result.courseId = _cursor.getString(_cursorIndexOfCourseId);
        }
        if (_cursor.isNull(_cursorIndexOfGoodsName)) {
          _result.goodsName = null;
        } else {
          _result.goodsName = _cursor.getString(_cursorIndexOfGoodsName);
        }
        if (_cursor.isNull(_cursorIndexOfLectureIds)) {
          _result.lectureIds = null;
        } else {
          _result.lectureIds = _cursor.getString(_cursorIndexOfLectureIds);
        }
        if (_cursor.isNull(_cursorIndexOfLectureInfo)) {
          _result.lectureInfo = null;
        } else {
          _result.lectureInfo = _cursor.getString(_cursorIndexOfLectureInfo);
        }
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _result.setRecordId(null);
        } else {
          _result.setRecordId(_cursor.getString(_cursorIndexOfRecordId));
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

  @Override
  public List<CourseGoodsBean> getByGoodsIds(final List<String> goodsIds) {
    // The SQL is built per call because the number of placeholders depends on the list size; for
    // example, three ids give IN (?,?,?).
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM CourseGoodsBean WHERE goodsId IN (");
    // goodsIds must not be null. An empty list builds IN (), which SQLite accepts and which
    // matches no rows.
    final int _inputSize = goodsIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound to positions 1 to n in list order; a null entry binds NULL and therefore
    // matches nothing.
    for (String _item : goodsIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsId");
      final int _cursorIndexOfGoodsCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsCoverImage");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfGoodsName = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsName");
      final int _cursorIndexOfLectureIds = CursorUtil.getColumnIndexOrThrow(_cursor, "lectureIds");
      final int _cursorIndexOfLectureInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "lectureInfo");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      // Rows come back in SQLite's order, not in the order of goodsIds, and an id listed twice
      // still yields its row only once.
      final List<CourseGoodsBean> _result = new ArrayList<CourseGoodsBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CourseGoodsBean _item_1;
        _item_1 = new CourseGoodsBean();
        _item_1.uid = _cursor.getInt(_cursorIndexOfUid);
        if (_cursor.isNull(_cursorIndexOfGoodsId)) {
          _item_1.goodsId = null;
        } else {
          _item_1.goodsId = _cursor.getString(_cursorIndexOfGoodsId);
        }
        if (_cursor.isNull(_cursorIndexOfGoodsCoverImage)) {
          _item_1.goodsCoverImage = null;
        } else {
          _item_1.goodsCoverImage = _cursor.getString(_cursorIndexOfGoodsCoverImage);
        }
        if (_cursor.isNull(_cursorIndexOfCourseId)) {
          _item_1.courseId = null;
        } else {
          _item_1.courseId = _cursor.getString(_cursorIndexOfCourseId);
        }
        if (_cursor.isNull(_cursorIndexOfGoodsName)) {
          _item_1.goodsName = null;
        } else {
          _item_1.goodsName = _cursor.getString(_cursorIndexOfGoodsName);
        }
        if (_cursor.isNull(_cursorIndexOfLectureIds)) {
          _item_1.lectureIds = null;
        } else {
          _item_1.lectureIds = _cursor.getString(_cursorIndexOfLectureIds);
        }
        if (_cursor.isNull(_cursorIndexOfLectureInfo)) {
          _item_1.lectureInfo = null;
        } else {
          _item_1.lectureInfo = _cursor.getString(_cursorIndexOfLectureInfo);
        }
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _item_1.setRecordId(null);
        } else {
          _item_1.setRecordId(_cursor.getString(_cursorIndexOfRecordId));
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column is read and written as a plain string or integer,
   * so no type converters are involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
