/*
 * Shows one page of a multi-page course-package picker whose navigation is run by a
 * ChoosePurchasedDialog. initData must store the dialog, page count, page index and group data
 * before initView runs, because updateViews reads courseGroupInfo with !!. Item taps and the
 * page-wide select toggle flip isChecked only on items whose goodsStatus is 0, keeping
 * selectedCount in step. Each change reruns updateContinueButton, which enables the bottom button
 * once the remaining required count reaches zero. Close, back, next and confirm clicks are only
 * forwarded to the dialog.
 */
package com.alraren.ruizhidian.asurface.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.ChoosePurchasedAdapter
import com.alraren.ruizhidian.bean.AllPurchasedCourseGroupInfoBean
import com.alraren.ruizhidian.comm.BaseFragment
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.view.decoration.BusItemDecoration
import com.alraren.ruizhidian.view.widget.dialog.ChoosePurchasedDialog

/** 选购分包课程Fragment */
class ChoosePurchasedFragment : BaseFragment(), ChoosePurchasedAdapter.OnItemClickListener {

    private lateinit var mCloseChooseIv: ImageView //关闭选课按钮
    private lateinit var mGoBackTv: TextView //返回上一页按钮
    private lateinit var mGoodsGroupNameTv: TextView //课程包名称
    private lateinit var mPageNumTv: TextView //页码
    private lateinit var mChooseGoodsRv: RecyclerView //选课列表
    private lateinit var mChooseGoodsTipTv: TextView //下方提示用户选课的数量和限制的数量
    private lateinit var mAllSelectContainerLl: LinearLayout //分页全选按钮
    private lateinit var mContinueTv: TextView //底部按钮

    private lateinit var mAdapter: ChoosePurchasedAdapter
    private var courseGroupInfo: AllPurchasedCourseGroupInfoBean? = null //页面数据
    /**
     * Zero-based index of this page; it is shown plus one and compared with pageCount to detect
     * the last page.
     */
    private var pagePosition = 0 //分页的下标
    private var pageCount = 0 //总页码
    private var purchasedDialog: ChoosePurchasedDialog? = null
    private var allSelected = false //当前页是否全选
    /**
     * Feeds the shortfall sum in updateContinueButton and changes only through item taps or the
     * page toggle.
     */
    private var selectedCount = 0 //当前页手动勾选的数量

    override fun getLayoutId(): Int = R.layout.fragment_choose_buy

    @SuppressLint("SetTextI18n")
    override fun initView(root: View?) {
        // Makes the fragment's base container see-through.
        baseContainer.setBackgroundColor(Color.TRANSPARENT)
        root?.let {
            mCloseChooseIv = it.findViewById(R.id.closeChooseIv)
            mGoBackTv = it.findViewById(R.id.goBackTv)
            mGoodsGroupNameTv = it.findViewById(R.id.goodsGroupNameTv)
            mPageNumTv = it.findViewById(R.id.pageNumTv)
            mChooseGoodsRv = it.findViewById(R.id.chooseGoodsRv)
            mChooseGoodsTipTv = it.findViewById(R.id.chooseGoodsTipTv)
            mAllSelectContainerLl = it.findViewById(R.id.allSelectContainerLl)
            mContinueTv = it.findViewById(R.id.continueTv)
            // Puts 10dp above every row except the first, which gets no top gap.
            val decoration = BusItemDecoration().apply {
                setShowItemTop(true)
                setVertical(true)
                setItemTopSpace(DeviceUtils.dpToPx(it.context, 10f))
                setFirstTopSpace(0)
            }
            mChooseGoodsRv.addItemDecoration(decoration)
            val manager = LinearLayoutManager(it.context)
            mChooseGoodsRv.layoutManager = manager

            // 绑定事件监听器
            bindClickListeners()

            // This runs after the views are bound; it throws if initData has not set
            // courseGroupInfo.
            updateViews()
        }
    }

    /**  界面数据*/
    @SuppressLint("StringFormatMatches")
    private fun updateViews() {
        //分页按钮状态
        mAllSelectContainerLl.isSelected = allSelected

        //套装名
        mGoodsGroupNameTv.text = courseGroupInfo!!.goodsGroupTitle

        // 提示用户选课的数量和限制的数量
        val string = resources.getString(R.string.text_choose_course_tip)
        // The first argument is the full list size, so it also counts items with a nonzero
        // goodsStatus.
        mChooseGoodsTipTv.text = String.Companion.format(
            string,
            courseGroupInfo!!.packBuyCourseList?.size ?: 0,
            courseGroupInfo!!.buyNum
        )

        //页码
        mPageNumTv.text = "${pagePosition + 1}/$pageCount"

        //选课列表
        courseGroupInfo!!.packBuyCourseList?.let {
            // A new adapter is built and the click listener is rebound on every call, so taps
            // always reach this fragment's onItemClick.
            mAdapter = ChoosePurchasedAdapter(hostContext)
            mAdapter.setOnItemClickListener(this)
            mChooseGoodsRv.adapter = mAdapter
            mAdapter.replaceItems(it, true)
        }

        //返回上一页 按钮
        if (pagePosition == 0) {
            mCloseChooseIv.visibility = View.VISIBLE
            mGoBackTv.visibility = View.GONE
        } else {
            mCloseChooseIv.visibility = View.GONE
            mGoBackTv.visibility = View.VISIBLE
        }

        //分页按钮 状态
        updateContinueButton()
    }


    /** 绑定点击事件监听器 */
    private fun bindClickListeners() {
        // 分页全选按钮
        mAllSelectContainerLl.setOnClickListener {
            handleAllSelectClick(it)
        }

        // 关闭选课按钮
        mCloseChooseIv.setOnClickListener {
            handleCloseClick(it)
        }

        // 返回上一页按钮
        mGoBackTv.setOnClickListener {
            handleGoBackClick(it)
        }

        // 底部按钮
        mContinueTv.setOnClickListener {
            handleContinueClick(it)
        }
    }

    /** 处理分页全选按钮点击 */
    private fun handleAllSelectClick(view: View) {
        // Both the flag and the view state are derived from the old view state, so they end up
        // equal after the flip.
        allSelected = !mAllSelectContainerLl.isSelected
        mAllSelectContainerLl.isSelected = !mAllSelectContainerLl.isSelected
        setAllChecked(allSelected)
    }

    /** 处理关闭选课按钮点击 */
    private fun handleCloseClick(view: View) {
        purchasedDialog?.closeDialog()
    }

    /** 处理返回上一页按钮点击 */
    private fun handleGoBackClick(view: View) {
        purchasedDialog?.moveToPreviousPage()
    }

    /** 处理底部按钮点击 */
    private fun handleContinueClick(view: View) {
        // For example, with pageCount 3, only pagePosition 2 confirms, and earlier pages move
        // forward.
        if (pagePosition + 1 == pageCount) {
            // 最后一页 - 确定选购
            purchasedDialog?.confirmSelection()
        } else {
            // 非最后一页 - 继续下一页
            purchasedDialog?.moveToNextPage()
        }
    }


    /**  当前页是否 勾选完成*/
    private fun isAllChecked(): Boolean {
        // return@forEach skips just the current item, like continue. Items with a nonzero
        // goodsStatus never block the result, and an empty list returns true.
        mAdapter.getItems().forEach {
            if (it.goodsStatus != 0)
                return@forEach
            if (!it.isChecked) //只判断正常商品
                return false
        }
        return true
    }

    /** 分页 设置全选或取消全选 */
    private fun setAllChecked(checked: Boolean) {
        // Resetting first means checking all leaves the count equal to the number of normal items,
        // and unchecking all leaves it at 0.
        selectedCount = 0
        if (checked) {
            mAdapter.getItems().forEach {
                if (it.goodsStatus != 0)
                    return@forEach
                it.isChecked = true
                selectedCount++
            }

        } else {
            mAdapter.getItems().forEach {
                if (it.goodsStatus != 0)
                    return@forEach
                it.isChecked = false
            }
        }
        updateContinueButton()
        // This is a full refresh because any normal row may have changed.
        mAdapter.notifyDataSetChanged()
    }


    /** 更新继续按钮状态和文本 */
    @SuppressLint("StringFormatMatches")
    private fun updateContinueButton() {
        courseGroupInfo?.let {
            val buyGoodsNum = it.buyGoodsNum
            // For example, buyNum 5, buyGoodsNum 1 and selectedCount 2 give 2, so the button is
            // disabled and shows the short count. buyNum 3 with the same other values gives 0,
            // which enables it.
            val requiredCount = it.buyNum - buyGoodsNum - selectedCount
            if (requiredCount > 0) {
                mContinueTv.isEnabled = false
                mContinueTv.setBackgroundResource(R.drawable.soc4c6cbra10)
                // 在文本中使用占位符
                val text = resources.getString(R.string.text_short_num)
                val formattedText = String.Companion.format(text, requiredCount)
                mContinueTv.text = formattedText
            } else {
                mContinueTv.isEnabled = true
                mContinueTv.setBackgroundResource(R.drawable.soff5871ra10)
                mContinueTv.text = resources.getString(R.string.text_continue)
            }
        }
    }

    /** 处理课程项目点击事件 */
    override fun onItemClick(currentPosition: Int) {
        // Taps on items with a nonzero goodsStatus return early and leave the count and toggle
        // unchanged.
        val data = mAdapter.getItem(currentPosition)
        if (data.goodsStatus != 0)
            return
        data.isChecked = !data.isChecked
        if (data.isChecked) {
            selectedCount++
        } else {
            selectedCount--
        }
        mAdapter.notifyItemChanged(currentPosition)
        updateContinueButton()

        // The toggle is re-evaluated after each tap. Checking the last unchecked normal item turns
        // it on, and unchecking any normal item turns it off.
        mAllSelectContainerLl.isSelected = isAllChecked()
        allSelected = mAllSelectContainerLl.isSelected
    }

    override fun onItemTap(currentPosition: Int) {

    }

    /***  初始化数据
     * @param countPage 总页码
     * @param position 下标
     */
    fun initData(
        dialog: ChoosePurchasedDialog,
        countPage: Int,
        position: Int,
        data: AllPurchasedCourseGroupInfoBean
    ) {
        // These fields are only stored and no view is updated here, so the page shows these values
        // only when updateViews next runs.
        this.purchasedDialog = dialog
        this.pageCount = countPage
        this.pagePosition = position
        this.courseGroupInfo = data
    }


}
