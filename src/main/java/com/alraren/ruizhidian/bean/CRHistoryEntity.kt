/*
 * Holds one history record and derives its list row type from its progress and role strings, for
 * an adapter that shows several row layouts.
 */
package com.alraren.ruizhidian.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.alraren.ruizhidian.asurface.adapter.CRHistoryRecordAdapter

data class CRHistoryEntity(var content: String = "",
                           var progress: String = "",
                           var role: String = "",
                           var rating: String = "") : MultiItemEntity {
    override val itemType: Int get() {
        return when {
            // Order matters: a summary-progress record becomes a review row whatever its role;
            // anything unmatched gets type 0.
            progress == CRProgressType.TYPE_ZONG_JIE.type -> CRHistoryRecordAdapter.getTypeReview()
            role == CRRoleType.TYPE_AI.type -> CRHistoryRecordAdapter.getTypeTeacher()
            role == CRRoleType.TYPE_USER.type -> CRHistoryRecordAdapter.getTypeStudent()
            else -> 0
        }
    }

}
