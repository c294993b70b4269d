/*
 * Every share field is mutable and has a default, so the class can be built with no arguments.
 */
package com.alraren.ruizhidian.bean

data class H5ShareParamsBean(var fragmentNum:Int = 0,var skinId:Int = 0,var dkaUserId:String? = "",var date:String? = "")
