package com.alraren.ruizhidian.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 *检验/问答-题目
 */
@Parcelize
data class CRDetailQuestionEntity(var hint: String = "",
                                  var image_list: List<String> = emptyList(),
                                  var subQuestionList: List<CRSubQuestionEntity> = emptyList(),
                                  var id: Int = 0) : Parcelable
