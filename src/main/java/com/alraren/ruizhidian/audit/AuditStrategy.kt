/*
 * Declares the check that decides, from a list of version strings, whether auditing applies.
 */
package com.alraren.ruizhidian.audit

/**
 * 审核策略接口，不同实现类对应不同的审核策略
 */
interface AuditStrategy {
    fun shouldAudit(versions: List<String>): Boolean
}
