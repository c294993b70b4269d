package com.alraren.ruizhidian.bean

/**
 * isChecked and the nullable string fields have no defaults, so every constructor call must pass
 * them.
 */
data class AllPurchasedCourseInfoBean (
        var activityPrice:String?, //活动价格
        var forceBuy:Int = 0, //是否强制购买
        var goodsCoverUrl:String?, //商品封面链接路径
        var goodsId:String?, //商品编号
        var goodsName:String?,//商品名称
        var goodsType:String?,//类型
        var hasBuy:Int = 0, //是否已经购买
        var goodsGroupType:Int = 0, //商品分层模式
        var goodsStatus:Int = 0, //商品状态
        var isChecked:Boolean
)
