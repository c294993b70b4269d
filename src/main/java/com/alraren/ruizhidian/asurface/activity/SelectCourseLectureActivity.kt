/*
 * Lets the user choose which lectures of a course to pass on to task setup. onCreate binds the
 * views, reads the goods id, course id and course type from the intent, asks the presenter to load
 * the course and observes the result. updateLectureData fills the header and the list, with every
 * lecture preselected. The allSelected flag and each lecture's own selection flag together drive
 * the select-all toggle and the counter label through updateSelectViews. onNext passes the
 * selected count and the joined lecture ids to SetTaskActivity.
 */
package com.alraren.ruizhidian.asurface.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.SelectCourseLectureAdapter
import com.alraren.ruizhidian.bean.SelectCourseBean
import com.alraren.ruizhidian.bean.SelectLectureBean
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.presenter.TaskbarPresenter
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.TaskbarDataUtil
import com.alraren.ruizhidian.utils.ToastUtils
import com.alraren.ruizhidian.view.StudyCourseHeadLayout

class SelectCourseLectureActivity : BaseActivity() {
    private val presenter by lazy { TaskbarPresenter(this) }
    private val adapter by lazy { SelectCourseLectureAdapter() }
    /**
     * Starts true because updateLectureData marks every loaded lecture as selected.
     */
    private var allSelected = true
    private lateinit var headLayout: StudyCourseHeadLayout
    private lateinit var tvCatalog: TextView
    private lateinit var tvSelectAll: TextView
    private lateinit var ivSelectAll: ImageView
    private lateinit var recycleView: RecyclerView
    private lateinit var tvSelectNum: TextView
    private lateinit var tvNext: TextView

    private fun onSelectLecture() {
        adapter.setClickListener { _: SelectLectureBean ->
            allSelected = TaskbarDataUtil.noLectureSelected(adapter.data)
            updateSelectViews()
        }
    }

    private fun onSelectAll(view: View) {
        toggleSelectAll()
    }

    private fun onSelectIcon(view: View) {
        toggleSelectAll()
    }

    private fun onNext(courseType: Int, courseGoodsId: String?, courseId: String?, view: View?) {
        // With zero selected lectures only a toast is shown and no screen is started.
        if (TaskbarDataUtil.countSelectedLectures(adapter.data) == 0) {
            ToastUtils.showToast("没有选中节次")
            return
        }
        this.let {
            // The count and the ids are both derived from the same adapter data at the moment of
            // the click.
            SetTaskActivity.start(
                it,
                courseType,
                TaskbarDataUtil.countSelectedLectures(adapter.data),
                courseGoodsId,
                courseId,
                TaskbarDataUtil.joinSelectedLectureIds(adapter.data)
            )
        }
    }

    private fun toggleSelectAll() {
        // Each non-null item gets the opposite of the current flag, and the flag is then flipped
        // to match. For example, with allSelected true, every lecture is cleared and the flag
        // becomes false.
        adapter.data.filterNotNull().forEach {
            it.isSelectLecture = !allSelected
        }
        // A whole-list refresh is used because every row's state may have changed.
        adapter.notifyDataSetChanged()
        allSelected = !allSelected
        updateSelectViews()
    }

    private fun updateSelectViews() {
        if (allSelected) {
            tvSelectAll.setTextColor(ContextCompat.getColor(this, R.color.rgbff5871))
            ivSelectAll.setImageResource(R.mipmap.icon_select)
            // In the all-selected state the label uses the full list size instead of counting. For
            // example, 12 lectures show as 12.
            tvSelectNum.text = "已选中" + adapter.data.size + "节"
        } else {
            tvSelectAll.setTextColor(ContextCompat.getColor(this, R.color.rgbaaaaaa))
            ivSelectAll.setImageResource(R.mipmap.icon_select_no)
            tvSelectNum.text = "已选中" + TaskbarDataUtil.countSelectedLectures(adapter.data) + "节"
        }
    }

    private fun updateLectureData(it: SelectCourseBean?) {
        // A null or empty result stops here with a toast, and the header and list stay unchanged.
        if (EmptyUtils.isEmpty(it)) {
            ToastUtils.showToast("lecture data is null")
            return
        }
        headLayout.setIvIcon(it?.courseGoodsCoverImg)
        headLayout.setTitleViewText(it?.courseName)
        headLayout.setCourseDetailViewText(it?.lectureInfo)

        it?.lectureList?.let { lectures ->
            tvSelectNum.text = "已选中" + lectures.size + "节"
            // Preselecting every lecture keeps the list consistent with the initial true value of
            // allSelected.
            lectures.forEach { it.isSelectLecture = true }
            adapter.setList(lectures)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_course_lecture)
        titleLayout.setTvTitle("选择课程节次")
        headLayout = findViewById(R.id.schlLayout)
        tvCatalog = findViewById(R.id.tvCatalog)
        tvSelectAll = findViewById(R.id.tvSelectAll)
        ivSelectAll = findViewById(R.id.ivSelectAll)
        recycleView = findViewById(R.id.recycleView)
        tvSelectNum = findViewById(R.id.tvSelectNum)
        tvNext = findViewById(R.id.tvNext)
        // The course type defaults to 1 when the extra is absent.
        val courseType = intent.getIntExtra("course_type", 1)
        recycleView.adapter = adapter
        val courseGoodsId = intent.getStringExtra("goods_id")
        val courseId = intent.getStringExtra("course_id")
        onSelectLecture()
        tvSelectAll.setOnClickListener { onSelectAll(it) }
        ivSelectAll.setOnClickListener { onSelectIcon(it) }
        tvNext.setOnClickListener { onNext(courseType, courseGoodsId, courseId, it) }
        // The load is requested before the observer is attached. A value posted earlier still
        // arrives, because LiveData hands its latest value to a newly active observer.
        presenter.loadSelectCourse(courseGoodsId, courseId)
        presenter.selectCourse.observe(this, Observer {
            updateLectureData(it)
        })
    }

    companion object {
        fun start(context: Context, courseGoodsId: String?, courseId: String?, courseType: Int) {
            val starter = Intent(context, SelectCourseLectureActivity::class.java)
                .apply {
                    // Starting an activity from a context that is not an Activity requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    if (context !is Activity) {
                        this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    // These extra keys must match the ones read in onCreate.
                    putExtra("goods_id", courseGoodsId)
                    putExtra("course_id", courseId)
                    putExtra("course_type", courseType)
                }
            context.startActivity(starter)
        }
    }
}
