/*
 * Maps CourseLectureDownloadBean objects to rows of the courseLectureDownloadBean table through
 * Room. The constructor builds an insert adapter, a delete adapter, an update adapter and a
 * delete-all statement, all bound to one RoomDatabase. Each write method wraps one of them in a
 * transaction on that database. The two read methods run a RoomSQLiteQuery through DBUtil and copy
 * each cursor row field by field into a new bean, turning SQL NULL into a null String.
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

import com.alraren.ruizhidian.bean.roomdata.CourseLectureDownloadBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads and writes six columns per row: the numeric uid, which deletes and updates match on, and
 * five nullable strings.
 */
public final class CourseLectureDownloadBeanDao_Impl implements CourseLectureDownloadBeanDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CourseLectureDownloadBean> __insertionAdapterOfCourseLectureDownloadBean;

  private final EntityDeletionOrUpdateAdapter<CourseLectureDownloadBean> __deletionAdapterOfCourseLectureDownloadBean;

  private final EntityDeletionOrUpdateAdapter<CourseLectureDownloadBean> __updateAdapterOfCourseLectureDownloadBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CourseLectureDownloadBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCourseLectureDownloadBean = new EntityInsertionAdapter<CourseLectureDownloadBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a uid of 0 as NULL rather than the literal 0, so a bean whose uid is
        // still 0 does not insert the key 0. OR ABORT makes a constraint conflict throw, and the
        // enclosing transaction then rolls back.
        return "INSERT OR ABORT INTO `courseLectureDownloadBean` (`uid`,`recordId`,`lectureIds`,`goodsId`,`sourceIds`,`filePaths`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseLectureDownloadBean value) {
        // Placeholder positions follow the column list: 1 uid, 2 recordId, 3 lectureIds, 4
        // goodsId, 5 sourceIds, 6 filePaths; a null String is bound as SQL NULL.
        stmt.bindLong(1, value.uid);
        if (value.recordId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.recordId);
        }
        if (value.lectureIds == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.lectureIds);
        }
        if (value.goodsId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.goodsId);
        }
        if (value.sourceIds == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.sourceIds);
        }
        if (value.filePaths == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.filePaths);
        }
      }
    };
    this.__deletionAdapterOfCourseLectureDownloadBean = new EntityDeletionOrUpdateAdapter<CourseLectureDownloadBean>(__db) {
      @Override
      public String createQuery() {
        // Only uid picks the row; the bean's other fields are ignored, and a uid that matches no
        // row deletes nothing.
        return "DELETE FROM `courseLectureDownloadBean` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseLectureDownloadBean value) {
        stmt.bindLong(1, value.uid);
      }
    };
    this.__updateAdapterOfCourseLectureDownloadBean = new EntityDeletionOrUpdateAdapter<CourseLectureDownloadBean>(__db) {
      @Override
      public String createQuery() {
        // Overwrites all six columns of the matching row, so a bean with a null field writes NULL
        // back rather than keeping the stored value.
        return "UPDATE OR ABORT `courseLectureDownloadBean` SET `uid` = ?,`recordId` = ?,`lectureIds` = ?,`goodsId` = ?,`sourceIds` = ?,`filePaths` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseLectureDownloadBean value) {
        stmt.bindLong(1, value.uid);
        if (value.recordId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.recordId);
        }
        if (value.lectureIds == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.lectureIds);
        }
        if (value.goodsId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.goodsId);
        }
        if (value.sourceIds == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.sourceIds);
        }
        if (value.filePaths == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.filePaths);
        }
        // Placeholder 7 is the WHERE uid, bound from the same field as placeholder 1, so SET uid
        // rewrites the key to its current value and an update never moves a row to another uid.
        stmt.bindLong(7, value.uid);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed; SQLite matches table names regardless of case,
        // so this is the same table the adapters use.
        final String _query = "DELETE FROM CourseLectureDownloadBean";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(CourseLectureDownloadBean... objs) {
    // Room check that throws if this blocking call is made inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    // All varargs beans go in one transaction: if any insert throws, setTransactionSuccessful is
    // skipped and endTransaction in finally rolls back the ones already written, so all or none
    // are stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCourseLectureDownloadBean.insert(objs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAndReturnIds(List<CourseLectureDownloadBean> objs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per bean in list order; an empty list inserts nothing and returns an
      // empty list.
      List<Long> _result = __insertionAdapterOfCourseLectureDownloadBean.insertAndReturnIdsList(objs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(CourseLectureDownloadBean obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the uid and runs the DELETE; the count of removed rows is discarded, so
      // deleting an absent bean raises no error.
      __deletionAdapterOfCourseLectureDownloadBean.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(CourseLectureDownloadBean obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCourseLectureDownloadBean.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back for reuse even when the delete throws.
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
  public CourseLectureDownloadBean findByGoodsId(String goodsId) {
    final String _sql = "SELECT * FROM CourseLectureDownloadBean WHERE goodsId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null goodsId is bound as NULL, but goodsId=NULL is never true in SQL, so a null argument
    // returns null even when rows with a null goodsId exist.
    if (goodsId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, goodsId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before reading; a column absent from the result
      // throws here.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfLectureIds = CursorUtil.getColumnIndexOrThrow(_cursor, "lectureIds");
      final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsId");
      final int _cursorIndexOfSourceIds = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceIds");
      final int _cursorIndexOfFilePaths = CursorUtil.getColumnIndexOrThrow(_cursor, "filePaths");
      final CourseLectureDownloadBean _result;
      // Only the first matching row is read; with several rows sharing the goodsId and no ORDER
      // BY, which one comes back depends on SQLite's row order.
      if(_cursor.moveToFirst()) {
        _result = new CourseLectureDownloadBean();
        _result.uid = _cursor.getInt(_cursorIndexOfUid);
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _result.recordId = null;
        } else {
          _result.recordId = _cursor.getString(_cursorIndexOfRecordId);
        }
        if (_cursor.isNull(_cursorIndexOfLectureIds)) {
          _result.lectureIds = null;
        } else {
          _result.lectureIds = _cursor.getString(_cursorIndexOfLectureIds);
        }
        if (_cursor.isNull(_cursorIndexOfGoodsId)) {
          _result.goodsId = null;
        } else {
          _result.goodsId = _cursor.getString(_cursorIndexOfGoodsId);
        }
        if (_cursor.isNull(_cursorIndexOfSourceIds)) {
          _result.sourceIds = null;
        } else {
          _result.sourceIds = _cursor.getString(_cursorIndexOfSourceIds);
        }
        if (_cursor.isNull(_cursorIndexOfFilePaths)) {
          _result.filePaths = null;
        } else {
          _result.filePaths = _cursor.getString(_cursorIndexOfFilePaths);
        }
      } else {
        // No matching row gives null rather than an empty bean.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the query object to Room's pool; it must not be used after this.
      _statement.release();
    }
  }

  @Override
  public List<CourseLectureDownloadBean> getAll() {
    final String _sql = "SELECT * FROM courseLectureDownloadBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfLectureIds = CursorUtil.getColumnIndexOrThrow(_cursor, "lectureIds");
      final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsId");
      final int _cursorIndexOfSourceIds = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceIds");
      final int _cursorIndexOfFilePaths = CursorUtil.getColumnIndexOrThrow(_cursor, "filePaths");
      // Presized to the row count; an empty table gives an empty list, never null.
      final List<CourseLectureDownloadBean> _result = new ArrayList<CourseLectureDownloadBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CourseLectureDownloadBean _item;
        _item = new CourseLectureDownloadBean();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _item.recordId = null;
        } else {
          _item.recordId = _cursor.getString(_cursorIndexOfRecordId);
        }
        if (_cursor.isNull(_cursorIndexOfLectureIds)) {
          _item.lectureIds = null;
        } else {
          _item.lectureIds = _cursor.getString(_cursorIndexOfLectureIds);
        }
        if (_cursor.isNull(_cursorIndexOfGoodsId)) {
          _item.goodsId = null;
        } else {
          _item.goodsId = _cursor.getString(_cursorIndexOfGoodsId);
        }
        if (_cursor.isNull(_cursorIndexOfSourceIds)) {
          _item.sourceIds = null;
        } else {
          _item.sourceIds = _cursor.getString(_cursorIndexOfSourceIds);
        }
        if (_cursor.isNull(_cursorIndexOfFilePaths)) {
          _item.filePaths = null;
        } else {
          _item.filePaths = _cursor.getString(_cursorIndexOfFilePaths);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Every column is a number or a String, so no type converters are needed and the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
