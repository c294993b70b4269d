/*
 * A compound LinearLayout that shows a user's weekly punch schedule for one goods item. The top is
 * a horizontal week strip. Below it sits one of three panes: a not-done message, a done pane with
 * a reward list, or the punch list of a selected week. Call setViewModel before bindSchedule,
 * because every request goes through viewModel?. and does nothing while it is null. Reward clicks
 * branch by state code into view-model requests and dialogs, and the success callbacks change the
 * clicked bean and refresh the reward adapter. A punch-item click starts a presenter chain: course
 * info, then a contract check, then either the study catalog or a contract prompt.
 */
package com.alraren.ruizhidian.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.activity.AllpurchasePkSelectPrizeActivity
import com.alraren.ruizhidian.asurface.activity.PkPrizeHighLightSharePosterActivity
import com.alraren.ruizhidian.asurface.adapter.AllpurchasePkDetailTaskRecordEveryWeekDakaAdapter
import com.alraren.ruizhidian.asurface.adapter.AllpurchasePkDetailTaskRecordGetPrizeAdapter
import com.alraren.ruizhidian.asurface.adapter.AllpurchasePkDetailTaskRecordWeekAdapter
import com.alraren.ruizhidian.asurface.fragment.StudyFragment
import com.alraren.ruizhidian.asurface.iview.GoodsBuyStateView
import com.alraren.ruizhidian.bean.CheckApplyPrizeBean
import com.alraren.ruizhidian.bean.ContractCheckBean
import com.alraren.ruizhidian.bean.CourseInfoResponse
import com.alraren.ruizhidian.bean.GoodsBuyStateResponse
import com.alraren.ruizhidian.bean.LogisticsInfoBean
import com.alraren.ruizhidian.bean.PkUserPunchDetailBean
import com.alraren.ruizhidian.bean.PkUserPunchScheduleBean
import com.alraren.ruizhidian.bean.PkUserPunchScheduleWeekBean
import com.alraren.ruizhidian.bean.PkUserRewardStateBean
import com.alraren.ruizhidian.bean.StudyCenterBean
import com.alraren.ruizhidian.bean.StudyCourseBean
import com.alraren.ruizhidian.bean.event.CommitRewardEvent
import com.alraren.ruizhidian.comm.IOnDialogLeftRightButtonListener
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.presenter.BaseObserver
import com.alraren.ruizhidian.presenter.GoodsBuyStatePresenter
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.ToastUtils
import com.alraren.ruizhidian.view.decoration.VerticalItemDecoration2
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsNoHtmlDialog
import com.alraren.ruizhidian.view.widget.dialog.PkLogisticDialog
import com.alraren.ruizhidian.view.widget.dialog.PkTaskCommitSuccessDialog
import com.alraren.ruizhidian.viewModel.AllPurchasePkViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements GoodsBuyStateView so that GoodsBuyStatePresenter can send its results back to this
 * view.
 */
class AllpurchasePkDetailTaskRecord : LinearLayout, GoodsBuyStateView {
    private lateinit var taskRecordRv: RecyclerView
    private lateinit var taskDoneParent: LinearLayout
    private lateinit var prizeRv: RecyclerView
    private lateinit var everyWeekDakaRv: RecyclerView
    private lateinit var notDoneTv: TextView
    private lateinit var doneConditionTv: TextView

    private var weekAdapter: AllpurchasePkDetailTaskRecordWeekAdapter? = null
    private var prizeAdapter: AllpurchasePkDetailTaskRecordGetPrizeAdapter? = null
    private var everyWeekDakaAdapter: AllpurchasePkDetailTaskRecordEveryWeekDakaAdapter? = null
    private var viewModel: AllPurchasePkViewModel? = null
    /**
     * Set by bindSchedule and passed to every view-model request and to the share-poster intent,
     * so it stays 0 until the view is bound.
     */
    private var goodsId = 0L
    /**
     * The newest week the user has reached, taken from the bound schedule. Week items whose
     * weekNum is above it ignore clicks.
     */
    private var currentWeek = 0
    private lateinit var mContext: Context
    private var presenter: GoodsBuyStatePresenter? = null

    /**
     * These two fields carry state across the asynchronous presenter callbacks. punchDetail is
     * stored when a punch item is clicked, and courseInfo when course info arrives.
     * navigateToStudyCatalog reads both of them.
     */
    private var courseInfo: CourseInfoResponse? = null
    private var punchDetail: PkUserPunchDetailBean? = null

    /**
     * This is the only constructor, so the view is built from an XML layout or with an explicit
     * AttributeSet.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    private fun initView(context: Context) {
        // Inflating with this as the root attaches the layout's children directly to this
        // LinearLayout, so the findViewById calls below need this to run first.
        LayoutInflater.from(context).inflate(R.layout.layout_pk_detail_mine_task, this)
        mContext = context
        orientation = VERTICAL
        taskRecordRv = findViewById(R.id.rv_task_redcord)
        taskDoneParent = findViewById(R.id.ll_task_done)
        prizeRv = findViewById(R.id.rv_getprize)
        everyWeekDakaRv = findViewById(R.id.rv_task_list_everyweek)
        notDoneTv = findViewById(R.id.tv_task_notdone)
        doneConditionTv = findViewById(R.id.tv_taskdone_condition)
        // Each adapter starts with an empty list. Its data is replaced later through setData from
        // bindSchedule or loadWeekRecords.
        val weekList: ArrayList<PkUserPunchScheduleWeekBean> = ArrayList()
        taskRecordRv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        weekAdapter = AllpurchasePkDetailTaskRecordWeekAdapter(context, weekList)
        taskRecordRv.adapter = weekAdapter
        // With currentWeek 3, clicking week 4 does nothing. Clicking week 2 selects it, switches
        // to the punch-list pane even if the done pane was showing, and fetches the punches for
        // week 2.
        weekAdapter?.setOnItemClickListener { _, _, bean ->
            if (bean.weekNum > currentWeek) return@setOnItemClickListener
            weekAdapter?.setSelectedWeek(bean.weekNum)
            showEveryWeekView()
            loadWeekRecords(bean.weekNum)
        }

        val prizeList: ArrayList<PkUserRewardStateBean> = ArrayList()
        prizeRv.addItemDecoration(VerticalItemDecoration2(0, 6, 0))
        prizeAdapter = AllpurchasePkDetailTaskRecordGetPrizeAdapter(context, prizeList)
        prizeRv.adapter = prizeAdapter
        // The clicked position is passed on to the prize-selection screen. States not handled
        // below fall through the when, so the click does nothing.
        prizeAdapter?.setOnItemClickListener { bean, position ->
            // the reward state code decides what a click on the item does
            when (bean.state) {

                // check the application first, then open prize selection
                1 -> {
                    // The check result decides the outcome. If checked is true, prize selection
                    // opens for this position. If it is false, the server message appears in the
                    // expired dialog. A null body does nothing.
                    viewModel?.fetchApplyPrizeCheck(goodsId, object : BaseObserver<CheckApplyPrizeBean>() {
                        override fun onSuccess(checkApplyPrizeBean: CheckApplyPrizeBean?) {
                            checkApplyPrizeBean?.let {
                                if (it.checked) {
                                    AllpurchasePkSelectPrizeActivity.start(context, goodsId, position)
                                } else showExpiredDialog(it.message)
                            }
                        }

                        // A toast appears only when a response bean came back with the failure; a
                        // failure without one produces no feedback.
                        override fun onFailure(e: Throwable?, responseResponseBean: ResponseBean<CheckApplyPrizeBean?>?) {
                            if (null != responseResponseBean) ToastUtils.showToast(responseResponseBean.msg)
                        }
                    })
                }

                // shipped prize, receipt can be confirmed from the logistics dialog
                3 -> {
                    // Fetches logistics first, then opens a dialog whose confirm button leads
                    // through showReceiveConfirmDialog to confirmReceipt.
                    viewModel?.fetchLogistics(goodsId, object : BaseObserver<LogisticsInfoBean>() {
                        override fun onSuccess(logisticsInfoBean: LogisticsInfoBean?) {
                            showPrizeLogistics(bean, logisticsInfoBean)
                        }

                        override fun onFailure(e: Throwable?, responseResponseBean: ResponseBean<LogisticsInfoBean?>?) {
                            if (null != responseResponseBean) ToastUtils.showToast(responseResponseBean.msg)
                        }
                    })

                }
                // Shows bean.detail, and its right button reopens prize selection for the same
                // position. Unlike state 1, there is no application check first.
                4 -> {
                    CommonTipsNoHtmlDialog.Builder()
                            .setTitleText("详细说明")
                            .setLeftButtonText("取消")
                            .setRightButtonText("重新提交")
                            .setContentText(bean.detail)
                            .setRightListener { view, dialog -> AllpurchasePkSelectPrizeActivity.start(context, goodsId, position) }
                            .build()
                            .show((context as FragmentActivity).supportFragmentManager,
                                    "LingJiangYouWuDialog")
                }
                // scholarship application
                5 -> {
                    // Like state 1, the check must pass first. Here the confirm button calls
                    // confirmPrizeApply instead of opening a screen.
                    viewModel?.fetchApplyPrizeCheck(goodsId, object : BaseObserver<CheckApplyPrizeBean>() {
                        override fun onSuccess(checkApplyPrizeBean: CheckApplyPrizeBean?) {
                            checkApplyPrizeBean?.let {
                                if (it.checked) {
                                    CommonTipsNoHtmlDialog.Builder()
                                            .setTitleText("温馨提示")
                                            .setLeftButtonText("取消")
                                            .setRightButtonText("确认")
                                            .setContentText(bean.detail)
                                            .setRightListener { view, dialog -> confirmPrizeApply(this@AllpurchasePkDetailTaskRecord, bean, context, view, dialog) }
                                            .build()
                                            .show((context as FragmentActivity).supportFragmentManager,
                                                    "ShenQingDialog")
                                } else showExpiredDialog(it.message)
                            }
                        }

                        override fun onFailure(e: Throwable?, responseResponseBean: ResponseBean<CheckApplyPrizeBean?>?) {
                            if (null != responseResponseBean) ToastUtils.showToast(responseResponseBean.msg)
                        }
                    })

                }
                // Uses the same confirm path as state 5, but skips the application check before
                // the dialog.
                8 -> {
                    CommonTipsNoHtmlDialog.Builder()
                            .setTitleText("详细说明")
                            .setLeftButtonText("取消")
                            .setRightButtonText("重新申请")
                            .setContentText(bean.detail)
                            .setRightListener { view, dialog -> confirmPrizeApply(this@AllpurchasePkDetailTaskRecord, bean, context, view, dialog) }
                            .build()
                            .show((context as FragmentActivity).supportFragmentManager,
                                    "ChongShenQingDialog")
                }

                // receipt already confirmed, only show the logistics
                9 -> {
                    // Uses the read-only logistics dialog, which has no confirm-receipt action.
                    viewModel?.fetchLogistics(goodsId, object : BaseObserver<LogisticsInfoBean>() {
                        override fun onSuccess(logisticsInfoBean: LogisticsInfoBean?) {
                            showLogisticsDialog(logisticsInfoBean)
                        }

                        override fun onFailure(e: Throwable?, responseResponseBean: ResponseBean<LogisticsInfoBean?>?) {
                            if (null != responseResponseBean) ToastUtils.showToast(responseResponseBean.msg)
                        }
                    })
                }
            }
        }

        val everyWeekDakaList: ArrayList<PkUserPunchDetailBean> = ArrayList()
        everyWeekDakaRv.addItemDecoration(VerticalItemDecoration2(0, 6, 0))
        everyWeekDakaAdapter = AllpurchasePkDetailTaskRecordEveryWeekDakaAdapter(context, everyWeekDakaList)

        // getOrNull ignores positions outside the list. The item is stored in punchDetail before
        // the asynchronous presenter call, so navigateToStudyCatalog can read it once the chain
        // finishes.
        everyWeekDakaAdapter!!.setOnItemChildClickListener(object : AllpurchasePkDetailTaskRecordEveryWeekDakaAdapter.ItemChildClickListener {
            override fun onItemChildClick(view: View, position: Int) {
                val data = everyWeekDakaAdapter?.data?.getOrNull(position)
                if (data != null) {
                    punchDetail = data
                    // Passes aiGoodsId as a string with an empty second argument. The reply
                    // arrives in onCourseInfoLoaded.
                    presenter?.loadCourseInfo(data.aiGoodsId.toString(), "")
                }
            }
        })

        everyWeekDakaRv.adapter = everyWeekDakaAdapter

        // The presenter holds this view as its callback target, so its results come back through
        // the overridden GoodsBuyStateView methods below.
        presenter = GoodsBuyStatePresenter(mContext, this)
        // Registers once at construction. The matching unregistration is in onDetachedFromWindow.
        EventBus.getDefault().register(this)
    }

    /**
     * Replaces the punch list with the fetched week's punches. A failure leaves the previous list
     * in place. The function returns whatever fetchPunchDetails returns, or null when there is no
     * view model.
     */
    private fun loadWeekRecords(targetWeek: Int) = viewModel?.fetchPunchDetails(goodsId, targetWeek, object : BaseObserver<List<PkUserPunchDetailBean>>() {
        override fun onSuccess(punches: List<PkUserPunchDetailBean>?) {
            everyWeekDakaAdapter?.setData(punches)
        }

        override fun onFailure(e: Throwable?, response: ResponseBean<List<PkUserPunchDetailBean>?>?) {}
    })

    /**
     * Each of the three pane methods sets all three visibilities, so exactly one of these panes is
     * visible after any call.
     */
    private fun showNotDoneState() {
        notDoneTv.visibility = VISIBLE
        taskDoneParent.visibility = GONE
        everyWeekDakaRv.visibility = GONE
    }

    private fun showEveryWeekView() {
        notDoneTv.visibility = GONE
        taskDoneParent.visibility = GONE
        everyWeekDakaRv.visibility = VISIBLE
    }

    private fun showDoneParentState() {
        notDoneTv.visibility = GONE
        taskDoneParent.visibility = VISIBLE
        everyWeekDakaRv.visibility = GONE
    }

    /**
     * The poster screen receives the goods id, an image value and a description. The scholarship
     * success dialog calls this with "cash" and the formatted amount.
     */
    fun openPrizeSharePoster(prize: String, desc: String?) {
        val intent = Intent(context, PkPrizeHighLightSharePosterActivity::class.java)
        intent.putExtra("goods_id", goodsId)
        intent.putExtra("prizeImage", prize)
        intent.putExtra("prizeName", desc)
        context.startActivity(intent)
    }

    //region EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommitRewardBack(event: CommitRewardEvent) {
        if (event.currentIndex == -1) return
        prizeAdapter?.data?.get(event.currentIndex)?.run {
            state = 2
            stateName = "已提交"
            prizeAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Unregisters before calling super, so no further events reach the view once it is detached.
     */
    override fun onDetachedFromWindow() {
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }
    //endregion

    fun bindSchedule(goodsId: Long, schedule: PkUserPunchScheduleBean?) {
        this.goodsId = goodsId
        schedule?.let {
            currentWeek = it.currentWeek
            // with on the nullable adapter gives a nullable receiver, which is why each call uses
            // this?.. Current and selected week are both set to the same value, so the strip opens
            // on the current week.
            with(weekAdapter) {
                this?.setCurrentWeek(it.currentWeek)
                this?.setSelectedWeek(it.currentWeek)
                this?.setData(it.taskRecordList)
            }
            doneConditionTv.text = schedule.taskFinishTypeDesc
            when {
                it.punchTaskStatus == 2 -> {
                    showEveryWeekView()
                    loadWeekRecords(it.currentWeek)

                }
                it.punchTaskStatus == 1 -> {
                    showDoneParentState()
                    val rewardStateInfos = schedule.rewardStateInfos
                    if (rewardStateInfos != null && rewardStateInfos.isNotEmpty()) {
                        prizeRv.visibility = VISIBLE
                        prizeAdapter?.setData(rewardStateInfos)
                    } else {
                        prizeRv.visibility = GONE
                    }
                }
                else -> {
                    showNotDoneState()
                }
            }
        }
    }

    /**
     * An information dialog with only a right button. It is used when the application check
     * returns checked false.
     */
    fun showExpiredDialog(msg: String?) {
        CommonTipsDialog.Builder()
                .setTitleText("温馨提示")
                .setContentText(msg)
                .setRightButtonText("知道了")
                .build()
                .show((context as FragmentActivity).supportFragmentManager,
                        "ExpiredDialog")
    }

    /**
     * Logistics dialog for a reward whose receipt is already confirmed. It has only an acknowledge
     * button.
     */
    fun showLogisticsDialog(bean: LogisticsInfoBean?) {
        PkLogisticDialog.Builder()
                .withLogisticsInfo(bean)
                .withTipText("您已确认收货")
                .withRightButtonText("我知道了")
                .build()
                .show((context as FragmentActivity).supportFragmentManager,
                        "GetLogisticsDialog")
    }

    /**
     * Must be set before bindSchedule or any click. Until then, every fetch is skipped by the safe
     * calls.
     */
    fun setViewModel(viewModel: AllPurchasePkViewModel) {
        this.viewModel = viewModel
    }

    /**
     * Passes rewardState through to the confirmation helpers, so a successful receipt confirmation
     * can update this exact bean in the list.
     */
    fun showPrizeLogistics(rewardState: PkUserRewardStateBean, logisticsInfoBean: LogisticsInfoBean?) {
        PkLogisticDialog.Builder()
                .withLogisticsInfo(logisticsInfoBean)
                .withTipText("恭喜您的礼品已发出!")
                .withLeftButtonText("返回")
                .withRightButtonText("确认收货")
                .withRightButtonListener { view, dialog -> showReceiveConfirmDialog(this@AllpurchasePkDetailTaskRecord, rewardState, view, dialog) }
                .build()
                .show((context as FragmentActivity).supportFragmentManager,
                        "LogisticsDialog")
    }

    /**
     * Returns early on an empty response. Otherwise it caches the course info and starts the
     * contract check with recordId converted to Long. Any exception from the conversion or the
     * call is caught, and the chain then stops without a message.
     */
    override fun onCourseInfoLoaded(response: CourseInfoResponse?) {
        if (EmptyUtils.isEmpty(response)) return

        courseInfo = response!!
        try {
            presenter?.checkContract(response.recordId.toLong())
        } catch (e: Exception) {
        }
    }

    /**
     * Left empty: this view has no use for the buy-error, buy-state or add-error callbacks of
     * GoodsBuyStateView.
     */
    override fun onBuyError(errorMsg: String?) {

    }

    /**
     * An info value below 3 goes straight to the study catalog. For example, info 2 navigates,
     * while info 3 or higher shows the contract prompt. The prompt's right button routes to the
     * contract screen, and its left button adds nothing beyond closing.
     */
    override fun onContractChecked(bean: ContractCheckBean?) {
        if (EmptyUtils.isEmpty(bean)) return
        if (bean!!.info < 3) {
            navigateToStudyCatalog()
        } else {
            CommonTipsDialog.Builder()
                    .setTitleText("为了保障您的课程服务权益，学习该课程需要您先签署电子合同")
                    .setLeftButtonText("稍后签署")
                    .setRightButtonText("立即签署")
                    .setLeftRightButtonListener(object : IOnDialogLeftRightButtonListener<CommonTipsDialog> {
                        override fun onLeftButtonClick(view: View, dialog: CommonTipsDialog?) {

                        }

                        override fun onRightButtonClick(view: View, dialog: CommonTipsDialog?) {
                            ARouter.getInstance().build("/dkzs/contract").navigation()
                        }
                    })
                    .build()
                    .show((context as FragmentActivity).supportFragmentManager, StudyFragment::class.java.simpleName)
        }

    }

    /**
     * Builds the two parcelables the study catalog route takes from courseInfo and punchDetail.
     * Punch fields fall back to empty strings when punchDetail is null. courseInfo is assumed
     * non-null, which holds because onCourseInfoLoaded sets it before the contract check that
     * leads here.
     */
    private fun navigateToStudyCatalog() {
        val studyCenterBean = StudyCenterBean()
        studyCenterBean.recordId = courseInfo!!.recordId
        studyCenterBean.goodsId = courseInfo!!.goodsId
        studyCenterBean.goodsType = courseInfo!!.goodsType
        studyCenterBean.lectureId = courseInfo!!.lectureId
        studyCenterBean.courseGoodsId = courseInfo!!.courseGoodsId
        studyCenterBean.setAppLinkLgResult(courseInfo!!.appLinkLgResultBean)
        val studyCourseBean = StudyCourseBean()
        studyCourseBean.goodsId = punchDetail?.aiGoodsId?.toString() ?: ""
        studyCourseBean.goodsCoverImage = punchDetail?.aiGoodsCoverUrl ?: ""
        studyCourseBean.courseId = punchDetail?.aiCourseId?.toString() ?: ""
        studyCourseBean.goodsName = punchDetail?.aiGoodsName ?: ""
        studyCourseBean.lectureId = courseInfo!!.lectureId
        studyCourseBean.lectureName = courseInfo!!.lectureName
        studyCourseBean.lectureType = courseInfo!!.lectureType
        studyCourseBean.setAppLinkLgResult(courseInfo!!.appLinkLgResultBean)
        studyCenterBean.lectureInfo = courseInfo!!.lectureInfo
        studyCenterBean.validTimeEnd = courseInfo!!.validTimeEnd
        studyCenterBean.hasDone = courseInfo!!.hasDone
        ARouter.getInstance().build("/dkzs/studyCatalog")
                .withParcelable("study_center_bean", studyCenterBean)
                .withParcelable("study_course_bean", studyCourseBean)
                .navigation()
    }

    override fun onBuyStateLoaded(response: GoodsBuyStateResponse?) {

    }

    override fun onAddError(msg: String?) {

    }

    /**
     * The helpers take the view explicitly as c. They are private to the companion, but the
     * instance's lambdas above can still call them because companion private members are visible
     * inside the class.
     */
    companion object {

        /**
         * fetchGoodsText returns the amount text. On success, the bean is marked state 6 locally
         * and the list is redrawn, and a success dialog shows the amount with a share button. For
         * text "200", the share poster gets the description "￥200元".
         */
        private fun confirmPrizeApply(c: AllpurchasePkDetailTaskRecord,
                                      bean: PkUserRewardStateBean,
                                      d: Context,
                                      view: View?,
                                      dialog: CommonTipsNoHtmlDialog?) {
            c.viewModel?.fetchGoodsText(c.goodsId, object : BaseObserver<String>() {
                override fun onSuccess(text: String?) {
                    bean.state = 6
                    bean.stateName = "已申请"
                    c.prizeAdapter?.notifyDataSetChanged()

                    PkTaskCommitSuccessDialog.Companion.Builder()
                            .title("恭喜您，奖学金申请成功")
                            .content("您的奖学金金额\n￥" + text + "元")
                            .imgUrl("cash")
                            .rightButtonListener { _, _ -> c.openPrizeSharePoster("cash", "￥$text" + "元") }
                            .build()
                            .show((d as FragmentActivity).supportFragmentManager, "commitSuccessDialog")
                }

                override fun onFailure(e: Throwable?, responseResponseBean: ResponseBean<String?>?) {
                    if (null != responseResponseBean) ToastUtils.showToast(responseResponseBean.msg)
                }
            })
        }

        /**
         * On success, rewardState is set to 9 locally, so the next click on that item takes the
         * read-only logistics path. A failure changes nothing and shows nothing.
         */
        private fun confirmReceipt(c: AllpurchasePkDetailTaskRecord, rewardState: PkUserRewardStateBean, view: View?, dialog: CommonTipsDialog?) {
            c.viewModel?.fetchGoodsFlag(c.goodsId, object : BaseObserver<Boolean>() {
                override fun onSuccess(aBoolean: Boolean?) {
                    rewardState.state = 9
                    rewardState.stateName = "已收货"
                    c.prizeAdapter?.notifyDataSetChanged()
                }

                override fun onFailure(e: Throwable?, responseResponseBean: ResponseBean<Boolean?>?) {}
            })
        }

        /**
         * Adds a second confirmation before confirmReceipt runs. Like every dialog here, it needs
         * the view's context to be a FragmentActivity for the cast to its fragment manager.
         */
        private fun showReceiveConfirmDialog(c: AllpurchasePkDetailTaskRecord, rewardState: PkUserRewardStateBean, view: View?, dialog: PkLogisticDialog?) {
            CommonTipsDialog.Builder()
                    .setTitleText("温馨提示")
                    .setLeftButtonText("取消")
                    .setRightButtonText("确认")
                    .setContentText("请确认您是否已经收到礼品？")
                    .setRightButtonListener { view, dialog -> confirmReceipt(c, rewardState, view, dialog) }
                    .build()
                    .show((c.context as FragmentActivity).supportFragmentManager, "ComfirmDialog")
        }

    }
}
