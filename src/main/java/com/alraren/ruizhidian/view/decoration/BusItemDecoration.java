/*
 * Works out each item's offsets from flags and sizes set through setters. getItemOffsets reads all
 * of them on every layout pass, so a change takes effect at the next layout. Grid mode returns one
 * fixed rect for every cell, while list mode chooses the top gap from the item's position and the
 * flags.
 */
package com.alraren.ruizhidian.view.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for the list pages (cart, orders, gifts...). In list mode (vertical) the first item
 * takes firstTopSpace and the others itemTopSpace when their flags are on, each item takes
 * itemBottomSpace, space/sideSpace put a gap between items and at both sides. In grid mode every
 * cell takes the grid spaces. All values are pixels.
 */
public class BusItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * true selects list mode. false selects grid mode, where every list field is ignored.
     */
    private boolean vertical = true;
    private boolean showFirstTop, showItemTop, showItemBottom, showFirstSpace, showLastSpace;
    /**
     * All sizes default to 0, so any size that is never set adds no space.
     */
    private int firstTopSpace, itemTopSpace, itemBottomSpace, space, sideSpace;
    private int gridLeftSpace, gridRightSpace, gridBottomSpace;

    public BusItemDecoration() {
    }

    /**
     * Sets only the two top gaps. Both flags stay off, so these values have no effect until
     * setShowFirstTop or setShowItemTop turns them on.
     */
    public BusItemDecoration(int firstTopSpace, int itemTopSpace) {
        this.firstTopSpace = firstTopSpace;
        this.itemTopSpace = itemTopSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!vertical) {
            // Grid mode sets no top offset, so the first row sits flush with the list's top.
            outRect.set(gridLeftSpace, 0, gridRightSpace, gridBottomSpace);
            return;
        }
        // -1 for a view with no adapter position; such a view falls to the else branch below.
        int position = parent.getChildAdapterPosition(view);
        outRect.left = sideSpace;
        outRect.right = sideSpace;
        if (position == 0) {
            // For the first item, firstTopSpace wins over space. For example, with showFirstTop
            // off, showFirstSpace on and space 20, the top is 20; with both flags off it is 0.
            outRect.top = showFirstTop ? firstTopSpace : (showFirstSpace ? space : 0);
        } else {
            // Other items get itemTopSpace when flagged, otherwise space, so by default space is
            // the gap between items.
            outRect.top = showItemTop ? itemTopSpace : space;
        }
        outRect.bottom = showItemBottom ? itemBottomSpace : 0;
        // The last item adds space under its own bottom gap, so itemBottomSpace 10 and space 20
        // give 30. The count comes from state, so it follows the data being laid out.
        if (position == state.getItemCount() - 1 && showLastSpace) {
            outRect.bottom += space;
        }
    }

    public boolean isVertical() {
        return vertical;
    }

    public void setVertical(boolean vertical) {
        this.vertical = vertical;
    }

    public boolean isShowItemTop() {
        return showItemTop;
    }

    public void setShowItemTop(boolean showItemTop) {
        this.showItemTop = showItemTop;
    }

    public void setShowFirstTop(boolean showFirstTop) {
        this.showFirstTop = showFirstTop;
    }

    public void setShowItemBottom(boolean showItemBottom) {
        this.showItemBottom = showItemBottom;
    }

    public void setShowFirstSpace(boolean showFirstSpace) {
        this.showFirstSpace = showFirstSpace;
    }

    public void setShowLastSpace(boolean showLastSpace) {
        this.showLastSpace = showLastSpace;
    }

    public int getFirstTopSpace() {
        return firstTopSpace;
    }

    public void setFirstTopSpace(int firstTopSpace) {
        this.firstTopSpace = firstTopSpace;
    }

    public int getItemTopSpace() {
        return itemTopSpace;
    }

    public void setItemTopSpace(int itemTopSpace) {
        this.itemTopSpace = itemTopSpace;
    }

    public void setItemBottomSpace(int itemBottomSpace) {
        this.itemBottomSpace = itemBottomSpace;
    }

    public void setSpace(int space) {
        this.space = space;
    }

    public void setSideSpace(int sideSpace) {
        this.sideSpace = sideSpace;
    }

    public void setGridLeftSpace(int gridLeftSpace) {
        this.gridLeftSpace = gridLeftSpace;
    }

    public void setGridRightSpace(int gridRightSpace) {
        this.gridRightSpace = gridRightSpace;
    }

    public void setGridBottomSpace(int gridBottomSpace) {
        this.gridBottomSpace = gridBottomSpace;
    }
}
