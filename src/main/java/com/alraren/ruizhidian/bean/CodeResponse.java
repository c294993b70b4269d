/*
 * Holds one int registration status, with a plain getter and setter.
 */
package com.alraren.ruizhidian.bean;

public class CodeResponse {
    private int registered;

    public int getRegistered() {
        return registered;
    }

    public void setRegistered(int registered) {
        this.registered = registered;
    }
}
