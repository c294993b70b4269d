/*
 * Keeps the study-center entry the user is currently learning as one process-wide instance, along
 * with bought and trial flags. setStudyCenterBean notifies an optional listener with the incoming
 * bean, then clears both flags before storing it, so flags must be set after the bean. Every
 * getter except the two flag getters reads through the stored bean and returns an empty string or
 * 0 when none is set.
 */
package com.alraren.ruizhidian.utils;

import com.alraren.ruizhidian.bean.StudyCenterBean;

/**
 * 正在学习的数据
 */
public class CurrentStudyDataManage {
    private boolean isTryLearn;
    private boolean isBuy;
    private StudyCenterBean studyCenterBean;
    /**
     * Optional. It holds at most one listener, and each setSectionChangeListener call replaces it.
     */
    private IStudySectionChangeListener sectionChangeListener;

    /**
     * Holder class: the singleton is created once, when getInstance first loads it.
     */
    private static class CurrentStudyDataManageHolder {
        private final static CurrentStudyDataManage instance = new CurrentStudyDataManage();
    }

    public static CurrentStudyDataManage getInstance() {
        return CurrentStudyDataManageHolder.instance;
    }

    private CurrentStudyDataManage() {
    }

    /**
     * Clears only the flags; the bean and listener stay.
     */
    public void reset() {
        this.isBuy = false;
        this.isTryLearn = false;
    }

    /**
     * Also drops the bean, after which every bean-backed getter returns its empty value; the
     * listener is kept.
     */
    public void clear() {
        reset();
        this.studyCenterBean = null;
    }

    public String getCourseCoverUrl() {
        if (EmptyUtils.isEmpty(this.studyCenterBean)) {
            return "";
        }
        return studyCenterBean.getCourseCoverUrl();
    }

    public String getCourseGoodsId() {
        if (EmptyUtils.isEmpty(this.studyCenterBean)) {
            return "";
        }
        return studyCenterBean.getCourseGoodsId();
    }

    public String getCourseId() {
        if (EmptyUtils.isEmpty(this.studyCenterBean)) {
            return "";
        }
        return studyCenterBean.getCourseId();
    }

    public String getCourseName() {
        if (EmptyUtils.isEmpty(this.studyCenterBean)) {
            return "";
        }
        return studyCenterBean.getCourseName();
    }

    public int getCourseNum() {
        // Returns 0 with no entry, which callers can't tell apart from a real count of zero.
        if (EmptyUtils.isEmpty(this.studyCenterBean)) {
            return 0;
        }
        return studyCenterBean.getCourseNum();
    }

    public int getCourseSectionNum() {
        if (EmptyUtils.isEmpty(this.studyCenterBean)) {
            return 0;
        }
        return studyCenterBean.getCourseSectionNum();
    }

    public String getGoodsCoverImage() {
        if (EmptyUtils.isEmpty(this.studyCenterBean)) {
            return "";
        }
        return studyCenterBean.getGoodsCoverImage();
    }

    public String getGoodsId() {
        if (EmptyUtils.isEmpty(this.studyCenterBean)) {
            return "";
        }
        return studyCenterBean.getGoodsId();
    }

    public String getGoodsName() {
        if (EmptyUtils.isEmpty(this.studyCenterBean)) {
            return "";
        }
        return studyCenterBean.getGoodsName();
    }

    public int getGoodsType() {
        if (EmptyUtils.isEmpty(this.studyCenterBean)) {
            return 0;
        }
        return studyCenterBean.getGoodsType();
    }

    public int getIsNewCourse() {
        if (EmptyUtils.isEmpty(this.studyCenterBean)) {
            return 0;
        }
        return studyCenterBean.getIsNewCourse();
    }

    public String getLectureId() {
        if (EmptyUtils.isEmpty(this.studyCenterBean)) {
            return "";
        }
        return studyCenterBean.getLectureId();
    }

    public String getLectureInfo() {
        if (EmptyUtils.isEmpty(this.studyCenterBean)) {
            return "";
        }
        return studyCenterBean.getLectureInfo();
    }

    public String getLectureName() {
        if (EmptyUtils.isEmpty(this.studyCenterBean)) {
            return "";
        }
        return studyCenterBean.getLectureName();
    }

    public int getLectureType() {
        if (EmptyUtils.isEmpty(this.studyCenterBean)) {
            return 0;
        }
        return studyCenterBean.getLectureType();
    }

    /**
     * Progress comes back as the bean's string, unparsed.
     */
    public String getProgress() {
        if (EmptyUtils.isEmpty(this.studyCenterBean)) {
            return "";
        }
        return studyCenterBean.getProgress();
    }

    public String getRecordId() {
        if (EmptyUtils.isEmpty(this.studyCenterBean)) {
            return "";
        }
        return studyCenterBean.getRecordId();
    }

    public int getSectionNum() {
        if (EmptyUtils.isEmpty(this.studyCenterBean)) {
            return 0;
        }
        return studyCenterBean.getSectionNum();
    }

    public boolean isBuy() {
        return isBuy;
    }

    public boolean isTryLearn() {
        return isTryLearn;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public void setStudyCenterBean(StudyCenterBean studyCenterBean) {
        // Called before the new bean is stored, so the listener can still read the previous entry
        // through this manager's getters.
        if (EmptyUtils.isNotEmpty(this.sectionChangeListener)) {
            this.sectionChangeListener.onStudyCenterChanged(studyCenterBean);
        }
        // The flags belonged to the previous entry; flags set before this call would be lost.
        this.reset();
        this.studyCenterBean = studyCenterBean;

    }

    public void setSectionChangeListener(IStudySectionChangeListener sectionChangeListener) {
        this.sectionChangeListener = sectionChangeListener;
    }

    public void setTryLearn(boolean tryLearn) {
        isTryLearn = tryLearn;
    }


    /**
     * Separate from CourseStudyDataManage's listener of the same name; it receives a
     * StudyCenterBean rather than a catalog bean.
     */
    public interface IStudySectionChangeListener {
        void onStudyCenterChanged(StudyCenterBean bean);
    }
}
