/*
 * A custom ConstraintLayout for the home page shows a bundle-purchase card with price texts, a
 * background and a horizontal RecyclerView of goods. Tapping the card or a goods item opens
 * AllPurchasedActivity with the packBuyId and packName stored by setData. With more than three
 * goods, a Runnable on a main-thread Handler scrolls the list every 2 seconds; a user drag cancels
 * the pending tick and a return to idle reposts it. A BaseActivity context's lifecycle pauses and
 * resumes the loop while the view is attached. onFinishInflate must run before setData because it
 * binds the lateinit views.
 */
package com.alraren.ruizhidian.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.activity.AllPurchasedActivity
import com.alraren.ruizhidian.asurface.adapter.AllPurchasedGoodsListAdapter
import com.alraren.ruizhidian.bean.HomeAllPurchasedGoodsListBean
import com.alraren.ruizhidian.bean.HomeAllPurchasedGoodsListResponse
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.SmoothScrollLayoutManager
import com.alraren.ruizhidian.view.decoration.HorizontalItemDecoration1

/**
 * 首页齐购自定义控件
 */
class AllPurchasedEntranceLayout : ConstraintLayout, LifecycleObserver {

    private val adapter by lazy { AllPurchasedGoodsListAdapter() }

    private lateinit var rvGoodsList: RecyclerView
    private lateinit var tvPriceTitle: TextView
    private lateinit var tvActualPrice: TextView
    private lateinit var tvCrossedPrice: TextView
    private lateinit var tvSaveMoney: TextView

    //记得加 @JvmOverloads ，否则xml解析报错
    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
    ) : super(context, attrs, defStyle)

    /**
     * 齐购id
     */
    private var packBuyId: String? = null

    /**
     * 齐购名称，默认为 齐购详情
     */
    private var packName = "齐购详情"

    /**
     * Index the auto-scroll last targeted; after a user drag it is reset to the first visible
     * item.
     */
    private var currentPosition = 0

    /**
     * Size of the last goods list passed to setData; the runnable does nothing while it is 3 or
     * less.
     */
    private var itemCount = 0
    /**
     * Set only by a user drag, so only an idle state that follows a drag resyncs currentPosition.
     */
    private var isScrolling = false
    /**
     * Toggled by the lifecycle callbacks; while true the runnable keeps rescheduling itself
     * without scrolling.
     */
    private var isPaused = false

    /**
     * One Handler carries every timer post, so removeCallbacksAndMessages(null) on it cancels any
     * pending tick.
     */
    private var layoutHandler = Handler(Looper.getMainLooper())
    private var autoScrollRunnable = object : Runnable {
        override fun run() {

            // Ends the loop without reposting; setData posts a new tick when a list of four or
            // more arrives.
            if (itemCount <= 3 || EmptyUtils.isEmpty(rvGoodsList)) {
                return
            }

            if (isPaused) {
                layoutHandler.postDelayed(this, 2000) // 2秒切换一次
                return
            }

            currentPosition++ // 切换到下一个位置
            if (currentPosition >= itemCount - 2) {
                currentPosition = 0 // 如果到最后一个推荐商品，则重置到初始位置
            }

            if (currentPosition == 0) {
                // Jumps back without animation instead of smooth-scrolling backwards across the
                // whole list.
                rvGoodsList.scrollToPosition(0)
            } else {
                rvGoodsList.smoothScrollToPosition(currentPosition) // 执行平滑滚动
            }
            layoutHandler.postDelayed(this, 2000) // 2秒切换一次
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (context is BaseActivity) {
            val activity: BaseActivity = context as BaseActivity
            activity.lifecycle.addObserver(this)
        }
        // Removing first keeps a repeated attach from running two loops at once.
        layoutHandler.removeCallbacks(autoScrollRunnable)
        layoutHandler.postDelayed(autoScrollRunnable, 2000)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (context is BaseActivity) {
            val activity: BaseActivity = context as BaseActivity
            activity.lifecycle.removeObserver(this)
        }
        //此控件销毁，要移除回调
        layoutHandler.removeCallbacksAndMessages(null)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        rvGoodsList = findViewById(R.id.rv_goods_list)
        tvActualPrice = findViewById(R.id.tv_actual_price)
        tvCrossedPrice = findViewById(R.id.tv_crossed_price)
        tvSaveMoney = findViewById(R.id.tv_save_money)
        tvPriceTitle = findViewById(R.id.tv_price_title)

        //给划线价的文字添加删除线
        tvCrossedPrice.paint.flags = tvCrossedPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG

        // Kept as a local so the scroll listener can read findFirstVisibleItemPosition from it.
        val layoutManager = SmoothScrollLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvGoodsList.layoutManager = layoutManager
        rvGoodsList.adapter = adapter

        // The card and each goods item lead to the same detail page.
        this.setOnClickListener { view -> openDetailPage(view) }
        adapter.setOnItemClickListener { adapter, view, position ->
            onGoodsItemClick(adapter, view, position)
        }

        rvGoodsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if (isScrolling) {
                            isScrolling = false
                            // 更新 currentPosition
                            currentPosition =
                                layoutManager.findFirstVisibleItemPosition()
                        }
                        // Restarts the 2-second timer whenever the list comes to rest, including
                        // after an automatic smooth scroll whose SETTLING phase cleared the
                        // pending tick.
                        layoutHandler.postDelayed(autoScrollRunnable, 2000)
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // Drags cancel the timer; if the user leaves item 4 first visible, the
                        // next tick targets 5.
                        isScrolling = true
                        layoutHandler.removeCallbacksAndMessages(null)
                    }

                    RecyclerView.SCROLL_STATE_SETTLING -> layoutHandler.removeCallbacksAndMessages(
                        null
                    )
                }
            }
        })
    }

    /**
     * Invoked only after onAttachedToWindow has registered this view with a BaseActivity
     * lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // 暂停自动滚动
        isPaused = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // 恢复自动滚动
        isPaused = false
    }

    /**
     * 点击自己，打开齐购详情页
     */
    private fun openDetailPage(v: View) {
        //齐购id为空就不跳转到详情页
        val buyId = packBuyId
        // Before setData supplies an id, a click does nothing.
        if (buyId != null) {
            AllPurchasedActivity.start(v.context,
                buyId,
                packName)
        }
    }

    /**
     * 点击商品，打开齐购详情页
     */
    private fun onGoodsItemClick(ba: BaseQuickAdapter<*, *>, v: View, pos: Int) {

        val buyId = packBuyId
        if (buyId != null) {
            AllPurchasedActivity.start(v.context,
                buyId,
                packName)
        }
    }

    /**
     * Cancels pending ticks first so that repeated refreshes do not stack timers. It hides the
     * whole card when the response or its goods list is empty, and restarts the loop only for four
     * or more goods.
     */
    @SuppressLint("SetTextI18n")
    fun setData(goodsData: HomeAllPurchasedGoodsListResponse) {
        //先移除掉之前的回调
        layoutHandler.removeCallbacksAndMessages(null)
        if (EmptyUtils.isEmpty(goodsData)) {
            visibility = GONE
            return
        }
        //根据活动类型设置背景
        val aty = goodsData.activityType
        // activityType 3 selects one background; every other value uses the other one.
        if (aty == 3) {
            setBackgroundResource(R.mipmap.icon_choose_allpurchase)
        } else {
            setBackgroundResource(R.mipmap.icon_onekey_allpurchase)
        }
        val goodsList: List<HomeAllPurchasedGoodsListBean> = goodsData.activityGoodsInfoList
        if (EmptyUtils.isEmpty(goodsList)) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        // Stored only after the empty checks pass, so hiding the card keeps the previous id and
        // name.
        packBuyId = goodsData.packBuyId
        packName = goodsData.packName
        //齐购标题，可为空
        if (!goodsData.discountMountName.isNullOrBlank()) {
            // A blank name leaves the title text from the layout unchanged.
            tvPriceTitle.text = goodsData.discountMountName
        }
        //实际齐购价格
        tvActualPrice.text = goodsData.discountMount
        if (EmptyUtils.isEmpty(goodsData.activityMount)) {
            tvCrossedPrice.visibility = GONE
        } else {
            tvCrossedPrice.visibility = VISIBLE
            // An activityMount of "99" shows "¥99", struck through by the paint flag set in
            // onFinishInflate.
            tvCrossedPrice.text = "¥" + goodsData.activityMount
        }
        if (EmptyUtils.isEmpty(goodsData.subMount)) {
            tvSaveMoney.visibility = GONE
        } else {
            tvSaveMoney.visibility = VISIBLE
            // A subMount of "20" shows "已省20元".
            tvSaveMoney.text = "已省" + goodsData.subMount + "元"
        }

        itemCount = goodsList.size
        //移除之前添加的所有分割线
        while (rvGoodsList.itemDecorationCount > 0) {
            // Removing every decoration first stops spacing from piling up across setData calls.
            rvGoodsList.removeItemDecorationAt(0)
        }

        //至多推荐商品到3个，4个或以上推荐商品就可以滚动了
        val itemDecoration = if (itemCount <= 3) {
            // Three or fewer goods stay static with wider spacing.
            HorizontalItemDecoration1(
                DeviceUtils.dpToPx(context, 8f),
                DeviceUtils.dpToPx(context, 18f),
                DeviceUtils.dpToPx(context, 3f)
            )
        } else {
            // Four or more goods start the auto-scroll loop.
            layoutHandler.postDelayed(autoScrollRunnable, 2000)
            HorizontalItemDecoration1(
                0,
                DeviceUtils.dpToPx(context, 10f),
                DeviceUtils.dpToPx(context, 2f)
            )
        }
        rvGoodsList.addItemDecoration(itemDecoration)
        adapter.setList(goodsList)
    }
}
