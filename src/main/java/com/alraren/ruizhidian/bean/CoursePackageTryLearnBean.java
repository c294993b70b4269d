/*
 * Describes one course with its lecture list, purchase flag, id, name and picture. courseName and
 * coursePic are null-normalized on read and write. getLectureList never returns null: when unset
 * it hands back a fresh empty ArrayList each call, so items a caller adds to that list are lost,
 * while a list that was set is returned by reference.
 */
package com.alraren.ruizhidian.bean;

import java.util.ArrayList;
import java.util.List;

public class CoursePackageTryLearnBean {
    private int buyGoods;//是否已购买
    private int courseId;//课ID
    private String courseName;//课名
    private String coursePic;//课图
    private List<CourseTryLearnBean> lectureList;//讲列表

    public int getBuyGoods() {
        return buyGoods;
    }

    public void setBuyGoods(int buyGoods) {
        this.buyGoods = buyGoods;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName == null ? "" : courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName == null ? "" : courseName;
    }

    public String getCoursePic() {
        return coursePic == null ? "" : coursePic;
    }

    public void setCoursePic(String coursePic) {
        this.coursePic = coursePic == null ? "" : coursePic;
    }

    public List<CourseTryLearnBean> getLectureList() {
        return lectureList == null ? new ArrayList<>() : lectureList;
    }

    public void setLectureList(List<CourseTryLearnBean> lectureList) {
        this.lectureList = lectureList;
    }

}
