/*
 * Maps StudySecondCategoryDataBean objects to rows of the studySecondCategoryDataBean table, which
 * has the columns uid, categoryId and categoryData. The constructor builds three reusable SQL
 * helpers from the shared RoomDatabase: an insert adapter, an update adapter keyed on uid, and a
 * shared statement that empties the table. Each write runs its helper inside a transaction that
 * commits only if the helper returns without throwing. The two reads bind their argument, run a
 * SELECT through DBUtil and copy cursor columns, found by name, into new beans.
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

import com.alraren.ruizhidian.bean.roomdata.StudySecondCategoryDataBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class StudySecondCategoryDataBeanDao_Impl implements StudySecondCategoryDataBeanDao {
  /**
   * Every adapter and query here is bound to this database, which also supplies the transactions
   * and cursors.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StudySecondCategoryDataBean> __insertionAdapterOfStudySecondCategoryDataBean;

  private final EntityDeletionOrUpdateAdapter<StudySecondCategoryDataBean> __updateAdapterOfStudySecondCategoryDataBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StudySecondCategoryDataBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStudySecondCategoryDataBean = new EntityInsertionAdapter<StudySecondCategoryDataBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends a uid of 0 as NULL and any other uid as given: a bean left at uid 0
        // is written without an explicit key, while uid 7 is written as 7. OR ABORT makes a
        // constraint clash throw instead of replacing the row.
        return "INSERT OR ABORT INTO `studySecondCategoryDataBean` (`uid`,`categoryId`,`categoryData`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudySecondCategoryDataBean value) {
        // Bind slots follow the column order in the INSERT text, and a null categoryId or
        // categoryData is stored as SQL NULL.
        stmt.bindLong(1, value.uid);
        if (value.getCategoryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryId());
        }
        if (value.getCategoryData() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryData());
        }
      }
    };
    this.__updateAdapterOfStudySecondCategoryDataBean = new EntityDeletionOrUpdateAdapter<StudySecondCategoryDataBean>(__db) {
      @Override
      public String createQuery() {
        // uid is bound both as the new value and as the match, so the key never changes, and a
        // bean whose uid has no row updates nothing.
        return "UPDATE OR ABORT `studySecondCategoryDataBean` SET `uid` = ?,`categoryId` = ?,`categoryData` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudySecondCategoryDataBean value) {
        stmt.bindLong(1, value.uid);
        if (value.getCategoryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryId());
        }
        if (value.getCategoryData() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryData());
        }
        // Slot 4 feeds the WHERE clause with the same uid as slot 1.
        stmt.bindLong(4, value.uid);
      }
    };
    // The statement takes no arguments, so one compiled statement serves every deleteAll call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM studySecondCategoryDataBean";
        return _query;
      }
    };
  }

  @Override
  public void insert(final StudySecondCategoryDataBean... value) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back
    // every value in the array, so a batch is stored all or nothing; an empty array commits an
    // empty transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStudySecondCategoryDataBean.insert(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final StudySecondCategoryDataBean element) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows from handle is dropped, so callers cannot tell whether any row
      // matched.
      __updateAdapterOfStudySecondCategoryDataBean.handle(element);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after the
    // transaction ends, so it returns to the shared holder even when the DELETE throws.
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
  public StudySecondCategoryDataBean getByCategoryId(final String categoryId) {
    // Only the first matching row is read, so with duplicate categoryId rows the result is
    // whichever row the cursor lists first. A null argument is bound as NULL, and categoryId=NULL
    // is never true in SQL, so a null argument always yields null.
    final String _sql = "SELECT * FROM studySecondCategoryDataBean WHERE categoryId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name because SELECT * gives no fixed order; a missing column
      // throws.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryData = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryData");
      final StudySecondCategoryDataBean _result;
      if(_cursor.moveToFirst()) {
        _result = new StudySecondCategoryDataBean();
        _result.uid = _cursor.getInt(_cursorIndexOfUid);
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _result.setCategoryId(null);
        } else {
          _result.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
        }
        if (_cursor.isNull(_cursorIndexOfCategoryData)) {
          _result.setCategoryData(null);
        } else {
          _result.setCategoryData(_cursor.getString(_cursorIndexOfCategoryData));
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StudySecondCategoryDataBean> getAll() {
    final String _sql = "SELECT * FROM studySecondCategoryDataBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryData = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryData");
      // Capacity comes from the row count; an empty table yields an empty list, not null.
      final List<StudySecondCategoryDataBean> _result = new ArrayList<StudySecondCategoryDataBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StudySecondCategoryDataBean _item;
        _item = new StudySecondCategoryDataBean();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _item.setCategoryId(null);
        } else {
          _item.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
        }
        if (_cursor.isNull(_cursorIndexOfCategoryData)) {
          _item.setCategoryData(null);
        } else {
          _item.setCategoryData(_cursor.getString(_cursorIndexOfCategoryData));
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
   * The only binds are longs and strings, so no type converters are listed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
