/*
 * Wraps one int model value, given at construction and changeable by setModel, with no range
 * check.
 */
package com.alraren.ruizhidian.bean.event;

public class YoungModelEvent {

    private int model;

    public YoungModelEvent(int selectModel) {
        model = selectModel;
    }

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }
}
