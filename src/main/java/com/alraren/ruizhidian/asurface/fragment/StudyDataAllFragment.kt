/*
 * Shows a user's cumulative study figures: duration, an optional rank, two lecture counts and a
 * clock-in count. It also offers a tip dialog for each figure's title and a link to a ranking
 * screen. initView binds the views, wires the clicks, attaches the TaskbarPresenter studyDataV2
 * observer and then requests the data. The container view is made visible when the request starts
 * and hidden when the observer receives a value.
 */
package com.alraren.ruizhidian.asurface.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.activity.StudyRankingActivity
import com.alraren.ruizhidian.bean.StudyDataV2Bean
import com.alraren.ruizhidian.comm.BaseFragment
import com.alraren.ruizhidian.presenter.TaskbarPresenter
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.view.widget.dialog.CommonGravityLeftTipsDialog

class StudyDataAllFragment : BaseFragment() {

    private val presenter by lazy { TaskbarPresenter(hostContext) }
    private lateinit var studyRankingLl: LinearLayout
    private lateinit var studyTimeTv: TextView
    private lateinit var studyRankingTv: TextView
    private lateinit var studyLectureTv: TextView
    private lateinit var studyAllLectureTv: TextView
    private lateinit var clockInTv: TextView
    /**
     * 显示累计演讲时长tip
     */
    private fun showAccumulateDurationTip() {
        // Every tip method here builds the same dialog and differs only in its content string
        // resource. Its single button only dismisses the dialog.
        CommonGravityLeftTipsDialog.Builder()
                .setTitleText("提示")
                .setContentText(resources.getString(R.string.text_study_data_accumulate_time_tip))
                .setLineSpacing(1.5f)
                .setRightButtonText("确定")
                .setRightButtonListener { view: View?, dialog: CommonGravityLeftTipsDialog -> dialog.dismiss() }
                .build()
                .show(parentFragmentManager, StudyDataAllFragment::class.java.simpleName)
    }

    /**
     * 显示去重学习演讲数tip
     */
    private fun showDuplicateLectureTip() {
        CommonGravityLeftTipsDialog.Builder()
                .setTitleText("提示")
                .setContentText(resources.getString(R.string.text_study_data_quchong_lecture_tip))
                .setLineSpacing(1.5f)
                .setRightButtonText("确定")
                .setRightButtonListener { view: View?, dialog: CommonGravityLeftTipsDialog -> dialog.dismiss() }
                .build()
                .show(parentFragmentManager, StudyDataAllFragment::class.java.simpleName)
    }

    /**
     * 显示累计学习演讲数tip
     */
    private fun showAllLectureTip() {
        CommonGravityLeftTipsDialog.Builder()
                .setTitleText("提示")
                .setContentText(resources.getString(R.string.text_study_data_all_lecture_tip))
                .setLineSpacing(1.5f)
                .setRightButtonText("确定")
                .setRightButtonListener { view: View?, dialog: CommonGravityLeftTipsDialog -> dialog.dismiss() }
                .build()
                .show(parentFragmentManager, StudyDataAllFragment::class.java.simpleName)
    }

    /**
     * 显示累计打卡数tip
     */
    private fun showClockInTip() {
        CommonGravityLeftTipsDialog.Builder()
                .setTitleText("提示")
                .setContentText(resources.getString(R.string.text_study_data_clockin_tip))
                .setLineSpacing(1.5f)
                .setRightButtonText("确定")
                .setRightButtonListener { view: View?, dialog: CommonGravityLeftTipsDialog -> dialog.dismiss() }
                .build()
                .show(parentFragmentManager, StudyDataAllFragment::class.java.simpleName)
    }

    private lateinit var accumulateDurationTitleTv: TextView
    private lateinit var quChongStudyLectureTitleTv: TextView
    private lateinit var allStudyLectureTitleTv: TextView
    private lateinit var clockInTitleTv: TextView
    /**
     * container is made visible by loadData and hidden on every studyDataV2 emission, null
     * included.
     */
    private lateinit var container: LinearLayout
    override fun getLayoutId(): Int {
        return R.layout.fragment_study_data_all
    }

    /**
     * 绑定监听
     */
    private fun bindClick() {
        // Opens the ranking screen with the arguments 3 and an empty string, the same 3 that
        // loadData sends to the presenter.
        studyRankingLl.setOnClickListener { StudyRankingActivity.start(hostContext, 3, "") }
        accumulateDurationTitleTv.setOnClickListener { view: View? -> showAccumulateDurationTip() }
        quChongStudyLectureTitleTv.setOnClickListener { view: View? -> showDuplicateLectureTip() }
        allStudyLectureTitleTv.setOnClickListener { view: View? -> showAllLectureTip() }
        clockInTitleTv.setOnClickListener { view: View? -> showClockInTip() }
    }

    /**
     * Views must be found before bindClick and observeData run. Otherwise touching an unassigned
     * lateinit field throws UninitializedPropertyAccessException.
     */
    override fun initView(view: View?) {
        baseContainer.setBackgroundResource(R.color.transparent)
        studyRankingLl = view!!.findViewById(R.id.studyRankingLl)
        studyTimeTv = view.findViewById(R.id.studyTimeTv)
        studyRankingTv = view.findViewById(R.id.studyRankingTv)
        studyLectureTv = view.findViewById(R.id.studyLectureTv)
        studyAllLectureTv = view.findViewById(R.id.studyAllLectureTv)
        clockInTv = view.findViewById(R.id.studyClockInCountTv)
        accumulateDurationTitleTv = view.findViewById(R.id.accumulateDurationTitleTv)
        quChongStudyLectureTitleTv = view.findViewById(R.id.quChongStudyLectureTitleTv)
        allStudyLectureTitleTv = view.findViewById(R.id.allStudyLectureTitleTv)
        clockInTitleTv = view.findViewById(R.id.clockInTitleTv)
        container = view.findViewById(R.id.container)

        bindClick()
        observeData()
        loadData()
    }

    private fun observeData() {
        // observe(this) ties the observer to the fragment's lifecycle. A null entity only hides
        // container and leaves the previously shown figures in place.
        presenter.studyDataV2.observe(this) { entity: StudyDataV2Bean? ->
            container.setVisibility(View.GONE)
            if (entity!=null) {
                studyTimeTv.setText(entity!!.accumulateLearnDuration.toString())
                // When rank is empty, the whole ranking row is hidden. Its click listener then
                // cannot be reached, so the ranking screen opens only when a rank exists.
                if (EmptyUtils.isEmpty(entity.rank)) {
                    studyRankingLl.setVisibility(View.GONE)
                } else {
                    studyRankingLl.setVisibility(View.VISIBLE)
                    studyRankingTv.setText(entity.rank)
                }
                // The counts are shown as their plain numeric text.
                studyLectureTv.setText(entity.hasDoneNum.toString() + "")
                studyAllLectureTv.setText(entity.accumulateHasDoneNum.toString() + "")
                clockInTv.setText(entity.clockInNum.toString() + "")
            }
        }
    }

    private fun loadData() {
        // container is made visible before the request, and the studyDataV2 observer hides it
        // again when a result arrives.
        container.setVisibility(View.VISIBLE)
        presenter.loadStudyDataV2(3, "", "")
    }
}
