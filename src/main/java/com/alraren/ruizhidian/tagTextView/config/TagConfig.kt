package com.alraren.ruizhidian.tagTextView.config

import android.graphics.Color

/**
 * How a tag in front of a TextView's text looks. Sizes are pixels; a textSize of 0 keeps the
 * TextView's own, a height of 0 fits the text, and a corner radius left at -1 takes radius.
 */
class TagConfig(val type: Type) {
    var text: String? = null
    var textSize = 0f
    var textColor = Color.WHITE
    var backgroundColor = Color.TRANSPARENT
    var radius = 0
    var leftTopRadius = -1
    var rightTopRadius = -1
    var leftBottomRadius = -1
    var rightBottomRadius = -1
    var leftPadding = 0
    var rightPadding = 0
    var topPadding = 0
    var bottomPadding = 0
    var marginLeft = 0
    var marginRight = 0
    var marginTop = 0
    var marginBottom = 0
    var height = 0
    var imageWidth = 0
    var imageHeight = 0
}
