/*
 * Adapts a signup option for picker views, which show optionValue as the item text while its id is
 * kept alongside.
 */
package com.alraren.ruizhidian.bean

import com.alraren.ruizhidian.view.pickerview.interfaces.IPickerViewData

data class SignupInfoOptionBean(
    var optionValue: String,
    var signupInfoOptionId: Long
) : IPickerViewData {
    override fun getPickerViewText(): String? {
        return optionValue
    }
}
