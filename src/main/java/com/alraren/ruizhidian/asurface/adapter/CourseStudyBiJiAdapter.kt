/*
 * Binds a list of StudyNodeBean notes into item_study_biji rows, one per note. Each row shows the
 * author header, the time and the note text with a three-line collapse toggle, then a strip of
 * square picture thumbnails and the upvote and forward counters. convert reads data[position] on
 * every bind, and the expand flag and upvote fields are stored on the bean itself, so any rebind
 * redraws from the bean's current state. Upvote taps go through the StudyBiJiViewModel given to
 * setViewModel, and pendingUpvotes blocks a second request for the same noteId until the first one
 * finishes. A successful upvote change updates the bean, redraws the row only if its icon is still
 * tagged with that bean, and posts a StudyNoteStatusEvent on EventBus.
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
import com.alraren.ruizhidian.bean.StudyNodeBean
import com.alraren.ruizhidian.bean.event.StudyNoteStatusEvent
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.presenter.BaseObserver
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.DimenUtil
import com.alraren.ruizhidian.utils.GlideUtil
import com.alraren.ruizhidian.utils.ToastUtils
import com.alraren.ruizhidian.utils.loadImageWithDefault
import com.alraren.ruizhidian.viewModel.StudyBiJiViewModel

import org.greenrobot.eventbus.EventBus

class CourseStudyBiJiAdapter(var context: Context, var listOrigin: List<StudyNodeBean>) : BaseRecyclerAdapter<StudyNodeBean>(listOrigin) {

    /**
     * Stays null until setViewModel is called; while it is null, both upvote click handlers return
     * without doing anything.
     */
    private var viewModel: StudyBiJiViewModel? = null

    /**
     * Holds the noteIds that have an upvote request in flight. add returns false for an id already
     * present, so a repeated tap is ignored; each onSuccess and onFailure removes the id, so the
     * note can be tapped again afterwards.
     */
    private val pendingUpvotes = HashSet<Any?>()

    fun setViewModel(viewModel: StudyBiJiViewModel) {
        this.viewModel = viewModel
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_study_biji
    }

    /**
     * Called again for recycled holders, so each view whose state depends on the bean is set on
     * both branches (visibility, icon, maxLines) and the picture strip is cleared before it is
     * filled; otherwise values from the previously bound note would remain.
     */
    override fun convert(holder: BaseViewHolder?, position: Int, itemType: Int) {
        val imgPic = holder!!.getView(R.id.iv_user_head) as ImageView
        val tvName = holder.getView(R.id.tv_user_name) as TextView
        val tvTime = holder.getView(R.id.tv_time) as TextView
        val tvNote = holder.getView(R.id.tv_biji_content) as TextView
        val llPics = holder.getView(R.id.ll_pics) as LinearLayout
        val ivDianzan = holder.getView(R.id.iv_dianzan) as ImageView
        val tvDianzan = holder.getView(R.id.tv_dianzan) as TextView
        val ivZhuanfa = holder.getView(R.id.iv_zhuanfa) as ImageView
        val tvZhuanfa = holder.getView(R.id.tv_zhuanfa) as TextView
        val tvSeeAll = holder.getView(R.id.tv_see_quanwen) as TextView
        val viewBottomLine = holder.getView(R.id.view_bottom_line) as View
        val noteBean = data[position]
        // The bean is stored on the upvote icon, keyed by the icon's own id; the upvote callbacks
        // later compare it by reference to tell whether this view has been rebound to another note
        // in the meantime.
        ivDianzan.setTag(R.id.iv_dianzan, noteBean)
        tvName.text = noteBean.nickName
        tvTime.text = noteBean.pubTime
        imgPic.loadImageWithDefault(context, noteBean.headImg, R.mipmap.default_1_1)
        tvDianzan.text = noteBean.upvoteNum.toString()
        tvZhuanfa.text = noteBean.forwardNum.toString()
        // A count of zero or less hides the number but keeps its space (INVISIBLE rather than
        // GONE), so the row layout does not shift.
        if (noteBean.upvoteNum <= 0) {
            tvDianzan.visibility = View.INVISIBLE
        } else {
            tvDianzan.visibility = View.VISIBLE
        }
        if (noteBean.forwardNum <= 0) {
            tvZhuanfa.visibility = View.INVISIBLE
        } else {
            tvZhuanfa.visibility = View.VISIBLE
        }
        tvNote.text = noteBean.noteContent
        // Any hasUpvote value other than 0 shows the upvoted icon here, while the click handlers
        // test for exactly 1 to decide to cancel.
        if (noteBean.hasUpvote == 0) {
            ivDianzan.setImageResource(R.mipmap.icon_weidianzan)
        } else {
            ivDianzan.setImageResource(R.mipmap.icon_yidianzan)
        }
        // The divider is hidden under the last row only.
        if (position == data.size - 1) {
            viewBottomLine.visibility = View.INVISIBLE
        } else {
            viewBottomLine.visibility = View.VISIBLE
        }

        //处理全文
        if (noteBean.isExpand) {
            // Expanded: the toggle stays visible with the collapse label and the text has no line
            // limit.
            tvSeeAll.visibility = View.VISIBLE
            tvSeeAll.text = "收起"
            tvNote.maxLines = Int.MAX_VALUE
        } else {
            // Collapsed: the text is limited to three lines. Whether the toggle should show is
            // only known after the TextView has laid out, which is why the check below is posted.
            tvSeeAll.text = "展开"
            tvNote.maxLines = 3
            // 等布局完成后判断是否溢出
            tvNote.post { updateSeeAllVisibility(tvNote, tvSeeAll) }
        }
        // toggleExpand uses the position captured at bind time; it flips the bean flag and rebinds
        // that row.
        tvSeeAll.setOnClickListener { v ->
            // 切换状态
            toggleExpand(noteBean, this@CourseStudyBiJiAdapter, position, v)
        }
        //处理图片
        llPics.removeAllViews()
        // A null or empty list hides the picture strip entirely.
        val isEmpty = noteBean.pictureUrlList == null || noteBean.pictureUrlList.isEmpty()
        if (isEmpty) {
            llPics.visibility = View.GONE
        } else {
            llPics.visibility = View.VISIBLE
            // One thumbnail view is inflated for each URL, in list order.
            for (i in noteBean.pictureUrlList) {
                val view: View =
                    LayoutInflater.from(context).inflate(R.layout.layout_item_pk_punch_picture, null)
                val rlPic =
                    view.findViewById<RelativeLayout>(R.id.rl_punch_pic_start)
                val ivPic =
                    view.findViewById<ImageView>(R.id.iv_punch_pic)
                GlideUtil.loadImageWithContext(context, i, ivPic, R.mipmap.default_1_1)
                // Gives a square side that fits three thumbnails across: screen width minus 16dp
                // padding on each side and three 8dp gaps, divided by 3. For example, on a 1080px
                // screen where 16dp and 8dp convert to 48px and 24px: (1080 - 96 - 72) / 3 =
                // 304px.
                val w = (DeviceUtils.getScreenWidth(context) - DimenUtil.dpToPx(
                    context,
                    16
                ) * 2 - DimenUtil.dpToPx(
                    context,
                    8
                ) * 3) / 3
                // The image and its RelativeLayout wrapper both get the same w by w size.
                var layoutParams = ivPic.layoutParams
                layoutParams.width = w
                layoutParams.height = w
                ivPic.layoutParams = layoutParams
                layoutParams = rlPic.layoutParams
                layoutParams.width = w
                layoutParams.height = w
                rlPic.layoutParams = layoutParams
                // The tapped URL is passed on so the viewer opens on that picture.
                view.setOnClickListener { v -> openBigImage(this@CourseStudyBiJiAdapter, i, noteBean, v) }
                llPics.addView(view)
                // The view was inflated without a parent, so its layout params come from addView.
                // LinearLayout supplies margin-capable params, which is why the cast and the 8dp
                // right margin are applied only after the view is added.
                val viewLayoutParams = view.layoutParams
                (viewLayoutParams as ViewGroup.MarginLayoutParams).rightMargin =
                    DeviceUtils.dpToPxRounded(context, 8)
                view.layoutParams = viewLayoutParams

            }
        }

        // The icon and the count text share the same upvote behaviour; both handlers receive the
        // icon and count views so the callback can redraw them.
        ivDianzan.setOnClickListener { v -> onUpvoteIconClick(noteBean, this@CourseStudyBiJiAdapter, ivDianzan, tvDianzan, v) }

        tvDianzan.setOnClickListener { v -> onUpvoteTextClick(noteBean, this@CourseStudyBiJiAdapter, ivDianzan, tvDianzan, v) }

        // Forwarding from either the icon or the count opens the same poster screen.
        ivZhuanfa.setOnClickListener { v -> onForwardIconClick(this@CourseStudyBiJiAdapter, noteBean, v) }

        tvZhuanfa.setOnClickListener { v -> onForwardTextClick(this@CourseStudyBiJiAdapter, noteBean, v) }

    }

    /**
     * Runs after layout through post. If the layout reports ellipsized characters on the last
     * visible line, the text was cut and the expand toggle is shown; otherwise a note of one to
     * three lines hides the toggle.
     */
    private fun updateSeeAllVisibility(tvNote: TextView, tvSeeAll: TextView) {
        val ellipsisVal = tvNote.layout.getEllipsisCount(tvNote.lineCount - 1)
        if (ellipsisVal > 0) {
            tvSeeAll.visibility = View.VISIBLE
            tvSeeAll.text = "展开"
        } else {
            // 如果内容本身只有1-3行，不需要显示
            if (tvNote.lineCount <= 3) {
                tvSeeAll.visibility = View.GONE
            }
        }
    }

    /**
     * Flips the bean's expand flag and asks the adapter to rebind that row, so convert applies the
     * new maxLines and label.
     */
    private fun toggleExpand(
        noteBean: StudyNodeBean,
        adapter: CourseStudyBiJiAdapter,
        position: Int,
        v: View,
    ) {
        noteBean.isExpand = !noteBean.isExpand
        adapter.notifyItemChanged(position)
    }

    /**
     * Opens the viewer with the tapped URL, its index and the full list as an array. indexOf
     * returns the first match, so a URL that appears twice opens at its first occurrence.
     */
    private fun openBigImage(adapter: CourseStudyBiJiAdapter, i: String, noteBean: StudyNodeBean, v: View) {
        BigImageActivity.start(
            adapter.context,
            i,
            noteBean.pictureUrlList.indexOf(i),
            noteBean.pictureUrlList.toTypedArray(),
            false,
            false
        )
    }


    /**
     * Toggles the upvote through viewModel.subscribeNode: a note with hasUpvote 1 is sent 0, and
     * any other value is sent 1. The bean changes only after the call succeeds, so a failed
     * request leaves the count and icon untouched and shows the response message if a response
     * came back.
     */
    private fun onUpvoteIconClick(
        noteBean: StudyNodeBean,
        adapter: CourseStudyBiJiAdapter,
        ivDianzan: ImageView,
        tvDianzan: TextView,
        v: View,
    ) {
        // Ignores the tap when no viewModel is set or the same noteId already has a request
        // pending; a successful add also reserves the id.
        if (viewModel == null || !pendingUpvotes.add(noteBean.noteId)) return
        if (noteBean.hasUpvote == 1) {  //已点赞
            viewModel?.subscribeNode(noteBean.noteId, 0, object : BaseObserver<Boolean>() {
                override fun onSuccess(result: Boolean?) {
                    pendingUpvotes.remove(noteBean.noteId)
                    noteBean.hasUpvote = 0
                    noteBean.upvoteNum = noteBean.upvoteNum - 1  //点赞数--
                    // If the icon has been rebound to a different note while the request ran, only
                    // the bean is updated and the event is still posted; redrawing here would
                    // write this note's state into another note's row.
                    if (ivDianzan.getTag(R.id.iv_dianzan) !== noteBean) {
                        EventBus.getDefault().post(StudyNoteStatusEvent(0, noteBean.noteId))
                        return
                    }
                    ivDianzan.setImageResource(R.mipmap.icon_weidianzan) //未点赞
                    tvDianzan.text = noteBean.upvoteNum.toString() //点赞数
                    if (noteBean.upvoteNum <= 0) {
                        tvDianzan.visibility = View.INVISIBLE
                    } else {
                        tvDianzan.visibility = View.VISIBLE
                    }
                    tvDianzan.invalidate()
                    EventBus.getDefault().post(StudyNoteStatusEvent(0, noteBean.noteId))
                }

                // Releases the id so the user can retry; a toast appears only when a response
                // object exists.
                override fun onFailure(throwable: Throwable?, response: ResponseBean<Boolean>?) {
                    pendingUpvotes.remove(noteBean.noteId)
                    response?.let {
                        ToastUtils.showToast(response.msg)
                    }
                }
            })
        } else {  //未点赞
            viewModel?.subscribeNode(noteBean.noteId, 1, object : BaseObserver<Boolean>() {
                override fun onSuccess(result: Boolean?) {
                    pendingUpvotes.remove(noteBean.noteId)
                    noteBean.hasUpvote = 1
                    noteBean.upvoteNum = noteBean.upvoteNum + 1  //点赞数++
                    if (ivDianzan.getTag(R.id.iv_dianzan) !== noteBean) {
                        EventBus.getDefault().post(StudyNoteStatusEvent(0, noteBean.noteId))
                        return
                    }
                    // Shows a transitional icon while the scale animation plays; onAnimationEnd
                    // then swaps in the regular upvoted icon.
                    ivDianzan.setImageResource(R.mipmap.icon_dianzan_huohua) //已点赞
                    tvDianzan.text = noteBean.upvoteNum.toString() //点赞数
                    if (noteBean.upvoteNum <= 0) {
                        tvDianzan.visibility = View.INVISIBLE
                    } else {
                        tvDianzan.visibility = View.VISIBLE
                    }
                    tvDianzan.invalidate()
                    EventBus.getDefault().post(StudyNoteStatusEvent(0, noteBean.noteId))
                    val anim = AnimationUtils.loadAnimation(adapter.context, R.anim.scale_bigtosmall)
                    ivDianzan.startAnimation(anim)
                    anim.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {}
                        override fun onAnimationEnd(animation: Animation) {
                            ivDianzan.setImageResource(R.mipmap.icon_yidianzan)
                        }

                        override fun onAnimationRepeat(animation: Animation) {}
                    })
                }

                override fun onFailure(throwable: Throwable?, response: ResponseBean<Boolean>?) {
                    pendingUpvotes.remove(noteBean.noteId)
                    response?.let {
                        ToastUtils.showToast(response.msg)
                    }
                }
            })
        }
    }

    /**
     * Same flow as onUpvoteIconClick, started from the count text. It shares pendingUpvotes with
     * the icon, so tapping the icon and then the text for the same note sends only one request.
     */
    private fun onUpvoteTextClick(
        noteBean: StudyNodeBean,
        adapter: CourseStudyBiJiAdapter,
        ivDianzan: ImageView,
        tvDianzan: TextView,
        v: View,
    ) {
        if (viewModel == null || !pendingUpvotes.add(noteBean.noteId)) return
        if (noteBean.hasUpvote == 1) {  //已点赞
            viewModel?.subscribeNode(noteBean.noteId, 0, object : BaseObserver<Boolean>() {
                override fun onSuccess(result: Boolean?) {
                    pendingUpvotes.remove(noteBean.noteId)
                    noteBean.hasUpvote = 0
                    noteBean.upvoteNum = noteBean.upvoteNum - 1  //点赞数--
                    if (ivDianzan.getTag(R.id.iv_dianzan) !== noteBean) {
                        EventBus.getDefault().post(StudyNoteStatusEvent(0, noteBean.noteId))
                        return
                    }
                    ivDianzan.setImageResource(R.mipmap.icon_weidianzan) //未点赞
                    tvDianzan.text = noteBean.upvoteNum.toString() //点赞数
                    if (noteBean.upvoteNum <= 0) {
                        tvDianzan.visibility = View.INVISIBLE
                    } else {
                        tvDianzan.visibility = View.VISIBLE
                    }
                    tvDianzan.invalidate()
                    EventBus.getDefault().post(StudyNoteStatusEvent(0, noteBean.noteId))
                }

                override fun onFailure(throwable: Throwable?, response: ResponseBean<Boolean>?) {
                    pendingUpvotes.remove(noteBean.noteId)
                    response?.let {
                        ToastUtils.showToast(response.msg)
                    }
                }
            })
        } else {  //未点赞
            viewModel?.subscribeNode(noteBean.noteId, 1, object : BaseObserver<Boolean>() {
                override fun onSuccess(result: Boolean?) {
                    pendingUpvotes.remove(noteBean.noteId)
                    noteBean.hasUpvote = 1
                    noteBean.upvoteNum = noteBean.upvoteNum + 1  //点赞数++
                    if (ivDianzan.getTag(R.id.iv_dianzan) !== noteBean) {
                        EventBus.getDefault().post(StudyNoteStatusEvent(0, noteBean.noteId))
                        return
                    }
                    ivDianzan.setImageResource(R.mipmap.icon_dianzan_huohua) //已点赞
                    tvDianzan.text = noteBean.upvoteNum.toString() //点赞数
                    if (noteBean.upvoteNum <= 0) {
                        tvDianzan.visibility = View.INVISIBLE
                    } else {
                        tvDianzan.visibility = View.VISIBLE
                    }
                    tvDianzan.invalidate()
                    EventBus.getDefault().post(StudyNoteStatusEvent(0, noteBean.noteId))
                    val anim = AnimationUtils.loadAnimation(adapter.context, R.anim.scale_bigtosmall)
                    ivDianzan.startAnimation(anim)
                    anim.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {}
                        override fun onAnimationEnd(animation: Animation) {
                            ivDianzan.setImageResource(R.mipmap.icon_yidianzan)
                        }

                        override fun onAnimationRepeat(animation: Animation) {}
                    })
                }

                override fun onFailure(throwable: Throwable?, response: ResponseBean<Boolean>?) {
                    pendingUpvotes.remove(noteBean.noteId)
                    response?.let {
                        ToastUtils.showToast(response.msg)
                    }
                }
            })
        }
    }

    /**
     * Starts the poster screen with the note's course, lecture, note and goods ids.
     */
    private fun onForwardIconClick(adapter: CourseStudyBiJiAdapter, noteBean: StudyNodeBean, v: View) {
        CourseBiJiPosterActivity.start(
            adapter.context,
            noteBean.courseId,
            noteBean.lectureId,
            noteBean.noteId,
            noteBean.goodsId
        )
    }

    private fun onForwardTextClick(adapter: CourseStudyBiJiAdapter, noteBean: StudyNodeBean, v: View) {

        CourseBiJiPosterActivity.start(
            adapter.context,
            noteBean.courseId,
            noteBean.lectureId,
            noteBean.noteId,
            noteBean.goodsId
        )
    }
}
