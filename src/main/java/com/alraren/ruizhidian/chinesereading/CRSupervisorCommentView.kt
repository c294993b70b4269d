/*
 * Shows a star rating and a comment button for a reading item. bindData stores the goods id,
 * latest study record id and detail entity, and the button passes them to CRReviewActivity.start.
 * Taps before bindData do nothing, because detailEntity is still null.
 */
package com.alraren.ruizhidian.chinesereading

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.alraren.ruizhidian.bean.CRDetailEntity
import com.alraren.ruizhidian.databinding.LayoutCrSupervisorCommentBinding
import com.alraren.ruizhidian.utils.setOnSingleClickListener

class CRSupervisorCommentView @JvmOverloads constructor(
	context: Context,
	attributeSet: AttributeSet? = null,
	def: Int = 0
) : FrameLayout(context, attributeSet, def) {
	private val binding: LayoutCrSupervisorCommentBinding = LayoutCrSupervisorCommentBinding.inflate(LayoutInflater.from(context), this, true)
	private var goodsId = ""
	private var lastStudyRecordId = 0 // 最新studyRecordId
	private var detailEntity: CRDetailEntity? = null

	fun bindData(goodsId: String, lastStudyRecordId: Int, detailEntity: CRDetailEntity) {
		this.goodsId = goodsId
		this.lastStudyRecordId = lastStudyRecordId
		this.detailEntity = detailEntity
	}

	init {
		// The listener reads the fields when tapped, so a later bindData call changes where the
		// next tap goes.
		binding.commentButton.setOnSingleClickListener {
			detailEntity?.let {
				CRReviewActivity.start(context, goodsId, lastStudyRecordId, it)
			}
		}
	}


	/**
	 * Clamps to 0..3 before passing the value on, so 5 becomes 3 and -2 becomes 0.
	 */
	fun setRate(number: Int) {
		binding.starView.setRate(number.coerceIn(0, 3))
	}
}
