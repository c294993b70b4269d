/*
 * Shows a full-screen character picker with three cards: teacher, mom and monster. newInstance
 * stores a CharacterResources value in a field, and onViewCreated uses it to fill card images and
 * wire the play buttons. Taps on a play or select button report one of the TYPE_ constants to the
 * listener the caller set. A play tap reports only when that card has an audio id. A select tap
 * reports and then closes the dialog. The resources and listeners live only in fields, not in
 * arguments, so a fragment recreated by the system starts with null resources and falls back to
 * empty().
 */
package com.alraren.ruizhidian.math.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import com.alraren.ruizhidian.databinding.DialogCharacterSelectionBinding
import com.alraren.ruizhidian.utils.click

/**
 * 角色选择弹框
 */
class CharacterSelectionDialog : AiMathFullscreenDialogFragment() {

    /**
     * Type codes passed to both listeners; 1, 2 and 3 tell the caller which card's button was
     * tapped.
     */
    companion object {
        const val TYPE_TEACHER = 1
        const val TYPE_MOM = 2
        const val TYPE_MONSTER = 3

        /**
         * 创建实例
         */
        fun newInstance(resources: CharacterResources? = null): CharacterSelectionDialog {
            return CharacterSelectionDialog().apply {
                // A null argument becomes empty(), so no card image is replaced and every play tap
                // is ignored.
                this.resources = resources ?: CharacterResources.empty()
            }
        }
    }

    /**
     * Set only between onCreateView and onDestroyView; every binding!! below relies on being
     * called inside that window.
     */
    private var binding: DialogCharacterSelectionBinding? = null
    private var resources: CharacterResources? = null

    private var selectionListener: ((type: Int) -> Unit)? = null
    private var playListener: ((type: Int) -> Unit)? = null

    /**
     * 设置选择监听
     */
    fun setSelectionListener(listener: (type: Int) -> Unit) {
        selectionListener = listener
    }

    /**
     * 设置播放监听
     */
    fun setPlayListener(listener: (type: Int) -> Unit) {
        playListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCharacterSelectionBinding.inflate(inflater, container, false)

        // Back press cannot dismiss, and outside touch is also turned off in onViewCreated, so
        // selectAndDismiss is this class's own way to close.
        isCancelable = false
        dialog?.window?.apply {
            // A window feature must be requested before the window's content is set, so this is
            // done while the view is being created.
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view hierarchy is not kept alive by the
        // fragment.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.setCanceledOnTouchOutside(false)

        bindImages()
        setupPlayButtons()

        binding!!.apply {
            // 老师选择按钮
            tvSelectTeacher.click {
                selectAndDismiss(TYPE_TEACHER)
            }

            // 妈妈选择按钮
            tvSelectMom.click {
                selectAndDismiss(TYPE_MOM)
            }

            // 怪物选择按钮
            tvSelectMonster.click {
                selectAndDismiss(TYPE_MONSTER)
            }
        }
    }

    /**
     * 设置图片资源
     */
    private fun bindImages() {
        // An id of 0 means "keep the layout's image": CharacterResources(img, 0, 0) replaces only
        // the teacher card.
        val res = resources ?: CharacterResources.empty()

        if (res.teacherImageRes != 0)
            binding!!.ivTeacherCard.setImageResource(res.teacherImageRes)

        if (res.momImageRes != 0)
            binding!!.ivMomCard.setImageResource(res.momImageRes)

        if (res.monsterImageRes != 0)
            binding!!.ivMonsterCard.setImageResource(res.monsterImageRes)
    }

    /**
     * 设置播放按钮
     */
    private fun setupPlayButtons() {
        // res is read once here, so the click lambdas keep the resources present when the view was
        // built.
        val res = resources ?: CharacterResources.empty()

        binding!!.apply {
            ivTeacherPlay.click {
                playAudio(TYPE_TEACHER, res.teacherAudioRes)
            }

            ivMomPlay.click {
                playAudio(TYPE_MOM, res.momAudioRes)
            }

            ivMonsterPlay.click {
                playAudio(TYPE_MONSTER, res.monsterAudioRes)
            }
        }
    }

    /**
     * 播放音频
     */
    private fun playAudio(type: Int, @RawRes audioRes: Int) {
        // The audio id only gates the callback; the listener gets just the type, so the caller
        // decides what to play.
        if (audioRes != 0) {
            playListener?.invoke(type)
        }
    }

    /**
     * 选择并关闭
     */
    private fun selectAndDismiss(type: Int) {
        // The listener runs before dismiss, while the fragment is still attached.
        selectionListener?.invoke(type)
        dismiss()
    }

    /**
     * 角色资源配置
     */
    data class CharacterResources(
        @DrawableRes val teacherImageRes: Int,
        @DrawableRes val momImageRes: Int,
        @DrawableRes val monsterImageRes: Int,
        @RawRes val teacherAudioRes: Int = 0,
        @RawRes val momAudioRes: Int = 0,
        @RawRes val monsterAudioRes: Int = 0
    ) {
        companion object {
            fun empty() = CharacterResources(0, 0, 0, 0, 0, 0)
        }
    }
}
