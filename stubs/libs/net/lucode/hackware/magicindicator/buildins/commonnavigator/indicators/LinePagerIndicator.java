// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a rounded line under the current title that slides with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Unlike MagicIndicator's LinePagerIndicator, this stub has no MODE_WRAP_CONTENT (1), no x or y
 * offset, and no interpolators for the line's ends.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the title's width. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line is lineWidth wide, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private List<View> titles = new ArrayList<>();
    private List<Integer> colors = new ArrayList<>();
    private int mode = MODE_MATCH_EDGE;
    private float lineWidth;
    private float lineHeight;
    private float roundRadius;
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
        invalidate();
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    @Override
    public void onTitlesProvided(List<View> titles) {
        this.titles = titles;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        this.offset = 0f;
        invalidate();
    }

    private static float left(View title) {
        View parent = (View) title.getParent();
        return title.getLeft() + (parent == null ? 0 : parent.getLeft());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles.isEmpty() || colors.isEmpty()) {
            return;
        }
        int current = Math.max(0, Math.min(position, titles.size() - 1));
        View from = titles.get(current);
        View to = titles.get(Math.min(current + 1, titles.size() - 1));
        float left = left(from) + (left(to) - left(from)) * offset;
        float right = left(from) + from.getWidth() + (left(to) + to.getWidth() - left(from) - from.getWidth()) * offset;
        if (mode == MODE_EXACTLY) {
            float center = (left + right) / 2;
            left = center - lineWidth / 2;
            right = center + lineWidth / 2;
        }
        rect.set(left, getHeight() - lineHeight, right, getHeight());
        // MagicIndicator blends the current and next colours by the scroll offset; this stub keeps
        // the current title's colour unchanged while scrolling.
        paint.setColor(colors.get(current % colors.size()));
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
    }
}
