/*
 * Opens the right screen for one study catalog entry. launch ignores unknown lecture types and
 * picks the goods ID to pass. It then stores the entry and the from-goods-detail flag in
 * CourseStudyDataManage before navigating, so the opened screen can read them. Four lecture types
 * start a dedicated activity with goods and lecture IDs. Live lectures open a web view, and every
 * other known type is routed through ARouter.
 */
package com.alraren.ruizhidian.utils.course

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.alraren.ruizhidian.bean.StudyCatalogBean
import com.alraren.ruizhidian.bigChinese.BigChineseActivity
import com.alraren.ruizhidian.chinesereading.CRDetailActivity
import com.alraren.ruizhidian.constant.LectureType
import com.alraren.ruizhidian.math.AiMathActivity
import com.alraren.ruizhidian.math.AiMathPreviewActivity
import com.alraren.ruizhidian.utils.CourseStudyDataManage
import com.alraren.ruizhidian.utils.ToastUtils
import com.alraren.ruizhidian.view.LiveStatusLayout
import com.alraren.ruizhidian.web.WebViewLauncher
import com.alraren.ruizhidian.weblive.LiveWebViewActivity

object CourseLauncher {

    @JvmStatic
    fun launch(context: Context, bean: StudyCatalogBean, fromGoodsDetail: Boolean) {
        val lectureType = bean.lectureType
        // This check guarantees that fromValue in the fallback branch receives a known value.
        if (!LectureType.hasValue(lectureType)) return

        // 商品类型 2 和 30 使用课程商品ID
        val goodsId = when (bean.goodsType) {
            2,
            30 ->
                bean.courseGoodsId
            else ->
                bean.goodsId
        }

        // Both values are stored even if the live branch later returns early because the live info
        // is missing.
        CourseStudyDataManage.getInstance().catalogBean = bean
        CourseStudyDataManage.getInstance().isFromGoodsDetail = fromGoodsDetail

        when (lectureType) {
            LectureType.AI_MATH.value -> {
                AiMathActivity.start(context, goodsId, bean.lectureId)
            }
            LectureType.BIG_CHINESE.value -> {
                BigChineseActivity.start(context, goodsId, bean.lectureId)
            }
            LectureType.AI_MATH_PREVIEW.value -> {
                AiMathPreviewActivity.start(context, goodsId, bean.lectureId)
            }
            LectureType.CHINESE_READING.value -> {
                CRDetailActivity.start(context, goodsId, bean.lectureId)
            }
            LectureType.LIVE.value -> {
                // With no live info there is nothing to open, so a toast is shown and navigation
                // stops.
                if (bean.liveLectureResult == null) {
                    ToastUtils.show("该直播不存在")
                    return
                }

                // A lecture whose status equals WITH_PLAYBACK opens its playback URL. Any other
                // status opens the live H5 page.
                val playUrl = if (bean.liveLectureResult.newLiveStatus == LiveStatusLayout.Status.WITH_PLAYBACK.value) {
                    bean.liveLectureResult.playUrl
                } else {
                    bean.liveLectureResult.liveH5Url
                }

                WebViewLauncher.create(context)
                    .setTitle("直播间")
                    .setActivityClass(LiveWebViewActivity::class.java)
                    .setUrl(playUrl)
                    .start()
            }
            else -> {
                // Only lectureId is passed here, and the goods ID computed above is not used.
                ARouter.getInstance()
                    .build(LectureType.fromValue(lectureType).getRoutePath())
                    .withString("lectureId", bean.lectureId)
                    .navigation()
            }
        }
    }
}
