/*
 * Shows a package's level courses as list sections for bought and not-bought levels, and keeps the
 * bought entry for the package now playing in step with playback. The host must hand over the
 * response through setTaoKeResponse before initView runs, because the adapter is built only when
 * both that response and the argument bean exist. While the view lives, each section-change event
 * rewrites the matching bought entry, refreshes the list, saves the response to the offline cache
 * and passes the entry to the host activity.
 */
package com.alraren.ruizhidian.asurface.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.activity.TaoKeStudyDetailActivity
import com.alraren.ruizhidian.asurface.adapter.TaoKeStudyDetailListAdapter
import com.alraren.ruizhidian.bean.StudyCatalogBean
import com.alraren.ruizhidian.bean.StudyCenterBean
import com.alraren.ruizhidian.bean.StudyTaoKeResponse
import com.alraren.ruizhidian.bean.TaoKeStudyListBean
import com.alraren.ruizhidian.bean.event.MediaPlaySectionChangedEvent
import com.alraren.ruizhidian.comm.BaseFragment
import com.alraren.ruizhidian.db.room.OfflineCacheManager
import com.alraren.ruizhidian.utils.CourseStudyDataManage

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TaoKeStudyDetailListFragment : BaseFragment() {
    private lateinit var recyclerView: RecyclerView
    private var studyCenterBean: StudyCenterBean? = null
    private var adapter: TaoKeStudyDetailListAdapter? = null
    private var taoKeResponse: StudyTaoKeResponse? = null

    private fun updateStudyLecture(catalogBean: StudyCatalogBean) {
        // Bails out before the host activity is called, so showLastStudied is skipped whenever
        // data or adapter is missing.
        if (studyCenterBean == null || adapter == null || taoKeResponse == null || taoKeResponse!!.hasBuyLevelCourseList.isNullOrEmpty()) {
            return
        }
        for (p in 0 until taoKeResponse!!.hasBuyLevelCourseList.size) {
            val bean: StudyCenterBean = taoKeResponse!!.hasBuyLevelCourseList[p].studyLevelCourseData
            // An entry matches when its recordId equals the coursePackageId held by
            // CourseStudyDataManage; only the first match is updated, then the loop stops.
            if (TextUtils.equals(bean.recordId, CourseStudyDataManage.getInstance().coursePackageId)) {
                bean.lectureId = catalogBean.lectureId
                bean.lectureName = catalogBean.lectureName
                bean.lectureType = catalogBean.lectureType
                bean.courseCoverUrl = CourseStudyDataManage.getInstance().coverImage
                bean.courseName = CourseStudyDataManage.getInstance().goodsCourseName
                bean.courseGoodsId = CourseStudyDataManage.getInstance().courseGoodsId
                bean.courseId = CourseStudyDataManage.getInstance().courseId
                // Stamps the entry with the current time in milliseconds.
                taoKeResponse!!.hasBuyLevelCourseList[p].lastStudyTime = System.currentTimeMillis()

                adapter!!.notifyDataSetChanged()
                // Saved after the fields change, so the cached response holds the new lecture.
                saveOfflineCache()
                break
            }
        }

        (getContext() as TaoKeStudyDetailActivity?)!!.showLastStudied(findCurrentCourse())
    }

    //查找当前课程包对应的学习数据
    private fun findCurrentCourse(): StudyCenterBean? {
        // Uses the same match rule as updateStudyLecture and returns the first hit, or null when
        // nothing matches.
        if (taoKeResponse == null || taoKeResponse!!.hasBuyLevelCourseList.isNullOrEmpty()) {
            return null
        }
        for (item in taoKeResponse!!.hasBuyLevelCourseList) {
            if (TextUtils.equals(item.studyLevelCourseData.recordId, CourseStudyDataManage.getInstance().coursePackageId)) {
                return item.studyLevelCourseData
            }
        }

        return null
    }

    private fun loadArguments() {
        // The key must match the one written in newInstance.
        studyCenterBean = arguments!!.getParcelable("study_center_bean") as StudyCenterBean?
    }

    /**
     * Later calls change the data that events update but do not rebuild the adapter built in
     * initView.
     */
    fun setTaoKeResponse(response: StudyTaoKeResponse) {
        this.taoKeResponse = response
    }

    //存储套餐缓存
    private fun saveOfflineCache() {
        // The cache is keyed by the argument bean's goodsId, which is null when no bean was
        // passed.
        OfflineCacheManager.getInstance().saveTaoKe(taoKeResponse, studyCenterBean?.goodsId)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_taoke_study_detail_list
    }

    override fun initView(view: View?) {
        loadArguments()
        // Registration happens before the null-view check, so the fragment is subscribed even when
        // no list is built; onDestroyView undoes it.
        EventBus.getDefault().register(this)
        if (view == null) {
            return
        }

        //init view here
        recyclerView = view.findViewById(R.id.taoke_detail_list)
        if (taoKeResponse != null && studyCenterBean != null) {
            val datas = ArrayList<TaoKeStudyListBean>()
            // Picks sections: no not-bought levels gives one type-1 row, no bought levels gives
            // one type-2 row, and both present gives types 1 and 2. Example: 3 bought and 0 not
            // bought gives just [1]; both lists empty also gives [1]. Every row carries both
            // lists.
            if (taoKeResponse!!.notBuyLevelCourseList.isNullOrEmpty()) {
                val bean = TaoKeStudyListBean(
                    1,
                    taoKeResponse?.hasBuyLevelCourseList,
                    taoKeResponse?.notBuyLevelCourseList
                )
                datas.add(bean)
            } else if (taoKeResponse!!.hasBuyLevelCourseList.isNullOrEmpty()) {
                val bean = TaoKeStudyListBean(
                    2,
                    taoKeResponse?.hasBuyLevelCourseList,
                    taoKeResponse?.notBuyLevelCourseList
                )
                datas.add(bean)
            } else {
                for (b in 1..2) {
                    val bean = TaoKeStudyListBean(
                        b, taoKeResponse?.hasBuyLevelCourseList,
                        taoKeResponse?.notBuyLevelCourseList
                    )
                    datas.add(bean)
                }
            }

            // The adapter keeps the argument bean, which is also the source of the goodsId used
            // for caching.
            adapter = TaoKeStudyDetailListAdapter(hostContext, datas, studyCenterBean!!)
            recyclerView.adapter = adapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so notifyDataSetChanged and the activity call run on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMediaPlaySectionChangedEvent(event: MediaPlaySectionChangedEvent) {
        val catalogBean: StudyCatalogBean = event.studyCatalogBean
        updateStudyLecture(catalogBean)
    }

    companion object {
        /**
         * A null bean is stored as-is; initView then builds no adapter.
         */
        fun newInstance(centerBean: StudyCenterBean?): TaoKeStudyDetailListFragment {
            val fragment = TaoKeStudyDetailListFragment()
            val args = Bundle()
            args.putParcelable("study_center_bean", centerBean)
            fragment.arguments = args
            return fragment
        }
    }
}
