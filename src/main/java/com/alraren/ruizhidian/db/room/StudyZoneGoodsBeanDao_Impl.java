/*
 * Keeps StudyZoneGoodsBean objects in the studyZoneGoodsBean table (uid, goodsId, goodsData,
 * extraData) using an insert adapter, a delete adapter and an update adapter, all created in the
 * constructor against one RoomDatabase. Every write wraps its adapter in a transaction that is
 * committed only when the adapter returns normally. findByGoodsId binds its argument, runs a
 * SELECT through DBUtil and copies the first row's columns straight into the public fields of a
 * new bean.
 */
package com.alraren.ruizhidian.db.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alraren.ruizhidian.bean.roomdata.StudyZoneGoodsBean;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class StudyZoneGoodsBeanDao_Impl implements StudyZoneGoodsBeanDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StudyZoneGoodsBean> __insertionAdapterOfStudyZoneGoodsBean;

  private final EntityDeletionOrUpdateAdapter<StudyZoneGoodsBean> __deletionAdapterOfStudyZoneGoodsBean;

  private final EntityDeletionOrUpdateAdapter<StudyZoneGoodsBean> __updateAdapterOfStudyZoneGoodsBean;

  public StudyZoneGoodsBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStudyZoneGoodsBean = new EntityInsertionAdapter<StudyZoneGoodsBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a uid of 0 into NULL and leaves other values alone, e.g. uid 5 stays
        // 5; a conflicting row makes OR ABORT throw.
        return "INSERT OR ABORT INTO `studyZoneGoodsBean` (`uid`,`goodsId`,`goodsData`,`extraData`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudyZoneGoodsBean value) {
        // Parameter positions match the column list, and null fields bind as SQL NULL.
        stmt.bindLong(1, value.uid);
        if (value.goodsId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.goodsId);
        }
        if (value.goodsData == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.goodsData);
        }
        if (value.extraData == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.extraData);
        }
      }
    };
    this.__deletionAdapterOfStudyZoneGoodsBean = new EntityDeletionOrUpdateAdapter<StudyZoneGoodsBean>(__db) {
      @Override
      public String createQuery() {
        // Only uid is bound, so only the bean's uid decides which row goes; an unmatched uid
        // deletes nothing.
        return "DELETE FROM `studyZoneGoodsBean` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudyZoneGoodsBean value) {
        stmt.bindLong(1, value.uid);
      }
    };
    this.__updateAdapterOfStudyZoneGoodsBean = new EntityDeletionOrUpdateAdapter<StudyZoneGoodsBean>(__db) {
      @Override
      public String createQuery() {
        // The WHERE uid equals the SET uid, so the key is kept and only the three text columns
        // change.
        return "UPDATE OR ABORT `studyZoneGoodsBean` SET `uid` = ?,`goodsId` = ?,`goodsData` = ?,`extraData` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudyZoneGoodsBean value) {
        stmt.bindLong(1, value.uid);
        if (value.goodsId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.goodsId);
        }
        if (value.goodsData == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.goodsData);
        }
        if (value.extraData == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.extraData);
        }
        // The fifth parameter repeats uid for the WHERE clause.
        stmt.bindLong(5, value.uid);
      }
    };
  }

  @Override
  public void delete(final StudyZoneGoodsBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter's count of removed rows is not passed on.
      __deletionAdapterOfStudyZoneGoodsBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final StudyZoneGoodsBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An exception here skips setTransactionSuccessful, so endTransaction rolls the change back.
      __updateAdapterOfStudyZoneGoodsBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public StudyZoneGoodsBean findByGoodsId(final String goodsId) {
    // Only the first row is mapped, so duplicate goodsId rows return one arbitrary match. A null
    // goodsId never equals anything in SQL and gives null.
    final String _sql = "SELECT * FROM studyZoneGoodsBean WHERE goodsId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (goodsId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, goodsId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name because SELECT * fixes no order; a missing column throws.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsId");
      final int _cursorIndexOfGoodsData = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsData");
      final int _cursorIndexOfExtraData = CursorUtil.getColumnIndexOrThrow(_cursor, "extraData");
      final StudyZoneGoodsBean _result;
      if(_cursor.moveToFirst()) {
        _result = new StudyZoneGoodsBean();
        _result.uid = _cursor.getInt(_cursorIndexOfUid);
        if (_cursor.isNull(_cursorIndexOfGoodsId)) {
          _result.goodsId = null;
        } else {
          _result.goodsId = _cursor.getString(_cursorIndexOfGoodsId);
        }
        if (_cursor.isNull(_cursorIndexOfGoodsData)) {
          _result.goodsData = null;
        } else {
          _result.goodsData = _cursor.getString(_cursorIndexOfGoodsData);
        }
        if (_cursor.isNull(_cursorIndexOfExtraData)) {
          _result.extraData = null;
        } else {
          _result.extraData = _cursor.getString(_cursorIndexOfExtraData);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor and pooled query are always released.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insert(final StudyZoneGoodsBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The new row id is returned from inside try, and finally still closes the transaction as
      // committed; on an exception nothing is returned and the insert is undone.
      long _result = __insertionAdapterOfStudyZoneGoodsBean.insertAndReturnId(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All binds are long or string, so no converters are listed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
