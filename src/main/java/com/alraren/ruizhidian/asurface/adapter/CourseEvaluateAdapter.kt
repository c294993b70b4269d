/*
 * Renders each CourseEvaluateBean as a course-evaluation row: author, time, note text that
 * collapses to three lines with a "全文"/"收起" toggle, label chips, and upvote and forward counts.
 * Upvote taps on the icon or on the count go to the view model's requestNoteAction, and
 * pendingNoteIds allows only one request per note at a time. On success the bean's hasUpvote and
 * upvoteNum change, the row is repainted only if its views still show that bean, and a
 * CourseEvaluateStatusEvent is posted on EventBus. setViewModel must run before upvotes do
 * anything, and upvote or forward taps while logged out open the "/dkzs/loginSelect" route.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.content.Context
import android.text.Layout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.activity.CourseEvaluatePosterActivity
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder
import com.alraren.ruizhidian.bean.CourseEvaluateBean
import com.alraren.ruizhidian.bean.event.CourseEvaluateStatusEvent
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.presenter.BaseObserver
import com.alraren.ruizhidian.utils.AppUtils
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.ToastUtils
import com.alraren.ruizhidian.utils.loadImageWithDefault
import com.alraren.ruizhidian.viewModel.CourseEvaluateViewModel
import org.greenrobot.eventbus.EventBus

class CourseEvaluateAdapter(context: Context, listOrigin: List<CourseEvaluateBean>) :
    BaseRecyclerAdapter<CourseEvaluateBean>(listOrigin) {

    /**
     * Used for image loading, color lookup, chip inflation, animations and starting the poster
     * activity.
     */
    var context: Context
    /**
     * Stays null until setViewModel is called; while it is null, upvote taps return before any
     * request is sent.
     */
    private var viewModel: CourseEvaluateViewModel? = null

    /** Notes whose upvote request has been sent and has not answered yet. */
    private val pendingNoteIds = HashSet<Any?>()

    /**
     * Keeps the list passed to the constructor; convert reads the base class's data instead.
     */
    var beanList: List<CourseEvaluateBean>
    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_course_evaluate
    }

    /**
     * The upvote listeners read this field at tap time, so setting it after rows are bound still
     * takes effect for them.
     */
    fun setViewModel(viewModel: CourseEvaluateViewModel) {
        this.viewModel = viewModel
    }

    /**
     * Rebinds every view on each call because holders are recycled, then attaches fresh click
     * listeners that capture this position's bean and views.
     */
    override fun convert(holder: BaseViewHolder?, position: Int, itemType: Int) {
        val ivHead = holder!!.getView(R.id.iv_user_head) as ImageView
        val tvName = holder.getView(R.id.tv_user_name) as TextView
        val tvDate = holder.getView(R.id.tv_time) as TextView
        val tvContent = holder.getView(R.id.tv_evaluate_content) as TextView
        val ivDianzan = holder.getView(R.id.iv_dianzan) as ImageView
        val tvDianzan = holder.getView(R.id.tv_dianzan) as TextView
        val ivZhuanfa = holder.getView(R.id.iv_zhuanfa) as ImageView
        val tvZhuanfa = holder.getView(R.id.tv_zhuanfa) as TextView
        val tvZhankai = holder.getView(R.id.tv_see_quanwen) as TextView

        val bean = data[position]
        // Tags the count view with its bean under the R.id.tv_dianzan key; the upvote callbacks
        // compare this tag by identity with the bean they captured, so a reply that arrives after
        // the holder was rebound to another note leaves that note's views alone.
        tvDianzan.setTag(R.id.tv_dianzan, bean)

        tvName.text = bean.nickName
        tvDate.text = bean.pubTime
        ivHead.loadImageWithDefault(context, bean.headImg, R.mipmap.default_1_1)
        tvDianzan.text = bean.upvoteNum.toString() + ""
        tvZhuanfa.text =  bean.forwardNum.toString() + ""
        // A count of zero or less is hidden with INVISIBLE rather than GONE, so the icon keeps its
        // place; for example upvoteNum 0 shows the icon with no number.
        if (bean.upvoteNum <= 0) {
            tvDianzan.visibility = View.INVISIBLE
        } else {
            tvDianzan.visibility = View.VISIBLE
        }

        if (bean.forwardNum <= 0) {
            tvZhuanfa.visibility = View.INVISIBLE
        } else {
            tvZhuanfa.visibility = View.VISIBLE
        }

        tvContent.text = bean.noteContent
        // Only 0 shows the not-upvoted icon and color; any other value shows the upvoted icon and
        // color.
        if (bean.hasUpvote == 0) {
            ivDianzan.setImageResource(R.mipmap.icon_weidianzan)
            tvDianzan.setTextColor(context.resources.getColor(R.color.rgb6a6c70))
        } else {
            ivDianzan.setImageResource(R.mipmap.icon_yidianzan)
            tvDianzan.setTextColor(context.resources.getColor(R.color.rgbff5871))
        }

        val bottomLine = holder.getView(R.id.view_bottom_line) as View
        // The last row hides its bottom divider.
        if (position == data.size - 1) {
            bottomLine.visibility = View.INVISIBLE
        } else {
            bottomLine.visibility = View.VISIBLE
        }


        // Expanded rows lift the line limit and show "收起"; collapsed rows cap at three lines and
        // decide whether "全文" is needed only after layout, because the TextView's Layout and line
        // count are not ready during binding.
        if (bean.isExpand) {
            tvZhankai.visibility = View.VISIBLE
            tvZhankai.text = "收起"
            tvContent.maxLines = Int.MAX_VALUE
        } else {
            tvZhankai.text = "全文"
            tvContent.maxLines = 3
            tvContent.post {
                updateSeeAllVisibility(tvContent, tvZhankai)
            }
        }

        val tagViewLl = holder.getView(R.id.tag_view) as LinearLayout

        // Clears chips left from the previous bean of a recycled holder; without this each rebind
        // would append another set.
        tagViewLl.removeAllViews()

        var list = bean.labelNameList;
        // A null or empty label list hides the chip row entirely.
        if (list.isNullOrEmpty()) {
            tagViewLl.visibility = View.GONE
        }else{
            tagViewLl.visibility = View.VISIBLE
            for (i in list) {

                val tvTag: TextView = LayoutInflater.from(context)
                    .inflate(R.layout.item_tv_flow_select_layout, null) as TextView
                tvTag.setText(i)
                // The chip is inflated without a parent, so it has no layout params until addView
                // gives it LinearLayout defaults, which are MarginLayoutParams; reading them
                // before this call would return null.
                tagViewLl.addView(tvTag)

                //给子view设置margin和高度
                val layoutParams = tvTag.getLayoutParams() as ViewGroup.MarginLayoutParams
                // An 8dp gap to the right of each chip and a fixed 24dp height, converted to whole
                // pixels.
                layoutParams.rightMargin = DeviceUtils.dpToPxRounded(context, 8)
                layoutParams.height = DeviceUtils.dpToPxRounded(context, 24)
                tvTag.setLayoutParams(layoutParams)
            }
        }

        // Flips the bean's flag and rebinds just this row, which then takes the expanded or
        // collapsed branch above; position is the one captured at bind time.
        tvZhankai.setOnClickListener(View.OnClickListener {
            bean.isExpand = !bean.isExpand
            notifyItemChanged(position)
        })
        // The add on pendingNoteIds returns false when the note already has a request out, so
        // repeated taps are dropped; every success and failure callback removes the id first,
        // which re-enables taps.
        ivDianzan.setOnClickListener(View.OnClickListener {
            if (AppUtils.isLogin()) {
                if (viewModel == null || !pendingNoteIds.add(bean.noteId)) return@OnClickListener
                // hasUpvote 1 sends action 0 to withdraw the upvote; any other value sends action
                // 1 to add one.
                if (bean.hasUpvote == 1) {
                    viewModel?.requestNoteAction(
                        bean.noteId,0,
                        object : BaseObserver<String>() {
                            override fun onFailure(
                                throwable: Throwable?,
                                response: ResponseBean<String>?,
                            ) {
                                pendingNoteIds.remove(bean.noteId)
                                // Only a failure carrying a response shows its msg; a failure with
                                // just a throwable shows nothing and leaves the bean unchanged.
                                response?.let {
                                    ToastUtils.showToast(it.msg)
                                }
                            }

                            override fun onSuccess(result: String?) {
                                pendingNoteIds.remove(bean.noteId)
                                bean.hasUpvote = 0
                                // If the holder now shows a different bean, only the model is
                                // updated and the event posted. Example: tap note A, scroll until
                                // the holder is rebound to note B, then the reply arrives: the tag
                                // is B, so A's count drops by one and B's row is not repainted.
                                if (tvDianzan.getTag(R.id.tv_dianzan) !== bean) {
                                    bean.upvoteNum = bean.upvoteNum - 1
                                    EventBus.getDefault().post(CourseEvaluateStatusEvent(0, bean.noteId, bean))
                                    return
                                }
                                tvDianzan.setTextColor(context.resources.getColor(R.color.rgb6a6c70))
                                ivDianzan.setImageResource(R.mipmap.icon_weidianzan)
                                bean.upvoteNum = bean.upvoteNum - 1
                                tvDianzan.text = "" + bean.upvoteNum
                                // Withdrawing from a count of 1 gives 0, which hides the number
                                // just as convert does.
                                if (bean.upvoteNum <= 0) {
                                    tvDianzan.visibility = View.INVISIBLE
                                } else {
                                    tvDianzan.visibility = View.VISIBLE
                                }

                                tvDianzan.invalidate()
                                // 发送事件以更新 UI
                                val event = CourseEvaluateStatusEvent(0, bean.noteId, bean)
                                EventBus.getDefault().post(event)
                            }
                        })
                } else {
                    // Adding an upvote follows the withdraw path but raises the count and plays an
                    // animation.
                    viewModel?.requestNoteAction(bean.noteId,1,
                        object : BaseObserver<String>() {
                        override fun onFailure(
                            throwable: Throwable?,
                            response: ResponseBean<String>?,
                        ) {
                            pendingNoteIds.remove(bean.noteId)
                            response?.let {
                                ToastUtils.showToast(it.msg)
                            }
                        }

                        override fun onSuccess(result: String?) {
                            pendingNoteIds.remove(bean.noteId)
                            bean.hasUpvote = 1
                            if (tvDianzan.getTag(R.id.tv_dianzan) !== bean) {
                                bean.upvoteNum = bean.upvoteNum + 1
                                EventBus.getDefault().post(CourseEvaluateStatusEvent(0, bean.noteId, bean))
                                return
                            }
                            tvDianzan.setTextColor(context.resources.getColor(R.color.rgbff5871))
                            // A transitional icon is shown while scale_bigtosmall plays; the
                            // animation's end listener swaps in the settled upvoted icon.
                            ivDianzan.setImageResource(R.mipmap.icon_dianzan_huohua)
                            bean.upvoteNum = bean.upvoteNum + 1
                            tvDianzan.text = "" + bean.upvoteNum
                            if (bean.upvoteNum <= 0) {
                                tvDianzan.visibility = View.INVISIBLE
                            } else {
                                tvDianzan.visibility = View.VISIBLE
                            }

                            tvDianzan.invalidate()
                            // 发送事件以更新 UI
                            val event = CourseEvaluateStatusEvent(0, bean.noteId, bean)
                            EventBus.getDefault().post(event)

                                val animation =
                                    AnimationUtils.loadAnimation(context, R.anim.scale_bigtosmall)
                                // The listener is attached right after startAnimation; the
                                // animation runs on later frames, so onAnimationEnd still fires
                                // after it is registered.
                                ivDianzan.startAnimation(animation)

                                // 可以通过AnimationListener监听动画的各个阶段
                                animation.setAnimationListener(object :
                                    Animation.AnimationListener {
                                    override fun onAnimationStart(animation: Animation) {
                                    }

                                    override fun onAnimationEnd(animation: Animation) {
                                        // 动画结束时执行的操作
                                        ivDianzan.setImageResource(R.mipmap.icon_yidianzan)
                                    }

                                    override fun onAnimationRepeat(animation: Animation) {
                                    }
                                });
                            }
                        })
                }
            } else {
                // Logged-out taps go to the login selection route and send no request.
                ARouter.getInstance().build("/dkzs/loginSelect").navigation()
            }
        })
        // Same toggle as on the icon; both listeners share pendingNoteIds, so tapping the icon and
        // then the count before a reply still sends only one request.
        tvDianzan.setOnClickListener(View.OnClickListener {
            if (AppUtils.isLogin()) {
                if (viewModel == null || !pendingNoteIds.add(bean.noteId)) return@OnClickListener
                if (bean.hasUpvote == 1) {
                    viewModel?.requestNoteAction(bean.noteId,0,
                        object : BaseObserver<String>() {
                            override fun onFailure(
                                throwable: Throwable?,
                                response: ResponseBean<String>?,
                            ) {
                                pendingNoteIds.remove(bean.noteId)
                                response?.let {
                                    ToastUtils.showToast(it.msg)
                                }
                            }

                            override fun onSuccess(result: String?) {
                                pendingNoteIds.remove(bean.noteId)
                                bean.hasUpvote = 0
                                if (tvDianzan.getTag(R.id.tv_dianzan) !== bean) {
                                    bean.upvoteNum = bean.upvoteNum - 1
                                    EventBus.getDefault().post(CourseEvaluateStatusEvent(0, bean.noteId, bean))
                                    return
                                }
                                tvDianzan.setTextColor(context.resources.getColor(R.color.rgb6a6c70))
                                ivDianzan.setImageResource(R.mipmap.icon_weidianzan)
                                bean.upvoteNum = bean.upvoteNum - 1
                                tvDianzan.text = "" + bean.upvoteNum
                                if (bean.upvoteNum <= 0) {
                                    tvDianzan.visibility = View.INVISIBLE
                                } else {
                                    tvDianzan.visibility = View.VISIBLE
                                }

                                tvDianzan.invalidate()
                                // 发送事件以更新 UI
                                val event = CourseEvaluateStatusEvent(0, bean.noteId, bean)
                                EventBus.getDefault().post(event)
                            }
                        })
                } else {
                    viewModel?.requestNoteAction(bean.noteId, 1,
                        object : BaseObserver<String>() {
                        override fun onFailure(
                            throwable: Throwable?,
                            response: ResponseBean<String>?,
                        ) {
                            pendingNoteIds.remove(bean.noteId)
                            response?.let {
                                ToastUtils.showToast(it.msg)
                            }
                        }

                        override fun onSuccess(result: String?) {
                            pendingNoteIds.remove(bean.noteId)
                            bean.hasUpvote = 1
                            if (tvDianzan.getTag(R.id.tv_dianzan) !== bean) {
                                bean.upvoteNum = bean.upvoteNum + 1
                                EventBus.getDefault().post(CourseEvaluateStatusEvent(0, bean.noteId, bean))
                                return
                            }
                            tvDianzan.setTextColor(context.resources.getColor(R.color.rgbff5871))
                            ivDianzan.setImageResource(R.mipmap.icon_dianzan_huohua)
                            bean.upvoteNum = bean.upvoteNum + 1
                            tvDianzan.text = "" + bean.upvoteNum
                            if (bean.upvoteNum <= 0) {
                                tvDianzan.visibility = View.INVISIBLE
                            } else {
                                tvDianzan.visibility = View.VISIBLE
                            }

                            tvDianzan.invalidate()
                            // 发送事件以更新 UI
                            val event = CourseEvaluateStatusEvent(0, bean.noteId, bean)
                            EventBus.getDefault().post(event)

                                    val animation =
                                        AnimationUtils.loadAnimation(context, R.anim.scale_bigtosmall)
                                    ivDianzan.startAnimation(animation)

                                    // 可以通过AnimationListener监听动画的各个阶段
                                    animation.setAnimationListener(object :
                                        Animation.AnimationListener {
                                        override fun onAnimationStart(animation: Animation) {
                                        }

                                        override fun onAnimationEnd(animation: Animation) {
                                            // 动画结束时执行的操作
                                            ivDianzan.setImageResource(R.mipmap.icon_yidianzan)
                                        }

                                        override fun onAnimationRepeat(animation: Animation) {
                                        }
                                    });
                        }
                    })
                }
            } else {
                ARouter.getInstance().build("/dkzs/loginSelect").navigation()
            }
        })
        // Forwarding needs login and opens the poster screen with this note's noteId and goodsId.
        ivZhuanfa.setOnClickListener(View.OnClickListener {
            if (AppUtils.isLogin()) {
                CourseEvaluatePosterActivity.start(context, bean.noteId,bean.goodsId)
            } else {
                ARouter.getInstance().build("/dkzs/loginSelect").navigation()
            }
        })
        tvZhuanfa.setOnClickListener(View.OnClickListener {
            if (AppUtils.isLogin()) {
                CourseEvaluatePosterActivity.start(context, bean.noteId,bean.goodsId)
            } else {
                ARouter.getInstance().build("/dkzs/loginSelect").navigation()
            }
        })
    }

    /**
     * 更新"全文"按钮的显示逻辑
     */
    private fun updateSeeAllVisibility(expectedText: TextView, expandable: TextView) {
        // Runs from post, after the TextView has been laid out with maxLines 3.
        val layout: Layout = expectedText.layout
        val lastLineIndex = expectedText.lineCount - 1
        // A nonzero ellipsis count on the last laid-out line is taken as text cut at the
        // three-line limit, which shows the toggle.
        val hasMoreLines = layout.getEllipsisCount(lastLineIndex) > 0
        if (hasMoreLines) {
            expandable.visibility = View.VISIBLE
            expandable.text = "全文"
        } else if (expectedText.lineCount <= 3) {
            expandable.visibility = View.GONE
        }
    }

    /**
     * Stores the constructor arguments; the same list is also handed to the base adapter.
     */
    init {
        this.context = context

        beanList = listOrigin
    }
}
