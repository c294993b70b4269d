/*
 * Pairs a goods id with a non-null list of CampBaoMingBean sign-up entries.
 */
package com.alraren.ruizhidian.bean

data class CampBaoMingResponseBean(var goodsId: Long, var signupInfoList: ArrayList<CampBaoMingBean>)
