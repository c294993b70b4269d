/*
 * Loads small group-buy data through a Retrofit service created from NetWorkManager on each call.
 * The group-buy list goes into a LiveData that the UI observes, and callers must run
 * requestGroupBuyList inside a coroutine. The grade list for one group buy is fetched in a
 * coroutine started by the launch extension. Its result is handed to a BaseObserver on the main
 * thread.
 */
package com.alraren.ruizhidian.groupBuy.small.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alraren.ruizhidian.bean.GradeTreeBean
import com.alraren.ruizhidian.bean.UserInformation
import com.alraren.ruizhidian.extension.viewmodel.launch
import com.alraren.ruizhidian.groupBuy.small.network.api.SmallGroupBuyService
import com.alraren.ruizhidian.groupBuy.small.network.bean.GroupBuyListItem
import com.alraren.ruizhidian.http.NetWorkManager
import com.alraren.ruizhidian.presenter.BaseObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SmallGroupBuyViewModel : ViewModel() {

    /**
     * Only this class writes the list; the UI reads it through the read-only groupBuyList.
     */
    private val mutableGroupBuyList = MutableLiveData<ArrayList<GroupBuyListItem>>()
    val groupBuyList: LiveData<ArrayList<GroupBuyListItem>> = mutableGroupBuyList

    suspend fun requestGroupBuyList() {
        val service = NetWorkManager.getInstance().retrofit.create(SmallGroupBuyService::class.java)
        val response = service.listGroupBuys()
        // A null response or null data returns early, so observers keep the previous list;
        // exceptions from the call propagate to the caller.
        val data = response?.data ?: return
        withContext(Dispatchers.Main) {
            // The data is copied into a fresh ArrayList, and the value is set on Dispatchers.Main.
            mutableGroupBuyList.value = ArrayList(data)
        }
    }

    /**
     * 查询拼团对应的年级列表
     * @param packBuyId 拼团ID
     * @param observer 回调
     */
    fun listSmallPackBuyGrade(packBuyId: Long, observer: BaseObserver<List<GradeTreeBean>>) {
        launch {
            try {
                val service =
                    NetWorkManager.getInstance().retrofit.create(SmallGroupBuyService::class.java)
                // A gradeId that does not parse as an Int, such as "abc", is sent as 0.
                val gradeId = UserInformation.getInstance().gradeId.toIntOrNull() ?: 0
                val response = service.listSmallPackBuyGrade(packBuyId, gradeId)
                withContext(Dispatchers.Main) {
                    val data = response?.data
                    // Failure is reported when the response is null, not successful, or has null
                    // data.
                    if (response?.isSuccess == true && data != null) {
                        observer.onSuccess(data)
                    } else {
                        observer.onFailure(null, response)
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // Exceptions are reported on the main thread with a null response.
                    observer.onFailure(e, null)
                }
            }
        }
    }

}
