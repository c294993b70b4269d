/*
 * Arranges TextView children in left-to-right rows that wrap when the next child would pass the
 * width inside the padding, and sizes its height to fit those rows. onMeasure measures every
 * visible child and packs it into Line objects kept in lines, using currentLine and currentWidth
 * as the open row. onLayout then walks lines top to bottom and lets each Line place its views, so
 * it depends on the packing from the preceding measure. setTexts inflates one item per string with
 * this layout as click listener, and taps are passed on to an OnFlowItemClickListener.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alraren.ruizhidian.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局
 */
public class FlowTvLayout extends ViewGroup implements View.OnClickListener {
    private int horizontalSpacing;
    private int verticalSpacing;

    /**
     * Stays true until an onLayout call gets past the check at its start; while it is true, a call
     * with changed false places nothing.
     */
    boolean needsLayout = true;
    // 行内均分格式
    private boolean averageInRow = false;

    private int currentWidth = 0;
    private final List<Line> lines = new ArrayList<Line>();
    private Line currentLine = null;

    private int maxLines = Integer.MAX_VALUE;

    public FlowTvLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowTvLayout);
        horizontalSpacing = (int) a.getDimension(0, 10);
        verticalSpacing = (int) a.getDimension(1, 10);

        a.recycle();
    }

    /**
     * Closes currentLine into lines and opens a new row only while fewer than maxLines rows exist.
     * With maxLines 2 the first call returns true and the second returns false, which leaves
     * currentLine as the row already stored.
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

    /**
     * Adds items after any existing children rather than replacing them; the list must not be
     * null. Inflating with attachToRoot false keeps the item layout's params, which onMeasure
     * passes to getChildMeasureSpec.
     */
    public void setTexts(List<String> list) {
        if (list.isEmpty()) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_tv_flow_layout, this, false);
            textView.setText(list.get(i));
            textView.setOnClickListener(this);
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

        public void layoutViews(int left, int top) {
            int viewCount = getViewCount();
            int extraWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - totalWidth - horizontalSpacing * (viewCount - 1);

            if (extraWidth >= 0) {
                // The division is integer, so 110 spare pixels over 2 views give 55 and 50 over 3
                // give 16; views receive this share only when averageInRow is on.
                int perWidth = (int) (extraWidth / viewCount + 0.5);

                for (int i = 0; i < viewCount; i++) {
                    View view = views.get(i);
                    int childWidth = view.getMeasuredWidth();
                    int childHeight = view.getMeasuredHeight();
                    int offsetY = (int) ((maxHeight - childHeight) / 2.0 + 0.5);
                    if (offsetY < 0) {
                        offsetY = 0;
                    }

                    if (averageInRow) {
                        childWidth += perWidth;
                    }

                    // 重新设置childview的区域
                    view.getLayoutParams().width = childWidth;

                    // The width written to the layout params above persists, so the next onMeasure
                    // gets an exact spec at that width, widened share included. Re-measuring at
                    // the exact size here makes the view's content fit its new bounds before it is
                    // laid out.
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
        // Only a call with changed true can end the first skip; once needsLayout turns false,
        // every call lays out.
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

            // Trace with widthLimit 300, spacing 10 and three views 100 wide: 100 fits and becomes
            // 110, 210 fits and becomes 220, and 320 does not fit, so the third view opens row
            // two.
            if (currentWidth <= widthLimit) {
                currentLine.addChild(child);

                currentWidth += horizontalSpacing;

                // A view that fills the row exactly still closes it: 145 and 145 reach 300, the
                // gap makes 310, and the row ends.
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

                    // startNewLine reset currentWidth to 0, so this view's width and gap are
                    // counted again for the new row.
                    currentWidth += childWidth + horizontalSpacing;
                } else {
                    break;
                }
            }
        }

        // Adds the last row if it holds views; the contains check prevents a second entry when
        // startNewLine returned false and currentLine is already in lines.
        if (currentLine != null && currentLine.getViewCount() > 0 && !lines.contains(currentLine)) {
            lines.add(currentLine);
        }

        widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // 计算控件的高度  
        int lineCount = lines.size();
        for (int i = 0; i < lineCount; i++) {
            sizeHeightBuffer += lines.get(i).maxHeight;
        }
        // Gaps fall only between rows: two rows 40 high with spacing 10 give 90. With no rows this
        // yields -verticalSpacing, which the clamp below sets to 0.
        sizeHeightBuffer += verticalSpacing * (lineCount - 1);

        if (sizeHeightBuffer < 0) {
            sizeHeightBuffer = 0;
        }
        sizeHeightBuffer += miniHeight;

        setMeasuredDimension(widthSize, resolveSize(sizeHeightBuffer, heightMeasureSpec));
    }

    /**
     * Neither this setter nor setMaxLines requests a layout; a new value is used from the next
     * measure or layout pass.
     */
    public void setIsAverageInRow(boolean isAverage) {
        if (averageInRow != isAverage) {
            averageInRow = isAverage;
        }
    }

    public void setMaxLines(int line) {
        if (maxLines != line) {
            maxLines = line;
        }
    }

    private OnFlowItemClickListener itemClickListener;

    public void setOnFlowItemClickListener(OnFlowItemClickListener onFlowItemClickListener) {
        this.itemClickListener = onFlowItemClickListener;
    }

    public interface OnFlowItemClickListener {
        void onItemClick(TextView textView);
    }

}
