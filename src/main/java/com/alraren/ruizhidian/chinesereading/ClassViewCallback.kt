/*
 * Declares the events a class view reports to its host: playback, clicks, selection, text updates,
 * navigation and page changes.
 */
package com.alraren.ruizhidian.chinesereading

interface ClassViewCallback {

    fun onFinished()

    fun onContentPlay(content: String)

    fun onContentClick(content: String, isClick: Boolean)

    fun onContentSelected(content: String)

    fun onTextUpdated(content: String?)

    fun onBackClick()

    fun onNextClick()

    fun onPageChanged(index: Int)
}
