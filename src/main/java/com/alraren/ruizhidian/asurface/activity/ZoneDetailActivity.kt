/*
 * Shows a goods detail screen whose header, bottom bar and three-tab pager are filled from a
 * ZoneDetailBean that ZoneViewModel fetches for the goods id in the launching intent. onCreate
 * reads that id, binds the views, subscribes to the view model's two LiveData streams and
 * registers with EventBus. loadData shows a loading dialog and asks both the view model and the
 * header view for data. A detail result fills the header and bottom view, turns on the share icon
 * and rebuilds the pager, while a failure response shows either an off-shelf page or the generic
 * fail view. A login event reloads at once, but a paid order only sets a flag that the next
 * onResume consumes.
 */
package com.alraren.ruizhidian.asurface.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.TabNavigatorAdapter
import com.alraren.ruizhidian.asurface.adapter.ViewPager2PagerAdapter
import com.alraren.ruizhidian.asurface.fragment.CourseDetailFragment
import com.alraren.ruizhidian.asurface.fragment.CourseEvaluateFragment
import com.alraren.ruizhidian.asurface.fragment.ZoneDetailListFragment
import com.alraren.ruizhidian.bean.CommonShareGoodsBean
import com.alraren.ruizhidian.bean.ZoneDetailBean
import com.alraren.ruizhidian.bean.event.LoginEvent
import com.alraren.ruizhidian.bean.event.OrderPaySuccessEvent
import com.alraren.ruizhidian.courseMentor.CourseMentorActivity
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.utils.CommonShareHelper
import com.alraren.ruizhidian.view.MyCommonNavigator
import com.alraren.ruizhidian.view.ZoneDetailBottomView
import com.alraren.ruizhidian.view.ZoneDetailHeadView
import com.alraren.ruizhidian.viewModel.ZoneViewModel
import net.lucode.hackware.magicindicator.MagicIndicator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 专区详情页
 */
class ZoneDetailActivity : CourseMentorActivity() {

    private lateinit var mHeadView: ZoneDetailHeadView

    private lateinit var mIndicator: MagicIndicator

    private lateinit var mVp: ViewPager2

    private lateinit var mBottomView: ZoneDetailBottomView

    private var navigator: MyCommonNavigator? = null

    private var tabAdapter: TabNavigatorAdapter? = null

    private var zoneDetail: ZoneDetailBean? = null

    var shareHelper: CommonShareHelper? = null

    /**
     * Set by the pay-success event, which can arrive while this screen is in the background; the
     * reload waits for onResume.
     */
    private var orderPaid = false

    /**
     * Never null: it becomes an empty string when the extra is missing or empty. It is passed to
     * the view model, the header, the bottom view, the fragments and the mentor key.
     */
    private var goodsId: String = ""

    /**
     * Reused across loads, so setupPager clears it first. It must end up holding three titles, in
     * the same order as the three fragments.
     */
    private val tabTitles = ArrayList<String>()

    private val viewModel: ZoneViewModel by viewModels()

    /**
     * A single instance forwards ViewPager2 scroll events to the MagicIndicator so the tabs follow
     * swipes. Keeping one instance lets setupPager unregister it before registering it again.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            mIndicator.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            mIndicator.onPageSelected(position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zone_detail)

        val extraId = intent.getStringExtra("goods_id")
        // Must run before initView, because initView hands goodsId to the bottom view.
        goodsId = if (extraId.isNullOrEmpty()) "" else extraId

        initView()
        observeViewModel()
        retryOnNetwork()
        // Pairs with the unregister in onDestroy. Both subscriber methods run on the main thread,
        // so they can touch views directly.
        EventBus.getDefault().register(this)
        loadMentors()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(loginEvent: LoginEvent) {
        // Only the LOGIN state reloads. Any other state is ignored and leaves the fail view as it
        // was.
        if (TextUtils.equals(LoginEvent.LOGIN, loginEvent.getLoginState())) {
            setFailViewVisible(false)
            loadData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderPaySuccessEvent(event: OrderPaySuccessEvent?) {
        orderPaid = true
    }

    override fun onResume() {
        super.onResume()
        if (orderPaid) {
            // The flag is cleared before reloading, so a later resume without a new payment does
            // not reload again.
            orderPaid = false
            loadData()
        }
    }

    private fun initView() {
        mHeadView = findViewById(R.id.zoneDetailTopView)
        mIndicator = findViewById(R.id.zoneDetailTab)
        mVp = findViewById(R.id.zoneDetailViewPager)
        mBottomView = findViewById(R.id.bottom_view)
        mBottomView.setGoodsId(goodsId)
        val whiteColor = resources.getColor(R.color.white)
        setStatusBarColor(whiteColor)
        titleLayout.setBackgroundColor(resources.getColor(R.color.white))
    }

    override fun loadData() {
        showLoadingDialog()
        requestData()
    }

    private fun requestData() {
        viewModel.loadZoneDetail(goodsId)
        mHeadView.loadCourseService(goodsId)
    }

    private fun observeViewModel() {
        viewModel.zoneDetail.observe(this, Observer<ZoneDetailBean> { zoneDetailBean ->
            handleZoneDetail(zoneDetailBean)
        })
        // Any response on this stream ends loading and shows a failure. Code 410 shows the
        // stop-sell icon with an off-shelf message, while any other code, or null, shows the
        // generic fail view.
        viewModel.zoneDetailResponse.observe(this, Observer<ResponseBean<*>> { responseBean ->
            dismissLoading()
            if (responseBean != null) {
                if (responseBean.code == 410) {
                    showFailWithIcon(R.mipmap.empty_stop_sell, "抱歉，此商品已下架~")
                } else {
                    setFailViewVisible(true)
                }
            } else {
                setFailViewVisible(true)
            }
        })
    }

    private fun handleZoneDetail(zoneDetailBean: ZoneDetailBean?) {
        dismissLoading()
        // A null bean is treated like a failed request.
        if (zoneDetailBean != null) {
            zoneDetail = zoneDetailBean
            mHeadView.setData(zoneDetailBean)
            mBottomView.setInfoData(zoneDetailBean)
            titleLayout.setIvRightIconVisibility(View.VISIBLE)
            // The click listener is replaced on every successful load, so only one share handler
            // stays attached.
            titleLayout.setIvRightIconClickListener { view -> onShareClick(view) }
            setupPager()
        } else {
            setFailViewVisible(true)
        }
    }

    private fun onShareClick(view: View) {
        shareGoods()
    }

    private fun shareGoods() {
        // The helper is created on first use and then reused for later shares.
        if (shareHelper == null) {
            shareHelper = CommonShareHelper(this)
        }
        // Does nothing until a detail has loaded. The goods id serves as both goods id and share
        // id, and 40 is passed as goods type (Long) and as share type (Int).
        zoneDetail?.let {
            val bean = CommonShareGoodsBean()
            bean.setCoverImageUrl(it.getGoodsCoverUrl())
            bean.setGoodsName(it.getGoodsName())
            bean.setGoodsId(it.getGoodsId())
            bean.setShareId(it.getGoodsId())
            bean.setGoodsType(40L)
            bean.setShareType(40)
            shareHelper?.share(bean)
        }
    }

    private fun setupPager() {
        // Without a loaded detail, the pager is left untouched.
        val detailBean = zoneDetail ?: return
        tabTitles.clear()
        // Unregistering before the register at the end keeps the callback attached at most once,
        // even though each successful load rebuilds the pager.
        mVp.unregisterOnPageChangeCallback(pageChangeCallback)
        tabTitles.add("课程列表")
        tabTitles.add("详情介绍")
        tabTitles.add("课程评价")
        val commonNavigator = MyCommonNavigator(this)
        navigator = commonNavigator
        commonNavigator.setAdjustMode(true)
        tabAdapter = TabNavigatorAdapter(this, tabTitles, mVp)
        commonNavigator.setAdapter(tabAdapter)
        mIndicator.setNavigator(commonNavigator)
        // Fragment order must match tabTitles: index 0 is the course list, 1 the detail
        // introduction and 2 the evaluations. A swipe to page 2 highlights the third title.
        val fragmentList = ArrayList<Fragment>()
        val courseFragment = ZoneDetailListFragment.newInstance(goodsId)
        courseFragment.setCourseData(detailBean.getCourseLevelList(), detailBean.getCourseInfo())
        val detailFragment = CourseDetailFragment.newInstance(detailBean.getGoodsDetail())
        val evaluateFragment = CourseEvaluateFragment.newInstance(goodsId)
        fragmentList.add(courseFragment)
        fragmentList.add(detailFragment)
        fragmentList.add(evaluateFragment)
        // Each call builds new fragments and a new adapter, replacing whatever the pager showed
        // before.
        val viewPager2Adapter = ViewPager2PagerAdapter(this, fragmentList, supportFragmentManager)
        mVp.setAdapter(viewPager2Adapter)
        mVp.registerOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * Returns the same goods id used for loading, which is an empty string when the intent had
     * none.
     */
    override fun getMentorKey(): String {
        return goodsId
    }

    companion object {

        fun start(context: Context, goodsId: String) {
            val intent = Intent(context, ZoneDetailActivity::class.java)
            // Uses the "goods_id" key that onCreate reads back.
            intent.putExtra("goods_id", goodsId)
            context.startActivity(intent)
        }
    }
}
