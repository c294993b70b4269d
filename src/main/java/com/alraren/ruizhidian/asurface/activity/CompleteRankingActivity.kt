/*
 * Hosts two fragment containers: dataFl switches between day, month and all-time study data
 * fragments as the radio group selection changes, and studyRecordFl holds one study record
 * fragment created with DAY_TYPE. Each container's visible fragment is tracked in a field. The
 * show methods add a fragment on first use and afterwards only show or hide it, so switching keeps
 * the hidden instances alive instead of recreating them. onCreate clears restored fragments, then
 * creates the fragments, then attaches the radio listener.
 */
package com.alraren.ruizhidian.asurface.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.fragment.StudyCenterStudyRecordFragment
import com.alraren.ruizhidian.asurface.fragment.StudyDataAllFragment
import com.alraren.ruizhidian.asurface.fragment.StudyDataDayFragment
import com.alraren.ruizhidian.asurface.fragment.StudyDataMonthFragment
import com.alraren.ruizhidian.comm.BaseActivity

class CompleteRankingActivity : BaseActivity() {
    /**
     * Fragment currently visible in dataFl; null until the first showFragment call.
     */
    var currentFragment: Fragment? = null
    /**
     * Fragment currently visible in studyRecordFl; null until initFragments shows the record
     * fragment.
     */
    var recordFragment: Fragment? = null

    /**
     * Passing the already current fragment or null does nothing. Otherwise one transaction adds
     * the fragment to dataFl the first time, or only shows it later, and hides the previous one.
     * commitAllowingStateLoss lets this run even after the activity state is saved.
     */
    private fun showFragment(fragment: Fragment?) {
        if (currentFragment != fragment) {
            val transaction = supportFragmentManager.beginTransaction()
            if (fragment != null) {
                if (fragment.isAdded) {
                    transaction.show(fragment)
                } else {
                    transaction.add(R.id.dataFl, fragment)
                }
                if (currentFragment != null) {
                    transaction.hide(currentFragment!!)
                }
                currentFragment = fragment
                transaction.commitAllowingStateLoss()
            }
        }
    }
    /**
     * Same steps as showFragment, but for studyRecordFl and tracked by recordFragment.
     */
    private fun showRecordFragment(fragment: Fragment?) {
        if (recordFragment != fragment) {
            val transaction = supportFragmentManager.beginTransaction()
            if (fragment != null) {
                if (fragment.isAdded) {
                    transaction.show(fragment)
                } else {
                    transaction.add(R.id.studyRecordFl, fragment)
                }
                if (recordFragment != null) {
                    transaction.hide(recordFragment!!)
                }
                recordFragment = fragment
                transaction.commitAllowingStateLoss()
            }
        }
    }

    lateinit var dayStudyFragment: StudyDataDayFragment
    lateinit var monthStudyFragment: StudyDataMonthFragment
    lateinit var allStudyFragment: StudyDataAllFragment
    lateinit var dayStudyRecordFragment: StudyCenterStudyRecordFragment

    private fun initFragments() {
        dayStudyFragment = StudyDataDayFragment()
        monthStudyFragment = StudyDataMonthFragment()
        allStudyFragment = StudyDataAllFragment()
        dayStudyRecordFragment = StudyCenterStudyRecordFragment()
        val bundle = Bundle()
        // The record fragment reads this "type" argument, so it always starts in day mode here.
        bundle.putInt("type", DAY_TYPE)
        dayStudyRecordFragment.arguments = bundle
        showRecordFragment(dayStudyRecordFragment)
        // The day fragment is shown directly, because no radio check event fires at startup to
        // select it.
        showFragment(dayStudyFragment)
    }

    lateinit var mDataRg: RadioGroup

    override fun applyStatusBarHeight() {
        statusBarView.visibility = View.GONE
    }

    private fun initListeners() {
        mDataRg.setOnCheckedChangeListener { group, checkedId ->
            onRadioChecked(
                group,
                checkedId
            )
        }
    }

    private fun onRadioChecked(group: RadioGroup, checkedId: Int) {
        // Any other id is ignored and leaves the current fragment visible.
        when (checkedId) {
            R.id.study_data_all_rb -> {
                showFragment(allStudyFragment)
            }
            R.id.study_data_day_rb -> {
                showFragment(dayStudyFragment)
            }
            R.id.study_data_month_rb -> {
                showFragment(monthStudyFragment)
            }
        }
    }

    private fun onBackClicked(view: View?) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_complete_ranking)
        titleLayout.visibility = View.GONE
        val ivBack = findViewById<ImageView>(R.id.ivBack)
        mDataRg = findViewById(R.id.study_data_rg)
        ivBack.setOnClickListener { view: View? -> onBackClicked(view) }
        // After recreation the fragment manager restores the old fragments into both containers.
        // Removing them synchronously with commitNow before initFragments adds new instances keeps
        // the old and new ones from sitting together.
        if (savedInstanceState != null) {
            val transaction = supportFragmentManager.beginTransaction()
            for (fragment in supportFragmentManager.fragments) {
                if (fragment.id == R.id.dataFl || fragment.id == R.id.studyRecordFl) {
                    transaction.remove(fragment)
                }
            }
            transaction.commitNow()
        }
        initFragments()
        // This must run after mDataRg is bound and the fragment fields are set, because the
        // listener uses both.
        initListeners()
    }

    companion object {
        const val DAY_TYPE = 1
        const val MONTH_TYPE = 2
        const val ALL_TYPE = 3
        fun start(context: Context) {
            val intent = Intent(context, CompleteRankingActivity::class.java)
            // A context that is not an Activity has no task to start into, so Android needs
            // FLAG_ACTIVITY_NEW_TASK or it throws.
            if ((context is Activity).not()) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }
}
