// Stand-in for the Aliyun ApsaraVideo Player SDK (com.aliyun.player): what is known of the prepared media.
package com.aliyun.player.nativeclass;

import java.util.ArrayList;
import java.util.List;

public class MediaInfo {
    private int duration;
    private String title;
    private String coverUrl;
    private final List<TrackInfo> trackInfos = new ArrayList<>();

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public List<TrackInfo> getTrackInfos() {
        return trackInfos;
    }
}
