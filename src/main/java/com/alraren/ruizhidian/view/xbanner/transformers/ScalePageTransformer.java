/*
 * Transformer that shrinks pages vertically as they move away from the centre, but never below 80%
 * height.
 */
package com.alraren.ruizhidian.view.xbanner.transformers;

import android.view.View;

public class ScalePageTransformer extends BasePageTransformer {
    private static final float MIN_SCALE = 0.8f;

    @Override
    public void transformOutside(View page, float position) {
        page.setScaleY(MIN_SCALE);
    }

    @Override
    public void transformLeft(View page, float position) {
        // An offset of 0.1 gives 0.9; any offset past 0.2 clamps to 0.8.
        page.setScaleY(Math.max(MIN_SCALE, 1 - Math.abs(position)));
    }

    @Override
    public void transformRight(View page, float position) {
        page.setScaleY(Math.max(MIN_SCALE, 1 - Math.abs(position)));
    }
}
