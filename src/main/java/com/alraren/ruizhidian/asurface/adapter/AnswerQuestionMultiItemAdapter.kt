/*
 * Shows a question's answer as a mixed list of text, picture, video and audio rows. Text rows fold
 * past ten lines, and the arrow's tag remembers whether the row is folded. Video clicks open the
 * player, and audio rows draw their play state from the item. Video clicks and audio play, drag
 * and seek events go to one listener set through setAudioListener, with an Int code saying which
 * event it is.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.activity.VideoSubjectPlayActivity
import com.alraren.ruizhidian.bean.AnswerAdapterMultiItemEntity
import com.alraren.ruizhidian.utils.TimeFormat
import com.alraren.ruizhidian.utils.loadImage
import com.alraren.ruizhidian.view.AnswerPictureView
import com.alraren.ruizhidian.view.AnswerQuestionAudioView
import com.google.android.material.imageview.ShapeableImageView

class AnswerQuestionMultiItemAdapter : BaseMultiItemQuickAdapter<AnswerAdapterMultiItemEntity, BaseViewHolder>(
    null
) {
    /**
     * The codes come from the item entity: 5 is text, 3 is picture, 1 is video and 2 is audio;
     * convert switches on the same numbers.
     */
    init {
        addItemType(5, R.layout.adapter_question_item1)
        addItemType(3, R.layout.adapter_question_item2)
        addItemType(1, R.layout.adapter_question_item4)
        addItemType(2, R.layout.adapter_question_item3)
    }

    /**
     * Arguments are the event code, the bound item, the audio view (null for video clicks) and the
     * seek progress (null for clicks).
     */
    private var audioListener: ((type: Int, item: AnswerAdapterMultiItemEntity, audioView: AnswerQuestionAudioView?,progress: Int?) -> Unit)? = null

    companion object {

        //设置最大行显示10行
        private const val MAX_LINE = 10
        /**
         * Opens the player for the item's url first, then reports code 6 so the host can react.
         */
        private fun AnswerQuestionMultiItemAdapter.onVideoClick(
            item: AnswerAdapterMultiItemEntity,
            v: View?
        ) {
            VideoSubjectPlayActivity.start(context, item.url)
            audioListener?.invoke(AnswerQuestionMultiItemAdapter.AUDIO_CLICK_PLAY_VIDEO, item, null, null)
        }

        //设置TextView文字控制
        private fun controlTextLine(tvLine: AppCompatTextView, ivMore: ImageView) {
            // Runs after layout so lineCount is real. Tag 1 means folded with the expand arrow
            // shown; tag 0 means unfolded. Example: 14 lines with a hidden arrow are clamped to
            // 10, the arrow shows and the tag becomes 1.
            if (tvLine.lineCount > MAX_LINE && ivMore.visibility == View.GONE) {
                tvLine.maxLines = MAX_LINE
                ivMore.visibility = View.VISIBLE
                ivMore.tag = 1
                ivMore.setImageResource(R.mipmap.put_away)
            } else if (tvLine.lineCount == MAX_LINE && ivMore.visibility == View.VISIBLE) {
                // 此情况会出现在：恰好10行文字，点击收起后的状态；在此不需要做UI改变
            } else if (ivMore.tag == 0) {
                // 此情况会出现于：当前如果是展开的状态，要防止多次置View.GONE的情况出现。
            } else {
                //最后：其余情况隐藏展开按钮
                ivMore.visibility = View.GONE
            }
        }

        //控制是否展开，切换箭头图片。
        private fun toggleExpand(ivMore: ImageView, tvLine: AppCompatTextView, v: View?) {
            // Flips between unfolded (no line limit, tag 0) and folded (MAX_LINE, tag 1);
            // controlTextLine reads this tag on later passes.
            if (ivMore.tag == 1) {
                //展开：当前显示的是向上箭头;
                tvLine.maxLines = Int.MAX_VALUE
                ivMore.setImageResource(R.mipmap.show_away)
                ivMore.tag = 0
            } else {
                //收起：当前显示是向下箭头
                tvLine.maxLines = MAX_LINE
                ivMore.setImageResource(R.mipmap.put_away)
                ivMore.tag = 1
            }
        }

        /**
         * Marks a play button whose item has already been played; unplayed items get tag 0.
         */
        private const val AUDIO_LIST_TAG = 1

        /**
         * 音频点击播放
         */
        private fun AnswerQuestionMultiItemAdapter.onAudioClick(
            item: AnswerAdapterMultiItemEntity,
            view: AnswerQuestionAudioView?,
            v: View?
        ) {
            // Only reports the click with code 4; playback itself is left to the listener.
            audioListener?.invoke(AnswerQuestionMultiItemAdapter.AUDIO_CLICK_PLAY_AUDIO, item, view, null)
        }

        //点击视频播放
        private const val AUDIO_CLICK_PLAY_VIDEO = 6

        //点击音频播放按钮
        private const val AUDIO_CLICK_PLAY_AUDIO = 4

        //音频拖动
        private const val AUDIO_PROGRESS = 1
        private const val AUDIO_START_TRACKING_TOUCH = 2
        private const val AUDIO_STOP_TRACKING_TOUCH = 3
    }

    override fun convert(
        holder: BaseViewHolder,
        item: AnswerAdapterMultiItemEntity
    ) {
        when (holder.itemViewType) {
            // 文字
            5 -> {
                val tvLine = holder.getView<AppCompatTextView>(R.id.title)
                val ivMore = holder.getView<ImageView>(R.id.show_put)
                // Holders are reused, so a new item clears the fold state left by the last one.
                // Rebinding the same item keeps the user's choice.
                if (tvLine.tag !== item) {
                    tvLine.tag = item
                    tvLine.maxLines = Int.MAX_VALUE
                    ivMore.visibility = View.GONE
                    ivMore.tag = null
                }
                tvLine.text = item.content
                // lineCount is only known after layout, hence the post.
                tvLine.post {
                    controlTextLine(tvLine, ivMore)
                }
                ivMore.setOnClickListener { v ->

                    toggleExpand(ivMore, tvLine, v)
                }

            }
            // 视频
            1 -> {
                val imageView = holder.getView<ShapeableImageView>(R.id.icon)
                val title = holder.getView<TextView>(R.id.titleName)
                val timeTv = holder.getView<TextView>(R.id.time)
                val videoLayout = holder.getView<ConstraintLayout>(R.id.videoLayout)

                // Adds an image-processing query so the cover is a frame grabbed from the video;
                // no url means a null cover.
                val coverUrl:String? = item.url?.let { "$it?x-oss-process=video/snapshot,t_3000,m_fast" }
                loadImage(imageView,context, coverUrl)
                // Duration counts seconds and is shown only when above zero. Example: 75 becomes
                // 75000 ms before formatting.
                if (item.duration != null && item.duration!! > 0L) {
                    timeTv.visibility = View.VISIBLE
                    timeTv.text = TimeFormat.formatMinutesSeconds(item.duration!!.toLong() * 1000L)
                } else {
                    timeTv.visibility = View.GONE
                }
                videoLayout.setOnClickListener { v ->
                    onVideoClick(item, v)
                }
            }
            // 图片
            3 -> {
                val answerPictureView = holder.getView<AnswerPictureView>(R.id.answer_pic)
                item.picUrl?.let { answerPictureView.setDetailImages(it) }

            }
            // 音频
            2 -> {
                val audioView = holder.getView<AnswerQuestionAudioView>(R.id.audio_view)
                if (item.hasPlay) {
                    audioView.playOrPause?.tag = AUDIO_LIST_TAG
                    audioView.playOrPause?.setImageResource(R.mipmap.icon_audio_play)
                } else {
                    audioView.playOrPause?.tag = 0
                    audioView.playOrPause?.setImageResource(R.mipmap.icon_audio_pause)
                }
                // A null duration still shows a total time, formatted from 0 ms.
                item.duration?.let { audioView.setTotalTime(TimeFormat.formatMinutesSeconds(it.toLong() * 1000)) }
                if (item.duration == null) {
                    audioView.setTotalTime(TimeFormat.formatMinutesSeconds(0))
                }
                audioView.setPlayOrPauseClickListener { v ->
                    onAudioClick(item, audioView, v)
                }

                // A new seek listener is set on each bind so events carry the current item.
                // onProgressChanged drops fromUser, so changes made in code are reported as code 1
                // too.
                audioView.setSeekBarListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                        audioListener?.invoke(AUDIO_PROGRESS, item, audioView, progress)
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {
                        audioListener?.invoke(AUDIO_START_TRACKING_TOUCH, item, audioView, seekBar?.progress)
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        audioListener?.invoke(AUDIO_STOP_TRACKING_TOUCH, item, audioView, seekBar?.progress)
                    }

                })
            }
        }
    }

    fun setAudioListener(audioListener: ((type: Int, item: AnswerAdapterMultiItemEntity, audioView: AnswerQuestionAudioView?,progress: Int?) -> Unit)) {
        this.audioListener = audioListener
    }
}
