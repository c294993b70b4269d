/*
 * Shows the lectures saved offline for one course goods and lets the user delete them one at a
 * time. onCreate reads the goods and record ids from the launching intent. It loads the course
 * header from the Room database on a worker thread and posts it back to the UI thread. It also
 * asks OfflineCacheManager for the lecture list, which is filtered before it reaches the adapter.
 * A delete removes the lecture's folder in the background and its row at once; when the last row
 * goes, a data observer hides the content and posts an EventBus event.
 */
package com.alraren.ruizhidian.asurface.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.MineCatalogDownloadListAdapter
import com.alraren.ruizhidian.bean.DeleteDownloadLectureNotifyEvent
import com.alraren.ruizhidian.bean.UserInformation
import com.alraren.ruizhidian.bean.roomdata.CourseGoodsBean
import com.alraren.ruizhidian.bean.roomdata.CourseLectureBean
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.db.room.OfflineCacheManager
import com.alraren.ruizhidian.db.room.OfflineDatabase
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.FileUtil
import com.alraren.ruizhidian.utils.download.CourseDownloadManager
import com.alraren.ruizhidian.utils.download.ThreadUtils
import com.alraren.ruizhidian.utils.loadImageWithDefault
import org.greenrobot.eventbus.EventBus
import java.io.File

class MineCatalogDownloadListActivity : BaseActivity() {


    /**
     * Built on first access, which happens in onCreate when it is attached to the list.
     */
    private val adapter: MineCatalogDownloadListAdapter by lazy {
        MineCatalogDownloadListAdapter()
    }

    private lateinit var catalogList: RecyclerView
    private lateinit var coursePicture: ImageView
    private lateinit var courseName: TextView
    private lateinit var contentScroll: NestedScrollView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enablePlayer()
        setContentView(R.layout.activity_mine_catalog_download_list)

        titleLayout.setTvTitle("课程目录")

        catalogList = findViewById(R.id.rv_catalog_list)
        coursePicture = findViewById(R.id.iv_course_picture)
        courseName = findViewById(R.id.tv_course_name)
        contentScroll = findViewById(R.id.nsv_content)
        catalogList.adapter = adapter

        // Either extra can be null if the activity is launched without start; the values are
        // handed to the adapter as they are.
        val goodsId = intent.getStringExtra("goods_id")
        val recordId = intent.getStringExtra("record_id")
        adapter.setRecordId(recordId)
        adapter.setGoodsId(goodsId)

        val activity = this

        ThreadUtils.runOnSubThread {
            loadCourseGoods(goodsId, activity)
        }
        OfflineCacheManager.getInstance().queryDownloadLectures(goodsId) { list ->
            onLecturesLoaded(activity, list)
        }

        adapter.setDeleteClickListener(object : MineCatalogDownloadListAdapter.IOnDeleteClickListener {
            override fun onDeleteClick(courseLectureBean: CourseLectureBean?, position: Int) {
                // File removal runs off the UI thread while the row is removed immediately, so the
                // list does not wait for the disk work.
                ThreadUtils.runOnSubThread {
                    deleteLectureFiles(courseLectureBean, goodsId)
                }
                // The row is removed from the adapter's data before the notifications, so the
                // count RecyclerView sees matches what it is told was removed.
                adapter.data.removeAt(position)
                adapter.notifyItemRemoved(position)
                adapter.notifyDataSetChanged()
            }
        })

        // Only item-removed notifications reach this check, so it fires through the
        // notifyItemRemoved in the delete listener; notifyDataSetChanged on its own goes to
        // onChanged instead.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                if (adapter.data.size == 0) {
                    EventBus.getDefault().post(DeleteDownloadLectureNotifyEvent())
                    contentScroll.visibility = View.GONE
                }
            }
        })
    }

    /**
     * A null or empty list hides the whole scroll area instead of showing an empty adapter;
     * otherwise the adapter's contents are replaced.
     */
    private fun showLectures(list: List<CourseLectureBean>?) {
        if (EmptyUtils.isEmpty(list)) {
            contentScroll.visibility = View.GONE
        } else {
            adapter.setList(list)
        }
    }

    /**
     * Keeps only lectures whose hasDown equals 0, in their original order; a null input yields an
     * empty list, which showLectures treats as nothing to show.
     */
    private fun filterUndownloaded(list: List<CourseLectureBean>?): List<CourseLectureBean> {
        val result: MutableList<CourseLectureBean> = ArrayList()
        list?.forEach {
            if (it.hasDown == 0) {
                result.add(it)
            }
        }
        return result
    }

    companion object {
        /**
         * Queries the DAO directly, so it is called from a worker thread; if no row matches
         * goodsId nothing is bound and the header keeps its layout defaults.
         */
        private fun loadCourseGoods(goodsId: String?, activity: MineCatalogDownloadListActivity) {
            val courseGoodsBean = OfflineDatabase.getInstance().courseGoodsDao.getByGoodsId(goodsId)
            courseGoodsBean?.let {
                ThreadUtils.runOnUiThread {
                    bindCourseGoods(activity, it)
                }
            }
        }

        /**
         * Touches views, so it is posted to the UI thread; R.mipmap.default_10_9 is the fallback
         * image passed to the loader.
         */
        private fun bindCourseGoods(activity: MineCatalogDownloadListActivity, courseGoodsBean: CourseGoodsBean) {
            activity.courseName.text = courseGoodsBean.goodsName
            activity.coursePicture.loadImageWithDefault(
                activity,
                courseGoodsBean.goodsCoverImage,
                R.mipmap.default_10_9
            )
            activity.coursePicture.setOnClickListener {
                openCoverImage(activity, courseGoodsBean, it)
            }
        }

        private fun openCoverImage(activity: MineCatalogDownloadListActivity, courseGoodsBean: CourseGoodsBean, it: View?) {
            BigImageActivity.start(activity, courseGoodsBean.goodsCoverImage, 0, null, true, false)
        }

        /**
         * Builds the lecture folder as DOWNLOAD_DIR, then the user id, goodsId and lectureId, each
         * followed by a separator; for goodsId g1 and lectureId L5 the path ends with the user id
         * followed by g1/L5/. A null bean deletes nothing.
         */
        private fun deleteLectureFiles(courseLectureBean: CourseLectureBean?, goodsId: String?) {
            courseLectureBean?.let {
                val saveUrl = CourseDownloadManager.DOWNLOAD_DIR +
                        UserInformation.getInstance().dkaUserId + File.separator +
                        goodsId + File.separator + it.lectureId + File.separator
                FileUtil.deleteDirectory(saveUrl)
            }
        }

        private fun onLecturesLoaded(activity: MineCatalogDownloadListActivity, list: List<CourseLectureBean>?) {
            activity.showLectures(activity.filterUndownloaded(list))
        }

        /**
         * Starting an activity from a non-Activity context, such as the application context,
         * requires FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
         */
        fun start(context: Context, goodsId: String, recordId: String) {
            val intent = Intent(context, MineCatalogDownloadListActivity::class.java)
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra("goods_id", goodsId)
            intent.putExtra("record_id", recordId)
            context.startActivity(intent)
        }
    }

}
