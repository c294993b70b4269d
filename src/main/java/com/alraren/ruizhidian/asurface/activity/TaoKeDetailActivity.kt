/*
 * Shows the detail page for one goods item whose id comes from the launching intent. onCreate
 * wires the views, observes the view model and registers with EventBus. loadData then asks the
 * view model for the detail, and the observers hide the loading dialog, fill the header and bottom
 * view, turn on the share icon and rebuild the two tab pages from the received bean. A login event
 * reloads the same id at once, while a payment-success event only sets a flag so the reload waits
 * for the next onResume. detailBean holds the last loaded detail, and both page setup and sharing
 * read it.
 */
package com.alraren.ruizhidian.asurface.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.TabNavigatorAdapter
import com.alraren.ruizhidian.asurface.adapter.ViewPager2PagerAdapter
import com.alraren.ruizhidian.asurface.fragment.CourseDetailFragment
import com.alraren.ruizhidian.asurface.fragment.TaoKeDetailListFragment
import com.alraren.ruizhidian.bean.CommonShareGoodsBean
import com.alraren.ruizhidian.bean.TaoKeDetailBean
import com.alraren.ruizhidian.bean.event.LoginEvent
import com.alraren.ruizhidian.bean.event.OrderPaySuccessEvent
import com.alraren.ruizhidian.courseMentor.CourseMentorActivity
import com.alraren.ruizhidian.utils.CommonShareHelper
import com.alraren.ruizhidian.view.MyCommonNavigator
import com.alraren.ruizhidian.view.TaoKeDetailBottomView
import com.alraren.ruizhidian.view.TaoKeDetailHeadView
import com.alraren.ruizhidian.view.widget.popu.TaoKeLevelSelectPop
import com.alraren.ruizhidian.viewModel.TaoKeViewModel
import net.lucode.hackware.magicindicator.MagicIndicator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TaoKeDetailActivity : CourseMentorActivity(), TaoKeDetailBottomView.OnButtonClickListener {

    private lateinit var headView: TaoKeDetailHeadView
    private lateinit var indicator: MagicIndicator
    private lateinit var viewPager: ViewPager2
    private lateinit var bottomView: TaoKeDetailBottomView
    /**
     * Both the navigator and its adapter are rebuilt on every setupPages call, so each reload
     * replaces them instead of reusing them.
     */
    private var navigator: MyCommonNavigator? = null
    private var navigatorAdapter: TabNavigatorAdapter? = null
    /**
     * Stays null until the first successful response arrives; setupPages and shareGoods do nothing
     * while it is null.
     */
    private var detailBean: TaoKeDetailBean? = null
    private lateinit var goodsId: String
    var shareHelper: CommonShareHelper? = null
    /**
     * Set by the payment event and cleared in onResume.
     */
    private var orderPaySuccess = false

    private val viewModel by viewModels<TaoKeViewModel>()

    override fun getMentorKey() = goodsId

    private var tabTitles: MutableList<String> = ArrayList()
    companion object {

        // Puts the id under the "goods_id" key that onCreate reads back.
        fun start(context: Context, goodsId: String) {
            val intent = Intent(context, TaoKeDetailActivity::class.java)
            intent.putExtra("goods_id", goodsId)
            context.startActivity(intent)
        }
    }

    private fun initView(){
        headView = findViewById(R.id.taoKeDetailTopView)
        indicator = findViewById(R.id.taoKeDetailTab)
        viewPager = findViewById(R.id.taoKeDetailViewPager)
        bottomView = findViewById(R.id.bottom_view)
        bottomView.setOnButtonClickListener(this)
        // goodsId must already be set at this point, which is why onCreate reads the extra before
        // calling initView.
        bottomView.setGoodsId(goodsId)
        setStatusBarColor(resources.getColor(R.color.white))
        titleLayout.setBackgroundColor(resources.getColor(R.color.white))
    }

    override fun loadData() {
        showLoadingDialog()
        requestGoodsDetail()
    }

    private fun requestGoodsDetail() {
        viewModel.loadTaoKeDetail(goodsId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_taoke_detail)
        // A missing extra becomes an empty string rather than null, so the lateinit goodsId is
        // always initialised before initView uses it.
        goodsId = (intent.getStringExtra("goods_id")).orEmpty()
        initView()
        observeViewModel()
        retryOnNetwork()
        // Paired with the unregister in onDestroy, so the subscriber methods receive events only
        // between these two calls.
        EventBus.getDefault().register(this)
        loadMentors()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun setupPages() {
        detailBean ?: return
        tabTitles.clear()
        // Removing the callback before registering it again keeps exactly one callback attached
        // across reloads; without this, each reload would add another copy that forwards every
        // scroll to the indicator.
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        tabTitles.add("级别列表")
        tabTitles.add("详情介绍")
        navigator = MyCommonNavigator(this)
        navigator!!.isAdjustMode = true
        navigatorAdapter = TabNavigatorAdapter( this, tabTitles, viewPager)
        navigator!!.adapter = navigatorAdapter
        indicator.setNavigator(navigator)
        // The fragment order must match tabTitles: index 0 is the level list and index 1 is the
        // detail page.
        val fragments = mutableListOf<Fragment>()
        val listFragment = TaoKeDetailListFragment.newInstance(goodsId)
        listFragment.setCourseList(detailBean!!.courseLevelList)
        val taoKeDetailFragment = CourseDetailFragment.newInstance(detailBean!!.goodsDetail)
        fragments.add(listFragment)
        fragments.add(taoKeDetailFragment)
        val pagerAdapter = ViewPager2PagerAdapter(this, fragments, supportFragmentManager)
        viewPager.adapter = pagerAdapter
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    private fun observeViewModel() {
        // Fires on every successful load, including reloads after login or payment, and each time
        // the tab pages are rebuilt from the new bean.
        viewModel.taoKeDetail.observe(this) {
            dismissLoading()
            if (it != null) {
                detailBean = it
                headView.setData(it)
                bottomView.setInfoData(it)
                titleLayout.setIvRightIconVisibility(View.VISIBLE)
                titleLayout.setIvRightIconClickListener {
                    shareGoods()
                }
                setupPages()
            } else {
                // A null detail is treated as a failure and shows the fail view instead of the
                // pages.
                setFailViewVisible(true)
            }
        }
        // Carries the failed response; any code other than 410, or a null response, falls back to
        // the generic fail view.
        viewModel.taoKeDetailResponse.observe(this) {
            dismissLoading()
            if (it != null) {
                // 410: the goods has been taken off sale
                if (it.code == 410) {
                    showFailWithIcon(R.mipmap.empty_stop_sell, "抱歉，此商品已下架~")
                } else {
                    setFailViewVisible(true)
                }
            } else {
                setFailViewVisible(true)
            }
        }
    }

    private fun shareGoods() {
        // The helper is created on the first share and reused after that.
        if (shareHelper == null) {
            shareHelper = CommonShareHelper(this)
        }
        detailBean?.run {
            val commonShareGoodsBean = CommonShareGoodsBean()
            commonShareGoodsBean.setCoverImageUrl(goodsCoverUrl)
            commonShareGoodsBean.setGoodsName(goodsName)
            commonShareGoodsBean.setGoodsId(goodsId)
            commonShareGoodsBean.setShareId(goodsId)
            commonShareGoodsBean.setGoodsType(30L)
            commonShareGoodsBean.setShareType(30)
            shareHelper?.share(commonShareGoodsBean)
        }
    }

    override fun onBuyButtonClick(info: TaoKeDetailBean?) {
        if (info != null) {
            if (info.hasBuyAll == 0) {
                // The level-selection popup opens only when hasBuyAll is 0.
                val pop = TaoKeLevelSelectPop(this)
                pop.setDetailBean(info)
                pop.show()
            } else if (info.hasBuyAll == 1) {

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        // Reacts only to the LOGIN state; it hides the fail view first so an earlier error is not
        // left showing while the reload runs.
        if (TextUtils.equals(LoginEvent.LOGIN, event.loginState)) {
            setFailViewVisible(false)
            loadData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderPaySuccessEvent(event: OrderPaySuccessEvent?) {
        orderPaySuccess = true
    }

    // Reload once the page is visible again after a successful payment
    override fun onResume() {
        super.onResume()
        if (orderPaySuccess) {
            // The flag is cleared before loading so that later resumes do not reload again.
            orderPaySuccess = false
            loadData()
        }
    }

    /**
     * Passes ViewPager2 scroll and selection events to the indicator so the tab highlight follows
     * swipes; setupPages attaches and detaches it.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            indicator.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            indicator.onPageScrollStateChanged(state)
        }
    }
}
