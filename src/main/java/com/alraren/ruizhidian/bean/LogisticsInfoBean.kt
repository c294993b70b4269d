package com.alraren.ruizhidian.bean

/**
 *  @description  物流信息
 * @param logisticsCompanyName 物流公司名称
 * @param logisticsNo 物流单号
 */
data class LogisticsInfoBean(

    var logisticsCompanyName: String?,
    var logisticsNo: String?

)
