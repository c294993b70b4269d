/*
 * Configures the Polyv live-streaming SDK client from a Parameter built by the caller. initSdk
 * sets common-log debug output, binds the client to the application, applies the HTTP DNS and IPv6
 * switches, and sets up crash reporting only when that flag is on. Parameter is a chained builder,
 * so a caller can write new Parameter(app).setIpv6Enabled(true) and pass the result straight in.
 */
package com.alraren.ruizhidian.utils.config;

import android.app.Application;

import com.easefun.polyv.livescenes.config.PolyvLiveSDKClient;
import com.plv.foundationsdk.log.PLVCommonLog;

/**
 * 保利经度-SDK-视频直播 对sdk进行配置
 */
public class PLVLiveSDKConfig {

    public static void initSdk(Parameter parameter) {
        PLVCommonLog.setDebug(parameter.debugLogEnabled);

        PolyvLiveSDKClient client = PolyvLiveSDKClient.getInstance();
        // PolyvLiveSDKClient由在对需要使用的直播功能初始化
        client.initContext(parameter.application);
        client.enableHttpDns(parameter.httpDnsEnabled);
        client.enableIPV6(parameter.ipv6Enabled);
        if (parameter.buglyEnabled) {
            // 配置Bugly
            client.initCrashReport(parameter.application);
        }
    }


    /**
     * When no setter is called, debug logging is on and HTTP DNS, IPv6 and Bugly are off.
     */
    public static class Parameter {
        private Application application;
        // 是否将日志通过logcat打印
        private boolean debugLogEnabled = true;
        // 是否开启HTTPDNS接口防劫持功能
        private boolean httpDnsEnabled = false;
        // 是否开启Ipv6协议
        private boolean ipv6Enabled = false;
        // Bugly
        private boolean buglyEnabled = false;

        /**
         * The application is required up front because initSdk passes it to initContext and, when
         * Bugly is enabled, to initCrashReport.
         */
        public Parameter(Application application) {
            this.application = application;
        }

        public Parameter setDebugLogEnabled(boolean debugLogEnabled) {
            this.debugLogEnabled = debugLogEnabled;
            return this;
        }

        public Parameter setHttpDnsEnabled(boolean httpDnsEnabled) {
            this.httpDnsEnabled = httpDnsEnabled;
            return this;
        }

        public Parameter setIpv6Enabled(boolean ipv6Enabled) {
            this.ipv6Enabled = ipv6Enabled;
            return this;
        }

        public Parameter setBuglyEnabled(boolean buglyEnabled) {
            this.buglyEnabled = buglyEnabled;
            return this;
        }
    }
}
