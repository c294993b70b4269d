/*
 * Pairs an immutable url string with a title string in a value-compared data class.
 */
package com.alraren.ruizhidian.bean.agreement

data class AgreementLinkInfo(val url : String,val title : String)
