package com.alraren.ruizhidian.asurface.iview;

public interface AgreementSwitchView {
    /**
     * onSwitchFailed carries no value, while onSwitchResult reports a bare int result.
     */
    void onSwitchFailed();

    void onSwitchResult(int result);
}
