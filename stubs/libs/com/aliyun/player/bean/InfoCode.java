// Stand-in for the Aliyun ApsaraVideo Player SDK (com.aliyun.player): kinds of player info.
package com.aliyun.player.bean;

public enum InfoCode {
    CurrentPosition
}
