/*
 * Carries the id of a question set as a long; the constructor sets it and the setter can replace
 * it.
 */
package com.alraren.ruizhidian.bean.event;

/**
 * @ClassName QADoneEvent
 * Description:提问问题标记完成
 */
public class QADoneEvent {
    private long questionSetId;

    public QADoneEvent(long questionSetId) {
        this.questionSetId = questionSetId;
    }

    public long getQuestionSetId() {
        return questionSetId;
    }

    public void setQuestionSetId(long questionSetId) {
        this.questionSetId = questionSetId;
    }
}
