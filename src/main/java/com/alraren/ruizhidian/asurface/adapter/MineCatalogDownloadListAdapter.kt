/*
 * Lists downloaded lectures as rows showing a title, a creation time and a delete icon, and opens
 * a lecture from offline data when a row is tapped. convert binds each row, hides the connector
 * lines at the list ends and passes delete taps to the listener. A row tap runs navigateToLecture
 * on an IO thread. It reads the cached study record for recordId, builds a StudyCatalogBean from
 * the offline goods tables according to the record's goodsType, and then, on the main thread,
 * stores that bean in CourseStudyDataManage and routes to the lecture screen. goodsId and recordId
 * are read at tap time, so their setters must run before a row is tapped.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.StudyCatalogBean
import com.alraren.ruizhidian.bean.StudyZoneResponse
import com.alraren.ruizhidian.bean.roomdata.CourseLectureBean
import com.alraren.ruizhidian.constant.LectureType
import com.alraren.ruizhidian.db.room.OfflineDatabase
import com.alraren.ruizhidian.utils.CourseStudyDataManage
import com.alraren.ruizhidian.utils.CourseStudyJumpHelper
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.JsonUtils
import com.alraren.ruizhidian.utils.ToastUtils
import com.alraren.ruizhidian.utils.download.ThreadUtils

class MineCatalogDownloadListAdapter :
    BaseQuickAdapter<CourseLectureBean, BaseViewHolder>(R.layout.item_mine_catalog_download_list) {


    /**
     * Nullable, so delete taps do nothing until setDeleteClickListener is called.
     */
    private var deleteClickListener: IOnDeleteClickListener? = null

    /**
     * Course goods id that the goods lookups and zone matching compare against.
     */
    private var goodsId: String? = null
    /**
     * Key for the study center cache lookup, also copied into the catalog as coursePackageId.
     */
    private var recordId: String? = null

    /**
     * Receives the tapped item and its layout position at the moment of the tap.
     */
    interface IOnDeleteClickListener {
        fun onDeleteClick(bean: CourseLectureBean?, position: Int)
    }

    override fun convert(holder: BaseViewHolder, item: CourseLectureBean) {
        val titleView = holder.getView<TextView>(R.id.title_view)
        val tvDate = holder.getView<TextView>(R.id.tv_date)
        val ivDelete = holder.getView<ImageView>(R.id.iv_delete)
        val mTopLineView = holder.getView<View>(R.id.top_line_view)
        val mBottomLineView = holder.getView<View>(R.id.bottom_line_view)
        val mBottomView = holder.getView<View>(R.id.bottom_view)
        // INVISIBLE keeps the first row's top line space so row heights stay equal, while only the
        // line is hidden.
        if (holder.layoutPosition == 0) {
            mTopLineView.visibility = View.INVISIBLE
        } else {
            mTopLineView.visibility = View.VISIBLE
        }

        // For three items, position 2 hides the bottom line and spacer, using GONE so they take no
        // space after the last row.
        if (holder.layoutPosition == getItemCount() - 1) {
            mBottomLineView.visibility = View.GONE
            mBottomView.visibility = View.GONE
        } else {
            mBottomLineView.visibility = View.VISIBLE
            mBottomView.visibility = View.VISIBLE
        }
        item?.let {
            titleView.text = it.lectureName
            tvDate.text = it.createTime
            ivDelete.setOnClickListener {
                // The position is read when clicked, not when bound, so it reflects rows moved
                // since binding.
                deleteClickListener?.onDeleteClick(item, holder.getLayoutPosition())
            }
            holder.itemView.setOnClickListener { navigateToLecture(item) }
        }
    }

    private fun navigateToLecture(item: CourseLectureBean) {
        // All database reads stay on the IO thread, and only the toast and navigation switch back
        // to main.
        ThreadUtils.runOnIo {
            val bean = OfflineDatabase.getInstance().studyCenterCacheDao
                .queryByRecordId(recordId)
            // Without a cached record there is nothing to build the catalog from, so the user gets
            // a toast and no navigation happens.
            if (EmptyUtils.isEmpty(bean)) {
                ThreadUtils.runOnMain { ToastUtils.showToast("数据没有缓存上") }
                return@runOnIo
            }
            val catalogBean = StudyCatalogBean()
            catalogBean.coursePackageId = recordId
            catalogBean.lectureId = item.lectureId
            catalogBean.goodsType = bean.goodsType
            // Types 2 and 30 look up package goods by the record's goodsId and course goods by the
            // adapter's goodsId, and copy fields only from whichever lookups succeed.
            if (bean.goodsType == 2 || bean.goodsType == 30) {
                val packageGoods = OfflineDatabase.getInstance().coursePackageGoodsDao
                    .getByGoodsId(bean.goodsId)
                val courseGoods = OfflineDatabase.getInstance().courseGoodsDao
                    .getByGoodsId(goodsId)
                catalogBean.goodsId = bean.goodsId
                if (EmptyUtils.isNotEmpty(packageGoods)) {
                    catalogBean.goodsName = packageGoods.goodsName
                    catalogBean.courseGoodsImage = packageGoods.goodsCoverImage
                }
                if (EmptyUtils.isNotEmpty(courseGoods)) {
                    catalogBean.goodsCourseName = courseGoods.goodsName
                    catalogBean.goodsCoverImage = courseGoods.goodsCoverImage
                    catalogBean.courseId = courseGoods.courseId
                    catalogBean.courseGoodsId = courseGoods.goodsId
                }
            } else if (bean.goodsType == 40) {
                val courseGoodsBean = OfflineDatabase.getInstance().courseGoodsDao
                    .getByGoodsId(goodsId)
                val zoneGoods = OfflineDatabase.getInstance().studyZoneGoodsDao
                    .findByGoodsId(bean.goodsId)
                // A missing zone row leaves the response null, so the whole zone branch is skipped
                // and the catalog keeps only its ids and goodsType.
                val studyZoneResponse = if (zoneGoods == null) null else JsonUtils.fromJson(
                    zoneGoods.goodsData,
                    StudyZoneResponse::class.java
                )
                if (studyZoneResponse != null && EmptyUtils.isNotEmpty(studyZoneResponse)) {
                    val courseList = studyZoneResponse.courseList
                    var find = false
                    // First pass: a zone course whose goodsId equals the adapter's goodsId is
                    // treated as a single course, switching the catalog to goodsType 1.
                    for (zoneCourse in courseList) {
                        if (zoneCourse.studyLevelCourseData.goodsId != goodsId) {
                            continue
                        }
                        catalogBean.goodsType = 1
                        find = true

                        if (EmptyUtils.isNotEmpty(courseGoodsBean)) {
                            catalogBean.goodsName = courseGoodsBean.goodsName
                            catalogBean.goodsCoverImage = courseGoodsBean.goodsCoverImage
                            catalogBean.courseGoodsImage = courseGoodsBean.goodsCoverImage
                        }
                        catalogBean.courseId = zoneCourse.studyLevelCourseData.courseId
                        catalogBean.goodsId = zoneCourse.studyLevelCourseData.goodsId
                        catalogBean.courseGoodsId = zoneCourse.studyLevelCourseData.courseGoodsId
                        break
                    }
                    //考虑专区下多个课程组合情况
                    if (!find) {
                        // Second pass: skip single courses and take the first zone package whose
                        // courseGoodsIds contains the adapter's goodsId, switching the catalog to
                        // goodsType 2.
                        for (zoneCourse in courseList) {
                            if (zoneCourse.studyLevelCourseData.goodsType == 1) continue
                            val zonePackageGoods = OfflineDatabase.getInstance().coursePackageGoodsDao
                                .getByGoodsId(zoneCourse.studyLevelCourseData.goodsId)
                            if (zonePackageGoods == null || !EmptyUtils.isNotEmpty(zonePackageGoods.courseGoodsIds)) continue
                            if (zonePackageGoods.courseGoodsIds.contains(goodsId ?: "")) {
                                catalogBean.goodsType = 2
                                catalogBean.goodsId = zoneCourse.studyLevelCourseData.goodsId
                                if (EmptyUtils.isNotEmpty(zonePackageGoods)) {
                                    catalogBean.goodsName = zonePackageGoods.goodsName
                                    catalogBean.courseGoodsImage = zonePackageGoods.goodsCoverImage
                                }
                                if (EmptyUtils.isNotEmpty(courseGoodsBean)) {
                                    catalogBean.goodsCourseName = courseGoodsBean.goodsName
                                    catalogBean.goodsCoverImage = courseGoodsBean.goodsCoverImage
                                    catalogBean.courseId = courseGoodsBean.courseId
                                    catalogBean.courseGoodsId = courseGoodsBean.goodsId
                                }
                                break
                            }
                        }
                    }
                }
            } else {
                // Any other type takes its course, goods and course goods ids straight from the
                // cached record.
                val courseGoodsBean = OfflineDatabase.getInstance().courseGoodsDao
                    .getByGoodsId(bean.goodsId)
                if (EmptyUtils.isNotEmpty(courseGoodsBean)) {
                    catalogBean.goodsName = courseGoodsBean.goodsName
                    catalogBean.goodsCoverImage = courseGoodsBean.goodsCoverImage
                    catalogBean.courseGoodsImage = courseGoodsBean.goodsCoverImage
                }
                catalogBean.courseId = bean.courseId
                catalogBean.goodsId = bean.goodsId
                catalogBean.courseGoodsId = bean.courseGoodsId
            }

            // If the lecture row is missing, the method ends silently with no toast and no
            // navigation.
            val lecture = OfflineDatabase.getInstance().courseLectureDao
                .findByLectureId(item.lectureId)
            if (lecture != null) {
                // An unknown lectureType falls back to the IMAGE route.
                val idLectruePath = LectureType.fromValue(
                    lecture.lectureType, LectureType.IMAGE
                ).getRoutePath()
                ThreadUtils.runOnMain{
                    // The catalog must be stored before navigating, because the opened screen may
                    // read it from CourseStudyDataManage.
                    CourseStudyDataManage.getInstance().catalogBean = catalogBean
                    CourseStudyJumpHelper.navigateToLecture(
                        idLectruePath, catalogBean.lectureId
                    )
                }
            }
        }
    }

    /**
     * Affects only taps made after this call; rows already bound need no rebind.
     */
    fun setGoodsId(goodsId: String?) {
        this.goodsId = goodsId
    }


    fun setDeleteClickListener(listener: IOnDeleteClickListener) {
        this.deleteClickListener = listener
    }

    /**
     * Used on the next tap; a null or unknown id leads to the cache-miss toast path.
     */
    fun setRecordId(recordId: String?) {
        this.recordId = recordId
    }
}
