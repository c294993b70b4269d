/*
 * Fallback strategy that reports no audit for any version list.
 */
package com.alraren.ruizhidian.audit

/**
 * @Description: 默认策略：不审核直接返回 false
 */
class DefaultAuditStrategy  : AuditStrategy {
    override fun shouldAudit(versions: List<String>): Boolean {
        return false
    }
}
