/*
 * Hosts a ViewPager2 with one tab that holds a live list fragment, with a MagicIndicator tab bar
 * kept in sync. The static start method passes a page index and a session id as extras. onCreate
 * reads these, builds the tabs, adds the fragment, selects the page and registers with EventBus.
 * Page callbacks forward scroll state to the indicator, and selecting page 0 clears the session id
 * and reloads the list. Appointment and login events arrive on the main thread and are passed on
 * to the fragment. The activity unregisters from EventBus in onDestroy.
 */
package com.alraren.ruizhidian.asurface.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.TabNavigatorAdapter
import com.alraren.ruizhidian.asurface.adapter.ViewPager2PagerAdapter
import com.alraren.ruizhidian.asurface.fragment.LiveListFragment
import com.alraren.ruizhidian.bean.event.LiveAppointBean
import com.alraren.ruizhidian.bean.event.LoginEvent
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.view.MyCommonNavigator
import net.lucode.hackware.magicindicator.MagicIndicator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveCourseActivity : BaseActivity() {

    companion object {
        fun start(context: Context, index: Int,sessionId:String?) {
                val intent = Intent(context, LiveCourseActivity::class.java)
                if (context !is android.app.Activity) {
                    // Android requires NEW_TASK when startActivity is called from a context that
                    // is not an Activity, such as an application context.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                intent.putExtra("live_course_index", index)
                intent.putExtra("live_session_id", sessionId)
                context.startActivity(intent)
        }
    }

    /**
     * Starts from the "live_session_id" extra, or "" if that extra is missing, and is reset to ""
     * whenever page 0 is selected.
     */
    private var currentSessionId: String = ""

    /**
     * One title gives one tab, which matches the single fragment added in setupFragments.
     */
    private var tabTitles = listOf("直播列表")
    // 视图组件
    private var backButton: ImageView? = null
    private var viewPager: ViewPager2? = null
    private var tabIndicator: MagicIndicator? = null

    // Fragment列表

    private var listFragment: LiveListFragment? = null

    private var fragments: MutableList<Fragment> = mutableListOf()

    private var tabAdapter: TabNavigatorAdapter? = null


    // 懒加载 ViewPager2 适配器
    private val pagerAdapter: ViewPager2PagerAdapter by lazy {
        // toMutableList copies fragments the first time this is read, so the fragment must be
        // added before the adapter is first used; setupFragments adds it first.
        ViewPager2PagerAdapter(this, fragments.toMutableList(), supportFragmentManager)
    }

    // 懒加载导航
    private val navigator: MyCommonNavigator by lazy { MyCommonNavigator(this) }


    fun initView() {
        viewPager = findViewById(R.id.viewpager)
        viewPager?.offscreenPageLimit = 1  // 预加载相邻页面
        backButton = findViewById(R.id.back)
        tabIndicator = findViewById(R.id.tab_layout)
    }

    private fun setupTabs() {
        // Receives viewPager, so initView must have run before this.
        tabAdapter = TabNavigatorAdapter(this, tabTitles, viewPager).apply {
            setTitleTextSize(18f)
        }
        navigator.isCenter = true
        navigator.adapter = tabAdapter
        tabIndicator?.navigator = navigator
    }

    private fun setupFragments() {
        // 创建直播列表Fragment

        listFragment = LiveListFragment.newInstance("")
        listFragment?.let { fragments.add(it) }

        // This is the first read of pagerAdapter, which freezes the fragment list it uses.
        viewPager?.adapter = pagerAdapter
    }

    fun setupListeners() {

        backButton?.setOnClickListener { finish() }

        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                tabIndicator?.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Any scroll of the pager closes the fragment's status and time popups.
                listFragment?.hideStatusPop()
                listFragment?.hideTimePop()

                tabIndicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                tabIndicator?.onPageSelected(position)

                // Page 0 is the only page, so any selection of it clears the session id and
                // reloads the list.
                if (position == 0) {
                    setCurrentSessionId("")
                    listFragment?.reloadOnNetworkChange()
                }
            }
        })

    }

    fun getCurrentSessionId(): String = currentSessionId

    fun setCurrentSessionId(sessionId: String) {
        currentSessionId = sessionId
    }

    fun onSessionIdChanged(sessionId: String) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_list)
        titleLayout.visibility=View.GONE
        initView()
        currentSessionId = intent.getStringExtra("live_session_id") ?: ""
        setupTabs()
        setupFragments()
        // The index comes from the "live_course_index" extra, default 0; false jumps to the page
        // without a scroll animation.
        viewPager?.setCurrentItem(intent.getIntExtra("live_course_index", 0), false)
        registerEventBus()
        setupListeners()
    }
    private fun registerEventBus() {
        EventBus.getDefault().register(this)
    }

    /**
     * MAIN delivery lets the fragment update its views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveAppointEvent(event: LiveAppointBean) {
        listFragment?.onLiveAppointEvent(event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerEventBus in onCreate so that events stop once the activity is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }


    /**
     * A login event reloads the list through the same path used when page 0 is selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        // 登录事件
        listFragment?.reloadOnNetworkChange()

    }

}
