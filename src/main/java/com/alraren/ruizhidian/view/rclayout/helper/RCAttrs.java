/*
 * Contract a rounded-corner view implements so its corner radii, stroke width and color, circle
 * mode and background clipping can be read and set; RCHelper.updateStrokeColor recolors a view
 * only if it implements this, calling setStrokeColor with the color resolved from the view's
 * states.
 */
package com.alraren.ruizhidian.view.rclayout.helper;

public interface RCAttrs {

    float getTopLeftRadius();

    float getTopRightRadius();

    float getBottomLeftRadius();

    float getBottomRightRadius();

    int getStrokeWidth();

    int getStrokeColor();

    boolean isRoundAsCircle();

    boolean isClipBackground();

    void setRadius(int radius);

    void setTopLeftRadius(int radius);

    void setTopRightRadius(int radius);

    void setBottomLeftRadius(int radius);

    void setBottomRightRadius(int radius);

    void setStrokeWidth(int strokeWidth);

    void setStrokeColor(int strokeColor);

    void setRoundAsCircle(boolean roundAsCircle);

    void setClipBackground(boolean clipBackground);
}
