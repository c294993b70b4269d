/*
 * Carries out the three push-task operations on a RoomDatabase. insert writes one row with INSERT
 * OR REPLACE, deleteOlderThan runs one reusable DELETE bound to a cutoff, and getAll reads every
 * row into new PushTaskBean objects. Each write runs inside a transaction that is ended in
 * finally, so a thrown exception rolls the write back. The read closes its cursor and releases its
 * pooled query in finally.
 */
package com.alraren.ruizhidian.db.room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alraren.ruizhidian.bean.PushTaskBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for the pushTaskBean table, in the form Room generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PushTaskBeanDao_Impl implements PushTaskBeanDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PushTaskBean> __insertionAdapterOfPushTaskBean;

  // This statement is compiled once and reused; every acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;

  public PushTaskBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPushTaskBean = new EntityInsertionAdapter<PushTaskBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a second insert with the same taskId overwrite the earlier row, which
        // refreshes its create_time.
        return "INSERT OR REPLACE INTO `pushTaskBean` (`taskId`,`create_time`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PushTaskBean value) {
        if (value.taskId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.taskId);
        }
        // createTime is a nullable Long, so a missing time is stored as NULL.
        if (value.createTime == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.createTime);
        }
      }
    };
    this.__preparedStmtOfDeleteOlderThan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pushTaskBean WHERE create_time < ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final PushTaskBean entity) {
    // Room rejects this blocking call while a suspending transaction is open.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPushTaskBean.insert(entity);
      // If setTransactionSuccessful is never reached, endTransaction in finally rolls the insert
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOlderThan(final long time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThan.acquire();
    int _argIndex = 1;
    // The cutoff is the only parameter. For example, time 1000 deletes a row with create_time 999
    // but keeps rows holding 1000 or NULL.
    _stmt.bindLong(_argIndex, time);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing the statement returns it for reuse by the next deleteOlderThan.
      __preparedStmtOfDeleteOlderThan.release(_stmt);
    }
  }

  @Override
  public List<PushTaskBean> getAll() {
    final String _sql = "SELECT * FROM pushTaskBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly, without a copy, and is closed in finally along with releasing
    // the pooled query object.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up once by name, and the lookup throws if the table lacks the
      // column.
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      // The list is sized to the row count; an empty table yields an empty list, never null.
      final List<PushTaskBean> _result = new ArrayList<PushTaskBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PushTaskBean _item;
        _item = new PushTaskBean();
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _item.taskId = null;
        } else {
          _item.taskId = _cursor.getString(_cursorIndexOfTaskId);
        }
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _item.createTime = null;
        } else {
          _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
