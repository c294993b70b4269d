/*
 * Wraps one nullable liveManualUrl string in a data class.
 */
package com.alraren.ruizhidian.bean

data class LiveManualBean(
    var liveManualUrl: String?
)
