/*
 * Records course-detail click events for statistics: each method fills a new StatisticsDataBean
 * with the click tag plus one extra field and hands it to the StatisticsRoomManager singleton for
 * the given context, so no state is kept between calls.
 */
package com.alraren.ruizhidian.utils.buryPoint;

import android.content.Context;

import com.alraren.ruizhidian.bean.StatisticsDataBean;
import com.alraren.ruizhidian.db.room.StatisticsRoomManager;

public final class CourseDetailBuryPointHelper {
    private CourseDetailBuryPointHelper() {
    }

    public static void trackShareClick(Context context, String clickTag, int sharePosition) {
        StatisticsDataBean statisticsDataBean = new StatisticsDataBean();
        statisticsDataBean.setClickTag(clickTag);
        // The share position is stored as its decimal string, so position 2 becomes share type
        // "2".
        statisticsDataBean.setShareType(String.valueOf(sharePosition));
        StatisticsRoomManager.getInstance(context).recordClickEvent(statisticsDataBean);
    }

    public static void trackGoodsClick(Context context, String goodsId, String clickTag) {
        StatisticsDataBean statisticsDataBean = new StatisticsDataBean();
        statisticsDataBean.setClickTag(clickTag);
        statisticsDataBean.setGoodsId(goodsId);
        StatisticsRoomManager.getInstance(context).recordClickEvent(statisticsDataBean);
    }
}
