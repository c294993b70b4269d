/*
 * Wraps pack-purchase requests on serverApi, running each one through SchedulerProvider's
 * applySchedulers and subscribing it with a BaseObserver. Most methods write their result into one
 * LiveData field per request. fetchPrecondition and fetchCanBuy instead hand the stream to an
 * observer the caller supplies. Failures of the course and detail requests both go to the shared
 * purchaseResponse, while the other built-in observers ignore failures. Loading course details
 * also posts the button information on the default EventBus.
 */
package com.alraren.ruizhidian.viewModel

import androidx.lifecycle.MutableLiveData
import com.alraren.ruizhidian.bean.AllPurchasePermissionBean
import com.alraren.ruizhidian.bean.AllPurchasedCourseDetailBean
import com.alraren.ruizhidian.bean.AllPurchasedDetailBean
import com.alraren.ruizhidian.bean.CoursePackageDetailResponse
import com.alraren.ruizhidian.bean.QGCanBuyBean
import com.alraren.ruizhidian.bean.QGPreconditionBean
import com.alraren.ruizhidian.bean.ShareUrlResponse
import com.alraren.ruizhidian.bean.ShopBusBean
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.http.schedulers.SchedulerProvider
import com.alraren.ruizhidian.presenter.BaseObserver
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus

class AllPurchasedViewModel : BaseViewModel() {

    val purchasedDetail = MutableLiveData<AllPurchasedDetailBean>()
    /**
     * Shared error channel for fetchCourseDetail and fetchPurchasedDetail, so it holds whichever
     * of the two failed last. It receives null when a failure comes without a response.
     */
    val purchaseResponse = MutableLiveData<ResponseBean<*>>()
    val courseDetail = MutableLiveData<AllPurchasedCourseDetailBean>()

    val permission = MutableLiveData<AllPurchasePermissionBean>()
    val packageDetail = MutableLiveData<CoursePackageDetailResponse>()

    /**
     * Exposed to Java callers as a plain field, without a getter.
     */
    @JvmField
    val shopBusList = MutableLiveData<List<ShopBusBean>>()
    val shareUrl = MutableLiveData<ShareUrlResponse>()

    /**
     * goodsIds defaults to an empty string, so callers can omit it. A failure leaves permission
     * unchanged.
     */
    fun fetchPermission(packBuyId: String?,goodsIds: String = "") {
        serverApi.checkAutoPackBuy(packBuyId, goodsIds)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<AllPurchasePermissionBean>() {
                override fun onSuccess(bean: AllPurchasePermissionBean?) { permission.value = bean }
                override fun onFailure(e: Throwable?, bean: ResponseBean<AllPurchasePermissionBean>?) {}
            })
    }

    /**
     * The caller's observer gets both success and failure, so this view model keeps no state for
     * this check.
     */
    fun fetchPrecondition(packBuyId: String, gradeId: Int, observer: BaseObserver<QGPreconditionBean>) {
        serverApi.checkPrecondition(packBuyId, gradeId)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    /**
     * packBuyId is an Int here, unlike the String taken by fetchPrecondition. The result goes only
     * to the caller's observer.
     */
    fun fetchCanBuy(packBuyId: Int, gradeId: Int, observer: BaseObserver<QGCanBuyBean>) {
        serverApi.checkSmallPackBuyCanBuy(packBuyId, gradeId)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    fun fetchCourseDetail(packBuyId: String?, gradeId: Int?) {
        // A null gradeId is sent as 0.
        serverApi.getPackBuyCourse(packBuyId, gradeId ?: 0)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<AllPurchasedCourseDetailBean>() {
                override fun onFailure(e: Throwable?, bean: ResponseBean<AllPurchasedCourseDetailBean>?) { purchaseResponse.value = bean }
                override fun onSuccess(bean: AllPurchasedCourseDetailBean?) {
                    courseDetail.value = bean
                    // Posted only when both the bean and its buttonInfo are non-null, and only
                    // after courseDetail is updated, so subscribers can already read the new
                    // detail.
                    bean?.let { it.buttonInfo?.let { buttonInfo -> EventBus.getDefault().post(buttonInfo) } }
                }
            })
    }

    fun fetchPurchasedDetail(packBuyId: String?) {
        serverApi.getPackDetail(packBuyId)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<AllPurchasedDetailBean>() {
                override fun onFailure(e: Throwable?, bean: ResponseBean<AllPurchasedDetailBean>?) { purchaseResponse.value = bean }
                // A null success body is ignored, which keeps the previous detail in place.
                override fun onSuccess(bean: AllPurchasedDetailBean?) { bean?.let { purchasedDetail.value = it } }
            })
    }

    fun fetchPackageDetail(goodsId: String?) {
        // Failures are dropped, so packageDetail keeps its last value and observers get no error
        // signal.
        serverApi.getGoodsDetail(goodsId)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<CoursePackageDetailResponse>() {
                override fun onSuccess(bean: CoursePackageDetailResponse) { packageDetail.value = bean }
                override fun onFailure(e: Throwable?, bean: ResponseBean<CoursePackageDetailResponse>?) {}
            })
    }

    fun fetchShopBusList(goodsIdStr: String?) {
        serverApi.getShopcartGoodsByIds(goodsIdStr)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<List<ShopBusBean>>() {
                // Each result replaces the previous list as a whole.
                override fun onSuccess(bean: List<ShopBusBean>) { shopBusList.value = bean }
                override fun onFailure(e: Throwable?, bean: ResponseBean<List<ShopBusBean>>?) {}
            })
    }

    fun fetchShareUrl(shareId: Long) {
        // Only shareId varies between calls. The other arguments are fixed constants passed
        // through unchanged.
        serverApi.saveShare(6, shareId, 0, 0, 0, 0, 0)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<ShareUrlResponse>() {
                override fun onSuccess(bean: ShareUrlResponse) { shareUrl.value = bean }
                override fun onFailure(e: Throwable?, bean: ResponseBean<ShareUrlResponse>?) {}
            })
    }
}
