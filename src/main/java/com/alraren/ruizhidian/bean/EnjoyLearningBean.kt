/*
 * Serializable data class carrying a single nullable URL string.
 */
package com.alraren.ruizhidian.bean

import java.io.Serializable

data class EnjoyLearningBean(
        var gameLinkHomeUrl: String?
) : Serializable
