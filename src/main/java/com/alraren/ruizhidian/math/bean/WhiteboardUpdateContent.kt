/*
 * A whiteboard update payload with text, type, keys and tips; raw is also passed to BaseContent's
 * constructor.
 */
package com.alraren.ruizhidian.math.bean

import androidx.annotation.Keep

@Keep
data class WhiteboardUpdateContent(
    var text: String = "",
    var type: String = "",
    var key: List<String> = listOf(),
    var tips: String = "",
    override var raw: String = ""
) : BaseContent(raw)
