/*
 * Bottom bar of a live room, which inflates its input field, emoticon, close-tips text, like
 * counter, gift and goods views and exposes them read-only so the host screen can wire them up.
 * Its only behavior of its own is to send a tap on the input field to the login route when no user
 * id is stored.
 */
package com.alraren.ruizhidian.live.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.UserInformation

class LiveBottomLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Each of these is set once in initView, and the private setter stops outside code from
     * replacing the bound view.
     */
    lateinit var flInputLayout: FrameLayout
        private set

    lateinit var etInput: EditText
        private set

    lateinit var ivEmoticon: ImageView
        private set

    lateinit var tvCloseTips: TextView
        private set

    lateinit var flLikeLayout: FrameLayout
        private set

    lateinit var ivLike: ImageView
        private set

    lateinit var tvLikeNumber: TextView
        private set

    lateinit var ivLiveGift: ImageView
        private set

    lateinit var ivGoods: ImageView
        private set

    /**
     * The views are bound during construction, so the fields can be read as soon as the
     * constructor returns.
     */
    init {
        initView(context)
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_live_bottom, this)

        flInputLayout = findViewById(R.id.fl_input_layout)
        etInput = findViewById(R.id.et_input)
        ivEmoticon = findViewById(R.id.iv_emoticon)
        tvCloseTips = findViewById(R.id.tv_close_tips)
        flLikeLayout = findViewById(R.id.fl_like_layout)
        ivLike = findViewById(R.id.iv_like)
        tvLikeNumber = findViewById(R.id.tv_like_number)
        ivLiveGift = findViewById(R.id.iv_live_gift)
        ivGoods = findViewById(R.id.iv_goods)

        // Not logged in: open the login screen
        etInput.setOnClickListener {
            // TextUtils.isEmpty treats null and empty alike as missing, and when an id is present
            // this click does nothing more here.
            if(TextUtils.isEmpty(UserInformation.getInstance().getDkaUserId())){
                ARouter.getInstance().build("/dkzs/loginSelect").navigation()
            }
        }
    }
}
