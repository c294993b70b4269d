/*
 * Shows a task-setup screen that branches on the "course_type" extra. Types 1 and 3 get weekday
 * toggles and a grid for picking how many lectures each session covers; any other type only swaps
 * which layout is visible. The next button checks the chosen schedule and forwards everything to
 * ConfirmationDateActivity. The companion start method writes the extras that onCreate reads back
 * under the same keys.
 */
package com.alraren.ruizhidian.asurface.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.SelectLectureAdapter
import com.alraren.ruizhidian.bean.SelectLectureListBean
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.TaskbarDataUtil
import com.alraren.ruizhidian.utils.ToastUtils
import com.alraren.ruizhidian.view.decoration.HorizontalItemDecoration

/**
 * 设置任务页面
 */
class SetTaskActivity : BaseActivity() {
    private lateinit var mEbbinghausLayout: LinearLayout
    private lateinit var mRequiredLayout: LinearLayout

    /**
     * 星期一至星期日
     */
    private lateinit var mMonday: TextView
    private lateinit var mTuesday: TextView
    private lateinit var mWednesday: TextView
    private lateinit var mThursday: TextView
    private lateinit var mFriday: TextView
    private lateinit var mSaturday: TextView
    private lateinit var mSunday: TextView

    /**
     * 选择每次学习课程
     */
    private lateinit var mLecture: RecyclerView
    private lateinit var mNextTv: TextView
    /**
     * Stays null unless initViews runs, which happens only for course types 1 and 3; only that
     * branch reads it.
     */
    private var mDays: List<TextView>? = null
    private val mAdapter : SelectLectureAdapter by lazy { SelectLectureAdapter() }
    /**
     * Lectures per session; stays 1 until an item in the lecture grid is clicked.
     */
    private var mSelectLectureNum = 1

    private fun initViews() {
        // Both layouts must already be assigned, which onCreate does before it calls this method.
        mEbbinghausLayout.visibility = View.GONE
        mRequiredLayout.visibility = View.VISIBLE

        mMonday = findViewById(R.id.tvMonday)
        mTuesday = findViewById(R.id.tvTuesday)
        mWednesday = findViewById(R.id.tvWednesday)
        mThursday = findViewById(R.id.tvThursday)
        mFriday = findViewById(R.id.tvFriday)
        mSaturday = findViewById(R.id.tvSaturday)
        mSunday = findViewById(R.id.tvSunday)

        mLecture = findViewById(R.id.rvLecture)

        // Monday starts selected, so a fresh screen already has one study day.
        mMonday.isSelected = true
        mDays = listOf(mMonday, mTuesday, mWednesday, mThursday, mFriday, mSaturday, mSunday)

        mDays?.forEach { dayView ->
            dayView.setOnClickListener {
                // Each tap toggles the day; the isSelected flags are what the next button reads
                // back.
                dayView.isSelected = !it.isSelected
            }
        }

        /**
         * 初始化选择每次学习课程
         */
        mLecture.layoutManager = GridLayoutManager(this, 4)
        mLecture.addItemDecoration(HorizontalItemDecoration(0, DeviceUtils.dpToPx(this, 10f)))
        mLecture.adapter = mAdapter
        mAdapter.setList(TaskbarDataUtil.buildLectureList())
        // Single selection: the item whose lecture text equals the clicked one is marked, every
        // other item is cleared, and its lectureNum becomes the per-session count.
        mAdapter.setClickListener(listener = { selectItem ->
            val listIterator: Iterator<SelectLectureListBean> = mAdapter.data.listIterator()
            while (listIterator.hasNext()) {
                val next = listIterator.next()
                if (next !=  null) {
                    if (TextUtils.equals(next.lecture, selectItem.lecture)) {
                        next.isSelect = true
                        mSelectLectureNum = next.lectureNum
                    } else next.isSelect = false
                }
            }
            mAdapter.notifyDataSetChanged()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_task)
        titleLayout.setTvTitle("设置任务")

        mEbbinghausLayout = findViewById(R.id.llEbbinghaus)
        mRequiredLayout = findViewById(R.id.llRequired)
        mNextTv = findViewById(R.id.tvNext)
        // 课程类型
        val courseType = intent.getIntExtra("course_type", 1)
        // Total lectures to schedule; 0 if the extra is missing.
        val selectNum = intent.getIntExtra("select_lecture_num", 0)
        val courseGoodsId = intent.getStringExtra("goods_id")
        val courseId = intent.getStringExtra("course_id")
        val lectureIdStr = intent.getStringExtra("lecture_id_str")

        // Only types 1 and 3 get the weekday and lecture pickers; any other value shows the
        // Ebbinghaus layout.
        if (courseType == 1 || courseType == 3) {
            initViews()
        } else {
            mEbbinghausLayout.visibility = View.VISIBLE
            mRequiredLayout.visibility = View.GONE
        }
        /**
         * 点击下一步
         */
        mNextTv.setOnClickListener {
            if (courseType == 1 || courseType == 3) {
                val selectedDays = TaskbarDataUtil.joinSelectedTags(mDays)
                if (EmptyUtils.isEmpty(selectedDays)) {
                    ToastUtils.showToast("请选择每周学习时间安排")
                    return@setOnClickListener
                }

                // Lectures covered per week: selected days times lectures per session.
                val totalFinish = TaskbarDataUtil.countSelectedViews(mDays) * mSelectLectureNum

                // Passes when totalFinish exceeds selectNum by at most mSelectLectureNum - 1. With
                // selectNum 10 and 3 per session, 4 days gives 12 and 10 - 12 = -2 >= -2, so it
                // proceeds; 5 days gives 15 and -5 < -2, so the toast shows.
                if (selectNum - totalFinish >= (1 - mSelectLectureNum)) {
                    ConfirmationDateActivity.start(
                        this,
                        courseType,
                        courseGoodsId,
                        courseId,
                        lectureIdStr,
                        selectNum,
                        selectedDays,
                        mSelectLectureNum
                    )
                } else {
                    ToastUtils.showToast("课程节次不够任务排期，\n请重新设置任务排期吧。")
                }
            } else {
                // 艾宾浩斯
                val selectTag = ""
                // The Ebbinghaus path sends an empty day tag and 0 lectures per session.
                ConfirmationDateActivity.start(
                    this,
                    courseType,
                    courseGoodsId,
                    courseId,
                    lectureIdStr,
                    selectNum,
                    selectTag,
                    0
                )
            }
        }
    }

    companion object {
        fun start(
            context: Context,
            courseType: Int,
            selectNum: Int,
            courseGoodsId: String?,
            courseId: String?,
            lectureIdStr: String?
        ) {
            val intent = Intent(context, SetTaskActivity::class.java)
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // These keys must match those read in onCreate; there, a missing course type defaults
            // to 1.
            intent.putExtra("course_type", courseType)
            intent.putExtra("select_lecture_num", selectNum)
            intent.putExtra("goods_id", courseGoodsId)
            intent.putExtra("course_id", courseId)
            intent.putExtra("lecture_id_str", lectureIdStr)

            context.startActivity(intent)
        }
    }
}
