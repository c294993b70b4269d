/*
 * Holds one date entry with its week label, its selection state and its repair and done flags.
 */
package com.alraren.ruizhidian.bean

data class ActivityDateListBean(
    var isSelect: Boolean = false,
    var week: String,
    var date: String,
    var repair: Boolean = false,
    var done: Boolean = false
) {
    constructor() : this(false, "", "", false,false)
}
