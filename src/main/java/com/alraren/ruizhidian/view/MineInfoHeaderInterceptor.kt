/*
 * Single-method contract that reports whether interception should happen.
 */
package com.alraren.ruizhidian.view

interface MineInfoHeaderInterceptor {
    fun shouldIntercept():Boolean
}
