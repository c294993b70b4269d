/*
 * Lets the user edit a usage time window stored in UserInformation as a start and end joined by
 * "-", such as "08:00-21:00". onCreate loads the stored window into two text views and closes at
 * once if none is stored. Tapping either row opens a wheel picker seeded from that view's text,
 * and the picked time is written back to the same view. Confirm checks the order of the two times,
 * sends the joined window through SettingAboutPresenter, and on success saves it and posts a
 * YoungTimeEvent before closing.
 */
package com.alraren.ruizhidian.asurface.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.UserInformation
import com.alraren.ruizhidian.bean.event.YoungTimeEvent
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.presenter.BaseObserver
import com.alraren.ruizhidian.presenter.SettingAboutPresenter
import com.alraren.ruizhidian.utils.DateUtil
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.SaveInfoUtil
import com.alraren.ruizhidian.utils.ToastUtils
import com.alraren.ruizhidian.view.pickerview.builder.TimePickerBuilder

import java.util.Calendar
import java.util.Date

import org.greenrobot.eventbus.EventBus

class YoungTimeSettingActivity : BaseActivity() {
    private lateinit var startTimeView: TextView
    private lateinit var endTimeView: TextView
    private lateinit var cancelView: TextView
    private lateinit var confirmView: TextView
    private lateinit var startTimeLayout: LinearLayout
    private lateinit var endTimeLayout: LinearLayout
    private lateinit var settingPresenter: SettingAboutPresenter

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, YoungTimeSettingActivity::class.java))
        }
    }

    /**
     * The presenter is created before initView, and initView assigns every lateinit view before it
     * may call finish. Because finish does not stop onCreate, bindListeners still runs and can
     * safely use those views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_young_use_time_settings)
        settingPresenter = SettingAboutPresenter(this)
        initView()
        bindListeners()
    }

    private fun initView() {
        startTimeView = findViewById(R.id.startTimeTv)
        endTimeView = findViewById(R.id.endTimeTv)
        cancelView = findViewById(R.id.cancelTv)
        confirmView = findViewById(R.id.confirmTv)
        startTimeLayout = findViewById(R.id.startTimeLl)
        endTimeLayout = findViewById(R.id.endTimeLl)
        titleLayout.setTvTitle(resources.getString(R.string.text_young_use_time_title))
        val duration = UserInformation.getInstance().underageUseTime
        // Splitting "22:00-07:00" gives start "22:00" and end "07:00". Only the first two pieces
        // are read, so any further "-" pieces are ignored.
        if (!EmptyUtils.isEmpty(duration) && duration.contains("-")) {
            startTimeView.text = duration.split("-")[0]
            endTimeView.text = duration.split("-")[1]
        }else{
            finish()
        }

    }

    private fun bindListeners() {
        // Builds today's Calendar with the hour and minute parsed from the displayed "hour:minute"
        // text and seconds set to zero, so the picker opens on the value already shown.
        startTimeLayout.setOnClickListener {
            // 开始时间

            val startCalendar = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, startTimeView.text.split(":")[0].toInt())
                set(Calendar.MINUTE, startTimeView.text.split(":")[1].toInt())
                set(Calendar.SECOND, 0)
            }

            showTimePicker("start", startCalendar)
        }

        endTimeLayout.setOnClickListener {
            // 结束时间

            val endCalendar = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, endTimeView.text.split(":")[0].toInt())
                set(Calendar.MINUTE, endTimeView.text.split(":")[1].toInt())
                set(Calendar.SECOND, 0)
            }
            showTimePicker("end", endCalendar)
        }

        cancelView.setOnClickListener {
            // 取消按钮
            finish()
        }

        confirmView.setOnClickListener {
            val startTime = startTimeView.text.toString()
            val endTime = endTimeView.text.toString()
            // This compares the strings as text, which matches time order only when both fields
            // have two digits, as in "09:30" < "21:00". A window that crosses midnight, such as
            // "22:00" to "07:00", is rejected because "22:00" >= "07:00".
            if (startTime >= endTime) {
                ToastUtils.showToast("结束时间不可早于或等于开始时间")
                return@setOnClickListener
            }
            showLoadingDialog()
            // Joins the two times with "-", the same shape that initView splits when the screen
            // opens.
            val limitTime = "${startTimeView.text}-${endTimeView.text}"
            settingPresenter.getLimitTimeInfo(limitTime, object : BaseObserver<String>() {
                // Hides the loading dialog and shows a toast only when a response bean came back;
                // a bare exception closes the dialog silently.
                override fun onFailure(e: Throwable?, bean: ResponseBean<String>?) {
                    dismissLoading()
                    bean?.let {
                        ToastUtils.showToast(it.msg)
                    }
                }

                // The in-memory user info is updated first, then saved, then the event is posted,
                // so any listener that reads UserInformation sees the new window before the screen
                // closes.
                override fun onSuccess(bean: String?) {
                    dismissLoading()
                    val info = UserInformation.getInstance()
                    info.underageUseTime = limitTime
                    SaveInfoUtil.saveUserInfo(info)
                    val event = YoungTimeEvent()
                    event.limitDuration = limitTime
                    EventBus.getDefault().post(event)
                    finish()
                }

            })

        }
    }


    /**
     * 展示时间选择器
     */
    private fun showTimePicker(type: String, selectTime: Calendar) {
        // The selection callback passes the chosen Date, tagged with the type string, on to
        // onTimeSelected.
        val pvTime = TimePickerBuilder(this,
            { date, v -> //选中事件回调
                onTimeSelected(type, date, v)
            })
            .setType(
                booleanArrayOf(
                    false,
                    false,
                    false,
                    true,
                    true,
                    false
                )
            )
            .setDate(selectTime)
            .setContentTextSize(14)
            .setDividerColor(resources.getColor(R.color.rgbff5871))
            .setTextColorCenter(resources.getColor(R.color.rgbff5871))
            .setItemVisibleCount(5)
            .setLineSpacingMultiplier(1.5f)
            .build()
        pvTime.show()
    }

    /**
     * Formats the chosen Date as hour and minute and writes it to the view named by type. A type
     * other than "start" or "end" changes nothing.
     */
    private fun onTimeSelected(type: String, date: Date, v: View) {
        if (type == "start") {
            val startTime = DateUtil.formatHourMinute(date)
            startTimeView.text = startTime
        } else if (type == "end") {
            val endTime = DateUtil.formatHourMinute(date)
            endTimeView.text = endTime

        }
    }
}
