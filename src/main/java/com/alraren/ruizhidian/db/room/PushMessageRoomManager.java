/*
 * Static wrappers over the push-task DAO of the shared PushMessageDatabase. Each one catches any
 * exception and logs it through XLog, so a database failure never reaches the caller. A failed
 * read yields an empty list.
 */
package com.alraren.ruizhidian.db.room;

import com.alraren.ruizhidian.bean.PushTaskBean;
import com.alraren.ruizhidian.utils.XLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 推送任务管理类：记录展示过的推送任务，离线消息据此去重
 */
public class PushMessageRoomManager {

    /**
     * Private constructor, since every member is static.
     */
    private PushMessageRoomManager() {
    }

    /**
     * 记录推送任务，同一任务再次记录时刷新时间
     */
    public static void insert(PushTaskBean pushTaskBean) {
        try {
            PushMessageDatabase.getInstance().pushTaskBeanDao().insert(pushTaskBean);
        } catch (Exception e) {
            XLog.logVerbose("推送任务添加异常" + e);
        }
    }

    /**
     * 删除创建时间早于 time（秒）的任务
     */
    public static void deleteOlderThan(long time) {
        try {
            // Rows whose create_time is NULL survive this call, because in SQL a comparison with
            // NULL is never true.
            PushMessageDatabase.getInstance().pushTaskBeanDao().deleteOlderThan(time);
        } catch (Exception e) {
            XLog.logVerbose("推送任务删除异常" + e);
        }
    }

    /**
     * 查询失败时返回空列表
     */
    public static List<PushTaskBean> getAll() {
        try {
            return PushMessageDatabase.getInstance().pushTaskBeanDao().getAll();
        } catch (Exception e) {
            XLog.logVerbose("推送任务查询异常" + e);
            return new ArrayList<>();
        }
    }
}
