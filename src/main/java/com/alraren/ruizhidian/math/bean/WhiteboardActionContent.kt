/*
 * A whiteboard action payload with a type, text and list of keys; raw is passed to BaseContent and
 * overrides its raw.
 */
package com.alraren.ruizhidian.math.bean

import androidx.annotation.Keep

@Keep
data class WhiteboardActionContent(
    var type: String = "",
    var text: String = "",
    var key: List<String> = listOf(),
    override var raw: String = ""
) : BaseContent(raw)
