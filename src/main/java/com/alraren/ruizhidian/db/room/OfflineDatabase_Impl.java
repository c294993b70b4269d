/*
 * Builds and serves a Room database over fourteen tables that hold offline course, lecture,
 * progress, download, category and goods data. RoomOpenHelper drives the open path through the
 * delegate in createOpenHelper. A fresh file gets its tables and identity hash from
 * createAllTables. A version change runs migrations between onPreMigrate and onPostMigrate, and
 * onValidateSchema checks every live table against the expected layout. clearAllTables empties the
 * same tables inside one transaction and then compacts the file, createInvalidationTracker names
 * them so observers hear of writes, and each DAO getter lazily creates one shared DAO bound to
 * this object.
 */
package com.alraren.ruizhidian.db.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete subclass of OfflineDatabase that answers each abstract DAO accessor and supplies the
 * open helper and invalidation tracker the base class uses for all queries. The table names appear
 * four times: in createAllTables, dropAllTables, clearAllTables and createInvalidationTracker.
 * Adding or renaming a table means changing all four, plus the validation block and the identity
 * hash, or the copies drift apart.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineDatabase_Impl extends OfflineDatabase {
  // Cached DAO instances, one per table, each null until its getter first runs and never reset by
  // this class afterwards. They are volatile because the getters read them outside the lock.
  // Without volatile, a thread taking that fast path could see a non-null reference to a DAO whose
  // constructor writes are not yet visible.
  private volatile CoursePackageGoodsBeanDao _coursePackageGoodsBeanDao;

  private volatile CourseGoodsBeanDao _courseGoodsBeanDao;

  private volatile CourseLectureBeanDao _courseLectureBeanDao;

  private volatile CourseLectureProgressBeanDao _courseLectureProgressBeanDao;

  private volatile CourseLectureDownloadBeanDao _courseLectureDownloadBeanDao;

  private volatile StudyCenterCacheBeanDao _studyCenterCacheBeanDao;

  private volatile StudyCenterCheckSignBeanDao _studyCenterCheckSignBeanDao;

  private volatile LastStudyLectureBeanDao _lastStudyLectureBeanDao;

  private volatile StudyFirstCategoryBeanDao _studyFirstCategoryBeanDao;

  private volatile StudySecondCategoryBeanDao _studySecondCategoryBeanDao;

  private volatile StudySecondCategoryDataBeanDao _studySecondCategoryDataBeanDao;

  private volatile CourseLectureDurationBeanDao _courseLectureDurationBeanDao;

  private volatile StudyTaoKeGoodsBeanDao _studyTaoKeGoodsBeanDao;

  private volatile StudyZoneGoodsBeanDao _studyZoneGoodsBeanDao;

  // Removes every row from all fourteen tables but keeps the tables themselves. room_master_table
  // is not touched, so the stored identity hash survives and the next open still passes the
  // identity check. Because the tables use AUTOINCREMENT, SQLite's sqlite_sequence is not reset by
  // these deletes. For example, if the highest uid ever handed out in courseGoodsBean was 57, the
  // first row inserted after clearing gets uid 58, not 1.
  @Override
  public void clearAllTables() {
    // Room throws IllegalStateException here when the call comes from the main thread, unless
    // main-thread queries were allowed when the database was built. Fourteen deletes plus a
    // checkpoint and VACUUM can take long enough to block the UI.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses RoomDatabase's own beginTransaction rather than the raw connection's. This lets Room
      // sync the invalidation tracker's triggers first, and once the outermost transaction ends it
      // can tell observers that these tables changed. The deletes then commit together or not at
      // all.
      super.beginTransaction();
      // The order of these deletes does not matter because no table has foreign keys; the
      // validation below expects an empty foreign-key set for every table.
      _db.execSQL("DELETE FROM `coursePackageGoodsBean`");
      _db.execSQL("DELETE FROM `courseGoodsBean`");
      _db.execSQL("DELETE FROM `courseLectureBean`");
      _db.execSQL("DELETE FROM `courseLectureProgressBean`");
      _db.execSQL("DELETE FROM `courseLectureDownloadBean`");
      _db.execSQL("DELETE FROM `studyCenterCacheBean`");
      _db.execSQL("DELETE FROM `studyCenterCheckSignBean`");
      _db.execSQL("DELETE FROM `lastStudyLectureBean`");
      _db.execSQL("DELETE FROM `studyFirstCategoryBean`");
      _db.execSQL("DELETE FROM `studySecondCategoryBean`");
      _db.execSQL("DELETE FROM `studySecondCategoryDataBean`");
      _db.execSQL("DELETE FROM `courseLectureDurationBean`");
      _db.execSQL("DELETE FROM `studyTaoKeGoodsBean`");
      _db.execSQL("DELETE FROM `studyZoneGoodsBean`");
      // If any DELETE above throws, this line is skipped and endTransaction rolls everything back.
      // All fourteen tables keep their rows, and the exception propagates once the finally block
      // has run.
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs on success and on failure alike, so the checkpoint and the VACUUM
      // attempt below also follow a rolled-back clear.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses to VACUUM inside an open transaction, so the rebuild is skipped while a
      // caller's outer transaction still holds the connection. For example, if clearAllTables runs
      // inside runInTransaction, the inner endTransaction only leaves the nested level.
      // inTransaction() is then still true, no VACUUM runs, and the file keeps its size until a
      // later compaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Both maps are empty: there are no FTS shadow tables to map to their content tables and no
  // views to expand into base tables. The names listed must match the CREATE TABLE names exactly.
  // A table left out of this list would never signal observers registered with the tracker, even
  // though writes to it succeed.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "coursePackageGoodsBean","courseGoodsBean","courseLectureBean","courseLectureProgressBean","courseLectureDownloadBean","studyCenterCacheBean","studyCenterCheckSignBean","lastStudyLectureBean","studyFirstCategoryBean","studySecondCategoryBean","studySecondCategoryDataBean","courseLectureDurationBean","studyTaoKeGoodsBean","studyZoneGoodsBean");
  }

  // Wraps the delegate below in a RoomOpenHelper and hands it to the configured SQLite open-helper
  // factory. RoomOpenHelper owns the lifecycle: creation, migration, validation and the identity
  // check on open. The delegate supplies the statements and checks for this particular schema. The
  // two strings after the delegate are the identity hash and the legacy hash. The first must equal
  // the value createAllTables writes into room_master_table, or opening an existing file fails the
  // identity check.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 5 is the schema version handed to the SQLite callback. When it differs from the file's
    // stored user_version, the platform calls into RoomOpenHelper to migrate, or to drop and
    // recreate if destructive fallback is allowed. When the file is new, it creates instead.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each table gets an INTEGER PRIMARY KEY AUTOINCREMENT uid, which aliases SQLite's rowid.
        // AUTOINCREMENT means a uid is never reused, even after its row is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `coursePackageGoodsBean` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `goodsId` TEXT, `goodsCoverImage` TEXT, `goodsName` TEXT, `courseGoodsIds` TEXT, `courseNum` INTEGER NOT NULL, `lectureInfo` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `courseGoodsBean` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `goodsId` TEXT, `goodsCoverImage` TEXT, `courseId` TEXT, `goodsName` TEXT, `lectureIds` TEXT, `lectureInfo` TEXT, `recordId` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `courseLectureBean` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lectureId` TEXT, `lectureType` INTEGER NOT NULL, `lectureName` TEXT, `lectureMediaLenStr` TEXT, `lectureMediaLen` INTEGER NOT NULL, `createTime` TEXT, `hasDown` INTEGER NOT NULL, `vid` TEXT, `sourceId` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `courseLectureProgressBean` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recordId` TEXT, `ids` TEXT, `lectureId` TEXT, `goodsId` TEXT, `goodsType` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `courseGoodsId` TEXT, `upSuccess` INTEGER NOT NULL, `hasDone` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `courseLectureDownloadBean` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recordId` TEXT, `lectureIds` TEXT, `goodsId` TEXT, `sourceIds` TEXT, `filePaths` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `studyCenterCacheBean` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recordId` TEXT, `goodsId` TEXT, `goodsType` INTEGER NOT NULL, `courseId` TEXT, `courseGoodsId` TEXT, `lectureId` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `studyCenterCheckSignBean` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recordId` TEXT, `info` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lastStudyLectureBean` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ids` TEXT, `goodsId` TEXT, `courseGoodsId` TEXT, `lectureId` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `studyFirstCategoryBean` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT, `categoryLevel` INTEGER NOT NULL, `categoryName` TEXT, `secondCategoryIds` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `studySecondCategoryBean` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT, `categoryLevel` INTEGER NOT NULL, `categoryName` TEXT, `hasGoods` INTEGER NOT NULL, `iconImageUrl` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `studySecondCategoryDataBean` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT, `categoryData` TEXT)");
        // courseLectureDurationBean repeats all ten columns of courseLectureProgressBean and adds
        // duration, startTime, endTime and courseType. Both must still be defined and validated
        // separately, since no SQL links them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `courseLectureDurationBean` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recordId` TEXT, `ids` TEXT, `lectureId` TEXT, `goodsId` TEXT, `goodsType` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `courseGoodsId` TEXT, `upSuccess` INTEGER NOT NULL, `hasDone` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `startTime` TEXT, `endTime` TEXT, `courseType` INTEGER NOT NULL)");
        // studyTaoKeGoodsBean and studyZoneGoodsBean share the same four-column layout. They stay
        // separate tables, each with its own uid sequence.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `studyTaoKeGoodsBean` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `goodsId` TEXT, `goodsData` TEXT, `extraData` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `studyZoneGoodsBean` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `goodsId` TEXT, `goodsData` TEXT, `extraData` TEXT)");
        // room_master_table is Room's bookkeeping table and is not among the fourteen data tables.
        // It is therefore absent from clearAllTables, dropAllTables and the invalidation tracker.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed primary key keeps exactly one hash row. Running
        // createAllTables twice, for example after a destructive migration, overwrites the row
        // instead of adding a second one. On every later open RoomOpenHelper compares this stored
        // value with the identity hash it was constructed with.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '668c7cea67aaefc712efa13ff5c8ae4f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `coursePackageGoodsBean`");
        _db.execSQL("DROP TABLE IF EXISTS `courseGoodsBean`");
        _db.execSQL("DROP TABLE IF EXISTS `courseLectureBean`");
        _db.execSQL("DROP TABLE IF EXISTS `courseLectureProgressBean`");
        _db.execSQL("DROP TABLE IF EXISTS `courseLectureDownloadBean`");
        _db.execSQL("DROP TABLE IF EXISTS `studyCenterCacheBean`");
        _db.execSQL("DROP TABLE IF EXISTS `studyCenterCheckSignBean`");
        _db.execSQL("DROP TABLE IF EXISTS `lastStudyLectureBean`");
        _db.execSQL("DROP TABLE IF EXISTS `studyFirstCategoryBean`");
        _db.execSQL("DROP TABLE IF EXISTS `studySecondCategoryBean`");
        _db.execSQL("DROP TABLE IF EXISTS `studySecondCategoryDataBean`");
        _db.execSQL("DROP TABLE IF EXISTS `courseLectureDurationBean`");
        _db.execSQL("DROP TABLE IF EXISTS `studyTaoKeGoodsBean`");
        _db.execSQL("DROP TABLE IF EXISTS `studyZoneGoodsBean`");
        // mCallbacks holds the callbacks registered on the database builder and may be null when
        // none were added. Each one learns of the destructive migration only after every table has
        // been dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each map is sized to the table's column count, here 7. The Column arguments are: name,
        // type affinity, notNull, position in the primary key (1 for uid, 0 for columns outside
        // the key), no default value, and origin. For example, courseNum is INTEGER NOT NULL in
        // createAllTables, so it is expected as ("courseNum", "INTEGER", true, 0). A nullable TEXT
        // column such as goodsName is expected with false.
        final HashMap<String, TableInfo.Column> _columnsCoursePackageGoodsBean = new HashMap<String, TableInfo.Column>(7);
        _columnsCoursePackageGoodsBean.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoursePackageGoodsBean.put("goodsId", new TableInfo.Column("goodsId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoursePackageGoodsBean.put("goodsCoverImage", new TableInfo.Column("goodsCoverImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoursePackageGoodsBean.put("goodsName", new TableInfo.Column("goodsName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoursePackageGoodsBean.put("courseGoodsIds", new TableInfo.Column("courseGoodsIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoursePackageGoodsBean.put("courseNum", new TableInfo.Column("courseNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoursePackageGoodsBean.put("lectureInfo", new TableInfo.Column("lectureInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean the live table must have neither. An index added
        // by a migration but not declared here would show up in the found set and fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCoursePackageGoodsBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCoursePackageGoodsBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCoursePackageGoodsBean = new TableInfo("coursePackageGoodsBean", _columnsCoursePackageGoodsBean, _foreignKeysCoursePackageGoodsBean, _indicesCoursePackageGoodsBean);
        final TableInfo _existingCoursePackageGoodsBean = TableInfo.read(_db, "coursePackageGoodsBean");
        // Any difference in a column's type, nullability or key position, or an extra or missing
        // column, makes the two TableInfo objects unequal.
        if (!_infoCoursePackageGoodsBean.equals(_existingCoursePackageGoodsBean)) {
          // The message names the table and the entity class in parentheses, then prints the
          // expected and found layouts one after the other so the differing column can be spotted.
          return new RoomOpenHelper.ValidationResult(false, "coursePackageGoodsBean(com.alraren.ruizhidian.bean.roomdata.CoursePackageGoodsBean).\n"
                  + " Expected:\n" + _infoCoursePackageGoodsBean + "\n"
                  + " Found:\n" + _existingCoursePackageGoodsBean);
        }
        // Columns are compared through a map keyed by name, so their physical order in the table
        // does not matter. A migration that recreates courseGoodsBean with recordId in a different
        // position still passes, provided the type and nullability match.
        final HashMap<String, TableInfo.Column> _columnsCourseGoodsBean = new HashMap<String, TableInfo.Column>(8);
        _columnsCourseGoodsBean.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseGoodsBean.put("goodsId", new TableInfo.Column("goodsId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseGoodsBean.put("goodsCoverImage", new TableInfo.Column("goodsCoverImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseGoodsBean.put("courseId", new TableInfo.Column("courseId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseGoodsBean.put("goodsName", new TableInfo.Column("goodsName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseGoodsBean.put("lectureIds", new TableInfo.Column("lectureIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseGoodsBean.put("lectureInfo", new TableInfo.Column("lectureInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseGoodsBean.put("recordId", new TableInfo.Column("recordId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourseGoodsBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCourseGoodsBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCourseGoodsBean = new TableInfo("courseGoodsBean", _columnsCourseGoodsBean, _foreignKeysCourseGoodsBean, _indicesCourseGoodsBean);
        final TableInfo _existingCourseGoodsBean = TableInfo.read(_db, "courseGoodsBean");
        if (!_infoCourseGoodsBean.equals(_existingCourseGoodsBean)) {
          return new RoomOpenHelper.ValidationResult(false, "courseGoodsBean(com.alraren.ruizhidian.bean.roomdata.CourseGoodsBean).\n"
                  + " Expected:\n" + _infoCourseGoodsBean + "\n"
                  + " Found:\n" + _existingCourseGoodsBean);
        }
        // Besides uid, three columns of courseLectureBean must be NOT NULL INTEGER: lectureType,
        // lectureMediaLen and hasDown. lectureMediaLenStr is a separate nullable TEXT column and
        // is checked on its own.
        final HashMap<String, TableInfo.Column> _columnsCourseLectureBean = new HashMap<String, TableInfo.Column>(10);
        _columnsCourseLectureBean.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLectureBean.put("lectureId", new TableInfo.Column("lectureId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLectureBean.put("lectureType", new TableInfo.Column("lectureType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLectureBean.put("lectureName", new TableInfo.Column("lectureName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLectureBean.put("lectureMediaLenStr", new TableInfo.Column("lectureMediaLenStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLectureBean.put("lectureMediaLen", new TableInfo.Column("lectureMediaLen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLectureBean.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLectureBean.put("hasDown", new TableInfo.Column("hasDown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLectureBean.put("vid", new TableInfo.Column("vid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLectureBean.put("sourceId", new TableInfo.Column("sourceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourseLectureBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCourseLectureBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCourseLectureBean = new TableInfo("courseLectureBean", _columnsCourseLectureBean, _foreignKeysCourseLectureBean, _indicesCourseLectureBean);
        final TableInfo _existingCourseLectureBean = TableInfo.read(_db, "courseLectureBean");
        if (!_infoCourseLectureBean.equals(_existingCourseLectureBean)) {
          return new RoomOpenHelper.ValidationResult(false, "courseLectureBean(com.alraren.ruizhidian.bean.roomdata.CourseLectureBean).\n"
                  + " Expected:\n" + _infoCourseLectureBean + "\n"
                  + " Found:\n" + _existingCourseLectureBean);
        }
        // goodsType, progress, upSuccess and hasDone are all required INTEGER columns. If a
        // migration created progress without NOT NULL, the found notNull would be false against an
        // expected true, and the database would refuse to open.
        final HashMap<String, TableInfo.Column> _columnsCourseLectureProgressBean = new HashMap<String, TableInfo.Column>(10);
        _columnsCourseLectureProgressBean.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLectureProgressBean.put("recordId", new TableInfo.Column("recordId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLectureProgressBean.put("ids", new TableInfo.Column("ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLectureProgressBean.put("lectureId", new TableInfo.Column("lectureId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLectureProgressBean.put("goodsId", new TableInfo.Column("goodsId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLectureProgressBean.put("goodsType", new TableInfo.Column("goodsType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLectureProgressBean.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLectureProgressBean.put("courseGoodsId", new TableInfo.Column("courseGoodsId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLectureProgressBean.put("upSuccess", new TableInfo.Column("upSuccess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLectureProgressBean.put("hasDone", new TableInfo.Column("hasDone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourseLectureProgressBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCourseLectureProgressBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCourseLectureProgressBean = new TableInfo("courseLectureProgressBean", _columnsCourseLectureProgressBean, _foreignKeysCourseLectureProgressBean, _indicesCourseLectureProgressBean);
        final TableInfo _existingCourseLectureProgressBean = TableInfo.read(_db, "courseLectureProgressBean");
        if (!_infoCourseLectureProgressBean.equals(_existingCourseLectureProgressBean)) {
          return new RoomOpenHelper.ValidationResult(false, "courseLectureProgressBean(com.alraren.ruizhidian.bean.roomdata.CourseLectureProgressBean).\n"
                  + " Expected:\n" + _infoCourseLectureProgressBean + "\n"
                  + " Found:\n" + _existingCourseLectureProgressBean);
        }
        // Every column here except uid is nullable TEXT, so uid is the only column this table
        // validates as required.
        final HashMap<String, TableInfo.Column> _columnsCourseLectureDownloadBean = new HashMap<String, TableInfo.Column>(6);
        _columnsCourseLectureDownloadBean.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLectureDownloadBean.put("recordId", new TableInfo.Column("recordId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLectureDownloadBean.put("lectureIds", new TableInfo.Column("lectureIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLectureDownloadBean.put("goodsId", new TableInfo.Column("goodsId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLectureDownloadBean.put("sourceIds", new TableInfo.Column("sourceIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLectureDownloadBean.put("filePaths", new TableInfo.Column("filePaths", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourseLectureDownloadBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCourseLectureDownloadBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCourseLectureDownloadBean = new TableInfo("courseLectureDownloadBean", _columnsCourseLectureDownloadBean, _foreignKeysCourseLectureDownloadBean, _indicesCourseLectureDownloadBean);
        final TableInfo _existingCourseLectureDownloadBean = TableInfo.read(_db, "courseLectureDownloadBean");
        if (!_infoCourseLectureDownloadBean.equals(_existingCourseLectureDownloadBean)) {
          return new RoomOpenHelper.ValidationResult(false, "courseLectureDownloadBean(com.alraren.ruizhidian.bean.roomdata.CourseLectureDownloadBean).\n"
                  + " Expected:\n" + _infoCourseLectureDownloadBean + "\n"
                  + " Found:\n" + _existingCourseLectureDownloadBean);
        }
        // goodsType is the only required column of studyCenterCacheBean besides uid. The other
        // five columns accept NULL.
        final HashMap<String, TableInfo.Column> _columnsStudyCenterCacheBean = new HashMap<String, TableInfo.Column>(7);
        _columnsStudyCenterCacheBean.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyCenterCacheBean.put("recordId", new TableInfo.Column("recordId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyCenterCacheBean.put("goodsId", new TableInfo.Column("goodsId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyCenterCacheBean.put("goodsType", new TableInfo.Column("goodsType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyCenterCacheBean.put("courseId", new TableInfo.Column("courseId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyCenterCacheBean.put("courseGoodsId", new TableInfo.Column("courseGoodsId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyCenterCacheBean.put("lectureId", new TableInfo.Column("lectureId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStudyCenterCacheBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStudyCenterCacheBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStudyCenterCacheBean = new TableInfo("studyCenterCacheBean", _columnsStudyCenterCacheBean, _foreignKeysStudyCenterCacheBean, _indicesStudyCenterCacheBean);
        final TableInfo _existingStudyCenterCacheBean = TableInfo.read(_db, "studyCenterCacheBean");
        if (!_infoStudyCenterCacheBean.equals(_existingStudyCenterCacheBean)) {
          return new RoomOpenHelper.ValidationResult(false, "studyCenterCacheBean(com.alraren.ruizhidian.bean.roomdata.StudyCenterCacheBean).\n"
                  + " Expected:\n" + _infoStudyCenterCacheBean + "\n"
                  + " Found:\n" + _existingStudyCenterCacheBean);
        }
        // This is one of the two three-column tables. info must be a NOT NULL INTEGER.
        final HashMap<String, TableInfo.Column> _columnsStudyCenterCheckSignBean = new HashMap<String, TableInfo.Column>(3);
        _columnsStudyCenterCheckSignBean.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyCenterCheckSignBean.put("recordId", new TableInfo.Column("recordId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyCenterCheckSignBean.put("info", new TableInfo.Column("info", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStudyCenterCheckSignBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStudyCenterCheckSignBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStudyCenterCheckSignBean = new TableInfo("studyCenterCheckSignBean", _columnsStudyCenterCheckSignBean, _foreignKeysStudyCenterCheckSignBean, _indicesStudyCenterCheckSignBean);
        final TableInfo _existingStudyCenterCheckSignBean = TableInfo.read(_db, "studyCenterCheckSignBean");
        if (!_infoStudyCenterCheckSignBean.equals(_existingStudyCenterCheckSignBean)) {
          return new RoomOpenHelper.ValidationResult(false, "studyCenterCheckSignBean(com.alraren.ruizhidian.bean.roomdata.StudyCenterCheckSignBean).\n"
                  + " Expected:\n" + _infoStudyCenterCheckSignBean + "\n"
                  + " Found:\n" + _existingStudyCenterCheckSignBean);
        }
        // lastStudyLectureBean has no required columns besides uid. All four of its other columns
        // are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsLastStudyLectureBean = new HashMap<String, TableInfo.Column>(5);
        _columnsLastStudyLectureBean.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastStudyLectureBean.put("ids", new TableInfo.Column("ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastStudyLectureBean.put("goodsId", new TableInfo.Column("goodsId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastStudyLectureBean.put("courseGoodsId", new TableInfo.Column("courseGoodsId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastStudyLectureBean.put("lectureId", new TableInfo.Column("lectureId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastStudyLectureBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastStudyLectureBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastStudyLectureBean = new TableInfo("lastStudyLectureBean", _columnsLastStudyLectureBean, _foreignKeysLastStudyLectureBean, _indicesLastStudyLectureBean);
        final TableInfo _existingLastStudyLectureBean = TableInfo.read(_db, "lastStudyLectureBean");
        if (!_infoLastStudyLectureBean.equals(_existingLastStudyLectureBean)) {
          return new RoomOpenHelper.ValidationResult(false, "lastStudyLectureBean(com.alraren.ruizhidian.bean.roomdata.LastStudyLectureBean).\n"
                  + " Expected:\n" + _infoLastStudyLectureBean + "\n"
                  + " Found:\n" + _existingLastStudyLectureBean);
        }
        // The first-level category table stores its children as a single nullable
        // secondCategoryIds text column, with categoryLevel as its only required column besides
        // uid.
        final HashMap<String, TableInfo.Column> _columnsStudyFirstCategoryBean = new HashMap<String, TableInfo.Column>(5);
        _columnsStudyFirstCategoryBean.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyFirstCategoryBean.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyFirstCategoryBean.put("categoryLevel", new TableInfo.Column("categoryLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyFirstCategoryBean.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyFirstCategoryBean.put("secondCategoryIds", new TableInfo.Column("secondCategoryIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStudyFirstCategoryBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStudyFirstCategoryBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStudyFirstCategoryBean = new TableInfo("studyFirstCategoryBean", _columnsStudyFirstCategoryBean, _foreignKeysStudyFirstCategoryBean, _indicesStudyFirstCategoryBean);
        final TableInfo _existingStudyFirstCategoryBean = TableInfo.read(_db, "studyFirstCategoryBean");
        if (!_infoStudyFirstCategoryBean.equals(_existingStudyFirstCategoryBean)) {
          return new RoomOpenHelper.ValidationResult(false, "studyFirstCategoryBean(com.alraren.ruizhidian.bean.roomdata.StudyFirstCategoryBean).\n"
                  + " Expected:\n" + _infoStudyFirstCategoryBean + "\n"
                  + " Found:\n" + _existingStudyFirstCategoryBean);
        }
        // This table shares categoryId, categoryLevel and categoryName with the first-level table,
        // but replaces secondCategoryIds with a required hasGoods flag and a nullable
        // iconImageUrl.
        final HashMap<String, TableInfo.Column> _columnsStudySecondCategoryBean = new HashMap<String, TableInfo.Column>(6);
        _columnsStudySecondCategoryBean.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudySecondCategoryBean.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudySecondCategoryBean.put("categoryLevel", new TableInfo.Column("categoryLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudySecondCategoryBean.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudySecondCategoryBean.put("hasGoods", new TableInfo.Column("hasGoods", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudySecondCategoryBean.put("iconImageUrl", new TableInfo.Column("iconImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStudySecondCategoryBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStudySecondCategoryBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStudySecondCategoryBean = new TableInfo("studySecondCategoryBean", _columnsStudySecondCategoryBean, _foreignKeysStudySecondCategoryBean, _indicesStudySecondCategoryBean);
        final TableInfo _existingStudySecondCategoryBean = TableInfo.read(_db, "studySecondCategoryBean");
        if (!_infoStudySecondCategoryBean.equals(_existingStudySecondCategoryBean)) {
          return new RoomOpenHelper.ValidationResult(false, "studySecondCategoryBean(com.alraren.ruizhidian.bean.roomdata.StudySecondCategoryBean).\n"
                  + " Expected:\n" + _infoStudySecondCategoryBean + "\n"
                  + " Found:\n" + _existingStudySecondCategoryBean);
        }
        // A second three-column table: a nullable categoryId paired with nullable categoryData
        // text.
        final HashMap<String, TableInfo.Column> _columnsStudySecondCategoryDataBean = new HashMap<String, TableInfo.Column>(3);
        _columnsStudySecondCategoryDataBean.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudySecondCategoryDataBean.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudySecondCategoryDataBean.put("categoryData", new TableInfo.Column("categoryData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStudySecondCategoryDataBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStudySecondCategoryDataBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStudySecondCategoryDataBean = new TableInfo("studySecondCategoryDataBean", _columnsStudySecondCategoryDataBean, _foreignKeysStudySecondCategoryDataBean, _indicesStudySecondCategoryDataBean);
        final TableInfo _existingStudySecondCategoryDataBean = TableInfo.read(_db, "studySecondCategoryDataBean");
        if (!_infoStudySecondCategoryDataBean.equals(_existingStudySecondCategoryDataBean)) {
          return new RoomOpenHelper.ValidationResult(false, "studySecondCategoryDataBean(com.alraren.ruizhidian.bean.roomdata.StudySecondCategoryDataBean).\n"
                  + " Expected:\n" + _infoStudySecondCategoryDataBean + "\n"
                  + " Found:\n" + _existingStudySecondCategoryDataBean);
        }
        // The widest table has 14 columns, so the map is sized 14. Its required INTEGER columns
        // are goodsType, progress, upSuccess, hasDone, duration and courseType. startTime and
        // endTime are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsCourseLectureDurationBean = new HashMap<String, TableInfo.Column>(14);
        _columnsCourseLectureDurationBean.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLectureDurationBean.put("recordId", new TableInfo.Column("recordId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLectureDurationBean.put("ids", new TableInfo.Column("ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLectureDurationBean.put("lectureId", new TableInfo.Column("lectureId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLectureDurationBean.put("goodsId", new TableInfo.Column("goodsId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLectureDurationBean.put("goodsType", new TableInfo.Column("goodsType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLectureDurationBean.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLectureDurationBean.put("courseGoodsId", new TableInfo.Column("courseGoodsId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLectureDurationBean.put("upSuccess", new TableInfo.Column("upSuccess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLectureDurationBean.put("hasDone", new TableInfo.Column("hasDone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLectureDurationBean.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLectureDurationBean.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLectureDurationBean.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLectureDurationBean.put("courseType", new TableInfo.Column("courseType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourseLectureDurationBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCourseLectureDurationBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCourseLectureDurationBean = new TableInfo("courseLectureDurationBean", _columnsCourseLectureDurationBean, _foreignKeysCourseLectureDurationBean, _indicesCourseLectureDurationBean);
        final TableInfo _existingCourseLectureDurationBean = TableInfo.read(_db, "courseLectureDurationBean");
        if (!_infoCourseLectureDurationBean.equals(_existingCourseLectureDurationBean)) {
          return new RoomOpenHelper.ValidationResult(false, "courseLectureDurationBean(com.alraren.ruizhidian.bean.roomdata.CourseLectureDurationBean).\n"
                  + " Expected:\n" + _infoCourseLectureDurationBean + "\n"
                  + " Found:\n" + _existingCourseLectureDurationBean);
        }
        // This layout is identical to studyZoneGoodsBean's, but it is read and compared under its
        // own table name, so a mismatch is reported against this table alone.
        final HashMap<String, TableInfo.Column> _columnsStudyTaoKeGoodsBean = new HashMap<String, TableInfo.Column>(4);
        _columnsStudyTaoKeGoodsBean.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyTaoKeGoodsBean.put("goodsId", new TableInfo.Column("goodsId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyTaoKeGoodsBean.put("goodsData", new TableInfo.Column("goodsData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyTaoKeGoodsBean.put("extraData", new TableInfo.Column("extraData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStudyTaoKeGoodsBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStudyTaoKeGoodsBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStudyTaoKeGoodsBean = new TableInfo("studyTaoKeGoodsBean", _columnsStudyTaoKeGoodsBean, _foreignKeysStudyTaoKeGoodsBean, _indicesStudyTaoKeGoodsBean);
        final TableInfo _existingStudyTaoKeGoodsBean = TableInfo.read(_db, "studyTaoKeGoodsBean");
        if (!_infoStudyTaoKeGoodsBean.equals(_existingStudyTaoKeGoodsBean)) {
          return new RoomOpenHelper.ValidationResult(false, "studyTaoKeGoodsBean(com.alraren.ruizhidian.bean.roomdata.StudyTaoKeGoodsBean).\n"
                  + " Expected:\n" + _infoStudyTaoKeGoodsBean + "\n"
                  + " Found:\n" + _existingStudyTaoKeGoodsBean);
        }
        // This is the last table checked. A mismatch here is reported only when all thirteen
        // earlier tables have passed.
        final HashMap<String, TableInfo.Column> _columnsStudyZoneGoodsBean = new HashMap<String, TableInfo.Column>(4);
        _columnsStudyZoneGoodsBean.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyZoneGoodsBean.put("goodsId", new TableInfo.Column("goodsId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyZoneGoodsBean.put("goodsData", new TableInfo.Column("goodsData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudyZoneGoodsBean.put("extraData", new TableInfo.Column("extraData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStudyZoneGoodsBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStudyZoneGoodsBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStudyZoneGoodsBean = new TableInfo("studyZoneGoodsBean", _columnsStudyZoneGoodsBean, _foreignKeysStudyZoneGoodsBean, _indicesStudyZoneGoodsBean);
        final TableInfo _existingStudyZoneGoodsBean = TableInfo.read(_db, "studyZoneGoodsBean");
        if (!_infoStudyZoneGoodsBean.equals(_existingStudyZoneGoodsBean)) {
          return new RoomOpenHelper.ValidationResult(false, "studyZoneGoodsBean(com.alraren.ruizhidian.bean.roomdata.StudyZoneGoodsBean).\n"
                  + " Expected:\n" + _infoStudyZoneGoodsBean + "\n"
                  + " Found:\n" + _existingStudyZoneGoodsBean);
        }
        // Reached only when all fourteen tables match. The null message signals success to
        // RoomOpenHelper.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "668c7cea67aaefc712efa13ff5c8ae4f", "dd144201723904b4db433d2a4f4185f6");
    // The database name comes from the builder's configuration. A null name gives the platform
    // helper an in-memory database. The callback routes create, upgrade and open events into the
    // RoomOpenHelper built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder's configuration, so the actual SQLite backend is chosen
    // there. Creating the helper does not open the file. That happens on the first request for a
    // readable or writable database, when the callbacks above run.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public CoursePackageGoodsBeanDao getCoursePackageGoodsDao() {
    if (_coursePackageGoodsBeanDao != null) {
      return _coursePackageGoodsBeanDao;
    } else {
      synchronized(this) {
        if(_coursePackageGoodsBeanDao == null) {
          _coursePackageGoodsBeanDao = new CoursePackageGoodsBeanDao_Impl(this);
        }
        return _coursePackageGoodsBeanDao;
      }
    }
  }

  @Override
  public CourseGoodsBeanDao getCourseGoodsDao() {
    if (_courseGoodsBeanDao != null) {
      return _courseGoodsBeanDao;
    } else {
      synchronized(this) {
        if(_courseGoodsBeanDao == null) {
          _courseGoodsBeanDao = new CourseGoodsBeanDao_Impl(this);
        }
        return _courseGoodsBeanDao;
      }
    }
  }

  @Override
  public CourseLectureBeanDao getCourseLectureDao() {
    if (_courseLectureBeanDao != null) {
      return _courseLectureBeanDao;
    } else {
      synchronized(this) {
        if(_courseLectureBeanDao == null) {
          _courseLectureBeanDao = new CourseLectureBeanDao_Impl(this);
        }
        return _courseLectureBeanDao;
      }
    }
  }

  @Override
  public CourseLectureProgressBeanDao getCourseLectureProgressDao() {
    if (_courseLectureProgressBeanDao != null) {
      return _courseLectureProgressBeanDao;
    } else {
      synchronized(this) {
        if(_courseLectureProgressBeanDao == null) {
          _courseLectureProgressBeanDao = new CourseLectureProgressBeanDao_Impl(this);
        }
        return _courseLectureProgressBeanDao;
      }
    }
  }

  @Override
  public CourseLectureDownloadBeanDao getCourseLectureDownloadDao() {
    if (_courseLectureDownloadBeanDao != null) {
      return _courseLectureDownloadBeanDao;
    } else {
      synchronized(this) {
        if(_courseLectureDownloadBeanDao == null) {
          _courseLectureDownloadBeanDao = new CourseLectureDownloadBeanDao_Impl(this);
        }
        return _courseLectureDownloadBeanDao;
      }
    }
  }

  @Override
  public StudyCenterCacheBeanDao getStudyCenterCacheDao() {
    if (_studyCenterCacheBeanDao != null) {
      return _studyCenterCacheBeanDao;
    } else {
      synchronized(this) {
        if(_studyCenterCacheBeanDao == null) {
          _studyCenterCacheBeanDao = new StudyCenterCacheBeanDao_Impl(this);
        }
        return _studyCenterCacheBeanDao;
      }
    }
  }

  @Override
  public StudyCenterCheckSignBeanDao getStudyCenterCheckSignDao() {
    if (_studyCenterCheckSignBeanDao != null) {
      return _studyCenterCheckSignBeanDao;
    } else {
      synchronized(this) {
        if(_studyCenterCheckSignBeanDao == null) {
          _studyCenterCheckSignBeanDao = new StudyCenterCheckSignBeanDao_Impl(this);
        }
        return _studyCenterCheckSignBeanDao;
      }
    }
  }

  @Override
  public LastStudyLectureBeanDao getLastStudyLectureDao() {
    if (_lastStudyLectureBeanDao != null) {
      return _lastStudyLectureBeanDao;
    } else {
      synchronized(this) {
        if(_lastStudyLectureBeanDao == null) {
          _lastStudyLectureBeanDao = new LastStudyLectureBeanDao_Impl(this);
        }
        return _lastStudyLectureBeanDao;
      }
    }
  }

  @Override
  public StudyFirstCategoryBeanDao getStudyFirstCategoryDao() {
    if (_studyFirstCategoryBeanDao != null) {
      return _studyFirstCategoryBeanDao;
    } else {
      synchronized(this) {
        if(_studyFirstCategoryBeanDao == null) {
          _studyFirstCategoryBeanDao = new StudyFirstCategoryBeanDao_Impl(this);
        }
        return _studyFirstCategoryBeanDao;
      }
    }
  }

  @Override
  public StudySecondCategoryBeanDao getStudySecondCategoryDao() {
    if (_studySecondCategoryBeanDao != null) {
      return _studySecondCategoryBeanDao;
    } else {
      synchronized(this) {
        if(_studySecondCategoryBeanDao == null) {
          _studySecondCategoryBeanDao = new StudySecondCategoryBeanDao_Impl(this);
        }
        return _studySecondCategoryBeanDao;
      }
    }
  }

  @Override
  public StudySecondCategoryDataBeanDao getStudySecondCategoryDataDao() {
    if (_studySecondCategoryDataBeanDao != null) {
      return _studySecondCategoryDataBeanDao;
    } else {
      synchronized(this) {
        if(_studySecondCategoryDataBeanDao == null) {
          _studySecondCategoryDataBeanDao = new StudySecondCategoryDataBeanDao_Impl(this);
        }
        return _studySecondCategoryDataBeanDao;
      }
    }
  }

  @Override
  public CourseLectureDurationBeanDao getCourseLectureDurationDao() {
    if (_courseLectureDurationBeanDao != null) {
      return _courseLectureDurationBeanDao;
    } else {
      synchronized(this) {
        if(_courseLectureDurationBeanDao == null) {
          _courseLectureDurationBeanDao = new CourseLectureDurationBeanDao_Impl(this);
        }
        return _courseLectureDurationBeanDao;
      }
    }
  }

  @Override
  public StudyTaoKeGoodsBeanDao getStudyTaoKeGoodsDao() {
    if (_studyTaoKeGoodsBeanDao != null) {
      return _studyTaoKeGoodsBeanDao;
    } else {
      synchronized(this) {
        if(_studyTaoKeGoodsBeanDao == null) {
          _studyTaoKeGoodsBeanDao = new StudyTaoKeGoodsBeanDao_Impl(this);
        }
        return _studyTaoKeGoodsBeanDao;
      }
    }
  }

  @Override
  public StudyZoneGoodsBeanDao getStudyZoneGoodsDao() {
    if (_studyZoneGoodsBeanDao != null) {
      return _studyZoneGoodsBeanDao;
    } else {
      synchronized(this) {
        if(_studyZoneGoodsBeanDao == null) {
          _studyZoneGoodsBeanDao = new StudyZoneGoodsBeanDao_Impl(this);
        }
        return _studyZoneGoodsBeanDao;
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each list comes from a static method on the DAO implementation, so building this map does
    // not create any DAO or open the database.
    _typeConvertersMap.put(CoursePackageGoodsBeanDao.class, CoursePackageGoodsBeanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CourseGoodsBeanDao.class, CourseGoodsBeanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CourseLectureBeanDao.class, CourseLectureBeanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CourseLectureProgressBeanDao.class, CourseLectureProgressBeanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CourseLectureDownloadBeanDao.class, CourseLectureDownloadBeanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StudyCenterCacheBeanDao.class, StudyCenterCacheBeanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StudyCenterCheckSignBeanDao.class, StudyCenterCheckSignBeanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LastStudyLectureBeanDao.class, LastStudyLectureBeanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StudyFirstCategoryBeanDao.class, StudyFirstCategoryBeanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StudySecondCategoryBeanDao.class, StudySecondCategoryBeanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StudySecondCategoryDataBeanDao.class, StudySecondCategoryDataBeanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CourseLectureDurationBeanDao.class, CourseLectureDurationBeanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StudyTaoKeGoodsBeanDao.class, StudyTaoKeGoodsBeanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StudyZoneGoodsBeanDao.class, StudyZoneGoodsBeanDao_Impl.getRequiredConverters());
    // A new map is built on every call, so changes made to it by the caller do not affect later
    // calls.
    return _typeConvertersMap;
  }
}
