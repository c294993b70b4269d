/*
 * Binds each question row: the question stem with a two-line collapse toggle, a nested list of
 * stem materials built from the question's stem groups, and one of three answer panels (none,
 * audio, picture-and-text) chosen from the answer status and type. The adapter keeps references to
 * the views of the row bound most recently, so resetAnswerState, showAudioAnswer,
 * showPicTextAnswer, showNoAnswerLayout, showPauseIcon and updatePlayState act on that row and its
 * nested list. User actions are handed out through four callback setters. Three of the callbacks
 * are read only when an event fires. audioListener is passed to the nested adapter at bind time,
 * so it has to be set before rows bind.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.activity.AnswerPictureTextActivity
import com.alraren.ruizhidian.bean.AnswerAdapterMultiItemEntity
import com.alraren.ruizhidian.bean.AnswerQuestionContentBean
import com.alraren.ruizhidian.bean.AnswerQuestionTotalItemBean
import com.alraren.ruizhidian.bean.QuestionDetailsBean
import com.alraren.ruizhidian.bean.UserInformation
import com.alraren.ruizhidian.bean.event.AnswerPictureTextEvent
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.TimeFormat
import com.alraren.ruizhidian.utils.download.ThreadUtils
import com.alraren.ruizhidian.utils.loadImageWithDefault
import com.alraren.ruizhidian.view.AnswerPictureView
import com.alraren.ruizhidian.view.AnswerQuestionAudioView
import com.google.android.material.imageview.ShapeableImageView

/**
 * One layout, adapter_answer_question_item, holds all three answer panels, and binding only
 * switches their visibility.
 */
class AnswerQuestionAdapter :
    BaseQuickAdapter<AnswerQuestionContentBean, BaseViewHolder>(R.layout.adapter_answer_question_item) {


    /**
     * Called from the answer-again button for every answer type other than 3, with the holder's
     * adapter position and the bound item.
     */
    private var itemClickListener: ((Int, AnswerQuestionContentBean) -> Unit)? = null
    /**
     * Not called in this class; it is handed to each nested stem adapter created in convert, and
     * only if it was set before that bind.
     */
    private var audioListener: ((Int, AnswerAdapterMultiItemEntity, AnswerQuestionAudioView?, Int?) -> Unit)? =
        null
    /**
     * The first argument is an event code: 0 for a play/pause tap, 1 for a progress change, 2 for
     * drag start, 3 for drag end. The last argument is 0 for the tap and the seek bar progress
     * otherwise.
     */
    private var seekBarListener: ((Int, AnswerQuestionContentBean, AnswerQuestionAudioView, Int?) -> Unit)? =
        null
    /**
     * Called once per bind, after a post, with the item that was bound.
     */
    private var showOrHideListener: ((AnswerQuestionContentBean) -> Unit)? = null
    /**
     * Replaced with a new instance on every convert, so it always points to the nested adapter of
     * the most recently bound row.
     */
    private var multiItemAdapter: AnswerQuestionMultiItemAdapter? = null
    /**
     * Shared by all rows: it is cleared and refilled on each bind, and it is the list whose
     * hasPlay flags updatePlayState rewrites.
     */
    private val itemList = ArrayList<AnswerAdapterMultiItemEntity>()

    //再答一次
    private var answerAgainView: TextView? = null
    /**
     * These view fields are overwritten on every bind, so they refer to the latest bound row, not
     * to any particular question.
     */
    private var noAnswerLayout: ConstraintLayout? = null
    private var hasAnswerAudioLayout: ConstraintLayout? = null
    private var hasAnswerPicTextLayout: ConstraintLayout? = null

    //语音播放控件
    private var audioView: AnswerQuestionAudioView? = null

    //文本内容和展开收起
    private var answerContentText: TextView? = null
    private var expandImage: ImageView? = null

    //答案图片布局
    private var pictureView: AnswerPictureView? = null

    fun setItemClickListener(itemClickListener: (Int, AnswerQuestionContentBean) -> Unit) {
        this.itemClickListener = itemClickListener
    }

    fun setAudioListener(audioListener: (Int, AnswerAdapterMultiItemEntity, AnswerQuestionAudioView?, Int?) -> Unit) {
        this.audioListener = audioListener
    }

    fun setSeekBarListener(seekBarListener: (Int, AnswerQuestionContentBean, AnswerQuestionAudioView, Int?) -> Unit) {
        this.seekBarListener = seekBarListener
    }

    fun setShowOrHideListener(showOrHideListener: (AnswerQuestionContentBean) -> Unit) {
        this.showOrHideListener = showOrHideListener
    }

    /**
     * Puts the latest bound row back to the unanswered look and clears its audio progress bar and
     * total time text.
     */
    fun resetAnswerState() {
        answerAgainView?.visibility = View.GONE
        noAnswerLayout?.visibility = View.VISIBLE
        hasAnswerAudioLayout?.visibility = View.GONE
        hasAnswerPicTextLayout?.visibility = View.GONE
        audioView?.mSeekBar?.progress = 0
        audioView?.setTotalTime("")
    }

    /**
     * Rebuilds the whole row on each call. The order at the end matters: hasCommented is checked
     * after the status branch, so it can hide views that the branch has just shown.
     */
    override fun convert(holder: BaseViewHolder, item: AnswerQuestionContentBean) {
        multiItemAdapter = AnswerQuestionMultiItemAdapter()
        // itemList is cleared here because buildItemList returns early without clearing when the
        // stem list is null. A row with no stems therefore gets an empty nested list rather than
        // the previous row's items.
        itemList.clear()

        // 初始化需要用到的控件
        val titleStem = holder.getView<TextView>(R.id.title_stem)
        val audioUserName = holder.getView<TextView>(R.id.audio_user_name)
        val userName = holder.getView<TextView>(R.id.user_name)
        val hasAnswerPicTextUserName =
            holder.getView<TextView>(R.id.has_answer_picText_user_name)
        val iconAudio = holder.getView<ShapeableImageView>(R.id.icon_audio)
        val icon = holder.getView<ShapeableImageView>(R.id.icon)
        val hasAnswerPicTextIcon =
            holder.getView<ShapeableImageView>(R.id.has_answer_picText_icon)
        val hasAnswerAudioView = holder.getView<AnswerQuestionAudioView>(R.id.has_answer_audio_view)
        audioView = hasAnswerAudioView
        pictureView = holder.getView<AnswerPictureView>(R.id.has_answer_picView)
        val contentTextView = holder.getView<TextView>(R.id.expendText)
        answerContentText = contentTextView
        val titleExpand = holder.getView<ImageView>(R.id.title_expend)
        val expandImageView = holder.getView<ImageView>(R.id.expendImage)
        expandImage = expandImageView
        val answerAgain = holder.getView<TextView>(R.id.answer_again)
        answerAgainView = answerAgain
        val noAnswer = holder.getView<ConstraintLayout>(R.id.no_answer_layout)
        noAnswerLayout = noAnswer
        val hasAnswerAudio =
            holder.getView<ConstraintLayout>(R.id.has_answer_layout_audio)
        hasAnswerAudioLayout = hasAnswerAudio
        val hasAnswerPicText =
            holder.getView<ConstraintLayout>(R.id.has_answer_layout_pic_text)
        hasAnswerPicTextLayout = hasAnswerPicText
        val titleAnswer = holder.getView<TextView>(R.id.title_answer)
        val questionRv = holder.getView<RecyclerView>(R.id.question_rv)

        // 用户信息
        userName.text = UserInformation.getInstance().nickName
        audioUserName.text = UserInformation.getInstance().nickName
        hasAnswerPicTextUserName.text = UserInformation.getInstance().nickName
        loadImageWithDefault(
            iconAudio,
            context,
            UserInformation.getInstance().headImg,
            R.mipmap.user_default_avatar_mine
        )
        loadImageWithDefault(
            icon,
            context,
            UserInformation.getInstance().headImg,
            R.mipmap.user_default_avatar_mine
        )
        loadImageWithDefault(
            hasAnswerPicTextIcon,
            context,
            UserInformation.getInstance().headImg,
            R.mipmap.user_default_avatar_mine
        )

        // 题目茎干
        titleStem.text = item.questionName
        // lineCount is read inside post so that it reflects the layout of the new text. More than
        // two lines collapses the stem to two and shows the toggle with tag 1; otherwise the
        // toggle is hidden and its tag is left unchanged.
        titleStem.post {
            if (titleStem.lineCount > 2) {
                titleStem.maxLines = 2
                titleExpand.visibility = View.VISIBLE
                titleExpand.tag = 1
                titleExpand.setImageResource(R.mipmap.put_away)
            } else {
                titleExpand.visibility = View.GONE
            }
        }
        // Tag 1 means collapsed, and a tap then expands to unlimited lines and sets the tag to 0.
        // Any other tag, including null, collapses the stem back to two lines.
        titleExpand.setOnClickListener {
            if (titleExpand.tag == 1) {
                titleStem.maxLines = Int.MAX_VALUE
                titleExpand.setImageResource(R.mipmap.show_away)
                titleExpand.tag = 0
            } else {
                titleStem.maxLines = 2
                titleExpand.setImageResource(R.mipmap.put_away)
                titleExpand.tag = 1
            }
        }
        // This lambda uses the answer text and image of the row bound here. The tag uses the same 1
        // for collapsed and 0 for expanded, here with a 3-line limit.
        expandImageView.setOnClickListener {
            if (expandImageView.tag == 1) {
                contentTextView.maxLines = Int.MAX_VALUE
                expandImageView.setImageResource(R.mipmap.show_away)
                expandImageView.tag = 0
            } else {
                contentTextView.maxLines = 3
                expandImageView.setImageResource(R.mipmap.put_away)
                expandImageView.tag = 1
            }
        }
        titleAnswer.text = item.questionTypeName

        // 题干内容
        questionRv.adapter = multiItemAdapter
        // The stem groups are flattened into entities for the nested list; buildItemList shows how
        // each group type expands.
        buildItemList(item.questionTypeStems, itemList)
        multiItemAdapter?.setList(itemList)

        //判断回答状态
        when (item.answerStatus) {
            0 -> {
                answerAgain.visibility = View.GONE
                noAnswer.visibility = View.VISIBLE
                hasAnswerAudio.visibility = View.GONE
                hasAnswerPicText.visibility = View.GONE
            }

            1 -> {
                answerAgain.visibility = View.VISIBLE
                noAnswer.visibility = View.GONE
                when (item.answerType) {
                    2 -> {
                        hasAnswerPicText.visibility = View.GONE
                        hasAnswerAudio.visibility = View.VISIBLE
                        if (EmptyUtils.isNotEmpty(item.answerDetails)) {
                            // Only the first detail is used, and a missing duration counts as 0.
                            // The duration is multiplied by 1000 before formatting, so a duration
                            // of 75 is passed as 75000.
                            val time: Long = item.answerDetails?.get(0)?.duration ?: 0
                            hasAnswerAudioView.setTotalTime(TimeFormat.formatMinutesSeconds(time * 1000)
                                .toString())
                        }
                    }

                    3 -> {
                        // The answer text is measured after a post like the stem, but with a
                        // three-line limit. For example, five lines collapse to three and show the
                        // expand image tagged 1.
                        answerContentText?.visibility = View.VISIBLE
                        answerContentText?.text = item.answerContent
                        answerContentText?.let { contentText ->
                            contentText.post {
                                if (contentText.lineCount > 3) {
                                    contentText.maxLines = 3
                                    expandImageView.visibility = View.VISIBLE
                                    expandImageView.tag = 1
                                    expandImageView.setImageResource(R.mipmap.put_away)
                                } else {
                                    expandImageView.visibility = View.GONE
                                }
                            }
                        }
                        // When answerDetails is null the picture view is not updated and keeps
                        // whatever it already showed.
                        item.answerDetails?.let { pictureView?.setDetailImages(it) }
                        hasAnswerPicText.visibility = View.VISIBLE
                        hasAnswerAudio.visibility = View.GONE
                    }
                }
            }

            else -> {
                answerAgain.visibility = View.GONE
                noAnswer.visibility = View.VISIBLE
                hasAnswerAudio.visibility = View.GONE
                hasAnswerPicText.visibility = View.GONE
            }
        }

        //再答一次点击事件
        answerAgain.setOnClickListener {
            // Answer type 3 opens the picture-text screen prefilled with the previous answer. The
            // image list keeps only details with a non-empty url, so urls a, null, b give [a, b].
            // The list stays null when answerDetails is null.
            if (item.answerType == 3) {
                AnswerPictureTextActivity.start(context, AnswerPictureTextEvent().apply {
                    subjectId = item.questionId
                    text = item.answerContent ?: ""
                    imageList = item.answerDetails?.filter {
                        item.answerType == 3
                    }?.filter {
                        !it.url.isNullOrEmpty()
                    }?.map {
                        it.url!!
                    }?.toCollection(ArrayList())
                })
            } else {
                // All other answer types go to the host through itemClickListener, with the
                // position read at click time.
                itemClickListener?.invoke(holder.adapterPosition, item)
            }
        }

        // Posted: the row binds while the list lays out, and the screen's answer bar, shown again
        // then, would keep the no size it had while gone.
        holder.itemView.post { showOrHideListener?.invoke(item) }

        // 播放按钮点击事件
        hasAnswerAudioView.apply {
            // All four audio events share seekBarListener and are told apart by the first
            // argument.
            setPlayOrPauseClickListener {
                seekBarListener?.invoke(0, item, hasAnswerAudioView, 0)
            }
            setSeekBarListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean,
                ) {
                    // This fires for programmatic progress changes as well as drags, because
                    // fromUser is not checked.
                    seekBarListener?.invoke(1, item, hasAnswerAudioView, progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    seekBarListener?.invoke(2, item, hasAnswerAudioView, seekBar?.progress)
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    seekBarListener?.invoke(3, item, hasAnswerAudioView, seekBar?.progress)
                }
            })
        }

        // Hands the audio callback to the nested adapter just created for this row. A callback set
        // after this bind reaches only nested adapters created by later binds.
        if (audioListener != null) {
            multiItemAdapter?.setAudioListener(audioListener!!)
        }
        // This runs last, so it overrides the status branch. With value 2, neither the
        // answer-again button nor the no-answer panel shows, while the answer panels keep what the
        // branch set.
        if (item.hasCommented == 2) {
            answerAgain.visibility = View.GONE
            noAnswer.visibility = View.GONE
        }
    }

    /**
     * Marks at most one entity as playing. All hasPlay flags are cleared first, and the given
     * entity is set only when not paused. The flags change on the calling thread, while the
     * refresh of the latest bound row's nested adapter is passed to ThreadUtils.runOnUiThread.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updatePlayState(isPause: Boolean, entity: AnswerAdapterMultiItemEntity?) {
        itemList.forEach {
            it.hasPlay = false
        }
        // 如果正在播放
        if (!isPause && entity != null) {
            entity.hasPlay = true
        }
        ThreadUtils.runOnUiThread {
            multiItemAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Changes only the icon of the latest bound row's audio view and leaves any playback state
     * alone.
     */
    fun showPauseIcon() {
        audioView?.playOrPause?.setImageResource(R.mipmap.icon_audio_pause)
    }

    /**
     * time is taken in the same unit as the durations in convert and multiplied by 1000 before
     * formatting, so 42 becomes 42000. The current-time text is reset to the formatted zero.
     */
    fun showAudioAnswer(time: Long) {
        answerAgainView?.visibility = View.VISIBLE
        noAnswerLayout?.visibility = View.GONE
        hasAnswerPicTextLayout?.visibility = View.GONE
        hasAnswerAudioLayout?.visibility = View.VISIBLE
        audioView?.setTotalTime(
            TimeFormat.formatMinutesSeconds(time * 1000).toString()
        )
        audioView?.setCurrentTime(
            TimeFormat.formatMinutesSeconds(0).toString()
        )
    }

    /**
     * Switches to the same panel as answer type 3 in convert. Here a null or empty content hides
     * the text, and the pictures are replaced only when details is not null.
     */
    fun showPicTextAnswer(content: String?, details: List<QuestionDetailsBean>?) {
        answerAgainView?.visibility = View.VISIBLE
        noAnswerLayout?.visibility = View.GONE
        hasAnswerPicTextLayout?.visibility = View.VISIBLE
        hasAnswerAudioLayout?.visibility = View.GONE
        if (content.isNullOrEmpty()) {
            answerContentText?.visibility = View.GONE
        } else {
            answerContentText?.visibility = View.VISIBLE
            answerContentText?.text = content
        }
        // The click listener set on this image in convert handles later taps, using tag 1 for
        // collapsed, so the tag set here keeps that listener in step.
        answerContentText?.let { contentText ->
            contentText.post {
                if (contentText.lineCount > 3) {
                    contentText.maxLines = 3
                    expandImage?.visibility = View.VISIBLE
                    expandImage?.tag = 1
                    expandImage?.setImageResource(R.mipmap.put_away)
                } else {
                    expandImage?.visibility = View.GONE
                }
            }
        }
        details?.let { pictureView?.setDetailImages(it) }
    }

    /**
     * Applies the same visibility set as status 0 in convert, to the latest bound row.
     */
    fun showNoAnswerLayout() {
        answerAgainView?.visibility = View.GONE
        noAnswerLayout?.visibility = View.VISIBLE
        hasAnswerPicTextLayout?.visibility = View.GONE
        hasAnswerAudioLayout?.visibility = View.GONE
    }

    /**
     * Flattens stem groups into entities for the nested list, keeping group order. Types 1, 2 and
     * 5 give one entity per detail. Type 3 gives one entity that carries the whole details list as
     * picUrl. Any other type adds nothing. For example, a type 1 group with two details followed
     * by a type 3 group with three details gives three entities.
     */
    private fun buildItemList(
        totalItems: List<AnswerQuestionTotalItemBean>?,
        filterList: ArrayList<AnswerAdapterMultiItemEntity>,
    ) {
        // A null list returns before clearing, so filterList is left as it was.
        if (totalItems == null) return
        filterList.clear()
        for (i in totalItems.indices) {
            when (totalItems[i].questionStemType) {
                1 -> {
                    // A group whose details are null adds no entities.
                    totalItems[i].details?.let {
                        for (j in it.indices) {
                            filterList.add(AnswerAdapterMultiItemEntity().apply {
                                questionStemType = 1
                                questionStemTypeName = totalItems[i].questionStemTypeName
                                content = it[j].content
                                duration = it[j].duration
                                fileName = it[j].fileName
                                fileSize = it[j].fileSize
                                url = it[j].url
                                itemType = 1
                            })
                        }
                    }
                }

                2 -> {
                    totalItems[i].details?.let {
                        for (j in it.indices) {
                            filterList.add(AnswerAdapterMultiItemEntity().apply {
                                questionStemType = 2
                                questionStemTypeName = totalItems[i].questionStemTypeName
                                content = it[j].content
                                fileName = it[j].fileName
                                duration = it[j].duration
                                fileSize = it[j].fileSize
                                url = it[j].url
                                itemType = 2
                            })
                        }
                    }
                }

                3 -> {
                    filterList.add(AnswerAdapterMultiItemEntity().apply {
                        questionStemType = 3
                        questionStemTypeName = totalItems[i].questionStemTypeName
                        itemType = 3
                        // picUrl can be null here, because details is not checked for this type.
                        picUrl = totalItems[i].details
                    })
                }

                5 -> {
                    totalItems[i].details?.let {
                        for (j in it.indices) {
                            filterList.add(AnswerAdapterMultiItemEntity().apply {
                                // Unlike types 1 and 2, duration is not copied for type 5
                                // entities.
                                questionStemType = 5
                                questionStemTypeName = totalItems[i].questionStemTypeName
                                content = it[j].content
                                fileName = it[j].fileName
                                fileSize = it[j].fileSize
                                url = it[j].url
                                itemType = 5
                            })
                        }
                    }
                }
            }
        }
    }
}
