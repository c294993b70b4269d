/*
 * Turns course-study events (page and playback durations, speed or cycle choices, catalog and list
 * clicks, plain clicks) into statistics records held by the StatisticsRoomManager singleton. Every
 * duration method funnels into trackStudyDuration, which adds the goods id, course goods id and
 * goods type read from the CourseStudyDataManage singleton, so that state must describe the
 * current course before these methods are called. Click methods build a new StatisticsDataBean per
 * call. Most paths return without recording while CourseStudyDataManage reports try-learn mode;
 * trackCatalogItemClick and trackCourseListItemClick record regardless.
 */
package com.alraren.ruizhidian.utils.buryPoint;

import android.content.Context;
import android.text.TextUtils;

import com.alraren.ruizhidian.bean.StatisticsDataBean;
import com.alraren.ruizhidian.bean.StudyCatalogBean;
import com.alraren.ruizhidian.db.room.StatisticsRoomManager;
import com.alraren.ruizhidian.utils.CourseStudyDataManage;

public final class CourseStudyBuryPointHelper {
    private CourseStudyBuryPointHelper() {
    }

    /**
     * Records time on the audio page under course type "audioCoursePage" with a caller-chosen
     * click id; audioId goes in as the lecture id.
     */
    public static void trackAudioPageDuration(Context context,
                                              String clickId,
                                              long startTime,
                                              long endTime,
                                              String audioId) {
        trackStudyDuration(context, "audioCoursePage", clickId, startTime, endTime, audioId);
    }

    /**
     * Uses the same page type as trackAudioPageDuration, but fixes the click id to
     * "durationAudioTime" so playback time is kept apart from other audio-page timings.
     */
    public static void trackAudioPlayDuration(Context context, long startTime,
                                              long endTime, String audioId) {
        trackStudyDuration(context, "audioCoursePage", "durationAudioTime",
                startTime, endTime, audioId);
    }

    /**
     * Only a tag equal to "audioSpeedClick" stores value as the speed type; any other tag stores
     * it as the cycle type, see trackSpeedClick.
     */
    public static void trackAudioSpeedClick(Context context, String clickTag, String value) {
        trackSpeedClick(context, clickTag, value, "audioSpeedClick");
    }

    /**
     * Video counterpart of trackAudioSpeedClick, matching the tag against "videoSpeedClick"
     * instead.
     */
    public static void trackVideoSpeedClick(Context context, String clickTag, String value) {
        trackSpeedClick(context, clickTag, value, "videoSpeedClick");
    }

    public static void trackVideoPageDuration(Context context,
                                              String clickId,
                                              long startTime,
                                              long endTime,
                                              String videoId) {
        trackStudyDuration(context, "videoCoursePage", clickId, startTime, endTime, videoId);
    }

    public static void trackVideoPlayDuration(Context context,
                                              long startTime,
                                              long endTime,
                                              String videoId) {
        trackStudyDuration(context, "videoCoursePage", "durationVideoTime",
                startTime, endTime, videoId);
    }

    /**
     * Play type is "1" when isVideoPlay is true and "2" otherwise; lectureId is stored as the
     * section id.
     */
    public static void trackVideoPlayPattern(Context context,
                                             String goodsId,
                                             String lectureId,
                                             boolean isVideoPlay) {
        if (CourseStudyDataManage.getInstance().isTryLearn()) {
            return;
        }
        StatisticsDataBean statisticsDataBean = new StatisticsDataBean();
        statisticsDataBean.setClickTag("videoPlayPatternClick");
        statisticsDataBean.setGoodsId(goodsId);
        statisticsDataBean.setSectionId(lectureId);
        statisticsDataBean.setPlayType(isVideoPlay ? "1" : "2");
        StatisticsRoomManager.getInstance(context).recordClickEvent(statisticsDataBean);
    }

    public static void trackCatalogItemClick(Context context, StudyCatalogBean studyCatalogBean,
                                             boolean isPackGoods) {
        StatisticsDataBean statisticsDataBean = new StatisticsDataBean();
        statisticsDataBean.setClickTag("courseCatalogItemClick");
        // For a pack, the bean's course goods id becomes the goods id and the bean's own goods id
        // becomes the pack goods id; for a single course the bean's goods id is used directly and
        // no pack goods id is set.
        if(isPackGoods){
            statisticsDataBean.setGoodsId(studyCatalogBean.getCourseGoodsId());
            statisticsDataBean.setPackGoodsId(studyCatalogBean.getGoodsId());
        } else {
            statisticsDataBean.setGoodsId(studyCatalogBean.getGoodsId());
        }
        statisticsDataBean.setSectionId(studyCatalogBean.getLectureId());
        StatisticsRoomManager.getInstance(context).recordClickEvent(statisticsDataBean);
    }

    public static void trackCourseListItemClick(Context context, String clickId, String courseId) {
        StatisticsDataBean statisticsDataBean = new StatisticsDataBean();
        statisticsDataBean.setClickTag("courseListItemClick");
        // The clickId argument is stored as the goods id and courseId as the course goods id.
        statisticsDataBean.setGoodsId(clickId);
        statisticsDataBean.setCourseGoodsId(courseId);
        StatisticsRoomManager.getInstance(context).recordClickEvent(statisticsDataBean);
    }

    private static void trackSpeedClick(Context context, String clickTag, String value, String speedTarget) {
        if (CourseStudyDataManage.getInstance().isTryLearn()) {
            return;
        }
        StatisticsDataBean statisticsDataBean = new StatisticsDataBean();
        statisticsDataBean.setClickTag(clickTag);
        // Example: clickTag "videoSpeedClick" with speedTarget "videoSpeedClick" and value "1.5"
        // sets speed type "1.5"; any other tag with the same value sets cycle type "1.5" instead.
        if (TextUtils.equals(clickTag, speedTarget)) {
            statisticsDataBean.setSpeedType(value);
        } else {
            statisticsDataBean.setCycleType(value);
        }
        StatisticsRoomManager.getInstance(context).recordClickEvent(statisticsDataBean);
    }

    public static void trackStudyDuration(Context context,
                                          String courseType,
                                          String clickId,
                                          long startTime,
                                          long endTime,
                                          String lectureId) {
        if (CourseStudyDataManage.getInstance().isTryLearn()) {
            return;
        }
        // startTime and endTime are passed through unchanged; no duration is computed here.
        StatisticsRoomManager.getInstance(context).recordCourseEvent(
                courseType,
                clickId,
                startTime,
                endTime,
                CourseStudyDataManage.getInstance().getGoodsId(),
                CourseStudyDataManage.getInstance().getCourseGoodsId(),
                CourseStudyDataManage.getInstance().getGoodsType(),
                lectureId);
    }

    public static void trackClick(Context context, String clickId) {
        if (CourseStudyDataManage.getInstance().isTryLearn()) {
            return;
        }
        StatisticsDataBean statisticsDataBean = new StatisticsDataBean();
        statisticsDataBean.setClickTag(clickId);
        StatisticsRoomManager.getInstance(context).recordClickEvent(statisticsDataBean);
    }
}
