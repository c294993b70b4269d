/*
 * Shows a lecture's questions as a horizontal one-per-page list, lets the user answer each by
 * voice recording or by text and images, plays recorded audio through one shared player, and
 * submits single answers and the whole sheet through the view model. onCreate reads the extras
 * into parameterBean, builds the views, requests the questions and registers observers.
 * updatePagination keeps parameterBean in step with the question at currentIndex. Text and image
 * answers arrive as an AnswerPictureTextEvent; any local images are uploaded first, and submitType
 * tells handleSubmitSuccess which kind of answer to write back into the current question. Player
 * callbacks go through weakly held listener classes that update whichever audioView the adapter
 * last handed over.
 */
package com.alraren.ruizhidian.asurface.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.source.UrlSource
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.AnswerQuestionAdapter
import com.alraren.ruizhidian.asurface.iview.UploadFileView
import com.alraren.ruizhidian.bean.AnswerAdapterMultiItemEntity
import com.alraren.ruizhidian.bean.AnswerQuestionBean
import com.alraren.ruizhidian.bean.AnswerQuestionContentBean
import com.alraren.ruizhidian.bean.QuestionDetailsBean
import com.alraren.ruizhidian.bean.RequestAnswerQuestionBean
import com.alraren.ruizhidian.bean.SubmitQuestionBean
import com.alraren.ruizhidian.bean.SubmitSuccessfulBean
import com.alraren.ruizhidian.bean.event.AnswerPictureTextEvent
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.utils.AudioFocusManager
import com.alraren.ruizhidian.utils.CompressPicUtil
import com.alraren.ruizhidian.utils.CopyUtil
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.NetUtils
import com.alraren.ruizhidian.utils.OSSClientUtil
import com.alraren.ruizhidian.utils.TimeFormat
import com.alraren.ruizhidian.utils.ToastUtils
import com.alraren.ruizhidian.utils.UploadFileUtil
import com.alraren.ruizhidian.utils.dpToPx
import com.alraren.ruizhidian.utils.share.SharePopu
import com.alraren.ruizhidian.utils.share.ShareWXUtil
import com.alraren.ruizhidian.view.AnswerQuestionAudioView
import com.alraren.ruizhidian.view.media.AliyunRenderView
import com.alraren.ruizhidian.view.widget.dialog.AudioRecordDialog
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog
import com.alraren.ruizhidian.viewModel.AnswerQuestionViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.lang.ref.WeakReference

/**
 * Implements UploadFileView so that fileUtil can report the outcome of an upload through
 * onUploadSuccess and onUploadProgress.
 */
class AnswerQuestionActivity : BaseActivity(), UploadFileView {

    val fileUtil by lazy {
        UploadFileUtil(this)
    }
    val mAdapter by lazy { AnswerQuestionAdapter() }
    private val rvLayoutManager by lazy { LinearLayoutManager(this@AnswerQuestionActivity) }
    private var renderView: AliyunRenderView? = null
    private val submitBuilder by lazy { CommonTipsDialog.Builder() }
    private var audioView: AnswerQuestionAudioView? = null
    /**
     * One request object reused for every submit. readIntentExtras fills the ids, bindQuestionData
     * fills paperId, and updatePagination overwrites the question fields whenever the page
     * changes, so it always describes the current question.
     */
    private val parameterBean by lazy { SubmitQuestionBean(null, null, null, null, null, null, null, null, null, null, null, null) }
    private val viewModel: AnswerQuestionViewModel by viewModels()
    /**
     * 0 means no submit is pending, 1 means a recording or a re-answer, and 2 means a text and
     * image answer. handleSubmitSuccess reads it and resets it to 0.
     */
    private var submitType = 0
    /**
     * Seconds, because showSoundRecordDialog divides the recorder's millisecond duration by 1000.
     */
    private var recordDuration = 0L
    private var recordUrl: String? = null
    /**
     * Written into the player config before every setDataSource call, in loadAudioUrl and in both
     * seek-start handlers.
     */
    private val playerReferrer = "*.media-host.example"
    /**
     * Cleared while a seek bar is being dragged, so AudioPlayerInfoListener stops moving the thumb
     * under the user's finger. Set again when the drag ends.
     */
    private var playing = true
    private var audioFocusManager: AudioFocusManager? = null
    private var pictureTextEvent: AnswerPictureTextEvent? = null
    private var nextButton: TextView? = null
    private var questionList: ArrayList<AnswerQuestionContentBean>? = null
    private var lastButton: TextView? = null
    private var currentEntity: AnswerAdapterMultiItemEntity? = null
    private var currentTopicView: TextView? = null
    private var currentQuestion: AnswerQuestionContentBean? = null
    private var totalTopicView: TextView? = null
    private var urlSource: UrlSource? = null
    private var submitButton: TextView? = null
    private var bottomLayout: LinearLayout? = null
    private var soundRecordLayout: LinearLayout? = null
    /**
     * The latest value from AudioPlayerStateChangedListener. When it equals 1, the existing
     * urlSource gets a new uri and is set again without prepare(). Any other value builds a new
     * source and prepares it.
     */
    private var playerType = 0
    private var imageTextLayout: LinearLayout? = null
    private var requestBean: RequestAnswerQuestionBean? = null
    private var questionCount = 0
    private var answerRecyclerView: RecyclerView? = null
    /**
     * Zero-based position in questionList. The pager text and updatePagination use currentIndex +
     * 1.
     */
    private var currentIndex = 0
    private var showSubmitButton = false
    /**
     * True only between confirming a re-answer and the success of that submit. It makes
     * handleSubmitSuccess clear the question instead of storing a recording.
     */
    private var replaceAnswer = false
    /**
     * When true, the sheet is shown for editing even if its answerStatus is not 0, instead of
     * redirecting to the comment details.
     */
    private var modifyMode = false
    private var shareUrl: String? = null
    private var sharePopup: SharePopu? = null
    private var lectureName: String? = null
    private var goodsCoverUrl: String? = null
    /**
     * HTML markup passed as dialog content; part of it is coloured by a font tag.
     */
    private val reAnswerTip: String
        get() = "确认要重新作答吗?<br/><font color=\"#f38c28\">原来提交的内容将被删</font>"
    /**
     * Image paths from the editor that do not start with "http". Each one must be uploaded before
     * submitting.
     */
    private var localImagePaths: MutableList<String> = mutableListOf()
    /**
     * Remote URLs produced by the last upload batch, in the order the local images were picked.
     */
    private var remoteImageUrls: MutableList<String> = mutableListOf()
    private var tempUrls: MutableList<String> = mutableListOf()
    /**
     * Shared buffer that buildResourceUrls rewrites. Callers copy it into
     * parameterBean.resourceUrls with toString() right after building it.
     */
    private var resourceUrlBuilder: StringBuilder = StringBuilder()

    override fun onUploadProgress(currentSize: Int, totalSize: Int) {

    }

    private fun resumePlayer() {
        renderView?.start()
    }

    companion object {
        /**
         * The extra keys written here must match those read back in readIntentExtras.
         */
        fun start(
            c: Context,
            requestBean: RequestAnswerQuestionBean,
            showSubmitBtn: Boolean,
            isModify: Boolean
        ) {
            Intent(c, AnswerQuestionActivity::class.java).apply {
                putExtra("request_answer_question_bean", requestBean)
                putExtra("showSubmitBtn", showSubmitBtn)
                putExtra("isModify", isModify)
                c.startActivity(this)
            }
        }
    }

    /**
     * Clears the shared buffer and joins the URLs with "|" and no separator at the end. For
     * example, ["a","b","c"] gives "a|b|c", ["a"] gives "a", and an empty list leaves the buffer
     * empty.
     */
    fun buildResourceUrls(urls: List<String>) {
        resourceUrlBuilder.delete(0, resourceUrlBuilder.length)
        urls.forEachIndexed { index, url ->
            resourceUrlBuilder.append(url)
            if (index != urls.size - 1) {
                resourceUrlBuilder.append("|")
            }
        }
    }

    /**
     * Receives the local paths to send. Each one is uploaded separately, and the callbacks can
     * finish in any order. Results are stored in a map keyed by local path, and a counter detects
     * when the last one arrives. Only then is a single submit made.
     */
    override fun onUploadSuccess(imageUrls: List<String>) {
        val uploadedUrls = LinkedHashMap<String, String>()
        var uploadedCount = 0
        // With no paths there is nothing to upload and nothing is submitted.
        if (imageUrls.isEmpty()) {
            return
        }
        for (i in imageUrls.indices) {
            val path = imageUrls[i]
            OSSClientUtil.getInstance(this@AnswerQuestionActivity)
                .uploadToDefaultPath(
                    Uri.fromFile(File(path)),
                    object : OSSClientUtil.OnUploadListener {
                        override fun onSuccess(result: PutObjectResult?, url: String) {
                            uploadedUrls[path] = url
                            // The counter and the map live in this call, so each batch counts only
                            // its own callbacks.
                            uploadedCount++
                            if (uploadedCount == imageUrls.size) {
                                // keep the order in which the local images were picked
                                remoteImageUrls.clear()
                                // The list is rebuilt from the input order, not the callback
                                // order. If p1 and p2 finish as p2 then p1, remoteImageUrls is
                                // still [url of p1, url of p2].
                                imageUrls.forEach { localPath ->
                                    uploadedUrls[localPath]?.let { remoteImageUrls.add(it) }
                                }
                                val allUrls = mutableListOf<String>()
                                pictureTextEvent?.imageList?.filter {
                                    it.startsWith("http") or it.startsWith("https")
                                }?.let { allUrls.addAll(it) }
                                allUrls.addAll(remoteImageUrls)
                                buildResourceUrls(allUrls)
                                parameterBean.resourceUrls = resourceUrlBuilder.toString()
                                // Marks the result as a text and image answer for
                                // handleSubmitSuccess.
                                submitType = 2
                                viewModel.submitAnswer(parameterBean)
                            }
                        }

                        // A failed image never increments the counter, so the batch never reaches
                        // its size and nothing is submitted. Only the loading dialog is closed.
                        override fun onFailure() {
                            dismissLoading()
                        }

                        override fun onProgress(currentSize: Long, totalSize: Long) {
                        }
                    })
        }
    }

    /**
     * Same request as loadAnswerData but without the network check. It resets the content view,
     * shows loading and asks the view model for the sheet again.
     */
    override fun loadData() {
        super.loadData()
        refreshContent()
        showLoadingDialog()
        requestBean?.let {
            viewModel.loadAnswer(it)
        }
    }

    /**
     * Turns the stored editor event into a submit for the current question. The compressed-image
     * folder is emptied first. If both the text and the image list are empty, the answer is
     * cleared with status 0. Otherwise a status 1, type 3 answer is built, and it is sent directly
     * or after an image upload.
     */
    private fun submitAnswer() {
        CompressPicUtil.deleteRecursively(CompressPicUtil.getOrCreateDir("/compressImage"))
        if (pictureTextEvent?.text.isNullOrEmpty() && pictureTextEvent?.imageList.isNullOrEmpty()) {
            // Clearing path: empty content and resource URLs with status 0, so handleSubmitSuccess
            // later shows the question as unanswered.
            parameterBean.apply {
                status = 0
                resourceUrlBuilder.delete(0, resourceUrlBuilder.length)
                type = 3
                content = ""
                resourceUrls = ""
            }
            showLoadingDialog()
            submitType = 2
            remoteImageUrls.clear()
            viewModel.submitAnswer(parameterBean)
            return
        }

        // Start from an empty resource string and the event's text, so nothing from the previously
        // viewed question is carried over.
        parameterBean.status = 1
        parameterBean.type = 3
        remoteImageUrls.clear()
        tempUrls.clear()
        resourceUrlBuilder.delete(0, resourceUrlBuilder.length)
        parameterBean.resourceUrls = resourceUrlBuilder.toString()
        parameterBean.content = pictureTextEvent?.text
        // The event must belong to the question now on screen. If subjectId differs from the
        // current questionId, nothing is submitted and no dialog is shown.
        if (pictureTextEvent?.subjectId.equals(
                questionList?.get(
                    currentIndex
                )?.questionId
            )
        ) {
            // Collects every entry that does not start with "http"; those are local files still to
            // upload.
            localImagePaths.clear()
            pictureTextEvent?.imageList?.apply {
                filter {
                    !it.startsWith("http") and !it.startsWith("https")
                }.forEach {
                    localImagePaths.add(it)
                }
            }
            // Every image is already remote, so the list is joined directly and submitted without
            // an upload.
            if (localImagePaths.isEmpty()) {
                pictureTextEvent?.imageList?.let {
                    if (!it.isNullOrEmpty()) {
                        buildResourceUrls(it)
                        parameterBean.resourceUrls = resourceUrlBuilder.toString()
                    }
                }
                showLoadingDialog()
                submitType = 2
                viewModel.submitAnswer(parameterBean)
            } else {
                showLoadingDialog()
                fileUtil.upload(this@AnswerQuestionActivity, localImagePaths)
            }
        }
    }

    private fun stopAudio() {
        renderView?.pause()
    }

    /**
     * With playerType 1, only the uri of the existing source is swapped, with no prepare, seek or
     * start. Otherwise a new source is prepared, the player seeks to the seek bar's current
     * progress and playback starts. Progress uses the player's units because
     * AudioPlayerPreparedListener sets the bar's max from mediaInfo.duration.
     */
    private fun loadAudioUrl(audioData: String?) {
        if (1 == playerType) {
            urlSource?.uri = audioData
            val config = renderView?.playerConfig
            config?.mReferrer = playerReferrer
            renderView?.let {
                it.setPlayerConfig(config)
                it.setDataSource(urlSource)
            }
        } else {
            urlSource = UrlSource().apply {
                uri = audioData
            }
            val config = renderView?.playerConfig
            config?.mReferrer = playerReferrer
            renderView?.let {
                it.setPlayerConfig(config)
                it.setDataSource(urlSource)
                it.prepare()
            }
            audioView?.mSeekBar?.progress?.toLong()?.let { position ->
                renderView?.seekTo(position, IPlayer.SeekMode.Accurate)
            }
            resumePlayer()
        }
    }

    /**
     * Takes a 1-based page number. Page 1 greys the previous button, a page equal to the list size
     * greys the next button, and any other page enables both. It then pauses audio, updates the
     * counter and loads the question at currentIndex, not at index, into parameterBean. Callers
     * therefore change currentIndex first and pass currentIndex + 1.
     */
    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    private fun updatePagination(index: Int) {
        // With a single question, page 1 matches this branch first, so the next button keeps its
        // enabled look. bindQuestionData greys it afterwards for that case.
        if ((index) == 1) {
            lastButton?.setTextColor(resources.getColor(R.color.rgb9da0a8))
            val leftDrawable: Drawable? = resources.getDrawable(R.drawable.no_left_click_answer)
            setNavButtonDrawables(lastButton, leftDrawable, null)
            nextButton?.setTextColor(resources.getColor(R.color.rgb333333))
            val rightDrawable: Drawable? = resources.getDrawable(R.drawable.next_question)
            setNavButtonDrawables(nextButton, null, rightDrawable)
        } else {
            if ((index) == questionList?.size) {
                lastButton?.setTextColor(resources.getColor(R.color.rgb333333))
                val leftDrawable: Drawable? = resources.getDrawable(R.drawable.last_question)
                setNavButtonDrawables(lastButton, leftDrawable, null)
                nextButton?.setTextColor(resources.getColor(R.color.rgb9da0a8))
                val rightDrawable: Drawable? = resources.getDrawable(R.drawable.no_right_click_answer)
                setNavButtonDrawables(nextButton, null, rightDrawable)
            } else {
                lastButton?.setTextColor(resources.getColor(R.color.rgb333333))
                val leftDrawable: Drawable? = resources.getDrawable(R.drawable.last_question)
                setNavButtonDrawables(lastButton, leftDrawable, null)
                nextButton?.setTextColor(resources.getColor(R.color.rgb333333))
                val rightDrawable: Drawable? = resources.getDrawable(R.drawable.next_question)
                setNavButtonDrawables(nextButton, null, rightDrawable)
            }
        }
        stopAudio()
        currentTopicView?.text = "$index/"
        // Shows the literal text "null" if the list has not been created.
        totalTopicView?.text = questionList?.size?.toString() ?: "null"
        // Copies the question's saved answer into the request, so a later re-answer or sheet
        // submit refers to this question.
        val question = questionList?.get(currentIndex)
        parameterBean.questionId = question?.questionId
        parameterBean.type = question?.answerType
        parameterBean.content = question?.answerContent
        val answerList = mutableListOf<String>()
        // Details without a URL are skipped, so the joined string has no empty parts.
        question?.answerDetails?.forEach { item ->
            item.url?.let { url ->
                answerList.add(url)
            }
        }
        buildResourceUrls(answerList)
        parameterBean.resourceUrls = resourceUrlBuilder.toString()
    }

    /**
     * Sets only the left and right compound drawables, leaving top and bottom empty, with a 4 dp
     * gap to the text.
     */
    private fun setNavButtonDrawables(
        textView: TextView?, leftDrawable: Drawable?, rightDrawable: Drawable?
    ) {
        textView?.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, rightDrawable, null)
        textView?.compoundDrawablePadding = 4.dpToPx()
    }

    /**
     * Pauses playback before leaving, so audio does not keep playing while the activity finishes.
     */
    override fun onBackPressed() {
        stopAudio()
        super.onBackPressed()
    }

    /**
     * Order matters. The extras must be in parameterBean before loading. initView creates
     * renderView and finds the buttons that initListener later attaches to. viewModel() registers
     * the EventBus subscriber that onDestroy unregisters.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.answer_question_activity)
        setStatusBarColor(resources.getColor(R.color.white))
        readIntentExtras()
        initView()
        loadAnswerData()
        viewModel()
        initListener()
    }

    /**
     * Unregisters the EventBus subscriber that viewModel() registered, then releases the player
     * and drops the reference.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        if (EmptyUtils.isNotEmpty(renderView)) {
            renderView?.release()
            renderView = null
        }
    }

    /**
     * Runs on the main thread for each AnswerPictureTextEvent. Without a network it only shows a
     * toast. Otherwise it stores the event, which submitAnswer and handleSubmitSuccess both read,
     * and submits it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuccessModifiedEvent(event: AnswerPictureTextEvent?) {
        if (!NetUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast("网络不给力,请稍后再试")
            return
        }
        pictureTextEvent = event
        submitAnswer()
    }

    fun initView() {
        renderView = AliyunRenderView(this)
        audioFocusManager = AudioFocusManager(this)
        // This list object is handed to the adapter and later cleared and refilled in place by
        // bindQuestionData.
        questionList = arrayListOf()
        titleLayout.setTvTitle("答一答")
        titleLayout.setTitleBackground(R.color.white)
        titleLayout.setIvRightIconVisibility(View.VISIBLE)
        answerRecyclerView = findViewById(R.id.answer_rv)
        currentTopicView = findViewById(R.id.current_topic)
        totalTopicView = findViewById(R.id.total_topic)
        submitButton = findViewById(R.id.submit)
        bottomLayout = findViewById(R.id.bottom_layout)
        imageTextLayout = findViewById(R.id.imageText)
        soundRecordLayout = findViewById(R.id.soundRecording)
        nextButton = findViewById(R.id.next_question)
        lastButton = findViewById(R.id.last_question)
        // Horizontal layout with one question per page. Paging is done only through
        // scrollToPosition from the previous and next buttons.
        rvLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mAdapter.setList(questionList)
        answerRecyclerView?.apply {
            layoutManager = rvLayoutManager
            adapter = mAdapter
            // No item animation, so notifyItemChanged on page change redraws in place.
            itemAnimator = null
        }
        // The first tap requests the share link, and the shareLink observer stores it and opens
        // the popup. Later taps reuse the stored URL.
        titleLayout.setIvRightIconClickListener {
            if (EmptyUtils.isEmpty(shareUrl)) {
                // 获取分享链接
                try {
                    viewModel.loadShareLink(parameterBean)
                } catch (_: Exception) {
                }
            } else {
                showSharePopup()
            }
        }
    }

    /**
     * The popup is built once and reused. The share title uses lectureName, and the cover comes
     * from goodsCoverUrl, both set in bindQuestionData.
     */
    private fun showSharePopup() {
        if (EmptyUtils.isEmpty(sharePopup)) {
            sharePopup =
                SharePopu(this@AnswerQuestionActivity, false, object : SharePopu.IListener() {
                    override fun onShareToWeixin(position: Int) {
                        ShareWXUtil.getInstance().shareWebpage(
                            position,
                            shareUrl,
                            goodsCoverUrl,
                            "${lectureName}的答一答", "你有一个答一答可以答题哦"
                        )
                    }

                    override fun onCopyLink() {
                        CopyUtil.copyToClipboard(this@AnswerQuestionActivity, shareUrl)
                        ToastUtils.showToast("复制链接成功")
                    }

                    override fun onGeneratePoster() {

                    }

                })
        }
        sharePopup?.show()
    }

    /**
     * Each player listener holds the activity through a WeakReference and returns early or uses
     * safe calls once it is gone.
     */
    class AudioPlayerPreparedListener(activity: AnswerQuestionActivity) :
        IPlayer.OnPreparedListener {
        private val activityRef: WeakReference<AnswerQuestionActivity?> = WeakReference(activity)

        /**
         * Makes the seek bar's max equal the media duration, so its progress values can be passed
         * straight to seekTo.
         */
        override fun onPrepared() {
            val activity = activityRef.get()
            if (!EmptyUtils.isNotEmpty(activity)) {
                return
            }
            val mediaInfo = activity?.renderView?.mediaInfo
            if (mediaInfo != null) {
                activity?.audioView?.mSeekBar?.max = mediaInfo.duration
            }
        }
    }

    private class AudioPlayerInfoListener(activity: AnswerQuestionActivity) :
        IPlayer.OnInfoListener {
        private val activityRef: WeakReference<AnswerQuestionActivity?> = WeakReference(activity)

        /**
         * For CurrentPosition updates, moves the time label and the thumb only while playing is
         * true, which is not during a drag.
         */
        override fun onInfo(info: InfoBean) {
            val activity = activityRef.get()
            if (!EmptyUtils.isNotEmpty(activity)) {
                return
            }
            if (info.code == InfoCode.CurrentPosition) {
                if (activity?.playing == true) {
                    activity.audioView?.currentTime?.text =
                        TimeFormat.formatMinutesSeconds(info.extraValue)
                    activity.audioView?.mSeekBar?.progress = info.extraValue.toInt()
                }
            }
        }
    }

    private class AudioPlayerCompletionListener(activity: AnswerQuestionActivity) :
        IPlayer.OnCompletionListener {
        private val activityRef: WeakReference<AnswerQuestionActivity?> = WeakReference(activity)
        /**
         * Resets the active audio view to its stopped state: tag 0, zero progress, "00:00", and
         * the player paused. Every access is a safe call, so a collected activity makes this a
         * no-op.
         */
        override fun onCompletion() {
            val activity = activityRef.get()
            activity?.audioView?.playOrPause?.tag = 0
            activity?.audioView?.playOrPause?.setImageResource(R.mipmap.icon_audio_pause)
            activity?.audioView?.mSeekBar?.progress = 0
            activity?.audioView?.currentTime?.text = "00:00"
            activity?.stopAudio()
        }
    }

    class AudioPlayerErrorListener(activity: AnswerQuestionActivity) :
        IPlayer.OnErrorListener {
        private val activityRef: WeakReference<AnswerQuestionActivity?> = WeakReference(activity)
        /**
         * Clears the seek bar range and marks the entity last played through the audio listener as
         * not playing, then shows a toast.
         */
        override fun onError(error: ErrorInfo) {
            val activity = activityRef.get()
            if (!EmptyUtils.isNotEmpty(activity)) {
                return
            }
            activity?.audioView?.mSeekBar?.max = 0
            activity?.currentEntity?.let {
                activity.updateAdapterItem(true, it)
            }
            ToastUtils.showToast("播放失败")
        }
    }

    class AudioFocusChangeListener(activity: AnswerQuestionActivity) :
        AudioFocusManager.OnAudioFocusChangeListener {

        private val activityRef: WeakReference<AnswerQuestionActivity?> = WeakReference(activity)
        /**
         * Any focus change pauses playback, whatever the change code is.
         */
        override fun onAudioFocusChange(focusChange: Int) {
            val activity = activityRef.get()
            if (!EmptyUtils.isNotEmpty(activity)) {
                return
            }
            activity?.stopAudio()
        }
    }

    private class AudioPlayerStateChangedListener(activity: AnswerQuestionActivity) :
        IPlayer.OnStateChangedListener {
        private val activityRef: WeakReference<AnswerQuestionActivity?> = WeakReference(activity)
        /**
         * Only records the new state. loadAudioUrl and the seek-start handlers read it to decide
         * whether to prepare a new source.
         */
        override fun onStateChanged(newState: Int) {
            activityRef.get()?.playerType = newState
        }
    }

    /**
     * Wires the adapter callbacks, the navigation and submit buttons, and the player and audio
     * focus listeners. It must run after initView, because every target it uses is created there.
     */
    fun initListener() {
        // Handles the question's own recorded answer, the first URL in answerDetails. State 0
        // toggles play, 1 reports progress, 2 starts a drag and 3 ends it. Before any state, it
        // remembers the question and its view and clears the playing mark on every entity.
        mAdapter.setSeekBarListener { state, item, audioView, currentPosition ->
            if (item.answerDetails.isNullOrEmpty()) {
                return@setSeekBarListener
            }
            val audioUrl = item.answerDetails?.get(0)?.url
            if (audioUrl.isNullOrEmpty()) {
                audioView.mSeekBar?.progress = 0
                return@setSeekBarListener
            }
            currentQuestion = item
            this@AnswerQuestionActivity.audioView = audioView
            updateAdapterItem(true, null)
            when (state) {
                // play / pause toggle
                0 -> {
                    // hasAnswerPlay on the question is the toggle. Pausing keeps the position;
                    // resuming goes through loadAudioUrl, which seeks to the bar's progress.
                    if (item.hasAnswerPlay) {
                        item.hasAnswerPlay = false
                        stopAudio()
                        audioView.playOrPause?.setImageResource(R.mipmap.icon_audio_pause)
                    } else {
                        audioView.playOrPause?.setImageResource(R.mipmap.icon_audio_play)
                        item.hasAnswerPlay = true
                        loadAudioUrl(audioUrl)
                    }
                }

                // seek bar progress changed
                1 ->
                    audioView.currentTime?.text = currentPosition?.let {
                        TimeFormat.formatMinutesSeconds(it.toLong())
                    }

                // seek bar touch started
                2 -> {
                    if (!NetUtils.isNetworkAvailable(this@AnswerQuestionActivity)) {
                        ToastUtils.showToast("网络异常")
                        return@setSeekBarListener
                    }
                    playing = false
                    if (1 == playerType) {
                        urlSource?.uri = audioUrl
                        val config = renderView?.playerConfig
                        config?.mReferrer = playerReferrer
                        renderView?.let {
                            it.setPlayerConfig(config)
                            it.setDataSource(urlSource)
                        }
                    } else {
                        urlSource = UrlSource()
                        urlSource?.uri = audioUrl
                        val config = renderView?.playerConfig
                        config?.mReferrer = playerReferrer
                        renderView?.let {
                            it.setPlayerConfig(config)
                            it.setDataSource(urlSource)
                            it.prepare()
                        }
                    }
                }

                // seek bar touch stopped
                3 -> {
                    audioView.playOrPause?.setImageResource(R.mipmap.icon_audio_play)
                    item.hasAnswerPlay = true
                    playing = true
                    currentPosition?.let {
                        renderView?.seekTo(
                            it.toLong(),
                            IPlayer.SeekMode.Accurate
                        )
                        resumePlayer()
                    }
                }
            }
        }
        // Handles audio entities that carry their own url. State 1 is progress, 2 is drag start, 3
        // is drag end, 4 toggles play and 6 follows deletion of a recorded answer. It first clears
        // the question-level playing flag, so only one source is marked as playing.
        mAdapter.setAudioListener { state, item, audioView, progress ->
            if (item.url.isNullOrEmpty()) {
                audioView?.mSeekBar?.progress = 0
                return@setAudioListener
            }
            currentQuestion?.hasAnswerPlay = false
            mAdapter.resetAnswerState()
            this@AnswerQuestionActivity.audioView = audioView
            currentEntity = item
            when (state) {
                // seek bar progress changed
                1 ->
                    this@AnswerQuestionActivity.audioView?.currentTime?.text = progress?.let {
                        TimeFormat.formatMinutesSeconds(it.toLong())
                    }

                // seek bar touch started
                2 -> {
                    if (!NetUtils.isNetworkAvailable(this@AnswerQuestionActivity)) {
                        ToastUtils.showToast("网络异常")
                        return@setAudioListener
                    }
                    playing = false
                    if (1 == playerType) {
                        urlSource?.uri = item.url
                        val config = renderView?.playerConfig
                        config?.mReferrer = playerReferrer
                        renderView?.let {
                            it.setPlayerConfig(config)
                            it.setDataSource(urlSource)
                        }
                    } else {
                        urlSource = UrlSource()
                        urlSource?.uri = item.url
                        val config = renderView?.playerConfig
                        config?.mReferrer = playerReferrer
                        renderView?.let {
                            it.setPlayerConfig(config)
                            it.setDataSource(urlSource)
                            it.prepare()
                        }
                    }
                }

                // seek bar touch stopped
                3 -> {
                    playing = true
                    // After seeking, the entity is marked playing in the adapter.
                    progress?.let {
                        renderView?.seekTo(
                            progress.toLong(),
                            IPlayer.SeekMode.Accurate
                        )
                        resumePlayer()
                        updateAdapterItem(false, item)
                    }
                }

                // play / pause toggle
                4 -> {
                    // The entity's hasPlay decides the direction: a playing entity is paused and
                    // marked stopped, a stopped one is loaded and marked playing.
                    if (item.hasPlay) {
                        stopAudio()
                        updateAdapterItem(true, item)
                    } else {
                        item.url?.let {
                            loadAudioUrl(it)
                        }
                        updateAdapterItem(false, item)
                    }
                }

                // recorded answer deleted
                6 -> {
                    // Pauses and clears every playing mark, so no view stays shown as playing once
                    // its audio is gone.
                    stopAudio()
                    currentQuestion?.hasAnswerPlay = false
                    mAdapter.updatePlayState(true, null)
                    mAdapter.resetAnswerState()
                }
            }
        }
        // An answerStatus of 1 or 2 always hides the answer buttons. Any other status shows them
        // only when the activity was opened with showSubmitBtn.
        mAdapter.setShowOrHideListener {
            when (it.answerStatus) {
                1, 2 -> {
                    bottomLayout?.visibility = View.GONE
                }

                else -> {
                    if (showSubmitButton) {
                        bottomLayout?.visibility = View.VISIBLE
                    } else {
                        bottomLayout?.visibility = View.GONE
                    }
                }
            }
        }
        submitButton?.setOnClickListener {
            if (NetUtils.isNetworkAvailable(this@AnswerQuestionActivity)) {
                submitAllAnswerQuestion()
            } else {
                ToastUtils.showToast("请检查网络")
            }
        }
        // Pauses audio and asks for confirmation. On confirm, it submits the current question with
        // status 1, zero duration and no resources as submitType 1 with replaceAnswer set, so
        // handleSubmitSuccess resets the question to unanswered.
        mAdapter.setItemClickListener { resultCode, adapterAnswerQuestionEntity ->
            stopAudio()
            adapterAnswerQuestionEntity.hasAnswerPlay = false
            mAdapter.updatePlayState(true, null)
            mAdapter.resetAnswerState()
            CommonTipsDialog.Builder().setTitleText("重新作答").setContentText(
                reAnswerTip
            ).setRightButtonText("重新作答").setLeftButtonText("我再想想").setCancelable(true)
                .setLeftRightButtonListener(object : CommonTipsDialog.OnLeftRightButtonClickListener {
                    override fun onTouristDialogRightClick() {
                        replaceAnswer = true
                        submitType = 1
                        parameterBean.apply {
                            status = 1
                            duration = 0
                            resourceUrls = ""
                        }
                        recordUrl = null
                        questionList?.get(currentIndex)?.let { answer ->
                            parameterBean.questionId = answer.questionId
                            parameterBean.type = answer.answerType
                            viewModel.submitAnswer(parameterBean)
                        }
                    }

                    override fun onTouristDialogCancelClick() {
                    }
                }).build().show(supportFragmentManager, "answerAudioDialog")
        }

        // Opens the text and image editor prefilled with the current question's text and image
        // URLs.
        imageTextLayout?.setOnClickListener {
            if (questionList.isNullOrEmpty()) {
                return@setOnClickListener
            }
            val imageTextBean = AnswerPictureTextEvent()
            questionList?.get(currentIndex)?.let {
                imageTextBean.subjectId = it.questionId
                imageTextBean.text = it.answerContent ?: ""
                // The first filter keeps all details when answerType is 3 and none otherwise.
                // Blank URLs are then dropped. A voice answer (type 2) therefore opens the editor
                // with an empty image list.
                imageTextBean.imageList = it.answerDetails?.filter { _ ->
                    it.answerType == 3
                }?.filter { item ->
                    !item.url.isNullOrEmpty()
                }?.map { item ->
                    item.url
                } as ArrayList<String>?
            }
            AnswerPictureTextActivity.start(this@AnswerQuestionActivity, imageTextBean)
        }
        // Pauses playback and clears playing marks before the recorder opens.
        soundRecordLayout?.setOnClickListener {
            stopAudio()
            mAdapter.updatePlayState(true, null)
            mAdapter.resetAnswerState()
            showSoundRecordDialog()
        }
        // Does nothing on the first page. Going back always restores the next button and hides
        // submit, because only the last page shows submit.
        lastButton?.setOnClickListener {
            if (currentIndex == 0) {
                return@setOnClickListener
            }
            currentIndex--
            answerRecyclerView?.scrollToPosition(currentIndex)
            mAdapter.notifyItemChanged(currentIndex)
            nextButton?.text = "下一题"
            updatePagination(currentIndex + 1)
            submitButton?.visibility = View.GONE
            nextButton?.visibility = View.VISIBLE
        }
        // Moves forward while there is a next question, then checks whether the new page is the
        // last. With three questions, going from index 1 to 2 makes isLastQuestion() true, and
        // submit replaces next if allowed.
        nextButton?.setOnClickListener {
            if (currentIndex < questionCount - 1) {
                currentIndex++
                answerRecyclerView?.scrollToPosition(currentIndex)
                mAdapter.notifyItemChanged(currentIndex)
                updatePagination(currentIndex + 1)
            }
            if (isLastQuestion() && showSubmitButton) {
                submitButton?.visibility = View.VISIBLE
                nextButton?.visibility = View.INVISIBLE
            }
        }
        // The player listeners are attached once here. Each holds only a weak reference to this
        // activity.
        renderView?.apply {
            setOnPreparedListener(AudioPlayerPreparedListener(this@AnswerQuestionActivity))
            setOnInfoListener(AudioPlayerInfoListener(this@AnswerQuestionActivity))
            setOnCompletionListener(AudioPlayerCompletionListener(this@AnswerQuestionActivity))
            setOnStateChangedListener(AudioPlayerStateChangedListener(this@AnswerQuestionActivity))
            setOnErrorListener(AudioPlayerErrorListener(this@AnswerQuestionActivity))
        }
        audioFocusManager?.setFocusChangeListener(
            AudioFocusChangeListener(
                this@AnswerQuestionActivity
            )
        )
    }

    private fun isLastQuestion(): Boolean {
        return currentIndex == questionCount - 1
    }

    /**
     * Counts the questions whose answerStatus is not 1. With none left, it asks for plain
     * confirmation. With all unanswered, it shows a one-button tip. Otherwise the confirmation
     * includes the count; for example, five questions with two answered says 3 are left.
     */
    private fun submitAllAnswerQuestion() {
        var rightButtonText = ""
        var dialogTitle = "提交答一答"
        var leftButtonText = "我再想想"
        val dialogContent: String
        val unfinishedList = questionList?.filter {
            it.answerStatus != 1
        }
        val unfinishedCount = unfinishedList?.size
        if (unfinishedCount == 0) {
            rightButtonText = "提交作答"
            dialogContent = "确认要提交本次作答吗?"
        } else if (unfinishedCount == questionList?.size) {
            rightButtonText = "我知道了"
            dialogTitle = "温馨提示"
            leftButtonText = ""
            dialogContent = "请至少完成一道题,再提交吧!"
        } else {
            dialogContent =
                "确认要提交本次作答吗?<br/>还有${unfinishedList?.size}道题未作答哦!"
            rightButtonText = "提交作答"
        }
        // The same builder is reused and reconfigured on every call.
        submitBuilder.setTitleText(dialogTitle).setContentText(dialogContent)
            .setRightButtonText(rightButtonText).setLeftButtonText(leftButtonText).setCancelable(true)
            .setLeftRightButtonListener(object : CommonTipsDialog.OnLeftRightButtonClickListener {
                override fun onTouristDialogCancelClick() {

                }

                override fun onTouristDialogRightClick() {
                    // Only the two branches that label the right button 提交作答 submit. The tip case
                    // closes without a request.
                    if (rightButtonText != "提交作答") {
                        return
                    }
                    // The whole answer sheet is submitted; its result opens the comment details.
                    showLoadingDialog()
                    // The result arrives at the recordData observer, which opens the comment
                    // details and finishes.
                    viewModel.submitRecord(parameterBean)
                }

            }).build().show(supportFragmentManager, "submitDialog")
    }

    /**
     * Reads the extras written by start, then copies the request's ids into parameterBean so that
     * every later submit carries them.
     */
    fun readIntentExtras() {
        intent?.apply {
            requestBean = getParcelableExtra("request_answer_question_bean")
            showSubmitButton = getBooleanExtra("showSubmitBtn", false)
            modifyMode = getBooleanExtra("isModify", false)
        }
        requestBean?.let { request ->
            parameterBean.apply {
                goodsPackageId = request.goodsPackageId
                goodsId = request.goodsId
                courseId = request.courseId
                lectureId = request.lectureId
                studyRecordId = request.studyRecordId
            }
        }
        // Starts the request with whatever the shared buffer holds, which is empty at this point.
        parameterBean.resourceUrls = resourceUrlBuilder.toString()
    }

    private fun updateAdapterItem(resetAnswerPlay: Boolean, item: AnswerAdapterMultiItemEntity?) {
        mAdapter.updatePlayState(resetAnswerPlay, item)
    }

    /**
     * Offline, it shows the failure view and sends no request.
     */
    fun loadAnswerData() {
        if (!NetUtils.isNetworkAvailable(this@AnswerQuestionActivity)) {
            toggleFailView(true)
            return
        }
        refreshContent()
        showLoadingDialog()
        requestBean?.let {
            viewModel.loadAnswer(it)
        }
    }

    /**
     * Registers this activity with EventBus, paired with the unregister call in onDestroy, and
     * observes every view model result.
     */
    fun viewModel() {
        EventBus.getDefault().register(this)
        viewModel.answerData.observe(this@AnswerQuestionActivity) {
            dismissLoading()
            it?.let {
                // An unanswered sheet (status 0) or edit mode shows the questions. Any other
                // status goes to the comment details and closes this screen.
                if (it.answerStatus == 0 || modifyMode) {
                    bindQuestionData(it)
                } else {
                    CommentDetailsActivity.start(this@AnswerQuestionActivity, it.studyPaperControlId)
                    finish()
                }
            }
        }
        // The failure results for loading and for single submits only close the loading dialog and
        // show the message.
        viewModel.answerResponse.observe(this@AnswerQuestionActivity) {
            dismissLoading()
            ToastUtils.showToast(it?.msg)
        }
        viewModel.submitData.observe(this@AnswerQuestionActivity) {
            handleSubmitSuccess(it)
        }
        viewModel.submitResponse.observe(this@AnswerQuestionActivity) {
            dismissLoading()
            ToastUtils.showToast(it?.msg)
        }
        viewModel.recordData.observe(this) {
            dismissLoading()
            CommentDetailsActivity.start(this@AnswerQuestionActivity, it?.studyPaperControlId)
            finish()
        }
        viewModel.recordResponse.observe(this) {
            ToastUtils.showToast(it?.msg)
            dismissLoading()
        }
        // Only a non-null URL is stored and shown, so an empty result leaves the next share tap
        // requesting again.
        viewModel.shareLink.observe(this@AnswerQuestionActivity) {
            it?.url?.let {
                shareUrl = it
                showSharePopup()
            }
        }
    }

    /**
     * Copies the sheet-level fields used by share and submit. It refills the shared list, marks
     * each question with the sheet's answerStatus, and sets the buttons for one or many questions
     * before showing page 1.
     */
    private fun bindQuestionData(answerQuestionBean: AnswerQuestionBean) {
        parameterBean.paperId = answerQuestionBean.paperId
        lectureName = answerQuestionBean.lectureName
        goodsCoverUrl = answerQuestionBean.goodsCoverUrl
        if (answerQuestionBean.questionViewList.list.isNullOrEmpty()) {
            showDefaultNoContent()
            return
        }
        answerQuestionBean.questionViewList.list?.let {
            questionCount = it.size
            // With submit allowed, one question shows only submit and several start with next.
            if (questionCount == 1 && showSubmitButton) {
                submitButton?.visibility = View.VISIBLE
                nextButton?.visibility = View.GONE
            } else if (questionCount > 1 && showSubmitButton) {
                submitButton?.visibility = View.GONE
                nextButton?.visibility = View.VISIBLE
            }
            questionList?.clear()
            questionList?.addAll(it)
            questionList?.forEach { answer ->
                answer.hasCommented = answerQuestionBean.answerStatus
            }
        }
        updatePagination(1)
        // Page 1 of a one-question sheet took the first-page branch in updatePagination, which
        // left next enabled. Here it is greyed because there is nowhere to go.
        if (!showSubmitButton && questionCount == 1) {
            // 只有一道题且没有提交按钮
            submitButton?.visibility = View.GONE
            nextButton?.visibility = View.VISIBLE
            nextButton?.setTextColor(resources.getColor(R.color.rgb9da0a8))
            val rightDrawable: Drawable? = resources.getDrawable(R.drawable.no_right_click_answer)
            setNavButtonDrawables(nextButton, null, rightDrawable)
        }
        mAdapter.setList(questionList)
    }

    /**
     * Every success shows a toast. The current question is then updated according to submitType;
     * with 0, nothing else changes.
     */
    private fun handleSubmitSuccess(submitSuccessfulBean: SubmitSuccessfulBean?) {
        ToastUtils.showToast("保存成功")
        dismissLoading()
        if (submitType == 1) {
            // 录音提交
            submitType = 0
            // Re-answer: the question becomes unanswered with no details, and the answer buttons
            // come back.
            if (replaceAnswer) {
                replaceAnswer = false
                questionList?.get(currentIndex)?.apply {
                    answerStatus = 0
                    answerType = 2
                    answerDetails = mutableListOf()
                }
                bottomLayout?.visibility = View.VISIBLE
                mAdapter.resetAnswerState()
            } else {
                bottomLayout?.visibility = View.GONE
                // A recording was saved: the question is marked answered with a single detail
                // built from recordUrl and recordDuration. The duration is then cleared for the
                // next recording.
                val answerDetails = mutableListOf<QuestionDetailsBean>()
                questionList?.get(currentIndex)?.apply {
                    answerStatus = 1
                    answerType = 2
                    if (!recordUrl.isNullOrEmpty()) {
                        answerDetails.add(
                            QuestionDetailsBean(
                                "",
                                null,
                                recordDuration,
                                "",
                                "",
                                recordUrl
                            )
                        )
                    }
                    this.answerDetails = answerDetails
                    mAdapter.showAudioAnswer(recordDuration)
                    recordDuration = 0
                }
            }
        } else if (submitType == 2) {
            // 文字图片提交
            val currentQuestion = questionList?.get(currentIndex)
            submitType = 0
            val answerDetails = mutableListOf<QuestionDetailsBean>()
            val existingImageUrls = pictureTextEvent?.imageList?.filter {
                it.startsWith("http") or it.startsWith("https")
            }?.toMutableList()
            remoteImageUrls.filter {
                it.startsWith("http") or it.startsWith("https")
            }.forEach {
                existingImageUrls?.add(it)
            }
            existingImageUrls?.forEach { url ->
                answerDetails.add(QuestionDetailsBean(null, null, null, null, null, url))
            }
            currentQuestion?.answerDetails = answerDetails
            // No text and no images means the submit cleared the answer, so the question returns
            // to unanswered and the buttons reappear.
            if (pictureTextEvent?.text.isNullOrEmpty() && answerDetails.isEmpty()) {
                // 未添加图片和文本
                currentQuestion?.apply {
                    answerStatus = 0
                    answerContent = ""
                    parameterBean.content = ""
                    this.answerDetails = mutableListOf()
                }
                mAdapter.showNoAnswerLayout()
                bottomLayout?.visibility = View.VISIBLE
            } else {
                currentQuestion?.apply {
                    answerStatus = 1
                    answerType = 3
                    answerContent = pictureTextEvent?.text
                    parameterBean.content = answerContent
                }
                mAdapter.showPicTextAnswer(pictureTextEvent?.text, answerDetails)
                bottomLayout?.visibility = View.GONE
            }
        }
    }

    /**
     * The recorder reports a URL and a duration in milliseconds. For example, 65400 becomes 65
     * seconds in both the request and recordDuration. It submits as submitType 1 with
     * replaceAnswer still false, so handleSubmitSuccess stores it as an answered recording.
     */
    private fun showSoundRecordDialog() {
        AudioRecordDialog.Builder().setActivity(this@AnswerQuestionActivity).setUploadListener { url, duration ->
            parameterBean.status = 1
            submitType = 1
            parameterBean.resourceUrls = url
            recordUrl = url
            parameterBean.type = 2
            parameterBean.duration = (duration / 1000).toInt()
            recordDuration = duration / 1000
            viewModel.submitAnswer(parameterBean)
        }.build().show(supportFragmentManager, "soundRecord")
    }

}
