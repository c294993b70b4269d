/*
 * Binds PkPunchBean check-in records into a recycler list with two row layouts. Records with
 * non-empty content get a collapsible text body; the rest get up to two title/value rows and up to
 * three image thumbnails. getItemType picks the layout from the content, getItemLayoutId maps that
 * type to a layout resource, and convert fills the matching views. Text rows start clamped to
 * seven lines. After the TextView lays out, updateExpandButton shows or hides the toggle, and
 * onExpandClick switches between the clamp and full height. Expanded positions live in
 * expandedPositions, which convert reads and onExpandClick changes, so a recycled holder gets its
 * state back on the next bind.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder
import com.alraren.ruizhidian.bean.PkPunchBean
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.GlideUtil
import com.alraren.ruizhidian.view.rclayout.RCImageView

/**
 * Each row is bound from the base adapter's data at the given position, and that data is built
 * from punchList.
 */
class AllpurchasePkDetailDakaAdapter(val context: Context, var punchList: ArrayList<PkPunchBean>) :
    BaseRecyclerAdapter<PkPunchBean>(
        punchList
    ) {
    /**
     * These two type codes are only compared inside this class: 0 selects the text layout and 1
     * the title-and-picture layout.
     */
    private val contentViewType = 0
    private val pictureViewType = 1
    /**
     * Holds adapter positions, not record ids, so expand state is tied to the row index;
     * onExpandClick adds and removes entries, and convert reads them on every bind.
     */
    private val expandedPositions = mutableListOf<Int>()  // 记录哪些条目已展开

    override fun getItemType(position: Int): Int {
        val bean: PkPunchBean = data[position]
        // Example: a record with content "ok" gets type 0, while null or empty content, as judged
        // by EmptyUtils, gets type 1.
        return if (EmptyUtils.isNotEmpty(bean.content)) {
            contentViewType
        } else {
            pictureViewType
        }
    }

    override fun getItemLayoutId(viewType: Int): Int {
        if (viewType == contentViewType) {
            return R.layout.item_pk_detail_daka_content
        }
        // Any type other than the content type falls through to the v2 layout.
        return R.layout.item_pk_detail_daka_content_v2
    }

    override fun convert(holder: BaseViewHolder?, position: Int, viewType: Int) {
        if (viewType == contentViewType) {
            val ivHead = holder?.getView(com.alraren.ruizhidian.R.id.iv_user_head) as RCImageView
            val tvName = holder.getView(com.alraren.ruizhidian.R.id.tv_user_name) as TextView
            val tvCurrentSize = holder.getView(com.alraren.ruizhidian.R.id.tv_current_daka_size) as TextView
            val tvAllPkSize = holder.getView(com.alraren.ruizhidian.R.id.tv_allpk_size) as TextView
            val tvCurrentPkSize = holder.getView(com.alraren.ruizhidian.R.id.tv_currentpk_size) as TextView
            val tvContent = holder.getView(com.alraren.ruizhidian.R.id.tv_daka_content) as TextView
            val tvExpand = holder.getView(com.alraren.ruizhidian.R.id.tv_expand) as TextView
            val tvTime = holder.getView(com.alraren.ruizhidian.R.id.tv_commit_time) as TextView
            val bean = data[position]
            // 判断该条目是否已展开
            if (expandedPositions.contains(position)) {
                tvExpand.text = "收起"
                // Setting maxHeight to the screen height in pixels replaces the seven-line limit,
                // so an expanded body can grow to nearly any length.
                tvContent.maxHeight = context.resources.displayMetrics.heightPixels
            } else {
                tvExpand.text = "展开"
                // Both branches run on every bind because holders are reused; without them a
                // recycled row would keep the previous record's height and label.
                tvContent.maxLines = 7
            }

            // 监听文本的布局变化，判断是否需要显示展开按钮
            tvContent.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself on its first call, so the check runs once per
                    // bind. It must wait for layout because lineCount and ellipsis counts only
                    // exist after the text is measured, and by then it also sees the content set
                    // further down.
                    tvContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    updateExpandButton(tvContent, tvExpand)
                }
            })

            // 展开按钮点击事件
            tvExpand.setOnClickListener {
                // The position is captured at bind time, and a tap records that index in
                // expandedPositions.
                onExpandClick(tvExpand, this, position, tvContent)
            }
            if (bean.avatarUrl.isNullOrEmpty()) {
                ivHead.setImageResource(R.mipmap.default_10_9)
            } else {
                GlideUtil.loadImageWithContext(
                    context,
                    bean.avatarUrl,
                    ivHead,
                    R.mipmap.default_10_9
                )
            }
            tvName.text = bean.nickName
            tvCurrentSize.text = "当前齐购PK第${bean.currentPunchCount}次记录"
            tvAllPkSize.text = "齐购PK：${bean.totalPKCount}个"
            tvCurrentPkSize.text = "本期齐购PK：${bean.currentPKCount}个"
            tvTime.text = bean.punchTime
            tvContent.text = bean.content
        } else {
            val ivHead = holder?.getView(com.alraren.ruizhidian.R.id.iv_user_head) as RCImageView
            val tvName = holder.getView(com.alraren.ruizhidian.R.id.tv_user_name) as TextView
            val tvCurrentSize = holder.getView(com.alraren.ruizhidian.R.id.tv_current_daka_size) as TextView
            val tvAllPkSize = holder.getView(com.alraren.ruizhidian.R.id.tv_allpk_size) as TextView
            val tvCurrentPkSize = holder.getView(com.alraren.ruizhidian.R.id.tv_currentpk_size) as TextView
            val llContent = holder.getView(com.alraren.ruizhidian.R.id.ll_pk_punch_content) as LinearLayout
            val llPicture = holder.getView(com.alraren.ruizhidian.R.id.ll_pk_punch_picture) as LinearLayout
            val tvTime = holder.getView(com.alraren.ruizhidian.R.id.tv_commit_time) as TextView
            val bean = data[position]
            if (bean.avatarUrl.isNullOrEmpty()) {
                ivHead.setImageResource(R.mipmap.default_10_9)
            } else {
                GlideUtil.loadImageWithContext(
                    context,
                    bean.avatarUrl,
                    ivHead,
                    R.mipmap.default_10_9
                )
            }
            tvName.text = bean.nickName
            tvCurrentSize.text = "当前齐购PK第${bean.currentPunchCount}次记录"
            tvAllPkSize.text = "齐购PK：${bean.totalPKCount}个"
            tvCurrentPkSize.text = "本期齐购PK：${bean.currentPKCount}个"
            tvTime.text = bean.punchTime
            // Both containers are cleared first because the holder may be reused; otherwise views
            // from an earlier record would pile up.
            llContent.removeAllViews()
            llPicture.removeAllViews()
            if (bean.titleContentList != null) {
                var size = 0
                for ((index, item) in bean.titleContentList.withIndex()) {
                    // size counts the rows added and is checked before adding, so at most two
                    // non-empty entries appear. For values "", "a", "b", "c" only "a" and "b" are
                    // shown; empty values are skipped and do not count.
                    if (EmptyUtils.isNotEmpty(item.value) && size <= 1) {
                        val itemView =
                            LayoutInflater.from(context).inflate(R.layout.layout_item_pk_punch_content, null)
                        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
                        val tvContent: TextView = itemView.findViewById(R.id.tv_content)
                        tvTitle.text = item.title
                        tvContent.text = item.value
                        llContent.addView(itemView)
                        size += 1
                        // Inflating with a null parent leaves the view without layout params.
                        // addView gives it the container's default ones, so the margin can only be
                        // read and set after addView.
                        val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.topMargin = DeviceUtils.dpToPxRounded(context, 10)
                        itemView.layoutParams = layoutParams
                    }
                }
            }
            if (bean.punchImageUrlList != null) {
                for ((index, item) in bean.punchImageUrlList.withIndex()) {
                    // The limit is by index, so only the first three URLs are considered,
                    // including any that are empty.
                    if (index <= 2) {
                        val itemView =
                            LayoutInflater.from(context).inflate(R.layout.layout_item_pk_punch_picture, null)
                        val rlPunchPicStart: RelativeLayout = itemView.findViewById(R.id.rl_punch_pic_start)
                        val ivPic: ImageView = itemView.findViewById(R.id.iv_punch_pic)
                        // Uppercasing makes the match case-insensitive, so a URL containing .mp4
                        // or .mov in any case shows the play overlay, and any other URL hides it.
                        if (item.uppercase().contains(".MP4")) {
                            rlPunchPicStart.visibility = View.VISIBLE
                        } else if (item.uppercase().contains(".MOV")) {
                            rlPunchPicStart.visibility = View.VISIBLE
                        } else {
                            rlPunchPicStart.visibility = View.GONE
                        }
                        GlideUtil.loadImageWithContext(
                            context,
                            item,
                            ivPic,
                            R.mipmap.default_1_1
                        )
                        llPicture.addView(itemView)
                        val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.rightMargin = DeviceUtils.dpToPxRounded(context, 10)
                        itemView.layoutParams = layoutParams
                    }
                }
            }
        }
    }

    // 展开/收起逻辑
    private fun onExpandClick(
        tvExpand: TextView,
        adapter: AllpurchasePkDetailDakaAdapter,
        position: Int,
        tvContent: TextView,
    ) {
        // The direction is read from the label text, not from expandedPositions.
        // updateExpandButton also writes this label, so both places decide what the next tap does.
        if (tvExpand.text.toString() == "展开") {
            // 记录该条目为展开状态
            adapter.expandedPositions.add(position)
            tvExpand.text = "收起"
            tvContent.maxHeight = context.resources.displayMetrics.heightPixels
        } else {
            tvExpand.text = "展开"
            tvContent.maxLines = 7
            // 移除该条目的展开状态
            adapter.expandedPositions.remove(position)
        }

    }


    // 更新展开按钮的状态
    private fun updateExpandButton(tvContent: TextView, tvExpand: TextView) {
        // 获取当前文本的行数及文本是否超出
        val layout = tvContent.layout

        // 如果没有完全展示，显示展开按钮
        if (layout.getEllipsisCount(tvContent.lineCount-1) > 0) {
            // An ellipsis on the last visible line means the text was cut at the seven-line limit;
            // for example, a twelve-line text clamped to seven shows the expand button.
            tvExpand.visibility = View.VISIBLE
            tvExpand.text = "展开"
        } else {
            // 如果文本已经完全显示，隐藏展开按钮
            if (tvContent.lineCount <= 7) {
                // Short text, such as three lines, hides the button. Text longer than seven lines
                // with no ellipsis is the expanded case and is left untouched, so the button keeps
                // its collapse label and visibility.
                tvExpand.visibility = View.GONE
            }
        }
    }
}
