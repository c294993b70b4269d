/*
 * Carries a prompt record id fixed at construction. The getter returns an empty string when null
 * was passed.
 */
package com.alraren.ruizhidian.bean.event;

/**
 * @ClassName RemoveNewCourseTipsEvent
 * Description:移除新课发布提醒
 */
public class RemoveNewCourseTipsEvent {

    private final String promptRecordId;

    public RemoveNewCourseTipsEvent(String promptRecordId) {
        this.promptRecordId = promptRecordId;
    }

    public String getPromptRecordId() {
        return promptRecordId == null ? "" : promptRecordId;
    }
}
