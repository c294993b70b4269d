/*
 * Holds a detail text and a name as immutable values.
 */
package com.alraren.ruizhidian.bean

data class AllpurchasePkDetailAcitiveBean(
    val detail:String,
    val name:String
)
