/*
 * Builds one SetModelApi from the context and forwards getLimitTimeInfo calls to its
 * updateLimitTime, handing the caller's observer through unchanged.
 */
package com.alraren.ruizhidian.presenter

import android.content.Context

import com.alraren.ruizhidian.model.SetModelApi

class SettingAboutPresenter(context: Context) {

    private val setModelApi: SetModelApi

    init {
        setModelApi = SetModelApi(context)
    }

    fun getLimitTimeInfo(limitTime: String, observer: BaseObserver<String>) {
        setModelApi.updateLimitTime(limitTime, observer)
    }
}
