/*
 * Maps CourseLectureBean objects to rows of the courseLectureBean table and back, using Room's
 * runtime helpers. The constructor builds three reusable statement holders (insert, update,
 * delete-all) bound to one RoomDatabase, and each write method wraps its statement in its own
 * transaction. The read methods build a RoomSQLiteQuery, run it through DBUtil.query, look up
 * column indexes by name, then copy each row field by field into a new bean. Every method first
 * checks that it is not being called from inside a suspending transaction, and every path closes
 * its cursor and returns pooled statements in a finally block.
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

import com.alraren.ruizhidian.bean.roomdata.CourseLectureBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CourseLectureBeanDao_Impl implements CourseLectureBeanDao {
  /**
   * All queries and transactions run against this database; each write method opens and ends its
   * own transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the INSERT once and binds one bean per row, so batch inserts reuse a single prepared
   * statement.
   */
  private final EntityInsertionAdapter<CourseLectureBean> __insertionAdapterOfCourseLectureBean;

  /**
   * Updates the row whose uid matches the bean's uid; binding is shared by update() only.
   */
  private final EntityDeletionOrUpdateAdapter<CourseLectureBean> __updateAdapterOfCourseLectureBean;

  /**
   * Holds the DELETE statement so repeated deleteAll calls acquire a cached compiled statement
   * instead of recompiling.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CourseLectureBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCourseLectureBean = new EntityInsertionAdapter<CourseLectureBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a uid of 0 into NULL so SQLite assigns a fresh key, e.g. uid 0 is
        // stored under a new rowid while uid 7 is inserted as 7; OR ABORT makes a duplicate key
        // throw instead of replacing the row.
        return "INSERT OR ABORT INTO `courseLectureBean` (`uid`,`lectureId`,`lectureType`,`lectureName`,`lectureMediaLenStr`,`lectureMediaLen`,`createTime`,`hasDown`,`vid`,`sourceId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseLectureBean value) {
        // Parameter indexes must follow the column order in createQuery exactly; moving a column
        // there without changing these indexes would store values in the wrong columns.
        stmt.bindLong(1, value.uid);
        // Nullable strings are bound with bindNull because Android's bindString rejects a null
        // value with an exception.
        if (value.lectureId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.lectureId);
        }
        stmt.bindLong(3, value.lectureType);
        if (value.lectureName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.lectureName);
        }
        if (value.lectureMediaLenStr == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.lectureMediaLenStr);
        }
        stmt.bindLong(6, value.lectureMediaLen);
        if (value.createTime == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.createTime);
        }
        stmt.bindLong(8, value.hasDown);
        if (value.vid == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.vid);
        }
        if (value.sourceId == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.sourceId);
        }
      }
    };
    this.__updateAdapterOfCourseLectureBean = new EntityDeletionOrUpdateAdapter<CourseLectureBean>(__db) {
      @Override
      public String createQuery() {
        // uid is both set and used in WHERE with the same value, so the key itself never changes
        // through this update.
        return "UPDATE OR ABORT `courseLectureBean` SET `uid` = ?,`lectureId` = ?,`lectureType` = ?,`lectureName` = ?,`lectureMediaLenStr` = ?,`lectureMediaLen` = ?,`createTime` = ?,`hasDown` = ?,`vid` = ?,`sourceId` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseLectureBean value) {
        stmt.bindLong(1, value.uid);
        if (value.lectureId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.lectureId);
        }
        stmt.bindLong(3, value.lectureType);
        if (value.lectureName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.lectureName);
        }
        if (value.lectureMediaLenStr == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.lectureMediaLenStr);
        }
        stmt.bindLong(6, value.lectureMediaLen);
        if (value.createTime == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.createTime);
        }
        stmt.bindLong(8, value.hasDown);
        if (value.vid == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.vid);
        }
        if (value.sourceId == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.sourceId);
        }
        // The 11th parameter fills WHERE uid = ?; a bean whose uid matches no row updates nothing
        // and raises no error.
        stmt.bindLong(11, value.uid);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names are case-insensitive, so CourseLectureBean here and courseLectureBean
        // in the insert name the same table.
        final String _query = "DELETE FROM CourseLectureBean";
        return _query;
      }
    };
  }

  /**
   * Every mapped field is a primitive or String, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The compiled statement is borrowed here and must be handed back in finally so the next call
    // can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; on an empty table it simply affects zero rows.
      _stmt.executeUpdateDelete();
      // Without this call endTransaction rolls the delete back, so an exception before it leaves
      // the table unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Long> insertAll(final List<CourseLectureBean> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row ID per bean in list order; with OR ABORT a clashing uid throws, success is
      // never set, and the whole batch is rolled back.
      List<Long> _result = __insertionAdapterOfCourseLectureBean.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public CourseLectureBean findByLectureId(final String lectureId) {
    // lectureId=? with a null argument compares against NULL, which is never true, so a null
    // lectureId always yields null.
    final String _sql = "SELECT * FROM CourseLectureBean WHERE lectureId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lectureId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lectureId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by column name once per query and throw if the table lacks a column,
      // rather than relying on SELECT * column order.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfLectureId = CursorUtil.getColumnIndexOrThrow(_cursor, "lectureId");
      final int _cursorIndexOfLectureType = CursorUtil.getColumnIndexOrThrow(_cursor, "lectureType");
      final int _cursorIndexOfLectureName = CursorUtil.getColumnIndexOrThrow(_cursor, "lectureName");
      final int _cursorIndexOfLectureMediaLenStr = CursorUtil.getColumnIndexOrThrow(_cursor, "lectureMediaLenStr");
      final int _cursorIndexOfLectureMediaLen = CursorUtil.getColumnIndexOrThrow(_cursor, "lectureMediaLen");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfHasDown = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDown");
      final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
      final CourseLectureBean _result;
      // Only the first matching row is mapped; further rows with the same lectureId are ignored,
      // and no match returns null.
      if(_cursor.moveToFirst()) {
        _result = new CourseLectureBean();
        _result.uid = _cursor.getInt(_cursorIndexOfUid);
        if (_cursor.isNull(_cursorIndexOfLectureId)) {
          _result.lectureId = null;
        } else {
          _result.lectureId = _cursor.getString(_cursorIndexOfLectureId);
        }
        _result.lectureType = _cursor.getInt(_cursorIndexOfLectureType);
        if (_cursor.isNull(_cursorIndexOfLectureName)) {
          _result.lectureName = null;
        } else {
          _result.lectureName = _cursor.getString(_cursorIndexOfLectureName);
        }
        if (_cursor.isNull(_cursorIndexOfLectureMediaLenStr)) {
          _result.lectureMediaLenStr = null;
        } else {
          _result.lectureMediaLenStr = _cursor.getString(_cursorIndexOfLectureMediaLenStr);
        }
        // Primitive fields have no null check; a SQL NULL in these columns comes back from the
        // cursor as 0.
        _result.lectureMediaLen = _cursor.getLong(_cursorIndexOfLectureMediaLen);
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _result.createTime = null;
        } else {
          _result.createTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _result.hasDown = _cursor.getInt(_cursorIndexOfHasDown);
        if (_cursor.isNull(_cursorIndexOfVid)) {
          _result.vid = null;
        } else {
          _result.vid = _cursor.getString(_cursorIndexOfVid);
        }
        if (_cursor.isNull(_cursorIndexOfSourceId)) {
          _result.sourceId = null;
        } else {
          _result.sourceId = _cursor.getString(_cursorIndexOfSourceId);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even if mapping throws, so the cursor is closed and the query object goes back to
      // Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CourseLectureBean> findByLectureIds(final List<String> lectureIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM CourseLectureBean WHERE lectureId IN (");
    // The placeholder count follows the list size, e.g. three IDs build "IN (?,?,?)" with three
    // arguments to bind.
    final int _inputSize = lectureIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are bound from index 1 in list order; a null element binds NULL, which IN never
    // matches.
    for (String _item : lectureIds) {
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
      final int _cursorIndexOfLectureId = CursorUtil.getColumnIndexOrThrow(_cursor, "lectureId");
      final int _cursorIndexOfLectureType = CursorUtil.getColumnIndexOrThrow(_cursor, "lectureType");
      final int _cursorIndexOfLectureName = CursorUtil.getColumnIndexOrThrow(_cursor, "lectureName");
      final int _cursorIndexOfLectureMediaLenStr = CursorUtil.getColumnIndexOrThrow(_cursor, "lectureMediaLenStr");
      final int _cursorIndexOfLectureMediaLen = CursorUtil.getColumnIndexOrThrow(_cursor, "lectureMediaLen");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfHasDown = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDown");
      final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
      // Rows come back in SQLite's order, not the order of lectureIds, and an ID repeated in the
      // input does not repeat its row.
      final List<CourseLectureBean> _result = new ArrayList<CourseLectureBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CourseLectureBean _bean;
        _bean = new CourseLectureBean();
        _bean.uid = _cursor.getInt(_cursorIndexOfUid);
        if (_cursor.isNull(_cursorIndexOfLectureId)) {
          _bean.lectureId = null;
        } else {
          _bean.lectureId = _cursor.getString(_cursorIndexOfLectureId);
        }
        _bean.lectureType = _cursor.getInt(_cursorIndexOfLectureType);
        if (_cursor.isNull(_cursorIndexOfLectureName)) {
          _bean.lectureName = null;
        } else {
          _bean.lectureName = _cursor.getString(_cursorIndexOfLectureName);
        }
        if (_cursor.isNull(_cursorIndexOfLectureMediaLenStr)) {
          _bean.lectureMediaLenStr = null;
        } else {
          _bean.lectureMediaLenStr = _cursor.getString(_cursorIndexOfLectureMediaLenStr);
        }
        _bean.lectureMediaLen = _cursor.getLong(_cursorIndexOfLectureMediaLen);
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _bean.createTime = null;
        } else {
          _bean.createTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _bean.hasDown = _cursor.getInt(_cursorIndexOfHasDown);
        if (_cursor.isNull(_cursorIndexOfVid)) {
          _bean.vid = null;
        } else {
          _bean.vid = _cursor.getString(_cursorIndexOfVid);
        }
        if (_cursor.isNull(_cursorIndexOfSourceId)) {
          _bean.sourceId = null;
        } else {
          _bean.sourceId = _cursor.getString(_cursorIndexOfSourceId);
        }
        _result.add(_bean);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final CourseLectureBean... bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All beans are inserted in one transaction, so one failing bean rolls back the others;
      // generated IDs are not returned.
      __insertionAdapterOfCourseLectureBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CourseLectureBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is discarded here.
      __updateAdapterOfCourseLectureBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CourseLectureBean> getAll() {
    // Reads every row with no filter; an empty table gives an empty list, never null.
    final String _sql = "SELECT * FROM courseLectureBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfLectureId = CursorUtil.getColumnIndexOrThrow(_cursor, "lectureId");
      final int _cursorIndexOfLectureType = CursorUtil.getColumnIndexOrThrow(_cursor, "lectureType");
      final int _cursorIndexOfLectureName = CursorUtil.getColumnIndexOrThrow(_cursor, "lectureName");
      final int _cursorIndexOfLectureMediaLenStr = CursorUtil.getColumnIndexOrThrow(_cursor, "lectureMediaLenStr");
      final int _cursorIndexOfLectureMediaLen = CursorUtil.getColumnIndexOrThrow(_cursor, "lectureMediaLen");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfHasDown = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDown");
      final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
      final List<CourseLectureBean> _result = new ArrayList<CourseLectureBean>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once.
      while(_cursor.moveToNext()) {
        final CourseLectureBean _item;
        _item = new CourseLectureBean();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        if (_cursor.isNull(_cursorIndexOfLectureId)) {
          _item.lectureId = null;
        } else {
          _item.lectureId = _cursor.getString(_cursorIndexOfLectureId);
        }
        _item.lectureType = _cursor.getInt(_cursorIndexOfLectureType);
        if (_cursor.isNull(_cursorIndexOfLectureName)) {
          _item.lectureName = null;
        } else {
          _item.lectureName = _cursor.getString(_cursorIndexOfLectureName);
        }
        if (_cursor.isNull(_cursorIndexOfLectureMediaLenStr)) {
          _item.lectureMediaLenStr = null;
        } else {
          _item.lectureMediaLenStr = _cursor.getString(_cursorIndexOfLectureMediaLenStr);
        }
        _item.lectureMediaLen = _cursor.getLong(_cursorIndexOfLectureMediaLen);
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _item.createTime = null;
        } else {
          _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.hasDown = _cursor.getInt(_cursorIndexOfHasDown);
        if (_cursor.isNull(_cursorIndexOfVid)) {
          _item.vid = null;
        } else {
          _item.vid = _cursor.getString(_cursorIndexOfVid);
        }
        if (_cursor.isNull(_cursorIndexOfSourceId)) {
          _item.sourceId = null;
        } else {
          _item.sourceId = _cursor.getString(_cursorIndexOfSourceId);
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
