/*
 * Receives a CourseCatalogResponse; errors use onBelongingError, the same name CourseBelongingView
 * uses.
 */
package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.CourseCatalogResponse;

public interface CourseCatalogView {
    void onCatalogLoaded(CourseCatalogResponse response);

    void onBelongingError(String message);
}
