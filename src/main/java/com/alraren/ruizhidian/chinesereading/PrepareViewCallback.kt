/*
 * Declares the events a prepare view sends its host: retry, start, word and sentence clicks,
 * record, play, skip and card loading.
 */
package com.alraren.ruizhidian.chinesereading

interface PrepareViewCallback {

    fun onRetryClick()

    fun onStartClick()

    fun onWordClick(content: String)

    fun onSentenceClick(content: String, isClick: Boolean)

    fun onRecordClick()

    fun onPlayClick()

    fun onSkipClick()

    fun onCardLoaded(cardStr: String)

    fun hideLoading()

}
