/*
 * Pairs a list of add-on goods ids with a PkBuyConditionBean buy-condition result.
 */
package com.alraren.ruizhidian.bean

data class CampBuyConditionBean(var addOnsGoodsIdList: ArrayList<Long>, var buyConditionResult: PkBuyConditionBean)
