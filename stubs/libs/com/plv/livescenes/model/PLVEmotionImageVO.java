// Stand-in for the Polyv live SDK (com.plv.*): the channel's emotion images.
package com.plv.livescenes.model;

public class PLVEmotionImageVO {
    public static class EmotionImage {
        private String id;
        private String url;

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }
    }
}
