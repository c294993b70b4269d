// Stand-in for the Polyv live SDK (com.plv.*): listener types of the live view.
package com.plv.livescenes.video.api;

public interface IPLVLiveListenerEvent {
    interface OnNoLiveAtPresentListener {
        void onNoLiveAtPresent();

        void onLiveEnd();

        default void onLiveStop() {
        }
    }

    interface OnRTCPlayEventListener {
        void onRTCLiveStart();

        void onRTCLiveEnd();
    }

    interface OnMicroPhoneStatusListener {
        void onMicroPhoneStatusChange(int status);
    }

    interface OnSessionIdChangedListener {
        void onSessionChanged(String sessionId);
    }
}
