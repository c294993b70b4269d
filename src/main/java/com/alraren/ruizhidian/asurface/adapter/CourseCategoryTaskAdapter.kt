/*
 * Lists course tasks as rows showing a name, an activity bonus and a status label, and opens the
 * matching study screen when a row is tapped. A tap records whether the task is done and saves the
 * tapped bean in adapter fields. It then asks TaskbarPresenter for course info using the goods id
 * set through setGoodsId. When the info arrives, the shared listener copies the saved bean's
 * lecture fields into the response and launches a screen chosen by lecture type. If the presenter
 * reports a rejection, the listener shows a dialog asking the user to sign an electronic contract.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.activity.CourseAudioPlayActivity
import com.alraren.ruizhidian.asurface.activity.CourseImageTextActivity
import com.alraren.ruizhidian.asurface.activity.CoursePPTActivity
import com.alraren.ruizhidian.asurface.activity.CourseVideoActivity
import com.alraren.ruizhidian.asurface.activity.LiveCloudClassActivity
import com.alraren.ruizhidian.bean.CourseCategoryTaskBean
import com.alraren.ruizhidian.bean.CourseInfoResponse
import com.alraren.ruizhidian.bean.StudyCatalogBean
import com.alraren.ruizhidian.bigChinese.BigChineseActivity
import com.alraren.ruizhidian.chinesereading.CRDetailActivity
import com.alraren.ruizhidian.constant.LectureType
import com.alraren.ruizhidian.math.AiMathActivity
import com.alraren.ruizhidian.math.AiMathPreviewActivity
import com.alraren.ruizhidian.presenter.TaskbarPresenter
import com.alraren.ruizhidian.utils.CourseStudyDataManage
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog

class CourseCategoryTaskAdapter :
    BaseQuickAdapter<CourseCategoryTaskBean?, BaseViewHolder>(R.layout.item_course_category_task) {

    /**
     * Created on first use with the adapter's context; only startTask uses it.
     */
    private val taskbarPresenter: TaskbarPresenter by lazy { TaskbarPresenter(context) }
    /**
     * Built on the first status 1 or 2 tap and reused after that, so it keeps the context from
     * that first tap.
     */
    private var listenerImp: CourseInfoResponseListenerImp? = null
    /**
     * The last tapped task. The listener reads it only when the response arrives, so a second tap
     * before then makes the first response open the second task's lecture.
     */
    private var selectedBean: CourseCategoryTaskBean? = null
    /**
     * True only when the last tapped task had status 2.
     */
    private var hasDone = false

    private var goodsId: String = ""

    fun setGoodsId(goodsId: String) {
        this.goodsId = goodsId
    }

    private fun onItemClick(bean: CourseCategoryTaskBean) {
        // Set before startTask, which copies this flag into the reused listener.
        hasDone = bean.status == 2
        startTask(bean, context)
    }

    /**
     * Callback for loadCourseInfo. It holds the adapter so it can read selectedBean when the
     * response comes in, not when the request is sent.
     */
    private class CourseInfoResponseListenerImp(
        private var context: Context,
        adapter: CourseCategoryTaskAdapter,
        isDone: Boolean
    ) : TaskbarPresenter.ICourseInfoResponseListener {
        private var adapter: CourseCategoryTaskAdapter = adapter
        var hasDone: Boolean = isDone
        private fun onContractClick(view: View, dialog: CommonTipsDialog) {
            ARouter.getInstance().build("/dkzs/contract").navigation()
        }

        /**
         * The cast needs the stored context to be a FragmentActivity, or this throws. Only the
         * right button gets a listener here, and it routes to the contract page.
         */
        override fun onCourseInfoRejected() {
            CommonTipsDialog.Builder()
                .setTitleText("为了保障您的课程服务权益，学习该课程需要您先签署电子合同")
                .setLeftButtonText("稍后签署")
                .setRightButtonText("立即签署")
                .setRightButtonListener { view, dialog -> onContractClick(view, dialog) }
                .build()
                .show(
                    (context as FragmentActivity).supportFragmentManager,
                    CourseInfoResponseListenerImp::class.java.simpleName
                )
        }

        override fun onCourseInfoLoaded(bean: CourseInfoResponse) {
            // The lecture id, type and name from the tapped task replace those in the response, so
            // the screen opened is for that task. With no selected bean nothing opens.
            adapter.selectedBean?.let {
                bean.lectureId = it.lectureId
                bean.lectureType = it.lectureType
                bean.lectureName = it.lectureName
                startLecture(bean, hasDone)
            }
        }

        /**
         * Copies response fields into a new StudyCatalogBean, with recordId becoming
         * coursePackageId. Video, audio, image-text and PPT screens receive the bean directly. The
         * other types receive only ids, so the bean and isFromGoodsDetail are first placed in the
         * CourseStudyDataManage singleton for the new screen to read.
         */
        private fun startLecture(courseInfoResponse: CourseInfoResponse, hasDone: Boolean) {
            if (EmptyUtils.isEmpty(courseInfoResponse)) {
                return
            }
            val catalogBean = StudyCatalogBean()
            catalogBean.coursePackageId = courseInfoResponse.recordId
            catalogBean.courseId = courseInfoResponse.courseId
            catalogBean.goodsId = courseInfoResponse.goodsId
            catalogBean.lectureId = courseInfoResponse.lectureId
            catalogBean.lectureName = courseInfoResponse.lectureName
            catalogBean.goodsCoverImage = courseInfoResponse.courseCoverUrl
            catalogBean.courseGoodsImage = courseInfoResponse.goodsCoverImage
            catalogBean.goodsName = courseInfoResponse.goodsName
            catalogBean.goodsCourseName = courseInfoResponse.courseName
            catalogBean.courseGoodsId = courseInfoResponse.courseGoodsId
            catalogBean.goodsType = courseInfoResponse.goodsType
            val lectureType: Int = courseInfoResponse.lectureType
            // A type matching no branch opens nothing.
            if (lectureType == LectureType.VIDEO.value) {
                CourseVideoActivity.openCourseVideo(
                    catalogBean,
                    true
                )
            } else if (lectureType == LectureType.AUDIO.value) {
                CourseAudioPlayActivity.start(catalogBean, true)
            } else if (lectureType == LectureType.IMAGE.value) {
                CourseImageTextActivity.start(catalogBean, true)
            } else if (lectureType == LectureType.PPT.value) {
                CoursePPTActivity.start(catalogBean, true)
            } else if (lectureType == LectureType.CHINESE_READING.value) {
                // Written before the launch so the new screen can find the bean once it starts.
                CourseStudyDataManage.getInstance().catalogBean = catalogBean
                CourseStudyDataManage.getInstance().isFromGoodsDetail = true
                // Chinese reading is the only branch that passes the done flag on.
                CRDetailActivity.startWithDone(context, catalogBean.goodsId, catalogBean.lectureId, hasDone)
            } else if (lectureType == LectureType.PPT_WEBVIEW.value) {
                CourseStudyDataManage.getInstance().catalogBean = catalogBean
                CourseStudyDataManage.getInstance().isFromGoodsDetail = true
                // The web PPT route receives only the lecture id as an extra; everything else
                // comes from the singleton.
                ARouter.getInstance().build("/dkzs/courseWebPPT")
                    .withString("lectureId", catalogBean.lectureId)
                    .navigation()
            } else if (lectureType == LectureType.LIVE.value) {
                CourseStudyDataManage.getInstance().catalogBean = catalogBean
                CourseStudyDataManage.getInstance().isFromGoodsDetail = true
                // The live screen finds its room from the lecture and its course ids.
                LiveCloudClassActivity.startFromCourse(
                    context, catalogBean.lectureId, catalogBean.coursePackageId, "",
                    catalogBean.goodsId, catalogBean.courseId
                )
            } else if (lectureType == LectureType.AI_MATH.value) {
                CourseStudyDataManage.getInstance().catalogBean = catalogBean
                CourseStudyDataManage.getInstance().isFromGoodsDetail = true
                AiMathActivity.start(context, catalogBean.goodsId, catalogBean.lectureId)
            } else if (lectureType == LectureType.BIG_CHINESE.value) {
                CourseStudyDataManage.getInstance().catalogBean = catalogBean
                CourseStudyDataManage.getInstance().isFromGoodsDetail = true
                BigChineseActivity.start(context, catalogBean.goodsId, catalogBean.lectureId)
            } else if (lectureType == LectureType.AI_MATH_PREVIEW.value) {
                CourseStudyDataManage.getInstance().catalogBean = catalogBean
                CourseStudyDataManage.getInstance().isFromGoodsDetail = true
                AiMathPreviewActivity.start(context, catalogBean.goodsId, catalogBean.lectureId)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, bean: CourseCategoryTaskBean?) {
        // Null items are skipped, so a recycled row keeps whatever it showed last.
        if (bean == null) return
        val tvCategoryName: TextView = holder.getView(R.id.tvCategoryName)
        val tvActivity: TextView = holder.getView(R.id.tvActivity)
        val tvState: TextView = holder.getView(R.id.tvState)
        tvCategoryName.text = bean.lectureName
        tvActivity.text = "活跃度 +${bean.activity}"
        // Status 1 is an enabled "go" label and status 2 a disabled "done" label. Status 3 is "not
        // started": enabled but drawn at half alpha. Any other value leaves the recycled label
        // unchanged.
        when (bean.status) {
            1 -> {
                tvState.text = "前往"
                tvState.isEnabled = true
                tvState.alpha = 1f
            }
            2 -> {
                tvState.text = "已完成"
                tvState.isEnabled = false
                tvState.alpha = 1f
            }
            3 -> {
                tvState.isEnabled = true
                tvState.text = "未开始"
                tvState.alpha = 0.5f
            }
        }

        // The listener sits on the whole row, so a disabled status label does not block taps. A
        // status 3 row still reaches startTask, which ignores it.
        holder.itemView.setOnClickListener { onItemClick(bean) }

    }

    private fun startTask(bean: CourseCategoryTaskBean, context: Context) {
        // Only status 1 and 2 load course info. A tap on a status 3 row, or on any other status,
        // does nothing.
        when (bean.status) {
            1, 2 -> {
                if (null == listenerImp) {
                    listenerImp = CourseInfoResponseListenerImp(
                        context,
                        this,
                        hasDone
                    )
                }
                // the listener is reused, so pass the state of the item clicked now
                listenerImp!!.hasDone = hasDone
                // Saved before the request so the callback can read it.
                selectedBean = bean
                // The goods id is sent exactly as last set through setGoodsId.
                taskbarPresenter.loadCourseInfo(goodsId, listenerImp!!)
            }
        }
    }

}
