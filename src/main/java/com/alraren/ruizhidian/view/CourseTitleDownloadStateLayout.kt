/*
 * A course-title widget that shows the download status as either an icon or a circular progress
 * view, chosen by an integer state. It inflates its layout, finds both children and starts hidden,
 * so nothing appears until setDownloadState is first called. A tap on the icon goes through
 * onDownloadIconClick to whatever lambda setDownloadClickListener stored most recently.
 */
package com.alraren.ruizhidian.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.alraren.ruizhidian.R

class CourseTitleDownloadStateLayout : FrameLayout {

    /**
     * 下载按钮
     */
    private lateinit var downloadIcon: ImageView

    /**
     * 进度条
     */
    private lateinit var progressView: CircleProgressView

    /**
     * 下载按钮点击监听器
     */
    private var downloadClickListener: (() -> Unit)? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : super(context, attrs) {
        // getContext() here returns the context passed to the constructor, so the layout is
        // inflated with the caller's theme.
        initView(getContext())
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_coursetitle_download_state, this)
        // 默认隐藏
        visibility = View.GONE
        this.downloadIcon = this.findViewById(R.id.iv_download_icon)
        this.progressView = this.findViewById(R.id.cpv_progress_view)
    }

    /**
     * 下载按钮点击
     */
    private fun onDownloadIconClick(view: View) {
        // If no listener has been set yet, a tap does nothing.
        downloadClickListener?.invoke()
    }

    /**
     * 设置下载进度
     */
    fun setDownloadState(lectureDownloadState: Int, downloadProgress: Float) {
        // This runs before the state check, so a value outside 0..3 still makes the layout visible
        // and leaves both children as they were.
        this.visibility = View.VISIBLE
        when (lectureDownloadState) {
            // 未下载
            0 -> {
                this.downloadIcon.visibility = View.VISIBLE
                this.progressView.visibility = View.GONE
                this.downloadIcon.setImageResource(R.mipmap.icon_download)
                // This is the only place the click handler is attached; state 3 removes it.
                // An icon that has been in state 0 keeps forwarding clicks until state 3 is applied.
                this.downloadIcon.setOnClickListener(::onDownloadIconClick)
            }
            // 等待下载
            1 -> {
                // Waiting leaves the progress value untouched, so the ring keeps whatever value
                // the last call in state 2 set.
                this.downloadIcon.visibility = View.GONE
                this.progressView.visibility = View.VISIBLE
            }
            // 下载中
            2 -> {
                this.downloadIcon.visibility = View.GONE
                this.progressView.visibility = View.VISIBLE
                this.progressView.setProgress(downloadProgress)
            }
            // 下载完成
            3 -> {
                this.downloadIcon.visibility = View.VISIBLE
                this.progressView.visibility = View.GONE
                this.downloadIcon.setImageResource(R.mipmap.slices)
                this.downloadIcon.setOnClickListener(null)
            }
            else -> {
            }
        }
    }

    /**
     * 设置下载按钮点击监听器
     */
    fun setDownloadClickListener(listener: () -> Unit) {
        // The click handler reads this field on each tap, so a listener set after setDownloadState
        // still receives clicks.
        this.downloadClickListener = listener
    }
}
