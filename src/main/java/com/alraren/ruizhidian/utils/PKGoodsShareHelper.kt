/*
 * Turns a PK goods detail into a CommonShareGoodsBean and passes it to one CommonShareHelper,
 * which is created with the activity when this helper is built.
 */
package com.alraren.ruizhidian.utils

import com.alraren.ruizhidian.bean.AllpurchasePkDetailBean
import com.alraren.ruizhidian.bean.CommonShareGoodsBean
import com.alraren.ruizhidian.comm.BaseActivity

/**
 * PK商品详情的分享：按商品自己的类型生成分享链接，弹出通用分享面板
 */
class PKGoodsShareHelper(activity: BaseActivity) {

    private val shareHelper = CommonShareHelper(activity)

    /**
     * 详情未加载时不分享
     */
    fun shareGoods(detailBean: AllpurchasePkDetailBean?) {
        val bean = detailBean ?: return
        val shareGoods = CommonShareGoodsBean()
        shareGoods.setCoverImageUrl(bean.goodsCoverUrl)
        shareGoods.setGoodsName(bean.goodsName)
        shareGoods.setGoodsId(bean.goodsId)
        // The goods id is also used as the share id, and the goods type is passed both as the long
        // goods type and as the share type.
        shareGoods.setShareId(bean.goodsId)
        shareGoods.setGoodsType(bean.goodsType.toLong())
        shareGoods.setShareType(bean.goodsType)
        shareHelper.share(shareGoods)
    }
}
