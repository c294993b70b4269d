/*
 * Dialog for editing a nickname that is kept in SharedPreferences under AI_NICK_NAME. show creates
 * it and attaches the callback. The text field starts with the saved name. The left button closes
 * the dialog and reports true with an empty name. The right button saves the trimmed, non-empty
 * text, closes the dialog and reports false with that text.
 */
package com.alraren.ruizhidian.bigChinese

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.alraren.ruizhidian.comm.BaseDialogFragment2
import com.alraren.ruizhidian.databinding.DialogBgNicknameBinding
import com.alraren.ruizhidian.utils.SharedPreferenceUtil
import com.alraren.ruizhidian.utils.setOnSingleClickListener

class NickNameDialog : BaseDialogFragment2() {

    private lateinit var mBinding: DialogBgNicknameBinding

    /**
     * @param needChange 是否需要修改了机器昵称  true 表示点击了最左边的按钮, 反之
     * @param name 修改后的机器昵称
     *
     *  needChange:
     *   - true 时,name无效,需要修改机器昵称
     *   - false 时,name 有效, 此时name 要么是原来的, 要么是新输入的
     */
    var callback: ((needChange: Boolean, name: String) -> Unit)? = null


    /**
     * No layout id is returned; the view comes from the binding that createContentView inflates.
     */
    override fun getLayoutResId(): Int = 0

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = DialogBgNicknameBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initContentView(contentView: View?, savedInstanceState: Bundle?) {

        // EditText 设置输入的文字
        val nickName = NickNameDialog.getNickName()

        if(nickName.isNotEmpty()){
            mBinding.etNickname.setText(nickName)
            // Puts the cursor after the prefilled name.
            mBinding.etNickname.setSelection(nickName.length)
        }

        mBinding.rtvLeft.setOnSingleClickListener {

            dismiss()

            // The name is always empty here; callers should act on the true flag instead.
            callback?.invoke(true, "")

        }

        mBinding.rtvRight.setOnSingleClickListener {

            // Trimming means text made only of spaces counts as empty.
            val text = mBinding.etNickname.text.toString().trim()

            if (text.isEmpty()){

                // When the text is empty, the dialog stays open and the field takes focus, so
                // neither a save nor a callback happens.
                mBinding.etNickname.requestFocus()

            }else{
                // The name is saved before the callback runs, so getNickName already returns it
                // inside the callback.
                NickNameDialog.saveNickName(text)

                // 不需要修改机器人名字

                dismiss()

                callback?.invoke(false, text)

            }

        }
    }


    companion object {

        public fun getNickName(): String{
            // Whatever SharedPreferenceUtil.getString gives for a missing key is passed through
            // unchanged.
            return SharedPreferenceUtil.getString(SharedPreferenceUtil.AI_NICK_NAME)
        }

        public fun saveNickName(nickName: String) {
            SharedPreferenceUtil.putString(SharedPreferenceUtil.AI_NICK_NAME, nickName)
        }
        fun show(fragmentManager: FragmentManager, callback: ((needChange: Boolean, name: String) -> Unit)? = null) {
            val dialog = NickNameDialog()
            dialog.callback = callback
            // Each call creates a new instance, so calling show twice opens two dialogs with this
            // tag.
            dialog.show(fragmentManager, "NickNameDialog")
        }
    }


}
