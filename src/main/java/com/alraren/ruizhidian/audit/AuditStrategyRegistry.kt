/*
 * Maps channel names to audit strategy factories in insertion order, where registering a name
 * again replaces its factory. Unknown channels get a DefaultAuditStrategy.
 */
package com.alraren.ruizhidian.audit

/**
 * 审核策略注册表，用于注册不同渠道的审核策略实现。
 *
 * 维护渠道名到审核策略工厂的映射关系。
 */
object AuditStrategyRegistry {

    /**
     * 存储渠道名称与审核策略工厂方法的映射关系。
     */
    private val factories = LinkedHashMap<String, () -> AuditStrategy>()

    /**
     * 根据渠道名称取出对应的审核策略实现。
     * 如果没有找到对应的渠道策略，则返回默认策略。
     */
    fun getStrategy(channel: String): AuditStrategy {
        // The factory runs again on every lookup, so each call gets whatever that factory builds.
        return factories[channel]?.invoke() ?: DefaultAuditStrategy()
    }

    /**
     * 注册某个渠道对应的策略工厂。
     */
    fun register(channel: String, factory: () -> AuditStrategy) {
        factories[channel] = factory
    }

    /**
     * 注销某个渠道对应的策略工厂。
     */
    fun unregister(channel: String) {
        factories.remove(channel)
    }
}
