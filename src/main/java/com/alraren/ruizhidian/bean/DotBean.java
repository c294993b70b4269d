/*
 * Serializable content/time pair with only getters and an empty constructor, so its fields stay
 * null unless filled from outside.
 */
package com.alraren.ruizhidian.bean;

import java.io.Serializable;

public class DotBean implements Serializable {
    private String content;
    private String time;

    public DotBean() {

    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
