/*
 * Shows a pushed-goods card for a live session that slides in from the right and back out. After
 * its first layout it sits 100dp off to the side. bindData then fills in the picture, the name,
 * and either a price button or a sold-out image, and animates translationX to -14dp. Hiding never
 * changes visibility; it only sets translationX back to 100dp, from the close button or a null
 * bind. goodsInfo and sessionId from the last non-null bind drive both click targets: the price
 * button opens a detail screen chosen by goods type, and the sold-out image opens
 * AllPurchasedActivity.
 */
package com.alraren.ruizhidian.live.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.activity.AllPurchasedActivity
import com.alraren.ruizhidian.asurface.activity.CourseDetailActivity
import com.alraren.ruizhidian.asurface.activity.CoursePackageDetailActivity
import com.alraren.ruizhidian.bean.GoodsTypeConstans
import com.alraren.ruizhidian.bean.LivePushGoodsInfoBean
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.GlideUtil

/**
 * 直播抢购商品组件
 *
 * @ClassName LiveGoodsSnapUpLayout
 * @Description 直播抢购商品组件
 */
class LiveGoodsSnapUpLayout : LinearLayout {
    /**
     * Holds the last non-null bind. These are never reset by a null bind, so clicks still use them
     * after the card slides away.
     */
    private var goodsInfo: LivePushGoodsInfoBean ? = null
    private var sessionId: String ? = null

    private lateinit var mIvGoodsPicture: ImageView//商品封面
    private lateinit var mIvClosePopup: ImageView//关闭按钮
    private lateinit var mTvGoodsName: TextView//商品名称
    private lateinit var mLlSnapUp: LinearLayout//立即秒杀按钮
    private lateinit var mTvSnapUp: TextView//立即秒杀文案
    private lateinit var mIvAllPurchased: ImageView//已抢光

    /**
     * Both constructors pass getContext(), which is the same context handed to super.
     */
    constructor(context:Context) : super(context) {initView(getContext())}
    constructor(context:Context, attrs: AttributeSet?) : super(context, attrs) {initView(getContext())}

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_live_goods_snap_up, this)
        setPadding(
            DeviceUtils.dpToPxRounded(context, 4),
            DeviceUtils.dpToPxRounded(context, 4),
            DeviceUtils.dpToPxRounded(context, 4),
            DeviceUtils.dpToPxRounded(context, 6)
        )
        background = ResourcesCompat.getDrawable(resources,R.drawable.soffffffra6,context.theme)
        orientation = VERTICAL

        mIvGoodsPicture = findViewById(R.id.iv_goods_picture)
        mIvClosePopup = findViewById(R.id.iv_close_popup)
        mTvGoodsName = findViewById(R.id.tv_goods_name)
        mLlSnapUp = findViewById(R.id.ll_snap_up)
        mTvSnapUp = findViewById(R.id.tv_snap_up)
        mIvAllPurchased = findViewById(R.id.iv_all_purchased)
        mLlSnapUp.setOnClickListener {
            openGoodsDetail()
        }
        mIvAllPurchased.setOnClickListener {
            // Opens only when both goodsInfo and its goodsId are present. Unlike openGoodsDetail,
            // a null sessionId is still passed through, and 3 is forwarded as the last argument
            // unchanged.
            this.goodsInfo?.let { goodsInfo ->
                goodsInfo.goodsId?.let { goodsId ->
                    AllPurchasedActivity.start(it.context,
                        goodsId, goodsInfo.goodsName, this.sessionId,3)
                }
            }
        }
        // Closing moves the card 100dp to the right at once, with no animation, and leaves it
        // VISIBLE.
        mIvClosePopup.setOnClickListener {
            translationX = DeviceUtils.dpToPxRounded(context, 100).toFloat()
        }
        //布局加载完成后，隐藏自身
        post {
            //隐藏自身
            translationX = DeviceUtils.dpToPxRounded(context, 100).toFloat()
        }
    }

    /**
     * 打开商品详情
     */
    private fun openGoodsDetail(){
        val goods = this.goodsInfo
        val sessionId = this.sessionId
        // Both goods and sessionId are required; if either is missing, the tap does nothing.
        if (goods == null || sessionId == null) return
        // COURSE opens course detail and TAO_KE_TYPE does nothing. Every other type, including an
        // unknown one, is opened as a course package.
        if (goods.goodsType == GoodsTypeConstans.COURSE) {//课程
            context.startActivity(CourseDetailActivity.newIntentWithChannel(sessionId,context, goods.goodsId, "", false,""))
        } else if (goods.goodsType == GoodsTypeConstans.TAO_KE_TYPE) {
            // 类型 30 不跳转
        } else {//课程包
            context.startActivity(CoursePackageDetailActivity.newIntentWithChannel(context,this.goodsInfo?.goodsId, sessionId))
        }
    }

    private fun showWithAnimation() {
        visibility = View.VISIBLE
        // Starts from the current offset. From the hidden position it travels from 100dp to -14dp,
        // for example from 300 px to -42 px on a density-3 screen. If the card is already shown,
        // it re-runs a 300 ms move that ends where it already is.
        val animatorSet = ObjectAnimator.ofFloat(
            this,
            "translationX",
            translationX,
            DeviceUtils.dpToPxRounded(context, -14).toFloat()
        )
        animatorSet.duration = 300
        animatorSet.start()
    }

    /**
     * bind data
     *
     * @param goodsInfo if null you can close snap up view
     * @param sessionId 直播场次id
     * @param pushStatus 推送状态，1:推送中
     */
    fun bindData(goodsInfo: LivePushGoodsInfoBean? ,sessionId: String?, pushStatus:Int?){
        // Null goods only slides the card out; the stored goods and session remain for later
        // clicks.
        if (null == goodsInfo) {
            //商品为空，隐藏自身
            translationX = DeviceUtils.dpToPxRounded(context, 100).toFloat()
            return
        }else {
            this.goodsInfo = goodsInfo
            this.sessionId = sessionId
            // An empty cover URL is replaced by a fixed remote default image, and
            // R.mipmap.default_10_9 is passed to GlideUtil alongside it.
            val coverImage =
                if(EmptyUtils.isEmpty(goodsInfo.goodsCoverUrl)) "https://static-files.example/web/emptyH5/img/goodsDefaultImg.png" else
                            goodsInfo.goodsCoverUrl
            GlideUtil.loadImageWithContext(context,coverImage,mIvGoodsPicture,R.mipmap.default_10_9)
            mTvGoodsName.text = goodsInfo.goodsName
            // Only a pushStatus of 1 shows the price button with goodsPrice as its text. Any other
            // value, including null, shows the sold-out image instead.
            if (pushStatus == 1) {
                mLlSnapUp.visibility = View.VISIBLE
                mTvSnapUp.text = goodsInfo.goodsPrice
                mIvAllPurchased.visibility = View.GONE
            }else {
                mLlSnapUp.visibility = View.GONE
                mIvAllPurchased.visibility = View.VISIBLE
            }

            // Every non-null bind slides the card in, whatever the push status.
            showWithAnimation()
        }
    }
}
