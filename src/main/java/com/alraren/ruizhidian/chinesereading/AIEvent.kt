/*
 * Wraps a value so it is returned once; later consume calls return null.
 */
package com.alraren.ruizhidian.chinesereading

class AIEvent<out T>(private val content: T) {

    private var consumed = false

    fun consume(): T? {
        return if (consumed) {
            null
        } else {
            consumed = true
            content
        }
    }
}
