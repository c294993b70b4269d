/*
 * Carries one account-merge record and shows a red dot only for status codes 2 or 3.
 */
package com.alraren.ruizhidian.bean;

public class UserMergeRecordResponse {
    private String sourcePhoneNum;
    private String targetPhoneNum;
    private int sourceDkaUserId;
    private int targetDkaUserId;
    private int status;
    private String verifyRemark;
    private int mergeRecordId;


    public int getMergeRecordId() {
        return mergeRecordId;
    }


    /**
     * Example: status 2 gives true, status 1 gives false.
     */
    public boolean isShowRedDot() {
        return status == 2 || status == 3;
    }
}
