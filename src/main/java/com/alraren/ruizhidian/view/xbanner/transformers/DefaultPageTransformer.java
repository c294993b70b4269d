/*
 * Transformer whose three hooks do nothing, so pages slide normally and keep whatever scale they
 * already have.
 */
package com.alraren.ruizhidian.view.xbanner.transformers;

import android.view.View;

public class DefaultPageTransformer extends BasePageTransformer {

    @Override
    public void transformOutside(View page, float position) {

    }

    @Override
    public void transformLeft(View page, float position) {

    }

    @Override
    public void transformRight(View page, float position) {

    }
}
