/*
 * Shows a learning report: a radar chart of five dimension scores, an overall grade with a thick
 * coloured underline, a summary, and a list of details for each dimension. The content either
 * comes serialized in the launching intent or is fetched later, and fromType picks the source. The
 * math branch observes AiMathViewModel's LiveData, while the PK, preview and partner branches
 * suspend on BigChineseViewModel inside lifecycleScope. Every path stores the result in
 * reportContent and then calls bindReport, so onCreate must look up all views before any binding
 * or load. The forward button hands that same reportContent to the share screen.
 */
package com.alraren.ruizhidian.math

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bigChinese.BigChineseViewModel
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.math.adapter.AiMathLearningReportDetailAdapter
import com.alraren.ruizhidian.math.adapter.AiMathLearningReportDetailItem
import com.alraren.ruizhidian.math.bean.StudyReportBean
import com.alraren.ruizhidian.math.bean.StudyReportContent
import com.alraren.ruizhidian.math.utils.AiMathTeacherImageLoader
import com.alraren.ruizhidian.math.viewmodel.AiMathViewModel
import com.alraren.ruizhidian.math.widget.AiMathRadarChartView
import com.alraren.ruizhidian.utils.click
import com.alraren.ruizhidian.utils.extension.showToast
import kotlinx.coroutines.launch

class AiMathLearningReportActivity : BaseActivity() {

    private lateinit var radarChart: AiMathRadarChartView
    private lateinit var rvDetails: RecyclerView
    private lateinit var ivBack: ImageView
    private lateinit var btnForward: LinearLayout
    private lateinit var tvSummary: TextView
    private lateinit var tvScore: TextView
    private lateinit var ivTeacher: ImageView
    private lateinit var tvReportName: TextView
    private lateinit var llContent: LinearLayout

    /**
     * Holds the report currently shown, replaced on each load. When it is null, bindReport toasts
     * and finishes the activity, and the forward button only toasts.
     */
    private var reportContent: StudyReportContent? = null
    /**
     * Read only from the intent. Only the content-based start and startWithTeacher supply it.
     */
    private var teacherGifUrl: String? = null

    /**
     * These are read lazily from the intent, and missing extras become "" or 0. A blank id skips
     * every fetch below, and a missing fromType reads as 0, which is FROM_TYPE_MATH. So the
     * content-only start gets the math background but no fetch.
     */
    private val goodsId by lazy { intent.getStringExtra("goodsId") ?: "" }
    private val lectureId by lazy { intent.getStringExtra("lectureId") ?: "" }
    private val sortIndex by lazy { intent.getIntExtra("sortIndex", 0) }
    private val fromType by lazy { intent.getIntExtra("fromType", 0) }

    private val bigChineseViewModel by viewModels<BigChineseViewModel>()
    private val aiMathViewModel by viewModels<AiMathViewModel>()

    companion object {
        // The chart always receives exactly this many labels and values, padded or cut to fit.
        private const val MAX_RADAR_DIMENSIONS = 5

        const val FROM_TYPE_MATH = 0
        const val FROM_TYPE_PK = 1
        const val FROM_TYPE_PREVIEW = 2
        const val FROM_TYPE_PARTNER = 3

        private const val EXTRA_REPORT_CONTENT = "extra_report_content"
        private const val EXTRA_TEACHER_GIF_URL = "extra_teacher_gif_url"

        // Puts no teacher URL, so loadTeacherImage gets a null URL along with its default
        // drawable.
        fun start(context: Context, goodsId: String, lectureId: String, sortIndex: Int, fromType: Int) {
            val intent = Intent(context, AiMathLearningReportActivity::class.java)
            intent.putExtra("goodsId", goodsId)
            intent.putExtra("lectureId", lectureId)
            intent.putExtra("sortIndex", sortIndex)
            intent.putExtra("fromType", fromType)
            context.startActivity(intent)
        }

        // 直接带着已生成的报告内容打开
        fun start(context: Context, reportContent: StudyReportContent, teacherGifUrl: String?) {
            val intent = Intent(context, AiMathLearningReportActivity::class.java)
            intent.putExtra(EXTRA_REPORT_CONTENT, reportContent)
            intent.putExtra(EXTRA_TEACHER_GIF_URL, teacherGifUrl)
            context.startActivity(intent)
        }

        // Puts no sortIndex, so it reads 0. That value only matters in the PK branch.
        fun startWithTeacher(
            context: Context,
            goodsId: String,
            lectureId: String,
            teacherGifUrl: String? = null,
            fromType: Int
        ) {
            val intent = Intent(context, AiMathLearningReportActivity::class.java)
            intent.putExtra("goodsId", goodsId)
            intent.putExtra("lectureId", lectureId)
            intent.putExtra(EXTRA_TEACHER_GIF_URL, teacherGifUrl)
            intent.putExtra("fromType", fromType)
            context.startActivity(intent)
        }
    }

    /**
     * Copies qrCodeUrl from the bean onto the parsed content. If parseContent returns null,
     * bindReport toasts and closes the screen.
     */
    private fun onReportLoaded(bean: StudyReportBean) {
        reportContent = bean.parseContent()
        reportContent?.qrCodeUrl = bean.qrCodeUrl
        bindReport()
    }

    private fun bindReport() {
        // A local copy lets the null check smart-cast the mutable field.
        val content = reportContent
        if (content == null) {
            "学习报告数据为空".showToast()
            finish()
            return
        }

        val dimensions = content.dimensions
        // Used only for the fallbacks when the server gives no grade or radar map.
        val topDimensions = dimensions.take(MAX_RADAR_DIMENSIONS)

        tvReportName.text = content.topicTitle // 显示标题
        tvSummary.text = content.overallSummary

        try {
            // A blank grade falls back to the sum of the first five dimensions' stars, each
            // clamped to 0..3. For example, stars 3, 2 and 5 give "8".
            val text = content.overallGrade.ifBlank {
                topDimensions.sumOf { it.stars.coerceIn(0, 3) }.toString()
            }

            // The try block means any failure while building the grade leaves tvScore as it was,
            // and binding goes on with the chart and list.
            val spannableString = SpannableString(text)

            spannableString.setSpan(object : UnderlineSpan() {
                // underlineColor and underlineThickness exist on TextPaint only from API 29.
                @RequiresApi(Build.VERSION_CODES.Q)
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = true
                    ds.underlineColor = Color.parseColor("#FFB308")
                    ds.underlineThickness = 6.0f
                }
            }, 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            tvScore.text = spannableString
        } catch (_: Exception) {
        }

        // Prefers the server's radar map. Otherwise it maps each name to its clamped stars, and a
        // repeated name keeps its last value, which leaves fewer axes.
        val reportScores = content.radarChart.ifEmpty {
            topDimensions.associate { dimension ->
                dimension.name to dimension.stars.coerceIn(0, 3)
            }
        }
        val labels = reportScores.keys
            .take(MAX_RADAR_DIMENSIONS)
            .toMutableList()
        // Pads with blank labels. Three keys become five labels, the last two empty.
        while (labels.size < MAX_RADAR_DIMENSIONS) {
            labels.add("")
        }

        // Clamps each score to its full score (10 for the server map, 3 for derived stars) and
        // scales it to 0..1 for the chart, so 7 becomes 0.7, 12 becomes 1.0 and 3 stars 1.0. Values
        // and labels come from the same map in the same order, so index i of each describes one axis.
        val fullScore = if (content.radarChart.isNotEmpty()) 10 else 3
        val values = reportScores.values
            .take(MAX_RADAR_DIMENSIONS)
            .map { it.coerceIn(0, fullScore) / fullScore.toFloat() }
            .toMutableList()
        // Missing axes are drawn at 0, matching the blank labels at the same indices.
        while (values.size < MAX_RADAR_DIMENSIONS) {
            values.add(0f)
        }

        radarChart.setLabels(labels.toTypedArray())
        radarChart.setData(values.toFloatArray())

        // The detail list covers all dimensions, not just the five on the chart.
        val detailItems = dimensions.map { item ->
            AiMathLearningReportDetailItem(
                item.name,
                item.stars.coerceIn(0, 3),
                item.tag,
                item.content
            )
        }
        // A fresh manager and adapter on every bind let a later load fully replace an earlier
        // list.
        rvDetails.layoutManager = LinearLayoutManager(this)
        rvDetails.adapter = AiMathLearningReportDetailAdapter(detailItems)
    }

    /**
     * Uses teacherGifUrl as it stands when called. onCreate calls this once, after reading the
     * intent.
     */
    private fun loadTeacherImage(@DrawableRes defaultImageRes: Int = R.mipmap.icon_math_teacher) {
        AiMathTeacherImageLoader.load(
            ivTeacher,
            teacherGifUrl,
            defaultImageRes
        )
    }

    /**
     * Hides the status bar view entirely, so the colour set in onCreate never shows.
     */
    override fun applyStatusBarHeight() {
        statusBarView.visibility = View.GONE
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        enableFloatContainer()
        super.onCreate(savedInstanceState)
        // The as? cast yields null when the extra is absent or of another type. Then the screen
        // waits for a fetch.
        reportContent = intent.getSerializableExtra(EXTRA_REPORT_CONTENT) as? StudyReportContent
        teacherGifUrl = intent.getStringExtra(EXTRA_TEACHER_GIF_URL)
        setContentView(R.layout.activity_ai_math_learning_report)
        titleLayout.visibility = View.GONE
        statusBarView.setBackgroundColor(resources.getColor(R.color.content_color))

        radarChart = findViewById(R.id.radar_chart)
        rvDetails = findViewById(R.id.rv_details)
        ivBack = findViewById(R.id.iv_back)
        btnForward = findViewById(R.id.btn_forward)
        tvSummary = findViewById(R.id.tv_evalute)
        tvScore = findViewById(R.id.tv_report_score)
        ivTeacher = findViewById(R.id.iv_teacher)
        tvReportName = findViewById(R.id.tv_report_name)
        llContent = findViewById(R.id.ll_content)

        ivBack.click { finish() }
        // Reads reportContent at click time, so it shares whatever the latest load produced.
        btnForward.click {
            val content = reportContent
            if (content != null) {
                AiMathLearningReportShareActivity.start(this, content, fromType)
            } else {
                "学习报告数据为空".showToast()
            }
        }

        // Registered before any fetch starts, so the math result is not missed. Each emission
        // rebinds the whole screen.
        aiMathViewModel.studyReport.observe(this) { bean ->
            onReportLoaded(bean)
        }

        loadTeacherImage()
        // Content handed over in the intent shows at once.
        if (reportContent != null) bindReport()

        // Each branch sets its own background and fetches only when both ids are non-blank. The
        // ids must be numeric strings for toLong.
        when (fromType) {
            FROM_TYPE_MATH -> {
                llContent.setBackgroundResource(R.mipmap.bg_ai_report_math)
                if (goodsId.isNotBlank() && lectureId.isNotBlank()) {
                    aiMathViewModel.fetchLatestStudyReport(goodsId.toLong(), lectureId.toLong(), 6)
                }
            }
            FROM_TYPE_PK -> {
                llContent.setBackgroundResource(R.mipmap.bg_ai_report_pk)
                if (goodsId.isNotBlank() && lectureId.isNotBlank()) {
                    // lifecycleScope cancels this when the activity is destroyed. A null result
                    // returns quietly and leaves any content already bound.
                    lifecycleScope.launch {
                        val bean = bigChineseViewModel.getShareData(
                            goodsId.toLong(),
                            lectureId.toLong(),
                            sortIndex
                        ) ?: return@launch
                        onReportLoaded(bean)
                    }
                }
            }
            // Same pattern as PK but without sortIndex.
            FROM_TYPE_PREVIEW -> {
                llContent.setBackgroundResource(R.mipmap.bg_ai_report_math_preview)
                if (goodsId.isNotBlank() && lectureId.isNotBlank()) {
                    lifecycleScope.launch {
                        val bean = bigChineseViewModel.searchAiMathPreviewReport(
                            goodsId.toLong(), lectureId.toLong()
                        ) ?: return@launch
                        onReportLoaded(bean)
                    }
                }
            }
            // Same pattern, using the partner report lookup.
            FROM_TYPE_PARTNER -> {
                llContent.setBackgroundResource(R.mipmap.bg_ai_report_partner)
                if (goodsId.isNotBlank() && lectureId.isNotBlank()) {
                    lifecycleScope.launch {
                        val bean = bigChineseViewModel.searchAiPartnerReport(
                            goodsId.toLong(), lectureId.toLong()
                        ) ?: return@launch
                        onReportLoaded(bean)
                    }
                }
            }
        }
    }
}
