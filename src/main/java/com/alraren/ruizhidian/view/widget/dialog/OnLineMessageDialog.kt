/*
 * Shows an incoming push message as a short window across the top of the screen, built from a JSON
 * "content" argument holding title, text, landingCode and taskId. The icon is chosen by comparing
 * landingCode with HomeLauncher's constants. A non-empty taskId is saved with a seconds timestamp
 * through PushMessageRoomManager. A touch listener records down and move positions so that the up
 * event can tell a vertical swipe, which dismisses the dialog, from a tap, which opens
 * MainActivity with the JSON fields as extras. A 5-second CountDownTimer, started in onResume and
 * cancelled in onPause, dismisses the dialog if the user does nothing.
 */
package com.alraren.ruizhidian.view.widget.dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.activity.MainActivity
import com.alraren.ruizhidian.bean.PushTaskBean
import com.alraren.ruizhidian.db.room.PushMessageRoomManager
import com.alraren.ruizhidian.utils.DimenUtil
import com.alraren.ruizhidian.utils.HomeLauncher
import org.json.JSONObject
import java.util.Calendar
import kotlin.math.abs

class OnLineMessageDialog : DialogFragment() {

    private lateinit var pushIconView: ImageView
    private lateinit var pushTitleView: TextView
    private lateinit var pushContentView: TextView

    /**
     * These coordinates carry state between successive touch events. touchMoveY stays 0 until a
     * move event arrives, and handleTouch reads that as no swipe.
     */
    var touchDownX = 0f
    var touchDownY = 0f
    var touchMoveX = 0f
    var touchMoveY = 0f


    /**
     * The timer is created once on first access and fires onFinish after 5000 ms, with nothing
     * done per tick. Calling start again after cancel counts the full 5 seconds from the
     * beginning.
     */
    val timerTask: CountDownTimer by lazy {
        object : CountDownTimer(5000, 1000) {
            override fun onFinish() {
                try {
                    dismiss()
                } catch (e: Exception) {
                }
            }

            override fun onTick(millisUntilFinished: Long) {

            }
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val url = arguments?.getString("content")
        val dialog = Dialog(activity!!, R.style.ActivityDialogStyle)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val contentView: View = LayoutInflater.from(activity).inflate(R.layout.activity_live_message_dialog, null)

        pushIconView = contentView.findViewById(R.id.liveMessageIcon)
        pushTitleView = contentView.findViewById(R.id.pushTitle)
        pushContentView = contentView.findViewById(R.id.pushContent)


        val json = JSONObject(url)

        val title = json.optString("title")
        val text = json.optString("text")
        val landingCode = json.optString("landingCode")
        val taskId = json.optString("taskId")

        pushTitleView.text = title
        pushContentView.text = text

        // Course and package-course codes share one icon, and any other or empty landingCode falls
        // through to the common icon.
        val typeLive = HomeLauncher.liveRoom //直播间
        val typeCourse = HomeLauncher.courseDetail //课程
        val typePackageCourse = HomeLauncher.coursePackageDetail //套餐
        val typeActive = HomeLauncher.webViewH5 //营销

        if (landingCode== typeLive) {
            pushIconView.setImageResource(R.mipmap.icon_live_push)
        } else if (landingCode == typeCourse) {
            pushIconView.setImageResource(R.mipmap.icon_course_push)
        } else if (landingCode == typePackageCourse) {
            pushIconView.setImageResource(R.mipmap.icon_course_push)
        } else if (landingCode == typeActive) {
            pushIconView.setImageResource(R.mipmap.icon_active_push)
        } else {
            pushIconView.setImageResource(R.mipmap.icon_common_push)
        }

        // handleTouch always returns true, so the view consumes the whole gesture.
        contentView.setOnTouchListener { v, event ->
            handleTouch(json,v,event)
        }

        dialog.setContentView(contentView)
        dialog.setCanceledOnTouchOutside(false)

        val dialogWindow = dialog.window

        val lp = dialogWindow!!.attributes

        val flagLayoutNoLimits = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        val flagNotTOUCHMODAL = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL

        lp.gravity = Gravity.TOP
        lp.width = DimenUtil.dp2px(context, 364)
        lp.height = DimenUtil.dp2px(context, 98)
        // The two flags are distinct bits (0x200 and 0x20), so adding them gives 0x220, the same
        // as a bitwise OR. Assigning flags replaces whatever flags the window had. NOT_TOUCH_MODAL
        // lets touches outside the banner reach the windows behind it.
        lp.flags = flagLayoutNoLimits + flagNotTOUCHMODAL
        dialogWindow.attributes = lp

        if (!TextUtils.isEmpty(taskId)){
            val pushTaskBean = PushTaskBean()
            // The timestamp is in epoch seconds; for example, 1700000000123 ms divided by 1000
            // gives 1700000000.
            pushTaskBean.createTime = Calendar.getInstance().timeInMillis / 1000
            pushTaskBean.taskId = taskId
            PushMessageRoomManager.insert(pushTaskBean)
        }

        return dialog

    }

    // A vertical swipe of more than 50px dismisses the dialog; a tap opens MainActivity with the push data as extras
    private fun handleTouch(jsonObject: JSONObject?, view:View,event: MotionEvent): Boolean{
        when(event.action){
            MotionEvent.ACTION_DOWN->{
                touchDownX = event.x
                touchDownY = event.y
            }
            MotionEvent.ACTION_MOVE->{
                touchMoveX = event.x
                touchMoveY = event.y
            }

            MotionEvent.ACTION_UP->{
                // Only vertical distance counts. For example, a press at y=100 with the last move
                // at y=170 gives 70, which is more than 50, so the dialog dismisses. A tap with no
                // move event keeps touchMoveY at 0 and opens the app instead.
                if (touchMoveY!=0f && abs(touchMoveY-touchDownY)>50f){
                    dismiss()
                }else{
                    val intent = Intent(context, MainActivity::class.java)
                    val bundle = Bundle()

                    // Every JSON key is copied as a string through optString, so numeric or nested
                    // values reach MainActivity as text.
                    jsonObject?.run {
                        val keys: MutableIterator<String> = jsonObject.keys()
                        while (keys.hasNext()) {
                            val next = keys.next()
                            bundle.putString(next, jsonObject.optString(next))
                        }
                    }
                    intent.putExtras(bundle)
                    startActivity(intent)
                    dismiss()
                }
            }
        }

        return true
    }

    /**
     * Pausing cancels the countdown and resuming restarts it, so the 5 seconds are counted only
     * while the dialog is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        timerTask.cancel()
    }

    override fun onResume() {
        super.onResume()
        timerTask.start()
    }
}
