/*
 * Mutable data holder pairing an activity value with a reward value.
 */
package com.alraren.ruizhidian.bean

data class ActivityRewardBean(
    var activity: Int,
    var reward: Int
)
