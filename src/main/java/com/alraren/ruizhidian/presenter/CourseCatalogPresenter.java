/*
 * Keeps the catalog view passed in along with the BasePresenter context, and makes no requests of
 * its own.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import com.alraren.ruizhidian.asurface.iview.CourseCatalogView;
import com.alraren.ruizhidian.comm.BasePresenter;

public class CourseCatalogPresenter extends BasePresenter {
    private final CourseCatalogView view;
    public CourseCatalogPresenter(Context context, CourseCatalogView courseCatalogView) {
        super(context);
        this.view = courseCatalogView;
    }

}
