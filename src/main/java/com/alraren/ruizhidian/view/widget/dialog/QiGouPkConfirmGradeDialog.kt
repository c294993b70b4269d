/*
 * Asks the user to confirm a grade for PK play and reports how the dialog closed through
 * resultCallback. setData has to be called before the content view is set up, because
 * initContentView reads tip, gradeName and gradeId. The right button sends the grade to the
 * server; on success it updates the shared UserInformation, saves it as JSON, posts a
 * GradeSelectEvent and closes. The left button just closes with confirmed set to true, and
 * onDismiss passes that flag to the callback.
 */
package com.alraren.ruizhidian.view.widget.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.alraren.ruizhidian.EducationApplication
import com.alraren.ruizhidian.api.ServerApi
import com.alraren.ruizhidian.bean.SuccessResponse
import com.alraren.ruizhidian.bean.UserInformation
import com.alraren.ruizhidian.bean.event.GradeSelectEvent
import com.alraren.ruizhidian.comm.BaseDialogFragment2
import com.alraren.ruizhidian.databinding.DialogPkgradeTipsBinding
import com.alraren.ruizhidian.http.NetWorkManager
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.http.schedulers.SchedulerProvider
import com.alraren.ruizhidian.presenter.BaseObserver
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.FontSpanUtil
import com.alraren.ruizhidian.utils.SharedPreferenceUtil
import com.alraren.ruizhidian.utils.setOnSingleClickListener
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus

class QiGouPkConfirmGradeDialog : BaseDialogFragment2() {

    /**
     * Assigned in createContentView, which has to run before initContentView reads it.
     */
    private lateinit var binding: DialogPkgradeTipsBinding
    private val api by  lazy { NetWorkManager.getInstance().getService(ServerApi::class.java) }
    private var confirmed = false
    var resultCallback: ((Boolean) -> Unit)? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogPkgradeTipsBinding.inflate(inflater,container,false)
        return binding.root
    }


    /**
     * Returns 0 because the view comes from the binding in createContentView rather than from a
     * layout id.
     */
    override fun getLayoutResId(): Int = 0


    override fun configureLayoutParams(params: WindowManager.LayoutParams?): WindowManager.LayoutParams {
        val lp = params ?: WindowManager.LayoutParams()
        // Width is the screen minus 40 dp; for example, 1080 px at density 3 gives 1080 − 120 =
        // 960 px.
        lp.width = DeviceUtils.getScreenWidth(EducationApplication.getInstance()) - DeviceUtils.dpToPxRounded(EducationApplication.getInstance(),40)
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER
        return lp
    }

    @SuppressLint("SetTextI18n")
    override fun initContentView(container: View?, savedInstanceState: Bundle?) {
        // A blank tip clears the text, and any other tip is rendered as HTML.
        if (tip.isBlank()) {
            binding.tvContent.text = ""  // 清空
        } else {
            FontSpanUtil.setHtmlText(context,binding.tvContent,tip)
        }
        binding.tvGrade.text = "您当前选择的年级是: $gradeName"

        binding.tvRight.text = "确认年级"

        binding.tvLeft.setOnSingleClickListener {
            // The left button closes with confirmed = true, so the callback receives true.
            confirmed = true
            dismiss()
        }

        binding.tvRight.setOnSingleClickListener {
            api.updateUserPkGrade(gradeId.toString())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(object : BaseObserver<SuccessResponse>() {
                    override fun onSuccess(bean: SuccessResponse?) {
                        // The singleton is changed first and then written as a whole to the
                        // "userInfo" preference, so the stored copy matches memory.
                        UserInformation.getInstance().pkGrade = gradeName
                        SharedPreferenceUtil.putString(
                            "userInfo",
                            Gson().toJson(UserInformation.getInstance())
                        )
                        EventBus.getDefault().post(GradeSelectEvent(gradeId.toString(),gradeName))

                        // After a successful update the callback receives false.
                        confirmed = false
                        dismiss()
                    }

                    // On failure nothing happens: the dialog stays open and the right button can
                    // be tapped again.
                    override fun onFailure(e: Throwable?, bean: ResponseBean<SuccessResponse>?) {

                    }
                })
        }
    }

    /**
     * These defaults (empty tip, empty name, id 0) are shown and sent if setData is never called.
     */
    private var tip: String = ""
    private var gradeName: String = ""
    private var gradeId:Int = 0

    fun setData(tip:String,gradeName:String,gradeId:Int){
        this.tip = tip
        this.gradeName = gradeName
        this.gradeId = gradeId
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal; unless the left button set it, confirmed keeps its initial
        // false.
        resultCallback?.invoke(confirmed)
    }
}
