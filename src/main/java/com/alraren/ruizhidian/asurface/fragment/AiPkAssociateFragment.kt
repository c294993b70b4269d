/*
 * Lists the content related to one goods id. newInstance stores the id in the arguments. initView
 * attaches the adapter and, only when the id is not blank, requests related content from
 * ServerApi. The response is turned into one mixed list: each non-empty group gets a header
 * string, with course goods first and PK content second, and the adapter receives that list. An
 * unsuccessful or data-less response submits an empty list. A null response or a request error
 * leaves the current list unchanged.
 */
package com.alraren.ruizhidian.asurface.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.api.ServerApi
import com.alraren.ruizhidian.asurface.adapter.AIPkAssociateAdapter
import com.alraren.ruizhidian.bean.AiRelateGoodsBean
import com.alraren.ruizhidian.comm.BaseLoadFragment
import com.alraren.ruizhidian.http.NetWorkManager
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.http.schedulers.SchedulerProvider

class AiPkAssociateFragment : BaseLoadFragment() {

    private val api: ServerApi by lazy {
        NetWorkManager.getInstance().getService(ServerApi::class.java)
    }

    private val adapter: AIPkAssociateAdapter by lazy {
        AIPkAssociateAdapter(hostContext)
    }

    /**
     * Missing arguments or a missing key give an empty string, which initView treats as blank, so
     * no request is made.
     */
    private val goodsId: String by lazy {
        arguments?.getString(GOOD_ID) ?: ""
    }

    private lateinit var courseRecyclerView: RecyclerView

    @SuppressLint("CheckResult", "NotifyDataSetChanged")
    private fun requestRelatedGoods() {
        // bindToLifecycle ties the subscription to the fragment's lifecycle, so the result is
        // dropped once that lifecycle ends. Errors are only printed.
        api.getGoodsPkContentByRelatedGoodsId(goodsId)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .compose(bindToLifecycle())
            .subscribe({ handleRelatedGoods(it) }, { it.printStackTrace() })
    }

    private fun handleRelatedGoods(bean: ResponseBean<AiRelateGoodsBean>?) {
        if (bean == null) {
            return
        }
        if (bean.isSuccess && bean.data != null) {
            val aiRelateGoodsBean = bean.data
            // Holds headers as Strings and goods or PK items as beans. For example, 2 goods and no
            // PK items give [course header, g1, g2], and the PK header is left out.
            val listResult = mutableListOf<Any>()
            if (aiRelateGoodsBean.goodsInfoList?.isNotEmpty() == true) {
                listResult.add("关联AI课程")
                listResult.addAll(aiRelateGoodsBean.goodsInfoList)
            }
            if (aiRelateGoodsBean.pkContentList?.isNotEmpty() == true) {
                listResult.add("关联齐购PK")
                listResult.addAll(aiRelateGoodsBean.pkContentList)
            }
            adapter.submitList(listResult)
        } else {
            adapter.submitList(ArrayList())
        }
    }

    override fun initView(view: View) {
        courseRecyclerView = view.findViewById(R.id.rv_list)
        // The adapter is attached before the blank check, so the list exists, empty, even when no
        // request is made.
        courseRecyclerView.adapter = adapter
        if (goodsId.isBlank()) {
            return
        }
        requestRelatedGoods()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ai_pk_associate
    }

    companion object {
        private const val GOOD_ID = "goods_id"
        /**
         * The only place the goods id is put into the arguments that goodsId reads.
         */
        fun newInstance(goodsId: String): AiPkAssociateFragment {
            val fragment = AiPkAssociateFragment()
            val bundle = Bundle()
            bundle.putString(GOOD_ID, goodsId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
