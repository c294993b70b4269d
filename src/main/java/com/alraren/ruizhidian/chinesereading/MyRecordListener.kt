/*
 * Receives a recorder's start, error, end and recognition-result events.
 */
package com.alraren.ruizhidian.chinesereading

interface MyRecordListener {
    fun onStartRecord()
    fun onError(code:Int)
    fun onEndRecord(isCancel:Boolean)
    fun onResult(content:String,ossUrl:String)
}
