/*
 * Opens a ranking screen that takes a type and a time string as extras, builds the title from them
 * and hosts a RankingListFragment with the same values. Type 1 titles show year, month and day,
 * type 2 titles show year and month, and type 3 uses a fixed title.
 */
package com.alraren.ruizhidian.asurface.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.fragment.RankingListFragment
import com.alraren.ruizhidian.comm.BaseActivity

class StudyRankingActivity : BaseActivity() {


    companion object {
        fun start(context: Context, type: Int, time: String) {
            val intent = Intent(context, StudyRankingActivity::class.java)
            // Starting an activity from a non-Activity context requires the new-task flag.
            if (context !is Activity) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("type", type)
            intent.putExtra("time", time)
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_study_ranking)
        setStatusBarColor(resources.getColor(R.color.white))
        titleLayout.setBackgroundColor(resources.getColor(R.color.white))
        initView()
    }


    private fun initView() {
        // A missing type falls back to 1.
        val type = intent.getIntExtra("type", 1)
        val time = intent.getStringExtra("time")
        if (type == 1) {
            if (time != null) {
                // The time string must have at least three dash-separated parts for type 1, or two
                // for type 2. Only one leading zero is stripped, so "04" becomes "4" and "00"
                // becomes "0".
                val split = time.split("-")
                val month =
                    if (split[1].startsWith("0")) split[1].removePrefix("0") else split[1]
                val day =
                    if (split[2].startsWith("0")) split[2].removePrefix("0") else split[2]
                titleLayout.setTvTitle("${split[0]}年${month}月${day}日排行榜")
            }
        } else if (type == 2) {
            if (time != null) {
                val split = time.split("-")
                val month =
                    if (split[1].startsWith("0")) split[1].removePrefix("0") else split[1]
                titleLayout.setTvTitle("${split[0]}年${month}月排行榜")
            }
        } else if (type == 3) {
            titleLayout.setTvTitle("排行榜")
        }
        // The fragment gets the same type and the time, which may be null. The commit is allowed
        // to go through even after the activity's state has been saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.rankingFl, RankingListFragment.newInstance(type, time))
            .commitAllowingStateLoss()
    }
}
