/*
 * Recursive category tree node for a picker, where each node's row label is its categoryName.
 */
package com.alraren.ruizhidian.bean

import com.alraren.ruizhidian.view.pickerview.interfaces.IPickerViewData

data class AllpurchasePkCategoryBean(val categoryIcon:String, val categoryId:Int, val categoryName:String, val
categorySubList:List<AllpurchasePkCategoryBean>?) : IPickerViewData{
    override fun getPickerViewText(): String = categoryName
}
