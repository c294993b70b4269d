// Stand-in for the Aliyun ApsaraVideo Player SDK (com.aliyun.player): one stream (definition) of a VOD media.
package com.aliyun.player.nativeclass;

public class TrackInfo {
    /**
     * Only TYPE_VOD exists in this stub; the SDK also has video, audio and subtitle track types.
     */
    public enum Type {
        TYPE_VOD
    }

    private Type type;
    private String vodDefinition;
    private int index;
    private String vodFormat;
    private long vodFileSize;

    public TrackInfo(Type type, String vodDefinition, int index, String vodFormat, long vodFileSize) {
        this.type = type;
        this.vodDefinition = vodDefinition;
        this.index = index;
        this.vodFormat = vodFormat;
        this.vodFileSize = vodFileSize;
    }

    public Type getType() {
        return type;
    }

    public String getVodDefinition() {
        return vodDefinition;
    }

    public int getIndex() {
        return index;
    }

    public String getVodFormat() {
        return vodFormat;
    }

    public long getVodFileSize() {
        return vodFileSize;
    }
}
