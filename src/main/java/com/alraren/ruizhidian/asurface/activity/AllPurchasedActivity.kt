package com.alraren.ruizhidian.asurface.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.TabNavigatorAdapter
import com.alraren.ruizhidian.asurface.adapter.ViewPager2PagerAdapter
import com.alraren.ruizhidian.asurface.fragment.AllPurchasedCourseListFragment
import com.alraren.ruizhidian.asurface.fragment.AllPurchasedIntroductionFragment
import com.alraren.ruizhidian.bean.AllPurchasePermissionBean
import com.alraren.ruizhidian.bean.AllPurchasedCourseGroupInfoBean
import com.alraren.ruizhidian.bean.AllPurchasedCourseInfoBean
import com.alraren.ruizhidian.bean.AllPurchasedDetailBean
import com.alraren.ruizhidian.bean.ButtonInfoBean
import com.alraren.ruizhidian.bean.QGCanBuyBean
import com.alraren.ruizhidian.bean.QGPreconditionBean
import com.alraren.ruizhidian.bean.ShareUrlResponse
import com.alraren.ruizhidian.bean.UserInformation
import com.alraren.ruizhidian.bean.event.OrderPaySuccessEvent
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.groupBuy.small.dialog.GroupBuyDialog
import com.alraren.ruizhidian.groupBuy.small.viewModel.SmallGroupBuyViewModel
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.presenter.BaseObserver
import com.alraren.ruizhidian.qigou.QiGouAddToCartDialog
import com.alraren.ruizhidian.utils.AllPurchasedDataUtils
import com.alraren.ruizhidian.utils.CopyUtil
import com.alraren.ruizhidian.utils.CourseGoodsBuyHelper
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.QiGouPkSelectGradeHelper
import com.alraren.ruizhidian.utils.ToastUtils
import com.alraren.ruizhidian.utils.loadImageWithDefault
import com.alraren.ruizhidian.utils.share.SharePopu
import com.alraren.ruizhidian.utils.share.ShareWXUtil
import com.alraren.ruizhidian.view.AllPurchasedStateButtonLayout
import com.alraren.ruizhidian.view.MyCommonNavigator
import com.alraren.ruizhidian.view.widget.dialog.ChoosePurchasedDialog
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog
import com.alraren.ruizhidian.viewModel.AllPurchasedViewModel
import net.lucode.hackware.magicindicator.MagicIndicator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.launch

/**
 * 全部购买
 */
class AllPurchasedActivity : BaseActivity() {

    private lateinit var ivPicture: ImageView
    private lateinit var magicIndicator: MagicIndicator
    private lateinit var viewPager: ViewPager2
    private lateinit var buttonLayout: AllPurchasedStateButtonLayout
    private lateinit var timeView: TextView
    private lateinit var rightTextView: TextView
    private var packBuyId: String? = null
    private var packBuyTitle: String? = null
    private var channelId: String? = null
    private var allPurchasedDetail: AllPurchasedDetailBean? = null
    private var sharePopu: SharePopu? = null
    private var shareUrl: String? = null
    private var packBuyBonusId: String? = null
    private var showGroupBuyDialog = false
    private var showGrade = false
    private var gradeId = 0
    private var gradeName = ""
    private var buyText = ""
    private var orderChannelId = 1L
    private var showChangeGrade = true
    private val tabTitles = listOf("活动介绍", "课程列表")
    private val addedGoods = ArrayList<String>()

    private val viewModel: AllPurchasedViewModel by viewModels()
    private val groupBuyViewModel: SmallGroupBuyViewModel by viewModels()
    private val introductionFragment: AllPurchasedIntroductionFragment by lazy {
        AllPurchasedIntroductionFragment.newInstance()
    }
    private val courseListFragment: AllPurchasedCourseListFragment by lazy {
        AllPurchasedCourseListFragment.newInstance()
    }
    private val qiGouPkSelectGradeHelper: QiGouPkSelectGradeHelper by lazy {
        // Dismissing the grade picker or pressing its other button closes the whole screen. A
        // selection stores the grade and reloads the page data.
        QiGouPkSelectGradeHelper(
            supportFragmentManager,
            onDismiss = { finish() },
            onSelected = { gradeItem, selectGradeTips, showChangeBtn ->
                gradeId = gradeItem.gradeId
                gradeName = gradeItem.gradeName
                showGrade = true
                buyText = selectGradeTips
                showChangeGrade = showChangeBtn
                onGradeTextChanged(gradeName)
            },
            onOtherButton = { finish() }
        )
    }

    /**
     * Blank ids are dropped before joining, so ["a", " ", "b"] gives "a|b" and an empty list gives
     * "".
     */
    private fun joinAddedGoods() = addedGoods.filter { it.isNotBlank() }.joinToString("|")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_purchased)
        titleLayout.setIvRightIconVisibility(View.VISIBLE)
        titleLayout.setTitleBackground(R.color.white)
        EventBus.getDefault().register(this)
        initView()
        initData()
        observeData()
        setListeners()
        // A null or non-numeric packBuyId starts the helper with 0.
        qiGouPkSelectGradeHelper.start(packBuyId.orEmpty().toLongOrNull() ?: 0L)
        requestGroupBuyList()
    }

    private fun initView() {
        ivPicture = findViewById(R.id.iv_picture)
        magicIndicator = findViewById(R.id.mi_all_purchased)
        viewPager = findViewById(R.id.vp2_all_purchased)
        buttonLayout = findViewById(R.id.layout_state_button)
        timeView = findViewById(R.id.tv_time)
        rightTextView = findViewById(R.id.tv_right_text)
    }

    private fun initData() {
        packBuyId = intent.getStringExtra(KEY_PACK_BUY_ID)
        packBuyTitle = intent.getStringExtra(KEY_PACK_BUY_TITLE)
        channelId = intent.getStringExtra("channel_id")
        orderChannelId = intent.getLongExtra("order_channel_id", 1L)
        showGrade = intent.getBooleanExtra("showGrade", false)
        gradeId = intent.getIntExtra("gradeId", 0)
        val gradeNameExtra = intent.getStringExtra("gradeName")
        if (showGrade) {
            // Without a gradeName extra, the user's stored grade is shown.
            showGradeText("当前： " + (gradeNameExtra ?: UserInformation.getInstance().grade), true)
        }
        titleLayout.setTvTitle(packBuyTitle)
        val fragments = listOf(introductionFragment, courseListFragment)
        val pagerAdapter = ViewPager2PagerAdapter(this, fragments, supportFragmentManager)
        // With two pages and a limit of 1, both fragments stay alive, so course data can be read
        // while the introduction tab is shown.
        viewPager.offscreenPageLimit = 1
        viewPager.adapter = pagerAdapter
        // 创建并设置Navigator
        val navigator = MyCommonNavigator(this).apply {
            isAdjustMode = true
            adapter = TabNavigatorAdapter(this@AllPurchasedActivity, tabTitles, viewPager)
        }
        magicIndicator.navigator = navigator
        viewModel.fetchPurchasedDetail(packBuyId)
    }

    private fun observeData() {
        viewModel.purchasedDetail.observe(this) { item -> onDetailLoaded(item) }
        viewModel.shareUrl.observe(this) { onShareUrlLoaded(it) }
        viewModel.permission.observe(this) { onPermissionLoaded(it) }
        groupBuyViewModel.groupBuyList.observe(this) { items ->
            dismissLoading()
            // The flag is set only in onNewIntent and from a group-buy result. While it is false,
            // a list update only dismisses the loading dialog.
            if (!showGroupBuyDialog) return@observe

            GroupBuyDialog()
                .addItems(items)
                .setCancelListener { finish() }
                .setResultListener {
                    if (it == null) {
                        finish()
                        return@setResultListener
                    }
                    // Posting defers the state swap until the dialog's result listener has
                    // returned. onGradeTextChanged then reloads the detail and the group-buy list
                    // for the chosen pack, so if the chosen item keeps showGroupBuyDialog true,
                    // the dialog opens again.
                    viewPager.post {
                        packBuyId = it.packBuyId
                        packBuyTitle = it.packBuyTitle
                        channelId = it.channelId
                        orderChannelId = it.orderChannelId
                        showGroupBuyDialog = it.showGroupBuyDialog
                        showGrade = it.showGrade
                        buyText = it.popBeforeBuy
                        gradeId = it.gradeId
                        gradeName = it.gradeName
                        onGradeTextChanged(gradeName)
                    }
                }.show(supportFragmentManager, "GroupBuyDialog")
        }
    }

    private fun onDetailLoaded(item: AllPurchasedDetailBean?) {
        allPurchasedDetail = item
        // A null item also takes the in-sale branch, loading images from null URLs.
        when (item?.onlineStatus) {
            0 -> { // 下架状态显示异常页面
                showFailWithIcon(R.mipmap.empty_stop_sell, "抱歉，此内容已下架~")
            }

            else -> { // 在售
                refreshContent()
                ivPicture.loadImageWithDefault(this, item?.surfacePlotImgUrl, R.mipmap.default_10_9)
                introductionFragment.loadImage(item?.detailsFigureImgUrl)
                // The course list is refreshed with the current channel, pack and grade so it
                // filters for the selected grade.
                courseListFragment.updateParams(channelId, packBuyId, gradeId, item?.activityStatus ?: 1, item?.activityType ?: 1)
            }
        }
    }

    private fun onShareUrlLoaded(response: ShareUrlResponse?) {
        val url = response?.url ?: return
        shareUrl = url
        showSharePopu()
    }

    private fun onPermissionLoaded(bean: AllPurchasePermissionBean?) {
        bean ?: return
        // 1 buys directly. 2 offers to buy with the condition goods added. 3 offers the original
        // price. Any other value does nothing.
        when (bean.collectStatus) {
            1 -> buyCourse(null)
            2 -> {
                CommonTipsDialog.Builder()
                    .setTitleText(bean.discontentMessage)
                    .setContentText(bean.messageDetail)
                    .setLeftButtonText("取消")
                    .setRightButtonText("加购")
                    .setRightButtonListener { _, _ ->
                        buyCourse(bean.buyConditionGoodsList as ArrayList<String>)
                    }.build().show(supportFragmentManager, AllPurchasedActivity::class.java.simpleName)
            }

            3 -> {
                CommonTipsDialog.Builder()
                    .setTitleText(bean.discontentMessage)
                    .setContentText(bean.messageDetail)
                    .setLeftButtonText("原价购买")
                    .setRightButtonText("取消")
                    .setLeftButtonListener { _, _ ->
                        buyCourse(null)
                    }.build().show(supportFragmentManager, AllPurchasedActivity::class.java.simpleName)
            }
        }
    }

    private fun setListeners() {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
            }
        })

        titleLayout.setIvRightIconClickListener { onRightIconClick(it) }

        buttonLayout.setClickBtnListener(object : AllPurchasedStateButtonLayout.IOnClickBtnListener {
            override fun onClick(statusCode: Int) {
                // Codes other than 1, 3, 6 and 7 are ignored. Code 1 does nothing until a
                // ButtonInfoBean event has supplied packBuyBonusId.
                when (statusCode) {
                    1 -> {
                        packBuyBonusId?.let {
                            MoreBenefitsActivity.startWithChannel(channelId, this@AllPurchasedActivity, it)
                        }
                    }

                    3, 6, 7 -> {
                        // A missing or non-numeric packBuyId is sent as 0.
                        viewModel.fetchCanBuy(packBuyId?.toIntOrNull() ?: 0, gradeId, object : BaseObserver<QGCanBuyBean>() {
                            override fun onSuccess(bean: QGCanBuyBean?) {
                                if (bean?.canBuy == true) {
                                    // Buying is blocked when the course list for the current grade
                                    // is empty.
                                    if (courseListFragment.getCourseCount() <= 0) {
                                        ToastUtils.showToast("当前年级暂无课程")
                                        return
                                    }
                                    if (buyText.isNotEmpty()) {
                                        CommonTipsDialog.Builder()
                                            .setTitleText("重要提示")
                                            .setContentText(buyText.replace("\$\$", gradeName))
                                            .apply {
                                                // The change-grade button is offered only when the
                                                // grade helper reported it may be shown.
                                                if (showChangeGrade) {
                                                    setLeftButtonText("修改年级")
                                                        .setLeftButtonListener { _, _ ->
                                                            qiGouPkSelectGradeHelper.start(packBuyId?.toLongOrNull() ?: 0L)
                                                        }
                                                }
                                            }.setRightButtonText("确认购买")
                                            .setRightButtonListener { _, _ ->
                                                requestPackBuy(packBuyId)
                                            }.build().show(supportFragmentManager, AllPurchasedActivity::class.java.simpleName)
                                        // Return so the purchase is not requested a second time
                                        // without confirmation.
                                        return
                                    }

                                    requestPackBuy(packBuyId)
                                } else {
                                    ToastUtils.showToast(bean?.alertContent ?: "")
                                }
                            }

                            // Failure is silent; the button simply does nothing.
                            override fun onFailure(throwable: Throwable?, errorResponse: ResponseBean<QGCanBuyBean>?) {

                            }

                        })
                    }
                }
            }
        })
    }

    private fun requestPackBuy(packBuyId: String?) {
        // Clear first so goods picked in an earlier attempt are not sent with this one.
        addedGoods.clear()
        viewModel.fetchPrecondition(packBuyId.orEmpty(), gradeId, object : BaseObserver<QGPreconditionBean>() {
            override fun onSuccess(preconditionBean: QGPreconditionBean?) {
                // The add-to-cart dialog appears only when there are condition groups and the
                // original condition is unmet. Otherwise permission is fetched with addedGoods
                // still empty, so the joined string is "".
                if (preconditionBean != null && !preconditionBean.goodsGroupList.isNullOrEmpty() && !preconditionBean.isOriginConditionMet()) {
                    //当matchMode==2的时候，将原商品条件满足的条件组删除，只显示原商品条件不满足的条件组
                    if (preconditionBean.matchMode == 2) {
                        preconditionBean.goodsGroupList?.removeAll { it.isOriginGroupConditionMet() }
                    }
                    QiGouAddToCartDialog(preconditionBean).also { dialog ->
                        dialog.setCallback { indexList ->
                            addedGoods.clear()
                            addedGoods.addAll(indexList)
                            // This reads the activity field at callback time rather than the
                            // parameter, so a pack switch made meanwhile is what gets checked.
                            viewModel.fetchPermission(this@AllPurchasedActivity.packBuyId, joinAddedGoods())
                        }
                    }.show(supportFragmentManager, QiGouAddToCartDialog::class.java.simpleName)
                } else {
                    viewModel.fetchPermission(this@AllPurchasedActivity.packBuyId, joinAddedGoods())
                }
            }

            // Failure is silent and no purchase proceeds.
            override fun onFailure(throwable: Throwable?, errorResponse: ResponseBean<QGPreconditionBean>?) {
            }

        })
    }

    /**
     * Every grade or pack change reloads both the detail and the group-buy list, even when the
     * grade text is hidden.
     */
    private fun onGradeTextChanged(gradeName: String?) {
        if (showGrade) {
            showGradeText("当前： " + (gradeName ?: UserInformation.getInstance().grade), true)
        }
        viewModel.fetchPurchasedDetail(packBuyId)
        requestGroupBuyList()
    }

    private fun showGradeText(text: String, visible: Boolean) {
        rightTextView.text = text
        rightTextView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun requestGroupBuyList() {
        // Nothing is requested and no loading dialog shows while the flag is false.
        if (!showGroupBuyDialog) return
        showLoadingDialog(false)

        // A thrown request only closes the loading dialog, with no message shown.
        lifecycleScope.launch {
            try {
                groupBuyViewModel.requestGroupBuyList()
            } catch (throwable: Throwable) {
                dismissLoading()
            }
        }
    }

    private fun buyCourse(addPurchase: ArrayList<String>?) {
        allPurchasedDetail?.let {
            // Activity type 3 lets the user choose among course groups. With no groups, only the
            // goods already selected in the list are bought.
            if (it.activityType == 3) {
                val listGroup = courseListFragment.getSortedPackGroups()
                if (listGroup.isEmpty()) {
                    buyWithChosenAndAdded(null, addPurchase)
                } else {
                    showChoosePurchasedDialog(listGroup, addPurchase)
                }
            } else {
                buyWithAdded(addPurchase)
            }
        }
    }

    private fun buyWithAdded(addPurchase: ArrayList<String>?) {
        var buyGoodsIds = joinGoodsIds(courseListFragment.getAllCourses())
        if (addPurchase != null) {
            val builder = StringBuilder(buyGoodsIds)
            addPurchase.forEach { item -> builder.append("|").append(item) }
            buyGoodsIds = builder.toString()
        }
        if (addedGoods.isNotEmpty()) {
            // Added goods are appended only if not already present. For example, "11|12" with
            // addedGoods ["12","13"] gives "11|12|13". When buyGoodsIds is empty, split yields
            // [""], so the first added id becomes the whole string.
            val seen = HashSet(buyGoodsIds.split("|"))
            for (goods in addedGoods) {
                if (!seen.contains(goods)) {
                    buyGoodsIds = if (buyGoodsIds.isEmpty()) goods else "$buyGoodsIds|$goods"
                    seen.add(goods)
                }
            }
        }
        // buyCourse reaches this only inside allPurchasedDetail?.let, so the detail is non-null
        // here.
        val canBuyBean = allPurchasedDetail!!
        CourseGoodsBuyHelper.buyGoodsList(
            channelId,
            this,
            buyGoodsIds,
            orderChannelId,
            addPurchase,
            canBuyBean.isGiftPackBuyMaterial,
            gradeId,
            packBuyId.orEmpty()
        )
    }

    fun buyWithChosenAndAdded(
        choosePurchase: ArrayList<String>?,
        addPurchase: ArrayList<String>?
    ) {
        var buyGoodsIds = joinGoodsIds(courseListFragment.getUnfinishedCourses())
        if (choosePurchase != null) {
            val builder = StringBuilder(buyGoodsIds)
            choosePurchase.forEach { item -> builder.append("|").append(item) }
            buyGoodsIds = builder.toString()
            // This strips the separator left when the selected list was empty. For example, ""
            // plus ["5","6"] builds "|5|6", which becomes "5|6".
            if (buyGoodsIds.startsWith("|")) {
                buyGoodsIds = buyGoodsIds.substring(1, builder.length)
            }
        }
        if (addPurchase != null) {
            val builder = StringBuilder(buyGoodsIds)
            addPurchase.forEach { item -> builder.append("|").append(item) }
            buyGoodsIds = builder.toString()
            if (buyGoodsIds.startsWith("|")) {
                buyGoodsIds = buyGoodsIds.substring(1, builder.length)
            }
        }
        if (addedGoods.isNotEmpty()) {
            val seen = HashSet(buyGoodsIds.split("|"))
            for (goods in addedGoods) {
                if (!seen.contains(goods)) {
                    buyGoodsIds = if (buyGoodsIds.isEmpty()) goods else "$buyGoodsIds|$goods"
                    seen.add(goods)
                }
            }
        }
        // This requires the detail to be loaded; a null detail throws here.
        val canBuyBean = allPurchasedDetail!!
        CourseGoodsBuyHelper.buyGoodsList(
            channelId,
            this,
            buyGoodsIds,
            orderChannelId,
            addPurchase,
            canBuyBean.isGiftPackBuyMaterial,
            gradeId,
            packBuyId.orEmpty()
        )
    }

    private fun showChoosePurchasedDialog(
        listGroup: List<AllPurchasedCourseGroupInfoBean>,
        addPurchase: ArrayList<String>?
    ) {
        // The dialog reads its data from this singleton, which is cleared in onDestroy.
        AllPurchasedDataUtils.getInstance().setAddPurchase(addPurchase)
        AllPurchasedDataUtils.getInstance().setGroupList(listGroup)
        ChoosePurchasedDialog().show(supportFragmentManager, "ChoosePurchased")
    }

    private fun joinGoodsIds(courseGoodsList: List<AllPurchasedCourseInfoBean>?): String {
        if (EmptyUtils.isEmpty(courseGoodsList)) {
            return ""
        }
        val sBuilder = StringBuilder()
        courseGoodsList?.forEach { item ->
            item?.let {
                // Goods with goodsStatus 1 are left out, and the trailing separator is cut below.
                // For example, ids 7 (status 0), 8 (status 1) and 9 (status 0) give "7|9".
                if (it.goodsStatus != 1) {
                    sBuilder.append(it.goodsId).append("|")
                }
            }
        }
        if (sBuilder.isEmpty()) {
            return ""
        }
        return sBuilder.substring(0, sBuilder.length - 1)
    }

    private fun onRightIconClick(view: View?) {
        // The first tap fetches the link and onShareUrlLoaded opens the popup; later taps reuse
        // the link. A non-numeric packBuyId throws in toLong, which is caught, so the tap does
        // nothing.
        if (EmptyUtils.isEmpty(shareUrl)) {
            try {
                packBuyId?.let {
                    val packBuyId = it.toLong()
                    viewModel.fetchShareUrl(packBuyId)
                }
            } catch (ignored: Exception) {
            }
        } else {
            showSharePopu()
        }
    }

    private fun showSharePopu() {
        // The popup is built once and reused. Its listeners read shareUrl and the detail at click
        // time.
        if (EmptyUtils.isEmpty(sharePopu)) {
            sharePopu = SharePopu(this, false, object : SharePopu.IListener() {
                override fun onCopyLink() {
                    // Copying and sharing need the detail to be loaded; before that the taps do
                    // nothing.
                    allPurchasedDetail?.let {
                        CopyUtil.copyToClipboard(this@AllPurchasedActivity, shareUrl)
                        ToastUtils.showToast("复制链接成功")
                    }
                }

                override fun onShareToWeixin(type: Int) {
                    allPurchasedDetail?.let {
                        ShareWXUtil.getInstance().shareWebpage(
                            type,
                            shareUrl,
                            it.surfacePlotImgUrl,
                            packBuyTitle,
                            "齐购活动火热进行中，立抢齐购优惠>"
                        )
                    }
                }

                override fun onGeneratePoster() {}
            })
        }
        sharePopu?.show()
    }

    /**
     * Delivered on the main thread because it changes views. The subscriber is registered in
     * onCreate and unregistered in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onButtonInfoBeanEvent(bean: ButtonInfoBean) {
        packBuyBonusId = bean.packBuyBonusId
        buttonLayout.visibility = View.VISIBLE
        // Types 1, 2, 3 and 7 show the remark in the time view. Types 4 and 8 hide it and pass the
        // remark to the button instead. Type 5 drops it. Type 6 shows it beside an empty button
        // text. Other types only make the layout visible.
        when (bean.buttonType) {
            1, 2, 3, 7 -> {
                showRemark(bean.remark)
                buttonLayout.setState(bean.buttonType, bean.buttonMsg, bean.buttonText)
            }

            4, 8 -> {
                timeView.visibility = View.GONE
                buttonLayout.setState(bean.buttonType, bean.buttonMsg, bean.remark)
            }

            5 -> {
                timeView.visibility = View.GONE
                buttonLayout.setState(bean.buttonType, bean.buttonMsg, "")
            }

            6 -> {
                showRemark(bean.remark)
                buttonLayout.setState(bean.buttonType, bean.buttonMsg, "")
            }
        }
    }

    private fun showRemark(remark: CharSequence?) {
        // An empty remark hides the view rather than showing a blank line.
        if (remark.isNullOrEmpty()) {
            timeView.visibility = View.GONE
        } else {
            timeView.visibility = View.VISIBLE
            timeView.text = remark
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Clear the shared singleton so group data from this screen does not reach the next one.
        AllPurchasedDataUtils.getInstance().clear()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent == null) return
        this.packBuyId = intent.getStringExtra(KEY_PACK_BUY_ID)
        this.packBuyTitle = intent.getStringExtra(KEY_PACK_BUY_TITLE)
        this.channelId = intent.getStringExtra("channel_id")
        this.orderChannelId = intent.getLongExtra("order_channel_id", 1L)
        // This is the only intent read of showGroupBuyDialog; onCreate leaves it false.
        showGroupBuyDialog = intent.getBooleanExtra("showGroupBuyDialog", false)
        this.showGrade = intent.getBooleanExtra("showGrade", false)
        this.gradeId = intent.getIntExtra("gradeId", 0)
        // A missing gradeName becomes "", so the grade text shows "当前： " with nothing after it.
        this.gradeName = intent.getStringExtra("gradeName").orEmpty()
        onGradeTextChanged(gradeName)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(bean: OrderPaySuccessEvent?) {
        // Reload after a payment so the button state reflects the new order.
        viewModel.fetchPurchasedDetail(packBuyId)
    }

    companion object {
        const val KEY_PACK_BUY_ID = "pack_buy_id"
        const val KEY_PACK_BUY_TITLE = "pack_buy_title"

        @JvmStatic
        @JvmOverloads
        fun start(
            context: Context,
            packBuyId: String,
            title: String?,
            channelId: String? = "",
            orderChannelId: Long = 1L,
            showGroupBuyDialog: Boolean = false,
            showGrade: Boolean = false,
            gradeId: Int = 0,
            gradeName: String? = null
        ) {
            val intent = Intent(context, AllPurchasedActivity::class.java)
            // Starting an activity from a non-Activity context requires a new task.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra(KEY_PACK_BUY_ID, packBuyId)
            intent.putExtra(KEY_PACK_BUY_TITLE, title)
            intent.putExtra("channel_id", channelId)
            intent.putExtra("order_channel_id", orderChannelId)
            intent.putExtra("showGroupBuyDialog", showGroupBuyDialog)
            intent.putExtra("showGrade", showGrade)
            intent.putExtra("gradeId", gradeId)
            intent.putExtra("gradeName", gradeName)
            context.startActivity(intent)
        }
    }
}
