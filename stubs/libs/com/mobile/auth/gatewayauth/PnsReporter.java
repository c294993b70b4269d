// Stand-in for Aliyun number auth (com.mobile.auth.gatewayauth): the SDK's log switch.
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    public void setLoggerEnable(boolean enable) {
    }
}
