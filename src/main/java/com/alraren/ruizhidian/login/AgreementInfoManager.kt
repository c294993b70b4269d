/*
 * Provides one agreement record from the first of three sources that has it: a copy in memory,
 * JSON saved in shared preferences, or a network request. loadAgreementInfo checks them in that
 * order and hands over to fetchAgreementInfo when nothing usable is stored. A fetch that succeeds
 * fills the memory copy and saves the JSON, so later loads skip the network. Every outcome reaches
 * the caller's block, with null when nothing could be produced.
 */
package com.alraren.ruizhidian.login

import com.alraren.ruizhidian.bean.AgreementInfoBean
import com.alraren.ruizhidian.http.NetWorkManager
import com.alraren.ruizhidian.http.api.LoginService
import com.alraren.ruizhidian.utils.JsonUtils
import com.alraren.ruizhidian.utils.SharedPreferenceUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AgreementInfoManager{


    companion object {
        /**
         * Created on the first getInstance call and returned on every call after it.
         */
        private var instance: AgreementInfoManager? = null

        @JvmStatic
        fun getInstance(): AgreementInfoManager {
            if (instance == null) {
                instance = AgreementInfoManager()
            }
            return instance!!
        }
    }

    /**
     * Set by a successful fetch or a parsed cache read, and never cleared here.
     */
    private var agreementInfo: AgreementInfoBean? = null

    @JvmOverloads
    fun fetchAgreementInfo(scope: CoroutineScope = GlobalScope, block: ((AgreementInfoBean?) -> Unit)? = null) {
        try {
            // A failed request ends in the handler, which the try around launch does not reach.
            scope.launch(CoroutineExceptionHandler { _, e ->
                block?.invoke(null)
                e.printStackTrace()
            }) {
                val service = NetWorkManager.getInstance().retrofit.create(LoginService::class.java)
                val resp = service.fetchAgreementList(2, "")
                // A response without data reaches block as null, the same as an empty list below.
                val data = resp.data ?: run {
                    block?.invoke(null)
                    return@launch
                }
                val infoList = data.info
                if (infoList.isNullOrEmpty()) {
                    block?.invoke(null)
                    return@launch
                }
                // Only the first entry is kept; for a list of three entries, element 0 is stored
                // and the other two are dropped.
                val info = infoList[0]
                agreementInfo = info
                block?.invoke(info)
                SharedPreferenceUtil.putString("agreement_info", JsonUtils.toJson(info))
            }
        }catch (e:Throwable){
            block?.invoke(null)
            e.printStackTrace()
        }
    }

    fun loadAgreementInfo(scope: CoroutineScope, block: (AgreementInfoBean?) -> Unit) {
        // The memory copy takes priority, so neither the preferences nor the network are read once
        // it is set.
        if (agreementInfo != null) {
            block(agreementInfo)
            return
        }
        try {
            val infoJson = SharedPreferenceUtil.getStringWithDefault("agreement_info", "")
            // An empty string is the default for a missing key, so nothing has been saved yet.
            if (infoJson.isNotEmpty()) {
                val info: AgreementInfoBean? = JsonUtils.fromJson(infoJson, AgreementInfoBean::class.java)
                if (info != null) {
                    agreementInfo = info
                    block(info)
                } else {
                    //缓存解析失败，从网络获取
                    fetchAgreementInfo(scope, block)
                }
            } else {
                fetchAgreementInfo(scope, block)
            }
        }catch (e:Throwable){
            // If reading or parsing the cache throws, block gets null and no fetch is tried.
            block(null)
            e.printStackTrace()
        }
    }
}
