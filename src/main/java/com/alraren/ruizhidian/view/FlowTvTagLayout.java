/*
 * Shows a list of strings as tag TextViews built in code and wrapped into left-to-right rows
 * inside the padding. setTexts replaces all children with new views. onMeasure measures visible
 * children and packs them into Line rows in lines, and onLayout places each row below the previous
 * one, so layout relies on the rows from the last measure. A tap reaches the
 * OnFlowItemClickListener only if the listener was set before setTexts created the views.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局
 */
public class FlowTvTagLayout extends ViewGroup implements View.OnClickListener {
    private int horizontalSpacing;
    private int verticalSpacing;

    boolean needsLayout = true;
    // 行内均分格式
    private boolean averageInRow = false;

    private int currentWidth = 0;
    private final List<Line> lines = new ArrayList<Line>();
    private Line currentLine = null;

    private int maxLines = Integer.MAX_VALUE;

    public FlowTvTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowTvTagLayout);
        horizontalSpacing = (int) a.getDimension(0, 10);
        verticalSpacing = (int) a.getDimension(1, 10);

        a.recycle();
    }

    /**
     * Stores currentLine and opens a new one only while the row count is below maxLines; on false,
     * currentLine is left pointing at the stored row, which the contains check at the end of
     * onMeasure relies on.
     */
    private boolean startNewLine() {
        lines.add(currentLine);

        if (lines.size() < maxLines) {
            currentLine = new Line();
            currentWidth = 0;

            return true;
        } else {
            return false;
        }
    }

    private void resetLines() {
        lines.clear();
        currentLine = new Line();
        currentWidth = 0;
    }

    public void setTexts(List<String> list) {
        // Views are cleared before the empty check, so an empty list leaves the layout blank; the
        // list must not be null.
        removeAllViews();
        if (list.isEmpty()) {
            return;
        }
        // Left and right padding take this value and top and bottom a quarter of it by integer
        // division, so a result of 21 gives 5.
        int paddingWidth = DeviceUtils.dpToPx(getContext(), 8.0F);
        for (int i = 0; i < list.size(); i++) {
            TextView textView = new TextView(getContext());
            textView.setText(list.get(i));
            textView.setTextSize(12);
            textView.setTextColor(getResources().getColor(R.color.rgbff9025));
            textView.setBackgroundResource(R.drawable.so17ff9025ra10);
            textView.setPadding(paddingWidth, paddingWidth / 4, paddingWidth, paddingWidth / 4);
            textView.setMaxLines(1);
            // Only with an item listener: a clickable tag would swallow taps on the row it sits in.
            if (itemClickListener != null) {
                textView.setOnClickListener(this);
            }

            addView(textView);
        }
        requestLayout();
    }

    @Override
    public void onClick(View v) {
        if (v instanceof TextView) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick((TextView) v);
            }
        }
    }

    class Line {

        int totalWidth = 0;
        int maxHeight = 0;
        List<View> views = new ArrayList<View>();

        public void addChild(View view) {
            views.add(view);
            totalWidth += view.getMeasuredWidth();

            int height = view.getMeasuredHeight();
            maxHeight = Math.max(maxHeight, height);
        }

        public int getViewCount() {
            return views.size();
        }

        /**
         * Spare width is the inner width minus the views and the gaps between them: an inner width
         * of 300, views of 80 and 100, and spacing 10 leave 300 - 180 - 10 = 110.
         */
        public void layoutViews(int left, int top) {
            int viewCount = getViewCount();
            int extraWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - totalWidth - horizontalSpacing * (viewCount - 1);

            if (extraWidth >= 0) {
                // The division is integer and happens before the 0.5 is added, so 110 over 2 views
                // gives 55 and 50 over 3 gives 16.
                int perWidth = (int) (extraWidth / viewCount + 0.5);

                for (int i = 0; i < viewCount; i++) {
                    View view = views.get(i);
                    int childWidth = view.getMeasuredWidth();
                    int childHeight = view.getMeasuredHeight();
                    int offsetY = (int) ((maxHeight - childHeight) / 2.0 + 0.5);
                    if (offsetY < 0) {
                        offsetY = 0;
                    }

                    // Only with averageInRow does each view absorb its share of the spare width;
                    // otherwise views keep their measured widths and the spare space stays at the
                    // row's right end.
                    if (averageInRow) {
                        childWidth += perWidth;
                    }

                    // 重新设置childview的区域
                    view.getLayoutParams().width = childWidth;

                    if (averageInRow && perWidth > 0) {
                        view.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                                MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
                    }

                    view.layout(left, top + offsetY, left + childWidth, top + offsetY + childHeight);
                    left += childWidth + horizontalSpacing;
                }
            } else {
                // 当前只有一个childview并且宽度超过了父控件的宽度
                if (viewCount == 1) {
                    // 超宽的childview全区域布局
                    View view = views.get(0);
                    view.layout(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
                }
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The first onLayout with changed false returns early and keeps needsLayout true; any
        // later pass that gets through lays out all rows.
        if (needsLayout && !changed) {
            return;
        } else {
            needsLayout = false;
        }

        int left = getPaddingLeft();
        int top = getPaddingTop();

        int lineCount = lines.size();
        for (int i = 0; i < lineCount; i++) {
            Line line = lines.get(i);

            line.layoutViews(left, top);
            top += line.maxHeight + verticalSpacing;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Rows break against this inner width, not against widthSize.
        int widthLimit = widthSize - getPaddingRight() - getPaddingLeft();
        int miniHeight = getPaddingTop() + getPaddingBottom();

        int sizeHeightBuffer;

        int widthPadding;
        int heighPadding;

        sizeHeightBuffer = 0;
        widthPadding = getPaddingLeft() + getPaddingRight();
        heighPadding = getPaddingTop() + getPaddingBottom();

        resetLines();

        final int count = getChildCount();
        for (int j = 0; j < count; j++) {
            View child = getChildAt(j);
            if (child.getVisibility() == View.GONE) {
                continue;
            }

            LayoutParams lp = child.getLayoutParams();
            // 计算每个视图的测量规格
            int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, widthPadding, lp.width);
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, heighPadding, lp.height);
            // 让视图进行自我测量,这样才能通过getMeasuredWidth()和getMeasuredHeight()取得视图的实际高度
            child.measure(childWidthSpec, childHeightSpec);

            if (currentLine == null) {
                currentLine = new Line();
            }

            // 取得每个视图的实际宽度
            int childWidth = child.getMeasuredWidth();
            currentWidth += childWidth;

            // currentWidth already includes this child. With limit 300 and spacing 10, views of
            // 120 and 150 give 120, then 130, then 280, which fits and becomes 290; a next view of
            // 20 makes 310 and goes to a new row.
            if (currentWidth <= widthLimit) {
                currentLine.addChild(child);

                currentWidth += horizontalSpacing;

                if (currentWidth >= widthLimit) {
                    if (!startNewLine())
                        break;
                }
            } else {
                if (currentLine.getViewCount() == 0) {
                    currentLine.addChild(child);

                    if (!startNewLine())
                        break;
                } else if (startNewLine()) {
                    currentLine.addChild(child);

                    // startNewLine zeroed currentWidth, so the moved view and its gap are counted
                    // again.
                    currentWidth += childWidth + horizontalSpacing;
                } else {
                    break;
                }
            }
        }

        // Keeps the last row only if it has views; a row opened after the final view stays out, so
        // it adds no height.
        if (currentLine != null && currentLine.getViewCount() > 0 && !lines.contains(currentLine)) {
            lines.add(currentLine);
        }

        widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // 计算控件的高度
        int lineCount = lines.size();
        for (int i = 0; i < lineCount; i++) {
            sizeHeightBuffer += lines.get(i).maxHeight;
        }
        // Spacing is counted between rows only: three rows of 30 with spacing 8 give 106. With no
        // rows the sum drops below zero and is clamped.
        sizeHeightBuffer += verticalSpacing * (lineCount - 1);

        if (sizeHeightBuffer < 0) {
            sizeHeightBuffer = 0;
        }
        sizeHeightBuffer += miniHeight;

        // Height comes from resolveSize against the spec, while width is taken straight from the
        // spec size.
        setMeasuredDimension(widthSize, resolveSize(sizeHeightBuffer, heightMeasureSpec));
    }

    public void setIsAverageInRow(boolean isAverage) {
        if (averageInRow != isAverage) {
            averageInRow = isAverage;
        }
    }

    /**
     * Applies from the next measure pass; no layout is requested here.
     */
    public void setMaxLines(int line) {
        if (maxLines != line) {
            maxLines = line;
        }
    }

    private OnFlowItemClickListener itemClickListener;

    /**
     * Must be set before setTexts: the tag views get this layout as their click listener only if a
     * listener exists when they are built.
     */
    public void setOnFlowItemClickListener(OnFlowItemClickListener onFlowItemClickListener) {
        this.itemClickListener = onFlowItemClickListener;
    }

    public interface OnFlowItemClickListener {
        void onItemClick(TextView textView);
    }
}
