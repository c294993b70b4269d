package com.alraren.ruizhidian.bean.event;

/**
 * The lecture list's sort order changed: 1 forward, 0 reverse.
 */
public class CourseListSortEvent {

    private final int sortType;

    public CourseListSortEvent(int sortType) {
        this.sortType = sortType;
    }

    public int getSortType() {
        return sortType;
    }
}
