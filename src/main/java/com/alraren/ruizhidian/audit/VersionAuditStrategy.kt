package com.alraren.ruizhidian.audit

import com.alraren.ruizhidian.utils.StringUtils

/**
 * 基于特定版本号触发审核策略的基类实现
 *
 * 该类为 AuditStrategy 接口的一个抽象实现，
 * 根据当前版本号和目标版本号列表来决定是否触发审核逻辑。
 * 子类需要实现具体的版本判断逻辑。
 */
abstract class VersionAuditStrategy : AuditStrategy {

    /**
     * 判断是否应进行审核。
     *
     * 该方法会从传入的版本号列表中选取第一个版本号进行审核判断。
     * 如果列表为空、版本号无效或与当前版本不同，则不触发审核。
     * 否则，进一步由子类的 isVersionAllowed 方法决定。
     *
     * @param versions 目标版本号列表
     * @return true 表示应该触发审核逻辑，false 表示不触发
     */
    override fun shouldAudit(versions: List<String>): Boolean {
        // 如果传入的版本号列表为空，则不触发审核
        if (versions.isEmpty()) {
            // onVersionRejected runs on every early false return, but not when isVersionAllowed
            // itself returns false.
            onVersionRejected()
            return false
        }

        // 获取当前目标版本信息
        val version = versions[0]
        // 检查版本号是否有效（非空），如果无效也不触发审核
        if (StringUtils.isEmpty(version)) {
            // Only versions[0] is checked; later entries are ignored.
            onVersionRejected()
            return false
        }

        // 拼接当前版本与目标版本信息（未输出）
        StringBuilder().append("current version: 2.3.3, target version: ").append(version)

        // 仅当目标版本与当前版本相同时，才继续判断是否触发审核
        if ("2.3.3" != version) {
            // Exact string match only: "2.3.3" passes, while "2.3.30" or " 2.3.3" is rejected.
            onVersionRejected()
            return false
        }

        // 最终由子类来判断该版本是否允许审核
        return isVersionAllowed(version)
    }

    /**
     * 由子类实现具体的版本判断逻辑。
     *
     * @param version 当前需要判断是否审核的版本号
     * @return true 表示允许进入审核流程，false 表示不触发
     */
    abstract fun isVersionAllowed(version: String): Boolean

    /**
     * 当策略判断为不需要触发审核时调用，由子类实现。
     */
    abstract fun onVersionRejected()
}
