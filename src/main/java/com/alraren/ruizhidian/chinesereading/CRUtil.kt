/*
 * Shows the chinese-reading dialogs and picks a speech voice name by grade. Each show method
 * builds its dialog through a newInstance factory, attaches the caller's callback and shows it
 * under its own tag on the activity's support fragment manager, so the Context passed in must be
 * that activity type or the cast throws.
 */
package com.alraren.ruizhidian.chinesereading

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.alraren.ruizhidian.comm.BaseActivity

object CRUtil {

    fun showBalanceDialog(context: Context, remainTimes: Int) {
        val dialog: CRBalanceDialog = CRBalanceDialog.newInstance(remainTimes)
        dialog.show((context as BaseActivity).getSupportFragmentManager(), "BalanceDialog")
    }

    fun showReStartDialog(context: Context, goodsId: String, lectureId: String, callback: (goodsId: String, lectureId: String) -> Unit) {
        // Only the restart variant passes real goodsId and lectureId; the exit and guide-exit
        // variants below pass empty strings with the same callback type.
        val dialog: CRExitDialog = CRExitDialog.newInstance(1, goodsId, lectureId)
        dialog.onResult = callback
        dialog.show((context as BaseActivity).getSupportFragmentManager(), "ReStartDialog")
    }

    fun showExitDialog(context: Context, callback: (goodsId: String, lectureId: String) -> Unit) {
        val dialog: CRExitDialog = CRExitDialog.newInstance(0, "", "")
        dialog.onResult = callback
        dialog.show((context as BaseActivity).getSupportFragmentManager(), "ExitDialog")
    }

    fun showGuideExitDialog(context: Context, callback: (goodsId: String, lectureId: String) -> Unit) {
        val dialog: CRExitDialog = CRExitDialog.newInstance(2, "", "")
        dialog.onResult = callback
        dialog.show((context as BaseActivity).getSupportFragmentManager(), "GuideExitDialog")
    }

    fun showReadCardDialog(context: Context, cardStr: String?, bookStr: String?, showBottomButton: Boolean = false, callback: (() -> Unit)? = null) {
        // showBottomButton defaults to false and callback to null.
        val dialog: CRReadCardDialog = CRReadCardDialog.newInstance(showBottomButton, cardStr, bookStr)
        dialog.setCloseCallback(callback)
        dialog.show((context as BaseActivity).getSupportFragmentManager(), "ReadCardDialog")
    }

    fun showTimeOutDialog(context: Context, callback: () -> Unit){
        val dialog: CRTimeOutDialog = CRTimeOutDialog.newInstance()
        dialog.timeOutCallback = callback
        // Casts to AppCompatActivity rather than BaseActivity, so any AppCompatActivity can host
        // this dialog.
        dialog.show((context as AppCompatActivity).getSupportFragmentManager(), "TimeOutDialog")
    }

    fun getVoiceNameByGrade(bookGradeId: Int):String{
        // Grades 1, 2 and 3 each get their own voice name; any other id, such as 0 or 4, falls to
        // the else branch.
        when(bookGradeId) {
            1 -> return "zh_female_cancan_mars_bigtts"
            2 -> return "zh_female_zhixingnvsheng_mars_bigtts"
            3 -> return "zh_male_wennuanahu_moon_bigtts"
            else -> return "zh_male_shenyeboke_emo_v2_mars_bigtts"
        }
    }

}
