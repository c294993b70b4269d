package com.alraren.ruizhidian.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * 描述：单个问题回顾results对象：
 */
data class QAQuestionRealResult(
        // 问题序号
        val questionSerialNum: Int,
        // 问题总数量
        val questionTotalNum: Int,
        // 题集名称
        val questionSetName: String,
        // 问题ID：
        val questionId: Long,
        // 问题名称：
        val questionName: String?,
        // 题图：
        val questionImageUrl: String?,
        val questionType: Int,
        // 选项
        val optionAnswerList: ArrayList<QAOptionsBean>?,
        // 正确答案列表
        val correctAnswerList: ArrayList<QAOptionsBean>?) : Serializable
