/*
 * Reports a note change as a type and a note id, both set in the constructor. The type is a plain
 * int, so values other than DIAN_ZAN and FEN_XIANG are not rejected.
 */
package com.alraren.ruizhidian.bean.event;

/**
 * @ClassName StudyNoteStatusEvent
 * Description:笔记状态变化（点赞状态和分享成功后的统计）
 */
public class StudyNoteStatusEvent {

    public static final int DIAN_ZAN = 0;
    public static final int FEN_XIANG = 1;

    private int type;
    private long noteId;

    public StudyNoteStatusEvent(int type, long noteId) {
        this.type = type;
        this.noteId = noteId;
    }

    public long getNoteId() {
        return noteId;
    }

    public int getType() {
        return type;
    }

    public void setNoteId(long noteId) {
        this.noteId = noteId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
