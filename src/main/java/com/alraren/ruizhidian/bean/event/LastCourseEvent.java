/*
 * Carries a sequential flag and the next lecture index, which stay false and 0 until their setters
 * are called. A receiver therefore cannot tell an unset index from a real index 0.
 */
package com.alraren.ruizhidian.bean.event;

/**
 * @ClassName LastCourseEvent
 * Description:最后一节课程
 */
public class LastCourseEvent {

    private boolean isSequential;

    private int nextTryLearnIndex;  //下一讲序号

    public int getNextTryLearnIndex() {
        return nextTryLearnIndex;
    }

    public boolean isSequential() {
        return isSequential;
    }

    public void setNextTryLearnIndex(int nextTryLearnIndex) {
        this.nextTryLearnIndex = nextTryLearnIndex;
    }

    public void setSequential(boolean sequential) {
        isSequential = sequential;
    }
}
