/*
 * Lets the user write a study note of 8 to 800 characters for a course lecture, attach up to three
 * pictures and submit them. Pictures live in a PictureListAdapter whose last item is an add tile
 * (PicShowAddBean) while fewer than three pictures are shown; tapping the tile opens the album,
 * whose picks come back through onActivityResult. On submit, a note without pictures goes straight
 * to StudyBiJiViewModel.saveNote. Otherwise UploadFileUtil handles the paths first, and
 * onUploadSuccess sends each returned file to OSS; once the count of successful uploads reaches
 * the number of local paths, the network URLs are joined with "|" and saved. The view model's
 * LiveData then either closes the screen after posting CommitCourseNoteEvent or shows the server
 * message.
 */
package com.alraren.ruizhidian.asurface.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.PictureListAdapter
import com.alraren.ruizhidian.asurface.iview.UploadFileView
import com.alraren.ruizhidian.bean.PicShowAddBean
import com.alraren.ruizhidian.bean.PicShowBean
import com.alraren.ruizhidian.bean.event.CommitCourseNoteEvent
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.utils.AlbumUtil
import com.alraren.ruizhidian.utils.CompressPicUtil
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.OSSClientUtil
import com.alraren.ruizhidian.utils.ToastUtils
import com.alraren.ruizhidian.utils.UploadFileUtil
import com.alraren.ruizhidian.utils.permission.PermissionResultListenerImp
import com.alraren.ruizhidian.view.EditTextNumberLayout
import com.alraren.ruizhidian.view.decoration.HorizontalItemDecoration
import com.alraren.ruizhidian.viewModel.StudyBiJiViewModel
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.ArrayList

/**
 * Implements the adapter's tile callbacks for tap and close, and UploadFileView, whose
 * onUploadSuccess continues the submit flow.
 */
class CommitStudyBiJiActivity : BaseActivity(), PictureListAdapter.OnFeedBackImageClickListener,
    UploadFileView {
    private lateinit var mEditText: EditTextNumberLayout
    private lateinit var mRvPicture: RecyclerView
    /**
     * Both ids fall back to 0 when the launching intent lacks them, and are sent unchanged with
     * the note.
     */
    private var lectureId = 0L
    private var courseId = 0L
    private val viewModel: StudyBiJiViewModel by viewModels()
    val fileUtil: UploadFileUtil by lazy {
        UploadFileUtil(this)
    }
    /**
     * Picture file paths of the current submit, rebuilt on each submit; its size is the number of
     * OSS successes needed before saving.
     */
    private var localPaths: MutableList<String> = ArrayList()
    /**
     * Refilled in list order when the last upload succeeds; resourceUrls is the list joined into
     * the pics field.
     */
    private var uploadedUrls: MutableList<String> = ArrayList()
    private var resourceUrls: MutableList<String> = ArrayList()
    private var goodsId = ""
    private val pictureAdapter: PictureListAdapter by lazy {
        PictureListAdapter(this)
    }
    /**
     * Appends the add tile at the end; the picture logic below assumes the tile, when present, is
     * the last item.
     */
    private fun addAddButton() {
        pictureAdapter.addItem(PicShowAddBean(), true)
    }

    /**
     * 绑定viewModel数据
     */
    private fun observeViewModel() {
        // Any emission of addNoteResult is handled as success, whatever the Boolean holds;
        // addNoteResponse carries the failure message.
        viewModel.addNoteResult.observe(this) { isSuccess ->
            onCommitSuccess(isSuccess)
        }

        viewModel.addNoteResponse.observe(this) { responseBean ->
            onCommitFailure(responseBean)
        }
    }

    /**
     * Loading is dismissed, the success screen is opened and the event is posted before this
     * screen finishes.
     */
    private fun onCommitSuccess(isSuccess: Boolean?) {
        dismissLoading()
        CommitBiJiSuccessActivity.start(this)
        EventBus.getDefault().post(CommitCourseNoteEvent())
        finish()

    }

    private fun onCommitFailure(responseBean: ResponseBean<*>?) {
        dismissLoading()
        responseBean?.let {
            ToastUtils.showToast(it.msg)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_commit_studybiji)
        courseId = intent.getLongExtra("course_id", 0L)
        lectureId = intent.getLongExtra("lectureId", 0L)
        val goodsIdFromIntent = intent.getStringExtra("goods_id")
        // A missing or empty goods id becomes an empty string, so saveNote receives a non-null
        // value.
        goodsId = if (goodsIdFromIntent.isNullOrEmpty())"" else intent.getStringExtra("goods_id").toString()
        initView()
        // 绑定viewModel数据
        observeViewModel()
        addAddButton()
    }

    private fun onRightTitleClick(view: View) {
        // Text shorter than 8 characters is rejected before any upload or request starts.
        if (mEditText.getTextContent().length < 8) {
            ToastUtils.showToast("学习笔记的字数不能少于8个字")
        } else {
            submitNote()
        }
    }

    private fun submitNote() {
        showLoadingDialog()
        // Cleared first so a repeated submit does not carry paths from the previous attempt.
        localPaths.clear()
        for (url in getImageUrls()) {
            localPaths.add(url)
        }
        // With no pictures the note is saved at once with an empty pics string; otherwise saving
        // waits for onUploadSuccess.
        if (localPaths.isEmpty()) {
            viewModel.saveNote(
                goodsId = goodsId,
                courseId = courseId,
                lectureId = lectureId,
                content = mEditText.getTextContent(),
                pics = ""
            )
        } else {
            // The /compressImage directory is cleared before the upload and again after the last
            // OSS upload completes.
            CompressPicUtil.deleteRecursively(CompressPicUtil.getOrCreateDir("/compressImage"))
            fileUtil.upload(this@CommitStudyBiJiActivity, localPaths)
        }
    }

    /**
     * Collects file paths in adapter order, skipping the add tile; this order is also the order of
     * URLs in the saved note.
     */
    private fun getImageUrls(): ArrayList<String> {
        val imageUrls = ArrayList<String>()
        for (i in 0 until pictureAdapter.itemCount) {
            val picture = pictureAdapter.getItem(i)
            if (picture !is PicShowAddBean) {
                imageUrls.add(picture.filePath)
            }
        }
        return imageUrls
    }

    /**
     * Every selected path is added. When they fill the last free slot, the trailing add tile is
     * removed; otherwise the pictures go in just before the tile.
     */
    private fun addSelectedPictures(selectedList: ArrayList<String>?) {
        if (selectedList == null || selectedList.size == 0) {
            return
        }
        val pictureList: MutableList<PicShowBean> = ArrayList()
        for (path in selectedList) {
            val picShowBean = PicShowBean()
            picShowBean.filePath = path
            pictureList.add(picShowBean)
        }
        // Example: one picture plus the tile, with two selected, gives 1 + 2 >= 3, so the tile at
        // index 1 is removed and both are appended, leaving three pictures. With none shown and
        // one selected, 0 + 1 < 3, so the picture is inserted at index 0, ahead of the tile.
        if ((getPictureCount() + pictureList.size) >= maxPictures) {
            pictureAdapter.removeItem(pictureAdapter.itemCount - 1, false)
            pictureAdapter.addItems(pictureList, true)
        } else {
            pictureAdapter.items.addAll(pictureAdapter.itemCount - 1, pictureList)
            pictureAdapter.notifyDataSetChanged()
        }
        mRvPicture.scrollToPosition(pictureAdapter.itemCount - 1)
    }
    /**
     * Upper limit of attached pictures; it also sizes the album request and decides when the add
     * tile is restored.
     */
    private val maxPictures = 3

    private fun initView() {
        setStatusBarColor(resources.getColor(R.color.white))
        titleLayout.setTitleBackground(R.color.white)
        titleLayout.setTvTitle("学习笔记")
        titleLayout.setTvRightTitle("提交")
        titleLayout.setTvRightTitleColor(R.color.rgbff5871)
        mEditText = findViewById(R.id.etnl_input_text)
        mEditText.setTextHintContent("请输入您当前节次的学习笔记、学习成果与学习心得, 最多800字")
        mEditText.setTextMax(800)
        mEditText.requestInputFocus()
        mRvPicture = findViewById(R.id.rv_picture)
        pictureAdapter.setListener(this)
        // Both spacing values are converted from dp (16 and 11) to pixels for the current screen
        // density.
        val dividerItemDecoration = HorizontalItemDecoration(
            DeviceUtils.dpToPx(
                this,
                16.0f
            ), DeviceUtils.dpToPx(this, 11.0F)
        )
        mRvPicture.addItemDecoration(dividerItemDecoration)
        mRvPicture.adapter = pictureAdapter
        // 右侧菜单
        titleLayout.setTvRightTitleClickListener { view: View -> onRightTitleClick(view) }
    }

    private fun getPictureCount(): Int {
        // The tile is absent once three pictures are shown, so one is subtracted only when the
        // last item is the tile: [pic, pic, tile] gives 2, [pic, pic, pic] gives 3.
        return if (pictureAdapter.getItem(pictureAdapter.itemCount - 1) is PicShowAddBean) {
            pictureAdapter.itemCount - 1
        } else {
            pictureAdapter.itemCount
        }
    }
    /**
     * Joins with "|" and no trailing separator: [a, b, c] gives "a|b|c", and an empty list gives
     * "".
     */
    fun joinUrls(l: List<String>): String {
        val sb = StringBuilder()
        for (i in l.indices) {
            sb.append(l[i])
            if (i != l.size - 1) sb.append("|")
        }
        return sb.toString()
    }

/**
 * Each entry of imageUrls is treated as a local file path and uploaded to OSS separately. Results
 * are kept in pathToUrl keyed by local path, so the final list follows the order of imageUrls
 * rather than completion order.
 */
override fun onUploadSuccess(imageUrls: List<String>?) {
    var requestCount = 0
    val pathToUrl = mutableMapOf<String, String>()
    // Nothing is uploaded or saved for a null or empty list.
    if (imageUrls==null || imageUrls.isEmpty()) {
        return
    }
    for (strLocalPath in imageUrls) {
        OSSClientUtil.getInstance(this).uploadToDefaultPath(Uri.fromFile(File(strLocalPath)),
            object : OSSClientUtil.OnUploadListener {
                override fun onSuccess(result: PutObjectResult?, imageNetPath: String?) {
                    result?.let {
                        if (!it.requestId.isNullOrEmpty()) {
                            // Only results with a non-empty requestId count toward completion;
                            // other results leave the counter unchanged.
                            requestCount++

                            imageNetPath?.let { netPath ->
                                pathToUrl[strLocalPath] = netPath
                            }

                            // 当所有请求都完成时，按照原始顺序收集图片地址
                            if (requestCount == localPaths.size) {
                                // Runs when the counter reaches the number of paths gathered in
                                // submitNote; a local path with no returned net path is left out
                                // of the list.
                                uploadedUrls.clear()
                                resourceUrls.clear()
                                for (strLocalPathy in imageUrls) {
                                    pathToUrl[strLocalPathy]?.let {
                                        uploadedUrls.add(it)
                                    }
                                }
                                resourceUrls.addAll(uploadedUrls)
                                // saveNote is called only when at least one URL was collected.
                                if(resourceUrls.isNotEmpty())
                                {
                                    val joinedUrls = joinUrls(resourceUrls)
                                    viewModel.saveNote(
                                        goodsId = goodsId,
                                        courseId = courseId,
                                        lectureId = lectureId,
                                        content = mEditText.getTextContent(),
                                        pics = joinedUrls
                                    )
                                }
                                CompressPicUtil.deleteRecursively(CompressPicUtil.getOrCreateDir("/compressImage"))
                            }
                        }
                    }
                }

                // A failure of any single upload shows a toast and hides the loading dialog, and
                // the counter is not advanced.
                override fun onFailure() {
                    ToastUtils.showToast("提交失败")
                    dismissLoading()
                }

                override fun onProgress(currentSize: Long, totalSize: Long) {
                }
            })
    }
}

    override fun onImageClick(position: Int) {
        val pictureItem = pictureAdapter.getItem(position)
        if (pictureItem is PicShowAddBean) {
            // The album opens only after storage permission is granted.
            if (pictureAdapter.itemCount <= maxPictures) {
                requestStoragePermission(
                    resources.getString(R.string.permission_commitbiji_read_write_before),
                    object : PermissionResultListenerImp(this) {
                        override fun showPermissionMissingDialog() {
                            super.showPermissionFailedDialog(
                                resources.getString(
                                    R.string.permission_commitbiji_read_write
                                )
                            )
                        }

                        override fun onPermissionGranted() {
                            // The limit subtracts the tile from itemCount; for example, [pic,
                            // tile] has itemCount 2, so the album allows 3 - (2 - 1) = 2 more
                            // pictures.
                            AlbumUtil.openAlbum(this@CommitStudyBiJiActivity,maxPictures - (pictureAdapter.itemCount - 1))
                        }
                    })
            }
        } else {
            // Positions match the path list because the tile, when present, is last and is
            // skipped.
            val imageUrls = getImageUrls()
            startActivity(PicShowActivity.createIntent(this, imageUrls, position))
        }
    }

    override fun onUploadProgress(progress: Int, max: Int) {
    }

    override fun onCloseClick(position: Int) {
        // With three pictures there is no tile, so one is appended first; appending at the end
        // keeps position pointing at the same picture.
        if (getPictureCount() == maxPictures) {
            pictureAdapter.addItem(PicShowAddBean(), false)
        }
        pictureAdapter.removeItem(position, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is not checked, so any OK result carrying a select_result string list is
        // handled as album output.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        data?.let {
            addSelectedPictures(it.getStringArrayListExtra("select_result"))
        }
    }

    companion object {
        /**
         * @param courseId   课程id
         * @param lectureId  课程子级
         * @param goodsIdStr 商品id
         */

        fun start(context: Context, courseId: Long, lectureId: Long, goodsIdStr: String?) {
            // These extra keys must stay in step with the ones read in onCreate.
            val intent = Intent(context, CommitStudyBiJiActivity::class.java)
            intent.putExtra("course_id", courseId)
            intent.putExtra("lectureId", lectureId)
            intent.putExtra("goods_id", goodsIdStr)
            context.startActivity(intent)
        }
    }
}
