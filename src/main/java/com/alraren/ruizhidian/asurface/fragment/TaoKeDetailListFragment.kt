/*
 * Lists the items of a StudyTaoKeBean list and opens a detail screen for a tapped item.
 * newInstance places a goods id in the arguments, and setCourseList hands over the list. initView
 * reads the list only once, so setCourseList must run before the view is built, or the title and
 * list stay empty.
 */
package com.alraren.ruizhidian.asurface.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.activity.CourseDetailActivity
import com.alraren.ruizhidian.asurface.activity.CoursePackageDetailActivity
import com.alraren.ruizhidian.asurface.adapter.TaoKeDetailListAdapter
import com.alraren.ruizhidian.bean.StudyTaoKeBean
import com.alraren.ruizhidian.comm.BaseFragment

class TaoKeDetailListFragment : BaseFragment() {

    private lateinit var titleText: TextView
    private lateinit var recyclerView: RecyclerView
    private var adapter: TaoKeDetailListAdapter? = null

    private var goodsId: String? = null
    private var courseList: List<StudyTaoKeBean>? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_taoke_detail_list
    }

    override fun initView(rootView: View?) {
        // A null root view skips all setup.
        if(rootView == null) return

        goodsId = arguments?.getString("goods_id")

        titleText = rootView.findViewById(R.id.list_title)
        recyclerView = rootView.findViewById(R.id.taoke_detail_list)

        // With no list set, no title is written and no adapter is attached.
        if(courseList == null)  return

        // A list of 3 items gives "共计3个级别".
        titleText.text = "共计" + courseList!!.size + "个级别"

        adapter = TaoKeDetailListAdapter(hostContext, courseList!!)
        recyclerView.adapter = adapter
        adapter?.setOnItemClickListener{ view, position, bean ->
            if(bean.goodsType == 1) {
                startActivity(
                    CourseDetailActivity.newIntent(
                       hostContext,
                        bean.goodsId,
                        bean.courseId,
                        false,
                        ""
                    )
                )
            }else if(bean.goodsType == 2){
                startActivity(
                    CoursePackageDetailActivity.newIntent(
                      hostContext,
                        bean.goodsId
                    )
                )
            }
        }
    }

    /**
     * The list is held only in this field, not in the arguments Bundle, so it is not part of the
     * state the framework restores when it recreates the fragment.
     */
    fun setCourseList(list: List<StudyTaoKeBean>?) {
        this.courseList = list
    }

    companion object {
        /**
         * Stores the id under "goods_id", the key initView reads back.
         */
        fun newInstance(goodsId: String): TaoKeDetailListFragment {
            val fragment = TaoKeDetailListFragment()

            val args = Bundle()
            args.putString("goods_id", goodsId)
            fragment.arguments = args

            return fragment
        }
    }
}
