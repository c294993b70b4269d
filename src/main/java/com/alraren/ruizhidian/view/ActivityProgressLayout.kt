/*
 * Shows an activity progress bar with five milestone items and a reward icon, all driven by one
 * ActivityConfigBean. setActivityData builds five ActivityProgressBean states, paints them onto
 * the items, and tags each item with its bean. It also totals the fragments that are reached but
 * not yet claimed. The click handlers set up in initView then read this shared state
 * (activityConfig, fragmentNum and the item tags). Before setActivityData runs, the milestone
 * clicks do nothing and the reward icon click returns early.
 */
package com.alraren.ruizhidian.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.ActivityConfigBean
import com.alraren.ruizhidian.bean.ActivityProgressBean
import com.alraren.ruizhidian.bean.ActivityRewardBean
import com.alraren.ruizhidian.bean.H5ShareParamsBean
import com.alraren.ruizhidian.bean.UserInformation
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.GlideUtil
import com.alraren.ruizhidian.utils.JsonUtils
import com.alraren.ruizhidian.view.widget.dialog.BonusInfoDialog
import com.alraren.ruizhidian.web.WebViewLauncher

/**
 *    desc   : 任务进度条
 */
class ActivityProgressLayout : LinearLayout {

    private lateinit var mPbActivity: ProgressBar
    private lateinit var mIvBgReward: ImageView
    private lateinit var mTvFragmentNum: TextView
    /**
     * Holds the five item views in screen order, so index i here matches index i of the list from
     * buildProgressItems.
     */
    private val progressItems = ArrayList<ActivityProgressItemLayout>();
    /**
     * Total reward of milestones whose activity threshold is reached but not yet claimed. It gates
     * the reward-icon click and is passed to the bonus dialog.
     */
    private var fragmentNum = 0
    /**
     * Stays null until setActivityData runs. The click handlers read it through safe calls, so
     * early clicks pass null values along.
     */
    private var activityConfig: ActivityConfigBean? = null
    /**
     * Created once and reused for every skin image load, instead of making a new transform per
     * call.
     */
    private val glideTransform = GlideUtil.GlideRoundTransform(7)


    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    /**
     * Returns null both for a missing list and for an index past its end, so callers can fall back
     * to defaults.
     */
    private fun getRewardAt(
        activityRewardList: List<ActivityRewardBean>?,
        index: Int
    ): ActivityRewardBean? {
        if (activityRewardList != null) {
            if (index >= activityRewardList.size) {
                return null
            }
            return activityRewardList[index]
        }
        return null
    }

    /**
     * Adds only the items flagged as still to be received, summing as Long before narrowing back
     * to Int.
     */
    private fun sumReceivedNum(list: List<ActivityProgressBean>): Int = list.sumOf { item ->
        if (item.isNeedReceived) {
            item.num.toLong()
        } else {
            0L
        }
    }.toInt()

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate( R.layout.layout_activity_progress, this)
        orientation = HORIZONTAL
        mPbActivity = findViewById(R.id.pb_activity)
        mIvBgReward = findViewById(R.id.iv_bg_reward)
        mTvFragmentNum = findViewById(R.id.tv_fragment_num)

        val item1 = findViewById<ActivityProgressItemLayout>(R.id.item_layout1)
        val item2 = findViewById<ActivityProgressItemLayout>(R.id.item_layout2)
        val item3 = findViewById<ActivityProgressItemLayout>(R.id.item_layout3)
        val item4 = findViewById<ActivityProgressItemLayout>(R.id.item_layout4)
        val item5 = findViewById<ActivityProgressItemLayout>(R.id.item_layout5)

        progressItems.add(item1)
        progressItems.add(item2)
        progressItems.add(item3)
        progressItems.add(item4)
        progressItems.add(item5)

        // The first item opens the skin page from the current config; a null config passes a null
        // URL.
        item1.setOnClickListener {
            WebViewLauncher.create(it.context).setUrl(activityConfig?.skinH5Url).start()
        }

        // Items 2 to 5 share one handler, which decides from the bean stored in each view's tag.
        item2.setOnClickListener {
            showBonusDialog(it)
        }

        item3.setOnClickListener {
            showBonusDialog(it)
        }

        item4.setOnClickListener {
            showBonusDialog(it)
        }

        item5.setOnClickListener {
            showBonusDialog(it)
        }

        // With no unclaimed fragments there is nothing to hand in, so the click is ignored.
        // Otherwise the skin id, fragment count, user id and date are serialised to JSON for the
        // clock-in page.
        mIvBgReward.setOnClickListener {
            if (fragmentNum == 0) {
                return@setOnClickListener
            }
            val shareParamsBean = H5ShareParamsBean();
            activityConfig?.apply {
                shareParamsBean.skinId = skinId
            }
            shareParamsBean.fragmentNum = fragmentNum;
            shareParamsBean.dkaUserId = UserInformation.getInstance().dkaUserId
            shareParamsBean.date = activityConfig?.date
            WebViewLauncher.create(it.context)
                .setUrl(activityConfig?.clockInH5Url)
                .setJsonParams(JsonUtils.toJson(shareParamsBean))
                .start()
        }



    }

    /**
     * Always returns exactly five beans in slot order, which setViewState relies on when it
     * indexes by position. The first slot is fixed; slots 2 to 5 come from reward entries 0 to 3.
     */
    private fun buildProgressItems(activityData: ActivityConfigBean): ArrayList<ActivityProgressBean> {
        val progressList = ArrayList<ActivityProgressBean>()

        for (i in 0 until 5) {
            var item: ActivityProgressBean? = null
            // The add-reward slot has no threshold. Only its dot style depends on whether a skin
            // URL is set.
            if (i == 0) {
                item = ActivityProgressBean().apply {
                    activityProgressText = "添加奖励"
                    bgResId = R.mipmap.icon_add_reward
                    if (EmptyUtils.isNotEmpty(activityData.skinUrl)) {
                        dotResId = R.drawable.bg_dot
                    } else {
                        dotResId = R.drawable.bg_dot1
                    }
                }
            } else if (i == 1) {
                // The last two arguments are fallbacks used only when the config has no reward
                // entry at that index.
                item = buildProgressItem(activityData, 0, 25, 2)
            } else if (i == 2) {
                item = buildProgressItem(activityData, 1, 50, 8)
            } else if (i == 3) {
                item = buildProgressItem(activityData, 2, 75, 16)
            } else if (i == 4) {
                item = buildProgressItem(activityData, 3, 100, 24)
            }
            item?.let { progressList.add(it) }
        }
        return progressList
    }


    /**
     * Example: activity 60, receiveActivity 25, and a reward entry with activity 50 and reward 8.
     * Since 60 ≥ 50 and 25 < 50, the item gets the task-reward icon, the white colour and
     * isNeedReceived true. With activity 40 the same entry would be grey instead.
     */
    private fun buildProgressItem(
        activityData: ActivityConfigBean,
        index: Int,
        defaultActivity: Int,
        defaultFragmentNum: Int
    ): ActivityProgressBean {
        val curActivity = activityData.activity
        val item = ActivityProgressBean()
        var rewardItem = getRewardAt(activityData.activityRewardList, index)
        if (rewardItem == null) {
            rewardItem = ActivityRewardBean(defaultActivity, defaultFragmentNum)
        }

        item.activityProgressText = "${rewardItem.activity}"
        item.num = rewardItem.reward

        //达到活跃度
        if (curActivity >= rewardItem.activity) {
            // A milestone counts as claimed once the claimed activity has also reached its
            // threshold.
            if (activityData.receiveActivity >= rewardItem.activity) {//已领取奖励
                item.apply {
                    bgResId = R.mipmap.icon_reward
                    isNeedReceived = false
                }
            } else { //未领取奖励
                item.apply {
                    bgResId = R.mipmap.icon_task_reward
                    isNeedReceived = true
                }
            }
            item.apply {
                dotResId = R.drawable.bg_dot
                numColor = R.color.white
            }
        } else { //未达到活跃度
            // Unreached milestones are never claimable, so they add nothing to fragmentNum.
            item.apply {
                bgResId = R.mipmap.icon_reward_gray
                dotResId = R.drawable.bg_dot1
                numColor = R.color.rgb868686
                isNeedReceived = false
            }
        }

        return item
    }

    /**
     * The tag is set by setViewState, so a click before any data arrives finds no bean and
     * returns.
     */
    private fun showBonusDialog(it: View) {
        val tag = it.tag
        if (tag == null || tag !is ActivityProgressBean) {
            return
        }
        val tagItem = tag as ActivityProgressBean
        if (tagItem.isNeedReceived) {
            // Casting context to FragmentActivity requires this view to be hosted in one; any
            // other context throws.
            BonusInfoDialog.Builder()
                .setCount(fragmentNum)
                .setActivityData(activityConfig)
                .build()
                .show(
                    (context as FragmentActivity).getSupportFragmentManager(),
                    ActivityProgressLayout::class.java.simpleName
                )
        }
    }

    /**
     * Pairs each item view with the bean at the same index; the list must hold at least as many
     * beans as there are items.
     */
    private fun setViewState(list: List<ActivityProgressBean>) {
        val count = progressItems.size
        for (i in 0 until count) {
            val item = list[i]
            val progressItem = progressItems[i]
            Glide.with(context).load(item.bgResId).into(progressItem.ivBgPicture)
            // A zero reward hides both the tag and the count, so milestones without a reward show
            // only the image, dot and label.
            if (item.num == 0) {
                progressItem.tvTag.visibility = GONE
                progressItem.tvNum.visibility = GONE
            } else {
                progressItem.tvTag.visibility = VISIBLE
                progressItem.tvNum.visibility = VISIBLE
                progressItem.tvTag.setTextColor(
                    ContextCompat.getColor(
                        progressItem.tvTag.context,
                        item.numColor
                    )
                )
                progressItem.tvNum.text = "${item.num}"
            }

            progressItem.tvNum.setTextColor(
                ContextCompat.getColor(
                    progressItem.tvNum.context,
                    item.numColor
                )
            )
            progressItem.viewDot.setBackgroundResource(item.dotResId)
            progressItem.tvProgressText.text = item.activityProgressText

            // Storing the bean lets showBonusDialog later decide, from the view alone, whether the
            // reward is still claimable.
            progressItem.tag = item
        }
    }

    fun isSkinUrlEmpty(): Boolean = EmptyUtils.isEmpty(activityConfig?.skinUrl)

    /**
     * The steps must run in this order. fragmentNum comes from the freshly built list, and the
     * skin override must come after setViewState so that it replaces the first item's label and
     * image.
     */
    fun setActivityData(activityData: ActivityConfigBean) {
        this.activityConfig = activityData
        mPbActivity.progress = activityData.activity

        val list = buildProgressItems(activityData)
        setViewState(list)
        fragmentNum = sumReceivedNum(list)

        if (fragmentNum == 0) {
            mTvFragmentNum.visibility = GONE
            Glide.with(context).load(R.mipmap.icon_reward1).into(mIvBgReward)
        } else {
            mTvFragmentNum.visibility = VISIBLE
            mTvFragmentNum.text = "x${fragmentNum}"
            Glide.with(context).load(R.mipmap.icon_clock_reward).into(mIvBgReward)
        }

        // Overrides the first slot painted by setViewState: the label becomes "活跃奖励" and the skin
        // image is loaded rounded, with the add-reward icon as fallback.
        if (EmptyUtils.isNotEmpty(activityData.skinUrl)) {
            val item = progressItems[0]
            item.tvProgressText.text = "活跃奖励"
            GlideUtil.loadRoundImage(
                activityData.skinUrl,
                item.ivBgPicture,
                R.mipmap.icon_add_reward,
                glideTransform
            )
        }

    }
}
