/*
 * Common base for content types: each carries a raw string and is Serializable.
 */
package com.alraren.ruizhidian.math.bean

import java.io.Serializable

open class BaseContent(
    open var raw: String = ""
) : Serializable
