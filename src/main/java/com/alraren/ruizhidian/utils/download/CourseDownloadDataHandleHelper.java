/*
 * Keeps course download state in the two catalog list adapters in step with downloads, and builds
 * the request string for batch downloads. The observe methods ask OfflineCacheManager for the
 * lecture and media ids stored under a goods id and feed them to the mark methods. The mark
 * methods set state 3 on each row whose lecture id and source id both match, then refresh that
 * row. The update methods apply one download event's state and progress to the first row with the
 * same lecture id. The build methods join eligible lectures into a "lectureId_type" list separated
 * by "|".
 */
package com.alraren.ruizhidian.utils.download;

import android.text.TextUtils;

import com.aliyun.player.source.VidAuth;
import com.alraren.ruizhidian.asurface.adapter.CourseSectionAdapter;
import com.alraren.ruizhidian.asurface.adapter.StudyCatalogListAdapter;
import com.alraren.ruizhidian.bean.AliyunDownloadMediaInfo;
import com.alraren.ruizhidian.bean.CourseCatalogInfoBean;
import com.alraren.ruizhidian.bean.StudyCatalogBean;
import com.alraren.ruizhidian.constant.LectureType;
import com.alraren.ruizhidian.db.room.OfflineCacheManager;
import com.alraren.ruizhidian.utils.EmptyUtils;

import java.util.List;

/**
 * 描述：课程下载处理
 */
public class CourseDownloadDataHandleHelper {

    /**
     * Builds the Aliyun player source for a video: the vid and play auth come from the caller, and
     * the region comes from the shared GlobalPlayerConfig.region.
     */
    public static VidAuth createVidAuth(String vid, String playAuth) {
        VidAuth vidAuth = new VidAuth();
        vidAuth.setVid(vid);
        vidAuth.setRegion(GlobalPlayerConfig.region);
        vidAuth.setPlayAuth(playAuth);
        return vidAuth;
    }

    /**
     * Expects mediaId to be index-aligned with lectureIds, so that entry i of each list describes
     * one cached lecture; mediaId must be at least as long as lectureIds or get(i) throws.
     */
    private static void markCourseSectionDownloaded(CourseSectionAdapter adapter, List<String> lectureIds, List<String> mediaId) {
        if (EmptyUtils.isEmpty(lectureIds) || EmptyUtils.isEmpty(mediaId) || EmptyUtils.isEmpty(adapter) || EmptyUtils.isEmpty(adapter.getData())) {
            return;
        }
        List<CourseCatalogInfoBean> courseCatalogInfoList = adapter.getData();
        if (EmptyUtils.isEmpty(courseCatalogInfoList)) {
            return;
        }
        int lectureSize = lectureIds.size();
        int catalogSize = courseCatalogInfoList.size();
        for (int i = 0; i < lectureSize; i++) {
            String lectureId = lectureIds.get(i);
            String sourceId = mediaId.get(i);
            // Only the first row matching both ids is changed; the break stops any later row with
            // the same pair from being updated.
            for (int j = 0; j < catalogSize; j++) {
                CourseCatalogInfoBean courseCatalogInfoBean = courseCatalogInfoList.get(j);
                if (TextUtils.equals(lectureId, courseCatalogInfoBean.getLectureId())
                        && TextUtils.equals(sourceId, courseCatalogInfoBean.getSourceId())) {
                    courseCatalogInfoBean.setLectureDownloadState(3);
                    adapter.notifyItemChanged(j);
                    break;
                }
            }
        }
    }

    /**
     * Applies the same matching as markCourseSectionDownloaded to StudyCatalogBean rows.
     */
    private static void markStudyCatalogDownloaded(StudyCatalogListAdapter adapter, List<String> lectureIds, List<String> mediaId) {
        if (EmptyUtils.isEmpty(lectureIds) || EmptyUtils.isEmpty(mediaId) || EmptyUtils.isEmpty(adapter) || EmptyUtils.isEmpty(adapter.getData())) {
            return;
        }
        List<StudyCatalogBean> studyCatalogBeanList = adapter.getData();
        if (EmptyUtils.isEmpty(studyCatalogBeanList)) {
            return;
        }
        int lectureSize = lectureIds.size();
        int catalogSize = studyCatalogBeanList.size();
        for (int i = 0; i < lectureSize; i++) {
            String lectureId = lectureIds.get(i);
            String sourceId = mediaId.get(i);
            for (int j = 0; j < catalogSize; j++) {
                StudyCatalogBean courseCatalogInfoBean = studyCatalogBeanList.get(j);
                if (TextUtils.equals(lectureId, courseCatalogInfoBean.getLectureId())
                        && TextUtils.equals(sourceId, courseCatalogInfoBean.getSourceId())) {
                    courseCatalogInfoBean.setLectureDownloadState(3);
                    adapter.notifyItemChanged(j);
                    break;
                }
            }
        }
    }

    /**
     * Whatever lecture and media id lists OfflineCacheManager hands back for goodsId are applied
     * to this adapter's current rows.
     */
    public static void observeCourseSectionDownloads(CourseSectionAdapter adapter, String goodsId) {
        OfflineCacheManager.getInstance().queryFilePathList(goodsId,
                (lectureIds, mediaId) -> markCourseSectionDownloaded(adapter, lectureIds, mediaId));
    }

    public static void observeStudyCatalogDownloads(StudyCatalogListAdapter adapter, String goodsId) {
        OfflineCacheManager.getInstance().queryFilePathList(goodsId,
                (lectureIds, mediaId) -> markStudyCatalogDownloaded(adapter, lectureIds, mediaId));
    }

    /**
     * The goods check compares the event's goods id with goodsId and does not depend on the row,
     * so an event for another goods changes no row. Otherwise the first row with the event's
     * lecture id takes the given state.
     */
    public static void updateCourseSectionState(CourseSectionAdapter adapter, AliyunDownloadMediaInfo mediaInfo, String goodsId, int state) {
        if (EmptyUtils.isEmpty(mediaInfo) || EmptyUtils.isEmpty(adapter)) {
            return;
        }
        List<CourseCatalogInfoBean> courseCatalogInfoList = adapter.getData();
        if (EmptyUtils.isEmpty(courseCatalogInfoList)) {
            return;
        }
        int catalogSize = courseCatalogInfoList.size();
        for (int j = 0; j < catalogSize; j++) {
            CourseCatalogInfoBean courseCatalogInfoBean = courseCatalogInfoList.get(j);
            if (TextUtils.equals(mediaInfo.getGoodsId(), goodsId)
                    && TextUtils.equals(mediaInfo.getLectureId(), courseCatalogInfoBean.getLectureId())) {
                courseCatalogInfoBean.setLectureDownloadState(state);
                // Progress is converted to a fraction, so 45 becomes 0.45; a progress of 0 leaves
                // the row's earlier progress as it was.
                if (mediaInfo.getProgress() > 0) {
                    courseCatalogInfoBean.setDownloadProgress(mediaInfo.getProgress() / 100f);
                }
                adapter.notifyItemChanged(j);
                break;
            }
        }
    }

    /**
     * Study-catalog counterpart of updateCourseSectionState, with the same goods and lecture
     * matching.
     */
    public static void updateStudyCatalogState(StudyCatalogListAdapter adapter, AliyunDownloadMediaInfo mediaInfo, String goodsId, int state) {
        if (EmptyUtils.isEmpty(mediaInfo) || EmptyUtils.isEmpty(adapter)) {
            return;
        }
        List<StudyCatalogBean> studyCatalogList = adapter.getData();
        if (EmptyUtils.isEmpty(studyCatalogList)) {
            return;
        }
        int catalogSize = studyCatalogList.size();
        for (int j = 0; j < catalogSize; j++) {
            StudyCatalogBean studyCatalogBean = studyCatalogList.get(j);
            if (TextUtils.equals(mediaInfo.getGoodsId(), goodsId)
                    && TextUtils.equals(mediaInfo.getLectureId(), studyCatalogBean.getLectureId())) {
                studyCatalogBean.setLectureDownloadState(state);
                if (mediaInfo.getProgress() > 0) {
                    studyCatalogBean.setDownloadProgress(mediaInfo.getProgress() / 100f);
                }
                adapter.notifyItemChanged(j);
                break;
            }
        }
    }

    /**
     * Selects rows with download state 0 and hasDown 0 whose lecture type is none of
     * CHINESE_READING, IMAGE, PPT, PPT_WEBVIEW or LIVE, and writes each as lectureId_type; returns
     * an empty string when EmptyUtils reports the list empty.
     */
    public static String buildStudyCatalogDownloadList(List<StudyCatalogBean> studyCatalogBeanList) {
        if (EmptyUtils.isEmpty(studyCatalogBeanList)) {
            return "";
        }
        StringBuilder courseIdBuilder = new StringBuilder();
        int lectureSize = studyCatalogBeanList.size();
        for (int i = 0; i < lectureSize; i++) {
            StudyCatalogBean itemData = studyCatalogBeanList.get(i);
            if (itemData.getLectureDownloadState() == 0
                    && itemData.getLectureType() != LectureType.CHINESE_READING.getValue()
                    && itemData.getLectureType() != LectureType.IMAGE.getValue()
                    && itemData.getLectureType() != LectureType.PPT.getValue()
                    && itemData.getLectureType() != LectureType.PPT_WEBVIEW.getValue()
                    && itemData.getLectureType() != LectureType.LIVE.getValue()
                    && itemData.getHasDown() == 0) {
                courseIdBuilder.append(itemData.getLectureId()).append("_").append(itemData.getLectureType());
                // The separator depends on the row's index, not on whether a later row qualifies;
                // rows with id 7 type 1 and id 9 type 2, both eligible, give "7_1|9_2".
                if (i != lectureSize - 1) {
                    courseIdBuilder.append("|");
                }
            }
        }
        return courseIdBuilder.toString();
    }

    /**
     * Filters on the lecture media type instead of the lecture type. It also excludes AI_MATH,
     * BIG_CHINESE and AI_MATH_PREVIEW on top of the types skipped for the study catalog, has no
     * hasDown check, and additionally requires online state 5.
     */
    public static String buildCourseCatalogDownloadList(List<CourseCatalogInfoBean> courseSectionList) {
        if (EmptyUtils.isEmpty(courseSectionList)) {
            return "";
        }
        StringBuilder courseIdBuilder = new StringBuilder();
        int lectureSize = courseSectionList.size();
        for (int i = 0; i < lectureSize; i++) {
            CourseCatalogInfoBean itemData = courseSectionList.get(i);
            if (itemData.getLectureDownloadState() == 0
                    && itemData.getLectureMediaType() != LectureType.CHINESE_READING.getValue()
                    && itemData.getLectureMediaType() != LectureType.IMAGE.getValue()
                    && itemData.getLectureMediaType() != LectureType.PPT.getValue()
                    && itemData.getLectureMediaType() != LectureType.PPT_WEBVIEW.getValue()
                    && itemData.getLectureMediaType() != LectureType.LIVE.getValue()
                    && itemData.getLectureMediaType() != LectureType.AI_MATH.getValue()
                    && itemData.getLectureMediaType() != LectureType.BIG_CHINESE.getValue()
                    && itemData.getLectureMediaType() != LectureType.AI_MATH_PREVIEW.getValue()) {
                // Online state 5 is checked only after the type filter passes; rows in any other
                // online state are left out.
                if (itemData.getOnlineState() == 5) {
                    courseIdBuilder.append(itemData.getLectureId()).append("_").append(itemData.getLectureMediaType());
                    if (i != lectureSize - 1) {
                        courseIdBuilder.append("|");
                    }
                }
            }
        }
        return courseIdBuilder.toString();
    }

}
