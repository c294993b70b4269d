package com.alraren.ruizhidian.tagTextView.config

/**
 * What a tag shows.
 */
enum class Type {
    TEXT
}
