/*
 * Carries a protocol popup's id, version, title and HTML body. Default is one shared, mutable
 * instance, filled once when the class loads. Its title comes from AGREEMENT_HUB, and its body is
 * Chinese text with three protocol links built by link.
 */
package com.alraren.ruizhidian.bean;

import com.alraren.ruizhidian.constant.Protocols;

/**
 * A protocol popup: its id and version, and a title with HTML content.
 */
public class ProtocolPopInfoBean {

    /**
     * The built-in protocol, shown on first start before the server is asked.
     */
    public static final ProtocolPopInfoBean Default = new ProtocolPopInfoBean();

    static {
        // Runs once at class load; Default keeps popupId and popupVersion at 0, since nothing here
        // sets them.
        Default.setPopupTitle(Protocols.AGREEMENT_HUB.getContent());
        Default.setPopupContent("欢迎使用本应用！请您仔细阅读"
                + link(Protocols.USER_SERVICE_AGREEMENT) + "、"
                + link(Protocols.USER_INFO_PROTECTION_RULE) + "和"
                + link(Protocols.CHILDREN_INFO_PROTECTION) + "，同意后开始使用我们的服务。");
    }

    /**
     * Given url u and content c, returns <a href="u">c</a> as the anchor.
     */
    private static String link(Protocols protocol) {
        return "<a href=\"" + protocol.getUrl() + "\">" + protocol.getContent() + "</a>";
    }

    private long popupId;
    private int popupVersion;
    private String popupTitle;
    private String popupContent;

    public long getPopupId() {
        return popupId;
    }

    public int getPopupVersion() {
        return popupVersion;
    }

    public String getPopupTitle() {
        return popupTitle;
    }

    public String getPopupContent() {
        return popupContent;
    }

    public void setPopupTitle(String popupTitle) {
        this.popupTitle = popupTitle;
    }

    public void setPopupContent(String popupContent) {
        this.popupContent = popupContent;
    }
}
