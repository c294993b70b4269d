/*
 * Shows a titled list of course items and opens a detail screen for the tapped item. The list and
 * description must be passed in through setCourseData before initView runs, because initView reads
 * them only once. goodsId comes from the arguments written by newInstance.
 */
package com.alraren.ruizhidian.asurface.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.activity.CourseDetailActivity
import com.alraren.ruizhidian.asurface.activity.CoursePackageDetailActivity
import com.alraren.ruizhidian.asurface.adapter.ZoneDetailListAdapter
import com.alraren.ruizhidian.bean.StudyTaoKeBean
import com.alraren.ruizhidian.comm.BaseFragment

class ZoneDetailListFragment : BaseFragment() {
    private var courseList: List<StudyTaoKeBean>? =null
    private var courseDesc: String? =null
    private lateinit var mRv: RecyclerView
    private var goodsId: String? = null
    private var adapter: ZoneDetailListAdapter? = null
    private lateinit var mTitle: TextView


    private fun onItemClick(
        view: View,
        position: Int,
        item:StudyTaoKeBean){
        // goodsType 1 opens course detail and 2 opens course package detail; any other type is
        // ignored.
        if (item.goodsType==1){
            startActivity(
                CourseDetailActivity.newIntent(
                    hostContext,
                    item.goodsId,
                    item.courseId,
                    false,
                    "")
            )
        }else if (item.goodsType==2){
            //2是课程包
            startActivity(
                CoursePackageDetailActivity.newIntent(hostContext,
                    item.goodsId,
                    ))
        }
    }
    override fun initView(view: View?) {
        view?.let {
            // Read from the arguments but not used further in this class.
            goodsId = arguments?.getString("goods_id")
            mTitle = it.findViewById(R.id.list_title)
            mRv = it.findViewById(R.id.zone_detail_list)
            // With no course list set, neither the title nor the adapter is set up, and the list
            // stays empty.
            courseList?.let { course->
                if (courseDesc.isNullOrEmpty()){
                    mTitle.visibility=View.GONE
                }else{
                    mTitle.visibility=View.VISIBLE
                    mTitle.text=courseDesc
                }
                adapter=ZoneDetailListAdapter(hostContext,course)
                mRv.adapter=adapter
                adapter?.setOnItemClickListener { view, position, item ->
                    onItemClick(view, position, item)
                }
            }
        }
    }

    /**
     * Takes effect only if called before the view is created, since initView reads these fields
     * once.
     */
    fun setCourseData(data: List<StudyTaoKeBean>?,desc:String?) {
        courseList = data
        courseDesc = desc
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_zone_detail_list
    companion object {
        fun newInstance(goodsId:String): ZoneDetailListFragment {
            val fragment = ZoneDetailListFragment()
            val args = Bundle()
            args.putString("goods_id", goodsId)
            fragment.setArguments(args)
            return fragment
        }
    }

}
