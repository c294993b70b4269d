/*
 * Arranges its children in wrapped rows and fills itself from a list of answer results, each shown
 * as a small icon. onMeasure measures each visible child and groups the children into Line
 * objects. It starts a new row when the next child would pass the inner width, and it stops once
 * maxLines rows exist. onLayout then stacks those rows, and each Line places its children, either
 * right to left or widened to share the spare width. Rows are rebuilt on every measure pass, so
 * layout uses the grouping from the last onMeasure.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alraren.ruizhidian.R;

import java.util.ArrayList;
import java.util.List;

public class FlowQuickPkAnswerLayout extends ViewGroup implements View.OnClickListener {
    /**
     * Rows built by the last onMeasure and read by onLayout. Each row added here holds at least
     * one child.
     */
    private final List<Line> lines;
    private int currentLineWidth;
    private OnFlowItemClickListener onItemClickListener;
    private int horizontalSpacing;
    private int verticalSpacing;
    private Line currentLine;
    private boolean needLayout = true;
    private boolean averageInRow = false;
    /**
     * Integer.MAX_VALUE, so the number of rows is unlimited until setMaxLines is called.
     */
    private int maxLines = 0x7FFFFFFF;

    private boolean reverse = false;

    /**
     * This is the only constructor, so the view needs attributes. Indices 0 and 1 of
     * FlowTvTagLayout give the horizontal and vertical gaps, each falling back to 10 pixels.
     */
    public FlowQuickPkAnswerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.currentLineWidth = 0;
        this.lines = new ArrayList<>();
        this.currentLine = null;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowTvTagLayout);
        this.horizontalSpacing = (int) a.getDimension(0, 10.0F);
        this.verticalSpacing = (int) a.getDimension(1, 10.0F);
        a.recycle();
    }

    /**
     * Closes the current row by adding it to lines. When that reaches maxLines, it returns false
     * without opening a new row, and the caller stops placing children; the remaining children get
     * no row and are never laid out.
     */
    private boolean startNewLine() {
        lines.add(currentLine);
        if (lines.size() < maxLines) {
            currentLine = new Line();
            currentLineWidth = 0;
        } else {
            return false;
        }
        return true;
    }

    private void resetLines() {
        lines.clear();
        currentLine = new Line();
        currentLineWidth = 0;
    }

    /**
     * A null or empty list returns early and keeps the current icons. Each entry becomes an 8dp
     * square image: 0 shows the fail icon, and any other value shows the mine or rival correct
     * icon chosen by isMine. A null entry throws when it is unboxed.
     */
    public void setAnswers(List<Integer> data, boolean isMine) {
        if (data == null || data.isEmpty()) {
            return;
        }
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            ViewGroup.LayoutParams layoutParams = new LayoutParams((int) getResources().getDimension(R.dimen.dimen_8dp), (int) getResources().getDimension(R.dimen.dimen_8dp));
            ImageView textView = new ImageView(getContext());
            textView.setLayoutParams(layoutParams);
            if (data.get(i) == 0) {
                textView.setImageResource(R.mipmap.icon_quickpk_fail);
            } else {
                if (isMine) {
                    textView.setImageResource(R.mipmap.icon_quickpk_mine_correct);
                } else {
                    textView.setImageResource(R.mipmap.icon_quickpk_rival_correct);
                }
            }
            addView(textView);
        }
        requestLayout();
    }

    @Override
    public void onClick(View v) {
        if ((v instanceof TextView) && this.onItemClickListener != null) {
            this.onItemClickListener.onItemClick((TextView) v);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (this.needLayout && !changed) {
            return;
        }
        this.needLayout = false;
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        // Each row's top is the previous top plus that row's tallest child plus verticalSpacing.
        for (int i = 0; i < this.lines.size(); i++) {
            Line line = lines.get(i);
            line.layoutViews(paddingLeft, paddingTop);
            paddingTop += line.maxHeight + this.verticalSpacing;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec);
        int sizeWidth = selfWidth - getPaddingRight() - getPaddingLeft();
        int sizeHeight = selfHeight - getPaddingTop() - getPaddingBottom();
        int selfPaddingLeft = getPaddingLeft();
        int selfPaddingRight = getPaddingRight();
        int selfPaddingTop = getPaddingTop();
        int selfPaddingBottom = getPaddingBottom();
        resetLines();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt.getVisibility() != View.GONE) {
                ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                childAt.measure(getChildMeasureSpec(widthMeasureSpec, selfPaddingLeft + selfPaddingRight, layoutParams.width),
                        getChildMeasureSpec(heightMeasureSpec, selfPaddingTop + selfPaddingBottom, layoutParams.height));
                if (currentLine == null) currentLine = new Line();
                int childMeasuredWidth = childAt.getMeasuredWidth();
                currentLineWidth += childMeasuredWidth;
                // Example with inner width 100, spacing 10 and children 30px wide. The first child
                // brings the running width to 30, then 40 with its gap, and the second to 70, then
                // 80. The third makes 110, which is over 100, so the else branch closes the row
                // and the third child starts a new one at 40.
                if (currentLineWidth <= sizeWidth) {
                    currentLine.addView(childAt);
                    currentLineWidth += this.horizontalSpacing;
                    // A row that reaches or passes the inner width once the gap is added is closed
                    // at once, so the next child starts a fresh row.
                    if (currentLineWidth < sizeWidth) {
                        continue;
                    } else {
                        if (startNewLine()) {
                            continue;
                        }
                        break;
                    }
                } else {
                    // A child wider than the inner width that lands on an empty row gets that row
                    // to itself.
                    if (currentLine.getViewCount() == 0) {
                        currentLine.addView(childAt);
                        if (startNewLine()) continue;
                        break;
                    }
                    if (!startNewLine()) {
                        break;
                    }
                    currentLine.addView(childAt);
                    currentLineWidth += childMeasuredWidth + this.horizontalSpacing;
                }
            }
        }
        // Adds the last, still open row. The contains check keeps a row already added by
        // startNewLine from appearing twice.
        if (currentLine != null && currentLine.getViewCount() > 0 && !lines.contains(currentLine)) {
            lines.add(currentLine);
        }
        int useHeight = 0;
        for (int i = 0; i < lines.size(); i++) {
            Line line = lines.get(i);
            useHeight += line.maxHeight;
        }
        // With no rows the sum is -verticalSpacing, which the check below clamps to 0, leaving
        // only the padding.
        useHeight += (lines.size() - 1) * this.verticalSpacing;

        // Width is the full spec size. Height is the rows' total plus vertical padding, resolved
        // against the spec.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(((useHeight >= 0 ? useHeight : 0) + getPaddingTop() + getPaddingBottom()), heightMeasureSpec));
    }

    /**
     * Like setIsReverse and setMaxLines, it stores the value without requesting layout, so the
     * change shows on the next measure or layout pass.
     */
    public void setIsAverageInRow(boolean b) {
        if (this.averageInRow == b) {
            return;
        }
        this.averageInRow = b;
    }

    public void setIsReverse(boolean reverse) {
        this.reverse = reverse;
    }

    public void setMaxLines(int max) {
        if (this.maxLines == max) {
            return;
        }
        this.maxLines = max;
    }

    public void setOnFlowItemClickListener(OnFlowItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnFlowItemClickListener {
        void onItemClick(TextView view);
    }

    class Line {
        int totalWidth = 0;

        int maxHeight = 0;

        List<View> views = new ArrayList<>();

        public void addView(View view) {
            this.views.add(view);
            totalWidth += view.getMeasuredWidth();
            int measuredHeight = view.getMeasuredHeight();
            this.maxHeight = Math.max(this.maxHeight, measuredHeight);
        }

        public int getViewCount() {
            return this.views.size();
        }

        public void layoutViews(int left, int top) {
            int count = getViewCount();
            int alignLeft = left;
            int layoutWidth = getMeasuredWidth();
            int horizontalPadding = getPaddingLeft() + FlowQuickPkAnswerLayout.this.getPaddingRight();
            int innerWidth = layoutWidth - horizontalPadding;

            // Reverse places children right to left, starting at the inner right edge.
            if (FlowQuickPkAnswerLayout.this.reverse) {
                alignLeft = layoutWidth - FlowQuickPkAnswerLayout.this.getPaddingRight();
            }

            // Spare width left after the children and the gaps between them. For example, inner
            // width 100, children 20 and 30, and spacing 10 give 100 - 50 - 10 = 40.
            int freeWidth = layoutWidth - horizontalPadding - this.totalWidth - FlowQuickPkAnswerLayout.this.horizontalSpacing * (count - 1);

            if (freeWidth >= 0) {
                // freeWidth / count is integer division before the 0.5 is added, so 25px spread
                // over 3 children gives 8.
                int extraLen = (int) (freeWidth / count + 0.5);
                for (int c = 0; c < count; c++) {
                    View view = this.views.get(c);
                    int measuredWidth = view.getMeasuredWidth();
                    int measuredHeight = view.getMeasuredHeight();
                    // Centers each child vertically in the row, rounding half up: a row height of
                    // 20 and a child of 15 give (5 / 2.0 + 0.5) = 3.
                    int topMargin = (int) ((this.maxHeight - measuredHeight) / 2.0 + 0.5);
                    if (topMargin < 0) {
                        topMargin = 0;
                    }
                    if (FlowQuickPkAnswerLayout.this.averageInRow) {
                        measuredWidth += extraLen;
                    }
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    layoutParams.width = measuredWidth;
                    // With averageInRow, each child is widened by its share of the spare width and
                    // remeasured at exactly that size. Its layout params keep the new width.
                    if (FlowQuickPkAnswerLayout.this.averageInRow && extraLen > 0) {
                        int widthSpec = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY);
                        int heightSpec = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY);
                        view.measure(widthSpec, heightSpec);
                    }

                    // In reverse mode the cursor starts at the right edge and moves left, with
                    // each child's right side placed at it. Otherwise each child's left side goes
                    // at the cursor and the cursor moves right.
                    if (FlowQuickPkAnswerLayout.this.reverse) {
                        view.layout(alignLeft - measuredWidth, topMargin + top, alignLeft, top + measuredHeight + topMargin);
                        alignLeft -= measuredWidth + FlowQuickPkAnswerLayout.this.horizontalSpacing;
                    } else {
                        view.layout(alignLeft, topMargin + top, alignLeft + measuredWidth, top + measuredHeight + topMargin);
                        alignLeft += measuredWidth + FlowQuickPkAnswerLayout.this.horizontalSpacing;
                    }

                }
            } else {
                // Covers a row holding one child wider than the inner width. That child is placed
                // at alignLeft with its measured size and no vertical centering.
                if (count == 1) {
                    View view = this.views.get(0);
                    view.layout(alignLeft, top, view.getMeasuredWidth() + alignLeft, view.getMeasuredHeight() + top);
                }
            }
        }
    }
}
