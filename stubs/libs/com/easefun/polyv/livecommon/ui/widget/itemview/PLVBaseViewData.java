// Stand-in for the Polyv live demo module (com.easefun.polyv.livecommon): one item of a chat list, with its item type.
package com.easefun.polyv.livecommon.ui.widget.itemview;

public class PLVBaseViewData<T> {
    private final T data;
    private final int itemType;

    public PLVBaseViewData(T data, int itemType, Object tag) {
        this.data = data;
        this.itemType = itemType;
    }

    public T getData() {
        return data;
    }

    public int getItemType() {
        return itemType;
    }
}
