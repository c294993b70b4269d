/*
 * Room database holding the offline course and study tables of one logged-in user, with one DAO
 * getter per entity. getInstance opens it lazily under a file name built from the current user id
 * and caches it. clearInstance closes it and drops the cache, so the next getInstance opens the
 * file of whoever is logged in then. Queries are allowed on the main thread.
 */
package com.alraren.ruizhidian.db.room;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.bean.roomdata.CourseGoodsBean;
import com.alraren.ruizhidian.bean.roomdata.CourseLectureBean;
import com.alraren.ruizhidian.bean.roomdata.CourseLectureDownloadBean;
import com.alraren.ruizhidian.bean.roomdata.CourseLectureDurationBean;
import com.alraren.ruizhidian.bean.roomdata.CourseLectureProgressBean;
import com.alraren.ruizhidian.bean.roomdata.CoursePackageGoodsBean;
import com.alraren.ruizhidian.bean.roomdata.LastStudyLectureBean;
import com.alraren.ruizhidian.bean.roomdata.StudyCenterCacheBean;
import com.alraren.ruizhidian.bean.roomdata.StudyCenterCheckSignBean;
import com.alraren.ruizhidian.bean.roomdata.StudyFirstCategoryBean;
import com.alraren.ruizhidian.bean.roomdata.StudySecondCategoryBean;
import com.alraren.ruizhidian.bean.roomdata.StudySecondCategoryDataBean;
import com.alraren.ruizhidian.bean.roomdata.StudyTaoKeGoodsBean;
import com.alraren.ruizhidian.bean.roomdata.StudyZoneGoodsBean;

/**
 * 离线学习数据库：学习中心、目录、下载与学习记录的本地缓存，每个用户一个数据库文件。
 * The version must match the Delegate version passed to RoomOpenHelper in OfflineDatabase_Impl.
 */
@Database(entities = {CoursePackageGoodsBean.class, CourseGoodsBean.class, CourseLectureBean.class,
        CourseLectureProgressBean.class, CourseLectureDownloadBean.class, StudyCenterCacheBean.class,
        StudyCenterCheckSignBean.class, LastStudyLectureBean.class, StudyFirstCategoryBean.class,
        StudySecondCategoryBean.class, StudySecondCategoryDataBean.class, CourseLectureDurationBean.class,
        StudyTaoKeGoodsBean.class, StudyZoneGoodsBean.class}, version = 5, exportSchema = false)
public abstract class OfflineDatabase extends RoomDatabase {

    // Volatile for the double-checked locking; both getInstance and clearInstance write it under
    // the class lock.
    private static volatile OfflineDatabase instance;

    /**
     * 当前用户的数据库，文件名带用户id
     */
    public static OfflineDatabase getInstance() {
        if (instance == null) {
            synchronized (OfflineDatabase.class) {
                if (instance == null) {
                    // The user id is read only when the instance is built; for example, id 123
                    // gives OfflineDatabase_123.db. A change of user therefore needs clearInstance
                    // first, or the previous user's file stays in use. allowMainThreadQueries lets
                    // DAO calls run on the UI thread without Room throwing.
                    instance = Room.databaseBuilder(EducationApplication.getInstance(), OfflineDatabase.class,
                            "OfflineDatabase_" + UserInformation.getInstance().getDkaUserId() + ".db")
                            .allowMainThreadQueries().build();
                }
            }
        }
        return instance;
    }

    /**
     * 退出登录时关闭当前用户的数据库，下次 getInstance 打开新登录用户的
     */
    public static void clearInstance() {
        // Locks the same monitor as getInstance, so a close cannot interleave with a build; a call
        // while nothing is open does nothing.
        synchronized (OfflineDatabase.class) {
            if (instance != null) {
                instance.close();
                instance = null;
            }
        }
    }

    // Room generates the body of each DAO getter; callers reach a DAO through getInstance() and
    // then one of these methods.
    public abstract CoursePackageGoodsBeanDao getCoursePackageGoodsDao();

    public abstract CourseGoodsBeanDao getCourseGoodsDao();

    public abstract CourseLectureBeanDao getCourseLectureDao();

    public abstract CourseLectureProgressBeanDao getCourseLectureProgressDao();

    public abstract CourseLectureDownloadBeanDao getCourseLectureDownloadDao();

    public abstract StudyCenterCacheBeanDao getStudyCenterCacheDao();

    public abstract StudyCenterCheckSignBeanDao getStudyCenterCheckSignDao();

    public abstract LastStudyLectureBeanDao getLastStudyLectureDao();

    public abstract StudyFirstCategoryBeanDao getStudyFirstCategoryDao();

    public abstract StudySecondCategoryBeanDao getStudySecondCategoryDao();

    public abstract StudySecondCategoryDataBeanDao getStudySecondCategoryDataDao();

    public abstract CourseLectureDurationBeanDao getCourseLectureDurationDao();

    public abstract StudyTaoKeGoodsBeanDao getStudyTaoKeGoodsDao();

    public abstract StudyZoneGoodsBeanDao getStudyZoneGoodsDao();
}
