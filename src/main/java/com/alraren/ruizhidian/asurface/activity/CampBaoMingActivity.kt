/*
 * Collects a camp sign-up form for one goods id and submits the answers. The goods id and cart
 * beans arrive in the Intent, and CampViewModel loads the form items into a RecyclerView. Tapping
 * an item opens a picker chosen by its applicantsType, and the picker stores a
 * CampBaoMingResultBean back on that item. The commit button is enabled only while every item
 * holds a result, and it sends all results as one JSON array. The tipData observer then opens the
 * payment screen or a refusal dialog, and an OrderPaySuccessEvent closes the activity.
 */
package com.alraren.ruizhidian.asurface.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.CampBaoMingAdapter
import com.alraren.ruizhidian.bean.CampBaoMingBean
import com.alraren.ruizhidian.bean.CampBaoMingResultBean
import com.alraren.ruizhidian.bean.ShopBusBean
import com.alraren.ruizhidian.bean.event.OrderPaySuccessEvent
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.utils.DateUtil
import com.alraren.ruizhidian.utils.JsonUtils
import com.alraren.ruizhidian.utils.ToastUtils
import com.alraren.ruizhidian.view.decoration.VerticalItemDecoration2
import com.alraren.ruizhidian.view.pickerview.builder.OptionsPickerBuilder
import com.alraren.ruizhidian.view.pickerview.builder.TimePickerBuilder
import com.alraren.ruizhidian.view.widget.dialog.CampCantBaoMingDialog
import com.alraren.ruizhidian.view.widget.popu.SelectSchedulerPop
import com.alraren.ruizhidian.viewModel.CampViewModel
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

class CampBaoMingActivity : BaseActivity() {

    companion object {
        /**
         * The extra keys "goodsBeans" and "goods_id" must match the ones initView reads back, or
         * the activity gets a null list and id 0.
         */
        fun start(context: Context, goodsId: Long, list: ArrayList<ShopBusBean>) {
            val starter = Intent(context, CampBaoMingActivity::class.java)
            starter.putExtra("goodsBeans",  list)
            starter.putExtra("goods_id",  goodsId)
            context.startActivity(starter)
        }
    }

    /**
     * Stays null when the extra is missing, and is forwarded unchanged to PayNotGiftActivity.
     */
    private var goodsBeans: ArrayList<ShopBusBean>? = null
    /**
     * Defaults to 0 when the extra is absent, and the same value is used for both loading and
     * submitting.
     */
    private var goods_id : Long = 0
    private lateinit var mRv: RecyclerView
    private val viewModel: CampViewModel by viewModels()
    private lateinit var mTvCommit: TextView

    private fun initView() {
        // An unchecked cast: a missing extra yields null rather than an exception.
        goodsBeans = intent.getSerializableExtra("goodsBeans") as ArrayList<ShopBusBean>?
        goods_id = intent.getLongExtra("goods_id",0)
        setStatusBarColor(resources.getColor(R.color.white))
        titleLayout.setTvTitle("报名信息")
        titleLayout.setBackgroundColor(resources.getColor(R.color.white))
        mRv = findViewById(R.id.rv_baoming)
        mTvCommit = findViewById(R.id.tvCommit)
    }

    override fun loadData() {
        loadSignup()
    }

    private fun observeViewModel() {
        // A null payload shows the fail view, while an empty item list shows nothing and leaves
        // the commit button's state untouched.
        viewModel.signupData.observe(this, Observer {
            dismissLoading()
            if (it == null) {
                setFailViewVisible(true)
                return@Observer
            }
            val signupInfoList = it.signupInfoList
            if (!signupInfoList.isNullOrEmpty()) {
                val adapter = CampBaoMingAdapter(this@CampBaoMingActivity, it.signupInfoList)
                mRv.addItemDecoration(VerticalItemDecoration2(0, 8, 0))
                mRv.adapter = adapter
                // Types 0, 1 and 3 open a year-month picker, a camp-period popup and an options
                // picker; any other type ignores the tap.
                adapter.setClickListener { position ->
                    val bean = adapter.data[position]
                    when (bean.applicantsType) {
                        0 -> {
                            //年月选择-- yyyy-MM
                            showTimePicker(bean, position)
                        }

                        1 -> {
                            //选择-- 训练营期次的
                            showSchedulerSelectDialog(bean, position)
                        }

                        3 -> {
                            //选择
                            showOptionsPicker(bean, position)
                        }

                    }
                }
                // Re-checks completeness whenever the adapter reports a change from inside a row.
                adapter.setListener {
                    updateCommitButtonState()
                }
                // Sets the initial enabled state from whatever results the freshly loaded beans
                // already carry.
                updateCommitButtonState()
            }

        })
        // Every emission shows the fail view, whatever its content.
        viewModel.signupResponse.observe(this, Observer {
            dismissLoading()
            setFailViewVisible(true)
        })

        viewModel.tipData.observe(this, Observer {

            if (it != null) {
                // isFit 0 goes straight to the payment screen with the cart beans; any other value
                // explains the refusal in a dialog instead.
                if (it.isFit == 0) {

                    startActivity(PayNotGiftActivity.buildIntent(this@CampBaoMingActivity,goodsBeans))

                } else {
                    CampCantBaoMingDialog.Builder().tipBean(it).build()
                        .show(supportFragmentManager,"CantBaoMingDialog")
                }
            }

        })
        // Only non-null responses are surfaced, as a toast of their msg.
        viewModel.tipResponse.observe(this,Observer{

            if (it != null) {
                ToastUtils.showToast(it.msg)
            }
        })

    }


    private fun showOptionsPicker(bean: CampBaoMingBean, position: Int) {

        // With no options there is nothing to pick, so the picker is never built.
        if (bean.signupInfoOptionList.isNullOrEmpty()){
            return
        }

        //选项选择器
        val pvOptions = OptionsPickerBuilder(
            this
        ) { options1, options2, options3, v ->
            bean.result = CampBaoMingResultBean(bean.title,bean.signupInfoOptionList!![options1].optionValue,bean.signupInfoId,bean.applicantsType,bean.signupInfoOptionList!![options1].signupInfoOptionId)
            // Redraws only the tapped row so it shows the new answer, then re-evaluates the
            // button.
            mRv.adapter?.notifyItemChanged(position)
            updateCommitButtonState()

        }
            .setContentTextSize(14).setCancelColor(resources.getColor(R.color.rgbff5871)).setSubmitColor(resources.getColor(R.color.rgbff5871))
            .setItemVisibleCount(3).build<com.alraren.ruizhidian.bean.SignupInfoOptionBean>()

        pvOptions.setPicker(bean.signupInfoOptionList)
        pvOptions.show()
    }

    /**
     * Fills the result from the chosen period, storing its time as the shown value and
     * campPeriodId as the id.
     */
    private fun showSchedulerSelectDialog(bean: CampBaoMingBean, position: Int) {
        // An empty or null period list means the popup is not shown at all.
        if (bean.campPeriodList.isNullOrEmpty()) {
            return
        }
        val selectSchedulerPop = SelectSchedulerPop(this@CampBaoMingActivity)
        selectSchedulerPop.setData(bean.campPeriodList!!)
        selectSchedulerPop.setOnSelectListener {
            bean.result = CampBaoMingResultBean(bean.title,it.time,bean.signupInfoId,bean.applicantsType,it.campPeriodId)
            mRv.adapter?.notifyItemChanged(position)
            updateCommitButtonState()

        }
        selectSchedulerPop.show()
    }

    /**
     * Limits the picker to months from January 2000 up to the current moment. The indexed set on
     * startDate calls Calendar.set(year, month, day), where month 0 is January. The result stores
     * the date as formatted by DateUtil.formatYearMonth, with id 0 because a date has no option
     * id.
     */
    private fun showTimePicker(bean: CampBaoMingBean, position: Int) {
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        //时间选择器
        startDate[2000, 0] = 1
        val pvTime = TimePickerBuilder(
            this
        ) { date, v ->
            bean.result = CampBaoMingResultBean(bean.title,DateUtil.formatYearMonth(date),bean.signupInfoId,bean.applicantsType,0)
            mRv.adapter?.notifyItemChanged(position)
            updateCommitButtonState()

        }
            .setType(booleanArrayOf(true, true, false, false, false, false)) //只显示年、月
            .setContentTextSize(14) //文字大小
            .setRangeDate(startDate, endDate)
            .setCancelColor(resources.getColor(R.color.rgbff5871))
            .setSubmitColor(resources.getColor(R.color.rgbff5871)).setItemVisibleCount(5)
            .setLineSpacingMultiplier(1.5f)
            .build()
        pvTime.show()
    }

    /**
     * Stops at the first bean without a result and disables the button. The button is enabled only
     * when the loop finds none, which also happens for an empty list.
     */
    private fun updateCommitButtonState() {
        val adapter  = mRv.adapter as CampBaoMingAdapter
        for (bean in adapter.data) {
            if (bean.result == null) {
                mTvCommit.isEnabled = false
                return
            }

        }
        //全部填完
        mTvCommit.isEnabled = true

    }

    private fun loadSignup() {
        showLoadingDialog()
        viewModel.loadSignup(goods_id)

    }

    private fun setClickListeners() {

        mTvCommit.setOnClickListener {
            submitSignup(it)
        }
    }

    /**
     * Each result is turned into a JSON string and parsed back into a JSONObject, so the array
     * holds nested objects rather than quoted strings. Beans without a result are skipped by the
     * continue.
     */
    private fun submitSignup(it: View?) {
        val jsonArray = JSONArray()
        val adapter =  mRv.adapter as CampBaoMingAdapter
        for (bean in adapter.data) {
            val json = JsonUtils.toJson(bean.result ?: continue)
            jsonArray.put(JSONObject(json))
        }

        viewModel.submitSignupInfo(goods_id, jsonArray.toString())
    }

    /**
     * initView must run before setClickListeners, because that sets up the lateinit mTvCommit. The
     * EventBus registration here is paired with the unregister in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camp_baoming)

        initView()
        setClickListeners()
        observeViewModel()
        retryOnNetwork()
        EventBus.getDefault().register(this)
        // 设置软键盘模式为 adjustPan
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread, and any payment-success event closes this form whatever it carries,
     * null included.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderPaySuccessEvent(event: OrderPaySuccessEvent?) {
        finish()
    }
}
