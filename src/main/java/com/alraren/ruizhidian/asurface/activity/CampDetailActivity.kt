/*
 * Shows one camp product, identified by the goods id in the launching intent, by asking
 * CampViewModel for its detail and filling the title bar, header view, bottom purchase bar and a
 * list of guide sections from the result. loadNewData starts each load, and the observers set up
 * in observeData handle the detail, failure and purchase-condition results. A tab bar mirrors the
 * guide sections. Tapping a tab scrolls to the summed heights of the rows above it, and scrolling
 * by hand selects the tab from cumulative row heights. EventBus login and payment events trigger
 * reloads; the payment reload waits until the next onResume.
 */
package com.alraren.ruizhidian.asurface.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.CampDetailIntroduceAdapter
import com.alraren.ruizhidian.asurface.adapter.SingleTabNavigatorAdapter
import com.alraren.ruizhidian.bean.CampDetailBean
import com.alraren.ruizhidian.bean.event.LoginEvent
import com.alraren.ruizhidian.bean.event.OrderPaySuccessEvent
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.utils.CampGoodsShareHelper
import com.alraren.ruizhidian.utils.ToastUtils
import com.alraren.ruizhidian.view.AppBarStateChangeListener
import com.alraren.ruizhidian.view.CampDetailBottomView
import com.alraren.ruizhidian.view.CampDetailTop
import com.alraren.ruizhidian.view.MyCommonNavigator
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog
import com.alraren.ruizhidian.view.widget.dialog.PkConditionTipsDialog
import com.alraren.ruizhidian.viewModel.CampViewModel
import com.google.android.material.appbar.AppBarLayout
import net.lucode.hackware.magicindicator.MagicIndicator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 露营详情
 */
class CampDetailActivity : BaseActivity(), CampDetailBottomView.OnButtonClickListener {
    private lateinit var appBar: AppBarLayout
    private lateinit var headView: CampDetailTop
    private lateinit var detailBottomView: CampDetailBottomView
    private lateinit var campBottomRv: RecyclerView
    private lateinit var nestedScrollView: NestedScrollView

    private lateinit var tabBar: MagicIndicator
    private var commonNavigator: MyCommonNavigator? = null
    private var tabNavigatorAdapter: SingleTabNavigatorAdapter? = null

    private var campDetail: CampDetailBean? = null
    private val viewModel: CampViewModel by viewModels()
    /**
     * Read from the "goods_id" extra in initView, defaulting to 0, and passed to every view model
     * request.
     */
    private var goodsId = 0L

    private val tabNames: MutableList<String> = ArrayList()
    /**
     * Cumulative bottom edges of the guide rows, filled lazily by getTabIndex and cleared each
     * time the guides are set up again.
     */
    private val tabPositionList: ArrayList<Int> = ArrayList()
    /**
     * Set just before a tab-driven scroll so the scroll listener skips one callback instead of
     * reselecting a tab from the new position.
     */
    private var scrollByTab = false
    private var mShareManager: CampGoodsShareHelper? = null
    /**
     * Kept so that a repeated setupTourGuides can remove the previous listener first; without
     * this, each reload would add another one.
     */
    private var offsetListener: AppBarStateChangeListener? = null

    /**
     * 此变量用于在购买成功后刷新一次。
     * */
    private var needRefreshOnResume = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camp)
        initView()
        observeData()
        retryOnNetwork()
        // Matches the unregister in onDestroy; the @Subscribe methods below receive events only
        // while registered.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before reloading, so one payment causes only one refresh.
        if(needRefreshOnResume) {
            needRefreshOnResume = false
            loadNewData()
        }
    }

    /**
     * BaseActivity override that routes its load request to the same path as manual reloads.
     */
    override fun loadData() {
        loadNewData()
    }

    private fun initView() {
        goodsId = intent.getLongExtra("goods_id", 0)

        setStatusBarColor(resources.getColor(R.color.white))
        titleLayout.setBackgroundColor(resources.getColor(R.color.white))
        setStatusBarColor(resources.getColor(R.color.white))
        campBottomRv = findViewById(R.id.campBottomRv)
        detailBottomView = findViewById(R.id.campBottomView)
        nestedScrollView = findViewById(R.id.nestedScrollView)
        tabBar = findViewById(R.id.introduceTab)
        appBar = findViewById(R.id.appbar)
        headView = findViewById(R.id.campDetailTop)

        detailBottomView.setOnButtonClickListener(this)
        // The right icon is made visible only in the detail observer, after campDetail has been
        // stored.
        titleLayout.setIvRightIconClickListener {
            shareGoods()
        }
    }

    private fun shareGoods() {
        // Created once on first share and reused afterwards.
        if (mShareManager == null) {
            mShareManager = CampGoodsShareHelper(this)
        }
        mShareManager?.share(campDetail)
    }

    /**
     * Null data does nothing. A non-empty promptMessage first asks the user to confirm, and "继续"
     * sends the same condition request as the direct path.
     */
    public override fun onBuyClick(data: CampDetailBean?) {
        data?.apply {
            if (promptMessage.isNullOrEmpty()) {
                viewModel.loadBuyCondition(goodsId)
            } else {
                CommonTipsDialog.Builder()
                    .setLeftButtonText("取消")
                    .setRightButtonText("继续")
                    .setTitleText("温馨提示")
                    .setContentText(promptMessage)
                    .setRightButtonListener { view, dialog -> viewModel.loadBuyCondition(goodsId) }
                    .build().show(supportFragmentManager, "TipDialog")
            }

        }

    }

    private fun loadNewData() {
        // Reset to the top and expand the app bar so a reload never keeps an old scroll position.
        nestedScrollView.scrollTo(0, 0)
        appBar.setExpanded(true)
        showLoadingDialog()
        viewModel.loadDetail(goodsId)
    }

    private fun observeData() {
        // Null detail shows the fail view; otherwise the bean is stored for sharing and buying
        // before the views are filled.
        viewModel.detailData.observe(this, Observer { data ->
            dismissLoading()
            if (data == null) {
                setFailViewVisible(true)
                return@Observer
            }
            campDetail = data
            titleLayout.setIvRightIconVisibility(View.VISIBLE)
            titleLayout.setTvTitle(data.titleName)
            detailBottomView.setInfoData(data)
            headView.setData(data)
            setupTourGuides(data)
        })

        /**
         * 响应不成功
         * */
        viewModel.detailResponse.observe(this, Observer {
            dismissLoading()
            if (it != null) {
                // Any other code, or a null response, falls through to the generic fail view.
                if (it.code == 410) {
                    //code 410 返回该商品已下架
                    showFailWithIcon(R.mipmap.empty_stop_sell, "抱歉，此商品已下架~")
                    return@Observer
                }
            }
            setFailViewVisible(true)
        })
        viewModel.conditionData.observe(this, Observer {
            if (it == null) return@Observer

            val result = it.buyConditionResult ?: return@Observer
            // State 3 opens the pre-courses directly with no add-ons. Any other state shows a
            // dialog whose "加购" button passes the add-on goods ids instead.
            if(result.buyAlertState == 3) {
                detailBottomView.loadPreCourses(goodsId, 1, campDetail?.titleName, null)
                return@Observer
            }

            PkConditionTipsDialog.Builder()
                .setTitleText("温馨提示")
                .setContentText(result.buyAlertContent)
                .setDiscountsBean(result.pkDiscountLackGoodsGroupList)
                .setCourseType(20)
                .setShowClose(true)
                .setLeftButtonText("取消")
                .setRightButtonText("加购")
                .setRightButtonListener { view, dialog ->
                    detailBottomView.loadPreCourses(goodsId, 1, campDetail?.titleName, it.addOnsGoodsIdList)
                }
                .build().show(supportFragmentManager, "buyConditionDialog")
        })
        // Shows the message of an unsuccessful condition request; a null response passes null to
        // the toast helper.
        viewModel.conditionResponse.observe(this, Observer { ToastUtils.showToast(it?.msg) })
    }

    private fun setupTourGuides(data: CampDetailBean) {
        // With no guides this returns early, leaving any earlier adapter and tabs in place.
        if (data.tourGuideList.isNullOrEmpty()) return
        tabPositionList.clear()
        val itemAdapter = CampDetailIntroduceAdapter(this, data.tourGuideList)
        // The list scrolls as part of the outer NestedScrollView rather than on its own, so row
        // heights map directly to scrollY.
        campBottomRv.isNestedScrollingEnabled = false
        campBottomRv.adapter = itemAdapter

        tabNames.clear()
        data.tourGuideList.forEach {
            tabNames.add(it.name)
        }

        commonNavigator = MyCommonNavigator(this)
        tabNavigatorAdapter = SingleTabNavigatorAdapter(this, tabNames)
        tabNavigatorAdapter!!.setClickListener { position ->
            var y = 0
            var i = 0
            while (i < position) {
                y += campBottomRv.getChildAt(i).height
                i++
            }
            // Set before scrollTo so the scroll callback it triggers is ignored.
            scrollByTab = true
            tabBar.onPageSelected(position)
            tabBar.onPageScrolled(position, 0.0f, 0)
            nestedScrollView.scrollTo(0, y) //滚动到指定位置
        }
        commonNavigator!!.adapter = tabNavigatorAdapter
        tabBar.navigator = commonNavigator
        offsetListener?.let { appBar.removeOnOffsetChangedListener(it) }
        val listener = object : AppBarStateChangeListener() {
            override fun onOffsetUpdated(appBarLayout: AppBarLayout?, offset: Int) {
                val height = Math.abs(offset)
                // The tab bar shows only when the app bar is fully collapsed, that is when
                // |offset| reaches totalScrollRange.
                if (height >= appBarLayout!!.totalScrollRange) {
                    tabBar.visibility = View.VISIBLE
                } else {
                    tabBar.visibility = View.GONE
                }
            }

            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {}
        }
        offsetListener = listener
        appBar.addOnOffsetChangedListener(listener)

        // setOnScrollChangeListener on View needs API 23; on older devices the tab does not follow
        // manual scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            nestedScrollView.setOnScrollChangeListener { _, _, scrollY: Int, _, _ ->
                if (scrollByTab) {
                    scrollByTab = false
                    return@setOnScrollChangeListener
                }
                // The index is computed twice, once to select the tab and once to move its
                // indicator.
                tabBar.onPageSelected(getTabIndex(scrollY))
                tabBar.onPageScrolled(getTabIndex(scrollY), 0.0f, 0)
            }
        }
    }

    // 计算出滑到相应的坐标需要选中的tab
    private fun getTabIndex(scrollY: Int): Int {
        // Uses the rows' current heights the first time it runs; the list is rebuilt only after
        // setupTourGuides clears it.
        var tabPosition = 0
        try {
            if (tabPositionList.isEmpty()) {
                // Rows of 300, 500 and 400 give [300, 800, 1200]. A scrollY of 850 is first below
                // 1200, so tab 2 is returned.
                for (position in 0 until campBottomRv.childCount) {
                    if (position == 0) {
                        tabPositionList.add(campBottomRv.getChildAt(position).height)
                    } else {
                        tabPositionList.add(tabPositionList[position - 1] + campBottomRv.getChildAt(position).height)
                    }
                }
            }

            // A scrollY at or past the last edge runs through the whole loop and reaches the final
            // return 0.
            for (position in tabPositionList) {
                if (scrollY < position) {
                    return tabPosition
                }
                tabPosition++
            }
        } catch (e: Exception) {
            // 出错时回到第一个tab
        }
        return 0
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        // Only the LOGIN state reloads, and it hides the fail view first.
        if (TextUtils.equals(LoginEvent.LOGIN, event.loginState)) {
            setFailViewVisible(false)
            loadNewData()
        }
    }

    companion object {
        /**
         * Stores the id under the same "goods_id" key that initView reads.
         */
        fun start(context: Context, goodsId: Long) {
            val intent = Intent(context, CampDetailActivity::class.java)
            intent.putExtra("goods_id", goodsId)
            context.startActivity(intent)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderPaySuccessEvent(event: OrderPaySuccessEvent?) {
        // Only sets a flag, so the refresh runs in onResume once the activity is visible again.
        needRefreshOnResume = true
    }
}
