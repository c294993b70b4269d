/*
 * Works on an in-memory list of catalog entries: index searches that skip locked entries, lookup
 * by lecture id, and the single playing flag. It also builds the Chinese labels for play mode and
 * for the buy and trial prompts. An entry is locked when hasLock equals 1, and a null entry also
 * counts as not playable. The trial-learn searches reuse the playable scans unchanged. The last
 * methods fill a detail entry's empty course fields from the current course in
 * CourseStudyDataManage and store it in CourseStudySectionDataManage.
 */
package com.alraren.ruizhidian.utils;

import android.text.TextUtils;

import com.alraren.ruizhidian.bean.StudyCatalogBean;
import com.alraren.ruizhidian.constant.LectureType;

import java.util.List;

/**
 * 课程节次列表的查找与标记，以及购买、试学提示文字。
 * 上锁的节次（hasLock为1：未解锁或不在试学范围内）不能播放，上一节/下一节会跳过它们。
 */
public class CourseDataUtils {

    private static final String BUY_NOW = "立即购买";
    private static final String KNOW = "我知道了";

    private CourseDataUtils() {
    }

    private static boolean isPlayable(StudyCatalogBean bean) {
        return bean != null && bean.getHasLock() != 1;
    }

    /**
     * 从from开始往后第一个可播放节次的位置，没有时为-1
     */
    public static int getNextPlayableIndex(List<StudyCatalogBean> list, int from) {
        if (list == null) {
            return -1;
        }
        // A negative from starts at 0, so from -3 on [locked, open] returns 1. A from at or past
        // the end returns -1.
        for (int i = Math.max(from, 0); i < list.size(); i++) {
            if (isPlayable(list.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 从from开始往前第一个可播放节次的位置，没有时为-1
     */
    public static int getPreviousPlayableIndex(List<StudyCatalogBean> list, int from) {
        if (list == null) {
            return -1;
        }
        // A from past the end is clamped to the last index. A negative from or an empty list skips
        // the loop and returns -1.
        for (int i = Math.min(from, list.size() - 1); i >= 0; i--) {
            if (isPlayable(list.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 试学模式下从from开始往后第一个可试学节次的位置，没有时为-1
     */
    public static int getNextTryLearnIndex(List<StudyCatalogBean> list, int from) {
        return getNextPlayableIndex(list, from);
    }

    /**
     * 试学模式下从from开始往前第一个可试学节次的位置，没有时为-1
     */
    public static int getPreviousTryLearnIndex(List<StudyCatalogBean> list, int from) {
        return getPreviousPlayableIndex(list, from);
    }

    /**
     * lectureId所在的位置，没有时为-1
     */
    public static int getLectureIndex(List<StudyCatalogBean> list, String lectureId) {
        if (list == null || TextUtils.isEmpty(lectureId)) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            // TextUtils.equals copes with a null id on the entry, and the first match wins when
            // ids repeat.
            if (TextUtils.equals(lectureId, list.get(i).getLectureId())) {
                return i;
            }
        }
        return -1;
    }

    public static String getLectureName(List<StudyCatalogBean> list, String lectureId) {
        int index = getLectureIndex(list, lectureId);
        // Returns an empty string, not null, when the id is absent.
        return index == -1 ? "" : list.get(index).getLectureName();
    }

    /**
     * 只把position位置的节次标为正在播放
     */
    public static void markPlaying(List<StudyCatalogBean> list, int position) {
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            // Every entry is written, so a position of -1 or one out of range clears all flags.
            list.get(i).setPlaying(i == position);
        }
    }

    /**
     * 把lectureId所在节次标为正在播放，返回其位置（没有时为-1，且全部取消标记）
     */
    public static int setPlayingByLectureId(List<StudyCatalogBean> list, String lectureId) {
        int index = getLectureIndex(list, lectureId);
        markPlaying(list, index);
        return index;
    }

    /**
     * 节次类型对应的页面路由，没有单独页面的类型为空串
     */
    public static String getLectureTypeName(int lectureType) {
        // The route comes from LectureType; values it does not know give an empty string.
        return LectureType.hasValue(lectureType) ? LectureType.fromValue(lectureType).getRoutePath() : "";
    }

    /**
     * 播放模式（play_mode_tag）的名称：0顺序播放，1单节循环，2列表循环
     */
    public static String getPlayModeDesc(int mode) {
        switch (mode) {
            case 1:
                return "单节循环";
            case 2:
                return "列表循环";
            default:
                // Any value other than 1 or 2, including 0, is treated as sequential.
                return "顺序播放";
        }
    }

    /**
     * 购买提示：已购买、可购买、暂不能购买三种
     *
     * @param isBought   已购买
     * @param isOnSale   售卖状态为在售
     * @param isSellable 售卖类型为线上售卖
     */
    public static String getBuyHint(boolean isBought, boolean isOnSale, boolean isSellable) {
        if (isBought) {
            return "您已购买该课程，快去学习吧～";
        }
        // Unbought, on sale and sellable gives the buy-all hint. Every other unbought case falls
        // to getNotOnSaleHint, which then returns the coming-soon text because its first branch
        // was already ruled out here.
        if (isOnSale && isSellable) {
            return "购买课程后即可学习全部节次";
        }
        return getNotOnSaleHint(isOnSale, isSellable);
    }

    /**
     * 购买提示框右按钮：只有可购买时是"立即购买"
     */
    public static String getBuyButtonText(boolean isBought, boolean isOnSale, boolean isSellable) {
        if (isBought) {
            return "去学习";
        }
        // Unbought and not both on sale and sellable gives KNOW.
        return isOnSale && isSellable ? BUY_NOW : KNOW;
    }

    public static String getNotOnSaleHint(boolean isOnSale, boolean isSellable) {
        if (isOnSale && isSellable) {
            return "购买课程后即可学习全部节次";
        }
        return "该课程暂未开放购买，敬请期待～";
    }

    /**
     * 试学结束提示框左按钮：有下一个试学节次时继续，没有时顺序播放重新试学本节、其他模式从第一节试学
     */
    public static String getTryLearnButtonText(boolean isSequential, int nextTryLearnIndex) {
        // -1 from the next-index searches means there is no further trial entry.
        if (nextTryLearnIndex != -1) {
            return "试学下一节";
        }
        return isSequential ? "重新试学" : "从头试学";
    }

    /**
     * 试学提示条显示的毫秒数（服务端配置，0为不显示）
     */
    public static long getTrialPlayDescShowTime() {
        try {
            // A missing or non-numeric value yields 0.
            return Long.parseLong(UserConfigInfoManager.getInstance()
                    .getConfig(UserConfigInfoManager.TRIAL_LEARN_PLAY_DESC_SHOW_TIME_KEY).getConfigValue());
        } catch (Exception e) {
            return 0L;
        }
    }

    /**
     * 接口返回的节次详情补上当前课程的信息后，设为当前学习的节次
     */
    public static void processCatalogBean(StudyCatalogBean bean) {
        // Filling must come first so the stored entry already carries the course fields.
        fillCourseInfo(bean);
        CourseStudySectionDataManage.getInstance().setCatalogBean(bean);
    }

    /**
     * 用当前课程（CourseStudyDataManage）补全节次中为空的课程信息
     */
    public static void fillCourseInfo(StudyCatalogBean bean) {
        StudyCatalogBean course = CourseStudyDataManage.getInstance().getCatalogBean();
        // Nothing is filled when there is no current course.
        if (bean == null || course == null) {
            return;
        }
        // Only empty fields are overwritten, so values the API sent are kept.
        if (TextUtils.isEmpty(bean.getCoursePackageId())) {
            bean.setCoursePackageId(course.getCoursePackageId());
        }
        if (TextUtils.isEmpty(bean.getCourseId())) {
            bean.setCourseId(course.getCourseId());
        }
        if (TextUtils.isEmpty(bean.getGoodsId())) {
            bean.setGoodsId(course.getGoodsId());
        }
        if (TextUtils.isEmpty(bean.getCourseGoodsId())) {
            bean.setCourseGoodsId(course.getCourseGoodsId());
        }
        if (TextUtils.isEmpty(bean.getGoodsName())) {
            bean.setGoodsName(course.getGoodsName());
        }
        if (TextUtils.isEmpty(bean.getGoodsCourseName())) {
            bean.setGoodsCourseName(course.getGoodsCourseName());
        }
        if (TextUtils.isEmpty(bean.getGoodsCoverImage())) {
            bean.setGoodsCoverImage(course.getGoodsCoverImage());
        }
        if (TextUtils.isEmpty(bean.getCourseGoodsImage())) {
            bean.setCourseGoodsImage(course.getCourseGoodsImage());
        }
        // For this int field, goodsType 0 counts as unset.
        if (bean.getGoodsType() == 0) {
            bean.setGoodsType(course.getGoodsType());
        }
    }
}
