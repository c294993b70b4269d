/*
 * Keeps a copy of the items and the index of the selected one, and draws rows of text one row
 * height apart around the centre, shifted by offset while a finger drags. On lift the offset is
 * rounded to whole rows, the index moves by that many and the listener is told. Height is the row
 * height (text size times line spacing) times the visible count, so setters changing those ask for
 * a new layout.
 */
package com.alraren.ruizhidian.view.pickerview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.alraren.ruizhidian.view.pickerview.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of items, the selected one in the middle between two divider lines. Dragging turns it
 * and, when the finger lifts, it stops on the nearest item and reports it.
 */
public class WheelView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    /**
     * Holds the list's elements, not the list itself, so later changes to the caller's list are
     * not seen.
     */
    private final List<Object> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String label;
    /**
     * Index into items, kept between 0 and size - 1, and 0 when empty.
     */
    private int currentItem;
    private int visibleCount = 7;
    private float lineSpacingMultiplier = 1.6f;
    private float textSize;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private int dividerColor = 0xFFD5D5D5;
    /** Pixels the wheel is turned past currentItem while dragging. */
    private float offset;
    /**
     * Y of the previous touch event, so each move adds only its own change to offset.
     */
    private float lastY;
    private OnItemSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Items are shown by IPickerViewData.getPickerViewText(), anything else by toString().
     */
    public void setItems(List<?> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // A selection past the new end moves to the last item, e.g. 30 with 28 items becomes 27; a
        // drag in progress is dropped.
        if (currentItem >= items.size()) {
            currentItem = Math.max(0, items.size() - 1);
        }
        offset = 0;
        requestLayout();
        invalidate();
    }

    public int getItemsCount() {
        return items.size();
    }

    public Object getItem(int index) {
        return items.get(index);
    }

    /**
     * Text put after every item, e.g. "年".
     */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setCurrentItem(int index) {
        // Clamped, e.g. -2 gives 0; on an empty wheel min gives -1 and max then 0.
        currentItem = Math.max(0, Math.min(index, items.size() - 1));
        offset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setItemsVisibleCount(int count) {
        // Odd, so the selected item sits in the middle.
        visibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        requestLayout();
    }

    /**
     * Text size in sp.
     */
    public void setTextSize(float sp) {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    private float itemHeight() {
        return textSize * lineSpacingMultiplier;
    }

    private String textOf(int index) {
        Object item = items.get(index);
        // The label is appended, e.g. 5 with label 月 gives 5月.
        String text = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        return label == null ? text : text + label;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // E.g. 18 sp at a scaled density of 2 is 36 px, times 1.6 is 57.6 px per row, times 7 rows
        // is 403 px; width takes what the parent offers.
        int height = (int) (itemHeight() * visibleCount);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        paint.setColor(dividerColor);
        paint.setStrokeWidth(1);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        paint.setTextSize(textSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // One more row each side than fit, so rows sliding in during a drag are drawn; 7 visible
        // gives rows -4 to 4.
        int half = visibleCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= items.size()) {
                continue;
            }
            float y = centerY + i * itemHeight - offset;
            // A row within half a row of the centre uses the centre colour, so the colour switches
            // as the row crosses a divider.
            boolean center = Math.abs(y - centerY) < itemHeight / 2;
            paint.setColor(center ? textColorCenter : textColorOut);
            // Shifts the baseline so the text is centred on y.
            canvas.drawText(textOf(index), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            // An empty wheel takes no touches, so no drag can start.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops the parent from taking the drag as its own scroll.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up makes offset positive, bringing later items to the centre.
                offset += lastY - event.getY();
                lastY = event.getY();
                // Not past the first or the last item.
                float itemHeight = itemHeight();
                // With currentItem 2 of 10 and 57.6 px rows, offset stays between -115.2 and
                // 403.2.
                offset = Math.max(-currentItem * itemHeight, Math.min(offset, (items.size() - 1 - currentItem) * itemHeight));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Rounds to the nearest row, e.g. offset 80 over 57.6 px rows is 1.39, so one item
                // on; the listener is called even when nothing moved, as after a tap.
                int moved = Math.round(offset / itemHeight());
                setCurrentItem(currentItem + moved);
                if (listener != null) {
                    listener.onItemSelected(currentItem);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
