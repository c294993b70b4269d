/*
 * Shows a share popup for a live room, fetching the room's share link on first use and reusing it
 * afterwards. share records the room in currentRoom; while no url is cached it creates a
 * LivePresenter once and observes its share-link LiveData against the activity, storing the
 * returned url and opening the popup when data arrives. Once a url is cached, later calls open the
 * popup straight away. The popup is built once, and its callbacks read currentRoom and shareUrl
 * when clicked.
 */
package com.alraren.ruizhidian.utils

import com.alraren.ruizhidian.bean.LiveRoomBean
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.presenter.LivePresenter
import com.alraren.ruizhidian.utils.share.SharePopu
import com.alraren.ruizhidian.utils.share.ShareWXUtil

/**
 * 直播间分享助手
 * 负责调用分享链接接口并弹出 SharePopu
 */
class LiveShareHelper(private val activity: BaseActivity) {

    private var presenter: LivePresenter? = null
    private var sharePopu: SharePopu? = null
    private var shareUrl: String? = null
    private var currentRoom: LiveRoomBean? = null

    fun share(liveRoomBean: LiveRoomBean?) {
        currentRoom = liveRoomBean
        // An empty url sends the call down the fetch path again. That covers the first call and
        // also a response with no url. Only the request is repeated; the presenter and its
        // observer are created just once.
        if (EmptyUtils.isEmpty(shareUrl)) {
            if (presenter == null) {
                presenter = LivePresenter(activity)
                // Registered once per helper and tied to the activity lifecycle. The observer
                // uses the liveRoomBean from the latest call.
                presenter?.shareLinkLiveData?.observe(activity) { data ->
                    shareUrl = data?.url
                    showShareDialog(currentRoom)
                }
            }
            // A room without an app session makes no request, so no popup appears for this call.
            liveRoomBean?.appSession?.let {
                presenter?.fetchShareLink(it.sessionId)
            }
        } else {
            showShareDialog(liveRoomBean)
        }
    }

    private fun showShareDialog(liveRoomBean: LiveRoomBean?) {
        // Built once. Its listener reads the latest liveRoomBean and shareUrl
        // when clicked.
        if (sharePopu == null) {
            sharePopu = SharePopu(activity, false, object : SharePopu.IListener() {
                override fun onCopyLink() {
                    CopyUtil.copyToClipboard(activity, shareUrl)
                    ToastUtils.showToast("复制链接成功")
                }

                override fun onShareToWeixin(scene: Int) {
                    // Nothing is shared to WeChat when the current room has no app session.
                    currentRoom?.appSession?.let {
                        ShareWXUtil.getInstance().shareWebpage(
                            scene,
                            shareUrl,
                            it.splashImg,
                            it.sessionName,
                            "这里有精彩的直播等着你，快来吧！"
                        )
                    }
                }

                override fun onGeneratePoster() {
                }
            })
        }
        sharePopu?.show()
    }
}
