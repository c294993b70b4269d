package com.alraren.ruizhidian.bean.event;

/**
 * A grade was chosen and confirmed.
 */
public class GradeSelectEvent {

    private final String gradeId;
    private final String gradeName;

    public GradeSelectEvent(String gradeId, String gradeName) {
        this.gradeId = gradeId;
        this.gradeName = gradeName;
    }
}
