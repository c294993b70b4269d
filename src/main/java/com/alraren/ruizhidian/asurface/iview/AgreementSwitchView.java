package com.alraren.ruizhidian.asurface.iview;

public interface AgreementSwitchView {
    /**
     * onSwitchSuccess carries no value, while onSwitchResult reports a bare int result.
     */
    void onSwitchSuccess();

    void onSwitchResult(int result);
}
