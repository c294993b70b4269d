/*
 * Serializable picture entry that can describe a local file through filePath or a network image
 * through netName and netUrl, plus a selected flag. All four fields are mutable, and nothing
 * requires exactly one source. PicShowAddBean extends it, so one list can also hold that cell.
 */
package com.alraren.ruizhidian.bean;

import java.io.Serializable;

public class PicShowBean implements Serializable {

    private String filePath;
    private boolean selected;
    private String netName;
    private String netUrl;

    public String getFilePath() {
        return filePath;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getNetName() {
        return netName;
    }

    public String getNetUrl() {
        return netUrl;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setNetName(String netName) {
        this.netName = netName;
    }

    public void setNetUrl(String netUrl) {
        this.netUrl = netUrl;
    }
}
