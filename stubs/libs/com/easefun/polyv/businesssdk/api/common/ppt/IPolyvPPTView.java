// Stand-in for the Polyv live SDK (com.easefun.polyv.*): a PPT view a playback player keeps in step.
package com.easefun.polyv.businesssdk.api.common.ppt;

import com.plv.business.api.common.ppt.vo.PLVPPTLocalCacheVO;

public interface IPolyvPPTView {
    void onLoadLocalPpt(PLVPPTLocalCacheVO localCacheVO);

    void play(String message);

    void pause(String message);

    void seek(String message);

    void pptPrepare(String message);
}
