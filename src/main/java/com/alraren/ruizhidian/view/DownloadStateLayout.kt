/*
 * A download-status widget that shows either a download icon or a circular progress view,
 * depending on an integer state. Unlike the course-title variant, it does not hide itself after
 * inflation; setDownloadState makes it visible on every call. Icon taps reach the lambda stored by
 * setDownloadClickListener only while the click handler set in state 0 is attached.
 */
package com.alraren.ruizhidian.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.alraren.ruizhidian.R

class DownloadStateLayout : FrameLayout {

    // 下载按钮
    private lateinit var downloadIcon: ImageView

    private lateinit var progressView: CircleProgressView

    /**
     * 下载点击监听
     */
    private var downloadClickListener: (() -> Unit)? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : super(context, attrs) {
        // getContext() returns the constructor's context, so the children are inflated and found
        // before any state call can reach them.
        initView(getContext())
    }

    /**
     * 初始化UI
     */
    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_download_state, this)
        this.downloadIcon = this.findViewById(R.id.iv_download_icon)
        this.progressView = this.findViewById(R.id.cpv_progress_view)

    }

    /**
     * 下载按钮点击
     */
    private fun onDownloadIconClick(view: View) {
        downloadClickListener?.invoke() // 触发下载点击监听器
    }

    /**
     * 设置下载状态
     */
    fun setDownloadState(lectureDownloadState: Int, downloadProgress: Float) {

        // This runs for every state, including values with no branch, which change no child.
        this.visibility = View.VISIBLE

        when (lectureDownloadState) {
            0 -> { // 未下载
                this.downloadIcon.visibility = View.VISIBLE // 显示下载按钮
                this.progressView.visibility = View.GONE // 隐藏进度条
                this.downloadIcon.setImageResource(R.mipmap.icon_download)
                // Attached only in state 0; state 3 removes it.
                this.downloadIcon.setOnClickListener(::onDownloadIconClick)
            }

            // The ring keeps the last progress value set in state 2 because waiting does not reset
            // it.
            1 -> { // 等待下载
                this.downloadIcon.visibility = View.GONE // 隐藏下载按钮
                this.progressView.visibility = View.VISIBLE // 显示进度条
            }

            2 -> { // 下载中
                this.downloadIcon.visibility = View.GONE // 隐藏下载按钮
                this.progressView.visibility = View.VISIBLE // 显示进度条
                this.progressView.setProgress(downloadProgress) // 设置进度
            }

            3 -> { // 下载完成
                this.downloadIcon.visibility = View.VISIBLE // 显示下载按钮
                this.progressView.visibility = View.GONE // 隐藏进度条
                this.downloadIcon.setImageResource(R.mipmap.slices)
                // With the handler removed, taps on the finished icon do nothing until state 0
                // attaches it again.
                this.downloadIcon.setOnClickListener(null)
            }
        }
    }

    /**
     * 设置下载点击监听器
     */
    fun setDownloadClickListener(listener: () -> Unit) {
        // Replaces any earlier listener. It is read at tap time, so it can be set before or after
        // setDownloadState.
        this.downloadClickListener = listener
    }
}
