/*
 * Carries contract and authorization state, with the URLs and display texts used for signing and
 * granting.
 */
package com.alraren.ruizhidian.bean

/**
 * Every text and URL field may be null; the three Int flags are non-null.
 */
data class ContractValidBean(
    var authUrl: String?,
    var confirm1: String?,
    var confirm2: String?,
    var hasAuth: Int,
    var hasNeedSign: Int,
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
