/*
 * Collects Intent flags by OR-ing each added flag into one Int.
 */
package com.alraren.ruizhidian.extension.launch

// 构建 Intent 相关的辅助类
class ActivityOptions {
    var flags: Int = 0
    fun addFlag(flag: Int) { flags = flags or flag }
}
