package com.alraren.ruizhidian.bean;

/**
 * Answer of the Volcengine TTS HTTP interface. Code 3000 means success, and data then holds the
 * audio in Base64.
 */
public class HuoShanTtsResBean {
    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
