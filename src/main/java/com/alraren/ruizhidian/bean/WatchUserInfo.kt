/*
 * Holds one mutable Int field, makeActive, in a data class compared by value.
 */
package com.alraren.ruizhidian.bean

data class WatchUserInfo(
    var makeActive: Int
)
