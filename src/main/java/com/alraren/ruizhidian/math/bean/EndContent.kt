package com.alraren.ruizhidian.math.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 结束内容 { "text": "...", "sc": {...}, "whiteboard_update": {...} }
 */
@Keep
data class EndContent(
    var text: String = "",
    var sc: EndScContent? = null,
    @SerializedName("whiteboard_update")
    var whiteboardUpdate: WhiteboardUpdateContent? = null,
    var whiteboardUpdateRaw: String = "",
    override var raw: String = ""
) : BaseContent(raw)
