/*
 * Reports a change on a course evaluation. Its type is one of the two constants DIAN_ZAN and
 * FEN_XIANG, noteId names the item, and a CourseEvaluateBean travels with it. All three are set in
 * the constructor.
 */
package com.alraren.ruizhidian.bean.event;

import com.alraren.ruizhidian.bean.CourseEvaluateBean;

/**
 * @ClassName CourseEvaluateStatusEvent
 * Description: 点赞评论后的状态
 */
public class CourseEvaluateStatusEvent {

    /**
     * type is a plain int, so values other than these two constants are not rejected anywhere in
     * this class.
     */
    public static final int DIAN_ZAN = 0;
    public static final int FEN_XIANG = 1;

    private CourseEvaluateBean mEvaluateBean;
    private int type;
    private long noteId;

    public CourseEvaluateStatusEvent(int type, long noteId, CourseEvaluateBean bean) {
        this.type = type;
        this.noteId = noteId;
        mEvaluateBean = bean;
    }

    public long getNoteId() {
        return noteId;
    }

    public int getType() {
        return type;
    }

    public CourseEvaluateBean getmEvaluateBean() {
        return mEvaluateBean;
    }

    public void setNoteId(long noteId) {
        this.noteId = noteId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setmEvaluateBean(CourseEvaluateBean mEvaluateBean) {
        this.mEvaluateBean = mEvaluateBean;
    }
}
