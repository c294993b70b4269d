/*
 * Receives a loaded AgreementResponse, and separately an argument-free notice that a request
 * finished.
 */
package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.AgreementResponse;

public interface AgreementInfoView {
    void onAgreementLoaded(AgreementResponse response);

    void onRequestFinished();
}
