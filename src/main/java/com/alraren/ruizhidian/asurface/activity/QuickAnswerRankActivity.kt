/*
 * Shows a course's points ranking in pages of 20, with a medal block, the user's own rank row and
 * a list, and two buttons that open the PK match screen. onCreate reads the ids, wires load-more,
 * observes the view model's two LiveData streams and requests page 1. bindRankList takes results
 * and, on page 1 only, fills the header and clears old rows. onRankListError handles
 * rankListResponse. Both callbacks read pageNum, which load-more raises before each request.
 */
package com.alraren.ruizhidian.asurface.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.QuickAnswerRankAdapter
import com.alraren.ruizhidian.bean.QACurrentRankInfo
import com.alraren.ruizhidian.bean.QARankListBean
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.databinding.ActivityQuickanswerRankBinding
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.utils.ToastUtils
import com.alraren.ruizhidian.utils.loadImageWithDefault
import com.alraren.ruizhidian.viewModel.QAViewModel

/**
 * Title: 快速答题, 积分排行 (勋章, 我的排名, 排行列表), 开始PK
 */
class QuickAnswerRankActivity : BaseActivity() {

    private lateinit var binding: ActivityQuickanswerRankBinding
    private val viewModel: QAViewModel by viewModels()

    /**
     * courseId is sent with every rank request, and all three ids are passed on to the PK screen.
     * Each stays 0 when its extra is missing from the intent.
     */
    private var courseId = 0L
    private var lectureId = 0L
    private var questionSetId = 0L

    /**
     * This is the one-based page last requested, not the last one loaded. It moves up before a
     * load-more request and back down if that request fails.
     */
    private var pageNum = 1
    /**
     * Also the end-of-data test: a page shorter than 20 entries turns load-more off.
     */
    private val pageSize = 20
    /**
     * Given to the adapter in onCreate and afterwards only cleared or appended in place, each time
     * followed by notifyDataSetChanged.
     */
    private val rankList = ArrayList<QACurrentRankInfo>()
    private lateinit var adapter: QuickAnswerRankAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuickanswerRankBinding.inflate(layoutInflater)
        setContentView(binding.root)
        titleLayout.setTvTitle("积分排行")

        courseId = intent.getLongExtra("course_id", 0L)
        lectureId = intent.getLongExtra("lectureId", 0L)
        questionSetId = intent.getLongExtra("QUESTION_SET_ID", 0L)

        adapter = QuickAnswerRankAdapter(this, rankList)
        binding.recycleView.layoutManager = LinearLayoutManager(this)
        binding.recycleView.adapter = adapter
        // Pull-to-refresh is off, so page 1 is requested only once, from onCreate.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener {
            pageNum++
            viewModel.loadRankList(courseId, pageNum, pageSize, 1)
        }
        binding.btnStartFight.setOnClickListener(this::onStartClick)
        binding.tvStart.setOnClickListener(this::onStartClick)

        viewModel.rankList.observe(this, this::bindRankList)
        viewModel.rankListResponse.observe(this, this::onRankListError)

        showLoadingDialog()
        viewModel.loadRankList(courseId, pageNum, pageSize, 1)
    }

    private fun onStartClick(view: View) {
        QuickAnswerPkMatchActivity.start(this, courseId, lectureId, questionSetId)
    }

    private fun bindRankList(bean: QARankListBean?) {
        // Runs before the null check, so the dialog and the load-more footer stop even when no
        // data arrives.
        dismissLoading()
        binding.refreshLayout.finishLoadMore()
        bean ?: return
        if (pageNum == 1) {
            binding.tvRankTitle.text = bean.courseName
            bindMedals(bean)
            bindMine(bean.currentRankInfo)
            rankList.clear()
        }
        val list = bean.rankList?.list
        if (!list.isNullOrEmpty()) {
            rankList.addAll(list)
        }
        // Example: a full page of 20 keeps load-more on, while 7 entries, an empty list or a null
        // list turn it off.
        binding.refreshLayout.setNoMoreData(list == null || list.size < pageSize)
        adapter.notifyDataSetChanged()
        // Tested on the whole accumulated list, not on this page, so an empty later page keeps the
        // earlier rows visible.
        binding.llRankParent.visibility = if (rankList.isEmpty()) View.GONE else View.VISIBLE
        binding.llNoData.visibility = if (rankList.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * 勋章按等级依次放在一、二、三层: 图标, 获得人数, 获得所需答对题数
     */
    private fun bindMedals(bean: QARankListBean) {
        // Sorted ascending by level, so the lowest level fills the first floor. A null list stays
        // null.
        val medals = bean.medalInfoList?.sortedBy { it.level }
        if (medals.isNullOrEmpty()) {
            binding.llMedalInfoParent.visibility = View.GONE
            return
        }
        binding.llMedalInfoParent.visibility = View.VISIBLE
        val images = arrayOf(binding.ivFirstFloor, binding.ivSecondFloor, binding.ivThirdFloor)
        val persons = arrayOf(binding.tvFirstFloorPersons, binding.tvSecondFloorPersons, binding.tvThirdFloorPersons)
        val rightNums = arrayOf(binding.tvFirstFloorRightnum, binding.tvSecondFloorRightnum, binding.tvThirdFloorRightnum)
        // At most three floors are filled. Five medals show only the three lowest levels, and two
        // leave the third floor untouched.
        for (i in 0 until minOf(medals.size, images.size)) {
            images[i].loadImageWithDefault(this, medals[i].imageUrl, R.mipmap.default_10_9)
            persons[i].text = "${medals[i].obtainNum}"
            rightNums[i].text = "${medals[i].obtainCondition}"
        }
    }

    /**
     * 我的排名: 前三名显示奖牌, 之后显示名次, 0 表示未上榜
     */
    private fun bindMine(mine: QACurrentRankInfo?) {
        mine ?: return
        binding.tvMineRankname.text = mine.nickName
        binding.tvMineRightnum.text = "${mine.answerNum}"
        binding.ivMineRankhead.loadImageWithDefault(this, mine.avatarUrl, R.mipmap.default_10_9)
        // Example: rank 2 shows the second medal image and hides the text. Rank 7 hides the image
        // and shows "7".
        if (mine.rank in 1..3) {
            binding.ivMineRanknum.visibility = View.VISIBLE
            binding.tvMineRanknum.visibility = View.GONE
            binding.ivMineRanknum.setImageResource(when (mine.rank) {
                1 -> R.mipmap.icon_quick_answer_one
                2 -> R.mipmap.icon_quick_answer_two
                else -> R.mipmap.icon_quick_answer_three
            })
        } else {
            binding.ivMineRanknum.visibility = View.GONE
            binding.tvMineRanknum.visibility = if (mine.rank == 0) View.GONE else View.VISIBLE
            binding.tvMineRanknum.text = "${mine.rank}"
        }
    }

    private fun onRankListError(response: ResponseBean<QARankListBean>?) {
        dismissLoading()
        binding.refreshLayout.finishLoadMore()
        // Example: a failed load-more for page 3 puts pageNum back to 2, so the next one asks for
        // 3 again. Page 1 stays 1.
        if (pageNum > 1) {
            pageNum--
        }
        response?.let { ToastUtils.showToast(it.msg) }
    }

    companion object {
        fun start(context: Context, courseId: Long, lectureId: Long, questionSetId: Long) {
            val intent = Intent(context, QuickAnswerRankActivity::class.java)
            intent.putExtra("course_id", courseId)
            intent.putExtra("lectureId", lectureId)
            intent.putExtra("QUESTION_SET_ID", questionSetId)
            context.startActivity(intent)
        }
    }
}
