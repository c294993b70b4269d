// Stand-in for the Aliyun ApsaraVideo Player SDK (com.aliyun.player): an error reported by the player or the downloader.
package com.aliyun.player.bean;

public class ErrorInfo {
    private ErrorCode code;
    private String msg;
    private String extra;

    public ErrorInfo(ErrorCode code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public ErrorCode getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getExtra() {
        return extra;
    }
}
