/*
 * Binds leaderboard entries to rows that show rank, avatar, nickname, answer count, an optional
 * extra image and a divider. Every view whose visibility depends on the rank or the position is
 * set both ways on each bind, so a recycled row never keeps the previous entry's visibility.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder
import com.alraren.ruizhidian.bean.QACurrentRankInfo
import com.alraren.ruizhidian.utils.loadImageWithDefault

class QuickAnswerRankAdapter(
    var context: Context,
    var listOrigin: ArrayList<QACurrentRankInfo>
) : BaseRecyclerAdapter<QACurrentRankInfo>(listOrigin) {
    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_quick_answer_rank
    }

    override fun convert(holder: BaseViewHolder?, position: Int, itemType: Int) {
        val itemRankNumImg = holder?.getView(R.id.iv_item_ranknum) as ImageView
        val itemRankNumText = holder?.getView(R.id.tv_item_ranknum) as TextView
        val itemHeadImg = holder?.getView(R.id.iv_item_head) as ImageView
        val itemName = holder?.getView(R.id.tv_item_name) as TextView
        val itemFloorImg = holder?.getView(R.id.iv_item_floor) as ImageView
        val itemRightNum = holder?.getView(R.id.tv_item_rightnum) as TextView
        val itemLine = holder?.getView(R.id.line_item_rank) as View

        val bean = data[position]
        // Ranks 1 to 3 get a medal image instead of text; rank 0 also enters this branch and ends
        // up showing neither an image nor a number.
        if (bean.rank <= 3) {
            if (bean.rank == 0) {
                itemRankNumImg.visibility = View.GONE
            } else {
                itemRankNumImg.visibility = View.VISIBLE
            }
            itemRankNumText.visibility = View.GONE

            // Defaults to the first-place icon, which stays in place for any rank in this branch
            // that is not matched below.
            var res = R.mipmap.icon_quick_answer_one
            when(bean.rank) {
                1 -> res = R.mipmap.icon_quick_answer_one
                2 -> res = R.mipmap.icon_quick_answer_two
                3 -> res = R.mipmap.icon_quick_answer_three
            }
            itemRankNumImg.setImageResource(res)
        } else {
            itemRankNumImg.visibility = View.GONE
            itemRankNumText.visibility = View.VISIBLE
            // Ranks of 4 and above are shown as plain text; for example, rank 12 shows "12".
            itemRankNumText.text = "${bean.rank}"
        }

        itemName.text = bean.nickName
        itemRightNum.text = "${bean.answerNum}"

        loadImageWithDefault(
            itemHeadImg,
            context, bean.avatarUrl, R.mipmap.default_10_9)

        // INVISIBLE rather than GONE keeps the image's space, so the row layout does not shift
        // between entries with and without an image.
        if (bean.imageUrl.isNullOrEmpty()) {
            itemFloorImg.visibility = View.INVISIBLE
        } else {
            itemFloorImg.visibility = View.VISIBLE
            loadImageWithDefault(
                itemFloorImg,
                context, bean.imageUrl, R.mipmap.default_10_9)
        }

        // Only the last row hides its divider; with 5 entries, position 4 has none.
        if (position == data.size - 1) {
            itemLine.visibility = View.GONE
        } else {
            itemLine.visibility = View.VISIBLE
        }

    }
}
