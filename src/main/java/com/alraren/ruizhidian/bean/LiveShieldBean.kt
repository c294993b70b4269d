/*
 * Carries an event name, an anchor bean and a value, all nullable.
 */
package com.alraren.ruizhidian.bean

data class LiveShieldBean(
    var EVENT: String?,
    var appLiveAnchor: AppLiveAnchorBean?,
    var value: String?
)
