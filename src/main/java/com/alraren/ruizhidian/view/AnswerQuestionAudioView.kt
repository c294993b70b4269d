/*
 * Inflates the same audio row layout into a RelativeLayout and exposes its child views as nullable
 * properties, with setters for text and listeners. It holds no player, so the caller drives
 * playback and progress through these setters. Child views are only bound in onFinishInflate;
 * until then the setters act on null and do nothing.
 */
package com.alraren.ruizhidian.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.utils.EmptyUtils

class AnswerQuestionAudioView : RelativeLayout {
    var currentTime: TextView? = null
    var totalTime: TextView? = null
    var mSeekBar: AppCompatSeekBar? = null
    var fileName: TextView? = null
    var playOrPause: ImageView? = null

    constructor(c: Context) : super(c) {
        LayoutInflater.from(getContext()).inflate(R.layout.answer_question_audio_view, this)
        // Android calls onFinishInflate only when this view comes from XML, so the code-only
        // constructor calls it itself to bind the children.
        onFinishInflate()
    }

    constructor(context: Context, attributes: AttributeSet) : super(
        context,
        attributes
    ) {
        // On the XML path, the framework calls onFinishInflate after inflation, so the children
        // are bound then.
        LayoutInflater.from(getContext()).inflate(R.layout.answer_question_audio_view, this)
    }

    fun setPlayOrPauseClickListener(click: View.OnClickListener){
        playOrPause?.setOnClickListener(click)
    }

    fun setSeekBarListener(l: SeekBar.OnSeekBarChangeListener) {
        mSeekBar?.setOnSeekBarChangeListener(l)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        currentTime = findViewById(R.id.currentTime)
        fileName = findViewById(R.id.fileName)
        playOrPause = findViewById(R.id.pause_play_imageView)
        playOrPause?.tag = 0
        totalTime = findViewById(R.id.time)
        mSeekBar = findViewById(R.id.seekBar)
    }

    fun setCurrentTime(s: String) {
        currentTime?.text = s
    }

    fun setTotalTime(s: String) {
        // Empty text hides the label rather than showing a blank one.
        if (EmptyUtils.isEmpty(s)) {
            totalTime?.visibility = GONE
            return
        }
        totalTime?.visibility = VISIBLE
        totalTime?.text = s
    }

}
