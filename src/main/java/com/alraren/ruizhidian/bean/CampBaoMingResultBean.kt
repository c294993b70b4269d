/*
 * Sign-up result with title, content, applicant type, sign-up info id and option id.
 */
package com.alraren.ruizhidian.bean

data class CampBaoMingResultBean(var title: String, var content: String, var signupInfoId:Long,var applicantsType:Int,
    var signupInfoOptionId:Long)
