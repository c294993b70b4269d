/*
 * Carries one socket message as three nullable strings: listen event, event and message text.
 */
package com.alraren.ruizhidian.bean

data class LiveSocketMessageBean(
    var listenEvent: String?,
    var event: String?,
    var message: String?
)
