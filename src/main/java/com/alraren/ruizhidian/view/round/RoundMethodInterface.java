/*
 * Declares the corner and stroke setters shared by the round views and their helper. setRadii
 * takes corners as top-left, top-right, bottom-left, bottom-right, and in RoundHelperImpl each
 * side setter sets both corners of that side.
 */
package com.alraren.ruizhidian.view.round;

/**
 * Corner radius and stroke setters shared by the round views. Values are pixels.
 */
public interface RoundMethodInterface {

    void setStroke(float strokeWidth, int strokeColor);

    void setRadii(float topLeft, float topRight, float bottomLeft, float bottomRight);

    void setRadius(float radius);

    void setRadiusTop(float radiusTop);

    void setRadiusBottom(float radiusBottom);

    void setRadiusLeft(float radiusLeft);

    void setRadiusRight(float radiusRight);

    void setRadiusTopLeft(float radiusTopLeft);

    void setRadiusTopRight(float radiusTopRight);

    void setRadiusBottomLeft(float radiusBottomLeft);

    void setRadiusBottomRight(float radiusBottomRight);

    void setStrokeColor(int strokeColor);

    void setStrokeWidth(float strokeWidth);
}
