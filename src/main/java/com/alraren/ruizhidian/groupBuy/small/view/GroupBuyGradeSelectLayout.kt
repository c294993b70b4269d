package com.alraren.ruizhidian.groupBuy.small.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.GradeSelectFirstAdapter
import com.alraren.ruizhidian.bean.GradeTreeBean
import com.alraren.ruizhidian.bean.GradeTreeChildBean
import com.alraren.ruizhidian.groupBuy.small.viewModel.SmallGroupBuyViewModel
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.presenter.BaseObserver
import com.alraren.ruizhidian.utils.gone
import com.alraren.ruizhidian.utils.visible
import com.alraren.ruizhidian.view.FailView

/**
 * 拼团选择年级：加载拼团可选的年级，点击年级后回调所选年级和购买前的提示文案
 */
class GroupBuyGradeSelectLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), GradeSelectFirstAdapter.OnChildItemListener, FailView.OnNetErrorClickListener {

    private val recyclerView: RecyclerView
    private val gradeDescView: TextView
    private val netFailView: FailView
    private val tipParentLayout: LinearLayout
    private val tipTextView: TextView

    private var packBuyId = 0L

    /**
     * 购买前的提示文案，"$$" 由页面替换为年级名
     */
    private var popBeforeBuy = ""
    private var onGradeSelected: ((GradeTreeChildBean, String) -> Unit)? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.layout_select_grade, this)
        recyclerView = findViewById(R.id.rv_grade)
        gradeDescView = findViewById(R.id.tv_grade_desc)
        netFailView = findViewById(R.id.layout_grade_net_fail)
        tipParentLayout = findViewById(R.id.ll_pkgradeselect_tip_parent)
        tipTextView = findViewById(R.id.tv_pk_gradeselect_tip)
        findViewById<LinearLayout>(R.id.ll_bottom_btn).gone()
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    fun setOnGradeSelected(listener: (GradeTreeChildBean, String) -> Unit) {
        onGradeSelected = listener
    }

    fun loadGrades(packBuyId: Long) {
        this.packBuyId = packBuyId
        val viewModel = ViewModelProvider(context as ViewModelStoreOwner)[SmallGroupBuyViewModel::class.java]
        viewModel.listSmallPackBuyGrade(packBuyId, object : BaseObserver<List<GradeTreeBean>>() {
            override fun onSuccess(grades: List<GradeTreeBean>?) {
                if (grades.isNullOrEmpty()) {
                    showNetError()
                    return
                }
                showGrades(grades)
            }

            override fun onFailure(e: Throwable?, response: ResponseBean<List<GradeTreeBean>>?) {
                showNetError()
            }
        })
    }

    private fun showGrades(grades: List<GradeTreeBean>) {
        netFailView.gone()
        recyclerView.visible()
        gradeDescView.visible()
        gradeDescView.text = "请选择你的年级"
        popBeforeBuy = grades[0].selectGradePopUpTemplate ?: ""
        val tip = grades[0].tip
        if (tip.isEmpty()) {
            tipParentLayout.gone()
        } else {
            tipParentLayout.visible()
            tipTextView.text = tip.replace("\\n", "\n")
        }
        val adapter = GradeSelectFirstAdapter(context, grades)
        adapter.setOnChildItemListener(this)
        recyclerView.adapter = adapter
    }

    private fun showNetError() {
        recyclerView.gone()
        gradeDescView.gone()
        tipParentLayout.gone()
        netFailView.visible()
        netFailView.showNetworkError(this)
    }

    override fun onChildItemClick(position: Int, data: GradeTreeChildBean) {
        onGradeSelected?.invoke(data, popBeforeBuy)
    }

    override fun onRetry() {
        loadGrades(packBuyId)
    }
}
