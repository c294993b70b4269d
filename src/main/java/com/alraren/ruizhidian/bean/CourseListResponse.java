/*
 * Groups a course list, a description and a history lecture. Only historyLecture has a setter, so
 * courseList and desc stay null unless assigned from outside these methods, and no getter maps
 * null.
 */
package com.alraren.ruizhidian.bean;

public class CourseListResponse {
    private CourseListBean courseList;
    private String desc;
    private StudyCenterBean historyLecture;

    public CourseListBean getCourseList() {
        return courseList;
    }

    public String getDesc() {
        return desc;
    }

    public StudyCenterBean getHistoryLecture() {
        return historyLecture;
    }

    public void setHistoryLecture(StudyCenterBean historyLecture) {
        this.historyLecture = historyLecture;
    }
}
