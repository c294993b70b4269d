/*
 * Renders a tappable group-purchase entry card whose horizontal goods strip moves itself forward
 * every two seconds once it holds more than three items. setData fills the card and starts a timer
 * chain on one main-thread Handler. The scroll listener, window attach and detach, and the host
 * activity's pause and resume then cancel, restart or hold that chain. These paths share
 * mCurrentPosition, mItemCount and mPaused, and each cancel clears every post on that handler.
 * Tapping the card or any item opens the zone detail screen for the stored id.
 */
package com.alraren.ruizhidian.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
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
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.activity.ZoneDetailActivity
import com.alraren.ruizhidian.asurface.adapter.AllPurchasedGoodsListAdapter
import com.alraren.ruizhidian.bean.HomeAllPurchasedGoodsListBean
import com.alraren.ruizhidian.bean.HomeAllPurchasedGoodsListResponse
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.SmoothScrollLayoutManager
import com.alraren.ruizhidian.view.decoration.HorizontalItemDecoration1

/**
 * 专区-查看齐购详情入口
 */
class ZoneAllPurchasedEntranceLayout : ConstraintLayout, LifecycleObserver {
    /**
     * Stays null until setData succeeds, so taps before then do nothing.
     */
    private var mPackBuyId: String? = null
    private lateinit var mRvGoodsList: RecyclerView
    private lateinit var mZoneDesc: TextView
    private var mItemCount = 0
    private var mCurrentPosition = 0
    private var mUserScrolling = false
    private var mPaused = false
    private val mAdapter by lazy {
        AllPurchasedGoodsListAdapter()
    }
    private var mPackName: String = "齐购详情"

    private var mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * One step of the auto-scroll chain. It returns without rescheduling when there are three or
     * fewer items, which ends the chain. With 6 items it advances to 1, 2 and 3; the next value,
     * 4, reaches 6 - 2 and wraps to 0, so the positions visited are 0 through 3.
     */
    private var mAutoScrollRunnable = object : Runnable {
        override fun run() {
            if (mItemCount <= 3) return
            if (EmptyUtils.isEmpty(mRvGoodsList)) return
            // While the host is paused it keeps rescheduling every two seconds without moving, so
            // scrolling resumes without anyone restarting it.
            if (mPaused) {
                mHandler.postDelayed(this, 2000)
                return
            }
            mCurrentPosition++
            if (mCurrentPosition >= mItemCount - 2) {
                mCurrentPosition = 0
            }

            // The wrap back to the start jumps instead of animating, so the list does not
            // smooth-scroll backwards across every item.
            if (mCurrentPosition == 0) {
                mRvGoodsList.scrollToPosition(0)
            } else {
                mRvGoodsList.smoothScrollToPosition(mCurrentPosition)
            }
            // After a smooth scroll, this post is removed when the list enters settling, and the
            // idle callback posts the next step instead. An instant jump does not change the
            // scroll state, so this post is what keeps the chain going.
            mHandler.postDelayed(this, 2000)
        }
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val context = context
        // Pause and resume are tracked only when the view is hosted directly in a BaseActivity;
        // elsewhere mPaused stays false.
        if (context is BaseActivity) {
            context.lifecycle.addObserver(this)
        }
        // Detaching drops every pending post, so the chain is restarted here when there is enough data.
        if (mItemCount > 3) {
            mHandler.removeCallbacksAndMessages(null)
            mHandler.postDelayed(mAutoScrollRunnable, 2000)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val context = context
        if (context is BaseActivity) {
            context.lifecycle.removeObserver(this)
        }
        // Stops the chain so that no step runs against a detached list.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Views are looked up here, so this layout must be inflated from XML that contains these
        // ids; otherwise the lateinit fields stay unset and setData would throw.
        mRvGoodsList = findViewById(R.id.rv_goods_list)
        mZoneDesc = findViewById(R.id.zone_desc)
        val layoutManager = SmoothScrollLayoutManager(context)
        layoutManager.setOrientation(RecyclerView.HORIZONTAL)
        mRvGoodsList.layoutManager = layoutManager
        mRvGoodsList.adapter = mAdapter
        this.setOnClickListener(::onRootClick)
        mAdapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
        mRvGoodsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    // A drag cancels the pending step so the timer does not fight the user's
                    // finger.
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        mUserScrolling = true
                        mHandler.removeCallbacksAndMessages(null)
                    }
                    // Each return to rest posts one step two seconds later, whether the stop
                    // followed a user drag or an automatic smooth scroll.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if (mUserScrolling) {
                            mUserScrolling = false
                            // Continue from where the user left the list rather than from the
                            // timer's old index.
                            mCurrentPosition = layoutManager.findFirstVisibleItemPosition()
                        }
                        mHandler.postDelayed(mAutoScrollRunnable, 2000)
                    }
                    else -> mHandler.removeCallbacksAndMessages(null)
                }
            }
        })
    }

    private fun onRootClick(view: View) {
        mPackBuyId?.run {
            ZoneDetailActivity.start(context, this)
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        mPackBuyId?.run {
            ZoneDetailActivity.start(context, this)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        mPaused = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        mPaused = false
    }

    @SuppressLint("SetTextI18n")
    fun setData(goodsData: HomeAllPurchasedGoodsListResponse) {
        // Clears any running chain first so that repeated calls do not stack timers.
        mHandler.removeCallbacksAndMessages(null)

        if (EmptyUtils.isEmpty(goodsData)) {
            visibility = View.GONE
            return
        }

        Glide.with(context).asBitmap().load(goodsData.backGroundUrl).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                this@ZoneAllPurchasedEntranceLayout.background = BitmapDrawable(resources, resource)
            }
        })
        val activityGoodsInfoList: List<HomeAllPurchasedGoodsListBean> = goodsData.activityGoodsInfoList
        if (EmptyUtils.isEmpty(activityGoodsInfoList)) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        mPackBuyId = goodsData.packBuyId
        mPackName = goodsData.packName
        mZoneDesc.text = goodsData.contentDetail
        mItemCount = activityGoodsInfoList.size

        // Existing decorations are removed before one is added, so repeated setData calls do not
        // accumulate spacing.
        while (mRvGoodsList.itemDecorationCount > 0) {
            mRvGoodsList.removeItemDecorationAt(0)
        }

        val decoration: RecyclerView.ItemDecoration
        // Three or fewer items get different spacing and no timer; larger lists start the chain
        // here.
        if (mItemCount <= 3) {
            decoration = HorizontalItemDecoration1(
                    DeviceUtils.dpToPx(context, 8f),
                    DeviceUtils.dpToPx(context, 18f),
                    DeviceUtils.dpToPx(context, 3f))
        } else {
            mHandler.postDelayed(mAutoScrollRunnable, 2000)
            decoration = HorizontalItemDecoration1(
                    0,
                    DeviceUtils.dpToPx(context, 10f),
                    DeviceUtils.dpToPx(context, 2f))
        }
        mRvGoodsList.addItemDecoration(decoration)
        mAdapter.setList(activityGoodsInfoList)
    }
}
