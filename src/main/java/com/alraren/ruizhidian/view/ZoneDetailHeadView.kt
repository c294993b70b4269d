/*
 * Header for a course zone detail screen. It stays invisible until setData fills in the title,
 * image, tags, description, pack-buy entry, service summary and price. It also acts as the
 * CourseServiceView for its own presenter: loadCourseService stores the course id and starts a
 * fetch, and onServiceLoaded keeps the returned list. A click on the service row shows a popup of
 * that list once it has loaded; otherwise the click fetches again. loadCourseService should be
 * called first so the click has a course id to fetch with.
 */
package com.alraren.ruizhidian.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.iview.CourseServiceView
import com.alraren.ruizhidian.bean.CourseServiceBean
import com.alraren.ruizhidian.bean.CourseServiceResponse
import com.alraren.ruizhidian.bean.ZoneDetailBean
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.presenter.CourseServicePresenter
import com.alraren.ruizhidian.utils.AppUtils
import com.alraren.ruizhidian.utils.loadImage
import com.alraren.ruizhidian.view.expandabletextview.ExpandableTextView
import com.alraren.ruizhidian.view.widget.popu.ServicePopu

/**
 *课程专区的头部
 */
class ZoneDetailHeadView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr), CourseServiceView {

    private lateinit var mHeadImage:ImageView
    private lateinit var mTitle:TextView
    private lateinit var mTags:TagFullLinearLayout
    private lateinit var mActive:TextView
    private lateinit var mDescParent:RelativeLayout
    private lateinit var mDescView:ExpandableTextView
    private lateinit var serviceTagView:TextView
    private lateinit var serviceMoreContainer:LinearLayout
    private lateinit var mPrice:TextView
    private var presenter:CourseServicePresenter?=null
    private var serviceList:List<CourseServiceBean>?=null
    private var servicePopu: ServicePopu?=null
    /**
     * Set only by loadCourseService; if that was never called, a click on the service row fetches
     * with null.
     */
    private var courseId:String?=null

    init {
        initViews(context)
    }



    private fun initViews(context: Context) {
        // INVISIBLE still reserves the header's space in the layout; setData switches it to
        // VISIBLE.
        visibility = View.INVISIBLE
        val layoutInflater = LayoutInflater.from(context)
        // Inflating with this as root attaches the layout's children directly to this
        // ConstraintLayout, so the findViewById calls below search them.
        layoutInflater.inflate(R.layout.layout_zone_detail_top,this)
        mHeadImage = findViewById(R.id.iv_taoke_detail_head)
        mTitle = findViewById(R.id.tv_taoke_detail_title)
        mTags = findViewById(R.id.ll_taoke_detail_tag)
        mActive= findViewById(R.id.active)
        mDescParent = findViewById(R.id.detail_desc_parent)
        mDescView = findViewById(R.id.detail_desc)
        serviceTagView = findViewById(R.id.service_tag_view)
        mPrice = findViewById(R.id.goods_price)
        serviceMoreContainer = findViewById(R.id.service_more_container)
        // The presenter is created here, before any click or load can happen, which the later !!
        // calls rely on.
        presenter = CourseServicePresenter(context,this)
        serviceMoreContainer.setOnClickListener {
            // A null or empty list means the services have not arrived yet, so the click asks for
            // them again and the popup can only appear on a later click.
            if (serviceList.isNullOrEmpty()){
                presenter!!.fetchCoursePackage(courseId)
            }else{
                // The popup is built once from the list held at the first click that has data,
                // then reused on later clicks.
                if (servicePopu==null){
                    val  newServicePopu = ServicePopu(context,serviceList)
                    servicePopu = newServicePopu
                }
                servicePopu?.showAnimated()
            }
        }
    }

    /**
     * A null response leaves the previous list in place, while a response whose info is null
     * clears it.
     */
    override fun onServiceLoaded(servieListResponse: CourseServiceResponse?) {
        if (servieListResponse != null) {
            serviceList = servieListResponse.info
        }
    }

    /**
     * Errors are ignored, so the list keeps whatever it held before.
     */
    override fun onServiceError(msg: String?) {
    }

    fun loadCourseService(courseId:String){
        this.courseId = courseId
        presenter!!.fetchCoursePackage(courseId)
    }

    fun setData(data: ZoneDetailBean){
        visibility = View.VISIBLE
        val tags = data.tagNames

        // Empty tags keep their space as INVISIBLE, whereas an empty description collapses with
        // GONE.
        if (tags.isNullOrEmpty()){
            mTags.visibility = View.INVISIBLE
        }else{
            mTags.visibility = View.VISIBLE
            mTags.setTags(tags,R.color.rgbff9025,R.drawable.so17ff9025ra10)
        }

        if (data.goodsPlain.isNullOrEmpty()){
            mDescParent.visibility = View.GONE
        }else{
            mDescParent.visibility = View.VISIBLE
            mDescView.setContent(data.goodsPlain)
        }

        mTitle.text = data.goodsName
        mHeadImage.loadImage(context,data.goodsDetailUrl)


        val packBuyInfoList = data.packBuyGoodsResult?.packBuyInfoList

        // The pack-buy entry appears only when there is at least one pack-buy option.
        if (!packBuyInfoList.isNullOrEmpty()){
            mActive.visibility = View.VISIBLE
            mActive.text = data.packBuyGoodsResult?.intoText
            // The click re-reads data.packBuyGoodsResult and checks it again before acting.
            mActive.setOnClickListener {
                val packBuyGoodsBuyNowResult = data.packBuyGoodsResult
                packBuyGoodsBuyNowResult?: return@setOnClickListener
                val packBuyInfoListBeans = packBuyGoodsBuyNowResult.packBuyInfoList
                if (packBuyInfoListBeans.isNullOrEmpty()) return@setOnClickListener
                if (AppUtils.isLoggedIn()) {
                    if (packBuyInfoListBeans.size > 1) {
                        // This cast requires the view's context to be a BaseActivity.
                        val activity = context as BaseActivity
                        val supportFragmentManager = activity.supportFragmentManager
                        AppUtils.showPackBuyDialog(packBuyGoodsBuyNowResult, packBuyInfoListBeans, supportFragmentManager)
                    } else if (packBuyInfoListBeans.size == 1) {
                        AppUtils.openPackBuy( context, packBuyInfoListBeans[0])
                    }
                } else {
                    // Users who are not logged in are routed to the login selection page instead.
                    ARouter.getInstance().build("/dkzs/loginSelect").navigation()
                }
            }
        }else{
            mActive.visibility = View.GONE
        }

        val serverList = data.serverList
        if (serverList.isNullOrEmpty()){
            serviceMoreContainer.visibility = View.GONE
        }else{
            serviceMoreContainer.visibility = View.VISIBLE

            val buffer = StringBuffer()
            // The summary shows at most three service names joined by "·". For example,
            // ["A","B","C","D","E"] gives "A·B·C", ["A","B","C"] gives "A·B·C" through the else
            // branch, and ["A"] gives "A".
            if (serverList.size>3){
                for (i in 0..2){
                    buffer.append(serverList[i])
                    if (i<2){
                        buffer.append("·")
                    }
                }
            }else{
                serverList.forEachIndexed { index, s ->
                    buffer.append(s)
                    if (index<serverList.size-1){
                        buffer.append("·")
                    }
                }
            }

            serviceTagView.text = buffer.toString()
        }
        // A missing price keeps its space as INVISIBLE; otherwise it is shown with a leading yen
        // sign, for example "￥99".
        if (data.goodsPrice.isNullOrEmpty()){
            mPrice.visibility = View.INVISIBLE
        }else{
            mPrice.visibility = View.VISIBLE
            mPrice.text = "￥"+data.goodsPrice
        }
    }
}
