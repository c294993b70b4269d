/*
 * Bundles parameters for picking or viewing pictures: a selection limit, a camera flag,
 * preselected paths, a list of picture entries, a start index, and several ids and a title. It is
 * Serializable, so the whole set can be stored or passed as one object.
 */
package com.alraren.ruizhidian.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MultiImageSelectorBean implements Serializable {
    /**
     * These defaults apply when no setter is called: at most 9 selections, camera hidden and
     * isGoBack true. index and isNetUrl default to 0 and false.
     */
    private int maxSelectedCount = 9;
    private boolean isShowCamera = false;
    private List<String> defaultSelectedPics;
    private String senderId;
    private String recordId;
    private String topicTitle;
    /**
     * urls is typed as ArrayList rather than List in both its getter and its setter, so callers
     * must supply that concrete class.
     */
    private ArrayList<PicShowBean> urls;
    private boolean isNetUrl;//是否是网络图片
    private int index;
    private boolean isGoBack = true;

    public List<String> getDefaultSelectedPics() {
        return defaultSelectedPics;
    }

    public int getIndex() {
        return index;
    }

    public int getMaxSelectedCount() {
        return maxSelectedCount;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public ArrayList<PicShowBean> getUrls() {
        return urls;
    }

    public boolean isGoBack() {
        return isGoBack;
    }

    public boolean isNetUrl() {
        return isNetUrl;
    }

    public boolean isShowCamera() {
        return isShowCamera;
    }

    public void setDefaultSelectedPics(List<String> defaultSelectedPics) {
        this.defaultSelectedPics = defaultSelectedPics;
    }

    /**
     * The setters drop the "is" prefix, so setGoBack and setNetUrl write isGoBack and isNetUrl,
     * and setShowCamera writes isShowCamera.
     */
    public void setGoBack(boolean goBack) {
        isGoBack = goBack;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMaxSelectedCount(int maxSelectedCount) {
        this.maxSelectedCount = maxSelectedCount;
    }

    public void setNetUrl(boolean netUrl) {
        isNetUrl = netUrl;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setShowCamera(boolean showCamera) {
        this.isShowCamera = showCamera;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public void setUrls(ArrayList<PicShowBean> urls) {
        this.urls = urls;
    }
}
