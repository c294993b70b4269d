package com.alraren.ruizhidian.bean

//打卡币商品详情bean
data class AllpurchasePkDetailBean(
    val expireDay: Int,
    val goodsCoverUrl: String,
    val goodsDetail: String,
    val goodsDetailUrl: String,
    val goodsId: Long,
    val goodsName: String,
    val goodsPrice: String,
    val punchUrl: String?,
    var punchTemplateType: Int,
    var punchType: Int,
    var hasCampGroupNum: Int,
    var hasJoinGroupState: Int,
    var isJoin: Int,
    var isPunch: Int,
    val memberPrice: String,
    val pkEndTime: String,
    val pkStartTime: String,
    val pkExactStartTime: String,
    val pkGoodsStatus: Int,
    val pkPunchDescInfos: List<AllpurchasePkDetailAcitiveBean>,
    val pkCategoryList: List<String>,
    var saleStatus: Int,// 打卡商品上下架状态
    val punchAlertContent: String,// 打卡类商品弹框提示文字内容
    val periodName: String, // 期数
    val pkAlertUrl: String,
    var buyAlertMessage: String?,
    val relatAIPkGoodsId: Long?,
    val joinType: String?,
    val pkMode: String?,
    val buyLimitDesc: String?,
    val qualificationStatusMsg: String?,
    val joinVersionName: String?,
    val courseId: Int?, // AI课程ID
    val goodsType: Int,
    val courseGoodsId: String?, // 返回对应的课程商品id
    val qualificationStatusAlertMsg: String?, // 点击资格TIPS
    val modePrompt: String?,
)
