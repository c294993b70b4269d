/*
 * Renders selectable lectures, choosing a label and an icon from the lecture type and showing a
 * live-status badge for live lectures. Selection is stored in each bean's isSelectLecture flag: a
 * tap flips the flag, updates the check icon in place and then calls the listener, so the data and
 * the visible state stay in step without a rebind.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.SelectLectureBean
import com.alraren.ruizhidian.constant.LectureType
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.gone
import com.alraren.ruizhidian.utils.invisible
import com.alraren.ruizhidian.utils.visible
import com.alraren.ruizhidian.view.LiveStatusLayout

/**
 * 课程选择列表 adapter
 */
class SelectCourseLectureAdapter : BaseQuickAdapter<SelectLectureBean, BaseViewHolder>(R.layout.item_select_course_lecture) {

    /**
     * Called after the flag has already been flipped, so it receives the new selection state.
     */
    private var clickListener: ((SelectLectureBean) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: SelectLectureBean) {
        val mLogo = holder.getView<ImageView>(R.id.ivLogo)
        val mSelect = holder.getView<ImageView>(R.id.ivSelect)
        val tvTitle = holder.getView<TextView>(R.id.tvTitle)
        val tvTime = holder.getView<TextView>(R.id.tvTime)
        val mLsl = holder.getView<LiveStatusLayout>(R.id.lsl_live)
        if (item != null) {
            tvTitle.text = item.lectureName
            // Reset on every bind because a recycled holder may last have shown a live lecture,
            // which hides the logo and shows the badge.
            visible(mLogo)
            invisible(mLsl)
            // Image, PPT and web PPT lectures share the reading label and differ only in their
            // icon; any type not listed here is treated as video.
            when (item.lectureType) {
                LectureType.IMAGE.value -> {
                    tvTime.text = "图文阅读"
                    mLogo.setImageResource(R.mipmap.icon_picture_course)
                }

                LectureType.PPT.value -> {
                    tvTime.text = "图文阅读"
                    mLogo.setImageResource(R.mipmap.icon_ppt_course)
                }

                LectureType.PPT_WEBVIEW.value -> {
                    tvTime.text = "图文阅读"
                    mLogo.setImageResource(R.mipmap.icon_ppt_course)
                }

                LectureType.AUDIO.value -> {
                    // Appends the duration string when it is not empty; otherwise the label ends
                    // with the two spaces.
                    tvTime.text = "音频时长  ${if (EmptyUtils.isNotEmpty(item.lectureMediaLenStr)) item.lectureMediaLenStr else ""}"
                    mLogo.setImageResource(R.mipmap.icon_audio_course)
                }

                LectureType.CHINESE_READING.value -> {
                    tvTime.text = "中文精读"
                    mLogo.setImageResource(R.mipmap.icon_ai_reading)
                }

                LectureType.LIVE.value -> {
                    tvTime.text = ""
                    gone(mLogo)
                    visible(mLsl)
                    // Live rows are always shown in the not-started state here; nothing in the
                    // bean selects another state.
                    mLsl.setStatus(LiveStatusLayout.Status.NOT_STARTED)
                }

                else -> {
                    tvTime.text = "视频时长  ${if (EmptyUtils.isNotEmpty(item.lectureMediaLenStr)) item.lectureMediaLenStr else ""}"
                    mLogo.setImageResource(R.mipmap.icon_video_course)
                }
            }

            // Sets the check icon from the bean so that a recycled row shows this item's choice,
            // not the previous item's.
            if (item.isSelectLecture) {
                mSelect.setImageResource(R.mipmap.icon_select)
            } else {
                mSelect.setImageResource(R.mipmap.icon_select_no)
            }

            holder.itemView.setOnClickListener {
                if (item.isSelectLecture) {
                    item.isSelectLecture = false
                    mSelect.setImageResource(R.mipmap.icon_select_no)
                } else {
                    item.isSelectLecture = true
                    mSelect.setImageResource(R.mipmap.icon_select)
                }
                clickListener?.invoke(item)
            }
        }
    }

    fun setClickListener(listener: (SelectLectureBean) -> Unit) {
        clickListener = listener
    }
}
