/*
 * Binds PkStudentBean rows into a ranking list of PK participants, using one layout for every row.
 * convert reads studentList[position] and fills the avatar, name, PK counts, check-in count and
 * rank. It shows the column header only on the first row and highlights that row when it belongs
 * to the signed-in user. Every visual property is set in both branches, so a reused holder never
 * keeps another row's style.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder
import com.alraren.ruizhidian.bean.PkStudentBean
import com.alraren.ruizhidian.bean.UserInformation
import com.alraren.ruizhidian.utils.GlideUtil
import com.alraren.ruizhidian.view.rclayout.RCImageView

class AllpurchasePkDetailPartakeAdapter(
    val context: Context,
    var studentList: ArrayList<PkStudentBean>
) : BaseRecyclerAdapter<PkStudentBean>(studentList) {
    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_pk_partake_person
    }

    override fun convert(holder: BaseViewHolder?, position: Int, viewType: Int) {
        val tvOne = holder?.getView(R.id.tvOne) as TextView
        val tvTwo = holder.getView(R.id.tvTwo) as TextView
        val tvThree = holder.getView(R.id.tvThree) as TextView
        val tvFour = holder.getView(R.id.tvFour) as TextView
        val tvFive = holder.getView(R.id.tvFive) as TextView
        val ivHead = holder.getView(R.id.iv_student_head) as RCImageView
        val tvName = holder.getView(R.id.tv_student_name) as TextView
        val tvPkCount = holder.getView(R.id.tv_student_pkcount) as TextView
        val tvCurrentPkCount = holder.getView(R.id.tv_student_currntpkcount) as TextView
        val tvCurrentPunchCount = holder.getView(R.id.tv_student_currentpunchcount) as TextView
        val tvNum = holder.getView(R.id.tv_num) as TextView
        val llParent = holder.getView(R.id.ll_item_parent) as LinearLayout
        val bottomLine = holder.getView(R.id.bottom_line) as View
        val llTitleParent = holder.getView(R.id.ll_title_parent) as LinearLayout
        //数据源
        val bean = studentList[position]

        // Only position 0 shows the header strip, so the header appears once, above the first row.
        if (position == 0) {
            llTitleParent.visibility = View.VISIBLE
        } else {
            llTitleParent.visibility = View.GONE
        }
        // Highlighting needs both conditions, so the user's own row at position 1 is drawn
        // plainly. TextUtils.equals treats two null ids as equal.
        if (position == 0 && TextUtils.equals(bean.dkaUserId, UserInformation.getInstance().dkaUserId)) {
            bottomLine.visibility = View.GONE
            llParent.setBackgroundResource(R.drawable.sofff3e9ra6)
            tvNum.setTextColor(context.resources.getColor(R.color.rgbf38c28))
            tvName.setTextColor(context.resources.getColor(R.color.rgbf38c28))
            tvPkCount.setTextColor(context.resources.getColor(R.color.rgbf38c28))
            tvCurrentPkCount.setTextColor(context.resources.getColor(R.color.rgbf38c28))
            tvCurrentPunchCount.setTextColor(context.resources.getColor(R.color.rgbf38c28))
            // The user's own row shows a fixed label instead of nickName.
            tvName.text = "我"
        } else {
            // This branch resets every attribute the highlight branch changed, since holders move
            // between positions.
            bottomLine.visibility = View.VISIBLE
            llParent.setBackgroundResource(R.color.white)
            tvNum.setTextColor(context.resources.getColor(R.color.rgb999999))
            tvName.setTextColor(context.resources.getColor(R.color.rgb333333))
            tvPkCount.setTextColor(context.resources.getColor(R.color.rgb333333))
            tvCurrentPkCount.setTextColor(context.resources.getColor(R.color.rgb333333))
            tvCurrentPunchCount.setTextColor(context.resources.getColor(R.color.rgb333333))
            tvName.text = bean.nickName
        }

        // A null or empty avatar URL sets the placeholder directly; otherwise Glide loads the URL
        // with the same placeholder.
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

        tvPkCount.text = bean.totalPKCount.toString() + "个"
        tvCurrentPkCount.text = bean.currentPKCount.toString() + "个"
        tvCurrentPunchCount.text = bean.currentPunchCount.toString() + "次"
        // Ranks above 999 are capped in the label: 1000 shows as "999+" while 999 shows as "999".
        if (bean.rankNum > 999) {
            tvNum.text = "999+"
        } else {
            tvNum.text = bean.rankNum.toString()
        }
    }
}
