/*
 * Shows a titled row of four study statistics, each held in a UserStudyDataItemLayout found in the
 * inflated layout. Construction sets each cell's unit label and caption once. After that,
 * setStudyData and setTvName change only the numbers and the title.
 */
package com.alraren.ruizhidian.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.StudyDataBean

class UserStudyDataLayout : LinearLayout {


    private lateinit var tvName: TextView
    private lateinit var layoutContinuity: UserStudyDataItemLayout
    private lateinit var layoutTotal: UserStudyDataItemLayout
    private lateinit var layoutComplete: UserStudyDataItemLayout
    private lateinit var layoutRanking: UserStudyDataItemLayout

    constructor(context: Context) : super(context) {
        initView(getContext())
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(getContext())
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_user_study_data, this)
        orientation = VERTICAL
        tvName = findViewById(R.id.tvName)
        layoutContinuity = findViewById(R.id.layoutContinuity)
        layoutTotal = findViewById(R.id.layoutTotal)
        layoutComplete = findViewById(R.id.layoutComplete)
        layoutRanking = findViewById(R.id.layoutRanking)

        // Streak and total are counted in days, the completed count has its own unit, and ranking
        // has its unit text cleared.
        layoutContinuity.tvNumType.setText("天")
        layoutTotal.tvNumType.setText("天")
        layoutComplete.tvNumType.setText("节")
        layoutRanking.tvNumType.setText("")

        layoutContinuity.tvTips.setText("连续")
        layoutTotal.tvTips.setText("累计")
        layoutComplete.tvTips.setText("完成")
        layoutRanking.tvTips.setText("排名")
    }

    fun setStudyData(studyData: StudyDataBean) {
        // Type 1 selects the monthly title; any other value, including 0, falls back to the
        // general study-data title.
        if (studyData.type == 1) {
            tvName.text = "本月数据"
        } else { // 学习数据
            tvName.text = "学习数据"
        }
        // Values are shown exactly as the bean holds them, with no formatting here.
        layoutContinuity.tvNum.text = studyData.continuityNum
        layoutTotal.tvNum.text = studyData.cumulativeNum
        layoutComplete.tvNum.text = studyData.completeNum
        layoutRanking.tvNum.text = studyData.rank
    }

    /**
     * Replaces the title chosen by setStudyData until setStudyData is called again.
     */
    fun setTvName(text: String) {
        tvName.text = text
    }
}
