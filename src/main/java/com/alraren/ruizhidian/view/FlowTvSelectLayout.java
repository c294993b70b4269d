/*
 * Lays out tag TextViews in wrapping rows and lets the user toggle their selection up to a limit.
 * setTags builds one view per TagSelectBaseBean, stores the bean as the view's tag and counts the
 * beans already flagged. onClick flips a bean's flag and the view's selected state together and
 * keeps selectedCount in step. Packing happens in onMeasure into Line rows held in lines, and
 * onLayout positions the views from those rows, so rows always come from the last measure.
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
import com.alraren.ruizhidian.bean.TagSelectBaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局
 */
public class FlowTvSelectLayout extends ViewGroup implements View.OnClickListener {
    private int horizontalSpacing;
    private int verticalSpacing;

    boolean needsLayout = true;
    // 行内均分格式
    private boolean averageInRow = false;

    private int currentWidth = 0;
    private final List<Line> lines = new ArrayList<Line>();
    private Line currentLine = null;

    private int maxLines = Integer.MAX_VALUE;
    /**
     * Cap on how many tags may be selected at once; defaults to 1.
     */
    private int maxSelectCount = 1;
    /**
     * Number of tags whose bean flag is set, rebuilt by setTags and adjusted by each accepted
     * click.
     */
    private int selectedCount = 0;

    public FlowTvSelectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowTvSelectLayout);
        horizontalSpacing = (int) a.getDimension(0, 10);
        verticalSpacing = (int) a.getDimension(1, 10);

        a.recycle();
    }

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
     * A null or empty list returns before any view is removed, so the tags already shown stay in
     * place.
     */
    public void setTags(List<TagSelectBaseBean> list) {
        if (list == null) {
            return;
        }
        if (list.isEmpty()) {
            return;
        }
        // The tags and the count restart here; the count is rebuilt only from the select flags of
        // this list.
        removeAllViews();
        selectedCount = 0;
        for (int i = 0; i < list.size(); i++) {
            TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_tv_flow_select_layout, this, false);

            textView.setText(list.get(i).getTagName());
            textView.setOnClickListener(this);
            // The bean travels with the view so onClick can read and change its select flag, and
            // the caller's list objects see that change directly.
            textView.setTag(list.get(i));

            if (list.get(i).isSelect()) {
                textView.setSelected(true);
                selectedCount++;
            }

            addView(textView);
        }
        requestLayout();
    }

    @Override
    public void onClick(View v) {
        if (v instanceof TextView) {
            if (v.getTag() == null) {
                return;
            }
            TagSelectBaseBean bean = (TagSelectBaseBean) v.getTag();
            // Selecting is refused once the count reaches the cap, but deselecting is always
            // allowed. With the cap at 1 and one tag selected, tapping another tag does nothing
            // and tapping the selected one clears it. If setTags received more flagged beans than
            // the cap, new selections stay blocked until enough are cleared.
            if (selectedCount >= maxSelectCount && !bean.isSelect()) {
                return;
            }
            // The bean flag leads; the view's selected state and the count follow it.
            bean.setSelect(!bean.isSelect());
            v.setSelected(bean.isSelect());
            if (bean.isSelect()) {
                selectedCount++;
            } else {
                selectedCount--;
            }
        }
    }

    /**
     * One row: its views in order, the sum of their measured widths without gaps, and the tallest
     * height, which onMeasure and onLayout both use as the row height.
     */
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
                int perWidth = (int) (extraWidth / viewCount + 0.5);

                for (int i = 0; i < viewCount; i++) {
                    View view = views.get(i);
                    int childWidth = view.getMeasuredWidth();
                    int childHeight = view.getMeasuredHeight();
                    // Centres a shorter view: maxHeight 40 and a view 31 high give (9 / 2.0 +
                    // 0.5), cast to 5.
                    int offsetY = (int) ((maxHeight - childHeight) / 2.0 + 0.5);
                    if (offsetY < 0) {
                        offsetY = 0;
                    }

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
                    // Only a row holding one view wider than the space is placed here, at its own
                    // width from the left; a row with more views is not placed by this branch.
                    view.layout(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
                }
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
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
            // GONE children are neither measured nor put in a row, so onLayout never positions
            // them.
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

            if (currentWidth <= widthLimit) {
                currentLine.addChild(child);

                currentWidth += horizontalSpacing;

                if (currentWidth >= widthLimit) {
                    if (!startNewLine())
                        break;
                }
            } else {
                // An empty row still accepts a view wider than the limit, so an oversized view
                // gets a row of its own instead of being skipped.
                if (currentLine.getViewCount() == 0) {
                    currentLine.addChild(child);

                    if (!startNewLine())
                        break;
                } else if (startNewLine()) {
                    currentLine.addChild(child);

                    currentWidth += childWidth + horizontalSpacing;
                } else {
                    // The row cap is reached: this view and every later child stay out of all
                    // rows, and the later children are not measured in this pass.
                    break;
                }
            }
        }

        if (currentLine != null && currentLine.getViewCount() > 0 && !lines.contains(currentLine)) {
            lines.add(currentLine);
        }

        widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // 计算控件的高度
        int lineCount = lines.size();
        for (int i = 0; i < lineCount; i++) {
            sizeHeightBuffer += lines.get(i).maxHeight;
        }
        sizeHeightBuffer += verticalSpacing * (lineCount - 1);

        if (sizeHeightBuffer < 0) {
            sizeHeightBuffer = 0;
        }
        sizeHeightBuffer += miniHeight;

        // Width is the spec size whatever its mode, while resolveSize keeps the computed height
        // within an AT_MOST or EXACTLY limit.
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

    /**
     * Not checked against selectedCount; lowering it below the current count only blocks further
     * selections.
     */
    public void setMaxSelectCount(int maxCount) {
        this.maxSelectCount = maxCount;
    }

}
