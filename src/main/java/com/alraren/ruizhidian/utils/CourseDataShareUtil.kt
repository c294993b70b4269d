/*
 * Holds one StudyCustomItemContentBean for the whole process so that screens can pass it along.
 * setStudyItem replaces the held bean and clear resets it to null. Only the creation of the
 * instance is synchronized; reads and writes of the field are not.
 */
package com.alraren.ruizhidian.utils

import com.alraren.ruizhidian.bean.StudyCustomItemContentBean

class CourseDataShareUtil private constructor() {

    private var studyItem: StudyCustomItemContentBean? = null

    fun getStudyItem(): StudyCustomItemContentBean? {
        return studyItem
    }

    fun setStudyItem(bean: StudyCustomItemContentBean) {
        this.studyItem = bean
    }

    fun clear() {
        studyItem = null
    }

    companion object {
        /**
         * SYNCHRONIZED lazy builds exactly one instance even when the first getInstance calls
         * race.
         */
        private val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CourseDataShareUtil() }

        fun getInstance() = INSTANCE
    }
}
