/*
 * Shows the user's real-name verification details and lets them start verification again through a
 * web page. Loading the details and pressing the reverify button both show a loading dialog and
 * then call RealNameVerifyViewModel. Each of the four LiveData observers registered in onCreate
 * dismisses that dialog when its answer arrives. The details fill the three text fields, a verify
 * URL opens in WebRealNameActivity, and an error response is shown as a toast.
 */
package com.alraren.ruizhidian.asurface.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.UserThreeAuthBean
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.utils.ToastUtils
import com.alraren.ruizhidian.viewModel.RealNameVerifyViewModel
import com.alraren.ruizhidian.web.WebViewLauncher

/**
 * 实名认证信息
 */
class RealNameInfoActivity : BaseActivity() {

    private lateinit var nameView: TextView
    private lateinit var cardView: TextView
    private lateinit var phoneView: TextView
    private lateinit var reverifyView: TextView

    /**
     * Time of the last accepted reverify click, in epoch milliseconds. It starts at 0, so the
     * first click always passes isFastClick.
     */
    private var lastClickTime = 0L
    private val viewModel: RealNameVerifyViewModel by viewModels()


    override fun loadData() {
        loadUserThreeAuth()
    }

    private fun initView() {
        titleLayout.setTvTitle("认证信息")
        nameView = findViewById(R.id.name_view)
        cardView = findViewById(R.id.card_view)
        phoneView = findViewById(R.id.phone_view)
        reverifyView = findViewById(R.id.btn_reverify)
        reverifyView.setOnClickListener(this::onReverifyClick)
    }

    private fun observeViewModel() {
        // The activity is the lifecycle owner, so updates arrive only while it is active.
        viewModel.userThreeAuth.observe(this, this::bindUserInfo)
        viewModel.userThreeAuthResult.observe(this, this::onReverifyResult)
        viewModel.verifyMessage.observe(this, this::openWebUrl)
        viewModel.verifyMessageResult.observe(this, this::showVerifyError)
    }

    private fun loadUserThreeAuth() {
        showLoadingDialog()
        viewModel.loadUserThreeAuth()
    }

    private fun bindUserInfo(bean: UserThreeAuthBean?) {
        dismissLoading()
        // A null details value leaves the fields unchanged, but the dialog is still dismissed.
        if (bean != null) {
            nameView.text = bean.realName
            cardView.text = bean.idCardNo
            phoneView.text = bean.cardTelephone
        }
    }

    private fun onReverifyResult(bean: ResponseBean<*>?) {
        dismissLoading()
    }

    private fun openWebUrl(url: String?) {
        // A null URL opens nothing and only dismisses the dialog.
        if (url != null) {
            WebViewLauncher.create(this)
                .setUrl(url)
                .setActivityClass(WebRealNameActivity::class.java)
                .start()
        }
        dismissLoading()
    }

    private fun showVerifyError(bean: ResponseBean<*>?) {
        dismissLoading()
        bean?.let {
            ToastUtils.showToast(it.msg)
        }
    }

    private fun onReverifyClick(view: View) {
        if (isFastClick()) {
            return
        }
        showLoadingDialog()
        viewModel.loadVerifyMessage()
    }

    private fun isFastClick(): Boolean {
        val now = System.currentTimeMillis()
        val timeDifference = now - lastClickTime
        // Example: clicks at t, t+500 and t+1200 ms. The second click has a difference of 500, so
        // it is dropped and lastClickTime does not move. The third is then measured from t, gives
        // 1200, and passes. A difference of 0 or less falls outside 1..999 and counts as a new
        // click.
        return if (timeDifference in 1..999) {
            true
        } else {
            lastClickTime = now
            false
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run before observeViewModel, because the observer callbacks write to the
        // lateinit views it assigns.
        setContentView(R.layout.activity_real_name_info)
        initView()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        retryOnNetwork()
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, RealNameInfoActivity::class.java)
            context.startActivity(intent)
        }
    }
}
