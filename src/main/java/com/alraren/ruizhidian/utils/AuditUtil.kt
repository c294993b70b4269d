/*
 * Reports whether the running build is the Huawei or Xiaomi variant. That is true only when a
 * version was set, the channel equals the store name and the app's version name equals the stored
 * value. The versions live only in memory, so the setters must run in each process before either
 * check can return true.
 */
package com.alraren.ruizhidian.utils

import com.alraren.ruizhidian.EducationApplication

object AuditUtil {
    private var huaweiVersion: String = ""
    private var xiaomiVersion: String = ""

    /**
     * 判断当前应用是否是华为规范版本
     */
    fun isHuawei(): Boolean {
        // The version stays blank until setHuaweiVersion is called, and in that case the channel
        // is never looked up.
        if (huaweiVersion.isBlank()) return false
        if (AppUtils.getChannelData(EducationApplication.getInstance()) != "huawei") return false
        return DeviceUtils.getVersionName() == huaweiVersion
    }

    /**
     * 判断当前应用是否是小米规范版本
     */
    fun isXiaomi(): Boolean {
        if (xiaomiVersion.isBlank()) return false
        if (AppUtils.getChannelData(EducationApplication.getInstance()) != "xiaomi") return false
        return DeviceUtils.getVersionName() == xiaomiVersion
    }

    fun setHuaweiVersion(version: String) {
        huaweiVersion = version
    }

    fun setXiaomiVersion(version: String) {
        xiaomiVersion = version
    }
}
