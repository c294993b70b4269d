// Stand-in for the Polyv live demo module (com.easefun.polyv.livecommon): a chat-room view that ignores every event it doesn't override.
package com.easefun.polyv.livecommon.module.modules.chatroom.view;

import com.easefun.polyv.livecommon.module.modules.chatroom.LiveShieldBean;
import com.easefun.polyv.livecommon.module.modules.chatroom.PLVCustomGiftBean;
import com.easefun.polyv.livecommon.module.modules.chatroom.contract.IPLVChatroomContract;
import com.easefun.polyv.livecommon.ui.widget.itemview.PLVBaseViewData;
import com.easefun.polyv.livescenes.chatroom.PolyvLocalMessage;
import com.easefun.polyv.livescenes.chatroom.send.img.PolyvSendLocalImgEvent;
import com.plv.livescenes.chatroom.send.custom.PLVCustomEvent;
import com.plv.socket.event.PLVBaseEvent;
import com.plv.socket.event.chat.PLVChatEmotionEvent;
import com.plv.socket.event.chat.PLVLikesEvent;
import com.plv.socket.event.chat.PLVSpeakEvent;
import com.plv.socket.event.login.PLVKickEvent;
import com.plv.socket.event.login.PLVLoginEvent;
import com.plv.socket.event.login.PLVLoginRefuseEvent;

import java.util.List;

public abstract class PLVAbsChatroomView implements IPLVChatroomContract.IChatroomView {
    @Override
    public int getSpeakEmojiSize() {
        return 0;
    }

    @Override
    public void onCloseRoomStatusChanged(boolean isClose) {
    }

    @Override
    public void onCustomGiftEvent(PLVCustomEvent.UserBean userBean, PLVCustomGiftBean customGiftBean) {
    }

    @Override
    public void onHistoryDataList(List<PLVBaseViewData<PLVBaseEvent>> chatMessageDataList, int requestSuccessTime, boolean isNoMoreHistory, int viewIndex) {
    }

    @Override
    public void onHistoryRequestFailed(String errorMsg, Throwable t, int viewIndex) {
    }

    @Override
    public void onKick(PLVKickEvent kickEvent) {
    }

    @Override
    public void onLikesEvent(PLVLikesEvent likesEvent) {
    }

    @Override
    public void onLoadEmotionMessage(PLVChatEmotionEvent emotionEvent) {
    }

    @Override
    public void onLocalImageMessage(PolyvSendLocalImgEvent localImgEvent) {
    }

    @Override
    public void onLocalSpeakMessage(PolyvLocalMessage localMessage) {
    }

    @Override
    public void onLoginEvent(PLVLoginEvent loginEvent) {
    }

    @Override
    public void onLoginRefuse(PLVLoginRefuseEvent loginRefuseEvent) {
    }

    @Override
    public void onRemoveMessageEvent(String id, boolean isRemoveAll) {
    }

    @Override
    public void onSingleShield(LiveShieldBean shieldBean, boolean isShield) {
    }

    @Override
    public void onSpeakEvent(PLVSpeakEvent speakEvent) {
    }

    @Override
    public void onSpeakImgDataList(List<PLVBaseViewData<?>> chatMessageDataList) {
    }
}
