package com.alraren.ruizhidian.bean

import com.alraren.ruizhidian.view.pickerview.interfaces.IPickerViewData

/**
 * PK 状态筛选项：status -1 全部，0 未开始，1 进行中，2 已结束
 */
data class PkStatusBean(val statusName: String, val status: Int) : IPickerViewData {
    override fun getPickerViewText(): String {
        return statusName
    }
}
