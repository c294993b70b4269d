/*
 * Displays a list of DistributionBean workbench entries passed in through the launching intent.
 * The start method packs the list under the key "work_bench_list", and onCreate reads it back with
 * the same key. The list is then handed to the lazily created adapter, which is attached to the
 * RecyclerView first.
 */
package com.alraren.ruizhidian.asurface.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.WorkBenchSelectAdapter
import com.alraren.ruizhidian.bean.DistributionBean
import com.alraren.ruizhidian.comm.BaseActivity

class WorkBenchSelectActivity: BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_work_bench_select)
        titleLayout.setTvTitle("工作台选择")

        rvWorkBench = findViewById<RecyclerView>(R.id.rvWorkBench)
        rvWorkBench.adapter = mAdapter

        // The key must match the one used in start. This returns null if the activity was launched
        // without that extra.
        val wbList = intent.getParcelableArrayListExtra<DistributionBean>("work_bench_list")

        mAdapter.setList(wbList)
    }

    companion object {
        fun start(context: Context, list: ArrayList<DistributionBean>) {
            Intent(context, WorkBenchSelectActivity::class.java).apply {
                // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                // context that is not an Activity.
                if(context !is Activity) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                putParcelableArrayListExtra("work_bench_list", list)
            }.let {
                context.startActivity(it)
            }

        }
    }

    /**
     * The adapter is created on first access, which happens when onCreate attaches it to the
     * RecyclerView.
     */
    private val mAdapter by lazy {
        WorkBenchSelectAdapter()
    }

    private lateinit var rvWorkBench: RecyclerView

}
