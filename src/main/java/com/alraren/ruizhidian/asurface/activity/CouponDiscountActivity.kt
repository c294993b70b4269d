/*
 * Coupon selection screen that shows usable and unusable coupons passed in by the caller, lets the
 * user mark usable ones, asks the presenter for the order discount and hands the chosen list and
 * discount back as an activity result. The caller's coupon lists, cart goods and taoKeArray arrive
 * as intent extras and are read once in onCreate. The goods ids are joined into a string at that
 * point, and the selected coupon ids are rebuilt on every confirm tap. The presenter answers
 * through two LiveData observers: an error response shows a toast, and a non-null discount
 * finishes the screen with RESULT_OK.
 */
@file:JvmName("CouponDiscountActivityKt")

package com.alraren.ruizhidian.asurface.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.CouponDiscountAdapter
import com.alraren.ruizhidian.asurface.iview.CouponPayView
import com.alraren.ruizhidian.bean.CouponBean
import com.alraren.ruizhidian.bean.CouponResponse
import com.alraren.ruizhidian.bean.ShopBusBean
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.presenter.CouponPayPresenter
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.NetUtils
import com.alraren.ruizhidian.utils.ToastUtils

/**
 * 优惠券选择,抵扣金额等
 */
class CouponDiscountActivity : BaseActivity(), CouponPayView {

    /**
     * Created in onCreate with this activity as both context and view, and its LiveData is
     * observed in observePresenter.
     */
    private var presenter: CouponPayPresenter? = null
    private var useRecyclerView: RecyclerView? = null
    private var noUseRecyclerView: RecyclerView? = null
    private var confirmButton: Button? = null
    private var noUseContentText: TextView? = null
    private var noUseTitleText: TextView? = null
    private var useList: ArrayList<CouponBean>? = null
    private var noUseList: ArrayList<CouponBean>? = null
    private var goodBeans: ArrayList<ShopBusBean>? = null
    private var taoKeArray: String? = null
    private var extraText: String? = null
    /**
     * Filled once in readIntentExtras: goods 11 and 12 with taoKeArray "x" give "11|12@x", which
     * submitCoupons sends as "11,12@x".
     */
    private var goodsIdsBuilder: StringBuilder? = null
    /**
     * Cleared and rebuilt from the current selection on every confirm tap.
     */
    private var couponIdsBuilder: StringBuilder? = null
    private val useAdapterLazy by lazy {
        CouponDiscountAdapter()
    }
    private val noUseAdapterLazy by lazy {
        CouponDiscountAdapter()
    }

    /**
     * Sends the joined goods ids with '|' turned into commas, the comma-joined coupon record ids,
     * an empty string and 0.
     */
    private fun submitCoupons() {
        presenter?.loadOrderDiscount(
            goodsIdsBuilder.toString().replace("|", ","),
            couponIdsBuilder.toString(),
            "",
            0
        )
    }

    private val noUseAdapter: CouponDiscountAdapter
        get() = noUseAdapterLazy

    private val useAdapter: CouponDiscountAdapter
        get() = useAdapterLazy

    private fun collectSelectedCouponIds(useList: ArrayList<CouponBean>) {
        val useChoiceList = ArrayList<Int?>()
        // Emptying first keeps ids from an earlier confirm tap from piling up in the string.
        couponIdsBuilder?.delete(0, couponIdsBuilder!!.length)
        if (EmptyUtils.isNotEmpty(useList)) {
            // Only items with selectUse == 1 count, so records 5 and 9 being selected yields
            // "5,9".
            for (i in useList.indices) {
                if (useList[i].selectUse == 1) {
                    useChoiceList.add(useList[i].couponRecordId)
                }
            }
            if (EmptyUtils.isNotEmpty(useChoiceList)) {
                for (i in useChoiceList.indices) {
                    couponIdsBuilder?.append(useChoiceList[i])
                    if (i != useChoiceList.size - 1) {
                        couponIdsBuilder?.append(",")
                    }
                }
            }
        }
    }

    private fun updateListVisibility() {
        // When both lists are empty the fail view is shown and the other views keep their layout
        // state.
        if (EmptyUtils.isEmpty(useList) && EmptyUtils.isEmpty(noUseList)) {
            showFailWithIcon(R.mipmap.icon_no_content_coupon, "您当前没有可用优惠券")
            return
        }
        // The confirm button is only visible when there are usable coupons to choose from.
        if (EmptyUtils.isNotEmpty(useList)) {
            useRecyclerView?.visibility = View.VISIBLE
            noUseContentText?.visibility = View.GONE
            confirmButton?.visibility = View.VISIBLE
        } else {
            useRecyclerView?.visibility = View.GONE
            confirmButton?.visibility = View.GONE
            noUseContentText?.visibility = View.VISIBLE
        }
        if (EmptyUtils.isNotEmpty(noUseList)) {
            noUseRecyclerView?.visibility = View.VISIBLE
            noUseTitleText?.visibility = View.VISIBLE
        } else {
            noUseRecyclerView?.visibility = View.GONE
            noUseTitleText?.visibility = View.GONE
        }
    }

    private fun observePresenter() {
        // An error response closes the loading dialog and shows the server message, so the screen
        // stays open.
        presenter?.discountResponseLiveData?.observe(this) { bean: ResponseBean<*> ->
            dismissLoading()
            ToastUtils.showToast(bean.msg)
        }
        // A non-null discount returns useList, carrying the selectUse flags, together with the
        // discount bean. A null value only closes the loading dialog.
        presenter?.discountLiveData?.observe(this) { bean ->
            dismissLoading()
            if (bean != null) {
                val intent = Intent()
                intent.putExtra("coupon_choice_result", useList)
                intent.putExtra("coupon_choice_amount", bean)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * The extras are cast without checking, so a missing extra leaves the matching field null.
     */
    private fun readIntentExtras() {
        if (intent != null) {
            useList =
                intent.getSerializableExtra("useList") as ArrayList<CouponBean>?
            noUseList =
                intent.getSerializableExtra("noUseList") as ArrayList<CouponBean>?
            goodBeans =
                intent.getSerializableExtra("goodBeans") as ArrayList<ShopBusBean>?
            taoKeArray = intent.getStringExtra("taoKeArray")
            val goodBeans = this.goodBeans
            // With no goods the builder stays empty, and the confirm handler then never submits.
            if (goodBeans != null && goodBeans.size > 0) {
                for (i in goodBeans.indices) {
                    goodsIdsBuilder?.append(goodBeans[i].goodsId)
                    if (i != goodBeans.size - 1) {
                        goodsIdsBuilder?.append("|")
                    }
                }
                // taoKeArray is only appended after '@' when there is at least one goods entry.
                if (EmptyUtils.isNotEmpty(taoKeArray)) {
                    goodsIdsBuilder?.append("@")
                    goodsIdsBuilder?.append(taoKeArray)
                }
            }
        }
    }

    fun initView() {
        useRecyclerView =
            findViewById(R.id.use_rv)
        noUseTitleText =
            findViewById(R.id.noUseText)
        noUseRecyclerView =
            findViewById(R.id.no_use_rv)
        noUseContentText =
            findViewById(R.id.no_use_content)
        confirmButton = findViewById(R.id.confirmOk)
        // Adapters are attached even for empty lists; data is only set when a list has items.
        useRecyclerView?.adapter = useAdapter
        noUseRecyclerView?.adapter = noUseAdapter
        if (!useList.isNullOrEmpty()) {
            useAdapter.setList(useList)
        }
        if (!noUseList.isNullOrEmpty()) {
            noUseAdapter.setList(noUseList)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupon_discount)
        titleLayout.setTvTitle("优惠券")
        presenter = CouponPayPresenter(this, this)
        // The builders must exist before readIntentExtras, because its safe-call appends would
        // otherwise be skipped silently.
        goodsIdsBuilder = StringBuilder()
        couponIdsBuilder = StringBuilder()
        readIntentExtras()
        initView()
        updateListVisibility()
        observePresenter()
        setListeners()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setListeners() {
        // Taps do nothing while goodBeans is null, and a tapped coupon is never deselected. With
        // more than one good, a type-2 coupon clears other type-2 coupons sharing its contentId,
        // and other types just add to the selection. For example, if A (type 2, content 7) is
        // selected and B (type 2, content 7) is tapped, only B stays selected. With one good,
        // every other coupon is cleared.
        useAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View?, position: Int ->
            val useList = useList
            if (useList != null && useList.size > 0) {
                val choiceUse = useList[position]
                if (goodBeans != null) {
                    if (goodBeans!!.size > 1) {
                        if (choiceUse.applyType == 2) {
                            for (i in useList.indices) {
                                if (useList[i].applyType == 2 && useList[i].contentId == choiceUse.contentId) {
                                    useList[i].selectUse = 0
                                }
                            }
                        }
                    } else {
                        for (i in useList.indices) {
                            useList[i].selectUse = 0
                        }
                    }
                    choiceUse.selectUse = 1
                    // The whole list is redrawn because a single tap can change several items.
                    useAdapter.notifyDataSetChanged()
                }
            }
        }
        // Offline taps do nothing, and a submit only happens when both the coupon ids and the
        // goods ids are non-empty, with no message otherwise.
        confirmButton?.setOnClickListener {
            if (NetUtils.isNetworkAvailable(this)) {
                if (useList != null && useList!!.size > 0) {
                    collectSelectedCouponIds(useList!!)
                }
                if (EmptyUtils.isNotEmpty(couponIdsBuilder.toString()) && EmptyUtils.isNotEmpty(goodsIdsBuilder.toString())) {
                    showLoadingDialog()
                    submitCoupons()
                }
            }
        }
        titleLayout.setFlBackClickListener {
            finish()
        }
    }

    /**
     * Both view callbacks have empty bodies; this screen handles results through the LiveData
     * observers.
     */
    override fun onCouponPaid(response: CouponResponse?) {}
    override fun onPayError(code: Int, msg: String?) {}

    companion object {
        /**
         * The context must be a FragmentActivity or the cast throws. The result reaches that
         * activity under COUPON_REQUEST_CODE.
         */
        fun start(
            context: Context,
            useList: ArrayList<CouponBean>,
            noUseList: ArrayList<CouponBean>,
            goodBeans: ArrayList<ShopBusBean>,
            taoKeArray: String?
        ) {
            val intent = Intent(context, CouponDiscountActivity::class.java)
            intent.putExtra("useList", useList)
            intent.putExtra("noUseList", noUseList)
            intent.putExtra("goodBeans", goodBeans)
            intent.putExtra("taoKeArray", taoKeArray)
            (context as FragmentActivity).startActivityForResult(intent, COUPON_REQUEST_CODE)
        }
    }
}

/**
 * Request code used by start, which the caller matches in its result handling.
 */
const val COUPON_REQUEST_CODE = 1002
