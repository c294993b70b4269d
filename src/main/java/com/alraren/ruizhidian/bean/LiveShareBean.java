package com.alraren.ruizhidian.bean;

/**
 * Holds three boolean flags with plain accessors; as primitives they default to false until set.
 * The fields have package access, so classes in this package can also read and write them
 * directly.
 */
public class LiveShareBean {
    boolean islive;
    boolean issubject;
    boolean supershare;

    public boolean isIslive() {
        return islive;
    }

    public boolean isIssubject() {
        return issubject;
    }

    public boolean isSupershare() {
        return supershare;
    }

    public void setIslive(boolean islive) {
        this.islive = islive;
    }

    public void setIssubject(boolean issubject) {
        this.issubject = issubject;
    }

    public void setSupershare(boolean supershare) {
        this.supershare = supershare;
    }
}
