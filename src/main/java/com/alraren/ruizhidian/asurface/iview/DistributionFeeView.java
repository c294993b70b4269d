/*
 * Receives a loaded DistributionFeeResponse, or an error message when loading fails.
 */
package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.DistributionFeeResponse;

public interface DistributionFeeView {
    void onFeeLoaded(DistributionFeeResponse response);

    void onFeeError(String message);
}
