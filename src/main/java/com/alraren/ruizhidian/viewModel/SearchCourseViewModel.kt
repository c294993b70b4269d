/*
 * Backs a course-search screen. It fetches a default hot word, recommended courses, search
 * history, typed-ahead suggestions and paged search results, each into its own LiveData. Every
 * loader runs a server call through the shared scheduler transform and writes the callback's
 * result directly, so nulls from the server reach observers. Only searches and history report
 * failures, through searchError and historyError; the other three loaders publish nothing when a
 * request fails.
 */
package com.alraren.ruizhidian.viewModel

import androidx.lifecycle.MutableLiveData
import com.alraren.ruizhidian.bean.CourseSearchBean
import com.alraren.ruizhidian.bean.CourseSearchResultBean
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.http.schedulers.SchedulerProvider
import com.alraren.ruizhidian.presenter.BaseObserver
import com.alraren.ruizhidian.presenter.BaseResponseObserver

class SearchCourseViewModel : BaseViewModel() {

    /**
     * Typed with a star projection so that a failure envelope of any payload type can be stored
     * here.
     */
    val searchError = MutableLiveData<ResponseBean<*>>()

    val historyError = MutableLiveData<ResponseBean<*>>()

    var hotWord = MutableLiveData<String>()

    var courseSearchList = MutableLiveData<List<CourseSearchBean>?>()

    var searchSuggestions = MutableLiveData<List<String>?>()

    /**
     * Holds the whole response envelope, not just the payload, because searchCourses uses
     * BaseResponseObserver, whose onSuccess hands over the ResponseBean itself.
     */
    var courseSearchResult = MutableLiveData<ResponseBean<CourseSearchResultBean>?>()

    var searchHistory = MutableLiveData<List<String>?>()

    fun loadSearchHistory() {
        serverApi.getHotWords()
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<List<String>?>() {
                override fun onSuccess(bean: List<String>?) {
                    // A null list is published as is.
                    searchHistory.value = bean
                }

                override fun onFailure(e: Throwable?, bean: ResponseBean<List<String>?>?) {
                    historyError.value = bean
                }

            })
    }

    /**
     * pageNum and pageSize are passed straight to the server. Each call replaces
     * courseSearchResult, so appending pages is left to the observer.
     */
    fun searchCourses(searchWords: String, pageNum: Int, pageSize: Int) {
        serverApi.searchGoods(searchWords, pageNum, pageSize)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseResponseObserver<CourseSearchResultBean>() {
                override fun onFailure(e: Throwable?, bean: ResponseBean<CourseSearchResultBean>?) {
                    searchError.value = bean

                }

                override fun onSuccess(bean: ResponseBean<CourseSearchResultBean>?) {
                    courseSearchResult.value = bean
                }

            })
    }

    /**
     * Each call starts an independent request with no cancellation of earlier ones, so responses
     * can arrive out of order and the last one to finish wins in searchSuggestions.
     */
    fun loadSearchSuggestions(searchWords: String) {
        serverApi.getRecommendWords(searchWords)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<List<String>?>() {
                override fun onSuccess(bean: List<String>?) {
                    searchSuggestions.value = bean
                }

                override fun onFailure(e: Throwable?, bean: ResponseBean<List<String>?>?) {
                }

            })
    }

    fun loadCourseSearchList() {
        serverApi.getRecommendGoods().compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(object :BaseObserver<List<CourseSearchBean>?>(){
            override fun onSuccess(bean: List<CourseSearchBean>?) {
                courseSearchList.value = bean
            }

            override fun onFailure(e: Throwable?, bean: ResponseBean<List<CourseSearchBean>?>?) {
            }

        })
    }


    fun loadHotWord() {
        serverApi.getDefaultSearchWords().compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(object :BaseObserver<String>(){
            override fun onSuccess(bean: String?) {
                hotWord.value = bean
            }

            override fun onFailure(e: Throwable?, bean: ResponseBean<String>?) {
            }

        })
    }
}
