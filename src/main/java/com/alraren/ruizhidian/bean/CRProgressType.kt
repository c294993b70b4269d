/*
 * Progress steps keyed by numeric string codes, matched by string equality.
 */
package com.alraren.ruizhidian.bean

/**
 * 授业進捗
 */
enum class CRProgressType(val type: String) {
    //领取读书卡
    TYPE_LING_QU_DU_SHU_KA("5"),
    //是否读过
    TYPE_SHI_FOU_DU_GUO("101"),
    //准备上台
    TYPE_PREPARE_SHANG_TAI("102"),
    //没有读过
    TYPE_MEI_YOU_DU_GUO("103"),

    /**
     * CRHistoryEntity shows records with this code as review rows.
     */
    TYPE_ZONG_JIE("100")
}
