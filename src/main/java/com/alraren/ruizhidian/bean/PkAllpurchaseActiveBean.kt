/*
 * Read-only result pairing alert text and a query link with pack-buy entries, and not Serializable
 * itself.
 */
package com.alraren.ruizhidian.bean

data class PkAllpurchaseActiveBean(
        val alertContent: String,
        val preferentialQueryLink: String,
        val pkActiveInfos: List<PackBuyInfoListBean>
)
