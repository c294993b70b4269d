/*
 * Separates loaded and refreshed StudyCatalogResponse callbacks, and gives comments their own
 * CatalogCommentBean callback and onCommentError, apart from the general onError.
 */
package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.CatalogCommentBean;
import com.alraren.ruizhidian.bean.StudyCatalogResponse;

public interface StudyCatalogView {
    void onCommentLoaded(CatalogCommentBean comment);

    void onCatalogLoaded(StudyCatalogResponse response);

    void onCatalogRefreshed(StudyCatalogResponse response);

    void onError(String message);

    void onCommentError(String message);
}
