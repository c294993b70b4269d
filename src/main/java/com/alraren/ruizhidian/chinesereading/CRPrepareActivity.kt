/*
 * Runs a warm-up screen with fixed content and with no title bar or status bar spacer. Choosing
 * read hides the button group and shows the start button. Choosing not-read replaces the chat
 * bubble text. After onCreate sets the content, bubble sizing is posted to clMain so that it runs
 * once the view is attached.
 */
package com.alraren.ruizhidian.chinesereading

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.databinding.ActivityCrPrepareBinding
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.ScreenUtils
import com.alraren.ruizhidian.utils.gone
import com.alraren.ruizhidian.utils.setOnSingleClickListener
import com.alraren.ruizhidian.utils.click
import com.alraren.ruizhidian.utils.visible

/**
 * <pre>
 *     des  : 预热页面 Activity （写死一些内容，用于展示）
 * </pre>
 *
 */
class CRPrepareActivity : BaseActivity() {

    companion object {
        /**
         * Opens the screen with a bare intent carrying no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, CRPrepareActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val binding: ActivityCrPrepareBinding by lazy {
        ActivityCrPrepareBinding.inflate(layoutInflater)
    }

    private fun initListener() {
        binding.ivBack.click { finish() }

        binding.clRead.setOnSingleClickListener {
            binding.groupBtnRead.gone()
            binding.ivStart.visible()
        }

        binding.clNotRead.setOnSingleClickListener {
            binding.tvChat.text = "今天我们要读：\n《象鼻桥》\n你读过这个故事了吗？要是还没看也没关系哦，可以先去读一读，等准备好了再回来找我～你读过这个故事了吗？要是还没看也没关系哦，可以先去读一读，等准备好了再回来找我～你读过这个故事了吗？要是还没看也没关系哦，可以先去读一读，等准备好了再回来找我～你读过这个故事了吗？要是还没看也没关系哦，可以先去读一读，等准备好了再回来找我～你读过这个故事了吗？要是还没看也没关系哦，可以先去读一读，等准备好了再回来找我～你读过这个故事了吗？要是还没看也没关系哦，可以先去读一读，等准备好了再回来找我～你读过这个故事了吗？要是还没看也没关系哦，可以先去读一读，等准备好了再回来找我～你读过这个故事了吗？要是还没看也没关系哦，可以先去读一读，等准备好了再回来找我～你读过这个故事了吗？要是还没看也没关系哦，可以先去读一读，等准备好了再回来找我～你读过这个故事了吗？要是还没看也没关系哦，可以先去读一读，等准备好了再回来找我～"

        }

        binding.ivStart.setOnSingleClickListener {
        }

    }

    /**
     * 根据屏幕宽度动态设置聊天气泡的最大宽高
     */
    private fun applyMaxWidths() {
        // Example: a 1080 px wide screen gives 972 px, so the bubble is capped at 972 px wide and
        // 200 dp high, and the text at 972 px minus 80 dp.
        val screenWidth = (ScreenUtils.getScreenWidth(this) * 0.9).toInt()
        binding.bubbleLayout.setMaxWidth(screenWidth)
        binding.bubbleLayout.setMaxHeight(DeviceUtils.dpToPx(this, 200.0f))
        // The cast requires tvChat to sit in a ConstraintLayout; reassigning the params applies
        // the new maximum width.
        val params = binding.tvChat.layoutParams as ConstraintLayout.LayoutParams
        params.matchConstraintMaxWidth = screenWidth - DeviceUtils.dpToPx(this, 80f)
        binding.tvChat.layoutParams = params
    }

    override fun applyStatusBarHeight() {
        // 全屏页面，隐藏状态栏占位视图
        statusBarView.gone()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Hides the title bar from BaseActivity; ivBack in this layout closes the screen instead.
        titleLayout.visibility = View.GONE
        binding.clMain.post {
            applyMaxWidths()
        }
        initListener()
    }

}
