package com.alraren.ruizhidian.math.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.alraren.ruizhidian.databinding.DialogAiMathLearningGroupBinding
import com.alraren.ruizhidian.utils.click

class AiMathLearningGroupDialog : AiMathFullscreenDialogFragment() {

    private var _binding: DialogAiMathLearningGroupBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Any other access throws.
     */
    private val binding get() = _binding!!

    /**
     * Names set the member count. An avatar missing at an index becomes "". For example, 3 names
     * and 2 avatars give the third member an empty avatarUrl. Extra avatars are ignored, and
     * absent arguments give an empty list.
     */
    private fun loadMembers(): List<AiMathLearningGroupAdapter.Member> {
        val names = arguments?.getStringArrayList(ARG_MEMBER_NAMES).orEmpty()
        val avatars = arguments?.getStringArrayList(ARG_MEMBER_AVATARS).orEmpty()
        return names.mapIndexed { index, name ->
            AiMathLearningGroupAdapter.Member(
                name = name,
                avatarUrl = avatars.getOrNull(index).orEmpty()
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogAiMathLearningGroupBinding.inflate(inflater, container, false)
        dialog?.window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvMembers.adapter = AiMathLearningGroupAdapter(loadMembers())
        binding.ivClose.click { dismiss() }
        // 背景和面板的点击只拦截，不关闭弹窗
        binding.root.click {}
        binding.clPanel.click {}
    }

    companion object {
        private const val ARG_MEMBER_NAMES = "arg_member_names"
        private const val ARG_MEMBER_AVATARS = "arg_member_avatars"

        /**
         * Members are split into two parallel string lists so they survive in the Bundle. Index
         * order pairs each name with its avatar.
         */
        fun newInstance(
            members: List<AiMathLearningGroupAdapter.Member> = emptyList()
        ): AiMathLearningGroupDialog {
            return AiMathLearningGroupDialog().apply {
                arguments = Bundle().apply {
                    putStringArrayList(ARG_MEMBER_NAMES, ArrayList(members.map { it.name }))
                    putStringArrayList(ARG_MEMBER_AVATARS, ArrayList(members.map { it.avatarUrl }))
                }
            }
        }
    }
}
