/*
 * View holder that caches findViewById results by view id, so repeated binds of the same row look
 * each child up only once.
 */
package com.alraren.ruizhidian.asurface.adapter.comm;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * @description 基础部分
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * 缓存view
     */
    private Map<Integer, View> views = new HashMap<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * 从缓存中查找ui
     *
     * @param id
     * @return
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        // A cached null reads back as a miss, so an id that is absent from the row is searched
        // again on every call.
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }
}
