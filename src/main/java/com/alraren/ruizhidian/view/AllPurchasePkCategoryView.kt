/*
 * Shows a paged list of goods for one top-level category, narrowed by three pickers: sub-category,
 * status and mode. setData stores the category, resets every filter to its default and requests
 * page 1. Any picker choice or reload also restarts at page 1, while scrolling to the footer asks
 * for the next page. Every request goes through loadGoods to the view model, whose callback
 * replaces the list on page 1, appends on later pages, or switches between the list and the
 * no-data view. The filter fields and the page counter are state shared by all of these paths, and
 * setViewModel and setData must run before any of them can fetch.
 */
package com.alraren.ruizhidian.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.activity.AllpurchasePkDetailActivity
import com.alraren.ruizhidian.asurface.adapter.AllpurchasePkCategoryContentAdapter
import com.alraren.ruizhidian.bean.AllpurchasePkCategoryBean
import com.alraren.ruizhidian.bean.AllpurchasePkGoodsBean
import com.alraren.ruizhidian.bean.AllpurchasePkGoodsListBean
import com.alraren.ruizhidian.bean.PkModeBean
import com.alraren.ruizhidian.bean.PkStatusBean
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.presenter.BaseObserver
import com.alraren.ruizhidian.view.pickerview.builder.OptionsPickerBuilder
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout
import com.alraren.ruizhidian.view.refresh.FooterView
import com.alraren.ruizhidian.viewModel.AllPurchasePkViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

/**
 * 用于展示分类下的商品
 */
class AllPurchasePkCategoryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), OnLoadMoreListener {

    private lateinit var pkCategoryRv: RecyclerView
    private lateinit var refreshLayout: CustomSmartRefreshLayout

    private lateinit var categoryFilter: TextView
    private lateinit var modeFilter: TextView
    private lateinit var stateFilter: TextView
    private lateinit var categoryHeadParent: LinearLayout
    private lateinit var categoryNoData: NestedScrollView

    private lateinit var pkSize: TextView

    private var contentAdapter: AllpurchasePkCategoryContentAdapter? = null

    /**
     * Top-level category set by setData. Its categorySubList feeds the category picker, and a
     * categoryIcon of "new" hides that picker in resetFilters.
     */
    private var category: AllpurchasePkCategoryBean? = null

    /**
     * Second and third level chosen in the category picker or defaulted by resetFilters, falling
     * back to a placeholder "全部" bean when a level has no children.
     */
    private var secondCategory: AllpurchasePkCategoryBean? = null
    private var thirdCategory: AllpurchasePkCategoryBean? = null
    /**
     * Status and mode start null and are first set by resetFilters. Every loadGoods caller reads
     * status and the category fields with !!, so setData must run before pickers, paging or reload
     * are used.
     */
    private var status: PkStatusBean? = null
    private var mode: PkModeBean? = null

    private var viewModel: AllPurchasePkViewModel? = null


    /**
     * Page is 1-based and is read by loadGoods when the request is made. Page 1 replaces the list
     * and later pages append pageSize more items.
     */
    private var pageSize = 20
    private var page = 1


    /**
     * Inflates the layout into this view, wires the three filter labels to their pickers and sets
     * up footer-only paging. It installs an empty adapter whose item clicks open the detail screen
     * with the item's goodsId.
     */
    private fun initViews(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_allpurchasepkcategory, this)

        this.orientation = VERTICAL
        setBackgroundResource(R.color.white)

        pkCategoryRv = findViewById(R.id.rv_pkgoods_list)
        refreshLayout = findViewById(R.id.refreshLayout)
        categoryFilter = findViewById(R.id.tv_pk_category_filter)
        modeFilter = findViewById(R.id.tv_pk_mode_filter)
        stateFilter = findViewById(R.id.tv_pk_state_filter)
        categoryHeadParent = findViewById(R.id.ll_pk_category_head_parent)
        categoryNoData = findViewById(R.id.pk_category_nodata)
        pkSize=findViewById(R.id.tv_pk_size)
        categoryFilter.setOnClickListener {
            showCategoryPicker()
        }
        stateFilter.setOnClickListener {
            showStatePicker()
        }
        modeFilter.setOnClickListener {
            showModePicker()
        }
        //底部加载
        refreshLayout.setEnableAutoLoadMore(true)
        refreshLayout.setEnablePureScrollMode(false)
        // Pull-down refresh is off, so new data comes only from footer load-more or from a filter
        // change.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setRefreshFooter(FooterView(context))
        refreshLayout.setOnLoadMoreListener(this)

        // The adapter starts empty and is filled later by setData or addData in loadGoods'
        // callback.
        val list = ArrayList<AllpurchasePkGoodsBean>()
        contentAdapter = AllpurchasePkCategoryContentAdapter(context, list)
        pkCategoryRv.adapter = contentAdapter

        contentAdapter?.setOnItemClickListener { view, position, item ->
            AllpurchasePkDetailActivity
                .start(context, item.goodsId)
        }

        // Until the first successful response the count shows 0 and the no-data view is visible.
        showEmptyState()

    }

    /**
     * The filter values come in as arguments, but page and pageSize are read from the fields, so
     * callers set page before calling. If viewModel is still null the safe call skips the request
     * and no callback runs.
     */
    private fun loadGoods(
        status: Int,
        firstCategoryId: Int,
        secondCategoryId: Int,
        thirdCategoryId: Int,
        pkMode: String
    ) {
        viewModel?.fetchPkGoodsListByCategory(
            status,
            firstCategoryId,
            secondCategoryId,
            thirdCategoryId,
            page,
            pageSize,
            object : BaseObserver<AllpurchasePkGoodsListBean>() {
                override fun onFailure(
                    e: Throwable?,
                    bean: ResponseBean<AllpurchasePkGoodsListBean?>?
                ) {
                    // Stops the footer's loading indicator on both failure and success.
                    refreshLayout.finishLoadMore()
                    if (page == 1) {
                        showEmptyState()
                    } else {
                        // Rolling the page back lets the next load-more retry the same page. For
                        // example, if page 3 fails, page becomes 2, and the next onLoadMore asks
                        // for 3 again.
                        page--
                    }
                }

                override fun onSuccess(bean: AllpurchasePkGoodsListBean?) {
                    refreshLayout.finishLoadMore()
                    if (bean?.list == null || bean.list.size == 0) {
                        // An empty first page shows the no-data view. An empty later page marks no
                        // more data, so the footer stops requesting.
                        if (page == 1) showEmptyState() else refreshLayout.setNoMoreData(true)
                    } else {
                        // Callers disable load-more before a page-1 request, and it is turned back
                        // on here once results arrive.
                        refreshLayout.setEnableLoadMore(true)
                        refreshLayout.setNoMoreData(false)
                        updateVisibility()
                        if (page == 1) {
                            // The header count uses the server's total rather than the size of
                            // this page. The list is then replaced and scrolled to the top so
                            // results for the new filter start at their first item.
                            pkSize.text= String.format(resources.getString(R.string.text_mine_pk_num),bean.total)
                            contentAdapter?.setData(bean.list)
                            pkCategoryRv.scrollToPosition(0)
                        } else {
                            contentAdapter?.addData(bean.list)
                        }
                    }
                }
            },
            pkMode
        )

    }


    /**
     * Offers three fixed modes with codes "", "1" and "0". A choice updates the label and mode,
     * then reloads page 1 with the other filters unchanged.
     */
    private fun showModePicker() {
        try {
            val pkModeList = mutableListOf<PkModeBean>()
            val allMode = PkModeBean("全部模式", "")
            val aiMode = PkModeBean("AI模式", "1")
            val trueMode = PkModeBean("真人模式", "0")
            pkModeList.add(allMode)
            pkModeList.add(aiMode)
            pkModeList.add(trueMode)

            val builder = OptionsPickerBuilder(
                context
            ) { options1, option2, options3, v ->
                    modeFilter.text = pkModeList[options1].modeName
                    mode= pkModeList[options1]

                    page = 1
                    refreshLayout.setEnableLoadMore(false)
                    // options1 is the index of the picked row in pkModeList.
                    loadGoods(status!!.status,category!!.categoryId,secondCategory!!.categoryId,thirdCategory!!.categoryId,getCurrentPkMode())

                }.setTitleText("选择模式").setContentTextSize(14)
                .setCancelColor(resources.getColor(R.color.rgbff5871))
                .setSubmitColor(resources.getColor(R.color.rgbff5871))
                .setItemVisibleCount(3)
                .build<PkModeBean>()
            builder.setPicker(pkModeList)
            builder.show()
        } catch (e: Exception) {

        }

    }


    /**
     * No mode chosen gives the same empty code as the "全部模式" entry.
     */
    private fun getCurrentPkMode():String{
        return mode?.mode?:""
    }

    /**
     * Resets the count to 0 and swaps the list for the no-data scroll view. updateVisibility does
     * the reverse.
     */
    private fun showEmptyState() {
        pkSize.text=String.format(resources.getString(R.string.text_mine_pk_num),0)
        refreshLayout.visibility= View.GONE
        categoryNoData.visibility= View.VISIBLE
    }

    /**
     * Offers four fixed statuses, with the "全部状态" entry carrying -1, the same value resetFilters
     * sets as the default. A choice reloads page 1.
     */
    private fun showStatePicker() {
        try {
            val statusList = mutableListOf<PkStatusBean>()
            val allStatus = PkStatusBean("全部状态", -1)
            val noStart = PkStatusBean("未开始", 0)
            val going = PkStatusBean("进行中", 1)
            val stop = PkStatusBean("已结束", 2)
            statusList.add(allStatus)
            statusList.add(noStart)
            statusList.add(going)
            statusList.add(stop)

            val builder = OptionsPickerBuilder(
                context
            ) { options1, option2, options3, v ->
                    stateFilter.text = statusList[options1].statusName
                    status = statusList[options1]

                    page = 1
                    refreshLayout.setEnableLoadMore(false)
                    loadGoods(status!!.status,category!!.categoryId,secondCategory!!.categoryId,thirdCategory!!.categoryId,getCurrentPkMode())

                }.setTitleText("选择状态").setContentTextSize(14)
                .setCancelColor(resources.getColor(R.color.rgbff5871))
                .setSubmitColor(resources.getColor(R.color.rgbff5871))
                .setItemVisibleCount(3)
                .build<PkStatusBean>()
            builder.setPicker(statusList)
            builder.show()
        } catch (e: Exception) {
        }

    }

    /**
     * Both branches show the list and hide the no-data view, whatever categoryIcon holds.
     */
    private fun updateVisibility() {
        if ("new" == category?.categoryIcon) {
            refreshLayout.visibility = View.VISIBLE
            categoryNoData.visibility = View.GONE
        } else {
            refreshLayout.visibility = View.VISIBLE
            categoryNoData.visibility = View.GONE
        }
    }


    /**
     * Kotlin runs initializers in source order, so page and pageSize are already set before
     * initViews runs. The lateinit views are assigned there.
     */
    init {
        initViews(context)
    }

    /**
     * Builds a two-column picker. The first column holds the category's sub-categories, and the
     * second holds, at the same index, each one's children or a single placeholder. The early
     * return leaves the picker unshown when the category has no sub-categories.
     */
    private fun showCategoryPicker() {
        try {
            val options1Items = category?.categorySubList
            if (options1Items == null) {
                return
            }
            val options2Items = mutableListOf<List<AllpurchasePkCategoryBean>>()
            for (bean in options1Items) {
                val categorySubList = bean.categorySubList
                if (categorySubList.isNullOrEmpty()) {
                    // The placeholder keeps options2Items the same length as options1Items, so
                    // options2Items[options1][option2] always has a row to pick.
                    options2Items.add(listOf(AllpurchasePkCategoryBean("", -1, "全部", null)))
                } else {
                    options2Items.add(bean.categorySubList!!)
                }
            }

            val builder = OptionsPickerBuilder(
                context
            ) { options1, option2, options3, v ->
                    if (options1 == 0 && option2 == 0) {
                        categoryFilter.text = "全部分类"
                    } else {
                        categoryFilter.text =
                            options1Items[options1].categoryName + "-" + options2Items[options1][option2].categoryName
                    }

                    page = 1
                    secondCategory = options1Items[options1]
                    thirdCategory = options2Items[options1][option2]
                    refreshLayout.setEnableLoadMore(false)
                    loadGoods(
                        status!!.status,
                        category!!.categoryId,
                        secondCategory!!.categoryId,
                        thirdCategory!!.categoryId,
                        getCurrentPkMode()
                    )
                }.setTitleText("选择分类").setContentTextSize(14)
                .setCancelColor(resources.getColor(R.color.rgbff5871))
                .setSubmitColor(resources.getColor(R.color.rgbff5871))
                .setItemVisibleCount(3)
                .build<AllpurchasePkCategoryBean>()
            // Passing both lists links the columns, so the second column shows options2Items at
            // the selected first index.
            builder.setPicker(options1Items, options2Items)
            builder.show()
        } catch (e: Exception) {
        }
    }

    /**
     * Moves to the next page before fetching with the current filters. onFailure undoes this step.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        loadGoods(
            status!!.status, category!!.categoryId!!, secondCategory!!.categoryId!!, thirdCategory!!.categoryId!!,
            getCurrentPkMode()
        )
    }


    /**
     * The identity check skips the same instance, so setting the current category again does not
     * reload. A new bean restarts paging and resetFilters issues the request.
     */
    fun setData(bean: AllpurchasePkCategoryBean) {
        if (this.category === bean) {
            return
        }
        this.category = bean
        refreshLayout.setEnableLoadMore(false)
        page = 1
        resetFilters()
    }

    /**
     * Restores defaults for a newly set category. A "new" category hides the category filter while
     * keeping its space and makes it unclickable. Status and mode return to "all", and the lower
     * levels become the first child chain or placeholders. Only then does it load page 1.
     */
    private fun resetFilters() {
        try {
            if ("new" == category!!.categoryIcon) {
                categoryFilter.visibility = INVISIBLE
                stateFilter.visibility = VISIBLE
                categoryFilter.isClickable = false
            } else {
                categoryFilter.text = "全部分类"
                categoryFilter.visibility = VISIBLE
                stateFilter.visibility = VISIBLE
                categoryFilter.isClickable = true
            }

            status = PkStatusBean("全部状态", -1)
            mode=PkModeBean("全部模式","")

            //赋值默认二级
            if (category!!.categorySubList.isNullOrEmpty()) {
                secondCategory = AllpurchasePkCategoryBean("", -1, "全部", null)
                thirdCategory = AllpurchasePkCategoryBean("", -1, "全部", null)
            } else {
                secondCategory = category!!.categorySubList!![0]
                // When the first sub-category has children, its first child becomes the default
                // third level. Otherwise a placeholder is used.
                if (category!!.categorySubList!![0].categorySubList.isNullOrEmpty()) {
                    thirdCategory = AllpurchasePkCategoryBean("", -1, "全部", null)
                } else {
                    thirdCategory = category!!.categorySubList!![0].categorySubList!![0]
                }
            }

            loadGoods(
                status!!.status,
                category!!.categoryId,
                secondCategory!!.categoryId,
                thirdCategory!!.categoryId,
                getCurrentPkMode()
            )
            // The status and mode labels are reset after the request is issued. The mode filter's
            // visibility is never changed here.
            stateFilter.text = "全部状态"
            modeFilter.text = "全部模式"
        } catch (e: Exception) {

        }

    }

    /**
     * Must be called before setData or reload can fetch anything, since loadGoods uses a safe call
     * on this field.
     */
    fun setViewModel(viewModel: AllPurchasePkViewModel) {
        this.viewModel = viewModel
    }

    /**
     * Fetches page 1 again with the current filters. An exception from the !! reads before setData
     * ends in the empty catch.
     */
    fun reload() {
        try {
            refreshLayout.setEnableLoadMore(false)
            page = 1
            loadGoods(
                status!!.status,
                category!!.categoryId,
                secondCategory!!.categoryId,
                thirdCategory!!.categoryId,
                getCurrentPkMode()
            )
        } catch (e: Exception) {
        }

    }
}
