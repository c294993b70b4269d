/*
 * Picker item: getPickerViewText returns modeName as the shown label, while mode is the value
 * carried.
 */
package com.alraren.ruizhidian.bean

import com.alraren.ruizhidian.view.pickerview.interfaces.IPickerViewData

/**
 * PK 模式筛选项：mode 为空表示全部，"0" 真人PK，"1" AI模式
 */
data class PkModeBean(val modeName: String, val mode: String) : IPickerViewData {
    override fun getPickerViewText(): String {
        return modeName
    }
}
