// Stand-in for the Polyv live demo module (com.easefun.polyv.livecommon): the chat room's view and presenter.
package com.easefun.polyv.livecommon.module.modules.chatroom.contract;

import android.util.Pair;

import com.easefun.polyv.livecommon.module.modules.chatroom.LiveShieldBean;
import com.easefun.polyv.livecommon.module.modules.chatroom.PLVCustomGiftBean;
import com.easefun.polyv.livecommon.module.modules.chatroom.presenter.data.PLVChatroomData;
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

public interface IPLVChatroomContract {
    interface IChatroomView {
        int getSpeakEmojiSize();

        void onCloseRoomStatusChanged(boolean isClose);

        void onCustomGiftEvent(PLVCustomEvent.UserBean userBean, PLVCustomGiftBean customGiftBean);

        void onHistoryDataList(List<PLVBaseViewData<PLVBaseEvent>> chatMessageDataList, int requestSuccessTime, boolean isNoMoreHistory, int viewIndex);

        void onHistoryRequestFailed(String errorMsg, Throwable t, int viewIndex);

        void onKick(PLVKickEvent kickEvent);

        void onLikesEvent(PLVLikesEvent likesEvent);

        void onLoadEmotionMessage(PLVChatEmotionEvent emotionEvent);

        void onLocalImageMessage(PolyvSendLocalImgEvent localImgEvent);

        void onLocalSpeakMessage(PolyvLocalMessage localMessage);

        void onLoginEvent(PLVLoginEvent loginEvent);

        void onLoginRefuse(PLVLoginRefuseEvent loginRefuseEvent);

        void onRemoveMessageEvent(String id, boolean isRemoveAll);

        void onSingleShield(LiveShieldBean shieldBean, boolean isShield);

        void onSpeakEvent(PLVSpeakEvent speakEvent);

        void onSpeakImgDataList(List<PLVBaseViewData<?>> chatMessageDataList);
    }

    interface IChatroomPresenter {
        void registerView(IChatroomView view);

        void unregisterView(IChatroomView view);

        void init();

        void getChatEmotionImages();

        void sendChatEmotionImage(PLVChatEmotionEvent emotionEvent);

        void sendLikeMessage();

        Pair<Boolean, Integer> sendChatMessage(PolyvLocalMessage localMessage);

        PLVChatroomData getData();

        void destroy();
    }
}
