/*
 * Keeps a single Room database holding the pushTaskBean table and hands out its push-task DAO. The
 * database is built lazily against the application context on the first getInstance call, and
 * every later call returns that same instance.
 */
package com.alraren.ruizhidian.db.room;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.bean.PushTaskBean;

/**
 * 推送任务数据库：记录已处理过的推送任务。
 * The version must match the Delegate version passed to RoomOpenHelper in PushMessageDatabase_Impl.
 */
@Database(entities = {PushTaskBean.class}, version = 1, exportSchema = false)
public abstract class PushMessageDatabase extends RoomDatabase {

    private static final String databaseName = "PushMessageDatabase.db";
    // Volatile so that a thread skipping the lock in getInstance sees a fully built database, not
    // a half-published reference.
    private static volatile PushMessageDatabase instance;

    public static PushMessageDatabase getInstance() {
        if (instance == null) {
            synchronized (PushMessageDatabase.class) {
                // This second check inside the lock stops two threads that both passed the outer
                // check from each building a database.
                if (instance == null) {
                    // allowMainThreadQueries turns off Room's main-thread check, so DAO calls may
                    // run on the UI thread without throwing.
                    instance = Room.databaseBuilder(EducationApplication.getInstance(), PushMessageDatabase.class,
                            databaseName).allowMainThreadQueries().build();
                }
            }
        }
        return instance;
    }

    public abstract PushTaskBeanDao pushTaskBeanDao();
}
