/*
 * Loads one page of a goods item's comments and posts the page to listData, or the failure wrapper
 * to listResponse.
 */
package com.alraren.ruizhidian.viewModel

import androidx.lifecycle.MutableLiveData
import com.alraren.ruizhidian.bean.CommentListBean
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.http.schedulers.SchedulerProvider
import com.alraren.ruizhidian.presenter.BaseObserver

class CommentListViewModel :BaseViewModel() {

    var listData = MutableLiveData<CommentListBean>()
    var listResponse = MutableLiveData<ResponseBean<CommentListBean>>()

    /**
     * 获取评论区列表
     * @param pageSize    每页条数
     * @param pageNum    页码
     * @param goodsId   商品ID
     */
    fun loadList(pageSize:Int,pageNum:Int,goodsId : String){
        // Arguments go in the same pageSize, pageNum, goodsId order as the parameters. Each call
        // replaces listData, so appending pages is left to the observer.
        serverApi.getGoodsCommentList(pageSize,pageNum,goodsId)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<CommentListBean>() {
                override fun onFailure(e: Throwable?, bean: ResponseBean<CommentListBean>?) {
                    listResponse.value = bean
                }

                override fun onSuccess(bean: CommentListBean?) {
                    // A null page is posted as is, and observers must handle it.
                    listData.value = bean
                }

            })
    }
}
