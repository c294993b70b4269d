/*
 * Shows a reading-session history as a chat: teacher bubbles render markdown and HTML, student
 * bubbles show plain text, then time rows and a review row. Every item must be a CRHistoryEntity,
 * or the cast in its bind method throws. The review row also needs the goods data from
 * setGoodsInfo.
 */
package com.alraren.ruizhidian.asurface.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.CRDetailEntity
import com.alraren.ruizhidian.bean.CRHistoryEntity
import com.alraren.ruizhidian.chinesereading.CRSupervisorCommentView
import com.alraren.ruizhidian.view.round.RoundTextView

import io.noties.markwon.Markwon
import io.noties.markwon.html.HtmlPlugin

class CRHistoryRecordAdapter( list:ArrayList<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(list) {

    /**
     * Built once in onAttachedToRecyclerView; binding a teacher row before that throws because it
     * is still uninitialized.
     */
    private lateinit var markwon: Markwon

    /**
     * Stays null until setGoodsInfo runs; until then review rows skip bindData.
     */
    private var detailEntity: CRDetailEntity? = null
    private var goodsId: String = ""
    private var studyRecordId: Int = 0

    init {
        addItemType(TYPE_TEACHER, R.layout.item_crhr_teacher)
        addItemType(TYPE_STUDENT, R.layout.item_crhr_student)
        addItemType(TYPE_TIME, R.layout.item_crhr_time)
        addItemType(TYPE_REVIEW, R.layout.item_crhr_review)

    }

    private fun bindTeacher(holder: BaseViewHolder, item: MultiItemEntity) {
        item as CRHistoryEntity
        val roundTextView = holder.getView<RoundTextView>(R.id.rtv_content)
        // Width is known only after layout, so the cap is set in a posted task.
        holder.itemView.post {
            limitTeacherBubbleWidth(roundTextView,holder)
        }
        markwon.setMarkdown(roundTextView, item.content)
    }

    private fun bindStudent(holder: BaseViewHolder, item: MultiItemEntity) {
        item as CRHistoryEntity
        val roundTextView = holder.getView<RoundTextView>(R.id.rtv_content)
        holder.itemView.post {
            limitStudentBubbleWidth(roundTextView,holder)
        }
        holder.setText(R.id.rtv_content, item.content)
    }

    /**
     * Binds nothing beyond the cast; the row shows its layout as it is.
     */
    private fun bindTime(holder: BaseViewHolder, item: MultiItemEntity) {
        item as CRHistoryEntity
    }

    private fun bindReview(holder: BaseViewHolder, item: MultiItemEntity) {
        item as CRHistoryEntity
        val commentView = holder.getView<CRSupervisorCommentView>(R.id.view_comment)
        detailEntity?.let { commentView.bindData(goodsId, studyRecordId, it) }
        // The rating is truncated by toInt() and set even when bindData was skipped.
        commentView.setRate(item.rating.toInt())
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {

        when (holder.itemViewType) {
            TYPE_TEACHER -> bindTeacher(holder, item)
            TYPE_STUDENT -> bindStudent(holder, item)
            TYPE_TIME -> bindTime(holder, item)
            TYPE_REVIEW -> bindReview(holder, item)
        }
    }

    /**
     * Call before review rows bind, or the comment view gets no goods data.
     */
    fun setGoodsInfo(goodsId: String, studyRecordId: Int, detailEntity: CRDetailEntity) {
        this.studyRecordId = studyRecordId
        this.goodsId = goodsId
        this.detailEntity = detailEntity
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // The check stops the builder from running again when the adapter is reattached.
        if (!this::markwon.isInitialized) {
            markwon =
                Markwon.builder(context).usePlugin(HtmlPlugin.create())
                    .build()
        }

    }

    companion object {
        private const val TYPE_TEACHER = 0
        private const val TYPE_STUDENT = 1
        private const val TYPE_TIME = 2
        private const val TYPE_REVIEW = 3

        /**
         * Caps the bubble at 70% of the row width. Example: a 1080 px row gives a 756 px max
         * width.
         */
        private fun limitTeacherBubbleWidth(roundTextView: RoundTextView,holder: BaseViewHolder) {
            val layoutParams =
                roundTextView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.matchConstraintMaxWidth =
                (0.7 * holder.itemView.width).toInt()
            roundTextView.layoutParams = layoutParams
        }
        private fun limitStudentBubbleWidth(roundTextView: RoundTextView,holder: BaseViewHolder) {
            val layoutParams =
                roundTextView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.matchConstraintMaxWidth =
                (0.7 * holder.itemView.width).toInt()
            roundTextView.layoutParams = layoutParams
        }


        /**
         * These getters let callers build list items with the private type codes.
         */
        fun getTypeTeacher(): Int {
            return TYPE_TEACHER
        }

        fun getTypeStudent(): Int {
            return TYPE_STUDENT
        }

        fun getTypeTime(): Int {
            return TYPE_TIME
        }

        fun getTypeReview(): Int {
            return TYPE_REVIEW
        }

    }


}
