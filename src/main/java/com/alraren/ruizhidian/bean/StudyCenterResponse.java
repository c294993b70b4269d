/*
 * Wraps a list of StudyCenterBean records with count, total, validType and an isSort flag. getList
 * returns a new empty list when the field is null, so callers can iterate without a null check,
 * but setList(null) still keeps null internally.
 */
package com.alraren.ruizhidian.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Title: StudyCenterResponse
 */
public class StudyCenterResponse {
    private int count;
    private boolean isSort;
    private List<StudyCenterBean> list;
    private int total;
    private int validType;

    public int getCount() {
        return count;
    }

    public List<StudyCenterBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public int getTotal() {
        return total;
    }

    public int getValidType() {
        return validType;
    }

    public boolean isSort() {
        return isSort;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<StudyCenterBean> list) {
        this.list = list;
    }

    /**
     * The flag is read through isSort() and written through setSort, not through getIsSort or
     * setIsSort.
     */
    public void setSort(boolean sort) {
        isSort = sort;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setValidType(int validType) {
        this.validType = validType;
    }
}
