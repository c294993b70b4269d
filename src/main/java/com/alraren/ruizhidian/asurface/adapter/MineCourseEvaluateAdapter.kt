/*
 * Fills one RecyclerView row per note of the user: review status, course name and cover, time,
 * note text, label chips and a like count. convert reads the note by position and writes it into
 * the row. It then waits for layout before deciding whether the 全文 toggle shows. The like icon and
 * the like count both send requestNoteAction (1 to like, 0 to unlike) through the view model given
 * to setViewModel, and pendingNoteIds lets each note have at most one request in flight. Rows are
 * recycled, so the icon's tag records which note the row currently shows.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder
import com.alraren.ruizhidian.bean.MineCourseEvaluateBean
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.presenter.BaseObserver
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.ToastUtils
import com.alraren.ruizhidian.utils.loadImageWithDefault
import com.alraren.ruizhidian.viewModel.CourseEvaluateViewModel

/**
 * Binds one of the user's own course notes per row: cover, review status, text with a
 * full-text/collapse toggle, label tags and a like button. The listOrigin list is handed to the
 * base adapter, which reads it as data.
 */
class MineCourseEvaluateAdapter(
    var context: Context,
    var listOrigin: ArrayList<MineCourseEvaluateBean>
) : BaseRecyclerAdapter<MineCourseEvaluateBean>(listOrigin) {
    /**
     * Stays null until setViewModel is called; while it is null, both like listeners return at
     * once, so taps do nothing.
     */
    private var viewModel: CourseEvaluateViewModel? = null

    fun setViewModel(viewModel: CourseEvaluateViewModel) {
        this.viewModel = viewModel
    }

    /** Notes whose like request has been sent and has not answered yet. */
    private val pendingNoteIds = HashSet<Any?>()

    /**
     * Runs for every bind of a row, including rebinds from notifyItemChanged; a null holder throws
     * at the first line. Text and visibility are set in both branches of most checks below,
     * because a recycled row still shows whatever the previous note left.
     */
    override fun convert(holder: BaseViewHolder?, position: Int, itemType: Int) {
        val iv_course_pic = holder!!.getView(R.id.iv_course_pic) as ImageView
        val tv_course_name = holder.getView(R.id.tv_course_name) as TextView
        val tv_time = holder.getView(R.id.tv_time) as TextView
        val tv_biji_content = holder.getView(R.id.tv_biji_content) as TextView
        val tag_view = holder.getView(R.id.tag_view) as LinearLayout
        val iv_dianzan = holder.getView(R.id.iv_dianzan) as ImageView
        val tv_dianzan = holder.getView(R.id.tv_dianzan) as TextView
        val tv_see_quanwen = holder.getView(R.id.tv_see_quanwen) as TextView
        val view_bottom_line = holder.getView(R.id.view_bottom_line) as View
        val tv_shenhe_status = holder.getView(R.id.tv_shenhe_status) as TextView
        val tv_shenhe_yijian = holder.getView(R.id.tv_shenhe_yijian) as TextView
        val data = getData()[position]

        // A null or empty status hides the label with GONE, so it takes no space.
        if (data.examineStatusDesc.isNullOrEmpty()) {
            tv_shenhe_status?.visibility = View.GONE
        } else {
            tv_shenhe_status?.visibility = View.VISIBLE
            tv_shenhe_status?.text = data.examineStatusDesc
        }
        tv_course_name?.text = data.goodsName
        loadImageWithDefault(
            iv_course_pic,
            context,
            data.goodsCoverUrl,
            R.mipmap.default_1_1
        )
        tv_time?.text = data.pubTime
        tv_biji_content?.text = data.noteContent
        tv_dianzan?.text = data.upvoteNum?.toString()

        // upvoteNum must not be null here, or the !! throws. A count of 0 or less uses INVISIBLE,
        // which hides the number but keeps its space in the layout.
        if (data.upvoteNum!! <= 0) {
            tv_dianzan?.visibility = View.INVISIBLE
        } else {
            tv_dianzan?.visibility = View.VISIBLE
        }

        // The review-opinion line is always hidden in this list.
        tv_shenhe_yijian?.visibility = View.GONE

        // Only hasUpvote 0 shows the unliked icon and grey count; any other value shows the liked
        // icon and the other color.
        if (data.hasUpvote == 0) {
            //未点赞
            iv_dianzan?.setImageResource(R.mipmap.icon_weidianzan)
            tv_dianzan?.setTextColor(context.resources.getColor(R.color.rgb6a6c70))
        } else {
            iv_dianzan?.setImageResource(R.mipmap.icon_yidianzan)
            tv_dianzan?.setTextColor(context.resources.getColor(R.color.rgbff5871))
        }
        // Tags the icon with this bean. Each like callback compares the tag by identity with the
        // note its request was sent for; if the row has since been rebound to another note, the
        // callback updates only the bean, not the views.
        iv_dianzan?.setTag(R.id.iv_dianzan, data)
        // The last row hides its bottom divider; every other row shows it.
        if (position == getData().size - 1) {
            view_bottom_line?.visibility = View.INVISIBLE
        } else {
            view_bottom_line?.visibility = View.VISIBLE
        }

        // Decides the 全文 toggle once the text is laid out at no more than 3 lines. lineCount is
        // the number of lines actually shown, and a positive ellipsis count on the last of them
        // means text was cut. Example: a note needing 5 lines shows 3 and line index 2 is
        // ellipsized, so the toggle shows 全文; a 2-line note has no ellipsis and 2 <= 3, so the
        // toggle is hidden.
        fun updateSeeAllVisibility(
            contentView: TextView?,
            seeAllTextView: TextView?
        ) {
            val layout = contentView?.layout
            val maxLines = contentView?.lineCount
            val ellipsisCount = layout?.getEllipsisCount(maxLines!! - 1)

            if (ellipsisCount!! > 0) {
                // 内容被压缩了，显示”全文“展开
                seeAllTextView?.visibility = View.VISIBLE
                seeAllTextView?.text = "全文"
            } else if (maxLines!! <= 3) {
                // 行数不进行压缩
                seeAllTextView?.visibility = View.GONE
            }
        }

        // isExpand lives on the bean, so the expanded state survives scrolling and rebinding.
        if (data.isExpand) {
            //当前是展开状态-显示收起
            tv_see_quanwen?.visibility = View.VISIBLE
            tv_see_quanwen?.text = "收起"
            tv_biji_content?.maxLines = Int.MAX_VALUE
        } else {
            tv_see_quanwen?.text = "全文"
            tv_biji_content?.maxLines = 3
            // Posted so the check runs after the TextView has been laid out under the new 3-line
            // cap; read at once, the layout and lineCount could still belong to the previous note.
            tv_biji_content?.post {
                updateSeeAllVisibility(tv_biji_content, tv_see_quanwen)
            }
        }

        // Recycled rows keep their old chips, so they are cleared before this note's labels are
        // added.
        tag_view?.removeAllViews()
        // A null or empty label list hides the chip container.
        if (data.labelNameList?.isEmpty() == true || data.labelNameList == null) {
            tag_view?.visibility = View.GONE
        } else {
            //有标签
            tag_view?.visibility = View.VISIBLE
            data.labelNameList!!.forEach {
                var xuanzhongTv = LayoutInflater.from(context)
                    ?.inflate(R.layout.item_tv_flow_select_layout, null) as TextView
                xuanzhongTv?.text = it
                tag_view?.addView(xuanzhongTv)
                // The params are read after addView because the chip was inflated without a parent
                // and only gets the LinearLayout's default params when it is added. Each chip then
                // gets an 8dp right margin and a 24dp height.
                var params = xuanzhongTv.layoutParams as ViewGroup.MarginLayoutParams
                params.rightMargin = DeviceUtils.dpToPxRounded(context, 8)
                params.height = DeviceUtils.dpToPxRounded(context, 24)
                xuanzhongTv.layoutParams = params
            }
        }

        // Flips the bean's flag and rebinds the position captured at bind time, which runs the
        // expanded or collapsed branch above.
        tv_see_quanwen?.setOnClickListener {
            data.isExpand = !data.isExpand
            notifyItemChanged(position)
        }

        iv_dianzan?.setOnClickListener {
            // Ignores the tap when no view model is set or when add finds this noteId already
            // pending. The count listener below shares the same set, so tapping the icon and then
            // the count still sends only one request.
            if (viewModel == null || !pendingNoteIds.add(data.noteId)) return@setOnClickListener
            // hasUpvote 1 sends action 0 (unlike); any other value sends action 1 (like).
            if (data.hasUpvote == 1) {
                //已点赞，点击为取消点赞
                viewModel?.requestNoteAction(
                    data.noteId,
                    0,
                    object : BaseObserver<String>() {
                        // A failure releases the guard and leaves the bean and views unchanged. It
                        // shows the server message as a toast only when a response came back.
                        override fun onFailure(e: Throwable?, response: ResponseBean<String>?) {
                            pendingNoteIds.remove(data.noteId)
                            response?.let {
                                ToastUtils.showToast(it.getMsg())
                            }
                        }

                        override fun onSuccess(result: String?) {
                            pendingNoteIds.remove(data.noteId)
                            // The row was rebound to another note while the request ran. Only this
                            // bean is updated, so its next bind shows the new state, and the views
                            // are left alone.
                            if (iv_dianzan?.getTag(R.id.iv_dianzan) !== data) {
                                data.hasUpvote = 0
                                data.upvoteNum = data.upvoteNum!! - 1
                                return
                            }
                            data.hasUpvote = 0
                            tv_dianzan?.setTextColor(context.resources.getColor(R.color.rgb6a6c70))
                            iv_dianzan?.setImageResource(R.mipmap.icon_weidianzan)
                            // Example: 5 likes become 4; at 0 the count turns INVISIBLE again.
                            data.upvoteNum = data.upvoteNum!! - 1
                            tv_dianzan?.text = data.upvoteNum.toString()
                            if (data.upvoteNum!! <= 0) {
                                tv_dianzan?.visibility = View.INVISIBLE
                            } else {
                                tv_dianzan?.visibility = View.VISIBLE
                            }
                            tv_dianzan?.invalidate()
                        }
                    })
            } else {
                //未点赞，点击为点赞
                viewModel?.requestNoteAction(
                    data.noteId,
                    1,
                    object : BaseObserver<String>() {
                        override fun onFailure(e: Throwable?, response: ResponseBean<String>?) {
                            pendingNoteIds.remove(data.noteId)
                            response?.let {
                                ToastUtils.showToast(it.getMsg())
                            }
                        }

                        override fun onSuccess(result: String?) {
                            pendingNoteIds.remove(data.noteId)
                            if (iv_dianzan?.getTag(R.id.iv_dianzan) !== data) {
                                data.hasUpvote = 1
                                data.upvoteNum = data.upvoteNum!! + 1
                                return
                            }
                            data.hasUpvote = 1
                            tv_dianzan?.setTextColor(context.resources.getColor(R.color.rgbff5871))
                            // Liking first shows an intermediate icon while the scale animation
                            // plays; onAnimationEnd then swaps in the final liked icon.
                            iv_dianzan?.setImageResource(R.mipmap.icon_dianzan_huohua)
                            data.upvoteNum = data.upvoteNum!! + 1
                            tv_dianzan?.text = data.upvoteNum.toString()
                            if (data.upvoteNum!! <= 0) {
                                tv_dianzan?.visibility = View.INVISIBLE
                            } else {
                                tv_dianzan?.visibility = View.VISIBLE
                            }
                            tv_dianzan?.invalidate()

                            //执行放大缩小动画
                            val animation = AnimationUtils.loadAnimation(context, R.anim.scale_bigtosmall)
                            iv_dianzan?.startAnimation(animation)
                            animation.setAnimationListener(object : Animation.AnimationListener {
                                override fun onAnimationRepeat(animation: Animation) {
                                }

                                override fun onAnimationEnd(animation: Animation) {
                                    iv_dianzan?.setImageResource(R.mipmap.icon_yidianzan)
                                }

                                override fun onAnimationStart(animation: Animation) {
                                }
                            })
                        }
                    })
            }
        }

        // Runs the same like flow as the icon, so tapping the number toggles the like too. The
        // stale-row check still reads the icon's tag, since only the icon carries the bound note.
        tv_dianzan?.setOnClickListener {
            if (viewModel == null || !pendingNoteIds.add(data.noteId)) return@setOnClickListener
            if (data.hasUpvote == 1) {
                //已点赞，点击为取消点赞
                viewModel?.requestNoteAction(
                    data.noteId,
                    0,
                    object : BaseObserver<String>() {

                        override fun onFailure(e: Throwable?, response: ResponseBean<String>?) {
                            pendingNoteIds.remove(data.noteId)
                            response?.let {
                                ToastUtils.showToast(it.getMsg())
                            }
                        }

                        override fun onSuccess(result: String?) {
                            pendingNoteIds.remove(data.noteId)
                            if (iv_dianzan?.getTag(R.id.iv_dianzan) !== data) {
                                data.hasUpvote = 0
                                data.upvoteNum = data.upvoteNum!! - 1
                                return
                            }
                            data.hasUpvote = 0
                            tv_dianzan?.setTextColor(context.resources.getColor(R.color.rgb6a6c70))
                            iv_dianzan?.setImageResource(R.mipmap.icon_weidianzan)
                            data.upvoteNum = data.upvoteNum!! - 1
                            tv_dianzan?.text = data.upvoteNum.toString()
                            if (data.upvoteNum!! <= 0) {
                                tv_dianzan?.visibility = View.INVISIBLE
                            } else {
                                tv_dianzan?.visibility = View.VISIBLE
                            }
                            tv_dianzan?.invalidate()
                        }
                    })
            } else {
                //未点赞，点击为点赞
                viewModel?.requestNoteAction(
                    data.noteId,
                    1,
                    object : BaseObserver<String>() {

                        override fun onFailure(e: Throwable?, response: ResponseBean<String>?) {
                            pendingNoteIds.remove(data.noteId)
                            response?.let {
                                ToastUtils.showToast(it.getMsg())
                            }
                        }

                        override fun onSuccess(result: String?) {
                            pendingNoteIds.remove(data.noteId)
                            if (iv_dianzan?.getTag(R.id.iv_dianzan) !== data) {
                                data.hasUpvote = 1
                                data.upvoteNum = data.upvoteNum!! + 1
                                return
                            }
                            data.hasUpvote = 1
                            tv_dianzan?.setTextColor(context.resources.getColor(R.color.rgbff5871))
                            // Same two-step icon change as in the icon's like branch: the
                            // intermediate image first, then the liked image when the animation
                            // ends.
                            iv_dianzan?.setImageResource(R.mipmap.icon_dianzan_huohua)
                            data.upvoteNum = data.upvoteNum!! + 1
                            tv_dianzan?.text = data.upvoteNum.toString()
                            if (data.upvoteNum!! <= 0) {
                                tv_dianzan?.visibility = View.INVISIBLE
                            } else {
                                tv_dianzan?.visibility = View.VISIBLE
                            }
                            tv_dianzan?.invalidate()

                            //执行放大缩小动画
                            val animation = AnimationUtils.loadAnimation(context, R.anim.scale_bigtosmall)
                            iv_dianzan?.startAnimation(animation)
                            animation.setAnimationListener(object : Animation.AnimationListener {
                                override fun onAnimationRepeat(animation: Animation) {
                                }

                                override fun onAnimationEnd(animation: Animation) {
                                    iv_dianzan?.setImageResource(R.mipmap.icon_yidianzan)
                                }

                                override fun onAnimationStart(animation: Animation) {
                                }
                            })
                        }
                    })
            }
        }
    }

    /**
     * Every row uses the same layout, whatever its view type.
     */
    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_mine_course_evaluate
    }
}
