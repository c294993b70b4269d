/*
 * Shows a rounded floating card for a live session. The two constructors inflate the layout and
 * wire the click handlers once. bindLiveInfo fills in the title and cover, or hides the card when
 * given null. Tapping the card opens the session's H5 page in LiveWebViewActivity. The close
 * button hides the card and then calls the callback from setCloseListener, which only fires if it
 * was registered before the tap.
 */
package com.alraren.ruizhidian.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.live.bean.FloatLiveInfo
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.gone
import com.alraren.ruizhidian.utils.visible
import com.alraren.ruizhidian.web.WebViewLauncher
import com.alraren.ruizhidian.weblive.LiveWebViewActivity

/**
 * 直播悬浮框
 *
 * @ClassName LiveFloatingLayout
 * @Description 直播悬浮框
 */
class LiveFloatingLayout : CardView {
    private val TAG = "LiveFloatingLayout"
    private lateinit var mIvClosePopup: ImageView//关闭悬浮框
    private lateinit var mIvLiveIcon: ImageView//直播icon
    private lateinit var mTvLiveTitle: TextView//直播标题
    private lateinit var mIvCover: ImageView//直播封面

    private var liveInfo: FloatLiveInfo? = null
    private var closeListener: (() -> Unit)? = null
    constructor(context: Context) : super(context){
        initView(context)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        initView(context)
    }

    private fun initView(context: Context){
        LayoutInflater.from(context).inflate(R.layout.layout_live_floating,this)
        // The corner radius is 10dp converted to whole pixels, for example 30 px on a density-3
        // screen.
        radius = DeviceUtils.dpToPxRounded(context, 10).toFloat()

        mIvClosePopup = findViewById(R.id.iv_close_popup)
        mIvLiveIcon = findViewById(R.id.iv_live_icon)
        mTvLiveTitle = findViewById(R.id.tv_live_title)
        mIvCover = findViewById(R.id.iv_cover)

        // Hides first and then notifies. liveInfo is not cleared here, so a later bindLiveInfo
        // with data makes the card visible again.
        mIvClosePopup.setOnClickListener {
            gone()
            closeListener?.invoke()
        }
        Glide.with(context)
                .load(R.mipmap.icon_live)
                .into(mIvLiveIcon)

        this.setOnClickListener {
            // Taps before the first non-null bind do nothing. After that, liveInfo keeps the last
            // bound session even while the card is hidden.
            if (null == liveInfo) return@setOnClickListener
            WebViewLauncher.create(context)
                    .setTitle("直播间")
                    .setActivityClass(LiveWebViewActivity::class.java)
                    .setUrl(liveInfo!!.liveH5Url)
                    .start()
        }
    }

    /**
     * 绑定直播数据
     */
    fun bindLiveInfo(info: FloatLiveInfo?){
        // A null info only hides the card; the previously bound liveInfo, title and cover are left
        // as they were.
        if (null == info) {
            //直播为空，隐藏悬浮框
            if (visibility == View.GONE) return
            gone()
            return
        }else {
            //显示悬浮框
            visible()
        }

        liveInfo = info
        mTvLiveTitle.text = info.sessionName
        // An empty cover URL falls back to the bundled default live image instead of asking Glide
        // to load an empty string.
        if (info.coverImg.isNotEmpty()) {
            Glide.with(context)
                    .load(info.coverImg)
                    .into(mIvCover)
        } else {
            Glide.with(context).load(R.mipmap.default_live).into(mIvCover)
        }
    }

    /**
     * 关闭按钮事件
     */
    fun setCloseListener(block:()->Unit):LiveFloatingLayout{
        // Returns this so the call can be chained right after construction.
        closeListener = block
        return this
    }
}
