/*
 * Shows a card with the current user's nickname and circular avatar, plus two UserStudyDataLayout
 * panels, one labelled as study data and one as this month's data. The init block inflates the
 * layout and binds every view during construction. setStudyData then picks one entry for each
 * panel by its type code.
 */
package com.alraren.ruizhidian.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.StudyDataBean
import com.alraren.ruizhidian.bean.UserInformation
import com.alraren.ruizhidian.utils.GlideUtil

/**
 * 本月数据、学习数据自定义View
 */
class RankingDataLayout : ConstraintLayout {
    private lateinit var avatarView: ImageView
    private lateinit var nameView: TextView
    private lateinit var studyDataLayout: UserStudyDataLayout
    private lateinit var monthDataLayout: UserStudyDataLayout

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Does a linear scan that returns the first bean with a matching type. When nothing matches,
     * it returns a new default StudyDataBean, so a panel receives an empty bean and never null.
     */
    private fun findDataByType(studyDataBeans: List<StudyDataBean>, type: Int): StudyDataBean {
        var data = StudyDataBean()
        for (studyDataBean in studyDataBeans) {
            if (studyDataBean.type == type) {
                return studyDataBean
            }
        }
        return data
    }

    /**
     * There is no primary constructor, so this block runs inside each secondary constructor right
     * after its super call, and both constructors get the inflated views.
     */
    init {
        // 初始化View
        initView(context)
    }

    private fun initView(context: Context) {
        // 需注意R.layout.layout_ranking_data间的必要空间的ID必须和此处ID一致
        LayoutInflater.from(context).inflate(R.layout.layout_ranking_data, this)
        background = ResourcesCompat.getDrawable(resources, R.drawable.soffffffra10, context.theme)
        avatarView = findViewById(R.id.ivHeadPortrait)
        nameView = findViewById(R.id.tvName)
        studyDataLayout = findViewById(R.id.studyData)
        monthDataLayout = findViewById(R.id.monthData)

        // Nickname and avatar are read once at construction, so later changes to UserInformation
        // do not show here.
        nameView.text = UserInformation.getInstance().nickName
        val headImg = UserInformation.getInstance().headImg
        GlideUtil.loadCircleImage(
            headImg, avatarView, R.mipmap.user_default_avatar_mine,
            GlideUtil.GlideCircleTransform()
        )
        studyDataLayout.setTvName("学习数据")
        monthDataLayout.setTvName("本月数据")
    }

    fun setStudyData(lists: List<StudyDataBean>?) {
        // A list with fewer than two entries is ignored entirely, even when one entry would match
        // a type.
        if (lists == null || lists.size < 2) {
            return
        }
        // The entry with type 2 goes to the study panel, and the one with type 1 goes to the
        // monthly panel.
        studyDataLayout.setStudyData(findDataByType(lists, 2))
        monthDataLayout.setStudyData(findDataByType(lists, 1))
    }


}
