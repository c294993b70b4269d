/*
 * Plays one audio item on the answer page and mirrors its progress in the inflated row, using an
 * Aliyun player that is created in code. play() sets a URL source and a referrer in the player
 * config, then prepares. Player callbacks set the seek bar maximum on prepare, move the elapsed
 * time and thumb on each position report, reset to the start on completion, and map the play state
 * onto the icon and audio focus. Nested listeners reach the layout's fields only through weak
 * references, and progressUpdateEnabled stops position reports from moving the thumb while the
 * user drags it.
 */
package com.alraren.ruizhidian.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.source.UrlSource
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.utils.AudioFocusManager
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.NetUtils
import com.alraren.ruizhidian.utils.TimeFormat
import com.alraren.ruizhidian.utils.ToastUtils
import com.alraren.ruizhidian.view.media.AliyunRenderView
import java.lang.ref.WeakReference

/**
 * 作答页中音频题的自定义布局
 */
class AnswerQuestionAudioLayout : FrameLayout {
    private lateinit var fileName: TextView
    private lateinit var playPauseIcon: ImageView
    private lateinit var currentTime: TextView
    private lateinit var totalTime: TextView
    private lateinit var seekBar: AppCompatSeekBar
    private lateinit var renderView: AliyunRenderView
    private lateinit var audioFocusManager: AudioFocusManager

    /**
     * Holds the last state given to onStateChanged. It starts at 0, and the click handler only
     * compares it with IPlayer.started.
     */
    private var playState = 0  //播放器状态，IPlayer.started 表示正在播放

    /**
     * Position reports update the time and thumb only while this is true. Both constructors set it
     * after initViews, and it is cleared while the seek bar is being dragged.
     */
    private var progressUpdateEnabled = false

    constructor(c: Context) : super(c) {
        initViews(context)
        progressUpdateEnabled = true
    }

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        initViews(getContext())
        progressUpdateEnabled = true
    }

    /**
     * Any state other than started, such as prepared, paused or completed, starts playback.
     */
    private fun onPlayPauseClicked(view: View) {
        if (playState == IPlayer.started) {
            renderView.pause()
        } else {
            renderView.start()
        }
    }

    private fun initViews(context: Context) {
        // Using this as the root attaches the inflated children directly, so the findViewById
        // calls below must come after this line.
        LayoutInflater.from(context).inflate(R.layout.answer_question_audio_view, this)
        fileName = findViewById(R.id.fileName)
        playPauseIcon = findViewById(R.id.pause_play_imageView)
        currentTime = findViewById(R.id.currentTime)
        totalTime = findViewById(R.id.time)
        seekBar = findViewById(R.id.seekBar)
        renderView = AliyunRenderView(context)
        audioFocusManager = AudioFocusManager(context)
        // Must run last: it registers on renderView, audioFocusManager, playPauseIcon and seekBar,
        // and reading a lateinit field before it is assigned throws
        // UninitializedPropertyAccessException.
        initListeners()
    }

    /**
     * 设置播放状态的icon
     */
    private fun setPlayStateIcon(isPlay: Boolean) {
        // True is passed only when the state is started, so the play resource is shown while audio
        // is playing.
        if (isPlay) {
            playPauseIcon.setImageResource(R.mipmap.icon_audio_play)
        } else {
            playPauseIcon.setImageResource(R.mipmap.icon_audio_pause)

        }
    }

    /**
     * Public; calling it again replaces each listener with a new instance bound to this layout.
     */
    fun initListeners() {
        //准备就绪的监听器，此时已经获取到音频的总时长
        renderView.setOnPreparedListener(
            AudioPlayerPreparedListener(
                this@AnswerQuestionAudioLayout
            )
        )

        //播放器信息监听器，播放过程中信息变化都会回调
        renderView.setOnInfoListener(
            AudioPlayerInfoListener(
                this@AnswerQuestionAudioLayout
            )
        )

        //播放完成监听器，播放完成后执行该回调
        renderView.setOnCompletionListener(
            AudioPlayerCompletionListener(
                this@AnswerQuestionAudioLayout
            )
        )

        //状态改变监听器
        renderView.setOnStateChangedListener(
            AudioPlayerStateChangedListener(
                this@AnswerQuestionAudioLayout
            )
        )

        //播放错误监听器
        renderView.setOnErrorListener(
            AudioPlayerErrorListener(
                this@AnswerQuestionAudioLayout
            )
        )

        //音频焦点监听器
        audioFocusManager.setFocusChangeListener(
            AudioFocusChangeListener(this@AnswerQuestionAudioLayout)
        )

        //设置播放暂停图标的点击事件
        playPauseIcon.setOnClickListener { view ->
            onPlayPauseClicked(view)
        }

        // Progress and max are in the player's own position units, because max comes from
        // mediaInfo.duration and progress from CurrentPosition. That is why the progress can go
        // straight to seekTo: with a max of 90000, dropping the thumb at 45000 seeks to position
        // 45000.
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // With no network this shows a toast and returns before clearing
                // progressUpdateEnabled, so position reports keep moving the thumb during the
                // drag.
                if (!NetUtils.isNetworkAvailable(seekBar?.context)) {
                    ToastUtils.showToast("\u7f51\u7edc\u5f02\u5e38")
                    return
                }
                progressUpdateEnabled = false
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Updates are turned back on before the seek, so the next position report moves
                // the thumb again.
                progressUpdateEnabled = true
                seekBar?.let {
                    //拖拽完成后需将播放器定位到对应的位置
                    renderView.seekTo(it.progress.toLong(), IPlayer.SeekMode.Accurate)
                }
                //拖拽完成默认开始播放
                renderView.start()
            }

        })
    }

    /**
     * 播放准备就绪时的监听器
     */
    private class AudioPlayerPreparedListener(layout: AnswerQuestionAudioLayout) :
        IPlayer.OnPreparedListener {
        private val layoutRef = WeakReference(layout)

        override fun onPrepared() {
            val layout = layoutRef.get()
            layout?.let {
                // If mediaInfo is null, the seek bar keeps its previous max.
                val mediaInfo = layout.renderView.mediaInfo
                mediaInfo?.let {
                    val duration = mediaInfo.duration
                    layout.seekBar.max = duration
                }
            }
        }

    }

    /**
     * 播放器信息监听器
     */
    private class AudioPlayerInfoListener(layout: AnswerQuestionAudioLayout) :
        IPlayer.OnInfoListener {
        private val layoutRef = WeakReference(layout)

        override fun onInfo(infoBean: InfoBean) {
            val layout = layoutRef.get()
            layout?.let {
                when (infoBean.code) {
                    // Every other info code is ignored. The same extraValue feeds both the text
                    // and the thumb, so they stay in step.
                    InfoCode.CurrentPosition -> {
                        if (layout.progressUpdateEnabled) {
                            layout.currentTime.text =
                                TimeFormat.formatMinutesSeconds(infoBean.extraValue)
                            layout.seekBar.progress = infoBean.extraValue.toInt()
                        }
                    }
                }
            }
        }
    }

    private class AudioPlayerCompletionListener(layout: AnswerQuestionAudioLayout) :
        IPlayer.OnCompletionListener {
        private val layoutRef = WeakReference(layout)

        override fun onCompletion() {
            val layout = layoutRef.get()
            layout?.let {
                // The UI is reset to zero and the player seeks to 0 and pauses, so the next click
                // plays from the beginning.
                layout.seekBar.progress = 0
                layout.currentTime.text = "00:00"
                layout.renderView.seekTo(0, IPlayer.SeekMode.Accurate)
                layout.renderView.pause()
            }
        }
    }

    private class AudioPlayerStateChangedListener(layout: AnswerQuestionAudioLayout) :
        IPlayer.OnStateChangedListener {
        private val layoutRef = WeakReference(layout)

        override fun onStateChanged(state: Int) {
            val layout = layoutRef.get()
            layout?.let {
                // Stored before the branch so that a later click checks the newest state.
                it.playState = state
                when (state) {
                    // 正在播放
                    IPlayer.started -> {
                        it.setPlayStateIcon(true)
                        // Focus is held only while playing. Every other state, including paused,
                        // completed and error, gives it up in the else branch.
                        it.audioFocusManager.requestFocus()
                    }
                    else -> {
                        it.setPlayStateIcon(false)
                        it.audioFocusManager.abandonFocus()
                    }
                }
            }
        }
    }

    private class AudioPlayerErrorListener(layout: AnswerQuestionAudioLayout) :
        IPlayer.OnErrorListener {
        private val layoutRef = WeakReference(layout)

        override fun onError(errorInfo: ErrorInfo) {
            val layout = layoutRef.get()
            layout?.let {
                // A max of 0 leaves the bar without range, because SeekBar keeps progress within 0
                // to max.
                layout.seekBar.max = 0
                ToastUtils.showToast("\u64ad\u653e\u5931\u8d25")
            }
        }
    }

    private class AudioFocusChangeListener(layout: AnswerQuestionAudioLayout) :
        AudioFocusManager.OnAudioFocusChangeListener {
        private val layoutRef = WeakReference(layout)
        /**
         * Every focus change pauses playback, whatever the value of focusChange.
         */
        override fun onAudioFocusChange(focusChange: Int) {
            val layout = layoutRef.get()
            layout?.let {
                it.renderView.pause()
            }
        }

    }

    fun play(playUrl: String) {
        val source = UrlSource()
        source.setUri(playUrl)
        //设置播放器防盗链的referer对应的参数
        val playerConfig = renderView.playerConfig
        playerConfig.mReferrer = "*.media-host.example"
        renderView.playerConfig = playerConfig
        renderView.setDataSource(source)
        // Playback does not start here: onPrepared only sets the seek bar max, so playback begins
        // when the user clicks or releases a drag.
        renderView.prepare()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (EmptyUtils.isNotEmpty(renderView)) {
            renderView.release()
        }
    }

    fun setTotalTime(time: String?) {
        // A null or empty time hides the label instead of showing blank text.
        val isEmpty = EmptyUtils.isEmpty(time)
        if (isEmpty) {
            totalTime.visibility = View.GONE
            return
        }
        totalTime.visibility = View.VISIBLE
        totalTime.text = time
    }
}
