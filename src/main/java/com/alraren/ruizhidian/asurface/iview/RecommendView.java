/*
 * Receives a loaded RecommendListResponse, or an error message on failure.
 */
package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.RecommendListResponse;

public interface RecommendView {
    void onRecommendLoaded(RecommendListResponse response);

    void onRecommendError(String message);
}
