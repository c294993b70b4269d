/*
 * Binds live-session rows: each DataBean supplies the cover, the title and a sessionStatus. The
 * status decides which of two time areas is shown, which times fill it, and the text and color of
 * a tag drawn on the title. The when on sessionStatus only sets visibility, the times, and the
 * tag's name and color. The tag is then built once after it from those two values. Status 0 and
 * any unlisted code keep the defaults, so they render the same as not started.
 */
package com.alraren.ruizhidian.asurface.adapter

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
import com.alraren.ruizhidian.tagTextView.addTag
import com.alraren.ruizhidian.tagTextView.config.TagConfig
import com.alraren.ruizhidian.tagTextView.config.Type
import com.alraren.ruizhidian.utils.dpToPx
import com.alraren.ruizhidian.utils.loadImageWithDefault
import com.alraren.ruizhidian.utils.spToPx

class OpenLiveCourseAdapter : BaseQuickAdapter<DataBean, BaseViewHolder>(R.layout.adapter_open_live_course_item){

    override fun convert(holder: BaseViewHolder, item: DataBean) {
        val imageIcon = holder.getView<ImageView>(R.id.image_icon)
        // startEndLayout holds the view whose id is liveTimeLayout, and liveTimeLayout holds
        // start_end_layout. Every branch sets these two to opposite visibilities, so each row
        // shows exactly one of them. The start, end and look-back text views are looked up inside
        // liveTimeLayout.
        val startEndLayout = holder.getView<LinearLayout>(R.id.liveTimeLayout)
        val liveTimeLayout = holder.getView<View>(R.id.start_end_layout)
        val startTime = liveTimeLayout.findViewById<TextView>(R.id.start_time)
        val endTime = liveTimeLayout.findViewById<TextView>(R.id.end_time)
        val lookBackTime = liveTimeLayout.findViewById<TextView>(R.id.lookBackTime)
        val jzTime = liveTimeLayout.findViewById<TextView>(R.id.jzTime)
        val lookBackName = liveTimeLayout.findViewById<TextView>(R.id.lookBackName)
        val title = holder.getView<AppCompatTextView>(R.id.title)
        val liveTime = holder.getView<TextView>(R.id.live_time)

        loadImageWithDefault(imageIcon,context,item.coverImgUrl,R.mipmap.detault_live)
        title.text = item.sessionName
        val status = item.sessionStatus
        // These are the tag defaults: 未开始 (not started) on orange, used unchanged by status 0 and
        // by any unlisted status.
        var name = "未开始"
        var color = "#F09542"

        when(status){
            // Live now: only the planned start time is shown, with a green 直播中 tag. The look-back
            // views keep whatever state a recycled row left them in, but their parent is hidden.
            1->{
                startEndLayout.visibility = View.VISIBLE
                liveTimeLayout.visibility = View.GONE
                liveTime.text = item.planStartTime
                name = "直播中"
                color = "#28C348"
            }
            0->{
                startEndLayout.visibility = View.VISIBLE
                liveTimeLayout.visibility = View.GONE
                liveTime.text = item.planStartTime
            }
            // Ended: the planned start and the real end are shown with a grey 已结束 tag. The
            // look-back rows appear only when playBackStatus is 2 and validEndTime is non-empty;
            // for example, playBackStatus 1 hides them even when validEndTime is set.
            2->{
                startEndLayout.visibility = View.GONE
                liveTimeLayout.visibility = View.VISIBLE
                startTime.text = item.planStartTime
                endTime.text = item.reallyEndTime
                name = "已结束"
                color = "#C4C6CB"
                if(item.playBackStatus == 2){
                    if (!item.validEndTime.isNullOrEmpty()){
                        lookBackTime.visibility = View.VISIBLE
                        lookBackTime.text = item.validEndTime
                        lookBackName.visibility = View.VISIBLE
                        jzTime.visibility = View.VISIBLE
                    }else{
                        lookBackTime.visibility = View.GONE
                        lookBackName.visibility = View.GONE
                        jzTime.visibility = View.GONE
                    }
                }else{
                    lookBackTime.visibility = View.GONE
                    lookBackName.visibility = View.GONE
                    jzTime.visibility = View.GONE
                }
            }
            // Replay: the layout matches the ended case but uses a pink 看回放 tag, and the look-back
            // rows depend only on validEndTime being non-empty.
            4->{
                startEndLayout.visibility = View.GONE
                liveTimeLayout.visibility = View.VISIBLE
                startTime.text = item.planStartTime
                endTime.text = item.reallyEndTime
                name = "看回放"
                color = "#ff5871"
                if (!item.validEndTime.isNullOrEmpty()){
                    lookBackTime.visibility = View.VISIBLE
                    lookBackTime.text = item.validEndTime
                    lookBackName.visibility = View.VISIBLE
                    jzTime.visibility = View.VISIBLE
                }else{
                    lookBackTime.visibility = View.GONE
                    lookBackName.visibility = View.GONE
                    jzTime.visibility = View.GONE
                }
            }
            else->{
                startEndLayout.visibility = View.VISIBLE
                liveTimeLayout.visibility = View.GONE
                liveTime.text = item.planStartTime
            }
        }

        val tagLayout = TagConfig(Type.TEXT)
        tagLayout.text = name
        tagLayout.leftPadding = dpToPx(4)
        tagLayout.topPadding = dpToPx(2)
        tagLayout.rightPadding = dpToPx(2)
        tagLayout.bottomPadding = dpToPx(4)
        tagLayout.textSize = spToPx(10).toFloat()
        // This second assignment replaces the 4dp left padding set above, so the tag ends up with
        // 5dp on the left.
        tagLayout.leftPadding = dpToPx(5)
        tagLayout.textColor = Color.WHITE
        tagLayout.marginLeft = dpToPx(20)
        tagLayout.marginRight = dpToPx(20)
        tagLayout.marginTop = dpToPx(20)
        tagLayout.backgroundColor = Color.parseColor(color)
        // The tag is attached only when the title has text, so a null or empty sessionName gets no
        // status tag.
        if (!title.text.isNullOrEmpty()) {
            title.addTag(tagLayout)
        }
    }

}
