/*
 * Pairs each legal agreement's display title with its hash-route page on one fixed web host.
 */
package com.alraren.ruizhidian.constant

enum class Protocols(private val content: String, private val path: String) {
    CHILDREN_INFO_PROTECTION("《儿童个人信息保护规则》", "/#/protocol/childInfoProtect"),
    USER_INFO_PROTECTION_RULE("《用户个人信息保护规则》", "/#/protocol/infoProtect"),
    USER_SERVICE_AGREEMENT("《用户服务协议》", "/#/protocol/user"),
    COLLECTED_INFO_LIST("个人信息收集清单", "/#/protocol/PersonalDataCollectionList"),
    THIRD_PARTY_SHARE_LIST("第三方信息共享清单", "/#/protocol/infolist"),
    AGREEMENT_HUB("《用户协议及隐私政策》", "/#/agreementList");

    private val baseUrl = "https://m.education.example"
    /**
     * Built once per constant from baseUrl, which is declared above and so is set first, e.g.
     * USER_SERVICE_AGREEMENT gets baseUrl followed by "/#/protocol/user".
     */
    private val url = baseUrl + path

    fun getContent(): String = content
    fun getUrl(): String = url
}
