// Stand-in for the Polyv live demo module (com.easefun.polyv.livecommon): the chat room's observable data.
package com.easefun.polyv.livecommon.module.modules.chatroom.presenter.data;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.plv.livescenes.model.PLVChatFunctionSwitchVO;
import com.plv.livescenes.model.PLVEmotionImageVO;

import java.util.List;

public class PLVChatroomData {
    private final MutableLiveData<Long> likesCountData = new MutableLiveData<>();
    private final MutableLiveData<Long> viewerCountData = new MutableLiveData<>();
    private final MutableLiveData<Pair<CharSequence, Boolean>> speakMessageData = new MutableLiveData<>();
    private final MutableLiveData<List<PLVChatFunctionSwitchVO.DataBean>> functionSwitchData = new MutableLiveData<>();
    private final MutableLiveData<List<PLVEmotionImageVO.EmotionImage>> emotionImages = new MutableLiveData<>();

    public void postLikesCount(long likesCount) {
        likesCountData.postValue(likesCount);
    }

    public void postViewerCount(long viewerCount) {
        viewerCountData.postValue(viewerCount);
    }

    public LiveData<Long> getLikesCountData() {
        return likesCountData;
    }

    public LiveData<Long> getViewerCountData() {
        return viewerCountData;
    }

    public LiveData<Pair<CharSequence, Boolean>> getSpeakMessageData() {
        return speakMessageData;
    }

    public LiveData<List<PLVChatFunctionSwitchVO.DataBean>> getFunctionSwitchData() {
        return functionSwitchData;
    }

    public LiveData<List<PLVEmotionImageVO.EmotionImage>> getEmotionImages() {
        return emotionImages;
    }
}
