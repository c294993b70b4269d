/*
 * Wraps the grade selection screen as an activity result contract: createIntent turns an Input
 * into the launch extras, and parseResult turns the returned extras into a Result or null.
 */
package com.alraren.ruizhidian.groupBuy.small.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import com.alraren.ruizhidian.groupBuy.small.activity.GroupBuyGradeSelectActivity
import kotlinx.parcelize.Parcelize

class GroupBuyGradeSelectContract : ActivityResultContract<GroupBuyGradeSelectContract.Input, GroupBuyGradeSelectContract.Result?>() {
    @Parcelize
    data class Input(val packBuyId: Long, val packName: String) : Parcelable

    /**
     * The defaults match the fallbacks parseResult uses for missing extras.
     */
    @Parcelize
    data class Result(
        val gradeId: Int,
        val gradeName: String,
        val packBuyId: String? = null,
        val packBuyTitle: String? = null,
        val channelId: String? = null,
        val orderChannelId: Long = 1L,
        val showGroupBuyDialog: Boolean = false,
        val showGrade: Boolean = false,
        val popBeforeBuy: String = ""
    ) : Parcelable

    override fun createIntent(context: Context, input: Input): Intent {
        return Intent(context, GroupBuyGradeSelectActivity::class.java).apply {
            putExtra("packBuyId", input.packBuyId)
            putExtra("packName", input.packName)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Result? {
        // Cancelling, or finishing without an intent, gives null rather than a Result.
        if (resultCode != Activity.RESULT_OK || intent == null) return null
        val gradeId = intent.getIntExtra("gradeId", 0)
        val gradeName = intent.getStringExtra("gradeName") ?: ""
        val packBuyId = intent.getStringExtra("pack_buy_id")
        val packBuyTitle = intent.getStringExtra("pack_buy_title")
        // GroupBuyGradeSelectActivity does not put channel_id, order_channel_id or
        // showGroupBuyDialog, so results from that screen keep null, 1L and false.
        val channelId = intent.getStringExtra("channel_id")
        val orderChannelId = intent.getLongExtra("order_channel_id", 1L)
        val showGroupBuyDialog = intent.getBooleanExtra("showGroupBuyDialog", false)
        val showGrade = intent.getBooleanExtra("showGrade", false)
        val popBeforeBuy = intent.getStringExtra("popBeforeBuy") ?: ""
        // A gradeId of 0, which is also the value when the extra is missing, counts as no
        // selection; for example RESULT_OK with gradeId 5 gives a Result with orderChannelId 1
        // when no order_channel_id was sent.
        return if (gradeId == 0) null else Result(
            gradeId = gradeId,
            gradeName = gradeName,
            packBuyId = packBuyId,
            packBuyTitle = packBuyTitle,
            channelId = channelId,
            orderChannelId = orderChannelId,
            showGroupBuyDialog = showGroupBuyDialog,
            showGrade = showGrade,
            popBeforeBuy = popBeforeBuy
        )
    }
}
