/*
 * Displays one PK goods item and runs its buy, add-to-cart, punch and mode-selection flows. A load
 * asks for the purchase status; that observer may swap goodsId and then fetches detail, prizes and
 * punch schedule, and the detail observer fills goodsIdMap, the top and bottom views and the tab
 * pager. Buying passes through the first-buy reminder, an optional alert, the makeup check and a
 * person or AI buy-condition request whose observer has the bottom view load the order. goodsId,
 * goodsIdMap, userVersion, chosenGoodsIds and three pending flags are shared across these
 * callbacks and the EventBus handlers.
 */
package com.alraren.ruizhidian.asurface.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.TabNavigatorAdapter
import com.alraren.ruizhidian.asurface.adapter.ViewPager2PagerAdapter
import com.alraren.ruizhidian.asurface.fragment.AllpurchasePkDetailDaKaContentFragment
import com.alraren.ruizhidian.asurface.fragment.AllpurchasePkDetailPartakePersonFragment
import com.alraren.ruizhidian.asurface.fragment.CourseDetailFragment
import com.alraren.ruizhidian.asurface.fragment.CourseListFragment
import com.alraren.ruizhidian.asurface.iview.TransitPageView
import com.alraren.ruizhidian.bean.AllpurchasePkDetailBean
import com.alraren.ruizhidian.bean.CoursePackageDetailResponse
import com.alraren.ruizhidian.bean.GoodsTypeConstans
import com.alraren.ruizhidian.bean.PKDiscountsGoodsBean
import com.alraren.ruizhidian.bean.PKDiscountsGoodsGroupBean
import com.alraren.ruizhidian.bean.PackBuyDiscountsBean
import com.alraren.ruizhidian.bean.PkFirstBuyInfo
import com.alraren.ruizhidian.bean.ShopcartGoodsRelatItem
import com.alraren.ruizhidian.bean.TransitBean
import com.alraren.ruizhidian.bean.event.AddRecordSuccessEvent
import com.alraren.ruizhidian.bean.event.GradeSelectEvent
import com.alraren.ruizhidian.bean.event.LoginEvent
import com.alraren.ruizhidian.bean.event.OrderPaySuccessEvent
import com.alraren.ruizhidian.bean.event.PkPunchEvent
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.comm.IPkPunchModelButtonListener
import com.alraren.ruizhidian.groupBuy.small.dialog.PkMethodSelectDialog
import com.alraren.ruizhidian.groupBuy.widget.PkMethodSwitchView
import com.alraren.ruizhidian.math.bean.AiMathUserVersionBean
import com.alraren.ruizhidian.math.fragment.AiMathCourseCatalogListFragment
import com.alraren.ruizhidian.math.viewmodel.AiMathViewModel
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.presenter.BaseObserver
import com.alraren.ruizhidian.presenter.TransitPagePresenter
import com.alraren.ruizhidian.utils.AllPurchasedPkDataUtils
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.JsonUtils
import com.alraren.ruizhidian.utils.PKGoodsShareHelper
import com.alraren.ruizhidian.utils.PkMakeupBuyConditionHelper
import com.alraren.ruizhidian.utils.PkOpenCourseHelper
import com.alraren.ruizhidian.utils.ToastUtils
import com.alraren.ruizhidian.utils.gone
import com.alraren.ruizhidian.utils.visible
import com.alraren.ruizhidian.view.AllpurchasePkDetailTop
import com.alraren.ruizhidian.view.GradeSelectLayout
import com.alraren.ruizhidian.view.MyCommonNavigator
import com.alraren.ruizhidian.view.PkDetailBottomView
import com.alraren.ruizhidian.view.widget.dialog.AllpurchasePkFirstRemindDialog
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsNoHtmlCenterDialog
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsNoHtmlDialog
import com.alraren.ruizhidian.view.widget.dialog.PKAllpurchaseSelectDialog
import com.alraren.ruizhidian.view.widget.dialog.PkBuyTypeSelectDialog
import com.alraren.ruizhidian.view.widget.dialog.PkChoosePurchasedDialog
import com.alraren.ruizhidian.view.widget.dialog.PkConditionTipsDialog
import com.alraren.ruizhidian.view.widget.dialog.PkInputGrroupNumDialog
import com.alraren.ruizhidian.view.widget.dialog.PkSelectPunchModelDialog
import com.alraren.ruizhidian.viewModel.AiPkBuyConditionViewModel
import com.alraren.ruizhidian.viewModel.AllPurchasePkViewModel
import com.alraren.ruizhidian.web.WebViewLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lucode.hackware.magicindicator.MagicIndicator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the bottom view's button listener and as the TransitPageView for transitPresenter, whose
 * course package results arrive through its LiveData, not through onTransitLoaded.
 */
class AllpurchasePkDetailActivity : BaseActivity(), PkDetailBottomView.OnButtonClickListener, TransitPageView {

    private lateinit var topView: AllpurchasePkDetailTop
    private lateinit var bottomView: PkDetailBottomView
    private lateinit var pkDetailIndicator: MagicIndicator
    private lateinit var busAnimationView: ImageView
    private lateinit var pkViewPager: ViewPager2

    private var goodsId: Long = 0
    private var detailBean: AllpurchasePkDetailBean? = null

    /**
     * The view model and presenter Lazy holders are declared before the delegating properties
     * further down because Kotlin runs property initializers in source order, and those `by`
     * delegates read these fields when they are created.
     */
    private val purchaseViewModelLazy: Lazy<AllPurchasePkViewModel> = viewModels()
    private val aiMathViewModelLazy: Lazy<AiMathViewModel> = viewModels()
    private val aiBuyConditionViewModelLazy: Lazy<AiPkBuyConditionViewModel> = viewModels()
    private val transitPresenterLazy: Lazy<TransitPagePresenter> = lazy { TransitPagePresenter(this, this) }

    /**
     * Goods ids for the two PK modes, keyed by TYPE_PERSON and TYPE_AI. Filled once from the first
     * detail response after creation or onNewIntent, and read whenever pkMode is 2 to pick the
     * goods behind the switch.
     */
    private val goodsIdMap = HashMap<String, Long>()
    private val makeupHelperLazy = lazy { PkMakeupBuyConditionHelper(supportFragmentManager, lifecycleScope) }
    private val openCourseHelperLazy = lazy { PkOpenCourseHelper(supportFragmentManager) }
    /**
     * Goods ids the buyer added to the order through the makeup check or the discount dialogs.
     * Cleared at the start of each buy and handed to the bottom view when it loads the order.
     */
    private val chosenGoodsIds = ArrayList<String>()

    /**
     * Passed as the reminder dialog's isShowPkVersion flag.
     */
    private var firstRemindEnabled = true

    /**
     * Set by the transit presenter when a version's course goods load; isCourseListMode becomes
     * true instead when that load comes back empty. Together they decide which middle tab
     * setupViewPager builds.
     */
    private var coursePackageDetail: CoursePackageDetailResponse? = null
    private var isCourseListMode = false

    /**
     * Set after a paid order while logged in; onResume consumes it and reloads the page.
     */
    private var resumeRefreshPending = false

    /**
     * Set by a punch event so that the next punch schedule result, or failure, is handled once as
     * a reward check instead of a normal refresh.
     */
    private var rewardCheckPending = false

    /**
     * Set by a punch event so that the next detail result only refreshes the bottom view instead
     * of rebuilding the tabs and top view. Any detail error clears it.
     */
    private var bottomRefreshPending = false

    private lateinit var gradeSelectView: GradeSelectLayout
    private lateinit var pkMethodSwitch: PkMethodSwitchView
    private lateinit var pkPersonMarkView: TextView

    private val tabTitles = ArrayList<String>()
    private var navigator: MyCommonNavigator? = null
    private var tabAdapter: TabNavigatorAdapter? = null

    /**
     * Last pkMode seen by updatePkSwitchView, stored as a string. Null means no detail has been
     * handled since creation or onNewIntent, which is the only time the mode 2 selection dialog
     * can appear.
     */
    private var pkModeTag: String? = null

    /**
     * Textbook version chosen for AI mode. Set by applyUserVersion and cleared on a grade change
     * or a new intent. Its courseGoodsId, when present, is used before the detail's.
     */
    private var userVersion: AiMathUserVersionBean? = null

    /**
     * Recreated on every setupViewPager call. Only the instances placed in the pager become added,
     * which is why every use checks isAdded.
     */
    private var aiCatalogFragment: AiMathCourseCatalogListFragment? = null
    private var courseListFragment: CourseListFragment? = null
    private var daKaFragment: AllpurchasePkDetailDaKaContentFragment? = null
    private var partakePersonFragment: AllpurchasePkDetailPartakePersonFragment? = null

    private var shareHelper: PKGoodsShareHelper? = null

    /**
     * Forwards ViewPager2 scroll and selection events to the MagicIndicator so the tab strip
     * follows swipes; it is registered in setupViewPager.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            pkDetailIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            pkDetailIndicator.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            pkDetailIndicator.onPageScrollStateChanged(state)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pkgoods_detail)
        // A missing extra leaves goodsId at 0.
        goodsId = intent.getLongExtra("goods_id", 0)

        pkDetailIndicator = findViewById(R.id.pkDetailTab)
        topView = findViewById(R.id.pkDetailTopView)
        bottomView = findViewById(R.id.bottom_view)
        gradeSelectView = findViewById(R.id.layout_grade_select)
        bottomView.setGoodsId(goodsId.toString())
        busAnimationView = findViewById(R.id.bus_animation_view)
        pkViewPager = findViewById(R.id.pkDetailViewPager)

        titleLayout.setBackgroundColor(resources.getColor(R.color.white))
        setStatusBarColor(resources.getColor(R.color.white))

        // Observers are attached before retryOnNetwork at the end of onCreate; the page load
        // itself goes through loadData.
        bindViewModelObservers()
        topView.setViewModel(purchaseViewModel)
        bottomView.setOnAddShopBusAnimListener { animation -> animation?.playBusAnimation(busAnimationView) }
        bottomView.setOnButtonClickListener(this)

        // Before the pay page opens, openCourseFlow supplies the relation string: empty in person
        // mode, or whatever PkOpenCourseHelper returns for the current AI version.
        bottomView.setOpenCourseCallback { goodsList, itemList ->
            openCourseFlow { relatItemStr -> bottomView.openPayPage(goodsList, itemList, relatItemStr) }
        }

        titleLayout.setIvRightIconClickListener { sharePkGoods() }

        pkMethodSwitch = topView.findViewById(R.id.pk_method_switch)
        // A switch change reloads the goods behind the new side. Switching to AI without a chosen
        // version first fetches versions. The reload and grade visibility then happen in the
        // append callback, after applyUserVersion has stored the first version, because the check
        // below still sees a null userVersion at that point.
        pkMethodSwitch.setOnMethodSelectedListener { isAi ->
            if (isAi) {
                val data = userVersion
                if (data != null) {
                    val gid = resolveCurrentGoodsId()
                    if (gid != null) refreshGoods(gid)
                } else {
                    showVersionDialog(append = { version ->
                        val gid = resolveCurrentGoodsId()
                        if (gid != null) refreshGoods(gid)
                        pkMethodSwitch.setAiMode(isAi, false)
                        topView.setGradeSelectVisible(version.versionId != 0L)
                    })
                }
            } else {
                val gid = resolveCurrentGoodsId()
                if (gid != null) refreshGoods(gid)
            }
            pkMethodSwitch.setAiMode(isAi, false)
            // Example: AI with versionId 3 shows the grade selector; AI with versionId 0, AI with
            // no version, or person mode hides it.
            val shouldShowGrade = isAi && userVersion != null && userVersion?.versionId != 0L
            topView.setGradeSelectVisible(shouldShowGrade)
        }

        pkPersonMarkView = topView.findViewById(R.id.tv_pk_person_mark)

        // Pairs with the unregister in onDestroy; the @Subscribe methods below depend on it.
        EventBus.getDefault().register(this)
        retryOnNetwork()
    }

    /**
     * Base class hook; every full reload goes through loadPkDetail.
     */
    override fun loadData() {
        loadPkDetail()
    }

    /**
     * Shows the loading dialog and asks for the purchase status. The status observer continues
     * with refreshGoods, and the result observers dismiss the dialog.
     */
    private fun loadPkDetail() {
        showLoadingDialog()
        purchaseViewModel.fetchGoodsPurchaseStatus(goodsId)
    }

    private val purchaseViewModel: AllPurchasePkViewModel by purchaseViewModelLazy
    private val aiMathViewModel: AiMathViewModel by aiMathViewModelLazy
    private val aiBuyConditionViewModel: AiPkBuyConditionViewModel by aiBuyConditionViewModelLazy
    private val transitPresenter: TransitPagePresenter by transitPresenterLazy
    private val makeupHelper: PkMakeupBuyConditionHelper by makeupHelperLazy
    private val openCourseHelper: PkOpenCourseHelper by openCourseHelperLazy

    /**
     * Fetches the three parts of the page for one goods id. The results arrive in the matching
     * observers in bindViewModelObservers.
     */
    private fun refreshGoods(goodsId: Long) {
        purchaseViewModel.fetchGoodsDetail(goodsId)
        purchaseViewModel.fetchPrizeList(goodsId)
        purchaseViewModel.fetchPunchSchedule(goodsId)
    }

    /**
     * Asks the bottom view to load the order for goodsId, passing a copy of the extra goods ids so
     * later changes to chosenGoodsIds do not reach it.
     */
    private fun refreshBottomGoods(goodsId: String, goodsIdList: List<String>? = null) {
        bottomView.loadPreCourse(goodsId, 1, goodsIdList?.toList())
    }

    /**
     * Picks the buy-condition request by pkMode. Mode 0 uses the person view model with goodsId,
     * mode 1 uses the AI view model with goodsId, and any other mode uses the switch to choose
     * both the view model and the goodsIdMap entry. Example: pkMode 2 with the switch on AI sends
     * goodsIdMap[ai]. A missing status counts as mode 0.
     */
    private fun loadPkModeDetail() {
        val type = purchaseViewModel.purchaseStatusView.value?.pkMode ?: 0
        if (type == 0) {
            purchaseViewModel.fetchBuyCondition(goodsId.toString())
        } else if (type == 1) {
            aiBuyConditionViewModel.fetchBuyCondition(goodsId.toString())
        } else {
            if (pkMethodSwitch.isAiMode()) {
                aiBuyConditionViewModel.fetchBuyCondition(goodsIdMap[TYPE_AI].toString())
            } else {
                purchaseViewModel.fetchBuyCondition(goodsIdMap[TYPE_PERSON].toString())
            }
        }
    }

    /**
     * Maps the status to the reminder dialog's PK status. A missing status or mode gives 0; mode 2
     * gives 1 for AI and 0 for person; any other mode is returned as is, so mode 1 gives 1.
     */
    private fun getPkModeValue(): Long {
        val status = purchaseViewModel.purchaseStatusView.value ?: return 0L
        return when (val mode = status.pkMode ?: return 0L) {
            2 -> if (pkMethodSwitch.isAiMode()) 1L else 0L
            else -> mode.toLong()
        }
    }

    /**
     * Runs onNext directly when the server returns no first-buy info or the request fails.
     * Otherwise onNext waits for the reminder dialog's confirm button.
     */
    private fun checkFirstBuyPk(onNext: () -> Unit) {
        purchaseViewModel.fetchFirstBuyInfo(goodsId.toInt(), object : BaseObserver<PkFirstBuyInfo>() {
            override fun onSuccess(info: PkFirstBuyInfo?) {
                if (info == null) onNext() else showFirstBuyRemind(info, onSuccess = onNext)
            }

            override fun onFailure(e: Throwable?, bean: ResponseBean<PkFirstBuyInfo>?) {
                onNext()
            }
        })
    }

    /**
     * pkType, when given, sets the mode text from the info or a default label, with 1 meaning AI.
     * The change-grade, change-type and change-version buttons each lead back here with the same
     * onSuccess, so the buy continues only after a final confirm.
     */
    private fun showFirstBuyRemind(info: PkFirstBuyInfo, pkType: Int? = null, onSuccess: () -> Unit = { proceedWithBuy() }) {
        val builder = AllpurchasePkFirstRemindDialog.Builder()
        builder.withGradeName(info.grade)
        builder.withRightButtonText("确认")
        builder.withShowPkType(info.chineseRead == 1)
        pkType?.let {
            val modeText = if (it == 1) (info.aiPkText ?: "AI PK") else (info.realPersonPKText ?: "真人PK")
            builder.pkMode = modeText
        }
        // Buyers who already bought cannot change grade, and their grade is also left out of the
        // content text.
        builder.isHideModifyGrade = info.hasBuy
        builder.pkStatus = getPkModeValue()
        builder.isShowPkVersion = firstRemindEnabled
        // The version text is read from the tv_group_buy view if the layout has one, and is empty
        // otherwise.
        builder.textbookVersion = findViewById<TextView>(R.id.tv_group_buy)?.text?.toString() ?: ""
        builder.withModifyGradeListener {
            showGradeSelect()
        }
        builder.withRightListener { _, _ ->
            onSuccess()
        }
        builder.withModifyPkTypeListener {
            // A type picked in the type dialog is first applied on the server, then the reminder
            // reopens showing that type.
            showBuyTypeSelectDialog(info) { type -> showFirstBuyRemind(info, type, onSuccess) }
        }
        builder.modifyPkVersionListener = {
            showVersionDialog(append = { showFirstBuyRemind(info, null, onSuccess) })
        }
        // The template's $$ placeholder becomes grade + mode + version. Example: grade 二年级, mode
        // AI PK and version 人教版 give 二年级AI PK人教版.
        val gradeName = if (!builder.isHideModifyGrade) info.grade ?: "" else ""
        val template = info.firstPkGradePopUpTemplate
        if (template != null) {
            builder.withContentText(template.replace("\$\$", gradeName + builder.pkMode + builder.textbookVersion))
        }
        val content = gradeName + builder.pkMode + builder.textbookVersion
        // When all three parts are empty there is nothing to confirm, so the dialog is skipped and
        // onSuccess runs at once.
        if (content.isNotEmpty()) {
            builder.build().show(supportFragmentManager, "firstBuyDialog")
        } else {
            onSuccess()
        }
    }

    /**
     * A null info does nothing. onSelected runs only after fetchStatusByType succeeds; a failure
     * shows no message and leaves the flow where it is.
     */
    private fun showBuyTypeSelectDialog(info: PkFirstBuyInfo?, onSelected: ((Int) -> Unit)? = null) {
        if (info == null) return
        PkBuyTypeSelectDialog.Builder()
            .withFirstBuyInfo(info)
            .withListener { type ->
                purchaseViewModel.fetchStatusByType(goodsId, type, object : BaseObserver<Any>() {
                    override fun onSuccess(data: Any?) {
                        onSelected?.invoke(type)
                    }

                    override fun onFailure(e: Throwable?, bean: ResponseBean<Any>?) {
                    }
                })
            }
            .build()
            .show(supportFragmentManager, "PkBuyTypeSelectDialog")
    }

    /**
     * Needs detailBean; without it the buy stops silently. A buyAlertMessage must be accepted with
     * 继续 before the makeup check runs.
     */
    private fun proceedWithBuy() {
        val data = detailBean ?: return
        val buyAlertMessage = data.buyAlertMessage
        if (buyAlertMessage != null) {
            CommonTipsNoHtmlCenterDialog.Builder()
                .setTitleText("温馨提示")
                .setLeftButtonText("取消")
                .setRightButtonText("继续")
                .setContentText(buyAlertMessage)
                .setRightListener { _, _ -> requestMakeupBuyCondition() }
                .build()
                .show(supportFragmentManager, "buyAlertDialog")
        } else {
            requestMakeupBuyCondition()
        }
    }

    /**
     * The helper's list of picked goods is added to chosenGoodsIds before the buy condition is
     * requested, so those ids reach the bottom view together with any chosen later.
     */
    private fun requestMakeupBuyCondition() {
        makeupHelper.check("") { list: List<PKDiscountsGoodsBean> ->
            chosenGoodsIds.addAll(list.map { it.goodsId })
            loadPkModeDetail()
        }
    }

    /**
     * Shows content in a centered dialog with no title and runs onConfirmAction from the right
     * button.
     */
    private fun showLeftPurchaseCountDialog(content: String, onConfirmAction: () -> Unit) {
        CommonTipsNoHtmlCenterDialog.Builder()
            .setTitleText("")
            .setContentText(content)
            .setRightListener { _, _ -> onConfirmAction() }
            .build()
            .show(supportFragmentManager, "leftPurchaseCountDialog")
    }

    /**
     * Only informs the user: when a qualification alert message exists it is shown, and no
     * purchase starts here.
     */
    override fun onBuyNowClick(detailBean: AllpurchasePkDetailBean?) {
        detailBean?.qualificationStatusAlertMsg?.let {
            val dialogBuilder = CommonTipsDialog.Builder()
            dialogBuilder.setTitleText("温馨提示")
            dialogBuilder.setContentText(it)
            dialogBuilder.setRightButtonText("我知道了")
            dialogBuilder.build().show(supportFragmentManager, "pkTimeLimit")
        }
    }

    override fun onBuyClick(detailBean: AllpurchasePkDetailBean?) {
        // Clears ids from any earlier attempt so this buy starts with an empty extra-goods list.
        chosenGoodsIds.clear()
        checkFirstBuyPk {
            proceedWithBuy()
        }
    }

    /**
     * Add-to-cart shares the first-buy check with buying but skips the alert and makeup steps.
     */
    override fun onAddToCartClick(detailBean: AllpurchasePkDetailBean?) {
        checkFirstBuyPk {
            val currentGoodsId = resolveCurrentGoodsId().toString()
            // In AI mode with a version, the cart entry carries a one-item JSON list that links
            // the goods to the version's relation type, course goods id and version id. Otherwise
            // the relation string is empty.
            val jsonStr: String = if (isAiModeSelected() && userVersion != null) {
                val version = userVersion
                val items = ArrayList<ShopcartGoodsRelatItem>()
                val item = ShopcartGoodsRelatItem(
                    resolveCurrentGoodsId()?.toInt(),
                    version?.relatType,
                    version?.courseGoodsId?.toInt(),
                    version?.versionId?.toInt(),
                    "", ""
                )
                items.add(item)
                JsonUtils.toJson(items)
            } else ""
            bottomView.addGoodsToBus(currentGoodsId, jsonStr)
        }
    }

    /**
     * The buyer must first say whether they joined the group. Either answer is submitted, and the
     * join result observer then marks hasJoinGroupState as 1 and opens the punch page.
     */
    override fun onContinueClick(detailBean: AllpurchasePkDetailBean) {
        if (detailBean.hasJoinGroupState == 0) {
            CommonTipsNoHtmlDialog.Builder()
                .setTitleText("温馨提示")
                .setLeftButtonText("未进群")
                .setRightButtonText("已进群")
                .setShowClose(true)
                .setContentText("请问您是否已经进入齐购PK群？\n未进群的学员，请及时联系您的班班或课程顾问。")
                .setLeftListener { _, _ -> purchaseViewModel.submitJoinGroup(goodsId, 0) }
                .setRightListener { _, _ -> purchaseViewModel.submitJoinGroup(goodsId, 1) }
                .build()
                .show(supportFragmentManager, "PunchDialog")
        } else {
            openPunchPage()
        }
    }

    /**
     * setAutoDismiss(false) keeps the dialog open so an empty group number can be rejected with a
     * toast; the buttons dismiss it themselves. Skip submits state 0 with an empty number. A
     * successful submit sets hasCampGroupNum to 1 and opens pkAlertUrl from the observer.
     */
    override fun onPkTipClick(detailBean: AllpurchasePkDetailBean) {
        if (detailBean.hasCampGroupNum == 0) {
            PkInputGrroupNumDialog.Builder()
                .setAutoDismiss(false)
                .setTitleText("温馨提示")
                .setContentText("领袖训练营学员，请您填写您所在群群号。\n如果您不是领袖营学员，请跳过。")
                .setLeftText("跳过")
                .setRightText("确认")
                .setLeftListener { _, dialog, _ ->
                    dialog.dismiss()
                    purchaseViewModel.submitCampGroup(goodsId, 0, "")
                }
                .setRightListener { _, dialog, groupNum ->
                    if (EmptyUtils.isEmpty(groupNum)) {
                        ToastUtils.showToast("请输入群号")
                    } else {
                        dialog.dismiss()
                        purchaseViewModel.submitCampGroup(goodsId, 1, groupNum)
                    }
                }
                .build()
                .show(supportFragmentManager, "PKTipDialog")
        } else {
            openPkAlertUrl()
        }
    }

    /**
     * punchType 0 opens the native clock-in screen. Otherwise, isPunch 0 lets the user choose
     * punchCardType 0 or 1, and after that punchTemplateType is used. Only punchAlertContent is
     * URL-encoded. Example query: ?punchCardType=1&goodsId=42&punchAlertContent=...&punchType=2.
     */
    private fun openPunchPage() {
        val data = detailBean ?: return
        if (data.punchType == 0) {
            PkClockInActivity.start(this, goodsId, data.punchAlertContent)
        } else if (data.isPunch == 0) {
            val dialog = PkSelectPunchModelDialog.Builder().withPunchModelListener(object : IPkPunchModelButtonListener<PkSelectPunchModelDialog> {
                override fun onFirstButtonClick(v: View?, dialog: PkSelectPunchModelDialog?) {
                    val wvb = WebViewLauncher.create(this@AllpurchasePkDetailActivity)
                    wvb.setTitleBarStatus(true)
                    wvb.setUrl(data.punchUrl + "?punchCardType=0&goodsId=" + goodsId + "&punchAlertContent=" + Uri.encode(data.punchAlertContent) + "&punchType=" + data.punchType)
                    wvb.start()
                    dialog?.dismiss()
                }

                override fun onSecondButtonClick(v: View?, dialog: PkSelectPunchModelDialog?) {
                    val wvb = WebViewLauncher.create(this@AllpurchasePkDetailActivity)
                    wvb.setTitleBarStatus(true)
                    wvb.setUrl(data.punchUrl + "?punchCardType=1&goodsId=" + goodsId + "&punchAlertContent=" + Uri.encode(data.punchAlertContent) + "&punchType=" + data.punchType)
                    wvb.start()
                    dialog?.dismiss()
                }
            }).build()
            dialog.show(supportFragmentManager, "selectPunchModelDialog")
        } else {
            val wvb = WebViewLauncher.create(this)
            wvb.setTitleBarStatus(true)
            wvb.setUrl(data.punchUrl + "?punchCardType=" + data.punchTemplateType + "&goodsId=" + goodsId + "&punchAlertContent=" + Uri.encode(data.punchAlertContent) + "&punchType=" + data.punchType)
            wvb.start()
        }
    }

    /**
     * pkGoodsStatus 2 is the ended state that isPkGoodsEndedCheck reports with a toast.
     */
    private fun isPkGoodsEnded(): Boolean {
        return detailBean?.pkGoodsStatus == 2
    }

    // 已结束检查（返回是否已结束）
    fun isPkGoodsEndedCheck(): Boolean {
        if (isPkGoodsEnded()) {
            ToastUtils.showToast("该齐购PK已结束")
            return true
        }
        return false
    }

    /**
     * True for pkMode 1, or for pkMode 2 with the switch on AI. A missing status counts as mode 0
     * and gives false.
     */
    private fun isAiModeSelected(): Boolean {
        val mode = purchaseViewModel.purchaseStatusView.value?.pkMode ?: 0
        return mode == 1 || (mode == 2 && pkMethodSwitch.isAiMode())
    }

    /**
     * Person mode continues at once with an empty relation string. AI mode asks the helper,
     * passing the current goods id and the version's relation type, course goods id and version
     * id, each 0 when absent.
     */
    private fun openCourseFlow(onNext: (String) -> Unit) {
        if (!isAiModeSelected()) {
            onNext("")
            return
        }
        openCourseHelper.checkBuyPkOpenCourse(
            resolveCurrentGoodsId()?.toInt(),
            userVersion?.relatType ?: 0,
            userVersion?.courseGoodsId?.toInt() ?: 0,
            userVersion?.versionId?.toInt() ?: 0,
            onNext
        )
    }

    /**
     * The goods id falls back to goodsIdMap[ai]. If both are missing, the block is never called,
     * so callers such as showVersionDialog then do nothing. A null version list reaches the block
     * as an empty list.
     */
    fun getUserVersions(goodsId: Long? = null, block: (List<AiMathUserVersionBean>) -> Unit) {
        val gid = goodsId ?: goodsIdMap[TYPE_AI] ?: return
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                aiMathViewModel.fetchUserVersion(gid) { versions -> block(versions.orEmpty()) }
            }
        }
    }

    /**
     * Shows the full-screen grade selector over the page and hides the title bar; onGradeSelect
     * reverses both.
     */
    private fun showGradeSelect() {
        gradeSelectView.visibility = View.VISIBLE
        gradeSelectView.loadGradeTree(purchaseViewModel)
        titleLayout.visibility = View.GONE
    }

    /**
     * Only the first version returned is applied. An empty list runs onVersionEmpty when one is
     * given, and otherwise shows the no-version dialog, whose button closes the page.
     */
    fun showVersionDialog(
        goodsId: Long? = null,
        onVersionEmpty: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null,
        append: ((AiMathUserVersionBean) -> Unit)? = null
    ) {
        getUserVersions(goodsId) { versions ->
            if (versions.isEmpty()) {
                if (onVersionEmpty != null) onVersionEmpty() else showNoVersionDialog()
            } else {
                applyUserVersion(versions[0], append)
            }
        }
    }

    /**
     * Pushes the current course data into whichever middle-tab fragment is in the pager, and
     * returns quietly if that fragment is not yet added. List mode uses the version's
     * courseGoodsId before the detail's. Otherwise a COURSE package feeds the catalog fragment and
     * a COURSE_PACKAGE feeds the course list.
     */
    private fun updateCourseFragment() {
        if (isCourseListMode) {
            val fragment = courseListFragment ?: return
            if (!fragment.isAdded) return
            val courseGoodsId = userVersion?.courseGoodsId ?: detailBean?.courseGoodsId
            if (EmptyUtils.isEmpty(courseGoodsId)) return
            fragment.setCourseGoodsId(courseGoodsId.toString(), true)
        } else {
            val detail = coursePackageDetail ?: return
            if (detail.goodsType == GoodsTypeConstans.COURSE) {
                val catalog = aiCatalogFragment ?: return
                if (!catalog.isAdded) return
                catalog.updateGoodsInfo(detail, "", detail)
            } else if (detail.goodsType == GoodsTypeConstans.COURSE_PACKAGE) {
                val fragment = courseListFragment ?: return
                if (!fragment.isAdded) return
                fragment.setPackageDetail(detail, true)
            }
        }
    }

    /**
     * Asks the user to confirm a grade; its button opens the grade selector.
     */
    private fun showNoGradeDialog(value: String) {
        CommonTipsDialog.Builder()
            .setTitleText("您当前还未确认年级！")
            .setContentText(value)
            .setRightButtonText("确认年级")
            .setRightButtonListener { _, _ -> showGradeSelect() }
            .build()
            .show(supportFragmentManager, "noGradeDialog")
    }

    /**
     * Its 返回 button finishes the activity, since this grade has no version to choose.
     */
    private fun showNoVersionDialog() {
        CommonTipsDialog.Builder()
            .setTitleText("温馨提示")
            .setContentText("当前年级无版本")
            .setLeftButtonText("返回")
            .setRightButtonText("")
            .setLeftButtonListener { _, _ -> finish() }
            .build()
            .show(supportFragmentManager, "noVersionDialog")
    }

    /**
     * userVersion is stored before append runs, so the callbacks and resolveCurrentGoodsId see the
     * new version. The choice is saved under the AI goods id, falling back to goodsId. Then the
     * version's course goods are loaded, which rebuilds the pager through the transit observers.
     */
    private fun applyUserVersion(version: AiMathUserVersionBean, append: ((AiMathUserVersionBean) -> Unit)? = null) {
        userVersion = version
        val aiGoodsId = goodsIdMap[TYPE_AI] ?: goodsId
        purchaseViewModel.saveAiMathChooseRecord(aiGoodsId, version.versionId ?: 0L, version.courseGoodsId ?: 0L)
        append?.invoke(version)
        applyVersionGoodsId(version)
    }

    /**
     * A version without a courseGoodsId loads nothing and leaves the pager as it is.
     */
    private fun applyVersionGoodsId(data: AiMathUserVersionBean) {
        val versionGoodsId = data.courseGoodsId?.toString() ?: ""
        if (versionGoodsId.isEmpty()) return
        loadVersionGoods(versionGoodsId)
    }

    /**
     * A grade change invalidates the chosen version, so userVersion is cleared and the detail is
     * refetched. Makeup goods then prompt for a version again, and applying that version reloads
     * the course goods.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGradeSelect(event: GradeSelectEvent?) {
        gradeSelectView.visibility = View.GONE
        titleLayout.visibility = View.VISIBLE
        userVersion = null
        purchaseViewModel.fetchGoodsDetail(goodsId)
        if (detailBean?.goodsType == GoodsTypeConstans.PK_GOODS_TYPE_1) {
            showVersionDialog(append = { })
        }
    }

    /**
     * Only the LOGIN state reloads; other login states are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        if (!TextUtils.equals(LoginEvent.LOGIN, event.loginState)) return
        setFailViewVisible(false)
        loadPkDetail()
    }

    /**
     * The share helper is built once and reused. It receives detailBean, which may still be null
     * before the first load.
     */
    private fun sharePkGoods() {
        if (shareHelper == null) shareHelper = PKGoodsShareHelper(this)
        shareHelper?.shareGoods(detailBean)
    }

    /**
     * Returns the goods id the user is acting on. With pkMode 2 it is the goodsIdMap entry for the
     * switch side; otherwise it is goodsId. Returns null when the map has no entry, for example
     * before the first detail.
     */
    private fun resolveCurrentGoodsId(): Long? {
        val mode = purchaseViewModel.purchaseStatusView.value?.pkMode ?: 0
        return if (mode == 2) {
            if (pkMethodSwitch.isAiMode()) goodsIdMap[TYPE_AI] else goodsIdMap[TYPE_PERSON]
        } else goodsId
    }

    /**
     * Rebuilds tabs and pages from scratch on each call. Titles and fragments are added under the
     * same conditions and in the same order, so tab i always selects page i. Example: makeup goods
     * with a COURSE package and punchType 5 give 详情, 课程目录, 参与学员.
     */
    private fun setupViewPager(detail: AllpurchasePkDetailBean) {
        // Removed first so that repeated calls do not register the callback twice.
        pkViewPager.unregisterOnPageChangeCallback(pageChangeCallback)

        tabTitles.clear()
        tabTitles.add("详情")

        if (isMakeupGoods()) {
            if (isCourseListMode) {
                tabTitles.add("课程列表")
            } else if (coursePackageDetail?.goodsType == GoodsTypeConstans.COURSE) {
                tabTitles.add("课程目录")
            } else if (coursePackageDetail?.goodsType == GoodsTypeConstans.COURSE_PACKAGE) {
                tabTitles.add("课程列表")
            }
        }

        tabTitles.add("参与学员")
        if (detail.punchType != 5) {
            tabTitles.add("PK记录")
        }

        navigator = MyCommonNavigator(this)
        navigator!!.setAdjustMode(true)
        tabAdapter = TabNavigatorAdapter(this, tabTitles, pkViewPager)
        navigator!!.adapter = tabAdapter
        pkDetailIndicator.navigator = navigator

        val fragmentList = ArrayList<Fragment>()
        // Fragments are created anew each time and the fields hold the latest instances. The two
        // list fragments receive goods_id as an argument.
        val detailFragment = CourseDetailFragment.newInstance(detail.goodsDetail)
        aiCatalogFragment = AiMathCourseCatalogListFragment()
        courseListFragment = CourseListFragment()
        partakePersonFragment = AllpurchasePkDetailPartakePersonFragment()
        partakePersonFragment!!.arguments = Bundle().apply { putLong("goods_id", goodsId) }
        daKaFragment = AllpurchasePkDetailDaKaContentFragment()
        daKaFragment!!.arguments = Bundle().apply { putLong("goods_id", goodsId) }
        fragmentList.add(detailFragment)

        if (isMakeupGoods()) {
            if (isCourseListMode) {
                fragmentList.add(courseListFragment!!)
            } else if (coursePackageDetail?.goodsType == GoodsTypeConstans.COURSE) {
                fragmentList.add(aiCatalogFragment!!)
            } else if (coursePackageDetail?.goodsType == GoodsTypeConstans.COURSE_PACKAGE) {
                fragmentList.add(courseListFragment!!)
            }
        }

        fragmentList.add(partakePersonFragment!!)

        if (detail.punchType != 5) {
            fragmentList.add(daKaFragment!!)
        }

        pkViewPager.adapter = ViewPager2PagerAdapter(this, fragmentList, supportFragmentManager)
        // Keeping every page alive offscreen lets refresh calls reach fragments that are not on
        // screen.
        pkViewPager.offscreenPageLimit = fragmentList.size
        pkViewPager.registerOnPageChangeCallback(pageChangeCallback)

        // Posted so the pages have a chance to be added first; updateCourseFragment skips any
        // fragment that still is not.
        pkViewPager.post { updateCourseFragment() }
    }

    /**
     * Makeup goods are the only type that gets a middle course tab and waits for the version's
     * course goods.
     */
    private fun isMakeupGoods(): Boolean = detailBean?.goodsType == GoodsTypeConstans.PK_GOODS_TYPE_1

    /**
     * Results come back through coursePackageDetailLiveData or coursePackageEmptyLiveData, both
     * observed in bindViewModelObservers.
     */
    private fun loadVersionGoods(goodsId: String) {
        transitPresenter.loadCoursePackageDetail(goodsId)
    }

    override fun onTransitLoaded(data: TransitBean) {}

    /**
     * Empty messages are not shown.
     */
    override fun onTransitError(msg: String) {
        if (msg.isNotEmpty()) ToastUtils.showToast(msg)
    }

    /**
     * All result handling lives here. Each observer is tied to this activity's lifecycle.
     */
    private fun bindViewModelObservers() {
        val activity = this
        // A loaded package leaves list mode and rebuilds the pager. It expects detailBean to be
        // set already.
        transitPresenter.coursePackageDetailLiveData.observe(activity) { data ->
            data ?: return@observe
            coursePackageDetail = data
            bottomView.setCoursePackagePage(data.goodsType == GoodsTypeConstans.COURSE_PACKAGE)
            isCourseListMode = false
            setupViewPager(detailBean!!)
        }
        // An empty package switches to list mode keyed by courseGoodsId, sets the bottom view's
        // jump-to-center flag and rebuilds the pager.
        transitPresenter.coursePackageEmptyLiveData.observe(activity) {
            isCourseListMode = true
            bottomView.setJumpToCenter(true)
            setupViewPager(detailBean!!)
        }

        // First step after loadPkDetail. The server may report a different goods id, which then
        // replaces goodsId before the three page requests go out.
        purchaseViewModel.purchaseStatusView.observe(activity) { data ->
            val newId = data?.goodsId
            if (newId != null && newId.toLong() != goodsId) goodsId = newId.toLong()
            refreshGoods(goodsId)
        }
        purchaseViewModel.getDetail().observe(activity) { data ->
            dismissLoading()
            // A null detail shows the fail view and stops here.
            if (data == null) {
                setFailViewVisible(true)
                return@observe
            }
            detailBean = data
            if (data.goodsId != goodsId) goodsId = data.goodsId
            // The map is filled only once per goods, so mode switches, which change goodsId, do
            // not overwrite it. Example: a first detail with goodsId 100 and relatAIPkGoodsId 200
            // gives person 100 and ai 200; a missing AI id gives 0.
            if (goodsIdMap.isEmpty()) {
                goodsIdMap[TYPE_PERSON] = goodsId
                goodsIdMap[TYPE_AI] = data.relatAIPkGoodsId ?: 0
            }
            titleLayout.setIvRightIconVisibility(View.VISIBLE)

            // After a punch event only the bottom view is refreshed, and the tabs and top view
            // stay as they are.
            if (bottomRefreshPending) {
                bottomRefreshPending = false
                bottomView.setInfoData(data)
            } else {
                // Makeup goods build the pager only after their version's course goods load.
                // Without a courseGoodsId, no pager is built here.
                if (isMakeupGoods()) {
                    val courseGoodsId = userVersion?.courseGoodsId ?: data.courseGoodsId
                    if (courseGoodsId != null) loadVersionGoods(courseGoodsId.toString())
                } else {
                    setupViewPager(data)
                }
                bottomView.setInfoData(data)
                topView.setTopData(data)
            }
            // Runs on every detail result; updatePkSwitchView itself limits the mode dialog to the
            // first one.
            updatePkSwitchView()
            topView.setLeftCount(detailBean?.buyLimitDesc ?: "")
        }
        purchaseViewModel.getDetailResponse().observe(activity) { resp ->
            dismissLoading()
            bottomRefreshPending = false
            if (resp != null) {
                // Code 410 shows the off-shelf empty state instead of the generic fail view.
                if (resp.code == 410) {
                    showFailWithIcon(R.mipmap.empty_stop_sell, "抱歉，此齐购PK已下架~")
                } else {
                    setFailViewVisible(true)
                }
            } else {
                setFailViewVisible(true)
            }
        }
        purchaseViewModel.getPrizeList().observe(activity) { data ->
            dismissLoading()
            topView.setPkPrizeData(data)
        }
        purchaseViewModel.getPrizeListResponse().observe(activity) {
            dismissLoading()
            setFailViewVisible(true)
        }
        purchaseViewModel.getPunchSchedule().observe(activity) { data ->
            dismissLoading()
            topView.updateTaskRecord(goodsId, data)
            // The flag is consumed on the first schedule result after a punch. The reminder
            // appears when the task status is 1 and at least one reward has state 1 or 5; break
            // limits it to one dialog.
            if (rewardCheckPending) {
                rewardCheckPending = false
                if (data?.punchTaskStatus == 1 && data.rewardStateInfos != null) {
                    for (reward in data.rewardStateInfos!!) {
                        if (reward.state == 1 || reward.state == 5) {
                            CommonTipsNoHtmlDialog.Builder()
                                .setTitleText("完成提醒")
                                .setLeftButtonText("取消")
                                .setRightButtonText("确认")
                                .setContentText("您真棒，\n您已完成齐购PK任务！\n快去领取奖励吧！")
                                .build()
                                .show(supportFragmentManager, "TaskDoneDialog")
                            break
                        }
                    }
                }
            }
        }
        purchaseViewModel.getPunchScheduleResponse().observe(activity) {
            dismissLoading()
            // A failed reward check only clears the flag; the fail view is reserved for failures
            // of normal loads.
            if (rewardCheckPending) {
                rewardCheckPending = false
            } else {
                setFailViewVisible(true)
            }
        }
        purchaseViewModel.getCampGroupResult().observe(activity) {
            // The flag is updated locally, so the next tip tap opens the alert page without asking
            // for the group number again.
            detailBean?.hasCampGroupNum = 1
            openPkAlertUrl()
        }
        purchaseViewModel.getCampGroupResponse().observe(activity) { resp ->
            if (resp != null) ToastUtils.showToast(resp.msg)
        }
        purchaseViewModel.getJoinGroupResult().observe(activity) {
            // The flag is updated locally, so the next continue tap opens the punch page without
            // asking again.
            detailBean?.hasJoinGroupState = 1
            openPunchPage()
        }
        purchaseViewModel.getJoinGroupResponse().observe(activity) { resp ->
            if (resp != null) ToastUtils.showToast(resp.msg)
        }
        // With no active items, the dialog offers the preferential query link in a web view.
        // Otherwise the items are listed in a selection dialog.
        purchaseViewModel.getActiveInfo().observe(activity) { active ->
            if (active == null) return@observe
            if (EmptyUtils.isEmpty(active.pkActiveInfos)) {
                val noActiveDialog = CommonTipsNoHtmlDialog.Builder()
                noActiveDialog.setTitleText("齐购活动")
                noActiveDialog.setContentText(active.alertContent)
                noActiveDialog.setLeftButtonText("取消")
                noActiveDialog.setRightButtonText("确认")
                noActiveDialog.setRightListener { _, _ ->
                    val launcher = WebViewLauncher.create(activity)
                    launcher.setTitleBarStatus(true)
                    launcher.setUrl(active.preferentialQueryLink)
                    launcher.start()
                }
                noActiveDialog.build().show(supportFragmentManager, "noActiveDialog")
            } else {
                PKAllpurchaseSelectDialog.Builder()
                    .withTitleText(active.alertContent)
                    .withItems(active.pkActiveInfos)
                    .build()
                    .show(supportFragmentManager, "PkActiveDialog")
            }
        }
        purchaseViewModel.getActiveInfoResponse().observe(activity) { resp ->
            if (resp != null) ToastUtils.showToast(resp.msg)
        }
        // Person buy conditions are ignored while the switch is on AI. State 1 or 4 warns and lets
        // the user buy anyway; state 3 continues straight to the order. Every other state offers
        // to continue, or else to join the pack-buy activity or add the missing discount goods.
        purchaseViewModel.getBuyCondition().observe(activity) { cond ->
            if (pkMethodSwitch.isAiMode()) return@observe
            if (cond == null) return@observe
            when (cond.buyAlertState) {
                1, 4 -> {
                    val builder = PkConditionTipsDialog.Builder()
                    builder.setTitleText("温馨提示")
                    builder.setContentText(cond.buyAlertContent)
                    builder.setDiscountsBean(cond.pkDiscountLackGoodsGroupList)
                    builder.setLeftButtonText("取消")
                    builder.setRightButtonText("仍然购买")
                    builder.setRightButtonListener { _, _ -> refreshBottomGoods(goodsId.toString(), chosenGoodsIds) }
                    builder.build().show(supportFragmentManager, "OverPartakeTimeDialog")
                }
                3 -> refreshBottomGoods(goodsId.toString(), chosenGoodsIds)
                else -> {
                    val builder = PkConditionTipsDialog.Builder()
                    builder.setTitleText("温馨提示")
                    builder.setContentText(cond.buyAlertContent)
                    builder.setDiscountsBean(cond.pkDiscountLackGoodsGroupList)
                    builder.setShowClose(true)
                    builder.setLeftButtonText("继续购买")
                    builder.setRightButtonText(if (cond.hasPackBuyActivity) "参与齐购" else "一键加购")
                    builder.setLeftButtonListener { _, _ -> refreshBottomGoods(goodsId.toString(), chosenGoodsIds) }
                    builder.setRightButtonListener { _, _ ->
                        if (cond.hasPackBuyActivity) purchaseViewModel.fetchActiveInfo()
                        else handleDiscountGroups(cond.pkDiscountLackGoodsGroupList)
                    }
                    builder.build().show(supportFragmentManager, "buyConditionDialog")
                }
            }
        }
        purchaseViewModel.getBuyConditionResponse().observe(activity) { resp ->
            if (pkMethodSwitch.isAiMode()) return@observe
            if (resp != null) ToastUtils.showToast(resp.msg)
        }
        // Uses the same states as the person condition, but without the switch check, and loads
        // the order for resolveCurrentGoodsId instead of goodsId.
        aiBuyConditionViewModel.buyCondition.observe(activity) { cond ->
            if (cond == null) return@observe
            when (cond.buyAlertState) {
                1, 4 -> {
                    val builder = PkConditionTipsDialog.Builder()
                    builder.setTitleText("温馨提示")
                    builder.setContentText(cond.buyAlertContent)
                    builder.setDiscountsBean(cond.pkDiscountLackGoodsGroupList)
                    builder.setLeftButtonText("取消")
                    builder.setRightButtonText("仍然购买")
                    builder.setRightButtonListener { _, _ -> refreshBottomGoods(resolveCurrentGoodsId().toString(), chosenGoodsIds) }
                    builder.build().show(supportFragmentManager, "OverPartakeTimeDialog")
                }
                3 -> refreshBottomGoods(resolveCurrentGoodsId().toString(), chosenGoodsIds)
                else -> {
                    val builder = PkConditionTipsDialog.Builder()
                    builder.setTitleText("温馨提示")
                    builder.setContentText(cond.buyAlertContent)
                    builder.setDiscountsBean(cond.pkDiscountLackGoodsGroupList)
                    builder.setShowClose(true)
                    builder.setLeftButtonText("继续购买")
                    builder.setRightButtonText(if (cond.hasPackBuyActivity) "参与齐购" else "一键加购")
                    builder.setLeftButtonListener { _, _ -> refreshBottomGoods(resolveCurrentGoodsId().toString(), chosenGoodsIds) }
                    builder.setRightButtonListener { _, _ ->
                        if (cond.hasPackBuyActivity) purchaseViewModel.fetchActiveInfo()
                        else handleDiscountGroups(cond.pkDiscountLackGoodsGroupList)
                    }
                    builder.build().show(supportFragmentManager, "buyConditionDialog")
                }
            }
        }
        aiBuyConditionViewModel.buyConditionResponse.observe(activity) { resp ->
            if (resp != null) ToastUtils.showToast(resp.msg)
        }
        aiMathViewModel.userVersions.observe(activity) { _ ->
        }
    }

    /**
     * Groups with mustBuy 1 are mandatory and their goods are preselected. When optional groups
     * exist, they are stashed in AllPurchasedPkDataUtils for the choose dialog, whose confirm
     * passes the final ids on. Otherwise the mandatory ids go straight to the order. Example:
     * group A with mustBuy 1 and goods 11 and 12, plus optional group B, opens the dialog with 11
     * and 12 selected.
     */
    private fun handleDiscountGroups(discounts: PackBuyDiscountsBean?) {
        val optional = ArrayList<PKDiscountsGoodsGroupBean>()
        val mandatory = ArrayList<PKDiscountsGoodsGroupBean>()
        discounts?.pkDiscountsGoodsGroupList?.forEach { group ->
            if (group.mustBuy == 1) mandatory.add(group) else optional.add(group)
        }
        val selectedIds = ArrayList<String>()
        if (mandatory.isNotEmpty()) {
            mandatory.forEach { group ->
                group.pkDiscountsGoodsList?.forEach { goods -> selectedIds.add(goods.goodsId) }
            }
        }
        if (optional.isNotEmpty()) {
            AllPurchasedPkDataUtils.getInstance().setGoodsGroupList(optional)
            val pkChoosePurchasedDialog = PkChoosePurchasedDialog(selectedIds, false)
            pkChoosePurchasedDialog.confirmCallback = { mustBuyIds, chooseIds ->
                confirmChosenGoods(mustBuyIds, chooseIds)
            }
            pkChoosePurchasedDialog.show(supportFragmentManager, "PkChoosePurchased")
        } else {
            chosenGoodsIds.addAll(selectedIds)
            refreshBottomGoods(goodsId.toString(), chosenGoodsIds)
        }
    }

    /**
     * Must-buy ids come before chosen ones and are appended to chosenGoodsIds without removing
     * duplicates. Example: must [11] and chosen [30, 31] add 11, 30, 31.
     */
    private fun confirmChosenGoods(mustBuyIds: List<String>, selectedIds: List<String>) {
        val ids = ArrayList<String>()
        if (mustBuyIds.isNotEmpty()) {
            ids.addAll(mustBuyIds)
        }
        if (selectedIds.isNotEmpty()) {
            ids.addAll(selectedIds)
        }
        chosenGoodsIds.addAll(ids)
        refreshBottomGoods(goodsId.toString(), chosenGoodsIds)
    }

    /**
     * Needs detailBean; opens its pkAlertUrl in a web view with a title bar.
     */
    private fun openPkAlertUrl() {
        val data = detailBean ?: return
        val wvb = WebViewLauncher.create(this)
        wvb.setTitleBarStatus(true)
        wvb.setUrl(data.pkAlertUrl)
        wvb.start()
    }

    /**
     * firstEnter is read before pkModeTag is overwritten, so only the first detail after creation
     * or onNewIntent can show the mode selection dialog. A joined buyer gets a fixed mode label,
     * with status goodsType 11 meaning AI. Mode 2 on first entry shows the switch and the
     * selection dialog. Mode 1 shows the AI label and asks for a version, and mode 0 shows the
     * person label. Later mode 2 results change nothing.
     */
    private fun updatePkSwitchView() {
        val firstEnter = pkModeTag == null
        val mode = purchaseViewModel.purchaseStatusView.value?.pkMode ?: 0
        val purchased = detailBean?.isJoin == 1
        val docType = purchaseViewModel.purchaseStatusView.value?.goodsType ?: 0
        pkModeTag = mode.toString()

        if (purchased) {
            pkMethodSwitch.gone()
            pkPersonMarkView.visible()
            pkPersonMarkView.text = if (docType == 11) "AI模式" else "真人模式"
            if (mode == 1) {
                topView.updateGradeSelect(detailBean?.joinVersionName, false)
            }
        } else if (mode == 2 && firstEnter) {
            pkMethodSwitch.visible()
            pkMethodSwitch.setAiMode(false, false)
            val modePrompt = purchaseViewModel.getDetail().value?.modePrompt
            // The dialog stays open on confirm, and its dismiss listener finishes the activity.
            val pkDialog = PkMethodSelectDialog.Builder().withDismissOnConfirm(false)
            pkDialog.withText(modePrompt ?: "")
            pkDialog.withDismissListener {
                finish()
            }
            pkDialog.withConfirmListener { dialog, checkedId ->
                val selectedGoodsId = goodsIdMap[if (checkedId == 1) TYPE_PERSON else TYPE_AI]
                if (selectedGoodsId != null) {
                    if (checkedId == 1) {
                        dialog.dismiss()
                        goodsId = selectedGoodsId
                        pkMethodSwitch.visible()
                        pkMethodSwitch.setAiMode(checkedId == 2)
                    } else if (purchased) {
                        dialog.dismiss()
                        goodsId = selectedGoodsId
                        pkMethodSwitch.gone()
                        topView.updateGradeSelect(detailBean?.joinVersionName, false)
                    } else {
                        // The AI choice keeps the dialog open until the version lookup returns. No
                        // versions dismisses it; a version dismisses it, reloads the AI goods, and
                        // sets the switch and the grade selector.
                        goodsId = selectedGoodsId
                        showVersionDialog(goodsId = selectedGoodsId, onVersionEmpty = { dialog.dismiss() }, append = { version ->
                            dialog.dismiss()
                            refreshGoods(selectedGoodsId)
                            pkMethodSwitch.setAiMode(checkedId == 2, false)
                            topView.setGradeSelectVisible(version.versionId != 0L)
                        })
                    }
                }
            }
            pkDialog.build().show(supportFragmentManager, "PkMethodSelectDialog")
        } else if (mode == 1) {
            pkMethodSwitch.gone()
            pkPersonMarkView.visible()
            pkPersonMarkView.text = "AI模式"
            if (purchased) {
                topView.updateGradeSelect(detailBean?.joinVersionName, false)
                return
            }
            // Pure AI goods need a version; its versionId decides whether the grade selector
            // appears.
            showVersionDialog(
                onDismiss = { finish() },
                append = { version ->
                    topView.setGradeSelectVisible(version.versionId != 0L)
                }
            )
        } else if (mode == 0) {
            pkMethodSwitch.gone()
            pkPersonMarkView.visible()
            pkPersonMarkView.text = "真人模式"
        }
    }

    /**
     * Reloads once after a paid order so the page reflects the new purchase.
     */
    override fun onResume() {
        super.onResume()
        if (resumeRefreshPending) {
            resumeRefreshPending = false
            loadPkDetail()
        }
    }

    /**
     * A new goods reuses this activity, so all per-goods state is reset: the version, the mode tag
     * so the mode dialog can show again, the goods map so the next detail rebuilds it, and the
     * reward check.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.let {
            goodsId = it.getLongExtra("goods_id", 0)
            bottomView.setGoodsId(goodsId.toString())
            userVersion = null
            pkModeTag = null
            goodsIdMap.clear()
            rewardCheckPending = false
            loadPkDetail()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also clears the discount groups stashed for the choose dialog.
        EventBus.getDefault().unregister(this)
        AllPurchasedPkDataUtils.getInstance().clear()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPkPunchEvent(event: PkPunchEvent) {
        // Both flags are set before their requests so the observers treat these results as a punch
        // refresh. Added tab fragments then reload their own data.
        bottomRefreshPending = true
        purchaseViewModel.fetchGoodsDetail(goodsId)
        rewardCheckPending = true
        purchaseViewModel.fetchPunchSchedule(goodsId)

        if (partakePersonFragment != null && partakePersonFragment!!.isAdded) {
            partakePersonFragment!!.refreshData()
        }
        if (daKaFragment != null && daKaFragment!!.isAdded) {
            daKaFragment!!.refreshData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderPaySuccessEvent(event: OrderPaySuccessEvent?) {
        // The reload waits for onResume so it happens when the user comes back to this page.
        if (isLoggedIn()) resumeRefreshPending = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddRecordSuccessEvent(event: AddRecordSuccessEvent?) {
        // Refreshes the course tab fragments with the data they already use, each only if it is
        // added.
        if (courseListFragment?.isAdded == true) {
            if (isCourseListMode) {
                val courseGoodsId = userVersion?.courseGoodsId ?: detailBean?.courseGoodsId
                if (EmptyUtils.isNotEmpty(courseGoodsId)) courseListFragment?.setCourseGoodsId(courseGoodsId.toString(), true)
            } else {
                val detail = coursePackageDetail
                if (detail != null) courseListFragment?.setPackageDetail(detail, true)
            }
        }
        if (aiCatalogFragment?.isAdded == true) {
            val detail = coursePackageDetail
            if (detail != null) aiCatalogFragment?.updateGoodsInfo(detail, "", detail)
        }
    }

    companion object {
        /**
         * goods_id is the extra read in onCreate and onNewIntent.
         */
        fun start(context: Context, goodsId: Long) {
            val intent = Intent(context, AllpurchasePkDetailActivity::class.java)
            intent.putExtra("goods_id", goodsId)
            context.startActivity(intent)
        }

        /**
         * Keys into goodsIdMap.
         */
        const val TYPE_PERSON = "person"
        const val TYPE_AI = "ai"
    }
}
