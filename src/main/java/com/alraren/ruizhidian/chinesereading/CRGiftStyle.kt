/*
 * Maps each teacher and student avatar state to its image resources, with a grade id choosing the
 * teacher portrait. getMipmapRes returns one still image per character, shared by all of that
 * character's states. getDrawableRes returns a separate resource for each state. Both methods use
 * when expressions with no else branch over the constants, so a new constant will not compile
 * until both methods handle it.
 */
package com.alraren.ruizhidian.chinesereading

import com.alraren.ruizhidian.R

/**
 * 老师头像和学生头像, 枚举静态资源记录
 */
enum class CRGiftStyle {
    TEACHER_DAI_JI,
    TEACHER_TALK,
    TEACHER_THINKING,
    STUDENT1_DAI_JI,
    STUDENT1_GU_ZHANG,
    STUDENT1_XING_XING,
    STUDENT2_DAI_JI,
    STUDENT2_GU_ZHANG,
    STUDENT2_XING_XING,
    STUDENT3_DAI_JI,
    STUDENT3_GU_ZHANG,
    STUDENT3_XING_XING,
    ;

    /**
     * Teacher idle and talk share one grade-dependent image. Grades 1, 2 and 3 each pick their own
     * image, and any other value (0, negative, 4 or more) takes the else branch; for example,
     * gradeId 5 gives cr_luxun. Thinking and all student states ignore gradeId.
     */
    fun getMipmapRes(gradeId: Int): Int {
        return when (this) {
            CRGiftStyle.TEACHER_DAI_JI, CRGiftStyle.TEACHER_TALK -> {
                when (gradeId) {
                    1 -> R.mipmap.cr_teacher
                    2 -> R.mipmap.cr_liqingzhao
                    3 -> R.mipmap.cr_sushi
                    else -> R.mipmap.cr_luxun
                }
            }
            CRGiftStyle.TEACHER_THINKING -> R.mipmap.cr_teacher_thinking
            CRGiftStyle.STUDENT1_DAI_JI, CRGiftStyle.STUDENT1_GU_ZHANG, CRGiftStyle.STUDENT1_XING_XING -> R.mipmap.cr_student01
            CRGiftStyle.STUDENT2_DAI_JI, CRGiftStyle.STUDENT2_GU_ZHANG, CRGiftStyle.STUDENT2_XING_XING -> R.mipmap.cr_student02
            CRGiftStyle.STUDENT3_DAI_JI, CRGiftStyle.STUDENT3_GU_ZHANG, CRGiftStyle.STUDENT3_XING_XING -> R.mipmap.cr_student03
        }
    }

    /**
     * Unlike getMipmapRes, idle and talk get different resources here, each with its own grade
     * switch using the same split: 1, 2, 3, or else. Thinking and every student state ignore
     * gradeId.
     */
    fun getDrawableRes(gradeId: Int): Int {
        return when (this) {
            CRGiftStyle.TEACHER_DAI_JI -> {//待机老师
                when (gradeId) {
                    1 -> R.drawable.zwjd_teather_daiji01
                    2 -> R.drawable.zwjd_liqingzhao_daiji01
                    3 -> R.drawable.zwjd_sushi_daiji01
                    else -> R.drawable.zwjd_luxun_daiji01
                }
            }
            CRGiftStyle.TEACHER_TALK -> {//说话, 嘴巴张开老师
                when (gradeId) {
                    1 -> R.drawable.zwjd_teather_talk01
                    2 -> R.drawable.zwjd_liqingzhao_talk01
                    3 -> R.drawable.zwjd_sushi_talk01
                    else -> R.drawable.zwjd_luxun_talk01
                }
            }
            CRGiftStyle.TEACHER_THINKING -> R.drawable.thinking//老师思考状态

            CRGiftStyle.STUDENT1_DAI_JI -> R.drawable.zwjd_student1_daiji
            CRGiftStyle.STUDENT1_GU_ZHANG -> R.drawable.zwjd_student1_guzhang
            CRGiftStyle.STUDENT1_XING_XING -> R.drawable.zwjd_student1_xingxing

            CRGiftStyle.STUDENT2_DAI_JI -> R.drawable.zwjd_student2_daiji
            CRGiftStyle.STUDENT2_GU_ZHANG -> R.drawable.zwjd_student2_guzhang
            CRGiftStyle.STUDENT2_XING_XING -> R.drawable.zwjd_student2_xingxing

            CRGiftStyle.STUDENT3_DAI_JI -> R.drawable.zwjd_student3_daiji
            CRGiftStyle.STUDENT3_GU_ZHANG -> R.drawable.zwjd_student3_guzhang
            CRGiftStyle.STUDENT3_XING_XING -> R.drawable.zwjd_student3_xingxing
        }
    }

}
