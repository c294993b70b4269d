/*
 * Base for course-flow items, holding an expanded flag and an item type.
 */
package com.alraren.ruizhidian.bean;

public class CourseFlowBaseBean {
    public static final int TYPE_URL = 1;            //网页显示
    public static final int TYPE_RECOMMEND = 2;      //推荐课程
    public static final int TYPE_STUDY_NOTE = 3;     //学习笔记


    private boolean isExpand;    //是否展开
    /**
     * Defaults to 0, which matches none of TYPE_URL, TYPE_RECOMMEND or TYPE_STUDY_NOTE (1 to 3),
     * so an item not yet given a type matches no case.
     */
    private int homeType;        //课程流条目的类型

    /**
     * The only constructor, so every instance starts with an explicit expanded state.
     */
    public CourseFlowBaseBean(boolean isExpand) {
        this.isExpand = isExpand;
    }

    public int getHomeType() {
        return homeType;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setHomeType(int homeType) {
        this.homeType = homeType;
    }
}
