/*
 * Shows the PK report screen: it inflates its layout, sets the title text, and gives the title bar
 * and status bar the same content color.
 */
package com.alraren.ruizhidian.asurface.activity

import android.os.Bundle
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.comm.BaseActivity

class AllpurchasePkReportActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pk_report)
        titleLayout.setTvTitle("齐购PK报告")
        titleLayout.setBackgroundColor(resources.getColor(R.color.content_color))
        setStatusBarColor(resources.getColor(R.color.content_color))
    }
}
