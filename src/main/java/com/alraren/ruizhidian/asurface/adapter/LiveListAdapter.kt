/*
 * Binds one live-session card per DataBean. convert first sets the appointment button from
 * makeActive, and then the sessionStatus branch overrides the visibility of that button, the
 * planned-time row and the start/end block. Last, it builds a coloured text tag from the chosen
 * label and colour and puts it before the title. Because later steps overwrite earlier visibility,
 * the order of the makeActive block and the status block matters. A tap on the button calls the
 * lambda set through setAppointListener.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.DataBean
import com.alraren.ruizhidian.tagTextView.applyTagConfig
import com.alraren.ruizhidian.tagTextView.config.TagConfig
import com.alraren.ruizhidian.tagTextView.config.Type
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.dpToPx
import com.alraren.ruizhidian.utils.loadImageWithDefault
import com.alraren.ruizhidian.utils.spToPx

class LiveListAdapter(private val hasShadow: Boolean) :
    BaseQuickAdapter<DataBean, BaseViewHolder>(R.layout.fragment_adapter_live_list_item) {

    // 选择回调
    private lateinit var selectListener: (pageSize: String, orderType: String, classify: String, grade: String) -> Unit

    // 回调处理预约操作
    private lateinit var appointListener: (DataBean) -> Unit


    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: DataBean) {
        // Elevation is 5dp, converted to pixels for the item's context. hasShadow is fixed at
        // construction, so every card is treated the same.
        if (hasShadow) {
            // 给当前的Item视图设置阴影效果
            holder.itemView.elevation = DeviceUtils.dp2px(holder.itemView.context, 5f).toFloat()
        }
        var imageIcon: ImageView = holder.getView(R.id.image_icon)
        var teacherTitle: TextView = holder.getView(R.id.teacherTitle)
        var layoutLock: LinearLayout = holder.getView(R.id.layoutLock)
        var arrow_right: ImageView = holder.getView(R.id.arrow_right)
        var liveTimeLayout: LinearLayout = holder.getView(R.id.liveTimeLayout)
        // 开始/结束时间布局
        val startEndItemLayout = holder.getView<View>(R.id.start_end_layout)
        // These views sit inside the start/end block, so they are looked up from that block rather
        // than from the holder.
        var startTime = startEndItemLayout.findViewById<TextView>(R.id.start_time)
        var endTime = startEndItemLayout.findViewById<TextView>(R.id.end_time)
        var lookBackTime = startEndItemLayout.findViewById<TextView>(R.id.lookBackTime)
        var lookBackName = startEndItemLayout.findViewById<TextView>(R.id.lookBackName)
        var jzTime = startEndItemLayout.findViewById<TextView>(R.id.jzTime)
        var title = holder.getView<AppCompatTextView>(R.id.title)
        var teacher = holder.getView<TextView>(R.id.teacher)
        var specialName = holder.getView<TextView>(R.id.specialName)
        var special = holder.getView<TextView>(R.id.special)
        var liveTime = holder.getView<TextView>(R.id.live_time)
        var liveAppoint = holder.getView<TextView>(R.id.live_appoint)

        // 处理预约按钮状态
        when (item.makeActive) {
            // This is only a default; the status block below may hide the button again.
            0 -> { // 未预约
                liveAppoint.visibility = View.VISIBLE
                liveAppoint.text = context.getText(R.string.text_appointment)
                liveAppoint.setTextColor(context.resources.getColor(R.color.white))
                liveAppoint.setBackgroundResource(R.drawable.soff5871ra10)
            }

            1 -> { // 已预约
                liveAppoint.visibility = View.VISIBLE
                liveAppoint.text = context.getText(R.string.text_has_appointment)
                liveAppoint.setTextColor(context.resources.getColor(R.color.rgbff5871))
                liveAppoint.setBackgroundResource(R.drawable.soff5871ra10stoke)
            }

            else -> { // 其他状态隐藏预约按钮
                // Any other makeActive value, e.g. 2, hides the button, and no status branch shows
                // it again.
                liveAppoint.visibility = View.GONE
            }
        }

        // 讲师身份显示
        if (item.rolesActor.isNullOrEmpty()) {
            // A null or empty rolesActor hides the label; otherwise a role such as "Host" shows as
            // "Host:".
            teacherTitle.visibility = View.GONE
        } else {
            teacherTitle.text = item.rolesActor + ":"
            teacherTitle.visibility = View.VISIBLE
        }

        loadImageWithDefault(
            imageIcon,
            context,
            item.coverImgUrl,
            R.mipmap.detault_live,
        )

        title.text = item.sessionName
        teacher.text = item.userName

        // 图标显示
        if (item.canWatchFlag == true) {
            // Only exactly true hides the lock; false or null shows it.
            layoutLock.visibility = View.GONE
        } else {
            layoutLock.visibility = View.VISIBLE
        }

        // 直播状态判定（0-未开始  1-直播中 2-已结束）
        var tagName = "未开始"
        var bgcolor = "#F09542"
        when (item.sessionStatus) {
            // For a live session the planned time row is shown and the appointment button is
            // hidden, whatever makeActive was.
            1 -> {
                liveTimeLayout.visibility = View.VISIBLE
                startEndItemLayout.visibility = View.GONE
                liveTime.text = item.planStartTime
                liveAppoint.visibility = View.GONE

                tagName = "直播中"
                bgcolor = "#28C348"
            }

            0 -> {
                liveTimeLayout.visibility = View.VISIBLE
                startEndItemLayout.visibility = View.GONE
                liveTime.text = item.planStartTime

                tagName = "未开始"
                bgcolor = "#F09542"
                // Shows the button again for makeActive 0 or 1; any other value stays hidden from
                // the earlier block.
                if (item.makeActive == 0 || item.makeActive == 1) {
                    liveAppoint.visibility = View.VISIBLE  // 特殊处理：未开始时显示预约
                }
            }

            // For an ended session the start/end block replaces the time row, filled with
            // planStartTime and reallyEndTime.
            2 -> {
                liveTimeLayout.visibility = View.GONE
                startEndItemLayout.visibility = View.VISIBLE
                startTime.text = item.planStartTime
                endTime.text = item.reallyEndTime
                liveAppoint.visibility = View.GONE
                // These are hidden explicitly because a recycled row bound earlier as status 4 may
                // have shown them.
                lookBackTime.visibility = View.GONE
                lookBackName.visibility = View.GONE
                jzTime.visibility = View.GONE

                tagName = "已结束"
                bgcolor = "#c4c6cb"
            }

            // Status 4 is the replay state, shown with the 看回放 tag and the same start/end block as
            // status 2.
            4 -> {
                liveTimeLayout.visibility = View.GONE
                startEndItemLayout.visibility = View.VISIBLE
                startTime.text = item.planStartTime
                endTime.text = item.reallyEndTime
                liveAppoint.visibility = View.GONE

                tagName = "看回放"
                bgcolor = "#ff5871"
                // 处理可看回放截止时间
                val validEndTime = item.validEndTime
                // The deadline time, its label and its suffix are shown together, and only when
                // validEndTime is non-empty.
                if (!validEndTime.isNullOrEmpty()) {
                    lookBackTime.visibility = View.VISIBLE
                    lookBackName.visibility = View.VISIBLE
                    jzTime.visibility = View.VISIBLE
                    lookBackTime.text = item.validEndTime
                } else {
                    lookBackTime.visibility = View.GONE
                    lookBackName.visibility = View.GONE
                    jzTime.visibility = View.GONE
                }
            }

            else -> {
                // Unknown statuses, e.g. 3, get the planned time row and no appointment button,
                // and keep the default tag text and colour.
                liveTimeLayout.visibility = View.VISIBLE
                startEndItemLayout.visibility = View.GONE
                liveTime.text = item.planStartTime
                liveAppoint.visibility = View.GONE
            }
        }
            // 标题前的状态标签
            val config = TagConfig(Type.TEXT)
            // Sizes are converted from dp and sp to pixels. bgcolor must be a colour string that
            // Color.parseColor accepts, or it throws.
            config.text = tagName
            config.leftPadding = dpToPx(4)
            config.topPadding = dpToPx(2)
            config.bottomPadding = dpToPx(2)
            config.rightPadding = dpToPx(4)
            config.textSize = spToPx(10).toFloat()
            config.radius = dpToPx(5)
            config.textColor = Color.WHITE
            config.imageWidth = dpToPx(20)
            config.imageHeight = dpToPx(20)
            config.height = dpToPx(20)
            config.backgroundColor = Color.parseColor(bgcolor)
            // The tag is applied only when the sessionName just set as the title is non-empty.
            if (!title.text.isNullOrEmpty()) {
                title.applyTagConfig(config)
            }
            // These three views are hidden on every row; no branch here shows them.
            arrow_right.visibility = View.GONE
            special.visibility = View.GONE
            specialName.visibility = View.GONE

            // 点击事件
            liveAppoint.setOnClickListener {
                // appointListener is lateinit, so setAppointListener must be called before the
                // first tap, or this invoke throws.
                appointListener.invoke(item)
            }
        }

        /**
         * 设置预约监听器
         * @param listener 预约点击回调
         */
        fun setAppointListener(listener: (DataBean) -> Unit) {
            // Replaces any earlier listener. Each click lambda reads the field at tap time, so
            // rows bound earlier use the new listener too.
            appointListener = listener
        }

        fun setSelectListener(selectCallBack: (pageSize: String, orderType: String, classify: String, grade: String) -> Unit) {
            this.selectListener = selectCallBack
        }
}
