// Stand-in for the Polyv live SDK (com.plv.*): someone sent a gift.
package com.plv.socket.event.chat;

import com.plv.socket.event.PLVBaseEvent;

public class PLVRewardEvent extends PLVBaseEvent {
    public static class ContentBean {
        private String uimg;
        private String unick;
        private String gimg;
        private String rewardContent;

        public String getUimg() {
            return uimg;
        }

        public String getUnick() {
            return unick;
        }

        public String getGimg() {
            return gimg;
        }

        public String getRewardContent() {
            return rewardContent;
        }
    }

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }
}
