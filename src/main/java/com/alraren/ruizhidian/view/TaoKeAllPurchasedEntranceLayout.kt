/*
 * Shows a horizontally scrolling bundle of goods with its prices, and opens a web page when the
 * block or one of its items is tapped. onFinishInflate binds the child views and sets up the list,
 * the click handlers and a scroll listener. setData then fills in the prices, replaces the item
 * spacing, loads the background and hands the goods to the adapter. A main-thread handler repeats
 * autoScrollRunnable every 2000 ms when there are more than three goods. The scroll listener, the
 * attach and detach callbacks and the host activity's pause and resume events stop, restart or
 * hold that loop, sharing currentPosition and goodsCount.
 */
package com.alraren.ruizhidian.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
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
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.activity.WebTaoKeAllpurchaseActivity
import com.alraren.ruizhidian.asurface.adapter.AllPurchasedGoodsListAdapter
import com.alraren.ruizhidian.bean.HomeAllPurchasedGoodsListBean
import com.alraren.ruizhidian.bean.HomeAllPurchasedGoodsListResponse
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.SmoothScrollLayoutManager
import com.alraren.ruizhidian.view.decoration.HorizontalItemDecoration1
import com.alraren.ruizhidian.web.WebViewLauncher

/**
 * 淘客页面 齐购入口
 */
class TaoKeAllPurchasedEntranceLayout : ConstraintLayout, LifecycleObserver {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Both click handlers check this value and do nothing while it is null, so taps have no effect
     * until setData accepts a non-empty list.
     */
    private var packBuyId: String? = null
    /**
     * This is the size of the list from the last setData call. When it is three or less, the
     * auto-scroll loop does not run.
     */
    private var goodsCount = 0

    private lateinit var rvGoodsList: RecyclerView
    private lateinit var tvActualPrice: TextView
    private lateinit var tvCrossedPrice: TextView
    private lateinit var tvSaveMoney: TextView

    private val adapter: AllPurchasedGoodsListAdapter by lazy { AllPurchasedGoodsListAdapter() }

    private var packName: String = "齐购详情"

    /**
     * Posts run on the UI thread, so the runnable can touch views. Calling
     * removeCallbacksAndMessages(null) drops every pending post, which stops the loop.
     */
    private var handler: Handler =
        Handler(Looper.getMainLooper())

    /**
     * This is the index the auto-scroll last moved to. It is reset to the first visible item after
     * the user drags the list.
     */
    private var currentPosition = 0
    /**
     * This is set when a drag starts, so that the next idle state knows to resync currentPosition.
     */
    private var userScrolling = false

    private var skipWebUrl: String = ""

    private fun onRootClick(view: View) {
        if (packBuyId != null) {
            WebViewLauncher.create(context)
                .setUrl(skipWebUrl)
                .setTitleBarStatus(true)
                .setActivityClass(WebTaoKeAllpurchaseActivity::class.java)
                .start()
        }
    }

    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (packBuyId != null) {

            WebViewLauncher.create(context)
                .setUrl(skipWebUrl)
                .setTitleBarStatus(true)
                .setActivityClass(WebTaoKeAllpurchaseActivity::class.java)
                .start()
        }
    }

    /**
     * The view registers for lifecycle events only when its context is a BaseActivity. Pending
     * posts are removed before posting, so attaching twice does not queue two loops.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (context is BaseActivity) {
            (context as BaseActivity).lifecycle.addObserver(this)
        }
        handler.removeCallbacks(autoScrollRunnable)
        handler.postDelayed(autoScrollRunnable, 2000)
    }

    /**
     * All pending posts are cleared, so the runnable no longer scrolls a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (context is BaseActivity) {
            (context as BaseActivity).lifecycle.removeObserver(this)
        }
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * ON_PAUSE sets this and ON_RESUME clears it. While it is true, the runnable reposts itself
     * without scrolling.
     */
    private var paused: Boolean = false

    override fun onFinishInflate() {
        super.onFinishInflate()
        rvGoodsList = findViewById(R.id.rv_goods_list)
        tvActualPrice = findViewById(R.id.tv_actual_price)
        tvCrossedPrice = findViewById(R.id.tv_crossed_price)
        tvSaveMoney = findViewById(R.id.tv_save_money)

        // OR-ing the flag adds a strike-through and keeps the paint's other flags.
        tvCrossedPrice.paint.flags = tvCrossedPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG

        val layoutManager = SmoothScrollLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvGoodsList.layoutManager = layoutManager
        rvGoodsList.adapter = adapter

        setOnClickListener { onRootClick(it) }
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }

        // A smooth scroll passes through SETTLING, which clears the runnable's own repost, and
        // then IDLE, which posts it again, so one post stays pending. A user drag stops the loop
        // until the list comes to rest.
        rvGoodsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        userScrolling = true
                        handler.removeCallbacksAndMessages(null)
                    }
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if (userScrolling) {
                            userScrolling = false
                            // For example, if a drag leaves item 4 first visible, the next tick
                            // moves to item 5.
                            currentPosition = layoutManager.findFirstVisibleItemPosition()
                        }
                        handler.postDelayed(autoScrollRunnable, 2000)
                    }
                    else -> {
                        handler.removeCallbacksAndMessages(null)
                    }
                }
            }
        })
    }

    private val autoScrollRunnable: Runnable = object : Runnable {
        override fun run() {
            // The runnable returns here without reposting, which ends the loop.
            if (goodsCount <= 3) {
                return
            }
            if (EmptyUtils.isEmpty(rvGoodsList)) {
                return
            }
            if (paused) {
                handler.postDelayed(this, 2000)
                return
            }
            ++currentPosition
            // Wrap-around example with 6 goods: the targets go 1, 2, 3, and then 4 reaches 6 - 2
            // and becomes 0.
            if (currentPosition >= goodsCount - 2) {
                currentPosition = 0
            }

            // Going back to the start is an instant jump instead of a smooth scroll across the
            // whole list.
            if (currentPosition == 0) {
                rvGoodsList.scrollToPosition(currentPosition)
            } else {
                rvGoodsList.smoothScrollToPosition(currentPosition)
            }

            handler.postDelayed(this, 2000)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        paused = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        paused = false
    }

    @SuppressLint("SetTextI18n")
    fun setData(goodsData: HomeAllPurchasedGoodsListResponse) {
        // Pending posts are cleared first, so a loop left over from earlier data does not run
        // alongside the one started below.
        handler.removeCallbacksAndMessages(null)
        if (EmptyUtils.isEmpty(goodsData)) {
            visibility = GONE
            return
        }

        // The background bitmap loads asynchronously and is applied only when it is ready. The
        // load is requested even if the list turns out empty and the view is hidden.
        Glide.with(context).asBitmap().load(goodsData.backGroundUrl)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    background = BitmapDrawable(resources, resource)
                }
            })

        val goodsList: List<HomeAllPurchasedGoodsListBean> = goodsData.activityGoodsInfoList

        if (EmptyUtils.isEmpty(goodsList)) {
            visibility = GONE
            return
        }

        visibility = VISIBLE

        packBuyId = goodsData.packBuyId
        packName = goodsData.packName
        skipWebUrl = goodsData.skipWebUrl
        tvActualPrice.text = goodsData.discountMount

        // The crossed-out price is hidden when the value is empty. Otherwise it is shown with a ¥
        // prefix.
        if (EmptyUtils.isEmpty(goodsData.activityMount)) {
            tvCrossedPrice.visibility = GONE
        } else {
            tvCrossedPrice.visibility = VISIBLE
            tvCrossedPrice.text = "¥${goodsData.activityMount}"
        }

        if (EmptyUtils.isEmpty(goodsData.subMount)) {
            tvSaveMoney.visibility = GONE
        } else {
            tvSaveMoney.visibility = VISIBLE
            tvSaveMoney.text = "已省${goodsData.subMount}元"
        }

        goodsCount = goodsList.size

        // Every existing decoration is removed, so repeated setData calls do not stack their
        // spacing.
        while (rvGoodsList.itemDecorationCount > 0) {
            rvGoodsList.removeItemDecorationAt(0)
        }
        val itemDecoration: HorizontalItemDecoration1
        // Three or fewer goods get different spacing and no auto-scroll. Longer lists start the
        // loop after 2000 ms.
        if (goodsCount <= 3) {
            itemDecoration = HorizontalItemDecoration1(
                DeviceUtils.dpToPx(context, 8f),
                DeviceUtils.dpToPx(context, 18f),
                DeviceUtils.dpToPx(context, 3f)
            )
        } else {
            handler.postDelayed(autoScrollRunnable, 2000)

            itemDecoration = HorizontalItemDecoration1(
                0, DeviceUtils.dpToPx(context, 10f), DeviceUtils.dpToPx(context, 2f)
            )
        }

        rvGoodsList.addItemDecoration(itemDecoration)

        // The adapter's contents are replaced by the new goods list.
        adapter.setList(goodsList)
    }
}
