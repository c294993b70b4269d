/*
 * Shows a shareable reading-summary poster with a QR code for a share link and lets the user send
 * it to WeChat or save it as an image. onCreate fills the poster from the current user and the
 * CRSummaryBean passed in the intent. It then observes CRPreviewViewModel.shareUrlLiveData and
 * calls requestShareUrl with a loading dialog, which showQrCode dismisses. Sharing and saving both
 * capture binding.scrollView as a bitmap. Saving first goes through a storage-permission request
 * whose listener, ReadAndWritePermission, writes the file when permission is granted.
 */
package com.alraren.ruizhidian.chinesereading

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.alraren.ruizhidian.bean.CRSummaryBean
import com.alraren.ruizhidian.bean.UserInformation
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.databinding.ActivityCrShareBinding
import com.alraren.ruizhidian.presenter.DownLoadPicPrsenter
import com.alraren.ruizhidian.utils.BitmapUtil
import com.alraren.ruizhidian.utils.CompressPicUtil
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.FileUtil
import com.alraren.ruizhidian.utils.QRCodeUtil
import com.alraren.ruizhidian.utils.ToastUtils
import com.alraren.ruizhidian.utils.XLog
import com.alraren.ruizhidian.utils.gone
import com.alraren.ruizhidian.utils.loadImageWithDefault
import com.alraren.ruizhidian.utils.permission.PermissionResultListenerImp
import com.alraren.ruizhidian.utils.setOnSingleClickListener
import com.alraren.ruizhidian.utils.share.ShareWXUtil
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.alraren.ruizhidian.R

class CRShareActivity : BaseActivity() {
	private var permission: ReadAndWritePermission? = null

	companion object {
		/**
		 * Stores the summary and id under the extras "msg" and "goodsId", which the lazy
		 * summaryBean and goodsId read back; goodsId must be numeric because onCreate passes it
		 * through toLong.
		 */
		fun start(context: Context, msg: CRSummaryBean?, goodsId: String) {
			val intent = Intent(context, CRShareActivity::class.java).apply {
				putExtra("msg", msg)
				putExtra("goodsId", goodsId)
			}
			context.startActivity(intent)
		}
	}

	private val binding by lazy { ActivityCrShareBinding.inflate(layoutInflater) }
	private val summaryBean: CRSummaryBean? by lazy { intent.getParcelableExtra<CRSummaryBean>("msg") }
	private val userInformation = UserInformation.getInstance()
	private val viewModel by lazy { CRPreviewViewModel() }
	/**
	 * A missing extra becomes an empty string, which toLong in onCreate cannot parse.
	 */
	private val goodsId: String by lazy { intent.getStringExtra("goodsId") ?: "" }

	override fun applyStatusBarHeight() {
		statusBarView.gone()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding.root)
		titleLayout.isVisible = false
		binding.apply {
			civAvatar.loadImageWithDefault(this@CRShareActivity, userInformation.headImg, R.mipmap.user_default_avatar_mine)
			tvUserName.text = userInformation.nickName
			summaryBean?.let {
				tvExReply.text = it.len_history.toString()
				// rating is a string: a non-blank value is parsed and clamped to 0..3, so "5"
				// gives 3 and "-1" gives 0, while a blank value gives 0.
				val rate = if (!it.rating.isBlank()) {
					it.rating.toInt().coerceIn(0, 3)
				} else {
					0
				}
				viewStar.setRate(rate)
				binding.rtvZonghepingjia.text = it.summary
			}
		}
		// Every emitted url redraws the QR image, and the first emission also dismisses the
		// loading dialog shown just below.
		viewModel.shareUrlLiveData.observe(this) {
			showQrCode(it)
		}
		showLoadingDialog()
		viewModel.requestShareUrl(goodsId.toLong())
		initListeners()
	}

	private fun initListeners() {
		binding.apply {
			wxContainer.setOnSingleClickListener {
				shareToWeChat(0)
			}
			friendContainer.setOnSingleClickListener {
				shareToWeChat(1)
			}
			saveLocal.setOnSingleClickListener {
				// The listener is built once and then reused, so its savePath stays fixed across
				// taps; after a successful save, later taps find the file and only show the toast.
				if (EmptyUtils.isEmpty(permission)) {
					permission = ReadAndWritePermission(this@CRShareActivity)
				}
				requestStoragePermission(it.resources.getString(R.string.permission_down_picture_before), permission)
			}
			cancleHonorPosterTv.setOnClickListener(this@CRShareActivity::closeOnClick)
		}
	}

	private fun closeOnClick(v: View) {
		finish()
	}

	private fun showQrCode(it: String) {
		// The dialog is dismissed before the blank check, so an empty url still clears the loading
		// state and just leaves the QR image unset.
		dismissLoading()
		if (it.isBlank()) return
		// Encodes the url as a 130dp square bitmap at error-correction level "H", with the app
		// icon passed in as logo.
		binding.ivCode.setImageBitmap(
			QRCodeUtil.createQrCodeWithScaledLogo(
				this@CRShareActivity,
				it,
				DeviceUtils.dpToPx(this@CRShareActivity, 130F),
				DeviceUtils.dpToPx(this@CRShareActivity, 130F),
				"UTF-8",
				"H",
				DeviceUtils.dpToPx(this@CRShareActivity, 2F),
				Color.BLACK,
				Color.WHITE,
				true,
				BitmapFactory.decodeResource(resources, R.mipmap.icon)
			)
		)
	}

	/**
	 * scene is 0 from wxContainer and 1 from friendContainer; nothing is shared when UMShareAPI
	 * reports WeChat is not installed.
	 */
	private fun shareToWeChat(scene: Int) {
		if (!UMShareAPI.get(this@CRShareActivity).isInstall(this@CRShareActivity, SHARE_MEDIA.WEIXIN)) {
			ToastUtils.showToast(resources.getString(R.string.not_install_wx))
			return
		}
		showLoadingDialog()
		ShareWXUtil.getInstance().shareImage(scene, BitmapUtil.getBitmapByView(binding.scrollView), null)
		// The loading dialog is closed after a fixed 1000 ms, whatever the outcome of the share.
		Handler(Looper.getMainLooper()).postDelayed({
			hideLoadingDelayed()
		}, 1000L)
	}

	private fun hideLoadingDelayed() {
		dismissLoading()
	}


	override fun onDestroy() {
		super.onDestroy()
		dismissLoading()
	}

	/**
	 * Permission callback for saving the poster; onPermissionGranted runs once storage access is
	 * granted.
	 */
	inner class ReadAndWritePermission(act: FragmentActivity?) : PermissionResultListenerImp(act) {
		/**
		 * Assigned once in init, so each instance always targets one file name.
		 */
		private val savePath: String
		override fun showPermissionMissingDialog() {
			super.showPermissionFailedDialog(activity.resources.getString(R.string.permission_down_picture))
		}

		override fun onPermissionGranted() {
			// An existing file at savePath counts as already saved and gets the success toast
			// without writing again.
			if (FileUtil.fileExists(savePath)) {
				ToastUtils.showToast("海报保存至相册")
				return
			}
			//保存图片
			val downLoadPicPrsenter = DownLoadPicPrsenter(activity, null, 1)
			val bitmap = BitmapUtil.loadBitmapFromView(binding.scrollView)
			// Any exception from the save is caught; it is logged and the user sees a failure
			// toast instead.
			try {
				downLoadPicPrsenter.saveBitmapToGallery(bitmap, savePath)
				ToastUtils.showToast("海报保存至相册")
			} catch (e: Exception) {
				XLog.logVerbose("海报保存失败")
				ToastUtils.showToast("海报保存失败")
			}
		}

		init {
			// On Android 12 (S) and above the file goes under the public Pictures/daka_download
			// folder, created if absent; older versions use the "/compressImage" directory from
			// CompressPicUtil. In both cases the name is the current millisecond time plus ".jpg".
			savePath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				val file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/" + "daka_download").absoluteFile
				if (!file.exists()) {
					file.mkdirs()
				}
				file.path + "/" + System.currentTimeMillis() + ".jpg"
			} else {
				CompressPicUtil.getOrCreateDir("/compressImage").absolutePath + "/" + System.currentTimeMillis() + ".jpg"
			}
		}
	}
}
