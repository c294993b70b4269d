/*
 * Describes one window to show: an integer id, an integer type, content typed as Object, and a
 * first-start flag that begins false. The nested ActivityInfoBean is a separate record of booth
 * and display fields, with null strings turned into empty text in both directions. The outer class
 * does no such conversion.
 */
package com.alraren.ruizhidian.bean;

public class WindowTypeInfoBean {

    private int windowShowId;
    private int windowShowType;
    /**
     * Typed as Object, so callers must check the runtime type before casting; a wrong cast throws
     * ClassCastException.
     */
    private Object showContent;

    /**
     * Changed only through setFirstStart; it is false on a new instance.
     */
    private boolean isFirstStart = false;

    public Object getShowContent() {
        return showContent;
    }

    public int getWindowShowId() {
        return windowShowId;
    }

    public int getWindowShowType() {
        return windowShowType;
    }

    public boolean isFirstStart() {
        return isFirstStart;
    }

    public void setFirstStart(boolean firstStart) {
        isFirstStart = firstStart;
    }

    public void setShowContent(Object showContent) {
        this.showContent = showContent;
    }

    public void setWindowShowId(int windowShowId) {
        this.windowShowId = windowShowId;
    }

    public void setWindowShowType(int windowShowType) {
        this.windowShowType = windowShowType;
    }

    /**
     * Static nested class, so it holds no reference to an outer instance and can be created on its
     * own.
     */
    public static class ActivityInfoBean{
        private int boothId;
        private String showPlaceBooth;
        private String showPlaceUrl;
        private String windowShowName;
        private String windowShowPic;

        /**
         * The int is 0 when never set; only the string getters guard against null.
         */
        public int getBoothId() {
            return boothId;
        }

        public String getShowPlaceBooth() {
            return showPlaceBooth == null ? "":showPlaceBooth;
        }

        public String getShowPlaceUrl() {
            return showPlaceUrl == null ? "":showPlaceUrl;
        }

        public String getWindowShowName() {
            return windowShowName == null ? "":windowShowName;
        }

        public String getWindowShowPic() {
            return windowShowPic == null ? "":windowShowPic;
        }

        public void setBoothId(int boothId) {
            this.boothId = boothId;
        }

        public void setShowPlaceBooth(String showPlaceBooth) {
            this.showPlaceBooth = showPlaceBooth == null ? "":showPlaceBooth;
        }

        public void setShowPlaceUrl(String showPlaceUrl) {
            this.showPlaceUrl = showPlaceUrl == null ? "":showPlaceUrl;
        }

        public void setWindowShowName(String windowShowName) {
            this.windowShowName = windowShowName == null ? "":windowShowName;
        }

        public void setWindowShowPic(String windowShowPic) {
            this.windowShowPic = windowShowPic == null ? "":windowShowPic;
        }
    }
}
