/*
 * Builds the header block of a PK detail screen and fills it from an AllpurchasePkDetailBean.
 * initViews inflates the layout into this ConstraintLayout, looks up every child view and attaches
 * an empty task adapter, so all lateinit fields are set before any public method can run. setData
 * then drives the cover image, status tag, countdown, price area and task list from the bean.
 * Grade-selection calls are passed straight to the PkGroupBuyGradeSelectView, and clicking a task
 * row opens a popup anchored at the bottom of this view.
 */
package com.alraren.ruizhidian.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.AllpurchasePkDetailTasksAdapter
import com.alraren.ruizhidian.bean.AllpurchasePkDetailAcitiveBean
import com.alraren.ruizhidian.bean.AllpurchasePkDetailBean
import com.alraren.ruizhidian.groupBuy.widget.PkGroupBuyGradeSelectView
import com.alraren.ruizhidian.math.bean.AiMathUserVersionBean
import com.alraren.ruizhidian.tagTextView.addTag
import com.alraren.ruizhidian.tagTextView.config.TagConfig
import com.alraren.ruizhidian.tagTextView.config.Type
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.FontSpanUtil
import com.alraren.ruizhidian.utils.GlideUtil
import com.alraren.ruizhidian.utils.dpToPx
import com.alraren.ruizhidian.utils.spToPx
import com.alraren.ruizhidian.utils.visible
import com.alraren.ruizhidian.view.decoration.VerticalItemDecoration1

/**
 * Only the two-argument constructor is declared, so code that creates this view directly must pass
 * an AttributeSet, which may be null.
 */
class AllpurchasePkDetailHead(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private lateinit var headImage: ImageView
    private lateinit var titleView: TextView
    private lateinit var timeView: TextView
    private lateinit var gradeSelectView: PkGroupBuyGradeSelectView

    private lateinit var originPriceView: TextView
    private lateinit var memberPriceView: TextView
    private lateinit var expireDayView: TextView
    private lateinit var expireDescView: TextView
    private lateinit var tagLayout: TagFullLinearLayout
    private lateinit var memberPriceTitleView: TextView
    private lateinit var tasksRecycler: RecyclerView
    /**
     * Set in initViews during construction, so the safe calls below always find an adapter once
     * the object exists.
     */
    private var tasksAdapter: AllpurchasePkDetailTasksAdapter? = null
    private lateinit var priceLayout: LinearLayout
    private lateinit var leftCountView: TextView
    /**
     * Kotlin runs initializers and init blocks in declaration order, so this block must stay below
     * tasksAdapter; placed above it, the "= null" initializer would run afterwards and wipe the
     * adapter created in initViews.
     */
    init {
        initViews(context)
    }

    private fun initViews(context: Context) {
        // Inflating with this as root attaches the layout's children directly, which the
        // findViewById lookups below depend on.
        LayoutInflater.from(context).inflate(R.layout.layout_pk_detail_head,this)
        tagLayout = findViewById(R.id.ll_pk_detail_tag)
        titleView = findViewById(R.id.tv_pk_detail_title)
        tasksRecycler = findViewById(R.id.rv_pk_detail_tasks)
        headImage = findViewById(R.id.iv_pk_detail_head)
        timeView = findViewById(R.id.tv_pk_detail_time)
        expireDayView = findViewById(R.id.tv_pk_head_expireday)
        expireDescView = findViewById(R.id.tv_pk_head_expiredesc)
        priceLayout = findViewById(R.id.ll_pk_detail_price)
        originPriceView = findViewById(R.id.tv_pk_origin_price)
        memberPriceView = findViewById(R.id.tv_pk_member_price)
        memberPriceTitleView = findViewById(R.id.tv_pk_member_title)
        gradeSelectView = findViewById(R.id.ll_group_buy_grade_select)
        leftCountView = findViewById(R.id.tv_left_count)

        // The adapter starts with no rows; setData supplies the real task list later.
        val list = ArrayList<AllpurchasePkDetailAcitiveBean>()
        tasksAdapter = AllpurchasePkDetailTasksAdapter(context, list)
        tasksRecycler.addItemDecoration(VerticalItemDecoration1(0, 6, 0))
        tasksRecycler.adapter = tasksAdapter
        // Each clicked row's bean is shown in a PkDetailTaskDescriptionPop anchored at the bottom
        // of this header.
        tasksAdapter?.setOnItemClickListener { _, _, bean ->
            PkDetailTaskDescriptionPop(context, bean).showAtBottom(this@AllpurchasePkDetailHead)
        }
    }

    fun showGradeSelect(
        fragmentManager: FragmentManager,
        versions: List<AiMathUserVersionBean>,
        defaultIndex: Int = -1,
        onCancel: (() -> Unit)? = null,
        onVersionSelected: ((AiMathUserVersionBean) -> Unit)? = null,
    ) {
        gradeSelectView.setupVersionDialog(
            fragmentManager = fragmentManager,
            versions = versions,
            defaultIndex = defaultIndex,
            onCancel = onCancel,
            onVersionSelected = onVersionSelected,
        )
    }

    /**
     * The selector shows only for non-blank text; for example, null or "  " hides it, and null is
     * turned into an empty string before setText.
     */
    fun updateGradeSelect(versionName: String?, markSelectableVisible: Boolean) {
        gradeSelectView.visibility = if (!versionName.isNullOrBlank()) View.VISIBLE else View.GONE
        gradeSelectView.setText(versionName.orEmpty())
        gradeSelectView.setMarkSelectableVisible(markSelectableVisible)
    }

    fun setGradeSelectVisible(visible: Boolean) {
        gradeSelectView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setData(bean : AllpurchasePkDetailBean){
        GlideUtil.loadImageWithContext(context,bean.goodsDetailUrl, headImage,R.mipmap.default_133_100)
        titleView.text = bean.goodsName
        // Status 0 always shows the countdown, while any other status hides it when expireDay is
        // 0. For example, status 2 with expireDay 0 becomes INVISIBLE, so the row keeps its space.
        if (bean.pkGoodsStatus == 0) {
            expireDescView.text = "距开始仅剩： "
            expireDescView.visibility = View.VISIBLE
            expireDayView.visibility = View.VISIBLE
        } else {
            expireDescView.text = "距结束仅剩： "
            if (bean.expireDay == 0) {
                expireDescView.visibility = View.INVISIBLE
                expireDayView.visibility = View.INVISIBLE
            }else{
                expireDescView.visibility = View.VISIBLE
                expireDayView.visibility = View.VISIBLE
            }
        }
        // These defaults also cover any status other than 0, 1 or 2, which gets the same text and
        // color as status 1.
        var text = "进行中"
        var bgColor = "#FF5871"
        if (bean.pkGoodsStatus == 1) {
            text = "进行中"
            bgColor = "#FF5871"
        } else if (bean.pkGoodsStatus == 0) {
            text = "未开始"
            bgColor = "#FF9025"
        } else if (bean.pkGoodsStatus == 2) {
            text = "已结束"
            bgColor = "#D1D1D1"
        }

        // Status tag shown in front of the title, colored by PK status
        val config = TagConfig(Type.TEXT)
        config.text = text
        config.leftPadding = 4.dpToPx()
        config.topPadding = 2.dpToPx()
        config.bottomPadding = 2.dpToPx()
        config.rightPadding = 4.dpToPx()
        config.textSize = 12.spToPx().toFloat()
        config.marginRight = 5.dpToPx()
        config.textColor = Color.WHITE
        config.leftTopRadius = 4.dpToPx()
        config.rightTopRadius = 4.dpToPx()
        config.leftBottomRadius = 4.dpToPx()
        config.rightBottomRadius = 4.dpToPx()
        config.backgroundColor = Color.parseColor(bgColor)
        titleView.addTag(config)


        // Builds the period name followed by the start and end times, for example "<period>
        // 齐购PK时间：<start>至<end>".
        timeView.setText(
            bean.periodName + " 齐购PK时间：" + bean.pkStartTime + "至" + bean.pkEndTime
        )

        tagLayout.setTags(bean.pkCategoryList, R.color.rgbff9025, R.drawable.so17ff9025ra10)

        // Set even when hidden; for example, expireDay 3 shows "3天".
        expireDayView.text = bean.expireDay.toString() + "天"

        // Text size is set in both branches because the view is reused across setData calls.
        // Joined users see the joined label at 14sp with the original price INVISIBLE, so it keeps
        // its space. Others see the "￥" original price and the member price at 18sp.
        if (bean.isJoin == 1) {
            originPriceView.visibility = View.INVISIBLE
            memberPriceView.visibility = View.VISIBLE
            memberPriceTitleView.visibility = View.GONE
            memberPriceView.textSize = 14f
            memberPriceView.text = "已参加"
        } else {
            originPriceView.visibility = View.VISIBLE
            memberPriceView.visibility = View.VISIBLE
            memberPriceTitleView.visibility = View.VISIBLE
            originPriceView.text = "￥" + bean.goodsPrice
            memberPriceView.textSize = 18f

            memberPriceView.text = FontSpanUtil.buildYuanSpan(bean.memberPrice)
        }


        // An empty list only hides the recycler; the adapter keeps whatever rows it was given
        // before.
        if (EmptyUtils.isEmpty(bean.pkPunchDescInfos)) {
            tasksRecycler.visibility = View.GONE

        } else {
            tasksRecycler.visibility = View.VISIBLE
            tasksAdapter?.setData(bean.pkPunchDescInfos)
        }
    }

    /**
     * Empty content returns without touching the view, so this method never hides it or clears
     * earlier text.
     */
    fun setLeftCount(content: String) {
        if (content.isEmpty()){
            return
        }
        leftCountView.visible()
        leftCountView.text = content

    }
}
