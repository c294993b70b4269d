package com.alraren.ruizhidian.bean

/*
报名提示
 */
data class CampBaomingTipBean(var alterMessage: String,//描述
                              var fitAge: String,//适合年龄
                              var fitGrade: String,//适合年级
                              var isFit: Int,//1=适合 0=不适合
                              var titleName: String)//名称
