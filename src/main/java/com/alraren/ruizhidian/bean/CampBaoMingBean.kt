/*
 * Holds one sign-up info entry: its title, applicant type and id, nullable option and camp period
 * lists, text input settings and a nullable result.
 */
package com.alraren.ruizhidian.bean

data class CampBaoMingBean(
        var title:String,
        var applicantsType: Int,
        var signupInfoId: Long,
        var signupInfoOptionList: ArrayList<SignupInfoOptionBean>?,
        var campPeriodList: ArrayList<CampPeriodBean>?,

        var inputLength: Int,
        var inputPlaceholder: String,
        var inputStyle: Int,
        var result: CampBaoMingResultBean?)
