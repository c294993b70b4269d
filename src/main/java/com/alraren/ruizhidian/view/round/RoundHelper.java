package com.alraren.ruizhidian.view.round;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * The state behind a round view: the view forwards its setters, wraps its drawing in
 * beforeDraw/afterDraw and reports its size.
 */
public interface RoundHelper extends RoundMethodInterface {

    void init(Context context, AttributeSet attrs, View view);

    void beforeDraw(Canvas canvas);

    void afterDraw(Canvas canvas, int[] drawableState);

    void updateSize(int width, int height);
}
