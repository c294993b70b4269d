/*
 * Shows the user's downloaded courses and the storage used and free, and lets the user delete all
 * of a course's downloads. The list is loaded from the offline cache in onCreate and again
 * whenever a DeleteDownloadLectureNotifyEvent arrives over EventBus. Both paths go through
 * refreshList. A delete removes the row at once. The course folder and its database record are
 * removed on a background thread, and then the storage text is refreshed. An adapter observer
 * sends the empty case back to refreshList.
 */
package com.alraren.ruizhidian.asurface.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.MineDownloadListAdapter
import com.alraren.ruizhidian.bean.DeleteDownloadLectureNotifyEvent
import com.alraren.ruizhidian.bean.UserInformation
import com.alraren.ruizhidian.bean.roomdata.CourseGoodsBean
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.db.room.OfflineCacheManager
import com.alraren.ruizhidian.db.room.OfflineDatabase
import com.alraren.ruizhidian.presenter.StudyCenterPresenter
import com.alraren.ruizhidian.utils.AppUtils
import com.alraren.ruizhidian.utils.CacheFileUtil
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.FileUtil
import com.alraren.ruizhidian.utils.download.CourseDownloadManager
import com.alraren.ruizhidian.utils.download.ThreadUtils
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog
import android.widget.TextView
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineDownloadListActivity : BaseActivity() {
    
    
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, MineDownloadListActivity::class.java)
            // Android needs FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
            // is not an Activity, such as an application context.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }
    
    private val adapter: MineDownloadListAdapter by lazy { MineDownloadListAdapter() }
    private val presenter: StudyCenterPresenter by lazy { StudyCenterPresenter(this) }
    
    private lateinit var courseList: RecyclerView
    private lateinit var storageCapacity: TextView
    
    /**
     * A null or empty list keeps the current rows while the download manager still has pending
     * work. Otherwise it clears the rows and calls presenter.loadStudyFlag(). A non-empty list
     * replaces the adapter's data.
     */
    private fun refreshList(list: MutableList<CourseGoodsBean>?) {
        if (EmptyUtils.isEmpty(list)) {
            // Only clear the list when nothing is currently downloading
            if (!CourseDownloadManager.getInstance(this).hasPending()) {
                adapter.data.clear()
                adapter.notifyDataSetChanged()
                
                presenter.loadStudyFlag()
            }
            return
        }
        adapter.setList(list)
    }
    
    private fun updateStorageText() {
        // Example: if getUsedSize gives 1.2 and getAvailableSize gives 30, the text reads
        // "已使用1.2G,可用空间30G".
        storageCapacity.text = "已使用" + CacheFileUtil.getUsedSize() + "G" + ",可用空间" + AppUtils.getAvailableSize() + "G"
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enablePlayer()
        setContentView(R.layout.activity_mine_download_list)
        titleLayout.setTvTitle("我的下载")
        titleLayout.setTitleBackground(R.color.white)
        
        courseList = findViewById(R.id.rv_course_list)
        storageCapacity = findViewById(R.id.tv_storage_capacity)
        
        updateStorageText()
        
        courseList.adapter = adapter
        
        OfflineCacheManager.getInstance().queryDownloadCourses { list ->
            refreshList(list)
        }
        
        adapter.setOnDeleteClickListener(object : MineDownloadListAdapter.IOnDeleteClickListener {
            override fun onDelete(bean: CourseGoodsBean?, position: Int) {
                CommonTipsDialog.Builder()
                    .setTitleText("您将删除课程的所有下载内容!")
                    .setLeftButtonText("取消")
                    .setRightButtonText("确认")
                    .setRightButtonListener { _, _ ->
                        // Remove the downloaded files and the database record off the main thread
                        ThreadUtils.runOnSubThread {
                            val courseId = bean?.goodsId
                            val cache = OfflineDatabase.getInstance().getCourseLectureDownloadDao()
                                .findByGoodsId(courseId)
                            
                            // The folder path is DOWNLOAD_DIR, then the user id, then the course
                            // id, each followed by a separator. For user 42 and course 7 it ends
                            // in "42/7/".
                            FileUtil.deleteDirectory(
                                CourseDownloadManager.DOWNLOAD_DIR + UserInformation.getInstance().dkaUserId +
                                        File.separator + courseId + File.separator
                            )
                            OfflineDatabase.getInstance().getCourseLectureDownloadDao().delete(cache)
                            // This hops back to the main thread because the call writes to a
                            // TextView.
                            ThreadUtils.runOnMainThread { updateStorageText() }
                        }
                        // The row is removed without waiting for the background deletion, using
                        // the position captured when the dialog opened.
                        adapter.data.removeAt(position)
                        adapter.notifyItemRemoved(position)
                    }
                    .build()
                    .show(supportFragmentManager, MineDownloadListActivity::class.java.simpleName)
            }
        })
        // notifyItemRemoved triggers this observer. When the last row is gone, refreshList(null)
        // takes the empty branch.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                if (adapter.data.size == 0) {
                    refreshList(null)
                }
            }
        })
        EventBus.getDefault().register(this)
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Unregistering pairs with the register call in onCreate, so the bus stops delivering
        // events to this destroyed activity.
        EventBus.getDefault().unregister(this)
    }
    
    /**
     * ThreadMode.MAIN delivers the event on the main thread. The reload result is handed to
     * refreshList, which changes the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLectureDeleteEvent(event: DeleteDownloadLectureNotifyEvent?) {
        OfflineCacheManager.getInstance().queryDownloadCourses { list ->
            refreshList(list)
        }
    }
}
