/*
 * Holds dkaUserId, thirdId, token and the integers hasNext and nextStep. No accessor maps null, so
 * absent strings reach callers as null and absent integers as 0.
 */
package com.alraren.ruizhidian.bean;

public class LoginResponse {
    private String dkaUserId;
    private int hasNext;
    private int nextStep;
    private String thirdId;
    private String token;

    public String getDkaUserId() {
        return dkaUserId;
    }

    public int getHasNext() {
        return hasNext;
    }

    public int getNextStep() {
        return nextStep;
    }

    public String getThirdId() {
        return thirdId;
    }

    public String getToken() {
        return token;
    }

    public void setDkaUserId(String dkaUserId) {
        this.dkaUserId = dkaUserId;
    }

    public void setHasNext(int hasNext) {
        this.hasNext = hasNext;
    }

    public void setNextStep(int nextStep) {
        this.nextStep = nextStep;
    }

    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
