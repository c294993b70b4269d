// Stand-in for the Polyv live SDK (com.plv.*): the PPT page state a live PPT page reports, as parsed from its JSON.
package com.plv.livescenes.document.model;

public class PLVPPTStatus {
    public static class MaxTeacherOpBean {
        private int pageId;

        public int getPageId() {
            return pageId;
        }
    }

    private int autoId;
    private int total;
    private int pageId;
    private MaxTeacherOpBean maxTeacherOp;

    public int getAutoId() {
        return autoId;
    }

    public int getTotal() {
        return total;
    }

    public int getPageId() {
        return pageId;
    }

    public MaxTeacherOpBean getMaxTeacherOp() {
        return maxTeacherOp;
    }
}
