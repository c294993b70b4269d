/*
 * Receives a loaded StudyCatalogResponse, or an error message when loading fails.
 */
package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.StudyCatalogResponse;

public interface ICatalogByCourseListView {
    void onCatalogsLoaded(StudyCatalogResponse response);

    void onCatalogError(String message);
}
