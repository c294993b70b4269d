/*
 * Describes a client action with a title, text, score and an optional extra map, layered on
 * BaseContent.
 */
package com.alraren.ruizhidian.math.bean

import androidx.annotation.Keep

@Keep
data class ClientActionContent(
    var action: String = "",
    var title: String = "",
    var text: String = "",
    var score: Int = 0,
    var extra: HashMap<String, Any>? = null,
    override var raw: String = ""
) : BaseContent(raw) {

}
