/*
 * Binds a mixed list of section titles, course search results and group-purchase PK goods into one
 * RecyclerView, choosing the row type from each item's runtime class. getItemViewType maps the
 * class to a type constant, onCreateViewHolder inflates the matching binding and wraps it in its
 * holder, and onBindItem passes the holder and item to the bind method for that pair. The
 * constructor context is used for inflation, image loading, colors and starting detail screens
 * from row taps. The goods and course bind methods set their price and status views in every
 * branch, because holders are recycled between items.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.activity.AllpurchasePkDetailActivity
import com.alraren.ruizhidian.asurface.activity.CourseDetailActivity
import com.alraren.ruizhidian.asurface.activity.CoursePackageDetailActivity
import com.alraren.ruizhidian.asurface.activity.ZoneDetailActivity
import com.alraren.ruizhidian.bean.AllpurchasePkGoodsBean
import com.alraren.ruizhidian.bean.CourseSearchBean
import com.alraren.ruizhidian.comm.NewBaseAdapter
import com.alraren.ruizhidian.databinding.ItemAiPkAssociateTitleBinding
import com.alraren.ruizhidian.databinding.ItemAllpurchasepkgoodsBinding
import com.alraren.ruizhidian.databinding.ItemCourseSearchResultBinding
import com.alraren.ruizhidian.tagTextView.addTag
import com.alraren.ruizhidian.tagTextView.config.TagConfig
import com.alraren.ruizhidian.tagTextView.config.Type
import com.alraren.ruizhidian.utils.FontSpanUtil
import com.alraren.ruizhidian.utils.GlideUtil
import com.alraren.ruizhidian.utils.Utils
import com.alraren.ruizhidian.utils.dpToPx
import com.alraren.ruizhidian.utils.gone
import com.alraren.ruizhidian.utils.setOnSingleClickListener
import com.alraren.ruizhidian.utils.spToPx
import com.alraren.ruizhidian.utils.visible

class AIPkAssociateAdapter(private val context: Context) :
    NewBaseAdapter<Any, RecyclerView.ViewHolder>() {

    /**
     * View-type constants returned by getItemViewType and switched on in onCreateViewHolder; any
     * type other than course or goods inflates the title layout.
     */
    companion object {
        const val TYPE_TITLE = 0
        const val TYPE_COURSE = 1
        const val TYPE_PK_GOODS = 2
    }

    /**
     * A String is a section title, and an item of any other unrecognized class is also given the
     * title type, so it gets a title row.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getDataList()[position]
        return when (item) {
            is String -> TYPE_TITLE
            is CourseSearchBean -> TYPE_COURSE
            is AllpurchasePkGoodsBean -> TYPE_PK_GOODS
            else -> TYPE_TITLE
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            TYPE_COURSE -> {
                val binding = ItemCourseSearchResultBinding.inflate(inflater, parent, false)
                CourseViewHolder(binding)
            }
            TYPE_PK_GOODS -> {
                val binding = ItemAllpurchasepkgoodsBinding.inflate(inflater, parent, false)
                PkGoodsViewHolder(binding)
            }
            else -> {
                val binding = ItemAiPkAssociateTitleBinding.inflate(inflater, parent, false)
                TitleViewHolder(binding)
            }
        }
    }

    override fun onBindItem(
        holder: RecyclerView.ViewHolder,
        item: Any,
        position: Int
    ) {
        // A branch runs only when both the holder class and the item class match, so an
        // unrecognized item placed in a title row binds nothing.
        when {
            holder is TitleViewHolder && item is String -> bindTitle(holder, item)
            holder is PkGoodsViewHolder && item is AllpurchasePkGoodsBean -> bindPkGoods(holder, item)
            holder is CourseViewHolder && item is CourseSearchBean -> bindCourseSearch(holder, item)
        }
    }

    private fun bindTitle(holder: TitleViewHolder, title: String) {
        holder.binding.tvTitle.text = title
    }

    private fun bindPkGoods(holder: PkGoodsViewHolder, item: AllpurchasePkGoodsBean) {
        val binding = holder.binding
        // Loads the cover into the icon view, passing the default image resource for when no cover
        // is shown.
        GlideUtil.loadImageWithContext(
            context,
            item.goodsCoverUrl,
            binding.ivGoodsIcon,
            R.mipmap.default_133_100
        )
        binding.tvGoodsTitle.text = item.goodsName
        // pkStatus picks the tag label and background: 0 gives orange #FF9025, 1 gives pink
        // #FF5871, 2 gives grey #D1D1D1, and any other value is treated like 1. For example,
        // pkStatus 2 yields the ended label on a grey tag.
        val (stageText, colorHex) = when (item.pkStatus.toInt()) {
            0 -> "未开始" to "#FF9025"
            1 -> "进行中" to "#FF5871"
            2 -> "已结束" to "#D1D1D1"
            else -> "进行中" to "#FF5871"
        }
        // Tag radius, padding and margins are converted from dp to pixels and the text size from
        // sp; the text is white on the status color.
        val config = TagConfig(Type.TEXT).apply {
            this.text = stageText
            this.radius = dpToPx(4)
            this.topPadding = dpToPx(2)
            this.bottomPadding = dpToPx(2)
            this.rightPadding = dpToPx(4)
            this.textSize = spToPx(12).toFloat()
            this.leftPadding = dpToPx(5)
            this.textColor = Color.WHITE
            this.marginRight = dpToPx(4)
            this.marginBottom = dpToPx(4)
            this.marginTop = dpToPx(4)
            this.marginLeft = dpToPx(4)
            this.backgroundColor = Color.parseColor(colorHex) // 从pkStatus动态决定
        }
        // The status tag is attached to the goods title text view, next to the goods name.
        binding.tvGoodsTitle.addTag(config)
        // Shows the period name followed by the PK start and end times.
        binding.tvGoodsTime.text =
            "${item.periodName} 齐购PK时间：${item.pkStartTime}至${item.pkEndTime}"
        binding.llGoodsTag.setTexts(item.pkCategoryList)
        // joinStatus 0 shows the original price and member title and draws the member price as a
        // yuan span at 18sp. Any other value hides both and shows the joined label at 14sp. Both
        // branches set all four views, so a recycled row never keeps the other state.
        if (item.joinStatus == 0) {
            binding.tvGoodsPrice.text = "￥${item.goodsPrice}"
            binding.tvGoodsPrice.visibility = View.VISIBLE
            binding.tvMemberTitle.visibility = View.VISIBLE
            binding.tvGoodsMemberPrice.textSize = 18f
            binding.tvGoodsMemberPrice.text =
                FontSpanUtil.buildYuanSpan(item.memberPrice)
        } else {
            binding.tvGoodsPrice.text = ""
            binding.tvGoodsPrice.visibility = View.GONE
            binding.tvMemberTitle.visibility = View.GONE
            binding.tvGoodsMemberPrice.textSize = 14f
            binding.tvGoodsMemberPrice.text = "已参加"
        }
        // The AI mark is visible only when pkMode is 1.
        if (item.pkMode == 1) {
            binding.ivAiMark.visible()
        } else {
            binding.ivAiMark.gone()
        }
        // Tapping the row opens the PK detail screen for this goods id.
        holder.itemView.setOnSingleClickListener {
            AllpurchasePkDetailActivity.start(context, item.goodsId)
        }
    }

    private fun bindCourseSearch(holder: CourseViewHolder,item: CourseSearchBean) {
        // Clears the left and right padding while keeping the row's existing top and bottom
        // padding.
        holder.itemView.setPadding(
            0,
            holder.itemView.paddingTop,
            0,
            holder.itemView.paddingBottom
        )
        val binding = holder.binding
        GlideUtil.loadImageWithContext(
            context,
            item.goodsCoverUrl,
            binding.goodsIcon,
            R.mipmap.default_133_100
        )
        binding.goodsTitleText.text = item.goodsName
        binding.goodsDescText.text = item.goodsPlain
        // The lecture count description is shown as an orange tag with the bordered background
        // drawable.
        binding.goodsTagLayout.setTag(
            item.lectureNumDesc,
            R.color.rgbff9025,
            R.drawable.stff9025ra10w1
        )
        // hasBuy 1 replaces the price with a grey purchased label at 12sp. Otherwise the price is
        // shown as a yuan span in the default color at 17sp.
        if (item.hasBuy == 1) {
            binding.goodsPriceText.text = "已购买"
            binding.goodsPriceText.setTextColor(ContextCompat.getColor(context, R.color.rgb9da0a8))
            binding.goodsPriceText.textSize = 12f
        } else {
            binding.goodsPriceText.text = FontSpanUtil.buildYuanSpan(item.goodsPrice)
            binding.goodsPriceText.setTextColor(ContextCompat.getColor(context, R.color.color0))
            binding.goodsPriceText.textSize = 17f
        }
        // Visibility is decided separately from the text. When shouldShowPrice is false, the price
        // view becomes INVISIBLE, so it still keeps its space in the layout.
        val showPrice = Utils.shouldShowPrice(
            item.hasBuy == 1,
            item.saleType,
            item.goodsPrice
        )
        binding.goodsPriceText.visibility = if (showPrice) View.VISIBLE else View.INVISIBLE
        // Inside the listener, context is the clicked view's context
        holder.itemView.setOnSingleClickListener {
            // Types 1 and 50 both open course detail with the same empty and false extras, 2 opens
            // the package detail, 40 opens the zone detail, and any other type does nothing on
            // tap.
            when (item.goodsType) {
                1 -> {
                    val intent = CourseDetailActivity.newIntent(context, item.goodsId, "", false, "")
                    context.startActivity(intent)
                }
                2 -> {context.startActivity(CoursePackageDetailActivity.newIntent(context, item.goodsId))}
                40 -> { ZoneDetailActivity.start(context, item.goodsId) }
                50 -> {
                    context.startActivity(
                        CourseDetailActivity.newIntent(
                            context,
                            item.goodsId,
                            "",
                            false,
                            ""
                        )
                    )
                }
            }
        }
        // The zone tag is shown only for goodsType 40.
        binding.zoneTagText.visibility = if (item.goodsType == 40) View.VISIBLE else View.GONE
        // Live state applies only to types 1 and 2. liveStatus 10 shows the live label with the
        // live icon loaded by Glide, -1 shows the other label without the icon, and any other
        // value hides the whole state layout.
        if (item.goodsType == 1 || item.goodsType == 2) {
            when (item.liveStatus) {
                10 -> {
                    binding.goodsStateLayout.visibility = View.VISIBLE
                    binding.liveIcon.visibility = View.VISIBLE
                    binding.goodsStateText.text = "直播中"
                    Glide.with(context).load(R.mipmap.icon_live).into(binding.liveIcon)
                }
                -1 -> {
                    binding.goodsStateLayout.visibility = View.VISIBLE
                    binding.liveIcon.visibility = View.GONE
                    binding.goodsStateText.text = "直播伴学"
                }
                else -> binding.goodsStateLayout.visibility = View.GONE
            }
        } else {
            binding.goodsStateLayout.visibility = View.GONE
        }
    }
    /**
     * Each holder keeps its generated view binding, so the bind methods reach views directly
     * without lookups.
     */
    class TitleViewHolder(
        val binding: ItemAiPkAssociateTitleBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class PkGoodsViewHolder(
        val binding: ItemAllpurchasepkgoodsBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class CourseViewHolder(
        val binding: ItemCourseSearchResultBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
