/*
 * Builds a list of sections where each row holds its own nested RecyclerView. Type 1 rows list
 * levels already bought, and every other type lists levels not bought. getItemType passes the
 * bean's type to getItemLayoutId and convert, which pick the layout and the bind method. Each bind
 * creates a fresh child adapter from the row's list, titles the row with the list size and sets a
 * click handler. Bought items go through StudyCenterJumpHelper, while unbought items open a course
 * or package detail screen chosen by goodsType.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.activity.CourseDetailActivity
import com.alraren.ruizhidian.asurface.activity.CoursePackageDetailActivity
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder
import com.alraren.ruizhidian.bean.StudyCenterBean
import com.alraren.ruizhidian.bean.TaoKeStudyListBean
import com.alraren.ruizhidian.utils.StudyCenterJumpHelper
import com.alraren.ruizhidian.view.decoration.VerticalItemDecoration2

class TaoKeStudyDetailListAdapter(
    var context: Context,
    var listOrigin: ArrayList<TaoKeStudyListBean>,
    var mCenterBean: StudyCenterBean
) :
    BaseRecyclerAdapter<TaoKeStudyListBean>(listOrigin) {

    /**
     * Created once in init from the adapter's context and shared by every bought-level click.
     */
    private var jumpHelper: StudyCenterJumpHelper? = null

    init {
        jumpHelper = StudyCenterJumpHelper(context)
    }

    override fun getItemType(position: Int): Int {
        return data[position].type
    }

    override fun getItemLayoutId(viewType: Int): Int {
        if (viewType == 1) {
            return R.layout.layout_taoke_study_list_type
        } else {
            return R.layout.layout_taoke_study_list_nobuy_type
        }
    }

    override fun convert(holder: BaseViewHolder?, position: Int, itemType: Int) {
        if (itemType == 1) {
            bindBuyLevels(holder, position, itemType)
        } else {
            bindNoBuyLevels(holder, position, itemType)
        }
    }

    private fun bindBuyLevels(holder: BaseViewHolder?, position: Int, itemType: Int) {
        val tvTitle = holder!!.getView(R.id.tv_list_title) as TextView
        val mRV = holder.getView(R.id.type_rv) as RecyclerView
        val mData = data[position]

        mRV.isNestedScrollingEnabled = false
        val hasBuyLevelCourseList = mData.hasBuyLevelCourseList
        // On a null or empty list the title and adapter left from a recycled row are cleared and
        // the method returns early.
        if (hasBuyLevelCourseList.isNullOrEmpty()) {
            tvTitle.text = ""
            mRV.adapter = null
            return
        }

        // Example: a list of three bought levels gives the title 已开通3个级别.
        tvTitle.text = "已开通${hasBuyLevelCourseList.size}个级别"

        val buyLevelListAdapter =
            TaoKeStudyDetailListBuyAdapter(context, hasBuyLevelCourseList)

        mRV.adapter = buyLevelListAdapter

        // Tapping a bought level passes its studyLevelCourseData to routeByGoodsType on the shared
        // jump helper.
        buyLevelListAdapter.setOnItemClickListener { view, viewType, item ->
            jumpHelper?.routeByGoodsType(item.studyLevelCourseData)
        }
    }

    private fun bindNoBuyLevels(holder: BaseViewHolder?, position: Int, itemType: Int) {
        val tvTitle = holder!!.getView(R.id.tv_list_title) as TextView
        val mRV = holder.getView(R.id.type_rv) as RecyclerView
        val mData = data[position]

        mRV.isNestedScrollingEnabled = false
        val notBuyLevelCourseList = mData.notBuyLevelCourseList
        // Same early return as the bought branch: a null or empty list blanks the title and
        // detaches the inner adapter, so a recycled row shows no stale levels.
        if (notBuyLevelCourseList.isNullOrEmpty()) {
            tvTitle.text = ""
            mRV.adapter = null
            return
        }
        tvTitle.text = "未开通${notBuyLevelCourseList.size}个级别"

        val noBuyLevelListAdapter =
            TaoKeStudyDetailListNoBuyAdapter(context, notBuyLevelCourseList)

        // Only the decoration at index 0 is removed before one is added. Rebinding a recycled row
        // therefore replaces its spacing instead of stacking another copy on each bind.
        if (mRV.itemDecorationCount > 0) {
            mRV.removeItemDecorationAt(0)
        }

        mRV.addItemDecoration(
            VerticalItemDecoration2(0, 16, 0)
        )

        mRV.adapter = noBuyLevelListAdapter

        // goodsType 1 opens CourseDetailActivity with the goods and course ids, and goodsType 2
        // opens CoursePackageDetailActivity with the goods id. Any other value does nothing.
        noBuyLevelListAdapter.setOnItemClickListener { view, viewType, item ->
            if (item.goodsType == 1) {
                context.startActivity(
                    CourseDetailActivity.newIntent(
                        context,
                        item.goodsId,
                        item.courseId,
                        false, ""
                    )
                )
            } else if (item.goodsType == 2) {
                context.startActivity(
                    CoursePackageDetailActivity.newIntent(
                        context,
                        item.goodsId
                    )
                )
            }
        }
    }
}
