// Stand-in for the Aliyun ApsaraVideo Player SDK (com.aliyun.player): player and downloader error codes.
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_UNKNOWN
}
