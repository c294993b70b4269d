/*
 * Carries out the statistics operations on a RoomDatabase. insertAll writes the whole list in one
 * transaction and returns one row id per entity. deleteAll clears the table with a reused
 * statement, and queryAll maps every row back into StatisticsRoomBean objects. A write commits
 * only when setTransactionSuccessful is reached; otherwise endTransaction rolls it back, so a
 * batch is stored whole or not at all.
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

import com.alraren.ruizhidian.bean.StatisticsRoomBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for the statisticsRoomBean table, in the form Room generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StatisticsRoomDao_Impl implements StatisticsRoomDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StatisticsRoomBean> __insertionAdapterOfStatisticsRoomBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StatisticsRoomDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStatisticsRoomBean = new EntityInsertionAdapter<StatisticsRoomBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound uid of 0 into NULL and passes any other value through: 0
        // becomes NULL and 7 stays 7. OR ABORT makes a conflicting row fail the statement.
        return "INSERT OR ABORT INTO `statisticsRoomBean` (`uid`,`statistics_data`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StatisticsRoomBean value) {
        // uid is a primitive, so it is always bound as a number; the nullif in the SQL handles the
        // 0 case.
        stmt.bindLong(1, value.uid);
        if (value.statisticsData == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.statisticsData);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM statisticsRoomBean";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insertAll(final List<StatisticsRoomBean> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The ids come back in the same order as entityList, and an empty list gives an empty id
      // list.
      List<Long> _result = __insertionAdapterOfStatisticsRoomBean.insertAndReturnIdsList(entityList);
      __db.setTransactionSuccessful();
      // Returning inside try still runs endTransaction, which commits because success was marked
      // first.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally for reuse.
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
  public List<StatisticsRoomBean> queryAll() {
    final String _sql = "SELECT * FROM statisticsRoomBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfStatisticsData = CursorUtil.getColumnIndexOrThrow(_cursor, "statistics_data");
      // An empty table yields an empty list.
      final List<StatisticsRoomBean> _result = new ArrayList<StatisticsRoomBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StatisticsRoomBean _item;
        _item = new StatisticsRoomBean();
        // uid is read without a null check, unlike statisticsData, because the field is primitive.
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        if (_cursor.isNull(_cursorIndexOfStatisticsData)) {
          _item.statisticsData = null;
        } else {
          _item.statisticsData = _cursor.getString(_cursorIndexOfStatisticsData);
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
