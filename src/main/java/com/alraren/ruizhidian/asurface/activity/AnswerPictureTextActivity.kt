/*
 * Lets the user edit an answer made of text plus up to nine pictures, and posts the result as an
 * AnswerPictureTextEvent on EventBus. onCreate binds the views, seeds the editor from the event
 * passed in the intent, then wires the title bar and text listeners. The adapter list holds
 * PicShowBean pictures followed by a trailing PicShowAddBean tile while fewer than nine pictures
 * are shown; pictureCount, collectPaths, isPicturesChanged and the click handlers all depend on
 * that layout. Album picks return through onActivityResult into addPictures, and back navigation
 * compares the current state with the seeded event before asking whether to keep it.
 */
package com.alraren.ruizhidian.asurface.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.PictureListAdapter
import com.alraren.ruizhidian.bean.PicShowAddBean
import com.alraren.ruizhidian.bean.PicShowBean
import com.alraren.ruizhidian.bean.event.AnswerPictureTextEvent
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.comm.IOnDialogLeftRightButtonListener
import com.alraren.ruizhidian.utils.AlbumUtil
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.EditTextUtils
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.permission.PermissionResultListenerImp
import com.alraren.ruizhidian.view.EditTextNumberLayout
import com.alraren.ruizhidian.view.TowRightTextTitleLayout
import com.alraren.ruizhidian.view.decoration.HorizontalItemDecoration
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog

import org.greenrobot.eventbus.EventBus

/**
 * 解答图文编辑
 * 编辑结果通过EventBus以统一bean返回
 */
class AnswerPictureTextActivity : BaseActivity(), PictureListAdapter.OnFeedBackImageClickListener {

    /**
     * Bound in onCreate before loadFromIntent and setupListeners touch them, so neither may run
     * earlier.
     */
    private lateinit var titleBarLayout: TowRightTextTitleLayout
    private lateinit var pictureRecycler: RecyclerView
    private lateinit var inputLayout: EditTextNumberLayout

    //历史解答数据
    private var answerEvent: AnswerPictureTextEvent? = null

    /**
     * Created on first access in onCreate; its item list is the only record of which pictures are
     * shown.
     */
    private val adapter: PictureListAdapter by lazy {
        PictureListAdapter(this)
    }
    /**
     * Picture limit; also compared against adapter.itemCount in onImageClick, where the add tile
     * is counted as an item.
     */
    private val maxPictureCount = 9

    companion object {
        fun start(context: Context, dataBean: AnswerPictureTextEvent?) {
            val intent = Intent(context, AnswerPictureTextActivity::class.java)
            // Starting an activity from a non-Activity context needs a new task, so the flag is
            // set only in that case.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // A null dataBean opens an empty editor; loadFromIntent reads it back under the same
            // key.
            intent.putExtra("answer_picture_text", dataBean)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_answer_picture_text)

        // The base title bar is hidden because this screen supplies its own with back, clear and
        // save actions.
        titleLayout.visibility = View.GONE

        titleBarLayout = findViewById(R.id.layout_title)
        inputLayout = findViewById(R.id.etnl_input_text)
        pictureRecycler = findViewById(R.id.rv_picture)

        inputLayout.requestInputFocus()

        adapter.setListener(this)
        val decoration =
            HorizontalItemDecoration(DeviceUtils.dpToPx(this, 16f), DeviceUtils.dpToPx(this, 11f))
        pictureRecycler.addItemDecoration(decoration)
        pictureRecycler.adapter = adapter

        // Runs after the adapter is attached so the seeded items are shown, and before the
        // listeners are set so loading does not trigger them.
        loadFromIntent()
        setupListeners()
    }

    /**
     * 解析界面复用历史数据
     * 有历史数据则启用右上角清空按钮，否则禁用
     */
    private fun loadFromIntent() {
        answerEvent = intent.getParcelableExtra("answer_picture_text")
        // History with neither text nor images is treated like no history: clear is disabled and
        // the list holds only the add tile.
        if (answerEvent == null || (EmptyUtils.isEmpty(answerEvent?.text) && EmptyUtils.isEmpty(answerEvent?.imageList))) {
            //初始状态（包括历史数据为空）
            titleBarLayout.setRightOneTextEnable(false)
            adapter.addItem(PicShowAddBean(), true)
        } else {
            titleBarLayout.setRightOneTextEnable(true)
            inputLayout.setTextContent(answerEvent?.text)
            answerEvent?.imageList?.let {
                // toBeans appends the add tile only when fewer than nine paths were saved;
                // scrolling shows the last item.
                adapter.replaceItems(toBeans(it), false)
                pictureRecycler.scrollToPosition(adapter.itemCount - 1)
            }
        }
    }

    private fun setupListeners() {
        // Routed through onBackPressed so the unsaved-changes check also applies to the title
        // bar's back button.
        titleBarLayout.setBackListener { onBackPressed() }

        titleBarLayout.setRightOneListener {
            CommonTipsDialog.Builder()
                .setTitleText("是否清空全部内容和图片?")
                .setLeftButtonText("取消")
                .setRightButtonText("确认")
                .setRightButtonListener { _, _ ->
                    inputLayout.setTextContent("")
                    // Leaves the list holding just the add tile, the same state as a fresh editor.
                    clearAll()
                }
                .build()
                .show(supportFragmentManager, AnswerPictureTextActivity::class.java.simpleName)
        }

        titleBarLayout.setRightTwoListener {
            submitResult()
            finish()
        }

        // While pictures exist the clear button stays enabled whatever the text is; only with no
        // pictures does it follow the text.
        inputLayout.setTextEmptyListener { isEmpty ->
            if (!hasRealPictures()) {
                titleBarLayout.setRightOneTextEnable(!isEmpty)
            }
        }
    }

    /**
     * 保留内容：通过EventBus发送编辑结果
     */
    private fun submitResult() {
        // Built fresh from the current screen; subjectId is copied from the history event when one
        // was passed and otherwise keeps its default.
        val eventBean = AnswerPictureTextEvent()
        eventBean.imageList = collectPaths()
        eventBean.text = inputLayout.getTextContent()
        answerEvent?.let {
            eventBean.subjectId = it.subjectId
        }
        EventBus.getDefault().post(eventBean)
    }

    private fun addPictures(pictureUrlList: ArrayList<String>?) {
        if (pictureUrlList == null || pictureUrlList.isEmpty()) {
            return
        }

        // Any added picture gives the clear button something to clear.
        titleBarLayout.setRightOneTextEnable(true)

        val showBeanList = ArrayList<PicShowBean>()
        for (path in pictureUrlList) {
            val bean = PicShowBean()
            bean.filePath = path
            showBeanList.add(bean)
        }
        val count = pictureCount()
        // Reaching the limit drops the trailing add button, so the list holds only pictures; for
        // example 8 pictures plus the 1 added gives 9. Below the limit the new item goes in ahead
        // of the add button.
        if (count + showBeanList.size >= maxPictureCount) {
            // Removes the trailing add tile first so the new pictures land at the end with no tile
            // after them.
            adapter.removeItem(adapter.itemCount - 1, false)
            adapter.addItems(showBeanList, true)
        } else {
            // Inserts ahead of the add tile: with 3 pictures plus the tile (4 items) the new ones
            // go in at index 3.
            adapter.items.addAll(adapter.itemCount - 1, showBeanList)
            adapter.notifyDataSetChanged()
        }
        pictureRecycler.scrollToPosition(adapter.itemCount - 1)
    }

    /**
     * 清空全部图片，只保留添加按钮
     */
    private fun clearAll() {
        adapter.clearItems(false)
        adapter.addItem(PicShowAddBean(), true)
    }

    private fun pictureCount(): Int {
        // With 5 pictures plus the add tile (6 items) this gives 5; with 9 pictures and no tile it
        // gives 9.
        return if (adapter.getItem(adapter.itemCount - 1) is PicShowAddBean) {
            adapter.itemCount - 1
        } else adapter.itemCount
    }

    private fun toBeans(pictureUrlList: ArrayList<String>?): ArrayList<PicShowBean>? {
        // A null input yields null; otherwise each path becomes a picture item, with the add tile
        // appended below the limit.
        val list = pictureUrlList?.let { urlList ->
            val showBeanList = ArrayList<PicShowBean>()
            urlList.forEach {
                val bean = PicShowBean()
                bean.filePath = it
                showBeanList.add(bean)
            }
            if (showBeanList.size < maxPictureCount) {
                showBeanList.add(PicShowAddBean())
            }
            showBeanList
        }
        return list
    }

    private fun collectPaths(): ArrayList<String> {
        val paths = ArrayList<String>()
        // Skips the add tile and keeps adapter order, which isPicturesChanged relies on when
        // matching saved paths.
        for (i in 0 until adapter.itemCount) {
            if (adapter.getItem(i) !is PicShowAddBean) {
                paths.add(adapter.getItem(i).filePath)
            }
        }
        return paths
    }

    /**
     * 是否有真实图片（不含添加按钮）
     */
    private fun hasRealPictures(): Boolean {

        // Stops at the first item that is not the add tile.
        adapter.items.forEach { bean ->
            if (bean !is PicShowAddBean) {
                return true
            }
        }
        return false
    }

    /**
     * 判断图片是否发生变化
     */
    private fun isPicturesChanged(): Boolean {
        val prevPictures = answerEvent?.imageList
        val originalSize = prevPictures?.size

        // A history with an empty image list counts as unchanged while no picture is shown now.
        if (originalSize != null && originalSize == 0 && !hasRealPictures()) {
            return false //原本就是0张图且现在也没有图时视为未变化
        }

        val currentPicPaths = collectPaths()
        // Without a saved image list, or when the counts differ, the pictures count as changed
        // without comparing paths.
        if (prevPictures == null || originalSize != currentPicPaths.size) {
            return true // 无历史图片或数量不同
        }
        val currentPaths = currentPicPaths
        for (i in 0 until currentPaths.size) {
            // Adapter index i matches collected path i because every picture sits before the add
            // tile.
            if (!TextUtils.equals(adapter.getItem(i).filePath, prevPictures[i])) {
                return true
            }
        }
        return false
    }

    /**
     * 当前数据与初始数据不一致
     */
    private fun hasUnsavedChanges(): Boolean {
        val prevText = answerEvent?.text
        // Text is compared first; the picture check runs only when the text is equal.
        return !TextUtils.equals(prevText, inputLayout.getTextContent()) || isPicturesChanged()
    }

    override fun onImageClick(position: Int) {
        if (adapter.getItem(position) is PicShowAddBean) {
            // When the add tile is shown the list holds at most nine items, so the album can still
            // accept at least one picture.
            if (adapter.itemCount <= maxPictureCount) {
                requestStoragePermission(
                    resources.getString(R.string.permission_answer_read_write_before),
                    object : PermissionResultListenerImp(this) {
                        override fun showPermissionMissingDialog() {
                            super.showPermissionFailedDialog(resources.getString(R.string.permission_answer_read_write))
                        }

                        override fun onPermissionGranted() {
                            AlbumUtil.openAlbum(
                                this@AnswerPictureTextActivity,
                                maxPictureCount - (adapter.itemCount - 1)
                            )
                        }
                    })
            }
        } else {
            val paths = ArrayList<String>()
            for (i in 0 until adapter.itemCount) {
                if (adapter.getItem(i) !is PicShowAddBean) {
                    paths.add(adapter.getItem(i).filePath)
                }
            }
            // position indexes the paths list directly because pictures precede the add tile.
            startActivity(PicShowActivity.createIntent(this, paths, position))
        }
    }

    override fun onCloseClick(position: Int) {
        EditTextUtils.hideSoftInput(this)
        // At nine pictures there is no add tile, so one is appended first; appending at the end
        // leaves position pointing at the same picture.
        if (pictureCount() == maxPictureCount) {
            adapter.addItem(PicShowAddBean(), false)
        }
        adapter.removeItem(position, true)

        // With no text the clear button depends only on whether any picture remains.
        if (EmptyUtils.isEmpty(inputLayout.getTextContent())) {
            titleBarLayout.setRightOneTextEnable(hasRealPictures())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A cancelled pick changes nothing; select_result carries the chosen file paths.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (intent != null) {
            addPictures(intent.getStringArrayListExtra("select_result"))
        }
    }

    override fun onBackPressed() {
        // Finishes directly when the screen still matches the seeded event, so the dialog appears
        // only when something differs.
        if (hasUnsavedChanges()) {
            showUnsavedDialog()
        } else {
            finish()
        }
    }

    /**
     * 是否保留本次内容
     */
    private fun showUnsavedDialog() {
        CommonTipsDialog.Builder()
            .setTitleText("是否要保留填写内容？")
            .setLeftButtonText("不保留")
            .setRightButtonText("保留")
            .setLeftRightButtonListener(object : IOnDialogLeftRightButtonListener<CommonTipsDialog> {
                override fun onLeftButtonClick(view: View?, dialog: CommonTipsDialog?) {
                    // Discards the edits: no event is posted.
                    finish()
                }

                override fun onRightButtonClick(view: View?, dialog: CommonTipsDialog?) {
                    // Posts the edited content before closing, as the save button does.
                    submitResult()
                    finish()
                }
            })
            .build()
            .show(supportFragmentManager, AnswerPictureTextActivity::class.java.simpleName)
    }
}
