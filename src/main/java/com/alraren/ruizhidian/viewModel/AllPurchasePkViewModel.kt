/*
 * Backs the PK course screens with network calls through the shared serverApi and, for two calls,
 * an AIMathService built from retrofit. Two styles are mixed here. Some fetch methods subscribe
 * their own BaseObserver and route the outcome into a pair of MutableLiveData per endpoint: a data
 * holder set from onSuccess and a ResponseBean holder set from onFailure. Others take the caller's
 * BaseObserver and only apply the scheduler transformer before subscribing. A screen observes a
 * getter pair and then calls the matching fetch method, and each result stays in its holder until
 * the next one overwrites it. The buy-condition pair is written by two fetch methods, and the
 * purchase status is exposed read-only.
 */
package com.alraren.ruizhidian.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.alraren.ruizhidian.bean.AllPurchasePKUserInfo
import com.alraren.ruizhidian.bean.AllpurchasePkCategoryBean
import com.alraren.ruizhidian.bean.AllpurchasePkDetailBean
import com.alraren.ruizhidian.bean.AllpurchasePkGoodsListBean
import com.alraren.ruizhidian.bean.CheckApplyPrizeBean
import com.alraren.ruizhidian.bean.GradeTreeBean
import com.alraren.ruizhidian.bean.LogisticsInfoBean
import com.alraren.ruizhidian.bean.PKSelectBean
import com.alraren.ruizhidian.bean.PkAllpurchaseActiveBean
import com.alraren.ruizhidian.bean.PkBuyConditionBean
import com.alraren.ruizhidian.bean.PkFirstBuyInfo
import com.alraren.ruizhidian.bean.PkGradeInfo
import com.alraren.ruizhidian.bean.PkHelpInfoBean
import com.alraren.ruizhidian.bean.PkOpenCourseBean
import com.alraren.ruizhidian.bean.PkPrizeBean
import com.alraren.ruizhidian.bean.PkPunchListBean
import com.alraren.ruizhidian.bean.PkPunchShareBean
import com.alraren.ruizhidian.bean.PkStudentListBean
import com.alraren.ruizhidian.bean.PkUserPunchDetailBean
import com.alraren.ruizhidian.bean.PkUserPunchScheduleBean
import com.alraren.ruizhidian.bean.SuccessResponse
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.http.schedulers.SchedulerProvider
import com.alraren.ruizhidian.math.net.bean.GoodsPurchaseStatus
import com.alraren.ruizhidian.math.net.service.AIMathService
import com.alraren.ruizhidian.presenter.BaseObserver
import com.alraren.ruizhidian.utils.extension.showToast

/**
 * The subscriptions made here are not kept in any field of this class. A response to an earlier
 * call can therefore still arrive after a newer one and overwrite its holder.
 */
class AllPurchasePkViewModel : BaseViewModel() {

    //PK课程列表Model
    private val goodsListLiveData = MutableLiveData<AllpurchasePkGoodsListBean>()
    /**
     * Receives the whole ResponseBean only when the list call fails. A successful call never
     * touches it, so an old failure stays visible until another failure replaces it.
     */
    private val goodsListResponseLiveData: MutableLiveData<ResponseBean<AllpurchasePkGoodsListBean>> = MutableLiveData()

    /**
     * Returned as MutableLiveData rather than LiveData, so a screen holding it can also write to
     * it, not just observe it.
     */
    fun getGoodsListResponse(): MutableLiveData<ResponseBean<AllpurchasePkGoodsListBean>> {
        return goodsListResponseLiveData
    }

    fun getGoodsList(): MutableLiveData<AllpurchasePkGoodsListBean> {
        return goodsListLiveData
    }

    /**
     * pkMode defaults to "0", so fetchPkGoodsList(1, 1, 20) sends status 1, page 1, size 20 and
     * mode "0". Paging is passed straight through: each page replaces the previous value in
     * goodsListLiveData rather than being appended, so accumulating pages is the caller's job.
     */
    fun fetchPkGoodsList(pkStatus: Int, pageNum: Int, pageSize: Int, pkMode: String = "0") {
        serverApi.listUserPkContent(pkStatus, pageNum, pageSize, pkMode)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<AllpurchasePkGoodsListBean>() {
                // The Throwable is dropped and only the ResponseBean is kept. A failure that
                // arrives with a null bean therefore posts null to observers of the response
                // holder.
                override fun onFailure(
                    e: Throwable?,
                    bean: ResponseBean<AllpurchasePkGoodsListBean>?
                ) {
                    // LiveData only allows setting value on the main thread, so this callback
                    // relies on the applied schedulers delivering it there; the same holds for
                    // every callback below that sets value.
                    goodsListResponseLiveData.value = bean
                }

                override fun onSuccess(data: AllpurchasePkGoodsListBean?) {
                    // data is nullable and is posted as is, so observers of getGoodsList must
                    // handle a null bean.
                    goodsListLiveData.value = data
                }
            })
    }

    //按分类筛选PK课程列表
    fun fetchPkGoodsListByCategory(
        pkStatus: Int, firstCategory: Int, secondCategory: Int, thirdCategory: Int,
        pageNum: Int, pageSize: Int,
        observer: BaseObserver<AllpurchasePkGoodsListBean>,
        pkMode: String = "0"
    ) {
        // Unlike fetchPkGoodsList, this writes no LiveData. The caller's observer gets both
        // outcomes, and the three category ids, paging values and pkMode are forwarded unchanged.
        serverApi.listPkContent(pkStatus, firstCategory, secondCategory, thirdCategory, pageNum, pageSize, pkMode)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    //PK课程学员列表
    private val studentListLiveData = MutableLiveData<PkStudentListBean>()
    /**
     * Failure holder for fetchStudentList, set only from its onFailure.
     */
    private val studentListResponseLiveData = MutableLiveData<ResponseBean<PkStudentListBean>>()

    fun getStudentListResponse(): MutableLiveData<ResponseBean<PkStudentListBean>> {
        return studentListResponseLiveData
    }

    fun getStudentList(): MutableLiveData<PkStudentListBean> {
        return studentListLiveData
    }

    /**
     * Uses the same success/failure split as the course list. Each page of students replaces the
     * previous page in studentListLiveData.
     */
    fun fetchStudentList(goodsId: Long, pageNum: Int, pageSize: Int) {
        serverApi.getPkStudentList(goodsId, pageNum, pageSize)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<PkStudentListBean>() {
                override fun onFailure(e: Throwable?, bean: ResponseBean<PkStudentListBean>?) {
                    studentListResponseLiveData.value = bean
                }

                override fun onSuccess(data: PkStudentListBean?) {
                    studentListLiveData.value = data
                }
            })
    }

    /**
     * Caller-observer style: nothing is cached here, so each call issues a fresh request and only
     * the passed observer sees the grade tree.
     */
    fun fetchGradeTree(observer: BaseObserver<List<GradeTreeBean>>) {
        serverApi.getAllGradeTree()
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    /**
     * goodsId is an Int here, while most other calls in this class take a Long id.
     */
    fun fetchFirstBuyInfo(goodsId: Int, observer: BaseObserver<PkFirstBuyInfo>) {
        serverApi.checkUserFirstBuyPk(goodsId)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    //完善年级接口
    fun submitGradeConfirm(
        gradeId: String, confirmStatus: Int, gradeRuleType: Int,
        observer: BaseObserver<SuccessResponse>
    ) {
        // All three values are forwarded as given, and the result reaches only the passed
        // observer.
        serverApi.saveUserPkConfirmGrade(gradeId, confirmStatus, gradeRuleType)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    /**
     * Sends only the grade id through updateUserPkGrade, without the confirm status and rule type
     * that submitGradeConfirm sends.
     */
    fun confirmGrade(
        gradeId: String,
        observer: BaseObserver<SuccessResponse>
    ) {
        serverApi.updateUserPkGrade(gradeId)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)

    }

    //PK课程筛选分类列表
    fun fetchGoodsCategories(observer: BaseObserver<List<AllpurchasePkCategoryBean>>) {
        // The category list goes to the caller's observer and is not stored. A screen that needs
        // it again must fetch again or keep its own copy.
        serverApi.getPkCategory()
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    fun fetchGradeInfo(observer: BaseObserver<PkGradeInfo>) {
        serverApi.getUserPkGrade()
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)

    }

    fun fetchHelpInfo(observer: BaseObserver<PkHelpInfoBean>) {
        serverApi.getPkHelpInfoAlert()
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    fun fetchGoodsFlag(goodsId: Long, observer: BaseObserver<Boolean>) {
        // The request actually sent is confirmPrizeReceipt for goodsId, and its Boolean result
        // goes to the caller's observer.
        serverApi.confirmPrizeReceipt(goodsId)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    fun fetchOpenCourse(courseGoodsId: Int, baseObserver: BaseObserver<PkOpenCourseBean>) {
        // courseGoodsId is passed to getUserSelectGoodsGroupInfo, and the result goes to
        // baseObserver only.
        serverApi.getUserSelectGoodsGroupInfo(courseGoodsId)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(baseObserver)
    }

    fun fetchUserInfo(observer: BaseObserver<AllPurchasePKUserInfo>) {
        serverApi.getUserPkInfo()
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    fun fetchPkSelect(goodsId: Long, observer: BaseObserver<PKSelectBean>) {
        // Reads through getAiChineseChoose. Writing a choice goes through fetchStatusByType, which
        // calls saveAiChineseChoose with a goodsId.
        serverApi.getAiChineseChoose(goodsId)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    fun fetchGoodsText(goodsId: Long, observer: BaseObserver<String>) {
        // The request issued is submitCashBack for goodsId, and its String result is handed to the
        // observer unchanged.
        serverApi.submitCashBack(goodsId)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    fun fetchStatusByType(
        goodsId: Long,
        type: Int,
        observer: BaseObserver<Any>
    ) {
        // type is forwarded as is. The observer is typed Any, so it must cast the result or ignore
        // it.
        serverApi.saveAiChineseChoose(goodsId, type)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)


    }

    /**
     * Writes into the same buyCondition pair as fetchBuyCondition. If both are in flight, the
     * later response wins, and observers cannot tell which call produced it.
     */
    fun fetchPkBuyCondition(goodsIdStr: String, pkGoodsIdStr: String) {
        // The holders used here are declared further down the class. That works because they are
        // only read when a callback runs, after construction has finished.
        serverApi.getShopCarPkBuyCondition(goodsIdStr, pkGoodsIdStr).compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<PkBuyConditionBean>() {

                override fun onFailure(e: Throwable?, bean: ResponseBean<PkBuyConditionBean>?) {
                    buyConditionResponseLiveData.value = bean
                }

                override fun onSuccess(data: PkBuyConditionBean?) {
                    buyConditionLiveData.value = data
                }
            })
    }

    //1、活动信息获取
    private val activeInfoLiveData: MutableLiveData<PkAllpurchaseActiveBean> = MutableLiveData()
    /**
     * Failure holder for fetchActiveInfo, set only when getPkActivityList fails.
     */
    private val activeInfoResponseLiveData: MutableLiveData<ResponseBean<PkAllpurchaseActiveBean>> =
        MutableLiveData()

    fun getActiveInfoResponse(): MutableLiveData<ResponseBean<PkAllpurchaseActiveBean>> {
        return activeInfoResponseLiveData
    }

    fun getActiveInfo(): MutableLiveData<PkAllpurchaseActiveBean> {
        return activeInfoLiveData
    }

    /**
     * Takes no arguments. Each call refetches the activity info and replaces the previous value.
     */
    fun fetchActiveInfo() {
        serverApi.getPkActivityList().compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<PkAllpurchaseActiveBean>() {
                override fun onFailure(e: Throwable?, bean: ResponseBean<PkAllpurchaseActiveBean>?) {
                    activeInfoResponseLiveData.value = bean
                }

                override fun onSuccess(data: PkAllpurchaseActiveBean?) {
                    activeInfoLiveData.value = data
                }
            })
    }

    //1、支付条件获取
    private val buyConditionLiveData: MutableLiveData<PkBuyConditionBean> = MutableLiveData()
    /**
     * Shared failure holder for both fetchPkBuyCondition and fetchBuyCondition.
     */
    private val buyConditionResponseLiveData: MutableLiveData<ResponseBean<PkBuyConditionBean>> =
        MutableLiveData()

    fun getBuyConditionResponse(): MutableLiveData<ResponseBean<PkBuyConditionBean>> {
        return buyConditionResponseLiveData
    }

    fun getBuyCondition(): MutableLiveData<PkBuyConditionBean> {
        return buyConditionLiveData
    }

    /**
     * Single-id variant: it calls getPkBuyCondition with goodsIdStr only. fetchPkBuyCondition also
     * sends pkGoodsIdStr, through getShopCarPkBuyCondition.
     */
    fun fetchBuyCondition(goodsIdStr: String) {
        serverApi.getPkBuyCondition(goodsIdStr).compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<PkBuyConditionBean>() {

                override fun onFailure(e: Throwable?, bean: ResponseBean<PkBuyConditionBean>?) {
                    buyConditionResponseLiveData.value = bean
                }

                override fun onSuccess(data: PkBuyConditionBean?) {
                    buyConditionLiveData.value = data

                }
            })
    }

    //4、课程详情
    private val detailLiveData = MutableLiveData<AllpurchasePkDetailBean>()
    private val detailResponseLiveData = MutableLiveData<ResponseBean<AllpurchasePkDetailBean>>()
    fun getDetailResponse(): MutableLiveData<ResponseBean<AllpurchasePkDetailBean>> {
        return detailResponseLiveData
    }

    fun getDetail(): MutableLiveData<AllpurchasePkDetailBean> {
        return detailLiveData
    }

    /**
     * Success and failure are split between detailLiveData and detailResponseLiveData. A screen
     * that observes only getDetail sees no change when the request fails.
     */
    fun fetchGoodsDetail(goodsId: Long) {
        serverApi.getPkGoodsDetail(goodsId)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<AllpurchasePkDetailBean>() {
                override fun onFailure(e: Throwable?, bean: ResponseBean<AllpurchasePkDetailBean>?) {
                    detailResponseLiveData.value = bean
                }

                override fun onSuccess(data: AllpurchasePkDetailBean?) {
                    detailLiveData.value = data
                }
            })
    }


    //5、获取pk课程打卡日历信息
    private val punchScheduleLiveData = MutableLiveData<PkUserPunchScheduleBean>()
    private val punchScheduleResponseLiveData =
        MutableLiveData<ResponseBean<PkUserPunchScheduleBean>>()

    fun getPunchScheduleResponse(): MutableLiveData<ResponseBean<PkUserPunchScheduleBean>> {
        return punchScheduleResponseLiveData
    }

    fun getPunchSchedule(): MutableLiveData<PkUserPunchScheduleBean> {
        return punchScheduleLiveData
    }

    /**
     * Loads the schedule for goodsId through getPunchRecords. The per-week items are fetched
     * separately through fetchPunchDetails.
     */
    fun fetchPunchSchedule(goodsId: Long) {
        serverApi.getPunchRecords(goodsId).compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(object :
            BaseObserver<PkUserPunchScheduleBean>() {
            override fun onFailure(e: Throwable?, bean: ResponseBean<PkUserPunchScheduleBean>?) {
                punchScheduleResponseLiveData.value = bean
            }

            override fun onSuccess(data: PkUserPunchScheduleBean?) {
                punchScheduleLiveData.value = data
            }
        })
    }

    //6、根据周获取打卡作业信息
    fun fetchPunchDetails(goodsId: Long, weekNum: Int, observer: BaseObserver<List<PkUserPunchDetailBean>>) {
        // weekNum picks the week sent to getPunchDetail, and the list is delivered only to the
        // passed observer.
        serverApi.getPunchDetail(goodsId, weekNum).compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(observer)
    }

    //10、PK课程打卡排行榜
    private val punchListLiveData = MutableLiveData<PkPunchListBean>()
    private val punchListResponseLiveData = MutableLiveData<ResponseBean<PkPunchListBean>>()

    fun getPunchListResponse(): MutableLiveData<ResponseBean<PkPunchListBean>> {
        return punchListResponseLiveData
    }

    fun getPunchList(): MutableLiveData<PkPunchListBean> {
        return punchListLiveData
    }

    /**
     * type is forwarded to getPunchList together with the paging values. Each page replaces the
     * last one in punchListLiveData.
     */
    fun fetchPunchList(goodsId: Long, pageNum: Int, pageSize: Int, type: Int) {
        serverApi.getPunchList(goodsId, pageNum, pageSize, type).compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<PkPunchListBean>() {
                override fun onFailure(e: Throwable?, bean: ResponseBean<PkPunchListBean>?) {
                    punchListResponseLiveData.value = bean
                }

                override fun onSuccess(data: PkPunchListBean?) {
                    punchListLiveData.value = data
                }
            })
    }

    //12、PK课程打卡分享
    private val punchShareLiveData = MutableLiveData<PkPunchShareBean>()
    private val punchShareResponseLiveData = MutableLiveData<ResponseBean<PkPunchShareBean>>()

    fun getPunchShareResponse(): MutableLiveData<ResponseBean<PkPunchShareBean>> {
        return punchShareResponseLiveData
    }

    fun getPunchShare(): MutableLiveData<PkPunchShareBean> {
        return punchShareLiveData
    }

    fun fetchPunchShare(goodsId: Long) {
        // Requests getPkPosterInfo for goodsId. The result goes to punchShareLiveData on success,
        // or its ResponseBean goes to punchShareResponseLiveData on failure.
        serverApi.getPkPosterInfo(goodsId).compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(object : BaseObserver<PkPunchShareBean>() {
            override fun onFailure(e: Throwable?, bean: ResponseBean<PkPunchShareBean>?) {
                punchShareResponseLiveData.value = bean
            }

            override fun onSuccess(data: PkPunchShareBean?) {

                punchShareLiveData.value = data
            }
        })
    }


    //13、新建小班

    private val campGroupLiveData = MutableLiveData<String>()
    private val campGroupResponseLiveData = MutableLiveData<ResponseBean<String>>()

    fun getCampGroupResponse(): MutableLiveData<ResponseBean<String>> {
        return campGroupResponseLiveData
    }

    fun getCampGroupResult(): MutableLiveData<String> {
        return campGroupLiveData
    }

    /**
     * hasCampGroupNum and campGroupNum are both forwarded to saveGroupNumAlert. The server's
     * String reply goes to campGroupLiveData on success.
     */
    fun submitCampGroup(goodsId: Long, hasCampGroupNum: Int, campGroupNum: String) {
        serverApi.saveGroupNumAlert(goodsId, hasCampGroupNum, campGroupNum).compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<String>() {
                override fun onFailure(e: Throwable?, bean: ResponseBean<String>?) {
                    campGroupResponseLiveData.value = bean
                }

                override fun onSuccess(data: String?) {
                    campGroupLiveData.value = data
                }
            })
    }

    //14、加入假期班

    private val joinGroupLiveData = MutableLiveData<String>()
    private val joinGroupResponseLiveData = MutableLiveData<ResponseBean<String>>()

    fun getJoinGroupResponse(): MutableLiveData<ResponseBean<String>> {
        return joinGroupResponseLiveData
    }

    fun getJoinGroupResult(): MutableLiveData<String> {
        return joinGroupLiveData
    }

    /**
     * Sends joinGroupState through submitJoinGroup. The String reply lands in joinGroupLiveData
     * and a failure lands in joinGroupResponseLiveData.
     */
    fun submitJoinGroup(goodsId: Long, joinGroupState: Int) {
        serverApi.submitJoinGroup(goodsId, joinGroupState).compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<String>() {
                override fun onFailure(e: Throwable?, bean: ResponseBean<String>?) {
                    joinGroupResponseLiveData.value = bean
                }

                override fun onSuccess(data: String?) {
                    joinGroupLiveData.value = data
                }
            })
    }

    //16、获取奖品列表
    private val prizeListLiveData = MutableLiveData<List<PkPrizeBean>>()
    private val prizeListResponseLiveData = MutableLiveData<ResponseBean<List<PkPrizeBean>>>()

    fun getPrizeListResponse(): MutableLiveData<ResponseBean<List<PkPrizeBean>>> {
        return prizeListResponseLiveData
    }

    fun getPrizeList(): MutableLiveData<List<PkPrizeBean>> {
        return prizeListLiveData
    }

    fun fetchPrizeList(goodsId: Long) {
        // The prize list is posted as delivered, so observers may see an empty list or null.
        serverApi.getPkGoodsPrizes(goodsId).compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(object : BaseObserver<List<PkPrizeBean>>() {
            override fun onFailure(e: Throwable?, bean: ResponseBean<List<PkPrizeBean>>?) {
                prizeListResponseLiveData.value = bean
            }

            override fun onSuccess(data: List<PkPrizeBean>?) {
                prizeListLiveData.value = data
            }

        })

    }


    //17、填写奖品收货地址

    private val addressLiveData = MutableLiveData<String>()
    private val addressResponseLiveData = MutableLiveData<ResponseBean<String>>()

    fun getAddressResponse(): MutableLiveData<ResponseBean<String>> {
        return addressResponseLiveData
    }

    fun getAddressResult(): MutableLiveData<String> {
        return addressLiveData
    }

    /**
     * All three ids go to submitReward unchanged, and the String reply goes to addressLiveData.
     */
    fun submitAddress(goodsId: Long, rewardId: Long, addressId: String) {
        serverApi.submitReward(goodsId, rewardId, addressId).compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<String>() {
                override fun onFailure(e: Throwable?, bean: ResponseBean<String>?) {
                    addressResponseLiveData.value = bean
                }

                override fun onSuccess(data: String?) {
                    addressLiveData.value = data
                }

            })
    }

    //18、PK奖品领取反馈

    private val contentLiveData = MutableLiveData<String>()
    private val contentResponseLiveData = MutableLiveData<ResponseBean<String>>()

    fun getContentResponse(): MutableLiveData<ResponseBean<String>> {
        return contentResponseLiveData
    }

    fun getContentResult(): MutableLiveData<String> {
        return contentLiveData
    }

    fun submitContent(goodsId: Long, content: String) {
        // The request used is submitPunch with the free-text content, and its reply goes to
        // contentLiveData.
        serverApi.submitPunch(goodsId, content).compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<String>() {
                override fun onFailure(e: Throwable?, bean: ResponseBean<String>?) {
                    contentResponseLiveData.value = bean
                }

                override fun onSuccess(data: String?) {
                    contentLiveData.value = data
                }
            })
    }

    //19、物流信息
    fun fetchLogistics(goodsId: Long, observer: BaseObserver<LogisticsInfoBean>) {
        // Logistics for goodsId go to the caller's observer; nothing is stored in this class.
        serverApi.getPkPrizeLogistics(goodsId)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    //领取奖品校验
    fun fetchApplyPrizeCheck(goodsId: Long, observer: BaseObserver<CheckApplyPrizeBean>) {
        // The check result goes only to the passed observer and is not kept here.
        serverApi.checkApplyPrize(goodsId)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(observer)
    }

    /**
     * Runs the request inside launchCatching. Only a non-success code has a visible effect, a
     * toast of the server message. A success posts nothing and notifies no caller.
     */
    fun saveAiMathChooseRecord(chooseType: Long, chooseId1: Long, chooseId2: Long) {
        launchCatching {
            // create is called on every invocation, so each call builds a new service proxy
            // instead of reusing one.
            val service = retrofit.create(AIMathService::class.java)
            val baseBean = service.saveChooseRecord(chooseType, chooseId1, chooseId2)
            // Any code other than ResponseBean.SUCCESSCODE shows msg as a toast.
            if (baseBean.code != ResponseBean.SUCCESSCODE) baseBean.msg.showToast()
        }
    }

    /**
     * Posts the response's data field to purchaseStatusLiveData without checking the response
     * code. Observers of purchaseStatusView receive whatever data came back, including null.
     */
    fun fetchGoodsPurchaseStatus( pkGoodsId: Long) {
        launchCatching {
            val service = retrofit.create(AIMathService::class.java)
            val goodsPurchaseStatus = service.fetchGoodsPurchaseStatus( pkGoodsId)
            purchaseStatusLiveData.value = goodsPurchaseStatus.data
        }
    }
    /**
     * Must stay above purchaseStatusView, because property initializers run top to bottom. Placed
     * below it, purchaseStatusView would be initialised from a field that is not yet set.
     */
    private val purchaseStatusLiveData: MutableLiveData<GoodsPurchaseStatus> = MutableLiveData()
    /**
     * Read-only view of purchaseStatusLiveData, the same object, so screens can observe the
     * purchase status but not set it.
     */
    val purchaseStatusView: LiveData<GoodsPurchaseStatus> = purchaseStatusLiveData

}
