// Stand-in for the Polyv live demo module (com.easefun.polyv.livecommon): the chat room. It hears the chat socket: a viewer's
// LOGIN goes to the views as their login event; the viewer count is the room's page viewer count. What the viewer sends is
// only shown back to the viewer's own views, and likes are only counted locally.
package com.easefun.polyv.livecommon.module.modules.chatroom.presenter;

import android.util.Pair;

import androidx.lifecycle.Observer;

import com.easefun.polyv.livecommon.module.data.IPLVLiveRoomDataManager;
import com.easefun.polyv.livecommon.module.modules.chatroom.contract.IPLVChatroomContract;
import com.easefun.polyv.livecommon.module.modules.chatroom.presenter.data.PLVChatroomData;
import com.easefun.polyv.livescenes.chatroom.PolyvLocalMessage;
import com.plv.livescenes.socket.PLVSocketWrapper;
import com.plv.socket.event.PLVEventHelper;
import com.plv.socket.event.chat.PLVChatEmotionEvent;
import com.plv.socket.event.login.PLVLoginEvent;
import com.plv.socket.impl.PLVSocketMessageObserver;

import java.util.ArrayList;
import java.util.List;

public class PLVChatroomPresenter implements IPLVChatroomContract.IChatroomPresenter {
    private final List<IPLVChatroomContract.IChatroomView> views = new ArrayList<>();
    private final PLVChatroomData data = new PLVChatroomData();
    private final IPLVLiveRoomDataManager liveRoomDataManager;
    private final Observer<Long> viewerCountObserver = data::postViewerCount;
    private final PLVSocketMessageObserver.OnMessageListener socketListener = (listenEvent, event, message) -> {
        if ("LOGIN".equals(event)) {
            PLVLoginEvent loginEvent = PLVEventHelper.toMessageEventModel(message, PLVLoginEvent.class);
            if (loginEvent != null) {
                for (IPLVChatroomContract.IChatroomView view : new ArrayList<>(views)) {
                    view.onLoginEvent(loginEvent);
                }
            }
        }
    };
    private long likesCount;

    public PLVChatroomPresenter(IPLVLiveRoomDataManager liveRoomDataManager) {
        this.liveRoomDataManager = liveRoomDataManager;
    }

    @Override
    public void registerView(IPLVChatroomContract.IChatroomView view) {
        if (!views.contains(view)) {
            views.add(view);
        }
    }

    @Override
    public void unregisterView(IPLVChatroomContract.IChatroomView view) {
        views.remove(view);
    }

    @Override
    public void init() {
        PLVSocketWrapper.getInstance().getSocketObserver().addOnMessageListener(socketListener);
        liveRoomDataManager.getPageViewerData().observeForever(viewerCountObserver);
    }

    /** The channel's emotion images come from Polyv's API: none here. */
    @Override
    public void getChatEmotionImages() {
    }

    @Override
    public void sendChatEmotionImage(PLVChatEmotionEvent emotionEvent) {
        for (IPLVChatroomContract.IChatroomView view : new ArrayList<>(views)) {
            view.onLoadEmotionMessage(emotionEvent);
        }
    }

    @Override
    public void sendLikeMessage() {
        likesCount++;
        data.postLikesCount(likesCount);
    }

    /** Fails (false, -1) until the socket is logged in. */
    @Override
    public Pair<Boolean, Integer> sendChatMessage(PolyvLocalMessage localMessage) {
        if (PLVSocketWrapper.getInstance().getLoginVO() == null) {
            return new Pair<>(false, -1);
        }
        for (IPLVChatroomContract.IChatroomView view : new ArrayList<>(views)) {
            view.onLocalSpeakMessage(localMessage);
        }
        return new Pair<>(true, 0);
    }

    @Override
    public PLVChatroomData getData() {
        return data;
    }

    @Override
    public void destroy() {
        views.clear();
        PLVSocketWrapper.getInstance().getSocketObserver().removeOnMessageListener(socketListener);
        liveRoomDataManager.getPageViewerData().removeObserver(viewerCountObserver);
    }
}
