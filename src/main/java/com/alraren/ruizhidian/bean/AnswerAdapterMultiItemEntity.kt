/*
 * Holds one question-stem part (text, picture, audio or video) as an item for a multi-item
 * adapter, and exposes a mutable itemType that starts at 0.
 */
package com.alraren.ruizhidian.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Every constructor parameter has a default, so an empty instance can be built; itemType sits
 * outside the constructor, so equals, hashCode, copy and toString leave it out.
 */
data class AnswerAdapterMultiItemEntity (
    var questionStemType: Int? = null,
        //题干类型，1：文本、2：图片、3：音频、4：视频

    var hasPlay: Boolean = false,

    var questionStemTypeName: String? = null,
        //题干类型英文，text、picture、audio、video

    var content: String? = null,
        //文本内容(文本有此字段)

    var fileName: String? = null,
        //图片、音频、视频名称(非文本有此字段)

    var fileSize: String? = null,
        //文件大小(非文本有此字段)

    var duration: Long? = null,
        //文件时长(非文本有此字段)

    var url: String? = null,
        //文件链接地址(非文本有此字段)

    var picUrl: List<QuestionDetailsBean>? = null
        //题目抽取附件(非文本有此字段)
) : MultiItemEntity
{
    // 实现 MultiItemEntity 接口，这里可以在实际使用时为每个数据类型指定相应的 ITEM_TYPE
    override var itemType: Int = 0
}
