/*
 * Binds one comment row: the comment time, a new badge, the lecture name and text, and, when a
 * score is present, a rating bar plus a word grade derived from that score. Rows with no text but
 * with source URLs are then passed on to onImageParsing.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.CommenListItemBean
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.view.RatingView

class CommentListAdapter :
    BaseQuickAdapter<CommenListItemBean, BaseViewHolder>(R.layout.adapter_comment_list) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: CommenListItemBean) {
        helper.getView<View>(R.id.line)
        val commentTime = helper.getView<TextView>(R.id.commentTime)
        val hotNew = helper.getView<ImageView>(R.id.hot_new)
        val ratingBar = helper.getView<RatingView>(R.id.ratingBar)
        val grade = helper.getView<TextView>(R.id.grade)
        val sectionName = helper.getView<TextView>(R.id.section_name)
        // The time string from the bean is shown after a fixed "commented at" label and two
        // spaces.
        commentTime.text = "点评于  " + item.commentTime
        if (item.newFlag == 1) hotNew.visibility =
            View.VISIBLE else hotNew.visibility = View.GONE
        // The rating bar and the grade label are shown or hidden together, so a row never shows
        // one without the other.
        if (EmptyUtils.isNotEmpty(item.score)) {
            item.score?.let { ratingBar.setRating(it) }
            ratingBar.visibility = View.VISIBLE
            grade.visibility = View.VISIBLE
        } else {
            grade.visibility = View.GONE
            ratingBar.visibility = View.GONE
        }
        sectionName.text = item.lectureName
        helper.getView<TextView>(R.id.commentText).text = item.commentContent
        // Scores 1 to 5 map to fail, pass, average, good and excellent. For example, score 4 gives
        // rating 4 and the "good" label. Any other score, including null, blanks the label.
        when (item.score) {
            1 -> grade.text = "不及格"
            2 -> grade.text = "及格"
            3 -> grade.text = "中等"
            4 -> grade.text = "良好"
            5 -> grade.text = "优秀"
            else -> grade.text = ""
        }
        // onImageParsing is reached only when commentContent is null or empty and sourceUrls has
        // at least one entry. Every other row stops here.
        if (item.sourceUrls.isNullOrEmpty() && item.commentContent.isNullOrEmpty()) return
        if (item.commentContent.isNullOrEmpty() && !item.sourceUrls.isNullOrEmpty()) {
            onImageParsing(helper, item.sourceUrls)
        }
    }

    private fun onImageParsing(helper: BaseViewHolder, imgUrls: Collection<*>?) {

    }
}
