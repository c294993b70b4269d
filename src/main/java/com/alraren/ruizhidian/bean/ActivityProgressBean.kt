/*
 * Mutable data holder for one progress entry, defaulting its images and color to resource ids from
 * R.
 */
package com.alraren.ruizhidian.bean

import com.alraren.ruizhidian.R

data class ActivityProgressBean(
    var bgResId: Int = R.mipmap.icon_add_reward,
    var num: Int = 0,
    var dotResId: Int = R.drawable.bg_dot1,
    var activityProgressText: String,
    var numColor: Int = R.color.rgb868686,
    var isNeedReceived: Boolean = true
) {
    /**
     * No-argument constructor: keeps every default and sets the progress text to an empty string.
     */
    constructor() : this(R.mipmap.icon_add_reward, 0, R.drawable.bg_dot1, "")
}
