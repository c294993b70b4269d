/*
 * Implements CoursePackageGoodsBeanDao against the coursePackageGoodsBean table. The constructor
 * prepares an insert adapter, an update adapter that finds rows by uid, and a shared delete
 * statement on the given database. Each write runs in its own transaction that commits only when
 * the statement finishes without throwing. insertAndReturnIds differs from insert only in
 * collecting the new row ids. The readers copy the seven columns of each row into fresh beans,
 * mapping SQL NULL to null for the string fields.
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

import com.alraren.ruizhidian.bean.roomdata.CoursePackageGoodsBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CoursePackageGoodsBeanDao_Impl implements CoursePackageGoodsBeanDao {
  // The database that all statements, adapters and queries in this class are bound to.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CoursePackageGoodsBean> __insertionAdapterOfCoursePackageGoodsBean;

  private final EntityDeletionOrUpdateAdapter<CoursePackageGoodsBean> __updateAdapterOfCoursePackageGoodsBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CoursePackageGoodsBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCoursePackageGoodsBean = new EntityInsertionAdapter<CoursePackageGoodsBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT turns a constraint conflict into an exception. nullif(?, 0) stores NULL for a
        // uid of 0, so when uid is the integer primary key SQLite chooses the key for a bean that
        // has none yet; a non-zero uid is inserted as is.
        return "INSERT OR ABORT INTO `coursePackageGoodsBean` (`uid`,`goodsId`,`goodsCoverImage`,`goodsName`,`courseGoodsIds`,`courseNum`,`lectureInfo`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoursePackageGoodsBean value) {
        // Binding positions follow the column list: 1 uid, 2 goodsId, 3 goodsCoverImage, 4
        // goodsName, 5 courseGoodsIds, 6 courseNum, 7 lectureInfo. Each null string binds SQL
        // NULL.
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
        if (value.goodsName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.goodsName);
        }
        if (value.courseGoodsIds == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.courseGoodsIds);
        }
        stmt.bindLong(6, value.courseNum);
        if (value.lectureInfo == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.lectureInfo);
        }
      }
    };
    this.__updateAdapterOfCoursePackageGoodsBean = new EntityDeletionOrUpdateAdapter<CoursePackageGoodsBean>(__db) {
      @Override
      public String createQuery() {
        // All seven columns are rewritten on the row whose uid equals the bean's uid. If no row
        // has that uid, nothing changes and no error is raised.
        return "UPDATE OR ABORT `coursePackageGoodsBean` SET `uid` = ?,`goodsId` = ?,`goodsCoverImage` = ?,`goodsName` = ?,`courseGoodsIds` = ?,`courseNum` = ?,`lectureInfo` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoursePackageGoodsBean value) {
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
        if (value.goodsName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.goodsName);
        }
        if (value.courseGoodsIds == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.courseGoodsIds);
        }
        stmt.bindLong(6, value.courseNum);
        if (value.lectureInfo == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.lectureInfo);
        }
        // Parameter 8 is the WHERE uid. It is bound separately from parameter 1 because positional
        // parameters are not shared.
        stmt.bindLong(8, value.uid);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names ignore case, so this names the same table as the other queries.
        final String _query = "DELETE FROM CoursePackageGoodsBean";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertAndReturnIds(List<CoursePackageGoodsBean> coursePackageGoodsBeanList) {
    __db.assertNotSuspendingTransaction();
    // Every bean in the list is inserted in one transaction. If any insert throws, no id list is
    // returned and the rows already inserted in this call are rolled back.
    __db.beginTransaction();
    try {
      // The ids come back in input order, one for each bean. For example, two beans with uid 0
      // inserted into an empty table would usually get ids 1 and 2, and those values then fill the
      // beans' uid on a later read.
      List<Long> _result = __insertionAdapterOfCoursePackageGoodsBean.insertAndReturnIdsList(coursePackageGoodsBeanList);
      __db.setTransactionSuccessful();
      // The return happens after setTransactionSuccessful. The finally block still runs
      // endTransaction, which is what commits.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(CoursePackageGoodsBean... coursePackageGoodsBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Varargs insert with the same all-or-nothing transaction as insertAndReturnIds, but no ids
      // are collected.
      __insertionAdapterOfCoursePackageGoodsBean.insert(coursePackageGoodsBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(CoursePackageGoodsBean coursePackageGoodsBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the bean and runs the update once; the count of changed rows is dropped.
      __updateAdapterOfCoursePackageGoodsBean.handle(coursePackageGoodsBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction. It is released in finally, after
    // endTransaction, so it returns for reuse even if the delete fails.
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
  public List<CoursePackageGoodsBean> getAll() {
    final String _sql = "SELECT * FROM coursePackageGoodsBean";
    // No parameters are bound. The pooled query object is released in finally together with the
    // cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is found by name before any row is read. A renamed or missing column
      // throws at once, rather than mapping a value into the wrong field.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsId");
      final int _cursorIndexOfGoodsCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsCoverImage");
      final int _cursorIndexOfGoodsName = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsName");
      final int _cursorIndexOfCourseGoodsIds = CursorUtil.getColumnIndexOrThrow(_cursor, "courseGoodsIds");
      final int _cursorIndexOfCourseNum = CursorUtil.getColumnIndexOrThrow(_cursor, "courseNum");
      final int _cursorIndexOfLectureInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "lectureInfo");
      // Capacity comes from the row count. An empty table yields an empty list rather than null.
      final List<CoursePackageGoodsBean> _result = new ArrayList<CoursePackageGoodsBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CoursePackageGoodsBean _item;
        _item = new CoursePackageGoodsBean();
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
        if (_cursor.isNull(_cursorIndexOfGoodsName)) {
          _item.goodsName = null;
        } else {
          _item.goodsName = _cursor.getString(_cursorIndexOfGoodsName);
        }
        if (_cursor.isNull(_cursorIndexOfCourseGoodsIds)) {
          _item.courseGoodsIds = null;
        } else {
          _item.courseGoodsIds = _cursor.getString(_cursorIndexOfCourseGoodsIds);
        }
        // courseNum is the only numeric column besides uid and is read as an int.
        _item.courseNum = _cursor.getInt(_cursorIndexOfCourseNum);
        if (_cursor.isNull(_cursorIndexOfLectureInfo)) {
          _item.lectureInfo = null;
        } else {
          _item.lectureInfo = _cursor.getString(_cursorIndexOfLectureInfo);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both resources are freed whether the mapping returns or throws: the cursor first, then the
      // query object.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CoursePackageGoodsBean getByGoodsId(String goodsId) {
    final String _sql = "SELECT * FROM coursePackageGoodsBean WHERE goodsId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null goodsId binds SQL NULL, and goodsId = NULL matches nothing. A null argument therefore
    // always returns null.
    if (goodsId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, goodsId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsId");
      final int _cursorIndexOfGoodsCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsCoverImage");
      final int _cursorIndexOfGoodsName = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsName");
      final int _cursorIndexOfCourseGoodsIds = CursorUtil.getColumnIndexOrThrow(_cursor, "courseGoodsIds");
      final int _cursorIndexOfCourseNum = CursorUtil.getColumnIndexOrThrow(_cursor, "courseNum");
      final int _cursorIndexOfLectureInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "lectureInfo");
      final CoursePackageGoodsBean _result;
      // Only the first row is mapped. With several rows sharing one goodsId, the chosen row is not
      // defined, since the query has no ORDER BY. With no match, the result is null.
      if(_cursor.moveToFirst()) {
        _result = new CoursePackageGoodsBean();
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
        if (_cursor.isNull(_cursorIndexOfGoodsName)) {
          _result.goodsName = null;
        } else {
          _result.goodsName = _cursor.getString(_cursorIndexOfGoodsName);
        }
        if (_cursor.isNull(_cursorIndexOfCourseGoodsIds)) {
          _result.courseGoodsIds = null;
        } else {
          _result.courseGoodsIds = _cursor.getString(_cursorIndexOfCourseGoodsIds);
        }
        _result.courseNum = _cursor.getInt(_cursorIndexOfCourseNum);
        if (_cursor.isNull(_cursorIndexOfLectureInfo)) {
          _result.lectureInfo = null;
        } else {
          _result.lectureInfo = _cursor.getString(_cursorIndexOfLectureInfo);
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

  // The list is empty: every column is a string or an integer, so no type converters take part.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
