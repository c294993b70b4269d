package com.alraren.ruizhidian.asurface.iview;

/**
 * A bind that went through reports the WeChat nickname through onWeChatBound, an unbind that
 * went through calls onWeChatUnbound, and every failure ends in showMessage.
 */
public interface WeChatBindView {

    void showMessage(String msg);

    void onWeChatUnbound();

    void onWeChatBound(String nickName);

}
