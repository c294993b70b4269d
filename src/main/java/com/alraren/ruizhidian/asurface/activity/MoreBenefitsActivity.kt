/*
 * Shows a bonus offer loaded by its pack-buy id: the course it depends on, the offer end time, a
 * list of pack courses and a buy button. onCreate reads the id and channel from the intent, binds
 * the views, attaches the LiveData observer and only then asks the view model to load, so each
 * result reaches onBeanChanged. onBeanChanged fills the views and keeps the bean that buyCourse
 * later passes to CourseGoodsBuyHelper. A missing network or a failed load arms a retry through
 * scheduleReload, and a must-pay OrderPaySuccessEvent from EventBus switches the button to its
 * bought state.
 */
package com.alraren.ruizhidian.asurface.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.MoreBenefitsActivityAdapter
import com.alraren.ruizhidian.bean.MoreAdapterItemBean
import com.alraren.ruizhidian.bean.MoreBenefitsBean
import com.alraren.ruizhidian.bean.ShopBusBean
import com.alraren.ruizhidian.bean.event.OrderPaySuccessEvent
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.tagTextView.setClickableColorSpan
import com.alraren.ruizhidian.utils.CourseGoodsBuyHelper
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.NetUtils
import com.alraren.ruizhidian.utils.ToastUtils
import com.alraren.ruizhidian.viewModel.MoreBenefitsActivityViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 领取更多优惠页面
 */
class MoreBenefitsActivity : BaseActivity() {

    /**
     * Read from the intent under INTENT_KEY_PACK_BACK_ID; requestData sends no request while it is
     * null or empty.
     */
    private var packBuyBonusId: String? = null
    private var courseNameView: AppCompatTextView? = null
    private var buyButton: Button? = null
    private var recyclerView: RecyclerView? = null
    private var totalLayout: ConstraintLayout? = null
    private var endTimeView: TextView? = null
    /**
     * Read from "channel_id" and passed unchanged to the buy helper as the purchase entry.
     */
    private var channelId: String? = null

    private var goodsId: String? = null
    /**
     * Last non-null bean delivered by the view model; buyCourse does nothing until this is set.
     */
    private var benefitsBean: MoreBenefitsBean? = null

    private val viewModel: MoreBenefitsActivityViewModel by viewModels()

    private val adapter by lazy {
        MoreBenefitsActivityAdapter()
    }

    /**
     * Backing list handed to the adapter; it is cleared on each non-empty result, so a reload
     * replaces the rows rather than appending to them.
     */
    private val itemList = mutableListOf<MoreAdapterItemBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_more_benefits)

        titleLayout.setTvTitle("领取更多优惠")
        titleLayout.setTitleBackground(R.color.white)

        refreshContent()
        readIntentData()
        initView()
        initListener()

        // The observer is attached before requestData so the result of the first load is not
        // missed.
        initDataListener()

        requestData()

        // Paired with the unregister in onDestroy, so the bus keeps no reference to this page
        // after it is destroyed.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * 支付成功EventBus监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderPaySuccessEvent(event: OrderPaySuccessEvent) {
        // Only payments flagged isMustPay mark this offer as bought; other pay events leave the
        // button unchanged. ThreadMode.MAIN lets the handler touch the button directly.
        if (EmptyUtils.isNotEmpty(event) && event.isMustPay) {
            // 修改 购买按钮状态
            updateBuyButton(isCanBuy = false)
        }
    }

    /**
     * 参数读取
     */
    private fun readIntentData() {
        intent?.let {
            packBuyBonusId = it.getStringExtra(INTENT_KEY_PACK_BACK_ID)
            channelId = it.getStringExtra("channel_id")
        }
    }

    private fun initView() {
        courseNameView = findViewById<AppCompatTextView>(R.id.course_name)
        endTimeView = findViewById<TextView>(R.id.end_time)
        totalLayout = findViewById<ConstraintLayout>(R.id.totalLayout)
        recyclerView = findViewById<RecyclerView>(R.id.rv)
        buyButton = findViewById<Button>(R.id.buy_status)

        recyclerView?.adapter = adapter
    }

    private fun initListener() {
        buyButton?.let {
            it.setOnClickListener {
                buyCourse()
            }
        }
        titleLayout.setFlBackClickListener {
            finish()
        }
    }

    /**
     * 初始化数据
     */
    private fun requestData() {
        if (!NetUtils.isNetworkAvailable(this)) {//网络失败
            scheduleReload()
        } else {
            // The local copy lets the nullable var smart-cast to String for the call below.
            val packBuyBonusId = packBuyBonusId
            if (!packBuyBonusId.isNullOrEmpty()) {
                // A successful result arrives through benefitsLiveData rather than a callback;
                // only failure is handled here, by toasting the server message and arming a retry.
                viewModel.loadBenefits(
                    packBuyBonusId,
                    onFail = { e, bean ->
                        ToastUtils.showToast(bean?.msg)
                        scheduleReload()
                    }
                )
            }
        }
    }

    /**
     * 购买按钮状态变更 可购买 & 不可购买<已购买>
     *
     * @param isCanBuy true:可购买
     */
    private fun updateBuyButton(isCanBuy: Boolean) {
        // Disabling the button in the bought state also stops further clicks from reaching
        // buyCourse.
        if (isCanBuy) {
            buyButton?.run {
                isEnabled = true
                text = "立即购买"
                setBackgroundResource(R.drawable.get_more_btn_buy)
            }
        } else {
            buyButton?.run {
                text = "已购买"
                isEnabled = false
                setBackgroundResource(R.drawable.get_more_btn_have_buy)
            }
        }
    }

    /**
     * 修改页面信息
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun initDataListener() {
        viewModel.benefitsLiveData.observe(this) {
            onBeanChanged(it)
        }
    }

    private fun onBeanChanged(value: MoreBenefitsBean?) {
        refreshContent()
        dismissLoading()
        if (value != null) {
            benefitsBean = value
            goodsId = value.goodsId
            value.discountCourseName?.let { courseName ->
                courseNameView?.run {
                    text = "优惠截止时间前购买《$courseName》,以下课程可享受更多返现优惠"
                    // The span is found by the same bracketed text that is placed in the sentence
                    // above, so the two strings must stay identical; the click handler is empty.
                    this.setClickableColorSpan(
                        resources.getColor(R.color.rgbff5871),
                        "《$courseName》",
                    ) { }
                }
            }
            endTimeView?.run {
                text = value.discountEndTime
            }
            // Only hasBuy == 1 disables buying; 0, 2 or any other value leaves the button in the
            // buyable state.
            when (value.hasBuy) {
                0 -> {
                    // 可购买
                    updateBuyButton(isCanBuy = true)
                }

                1 -> {
                    // 不可购买 hasBuy 为 1 时，当前优惠已购买
                    updateBuyButton(isCanBuy = false)
                }

                else -> {
                    // 默认可购买
                    updateBuyButton(isCanBuy = true)
                }
            }

            // The elvis fires only for a null list. An empty list returns Unit, so the items
            // already shown stay and showDefaultNoContent is not called.
            value.packCourseList?.run {
                if (isNotEmpty()) {
                    // 课程包列表
                    itemList.clear()
                    itemList += this
                    adapter.setList(itemList)
                    adapter.notifyDataSetChanged()
                }
            } ?: showDefaultNoContent()
        } else {
            showDefaultNoContent()
        }
    }

    /**
     * 购买事件
     */
    private fun buyCourse() {
        benefitsBean?.let {
            // Buys the offer's goodsId with a quantity of 1; the remaining arguments are fixed for
            // this page.
            CourseGoodsBuyHelper.buyGoodsList(
                channelId,
                this,
                it.goodsId,
                1.toLong(),
                null,
                0,
                0,
                ""
            )
        }
    }

    private fun scheduleReload() {
        // Hands a retry callback to the base class; each retry shows the loading dialog and
        // repeats requestData, which can register the callback again if it fails once more.
        setNetErrorListener {
            showLoadingDialog()
            requestData()
        }
    }

    /**
     * 组装为 goodsId 以“|”隔开
     */
    private fun joinGoodsIds(courseGoodsList: List<ShopBusBean?>): String {
        if (EmptyUtils.isEmpty(courseGoodsList)) {
            return ""
        }
        val sBuilder = StringBuilder()
        for (courseGoods in courseGoodsList) {
            if (courseGoods != null) {
                sBuilder.append(courseGoods.goodsId).append("|")
            }
        }
        // Null entries are skipped and the trailing separator is cut off, e.g. ids a and b give
        // "a|b" rather than "a|b|".
        val goodsIds = sBuilder.substring(0, sBuilder.length - 1)
        return goodsIds
    }

    companion object {

        private const val INTENT_KEY_PACK_BACK_ID = "packBuyBonusId"

        /**
         * 启动页面
         *
         * @param context
         * @param packBuyBonusId 返利商品Id
         */
        fun start(context: Context, packBuyBonusId: String) {
            // Opens the page with an empty channel id.
            startWithChannel("", context, packBuyBonusId)
        }

        /**
         * 带购买入口的页面启动入口
         *
         * @param channelId 购买入口ID
         * @param context
         * @param packBuyBonusId 返利商品Id
         */
        fun startWithChannel(channelId: String?, context: Context, packBuyBonusId: String) {
            // The extra keys written here must match the ones read in readIntentData.
            val intent = Intent(context, MoreBenefitsActivity::class.java).apply {
                putExtra(INTENT_KEY_PACK_BACK_ID, packBuyBonusId)
                putExtra("channel_id", channelId)
            }
            context.startActivity(intent)
        }
    }
}
