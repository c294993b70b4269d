/*
 * Holds a teacher profile: id, name, sex, timbre, avatar URL, and lists of Animation and Emoticon
 * entries, each a name, type and URL.
 */
package com.alraren.ruizhidian.bean

/**
 * Every property has a default, so an empty constructor gives zero ids, empty lists and null
 * strings.
 */
data class BigChineseTeacherEntity(

    var aiPersonId: Int = 0,

    var animations: List<Animation> = mutableListOf(),

    var avatarUrl: String? = null,

    var emoticons: List<Emoticon> = mutableListOf(),

    var name: String? = null,

    var sex: Int = 0,

    var timbre: String? = null
) {
    data class Animation(

        var name: String? = null,

        var type: String? = null,

        var url: String? = null
    )

    data class Emoticon(

        var name: String? = null,

        var type: String? = null,

        var url: String? = null
    )
}
