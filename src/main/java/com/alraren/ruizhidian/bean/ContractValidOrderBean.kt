package com.alraren.ruizhidian.bean

/**
 * 合同验证码
 *  * var authUrl:String,        //风给这个支付宝仅做授权
 *  * var confirm1:String,       //确认文案1
 *  * var confirm2:String,       //确认文案2
 *  * var hasAuth:Int,           //1为支付宝已授权2为未授权
 *  * var hasNeedSign:Int,       //0不需要签名，1需要签名
 *  * var statement1:String,     //声明文案1(数字2 文案2)
 *  * var statement2:String,     //声明文案2(数字3 文案2)
 *  * var statement3:String,     //声明文案3(数字4 文案2)
 *  * var prompt1:String,        //提示文案1
 *  * var prompt2:String,        //提示文案2
 *  * var prompt3:String,        //提示文案3
 *  * var grantUrl:String,       //风给,如果已经风给，此字段为空
 *  * var hasNeedGrant:Int,      //0不需要风给，1需要风给
 *  * var agreementContent:String//合同
 */
data class ContractValidOrderBean(
    var authUrl: String?,
    var confirm1: String?,
    var confirm2: String?,
    var hasAuth: Int,//1为支付宝已授权2为未授权
    var hasNeedSign: Int,//0不需要签名，1需要签名
    var statement1: String?,
    var statement2: String?,
    var statement3: String?,
    var prompt1: String?,
    var prompt2: String?,
    var prompt3: String?,
    var grantUrl: String?,
    var hasNeedGrant: Int,
    var agreementContent: String?
)
