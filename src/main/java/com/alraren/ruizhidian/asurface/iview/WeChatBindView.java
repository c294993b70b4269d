package com.alraren.ruizhidian.asurface.iview;

/**
 * Bind outcome comes as success, or failure with a message.
 */
public interface WeChatBindView {

    void showMessage(String msg);

    void onBindSuccess();

    void onBindFailed(String msg);

}
