/*
 * Holds one row of a course listing: title, time text, a catalog type, a media data type and two
 * playback flags, all passed through plain accessors. Being Serializable, an instance can be
 * written whole with Java serialization.
 */
package com.alraren.ruizhidian.bean;

import java.io.Serializable;

public class CourseCatalogBean implements Serializable {
    /**
     * COURSECATALOG/COURSEBELONGINGG and VIDEO/AUDIO/IMAGE are int codes, marked by their comments
     * as catalog kinds and media kinds; the setters accept any int without checking it against
     * them.
     */
    public static final int COURSECATALOG = 1;//课程目录
    public static final int COURSEBELONGINGG = 2;//课程归属

    public static final int VIDEO = 1;//视频
    public static final int AUDIO = 2;//音频
    public static final int IMAGE = 3;//图片

    private int catalogType;
    private String title;
    private int dataType;
    private String time;
    /**
     * isPlaying and isLastPlay are independent flags; nothing here stops both being true or clears
     * one when the other is set.
     */
    private boolean isPlaying;
    private boolean isLastPlay;

    public int getCatalogType() {
        return catalogType;
    }

    public int getDataType() {
        return dataType;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public boolean isLastPlay() {
        return isLastPlay;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setCatalogType(int catalogType) {
        this.catalogType = catalogType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setLastPlay(boolean lastPlay) {
        isLastPlay = lastPlay;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
