/*
 * Holds the data for an app update prompt: title, content, version number and download address,
 * plus two int flags. Each String property turns null into "" in both its setter and its getter,
 * so callers can use the text without null checks. The two int flags read as 0 when unset, and
 * their other values are not interpreted in this class.
 */
package com.alraren.ruizhidian.bean;

public class UpdateInfoBean {

    /**
     * isUpdate and ifForcedUpdate are separate flags, so code reading them must check each one;
     * neither is derived from the other.
     */
    private int isUpdate;
    private String content;
    private String downloadAddress;
    private String versionNumber;
    private int ifForcedUpdate;
    private String title;

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getDownloadAddress() {
        return downloadAddress == null ? "" : downloadAddress;
    }

    public int getIfForcedUpdate() {
        return ifForcedUpdate;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getVersionNumber() {
        return versionNumber == null ? "" : versionNumber;
    }

    public void setContent(String content) {
        // setContent(null) stores "", so getContent() returns "" even when the field was cleared
        // on purpose.
        this.content = content == null ? "" : content;
    }

    public void setDownloadAddress(String downloadAddress) {
        this.downloadAddress = downloadAddress == null ? "" : downloadAddress;
    }

    public void setIfForcedUpdate(int ifForcedUpdate) {
        this.ifForcedUpdate = ifForcedUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber == null ? "" : versionNumber;
    }
}
