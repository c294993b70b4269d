/*
 * Holds the signed-in account's profile as one shared instance, loaded lazily from the JSON string
 * stored under the preference key "userInfo" and parsed with Gson. getInstance builds it once
 * under double-checked locking. setUserInformation swaps in another object, and clear drops the
 * cached one so the next getInstance parses the stored JSON again. None of these write back to
 * preferences. Some getters turn missing strings into empty text or a default, and the user id
 * falls back to a separate preference key when empty.
 */
package com.alraren.ruizhidian.bean;

import android.text.TextUtils;

import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.google.gson.Gson;

public class UserInformation {
    /**
     * Volatile so that an instance assigned inside the lock is seen fully built by threads that
     * read it outside the lock.
     */
    private static volatile UserInformation userInfor = null;
    public static UserInformation getInstance() {
        if (userInfor == null) {
            synchronized (UserInformation.class) {
                if (userInfor == null) {
                    // The second null check inside the lock stops two threads that both saw null
                    // from each parsing and assigning their own copy.
                    userInfor = new Gson().fromJson(SharedPreferenceUtil.getStringWithDefault("userInfo", ""), UserInformation.class);
                    // When nothing usable is stored and parsing yields null, a blank instance is
                    // used so callers never receive null.
                    if (userInfor == null) {
                        userInfor = new UserInformation();
                    }
                }
            }
        }
        return userInfor;
    }


    /**
     * Only replaces the cached reference, without locking and without persisting. A later clear()
     * discards it, and getInstance then rebuilds from the stored string.
     */
    public static void setUserInformation(UserInformation userInformation) {
        userInfor = userInformation;
    }

    private int accountType;
    private int hasAuth;
    private String area;
    private int bindWechat;
    private int childAge;
    private String childSex;
    private String city;
    private String dkaUserId;
    private String dkaUserIdEncrypted;
    private String grade;
    private String gradeId;
    private String hrlContent;
    private int identityType;
    private String pkGrade;
    private int nextStep;
    private String phoneNum;
    private String province;
    //头像
    private String headImg;
    //昵称
    private String nickName;
    private String imToken;
    //账号Token
    private String token;
    //过期时间戳
    private String tokenExpireAt;
    //青少年控制时间
    private String underageUseTime;
    private String registerTime;
    private String mvpUserId;
    private String telephone;
    private int hasNext;
    private String weChatNickName;
    /**
     * Gson builds this class through its implicit no-arg constructor, so field initializers run.
     * When the JSON lacks the key, this stays -1 and hasChild below stays true instead of 0 and
     * false.
     */
    private int pullBlackStatus = -1;

    //默认认为有
    private boolean hasChild = true;


    public boolean isHasChild() {
        return hasChild;
    }

    public void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }

    public int getPullBlackStatus() {
        return pullBlackStatus;
    }

    public int getHasNext() {
        return hasNext;
    }

    public void setHasNext(int hasNext) {
        this.hasNext = hasNext;
    }

    public String getWeChatNickName() {
        return weChatNickName;
    }

    public void setWeChatNickName(String weChatNickName) {
        this.weChatNickName = weChatNickName;
    }

    /**
     * Null becomes empty text, while getPhoneNum returns its field unchanged. This field has no
     * setter, so it is only filled by deserialization.
     */
    public String getTelephone() {
        return telephone == null ? "" : telephone;
    }

    public String getMvpUserId() {
        return mvpUserId;
    }

    public void setMvpUserId(String mvpUserId) {
        this.mvpUserId = mvpUserId;
    }

    public int getHasAuth() {
        return hasAuth;
    }

    public void setHasAuth(int hasAuth) {
        this.hasAuth = hasAuth;
    }


    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * No setter exists, so this is only filled by deserialization; null becomes empty text.
     */
    public String getRegisterTime() {
        return registerTime == null ? "" : registerTime;
    }

    public int getChildAge() {
        return childAge;
    }

    public void setChildAge(int childAge) {
        this.childAge = childAge;
    }

    public String getChildSex() {
        return childSex;
    }

    public void setChildSex(String childSex) {
        this.childSex = childSex;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getPkGrade() {
        return pkGrade;
    }

    public void setPkGrade(String pkGrade) {
        this.pkGrade = pkGrade;
    }

    public int getIdentityType() {
        return identityType;
    }

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    /**
     * A null or empty value reads as "06:00-22:00", but the field itself stays unchanged, so
     * serializing the object keeps the empty value.
     */
    public String getUnderageUseTime() {
        return EmptyUtils.isEmpty(underageUseTime) ? "06:00-22:00" : underageUseTime;
    }

    public void setUnderageUseTime(String underageUseTime) {
        this.underageUseTime = underageUseTime;
    }

    public String getHeadImg() {
        return headImg == null ? "" : headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    /**
     * This getter has a side effect. When the field is null or empty, it reads the "userId"
     * preference and stores the result in the field, so later calls skip the lookup unless that
     * result was empty too.
     */
    public String getDkaUserId() {
        if (TextUtils.isEmpty(dkaUserId)) {
            dkaUserId = SharedPreferenceUtil.getString("userId");
        }
        return dkaUserId;
    }

    public void setDkaUserId(String dkaUserId) {
        this.dkaUserId = dkaUserId;
    }

    /**
     * TextUtils.isEmpty covers both null and empty text, so callers always get a non-null string.
     */
    public String getToken() {
        return TextUtils.isEmpty(token) ? "" : token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTokenExpireAt() {
        return tokenExpireAt;
    }

    public void setTokenExpireAt(String tokenExpireAt) {
        this.tokenExpireAt = tokenExpireAt;
    }

    public String getDkaUserIdEncrypted() {
        return dkaUserIdEncrypted;
    }

    public void setDkaUserIdEncrypted(String dkaUserIdEncrypted) {
        this.dkaUserIdEncrypted = dkaUserIdEncrypted;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * No setter exists; the value only arrives through deserialization.
     */
    public String getHrlContent() {
        return hrlContent;
    }

    public int getNextStep() {
        return nextStep;
    }

    public void setNextStep(int nextStep) {
        this.nextStep = nextStep;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public int getBindWechat() {
        return bindWechat;
    }

    public void setBindWechat(int bindWechat) {
        this.bindWechat = bindWechat;
    }

    public String getImToken() {
        return imToken;
    }


    public void setImToken(String imToken) {
        this.imToken = imToken;
    }

    /**
     * Although this is an instance method, it resets the shared static reference. The object
     * itself keeps its fields, so code still holding it sees the old data.
     */
    public void clear() {
        userInfor = null;
    }


    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }
}
