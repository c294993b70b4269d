/*
 * Collects the device and app fields sent with statistics, and checks at runtime whether the
 * system reports itself as HarmonyOS. The constructor sets the platform field pl from that check,
 * and setOs stores the system's platform version instead of its argument when the check passes.
 * Both the check and the version lookup go through reflection and fail quietly: the check gives
 * false and the version gives "" on any failure.
 */
package com.alraren.ruizhidian.bean;

import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Description: app的统计配置
 */
public class StatisticsConfigBean {
    private String ip;//ip地址
    private String cr;
    private String cuid;//客户端唯一标识
    private String de;
    private String
            dev;//设备型号，如：Nexus 6
    private String dv;
    private String guId;
    private String imei;
    private String lan;//地区，如zh-cn、en-us
    private String lat;
    private String lon;
    private String
            net;//网络环境（2g/3g/wifi/4g）
    private String os;
    private String
            pl;//平台，如：Android、HarmonyOS
    private String rs;
    private String sc;//屏幕分辨率
    private String toid;//应用编号
    private String br;//手机Android/Iphone型号
    private String vn;//手机Android/Iphone版本


    /**
     * pl is set here, so it already holds "HarmonyOS" or "Android" before setPl is called; a later
     * setPl call overwrites it.
     */
    public StatisticsConfigBean() {
        pl = isHarmonyOs() ? "HarmonyOS" : "Android";
    }

    /**
     * Brand value that the reflected getOsBrand result must equal for the system to count as
     * HarmonyOS; the comparison is case-sensitive.
     */
    private static final String HARMONY_OS = "harmony";

    /**
     * Reads the system property "hw_sc.build.platform.version" through the hidden
     * android.os.SystemProperties.get method, found by reflection because it is not public API. An
     * empty property, or any Throwable (whose stack trace is printed), leaves the result as "".
     */
    private static String getHarmonyVersion() {
        String version = "";
        try {
            Class<?> spClz = Class.forName("android.os.SystemProperties");
            Method method = spClz.getDeclaredMethod("get", String.class);
            // Passing the class as the receiver works because get is static, so invoke ignores the
            // target.
            String value = (String) method.invoke(spClz, "hw_sc.build.platform.version");
            if (!TextUtils.isEmpty(value)) {
                version = value;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return version;
    }

    // 通过反射 BuildEx 判断是否为鸿蒙系统
    private static boolean isHarmonyOs() {
        boolean isHarmony = false;
        try {
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Method getOsBrand = buildExClass.getMethod("getOsBrand");
            ClassLoader classLoader = buildExClass.getClassLoader();
            System.out.println("classLoader: " + classLoader);
            // The brand is read only when the class's loader has no parent; otherwise, or on any
            // exception, the result stays false.
            if (classLoader != null && classLoader.getParent() == null) {
                // Calling equals on the constant gives false for a null brand instead of throwing.
                isHarmony = HARMONY_OS.equals(getOsBrand.invoke(buildExClass));
            }
        } catch (Exception e) {
        }
        return isHarmony;
    }

    public String getBr() {
        return br;
    }

    public String getCr() {
        return cr;
    }

    public String getCuid() {
        return cuid;
    }

    public String getDe() {
        return de;
    }

    public String getDev() {
        return dev;
    }

    public String getDv() {
        return dv;
    }


    public String getGuId() {
        return guId;
    }

    public String getIp() {
        return ip;
    }

    public String getLan() {
        return lan;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getNet() {
        return net;
    }

    public String getOs() {
        return os;
    }

    public String getPl() {
        return pl;
    }

    public String getRs() {
        return rs;
    }

    public String getSc() {
        return sc;
    }

    public String getToid() {
        return toid;
    }

    public String getVn() {
        return vn;
    }

    public void setBr(String br) {
        this.br = br;
    }

    public void setCr(String cr) {
        this.cr = cr;
    }

    public void setCuid(String cuid) {
        this.cuid = cuid;
    }

    public void setDe(String de) {
        this.de = de;
    }

    public void setDev(String dev) {
        this.dev = dev;
    }

    public void setDv(String dv) {
        this.dv = dv;
    }


    public void setGuId(String guId) {
        this.guId = guId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLan(String lan) {
        this.lan = lan;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setNet(String net) {
        this.net = net;
    }

    /**
     * On a HarmonyOS device the given value is ignored and the platform version is stored, which
     * may be "" if the property could not be read; each call repeats the reflective check.
     */
    public void setOs(String os) {
        if (isHarmonyOs()) {
            this.os = getHarmonyVersion();
        } else {
            this.os = os;
        }
    }

    public void setPl(String pl) {
        this.pl = pl;
    }

    public void setRs(String rs) {
        this.rs = rs;
    }

    public void setSc(String sc) {
        this.sc = sc;
    }

    public void setToid(String toid) {
        this.toid = toid;
    }

    public void setVn(String vn) {
        this.vn = vn;
    }
}
