/*
 * Stores and reads StudyCenterCheckSignBean rows, each holding a uid, a recordId and an info
 * number, in the studyCenterCheckSignBean table. The constructor prepares an insert adapter, an
 * update adapter keyed on uid and a shared delete statement. Each write wraps one of these in a
 * transaction that is undone if any bean fails. The two reads map cursor rows back into beans by
 * column name.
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

import com.alraren.ruizhidian.bean.roomdata.StudyCenterCheckSignBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StudyCenterCheckSignBeanDao_Impl implements StudyCenterCheckSignBeanDao {
  /**
   * All statements and transactions run on this database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StudyCenterCheckSignBean> __insertionAdapterOfStudyCenterCheckSignBean;

  private final EntityDeletionOrUpdateAdapter<StudyCenterCheckSignBean> __updateAdapterOfStudyCenterCheckSignBean;

  /**
   * Reused by deleteAll across calls, so each acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StudyCenterCheckSignBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStudyCenterCheckSignBean = new EntityInsertionAdapter<StudyCenterCheckSignBean>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a uid of 0 into NULL, so a new bean left at 0 does not store 0 as its key.
        // OR ABORT throws on a conflict.
        return "INSERT OR ABORT INTO `studyCenterCheckSignBean` (`uid`,`recordId`,`info`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudyCenterCheckSignBean value) {
        stmt.bindLong(1, value.uid);
        if (value.recordId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.recordId);
        }
        // info is bound as a number with no null check, and the queries read it back with getInt.
        stmt.bindLong(3, value.info);
      }
    };
    this.__updateAdapterOfStudyCenterCheckSignBean = new EntityDeletionOrUpdateAdapter<StudyCenterCheckSignBean>(__db) {
      @Override
      public String createQuery() {
        // The row is chosen by the uid in the fourth parameter. uid is also rewritten, with the
        // same value.
        return "UPDATE OR ABORT `studyCenterCheckSignBean` SET `uid` = ?,`recordId` = ?,`info` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudyCenterCheckSignBean value) {
        stmt.bindLong(1, value.uid);
        if (value.recordId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.recordId);
        }
        stmt.bindLong(3, value.info);
        stmt.bindLong(4, value.uid);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM StudyCenterCheckSignBean";
        return _query;
      }
    };
  }

  @Override
  public void insert(StudyCenterCheckSignBean... infos) {
    __db.assertNotSuspendingTransaction();
    // Any failed bean throws before setTransactionSuccessful, so endTransaction undoes the whole
    // varargs batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStudyCenterCheckSignBean.insert(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAndReturnIds(List<StudyCenterCheckSignBean> beanList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned ids follow the order of beanList.
      List<Long> _result = __insertionAdapterOfStudyCenterCheckSignBean.insertAndReturnIdsList(beanList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(StudyCenterCheckSignBean infos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A bean whose uid matches no row updates nothing, and no error is raised.
      __updateAdapterOfStudyCenterCheckSignBean.handle(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(List<StudyCenterCheckSignBean> beanList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfStudyCenterCheckSignBean.handleMultiple(beanList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction and released after it ends, so it is free
    // for the next call.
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
  public StudyCenterCheckSignBean getByRecordId(String recordId) {
    final String _sql = "SELECT * FROM studyCenterCheckSignBean WHERE recordId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null recordId binds NULL. Since recordId=NULL never matches in SQL, the result is then
    // null.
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
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      final StudyCenterCheckSignBean _result;
      // Only the first row is read, and no row gives null.
      if (_cursor.moveToFirst()) {
        _result = new StudyCenterCheckSignBean();
        _result.uid = _cursor.getInt(_cursorIndexOfUid);
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _result.recordId = null;
        } else {
          _result.recordId = _cursor.getString(_cursorIndexOfRecordId);
        }
        _result.info = _cursor.getInt(_cursorIndexOfInfo);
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
  public List<StudyCenterCheckSignBean> getAll() {
    final String _sql = "SELECT * FROM studyCenterCheckSignBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      // An empty table yields an empty list.
      final List<StudyCenterCheckSignBean> _result = new ArrayList<StudyCenterCheckSignBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StudyCenterCheckSignBean _item;
        _item = new StudyCenterCheckSignBean();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _item.recordId = null;
        } else {
          _item.recordId = _cursor.getString(_cursorIndexOfRecordId);
        }
        _item.info = _cursor.getInt(_cursorIndexOfInfo);
        _result.add(_item);
      }
      return _result;
    } finally {
      // This runs even when a lookup throws, so the cursor and the query are not left open.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because each column is read either as a String or with getInt.
    return Collections.emptyList();
  }
}
