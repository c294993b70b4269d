/*
 * Stores the current live room and live info beans in memory for the whole process. Both start as
 * null, and their custom accessors only write and read the backing field.
 */
package com.alraren.ruizhidian.utils

import com.alraren.ruizhidian.bean.LivePlvInfoBean
import com.alraren.ruizhidian.bean.LiveRoomBean

object LiveDataManage {
    var liveRoom: LiveRoomBean? = null
        set(value) {
            field = value
        }
        get() {
            return field
        }

    var livePlvInfo: LivePlvInfoBean? = null
        set(value) {
            field = value
        }
        get() {
            return field
        }

}
