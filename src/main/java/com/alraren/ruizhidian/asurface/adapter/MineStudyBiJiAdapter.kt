/*
 * Binds each of the user's study notes to a list row: course cover, texts, review status, a
 * picture strip, an expandable body, and upvote and forward counts. `convert` fills one row from
 * the item at `position` and wires click handlers that run on the same item instance. Forward
 * clicks open the poster screen and picture clicks open the image viewer. Upvote clicks go through
 * the view model set by `setViewModel`, which must be called first or upvote clicks do nothing.
 * Confirmed upvotes are written back into the item so that later rebinds show them.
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
import android.widget.RelativeLayout
import android.widget.TextView

import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.activity.BigImageActivity
import com.alraren.ruizhidian.asurface.activity.CourseBiJiPosterActivity
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder
import com.alraren.ruizhidian.bean.MineStudyNodeBean
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.presenter.BaseObserver
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.DimenUtil
import com.alraren.ruizhidian.utils.GlideUtil
import com.alraren.ruizhidian.utils.ToastUtils
import com.alraren.ruizhidian.utils.loadImageWithDefault
import com.alraren.ruizhidian.viewModel.StudyBiJiViewModel

/**
 * The adapter and its base class are built from the same list, and rows read it back as `data`.
 */
class MineStudyBiJiAdapter(
    var context: Context,
    var list: ArrayList<MineStudyNodeBean>
) : BaseRecyclerAdapter<MineStudyNodeBean>(list) {

    /**
     * Stays null until `setViewModel` is called; both upvote handlers return at once while it is
     * null.
     */
    private var viewModel: StudyBiJiViewModel? = null

    /**
     * Note ids whose upvote request is still in flight; a second click on the same note is ignored
     * until its callback removes the id.
     */
    private val pendingUpvotes = HashSet<Any?>()

    fun setViewModel(viewModel: StudyBiJiViewModel) {
        this.viewModel = viewModel
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_mine_study_biji
    }

    /**
     * Views may be recycled, so every visibility, text, icon and listener is set again on each
     * bind rather than only when it differs from the default.
     */
    override fun convert(holder: BaseViewHolder?, position: Int, itemType: Int) {

        val ivCoursePic = holder!!.getView(R.id.iv_course_pic) as ImageView
        val tvCourseName = holder.getView(R.id.tv_course_name) as TextView
        val tvTime = holder.getView(R.id.tv_time) as TextView
        val tvBijiContent = holder.getView(R.id.tv_biji_content) as TextView

        val llPics = holder.getView(R.id.ll_pics) as LinearLayout

        val ivDianzan = holder.getView(R.id.iv_dianzan) as ImageView
        val tvDianzan = holder.getView(R.id.tv_dianzan) as TextView

        val ivZhuanfa = holder.getView(R.id.iv_zhuanfa) as ImageView
        val tvZhuanfa = holder.getView(R.id.tv_zhuanfa) as TextView

        val tvSeeQuanwen = holder.getView(R.id.tv_see_quanwen) as TextView

        val viewBottomLine = holder.getView(R.id.view_bottom_line) as View

        val tvLectureName = holder.getView(R.id.tv_lecture_name) as TextView
        val tvShenheStatus = holder.getView(R.id.tv_shenhe_status) as TextView
        val tvShenheYijian = holder.getView(R.id.tv_shenhe_yijian) as TextView

        val item = data[position]
        // Tags the upvote icon with the item it now shows; the network callbacks compare this tag
        // by identity to detect that the row was rebound to another note.
        ivDianzan.setTag(R.id.iv_dianzan, item)

        tvShenheStatus.text = item.examineStatusDesc
        tvLectureName.text = item.lectureName
        tvCourseName.text = item.goodsName
        ivCoursePic.loadImageWithDefault(context, item.goodsCoverUrl, R.mipmap.default_1_1)

        tvTime.text = item.pubTime
        tvBijiContent.text = item.noteContent

        tvDianzan.text = item.upvoteNum.toString()
        tvZhuanfa.text = item.forwardNum.toString()

        // INVISIBLE rather than GONE keeps the icon row's spacing when a count is zero or
        // negative.
        if (item.upvoteNum <= 0) {
            tvDianzan.visibility = View.INVISIBLE
        } else {
            tvDianzan.visibility = View.VISIBLE
        }

        if (item.forwardNum <= 0) {
            tvZhuanfa.visibility = View.INVISIBLE
        } else {
            tvZhuanfa.visibility = View.VISIBLE
        }

        // The review-failure reason row is shown only when the item has a non-empty reason; it is
        // cleared otherwise so a recycled row shows no stale text.
        if (item.auditFailReason.isNullOrEmpty()) {
            tvShenheYijian.visibility = View.GONE
            tvShenheYijian.text = ""
        } else {
            tvShenheYijian.visibility = View.VISIBLE
            tvShenheYijian.text = item.auditFailReason
        }

        // Only 0 means not upvoted; any other value shows the upvoted icon.
        if (item.hasUpvote == 0) {
            ivDianzan.setImageResource(R.mipmap.icon_weidianzan)
        } else {
            ivDianzan.setImageResource(R.mipmap.icon_yidianzan)
        }

        // The divider is hidden only under the last row of the list.
        if (position == data.size - 1) {
            viewBottomLine.visibility = View.INVISIBLE
        } else {
            viewBottomLine.visibility = View.VISIBLE
        }

        // Expanded rows always show the toggle and lift the line limit; collapsed rows are capped
        // at three lines and decide on the toggle after layout.
        if (item.isExpand) {
            tvSeeQuanwen.visibility = View.VISIBLE
            tvSeeQuanwen.text = "收起"
            tvBijiContent.maxLines = Integer.MAX_VALUE
        } else {
            tvSeeQuanwen.text = "展开"
            tvBijiContent.maxLines = 3
            // Posted because ellipsis data is only available once the TextView has been laid out
            // with the new three-line limit.
            tvBijiContent.post {
                updateSeeAllVisibility(tvBijiContent, tvSeeQuanwen)
            }
        }

        // The handler captures this bind's item and position, so the row is refreshed through
        // `notifyItemChanged` at that position.
        tvSeeQuanwen.setOnClickListener {
            toggleExpand(item, this@MineStudyBiJiAdapter, position, it)
        }

        // A recycled row may still hold the previous note's pictures, so the strip is emptied
        // before any are added.
        llPics.removeAllViews()
        if (item.pictureUrlList.isNullOrEmpty()) {
            llPics.visibility = View.GONE
        } else {
            llPics.visibility = View.VISIBLE
            item.pictureUrlList.forEach {
                // Inflated without a parent; layout params for the strip are only produced when
                // the view is added below.
                val punchPictureView = LayoutInflater.from(context).inflate(R.layout.layout_item_pk_punch_picture, null)

                val rlPunchPicStart = punchPictureView.findViewById<RelativeLayout>(R.id.rl_punch_pic_start)
                val ivPunchPic = punchPictureView.findViewById<ImageView>(R.id.iv_punch_pic)

                GlideUtil.loadImageWithContext(context, it, ivPunchPic, R.mipmap.default_1_1)

                val gapPicBetweenAndLeft = DimenUtil.dpToPx(context, 8)//图片间距
                val gapLeftAndRight = DimenUtil.dpToPx(context,16)//左右边框间距
                // Sizes each picture so three fit across the screen: e.g. with a 1080 px screen,
                // 48 px edges and 24 px gaps, (1080 - 96 - 72) / 3 = 304 px square.
                val width = (DeviceUtils.getScreenWidth(context) - gapLeftAndRight * 2 - gapPicBetweenAndLeft * 3) / 3
                val picLayoutParams = ivPunchPic.layoutParams
                picLayoutParams.width = width
                picLayoutParams.height = width
                ivPunchPic.layoutParams = picLayoutParams

                val startLayoutParams = rlPunchPicStart.layoutParams
                startLayoutParams.width = width
                startLayoutParams.height = width
                rlPunchPicStart.layoutParams = startLayoutParams

                // Passes the URL of this picture so the viewer opens at its position in the note's
                // list.
                punchPictureView.setOnClickListener { _ ->
                    openBigImage(this@MineStudyBiJiAdapter, it, item, punchPictureView)
                }

                llPics.addView(punchPictureView)

                // The margin is set after addView because only then does the view carry the
                // LinearLayout's margin-capable params.
                val layoutParams = punchPictureView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.rightMargin = DeviceUtils.dpToPxRounded(context, 8)
                punchPictureView.layoutParams = layoutParams
            }
        }


        // The icon and the count text have separate handlers, and both toggle the same upvote
        // state for this item.
        ivDianzan.setOnClickListener {
            onUpvoteIconClick(item, this@MineStudyBiJiAdapter, ivDianzan, tvDianzan, it)
        }



        tvDianzan.setOnClickListener {
            onUpvoteTextClick(item, this@MineStudyBiJiAdapter, ivDianzan, tvDianzan, it)
        }



        // Both the forward icon and the forward count open the same poster screen for this note.
        ivZhuanfa.setOnClickListener {
            openCoursePosterFromCover(this@MineStudyBiJiAdapter, item, it)
        }

        tvZhuanfa.setOnClickListener {

            openCoursePosterFromForward(this@MineStudyBiJiAdapter, item, it)
        }

    }


    /**
     * Starts the poster screen with the note's course, lecture, note and goods ids.
     */
    private fun openCoursePosterFromCover(adapter: MineStudyBiJiAdapter, item: MineStudyNodeBean, view: View) {
        val lectureId = item.lectureId
        val courseId = item.courseId

        CourseBiJiPosterActivity.start(
            adapter.context,
            courseId,
            lectureId,
            item.noteId,
            item.goodsId
        )
    }

    /**
     * Starts the poster screen with the same arguments as the cover-click path.
     */
    private fun openCoursePosterFromForward(adapter: MineStudyBiJiAdapter, item: MineStudyNodeBean, view: View) {
        val lectureId = item.lectureId
        val courseId = item.courseId

        CourseBiJiPosterActivity.start(
            adapter.context,
            courseId,
            lectureId,
            item.noteId,
            item.goodsId
        )
    }


    /**
     * Decides whether a collapsed body needs the expand toggle, judged by ellipsis on its last
     * visible line.
     */
    private fun updateSeeAllVisibility(tvContent: TextView, tvSeeAll: TextView) {
        val lineCount = tvContent.lineCount
        // With maxLines 3, lineCount is at most 3, so this checks the third or last shown line for
        // cut-off text.
        val ellipsisCount = tvContent.layout.getEllipsisCount(lineCount - 1)

        // If nothing is cut off and the text fits in three lines, the toggle is hidden; in any
        // other case its visibility is left as it was.
        if (ellipsisCount > 0) {
            // Text is ellipsized, show the TextView
            tvSeeAll.visibility = View.VISIBLE
            tvSeeAll.text = "展开"
        } else {
            // No ellipsis, hide the TextView when the text fits in three lines
            if (tvContent.lineCount <= 3) {
                tvSeeAll.visibility = View.GONE
            }

        }
    }

    /**
     * Flips the item's own flag and rebinds the row, so `convert` reapplies the line limit and
     * toggle label.
     */
    private fun toggleExpand(item: MineStudyNodeBean, adapter: MineStudyBiJiAdapter, position: Int, view: View) {
        item.isExpand = !item.isExpand
        adapter.notifyItemChanged(position)
    }

    /**
     * Opens the full-screen viewer with every picture of the note and the index of the one tapped.
     */
    private fun openBigImage(
        adapter: MineStudyBiJiAdapter,
        itemPic: String,
        item: MineStudyNodeBean,
        punchPictureView: View
    ) {
        // indexOf returns the first match, so with duplicate URLs the viewer opens at the first
        // copy.
        val currentIndex = item.pictureUrlList.indexOf(itemPic)
        val picList = item.pictureUrlList.toTypedArray()
        BigImageActivity.start(adapter.context, itemPic, currentIndex, picList, true, false)
    }


    /**
     * Sends the opposite of the current upvote state for this note and updates the item, and the
     * row if still shown, when the server confirms.
     */
    private fun onUpvoteIconClick(
        item: MineStudyNodeBean,
        adapter: MineStudyBiJiAdapter,
        ivDianzan: ImageView,
        tvDianzan: TextView,
        view: View
    ) {

        // The set's add returns false for an id already pending, which blocks double clicks until
        // the first request finishes.
        if (viewModel == null || !pendingUpvotes.add(item.noteId)) return
        // State 1 sends 0 to remove the upvote; any other state sends 1 to add one.
        if (item.hasUpvote == 1) {
            viewModel?.subscribeNode(item.noteId, 0, object : BaseObserver<Boolean>() {
                override fun onFailure(e: Throwable?, response: ResponseBean<Boolean>?) {
                    pendingUpvotes.remove(item.noteId)
                    if (response != null) {
                        ToastUtils.showToast(response.msg)
                    }
                }

                // The item is changed only after success, so a failed request leaves the count and
                // icon untouched and only frees the pending slot.
                override fun onSuccess(value: Boolean?) {
                    pendingUpvotes.remove(item.noteId)
                    item.hasUpvote = 0
                    item.upvoteNum -= 1
                    // If the row now shows another item, the model is still updated and the new
                    // values appear when this note is next bound.
                    if (ivDianzan.getTag(R.id.iv_dianzan) !== item) return
                    ivDianzan.setImageResource(R.mipmap.icon_weidianzan)
                    tvDianzan.text = item.upvoteNum.toString()
                    if (item.upvoteNum <= 0) {
                        tvDianzan.visibility = View.INVISIBLE
                    } else {
                        tvDianzan.visibility = View.VISIBLE
                    }

                    tvDianzan.invalidate()
                }
            })
        } else {
            // Adds an upvote; on success the count goes up by one, e.g. 4 becomes 5 and the count
            // text becomes visible.
            viewModel?.subscribeNode(item.noteId, 1, object : BaseObserver<Boolean>() {
                override fun onFailure(e: Throwable?, response: ResponseBean<Boolean>?) {
                    pendingUpvotes.remove(item.noteId)
                    if (response != null) {
                        ToastUtils.showToast(response.msg)
                    }
                }

                override fun onSuccess(value: Boolean?) {
                    pendingUpvotes.remove(item.noteId)
                    item.hasUpvote = 1
                    item.upvoteNum += 1
                    if (ivDianzan.getTag(R.id.iv_dianzan) !== item) return
                    // Shows an intermediate icon while the scale animation runs; it is replaced
                    // when the animation ends.
                    ivDianzan.setImageResource(R.mipmap.icon_dianzan_huohua)
                    tvDianzan.text = item.upvoteNum.toString()
                    if (item.upvoteNum <= 0) {
                        tvDianzan.visibility = View.INVISIBLE
                    } else {
                        tvDianzan.visibility = View.VISIBLE
                    }
                    tvDianzan.invalidate()

                    val animation = AnimationUtils.loadAnimation(adapter.context, R.anim.scale_bigtosmall)

                    ivDianzan.startAnimation(animation)

                    // The listener swaps in the final upvoted icon once the scale animation has
                    // finished.
                    animation.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {
                            // 动画开始时的操作，如果需要的话
                        }

                        override fun onAnimationEnd(animation: Animation) {
                            // 动画结束时将ImageView的图片设置为yidianzan
                            ivDianzan.setImageResource(R.mipmap.icon_yidianzan)
                        }

                        override fun onAnimationRepeat(animation: Animation) {
                            // 动画重复时的操作，如果需要的话
                        }
                    })
                }
            })
        }

    }

    /**
     * Same flow as the icon handler, triggered from the count text; both share the pending set and
     * the item state.
     */
    private fun onUpvoteTextClick(
        item: MineStudyNodeBean,
        adapter: MineStudyBiJiAdapter,
        ivDianzan: ImageView,
        tvDianzan: TextView,
        view: View
    ) {

        // Uses the same pending-id guard as the icon, so clicking the icon and then the text for
        // one note sends only one request.
        if (viewModel == null || !pendingUpvotes.add(item.noteId)) return
        if (item.hasUpvote == 1) {
            viewModel?.subscribeNode(item.noteId, 0, object : BaseObserver<Boolean>() {
                override fun onFailure(e: Throwable?, response: ResponseBean<Boolean>?) {
                    pendingUpvotes.remove(item.noteId)
                    if (response != null) {
                        ToastUtils.showToast(response.msg)
                    }
                }

                override fun onSuccess(value: Boolean?) {
                    pendingUpvotes.remove(item.noteId)
                    item.hasUpvote = 0
                    item.upvoteNum -= 1
                    if (ivDianzan.getTag(R.id.iv_dianzan) !== item) return
                    ivDianzan.setImageResource(R.mipmap.icon_weidianzan)
                    tvDianzan.text = item.upvoteNum.toString()
                    if (item.upvoteNum <= 0) {
                        tvDianzan.visibility = View.INVISIBLE
                    } else {
                        tvDianzan.visibility = View.VISIBLE
                    }

                    tvDianzan.invalidate()
                }
            })
        } else {
            viewModel?.subscribeNode(item.noteId, 1, object : BaseObserver<Boolean>() {
                override fun onFailure(e: Throwable?, response: ResponseBean<Boolean>?) {
                    pendingUpvotes.remove(item.noteId)
                    if (response != null) {
                        ToastUtils.showToast(response.msg)
                    }
                }

                override fun onSuccess(value: Boolean?) {
                    pendingUpvotes.remove(item.noteId)
                    item.hasUpvote = 1
                    item.upvoteNum += 1
                    if (ivDianzan.getTag(R.id.iv_dianzan) !== item) return
                    ivDianzan.setImageResource(R.mipmap.icon_dianzan_huohua)
                    tvDianzan.text = item.upvoteNum.toString()
                    if (item.upvoteNum <= 0) {
                        tvDianzan.visibility = View.INVISIBLE
                    } else {
                        tvDianzan.visibility = View.VISIBLE
                    }
                    tvDianzan.invalidate()

                    val animation = AnimationUtils.loadAnimation(adapter.context, R.anim.scale_bigtosmall)

                    ivDianzan.startAnimation(animation)

                    animation.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {
                            // 动画开始时的操作，如果需要的话
                        }

                        override fun onAnimationEnd(animation: Animation) {
                            // 动画结束时将ImageView的图片设置为yidianzan
                            ivDianzan.setImageResource(R.mipmap.icon_yidianzan)
                        }

                        override fun onAnimationRepeat(animation: Animation) {
                            // 动画重复时的操作，如果需要的话
                        }
                    })
                }
            })
        }

    }

}
