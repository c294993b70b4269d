/*
 * Loads one page of topics matching a live or subject name and a live id. The page goes to
 * topicList, and failures go back through a callback the caller passes in.
 */
package com.alraren.ruizhidian.viewModel

import androidx.lifecycle.MutableLiveData
import com.alraren.ruizhidian.bean.TopicListBean
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.http.response.ResponseTransformer
import com.alraren.ruizhidian.http.schedulers.SchedulerProvider
import com.alraren.ruizhidian.presenter.BaseObserver

class TopicsListFragmentViewModel : BaseViewModel() {

    var topicList = MutableLiveData<TopicListBean?>()

    fun loadTopics(
        pageNum: Int,
        pageSize: Int,
        liveOrSubjectName: String,
        liveId: String,
        onFail: (e: Throwable?, bean: ResponseBean<TopicListBean>?) -> Unit
    ) {
        // The response passes through ResponseTransformer first and the scheduler transform
        // second; the observer then receives a TopicListBean.
        serverApi.getSubjectList(pageNum, pageSize, liveOrSubjectName, liveId)
            .compose(ResponseTransformer.transformer())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<TopicListBean>() {
                override fun onSuccess(bean: TopicListBean?) {
                    topicList.value = bean
                }

                override fun onFailure(e: Throwable?, bean: ResponseBean<TopicListBean>?) {
                    // Errors are not stored in any LiveData; only the lambda given to this call
                    // sees them.
                    onFail(e, bean)
                }

            })
    }
}
