/*
 * Waits for text-to-speech playback to end and then moves the activity on; the start and download
 * callbacks do nothing.
 */
package com.alraren.ruizhidian.math

import com.alraren.ruizhidian.chinesereading.ITTSStateListener

internal class PrepareStateClickListener(private val activity: AiMathActivity) : ITTSStateListener {
    override fun onRequestStart() {}

    override fun onDownloadComplete() {}

    override fun onPlayStart() {}

    override fun onFinish(code: Int) {
        // Detaches itself before running the prepare step and advancing the stage; the finish code
        // is not read.
        activity.audioPlayer.setListener(null)
        activity.runPrepareStep()
        activity.invokeAdvanceStage()
    }
}
