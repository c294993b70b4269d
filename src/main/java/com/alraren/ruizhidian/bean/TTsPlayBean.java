/*
 * Pairs a text string with a destination file name; either can be set at construction time or
 * through setters.
 */
package com.alraren.ruizhidian.bean;

public class TTsPlayBean {

    public TTsPlayBean() {

    }

    public String getDstFileName() {
        return dstFileName;
    }

    public String getTts() {
        return tts;
    }

    public void setDstFileName(String dstFileName) {
        this.dstFileName = dstFileName;
    }

    public void setTts(String tts) {
        this.tts = tts;
    }

    /**
     * Assigns both fields at once; the no-argument constructor leaves both null.
     */
    public TTsPlayBean(String tts,String dstFileName){
        this.tts = tts;
        this.dstFileName = dstFileName;
    }

    private String tts;
    private String dstFileName;
}
