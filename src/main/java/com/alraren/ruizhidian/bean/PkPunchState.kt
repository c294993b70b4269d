/*
 * Pairs a label name with an integer state for picker selection.
 */
package com.alraren.ruizhidian.bean

import com.alraren.ruizhidian.view.pickerview.interfaces.IPickerViewData

/**
 *
 *   选择标签
 *
 */
data class PkPunchState(val name: String, val state: Int) : IPickerViewData {
    /**
     * Picker text is the name only, not the state.
     */
    override fun getPickerViewText(): String {
        return name
    }
}
