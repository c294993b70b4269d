/*
 * Shows a grade picker for a group-buy pack and hands the chosen grade back to the caller as an
 * activity result. The pack id and name arrive as intent extras, either from start or from
 * GroupBuyGradeSelectContract, which write the same keys; once a grade is picked, the activity
 * packs the result extras, sets RESULT_OK and finishes.
 */
package com.alraren.ruizhidian.groupBuy.small.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.extension.launch.OptionalIntentExtra
import com.alraren.ruizhidian.extension.launch.RequiredIntentExtra
import com.alraren.ruizhidian.groupBuy.small.view.GroupBuyGradeSelectLayout
import com.alraren.ruizhidian.utils.gone

@Route(path = "/dkzs/groupBuy/gradeSelect")
class GroupBuyGradeSelectActivity : BaseActivity() {

    companion object {

        @JvmStatic
        fun start(context: Context,packBuyId:Long, packName:String) {
            // Uses the same extra keys that GroupBuyGradeSelectContract.createIntent writes, so
            // both ways in are read the same way.
            val intent = Intent(context, GroupBuyGradeSelectActivity::class.java)
            intent.putExtra("packBuyId",packBuyId)
            intent.putExtra("packName",packName)
            context.startActivity(intent)
        }
    }

    private lateinit var mGradeSelectView: GroupBuyGradeSelectLayout

    /**
     * 0L is passed as the default for a missing pack id.
     */
    private val mPackBuyId by OptionalIntentExtra("packBuyId", 0L)
    private val mPackName by RequiredIntentExtra<String>("packName")

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_purchase_grade_select)

        initView()
    }

    private fun initView() {
        mGradeSelectView = findViewById(R.id.layout_grade_select)

        titleLayout.setBackgroundColor(resources.getColor(R.color.white))
        setStatusBarColor(resources.getColor(R.color.white))
        findViewById<View>(R.id.tv_grade_select_title)?.gone()
        titleLayout.setTvTitle("请选择您的年级")
        mGradeSelectView.setOnGradeSelected { grade, popBeforeBuy ->
            val intent = Intent()
            // Sent as a String because the contract reads it with getStringExtra, which returns
            // null for a Long extra.
            intent.putExtra("pack_buy_id", mPackBuyId.toString())
            intent.putExtra("pack_buy_title", mPackName ?: "")
            intent.putExtra("showGrade", true)
            // The contract treats a gradeId of 0 as no selection and returns null instead of a
            // Result.
            intent.putExtra("gradeId", grade.gradeId)
            intent.putExtra("gradeName", grade.gradeName)
            intent.putExtra("popBeforeBuy", popBeforeBuy)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        mGradeSelectView.loadGrades(mPackBuyId)
    }

}
