/*
 * Shows a two-button confirmation whose texts and outcomes depend on an integer type read from the
 * fragment arguments. It reports the user's choice to the host through onResult as a key and a
 * value. Types 0 and 2 are exit prompts, and type 1 asks whether to resume. For type 1 the left
 * button requests a new study record through a ViewModel scoped to this dialog. The dialog closes
 * and reports only after that id arrives. The host must set onResult before any click for the
 * choice to reach it.
 */
package com.alraren.ruizhidian.chinesereading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.alraren.ruizhidian.comm.BaseDialogFragment2
import com.alraren.ruizhidian.databinding.DialogCrConfirmExitBinding
import com.alraren.ruizhidian.utils.setOnSingleClickListener

/**
 * 弹窗 - 多种退出课程确认, 使用 type 进行区分
 */
class CRExitDialog : BaseDialogFragment2() {

    companion object {
        /**
         * The values are stored in the arguments Bundle so they survive the system recreating the
         * fragment, which it does through the no-argument constructor.
         */
        fun newInstance(type: Int, goodsId: String, lectureId: String): CRExitDialog {
            val dialog = CRExitDialog()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putString("goodsId", goodsId)
            bundle.putString("lectureId", lectureId)
            dialog.arguments = bundle
            return dialog
        }
    }

    private lateinit var binding: DialogCrConfirmExitBinding

    /**
     * 回调: 弹窗关闭回调
     */
    var onResult: ((key: String, value: String) -> Unit)? = null
    /**
     * If the arguments are missing, type falls back to 0, the plain exit prompt.
     */
    private val type by lazy { arguments?.getInt("type") ?: 0 }
    private val goodsId by lazy { arguments?.getString("goodsId") ?: "" }
    private val lectureId by lazy { arguments?.getString("lectureId") ?: "" }

    /**
     * viewModels() scopes this instance to the dialog, so it is separate from the ViewModel the
     * host screen holds.
     */
    private val viewModel: CRDetailViewModel by viewModels()

    override fun getLayoutResId(): Int { return 0 }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogCrConfirmExitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initContentView(container: View?, savedInstanceState: Bundle?) {
        // A type other than 0, 1 or 2 keeps the layout's own texts, but its left button still acts
        // as exit.
        when (type) {
            0 -> {//退出课程
                binding.tvTitle.text = "确认退出"
                binding.tvContent.text = "精读进度会保存\n下次进入你可以选择继续或重新开始"
                binding.rtvLeft.text = "仍要退出"
                binding.rtvRight.text = "继续学习"
            }
            1 -> {//判断是否继续学习
                binding.tvTitle.text = "继续上次进度？"
                binding.tvContent.text = "你可以继续上次进度\n或重新开始"
                binding.rtvLeft.text = "重新开始"
                binding.rtvRight.text = "继续学习"
            }
            2 -> {//退出, 提示即将获得读书卡
                binding.tvTitle.text = "确认退出"
                binding.tvContent.text = "只差一点点就能拿到专属读书卡了！\n确定要放弃吗？\n（退出后需要从头开始哦）"
                binding.rtvLeft.text = "仍要退出"
                binding.rtvRight.text = "继续学习"
            }
        }
        //继续
        binding.rtvRight.setOnSingleClickListener {
            dismiss()
            if (type == 1) {//继续学习
                onResult?.invoke("continue_learn", "")
            }
        }
        //退出 或 重新开始
        binding.rtvLeft.setOnSingleClickListener {
            // For type 1 the dialog stays open until the relearn id arrives. If the request fails,
            // nothing here observes reLearnErrorLiveData, so the dialog remains open.
            if (type == 1) {//重新开始, 从头开始学习
                viewModel.reLearn(goodsId, lectureId)
            } else {
                dismiss()
                onResult?.invoke("exit", "")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Acts only when consume() returns a non-null id. The id is then passed to the host as a
        // string under the re_start key.
        viewModel.reLearnLiveData.observe(this) {
            it.consume()?.let { studyRecordId ->
                dismiss()
                onResult?.invoke("re_start", studyRecordId.toString())
            }
        }
    }

}
