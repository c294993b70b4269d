/*
 * Defines the Room database holding the cityBean and statisticsRoomBean tables at schema version 1
 * and hands out one shared instance, built lazily from the application context with double-checked
 * locking. Callers reach each table through the abstract DAO accessors. Queries may run on the
 * main thread because the builder allows them.
 */
package com.alraren.ruizhidian.db.room;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.bean.CityBean;
import com.alraren.ruizhidian.bean.StatisticsRoomBean;

@Database(entities = {CityBean.class, StatisticsRoomBean.class}, version = 1, exportSchema = false)
public abstract class DaKaDatabase extends RoomDatabase {

    private static final String databaseName = "DaKaDatabase.db";
    // volatile so a thread that reads a non-null reference outside the lock also sees the fully
    // built database.
    private static volatile DaKaDatabase instance;

    /**
     * 数据库构造方法
     */
    private static DaKaDatabase buildDatabase() {
        // Takes its context from EducationApplication.getInstance(), so the application object
        // must exist before the first getInstance call.
        return Room.databaseBuilder(EducationApplication.getInstance(), DaKaDatabase.class,
                databaseName).allowMainThreadQueries().build();
    }

    /**
     * 数据库 单例模式
     */
    public static DaKaDatabase getInstance() {
        if (instance == null) {
            synchronized (DaKaDatabase.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from building two databases.
                if (instance == null) {
                    instance = buildDatabase();
                }
            }
        }
        return instance;
    }

    /**
     * 各表的DAO
     */
    public abstract CityBeanDao cityBeanDao();
    public abstract StatisticsRoomDao statisticsRoomDao();

    /**
     * 数据库升级脚本
     */
    static final Migration migration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE " + "cityBean" + " ADD COLUMN " + "city_update" + " TEXT");
            database.execSQL("ALTER TABLE " + "statisticsRoomBean" + " ADD COLUMN " + "statistics_update" + " TEXT");
            // uid is NOT NULL and is the primary key, while click_data may be null.
            database.execSQL("CREATE TABLE " + "clickRoomBean" + "(" + "click_data" + " TEXT," + " "
                    + "uid" + " TEXT NOT NULL" + ","
                    + "PRIMARY KEY(uid))");
        }
    };
}
