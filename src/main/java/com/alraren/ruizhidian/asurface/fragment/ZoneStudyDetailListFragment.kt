/*
 * Shows one study zone's course list in a RecyclerView and keeps the entry for the currently
 * playing course up to date. The host must pass the list through setZoneResponse before the view
 * is built, because initView reads zoneResponse once to fill in the title and the adapter. Between
 * initView and onDestroyView the fragment listens on EventBus for play-section changes. Each
 * change copies the new lecture and course details into the entry whose goodsId matches
 * CourseStudyDataManage, stamps the time, refreshes the list, writes both caches and updates the
 * host activity's last-study card.
 */
package com.alraren.ruizhidian.asurface.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.activity.ZoneStudyDetailActivity
import com.alraren.ruizhidian.asurface.adapter.ZoneStudyDetailListAdapter
import com.alraren.ruizhidian.bean.StudyCatalogBean
import com.alraren.ruizhidian.bean.StudyCenterBean
import com.alraren.ruizhidian.bean.StudyZoneDetailBean
import com.alraren.ruizhidian.bean.StudyZoneResponse
import com.alraren.ruizhidian.bean.event.MediaPlaySectionChangedEvent
import com.alraren.ruizhidian.comm.BaseFragment
import com.alraren.ruizhidian.db.room.OfflineCacheManager
import com.alraren.ruizhidian.utils.CourseStudyDataManage
import com.alraren.ruizhidian.utils.StudyCenterJumpHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description: 专区学习-列表详情
 */
class ZoneStudyDetailListFragment : BaseFragment() {
    /**
     * Assigned only in initView, and only when a view is passed in, so these views must not be
     * read before then.
     */
    private lateinit var titleView: TextView
    private lateinit var recyclerView: RecyclerView

    private var goodsId: String? = null
    private var adapter: ZoneStudyDetailListAdapter? = null
    /**
     * Read from the arguments; updateLectureInfo does nothing while this is null, and its goodsId
     * is the key under which the whole zone is cached.
     */
    private var studyCenterBean: StudyCenterBean? = null
    /**
     * Source for the list; updateLectureInfo and findMatchingStudyCenterBean search and edit its
     * courseList entries in place.
     */
    private var zoneResponse: StudyZoneResponse? = null

    private var jumpHelper: StudyCenterJumpHelper? = null

    companion object {
        /**
         * The bean is stored under "study_center_bean", the same key loadArguments reads back;
         * passing null leaves studyCenterBean null and stops list updates.
         */
        fun newInstance(centerBean: StudyCenterBean?): ZoneStudyDetailListFragment {
            val fragment = ZoneStudyDetailListFragment()
            val bundle = Bundle()
            bundle.putParcelable("study_center_bean", centerBean)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * 更新我学过的列表
     * @param bean 最后播放的课程信息
     */
    private fun updateLectureInfo(bean: StudyCatalogBean) {
        //获取数据更新列表
        if (studyCenterBean != null && adapter != null) {
            val list = zoneResponse?.courseList
            if (zoneResponse != null && !list.isNullOrEmpty()) {
                val size = zoneResponse!!.courseList?.size
                for (i in 0 until size!!) {
                    val itemdata = zoneResponse!!.courseList!![i]
                    val studyBean = itemdata.studyLevelCourseData
                    //查找当前正在学习的课程
                    if (!TextUtils.equals(studyBean.goodsId, CourseStudyDataManage.getInstance().goodsId)) {
                        continue //不是要找的需求，找下一个
                    }
                    //1、更新讲次信息
                    studyBean.lectureId = bean.lectureId
                    studyBean.lectureName = bean.lectureName
                    studyBean.lectureType = bean.lectureType
                    //2、更新课程信息 cover courseName courseGoods
                    studyBean.courseCoverUrl = CourseStudyDataManage.getInstance().coverImage
                    studyBean.courseName = CourseStudyDataManage.getInstance().goodsCourseName
                    studyBean.courseGoodsId = CourseStudyDataManage.getInstance().courseGoodsId
                    studyBean.courseId = CourseStudyDataManage.getInstance().courseId //专区课程 id
                    //3、更新最后学习时间
                    itemdata.lastStudyTime = System.currentTimeMillis()
                    //4、刷新列表
                    adapter!!.notifyDataSetChanged()
                    //5、缓存起来
                    saveToOfflineCache(studyBean)
                    break
                }
                //更新顶部的播放条
                val activity = context as ZoneStudyDetailActivity?
                activity!!.showLastStudyCard(findMatchingStudyCenterBean())
            }
        }
    }


    /**
     * Returns the first entry's course data whose goodsId equals the playing goodsId, or null when
     * the list is null, empty or has no match; right after updateLectureInfo this is the bean it
     * just edited.
     */
    private fun findMatchingStudyCenterBean(): StudyCenterBean? {
        val list = zoneResponse?.courseList
        if (zoneResponse == null || list.isNullOrEmpty()) {
            return null
        }
        val size = zoneResponse!!.courseList?.size
        for (i in 0 until size!!) {
            val itemdata = zoneResponse!!.courseList!![i]
            val studyBean = itemdata.studyLevelCourseData
            if (TextUtils.equals(studyBean.goodsId, CourseStudyDataManage.getInstance().goodsId)) {
                return studyBean
            }
        }
        return null
    }

    private fun loadArguments() {
        // Needs the arguments set by newInstance; without them the !! throws.
        studyCenterBean = arguments!!.getParcelable("study_center_bean")
    }

    /**
     * 缓存专区列表详情
     */
    private fun saveToOfflineCache(centerBean: StudyCenterBean) {
        //缓存专区列表详情
        OfflineCacheManager.getInstance().saveZone(zoneResponse, studyCenterBean?.goodsId)
        //缓存当前学习的课程
        val studyZoneResponse = StudyZoneResponse()
        // Wraps the updated course in a single-entry response so that the detail cache holds only
        // the course being studied.
        val list: MutableList<StudyZoneDetailBean> = ArrayList()
        val zoneDetailBean = StudyZoneDetailBean()
        zoneDetailBean.studyLevelCourseData = centerBean
        list.add(zoneDetailBean)
        studyZoneResponse.courseList = list
        OfflineCacheManager.getInstance().saveZoneDetail(studyZoneResponse)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_zone_study_detail_list
    }

    override fun initView(view: View?) {
        loadArguments()
        // Registered before the view check, so the fragment receives events even when no view was
        // passed.
        EventBus.getDefault().register(this)
        view?.let {
            jumpHelper = StudyCenterJumpHelper(hostContext)
            goodsId = arguments?.getString("goods_id")
            titleView = view.findViewById(R.id.list_title)
            recyclerView = view.findViewById(R.id.zone_detail_list)
            // When setZoneResponse was not called first, the title keeps its layout state and no
            // adapter is made, so later play events change nothing.
            zoneResponse?.let {
                if (zoneResponse!!.courseInfo.isNullOrEmpty()) {
                    titleView.visibility = View.GONE
                } else {
                    titleView.visibility = View.VISIBLE
                    titleView.text = zoneResponse!!.courseInfo
                }
                if (!zoneResponse!!.courseList.isNullOrEmpty()) {
                    // The adapter is built from the same courseList that updateLectureInfo edits
                    // before it calls notifyDataSetChanged.
                    adapter = ZoneStudyDetailListAdapter(hostContext, zoneResponse!!.courseList!!)
                    recyclerView.adapter = adapter
                    // A click routes through the jump helper using the clicked entry's course
                    // data.
                    adapter?.setOnItemClickListener { _, _, t ->
                        jumpHelper?.routeByGoodsType(t.studyLevelCourseData)
                    }
                }
            }
        }
    }

    /**
     * 设置列表数据来源
     */
    fun setZoneResponse(response: StudyZoneResponse?) {
        // Only affects the displayed list when called before initView; later calls change just the
        // data searched on play events.
        this.zoneResponse = response
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in initView, so a recreated view registers again.
        EventBus.getDefault().unregister(this)
    }

    /**
     * 音视频播放条目改变事件
     * 更新我学过的列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMediaPlaySectionChangedEvent(event: MediaPlaySectionChangedEvent) {
        // Delivered on the main thread, so the list edits and the adapter refresh run on the UI
        // thread.
        updateLectureInfo(event.studyCatalogBean)
    }
}
