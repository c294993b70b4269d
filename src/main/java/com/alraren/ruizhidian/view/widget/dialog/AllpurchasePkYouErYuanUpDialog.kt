package com.alraren.ruizhidian.view.widget.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alraren.ruizhidian.EducationApplication
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.GradeYouErYuanSelectAdapter
import com.alraren.ruizhidian.bean.GradeTreeChildBean
import com.alraren.ruizhidian.bean.PkGradeInfo
import com.alraren.ruizhidian.bean.SuccessResponse
import com.alraren.ruizhidian.bean.UserInformation
import com.alraren.ruizhidian.bean.event.GradeSelectEvent
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.comm.BaseDialogFragment
import com.alraren.ruizhidian.comm.IOnDialogLeftButtonListener
import com.alraren.ruizhidian.comm.IOnDialogLeftRightButtonListener
import com.alraren.ruizhidian.comm.IOnDialogRightButtonListener
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.presenter.BaseObserver
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.FontSpanUtil
import com.alraren.ruizhidian.utils.SharedPreferenceUtil
import com.alraren.ruizhidian.utils.ToastUtils
import com.alraren.ruizhidian.view.decoration.VerticalItemDecoration2
import com.alraren.ruizhidian.viewModel.AllPurchasePkViewModel
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus

class AllpurchasePkYouErYuanUpDialog(builder: Builder) : BaseDialogFragment(builder) {
    constructor() : this(Builder())

    private var viewModel: AllPurchasePkViewModel? = null

    private val dialogBuilder: Builder = builder

    override fun getLayoutId(): Int {
        return R.layout.dialog_allpurchase_pk_youeryuan_shengji
    }

    override fun buildLayoutParams(params: WindowManager.LayoutParams): WindowManager.LayoutParams? {
        if (EmptyUtils.isEmpty(dialogBuilder)) return super.buildLayoutParams(params)
        return if (EmptyUtils.isEmpty(params)) {
            WindowManager.LayoutParams()
        } else {
            params.width = DeviceUtils.getScreenWidth(EducationApplication.getInstance()) - DeviceUtils.dpToPxRounded(
                EducationApplication.getInstance(),
                40
            )
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // A dialog the framework re-created has a default Builder: no grade info, no listeners and
        // no view model, so no button could close it. It closes at once.
        if (dialogBuilder.getPkGradeInfo() == null) {
            dismiss()
            return
        }
        view?.run {

            val tvContent: TextView = findViewById(R.id.tv_content)
            val tvLastGrade: TextView = findViewById(R.id.tv_last_grade)
            val rvGradeSelect: RecyclerView = findViewById(R.id.rv_grade_select)

            val tvRight: TextView = findViewById(R.id.tv_right)
            val tvLeft: TextView = findViewById(R.id.tv_left)

            run {
                if (dialogBuilder.getPkGradeInfo() != null) {
                    if (!checkNotNull(dialogBuilder.getPkGradeInfo()).popUpContent
                            .isNullOrEmpty()
                    ) {
                        FontSpanUtil.setHtmlText(
                            this@AllpurchasePkYouErYuanUpDialog.context,
                            tvContent,
                            checkNotNull(dialogBuilder.getPkGradeInfo()).popUpContent
                        )
                    }
                }
            }

            tvLastGrade.text = dialogBuilder.getPkGradeInfo()?.preGrade
            val adapter = GradeYouErYuanSelectAdapter(mutableListOf())
            rvGradeSelect.adapter = adapter
            rvGradeSelect.addItemDecoration(VerticalItemDecoration2(0, 10, 0))
            adapter.setOnItemClickListener { view: View, position: Int, data: GradeTreeChildBean ->
                adapter.data.forEach {
                    it.isSelect = it.gradeId == data.gradeId
                }
                adapter.notifyDataSetChanged()
                tvRight.isEnabled = true
            }

            run {
                if (dialogBuilder.getPkGradeInfo() != null) {
                    if (!(checkNotNull(dialogBuilder.getPkGradeInfo()).gradeList
                            .isNullOrEmpty())
                    ) {
                        adapter.setData(checkNotNull(dialogBuilder.getPkGradeInfo()).gradeList)
                    }
                }
            }

            if (dialogBuilder.getLeftButtonText().isNullOrEmpty()) {
                tvLeft.visibility = View.GONE
            } else {
                tvLeft.visibility = View.VISIBLE
                tvLeft.text = dialogBuilder.getLeftButtonText()
            }

            tvRight.text = dialogBuilder.getRightButtonText()
            tvRight.setOnClickListener {
                for (info in adapter.data) {
                    if (info.isSelect) {
                        //弹出确认年级提示框
                        showConfirmDialog(info)
                        break
                    }
                }
                dialogBuilder.getRightButtonListener()?.onRightButtonClick(tvRight, this@AllpurchasePkYouErYuanUpDialog)
            }

            tvLeft.setOnClickListener {
                dialogBuilder.getLeftButtonListener()?.onLeftButtonClick(tvLeft, this@AllpurchasePkYouErYuanUpDialog)
            }
        }
    }

    fun setViewModel(viewModel: AllPurchasePkViewModel) {
        this.viewModel = viewModel
    }

    private fun showConfirmDialog(grade: GradeTreeChildBean) {
        val tipBuilder = PkGradeTipDialog.Builder()
        tipBuilder.setGradeName(grade.gradeName)
        tipBuilder.setRightText("确认年级")
        // "$$" in the confirm text stands for the grade name
        dialogBuilder.getPkGradeInfo()?.preSchoolConfirmContent?.let {
            tipBuilder.setContentText(it.replace("\$\$", grade.gradeName))
        }
        tipBuilder.setLeftRightListener(object : IOnDialogLeftRightButtonListener<PkGradeTipDialog> {

                override fun onLeftButtonClick(v: View?, dialog: PkGradeTipDialog?) {

                }

                override fun onRightButtonClick(v: View?, dialog: PkGradeTipDialog?) {
                    viewModel?.submitGradeConfirm(grade.gradeId.toString(), 2, 3, object :
                        BaseObserver<SuccessResponse>() {
                        override fun onSuccess(t: SuccessResponse?) {
                            this@AllpurchasePkYouErYuanUpDialog.dialog?.dismiss()
                            UserInformation.getInstance().pkGrade = grade.gradeName
                            SharedPreferenceUtil.putString("userInfo", Gson().toJson(UserInformation.getInstance()))
                            EventBus.getDefault().post(GradeSelectEvent(grade.gradeId.toString(), grade.gradeName))
                        }

                        override fun onFailure(e: Throwable?, errorResponse: ResponseBean<SuccessResponse>?) {
                            errorResponse?.let { ToastUtils.showToast(errorResponse.msg) }
                        }
                    })
                }
            })
        val gradeTipDialog = tipBuilder.build()

        gradeTipDialog.show((context as BaseActivity).supportFragmentManager, "gradeYouErYuanSelectDialog")
    }

    class Builder : BaseBuilder<Builder, AllpurchasePkYouErYuanUpDialog>() {
        private var leftButtonText: String? = null
        private var rightButtonText: String = "确认"
        private var leftButtonListener: IOnDialogLeftButtonListener<AllpurchasePkYouErYuanUpDialog>? = null
        private var rightButtonListener: IOnDialogRightButtonListener<AllpurchasePkYouErYuanUpDialog>? = null

        private var pkGradeInfo: PkGradeInfo? = null

        fun getPkGradeInfo(): PkGradeInfo? {
            return pkGradeInfo
        }

        fun getLeftButtonText(): String? {
            return leftButtonText
        }

        fun getRightButtonText(): String {
            return rightButtonText
        }

        fun getRightButtonListener(): IOnDialogRightButtonListener<AllpurchasePkYouErYuanUpDialog>? {
            return rightButtonListener
        }

        fun getLeftButtonListener(): IOnDialogLeftButtonListener<AllpurchasePkYouErYuanUpDialog>? {
            return leftButtonListener
        }

        fun updateLeftButtonListener(buttonListener: IOnDialogLeftButtonListener<AllpurchasePkYouErYuanUpDialog>?) {
            this.leftButtonListener = buttonListener
        }

        fun updateLeftButtonText(leftButtonText: String?) {
            this.leftButtonText = leftButtonText
        }

        fun updatePkGradeInfo(info: PkGradeInfo?) {
            this.pkGradeInfo = info
        }

        fun updateRightButtonListener(buttonListener: IOnDialogRightButtonListener<AllpurchasePkYouErYuanUpDialog>?) {
            this.rightButtonListener = buttonListener
        }

        fun updateRightButtonText(rightButtonText: String) {
            this.rightButtonText = rightButtonText
        }

        fun setPkGradeInfo(info: PkGradeInfo): Builder {
            pkGradeInfo = info
            return self()
        }

        fun setLeftButtonText(leftButtonText: String): Builder {
            this.leftButtonText = leftButtonText
            return self()
        }

        fun setRightButtonText(rightButtonText: String): Builder {
            this.rightButtonText = rightButtonText
            return self()
        }

        fun setLeftButtonListener(buttonListener: IOnDialogLeftButtonListener<AllpurchasePkYouErYuanUpDialog>): Builder {
            this.leftButtonListener = buttonListener
            return self()
        }

        fun setRightButtonListener(buttonListener: IOnDialogRightButtonListener<AllpurchasePkYouErYuanUpDialog>): Builder {
            this.rightButtonListener = buttonListener
            return self()
        }

        override fun self(): Builder {
            return this
        }

        override fun build(): AllpurchasePkYouErYuanUpDialog {
            return AllpurchasePkYouErYuanUpDialog(this)
        }

    }
}
