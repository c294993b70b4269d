/*
 * Implements LastStudyLectureBeanDao against a RoomDatabase, mapping LastStudyLectureBean fields
 * to the uid, ids, goodsId, courseGoodsId and lectureId columns. The constructor prepares an
 * insert adapter, an update adapter and a reusable delete statement. Each write method runs inside
 * a transaction that is ended in finally, so a thrown error leaves it uncommitted. Each read binds
 * its arguments into a pooled RoomSQLiteQuery, copies cursor rows into new beans, and then closes
 * the cursor and releases the query in finally.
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

import com.alraren.ruizhidian.bean.roomdata.LastStudyLectureBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LastStudyLectureBeanDao_Impl implements LastStudyLectureBeanDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LastStudyLectureBean> __insertionAdapterOfLastStudyLectureBean;

  private final EntityDeletionOrUpdateAdapter<LastStudyLectureBean> __updateAdapterOfLastStudyLectureBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LastStudyLectureBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLastStudyLectureBean = new EntityInsertionAdapter<LastStudyLectureBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a uid of 0 into NULL, so a new bean with uid 0 does not store 0 as
        // its key, while a bean with uid 7 is written with 7. OR ABORT makes a conflicting row
        // throw.
        return "INSERT OR ABORT INTO `lastStudyLectureBean` (`uid`,`ids`,`goodsId`,`courseGoodsId`,`lectureId`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LastStudyLectureBean value) {
        // Parameters are bound in the same order as the column list in createQuery, and null
        // strings are bound as SQL NULL rather than skipped.
        stmt.bindLong(1, value.uid);
        if (value.ids == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.ids);
        }
        if (value.goodsId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.goodsId);
        }
        if (value.courseGoodsId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.courseGoodsId);
        }
        if (value.lectureId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.lectureId);
        }
      }
    };
    this.__updateAdapterOfLastStudyLectureBean = new EntityDeletionOrUpdateAdapter<LastStudyLectureBean>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column of the row whose uid equals the bean's uid. A bean whose uid
        // matches no row changes nothing.
        return "UPDATE OR ABORT `lastStudyLectureBean` SET `uid` = ?,`ids` = ?,`goodsId` = ?,`courseGoodsId` = ?,`lectureId` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LastStudyLectureBean value) {
        stmt.bindLong(1, value.uid);
        if (value.ids == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.ids);
        }
        if (value.goodsId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.goodsId);
        }
        if (value.courseGoodsId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.courseGoodsId);
        }
        if (value.lectureId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.lectureId);
        }
        // The sixth parameter feeds the WHERE clause, so the bean's uid is both the value written
        // and the key matched.
        stmt.bindLong(6, value.uid);
      }
    };
    // Compiled once and shared. The acquire and release calls in deleteAll let repeated calls
    // reuse this one statement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM lastStudyLectureBean";
        return _query;
      }
    };
  }

  @Override
  public void insert(LastStudyLectureBean... lastStudyLectureBeans) {
    // Throws if the calling thread is already inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All beans are inserted in one transaction, so if any insert aborts, for example on a
      // clashing uid, none of the batch is kept.
      __insertionAdapterOfLastStudyLectureBean.insert(lastStudyLectureBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(LastStudyLectureBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this single bean, matching the row by uid.
      __updateAdapterOfLastStudyLectureBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and released in finally after the transaction
    // ends, so it goes back to the shared slot even if the delete throws.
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
  public LastStudyLectureBean getByIds(String ids) {
    final String _sql = "SELECT * FROM lastStudyLectureBean WHERE ids=?";
    // Pooled query with one bind slot, released in finally so the pool gets it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null ids binds NULL, and ids=NULL is never true in SQL, so a null argument always returns
    // null.
    if (ids == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ids);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looks up each column index by name once, throwing if a column is missing, so the mapping
      // below does not depend on the table's column order.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfIds = CursorUtil.getColumnIndexOrThrow(_cursor, "ids");
      final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsId");
      final int _cursorIndexOfCourseGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseGoodsId");
      final int _cursorIndexOfLectureId = CursorUtil.getColumnIndexOrThrow(_cursor, "lectureId");
      final LastStudyLectureBean _result;
      // Maps only the first row. No rows gives null, and any extra rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new LastStudyLectureBean();
        _result.uid = _cursor.getInt(_cursorIndexOfUid);
        if (_cursor.isNull(_cursorIndexOfIds)) {
          _result.ids = null;
        } else {
          _result.ids = _cursor.getString(_cursorIndexOfIds);
        }
        if (_cursor.isNull(_cursorIndexOfGoodsId)) {
          _result.goodsId = null;
        } else {
          _result.goodsId = _cursor.getString(_cursorIndexOfGoodsId);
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

  @Override
  public List<LastStudyLectureBean> getAll() {
    final String _sql = "SELECT * FROM lastStudyLectureBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfIds = CursorUtil.getColumnIndexOrThrow(_cursor, "ids");
      final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsId");
      final int _cursorIndexOfCourseGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseGoodsId");
      final int _cursorIndexOfLectureId = CursorUtil.getColumnIndexOrThrow(_cursor, "lectureId");
      // The list is sized from the row count up front. An empty table gives an empty list, never
      // null.
      final List<LastStudyLectureBean> _result = new ArrayList<LastStudyLectureBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LastStudyLectureBean _item;
        _item = new LastStudyLectureBean();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        if (_cursor.isNull(_cursorIndexOfIds)) {
          _item.ids = null;
        } else {
          _item.ids = _cursor.getString(_cursorIndexOfIds);
        }
        if (_cursor.isNull(_cursorIndexOfGoodsId)) {
          _item.goodsId = null;
        } else {
          _item.goodsId = _cursor.getString(_cursorIndexOfGoodsId);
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
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because this DAO uses no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
