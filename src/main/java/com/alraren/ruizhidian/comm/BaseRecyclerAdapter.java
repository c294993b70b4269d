/*
 * Items live in one list owned by the adapter. onBindViewHolder looks up the item at each position
 * and hands it to the subclass's bindItem, and getItemCount follows the list's size. Every
 * mutation changes the list first and, when notify is true, refreshes everything with
 * notifyDataSetChanged. When notify is false, the view stays out of step until the caller
 * notifies.
 */
package com.alraren.ruizhidian.comm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：持有数据列表，子类创建ViewHolder并在bindItem中绑定一行数据。
 * 增删改方法的notify参数为true时刷新列表。
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.BaseRecyclerViewHolder> {

    protected final Context context;
    protected final LayoutInflater inflater;
    /**
     * getItems returns this live list, so changes made from outside alter the adapter's data but
     * need the caller to notify.
     */
    protected final List<T> items = new ArrayList<>();

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public abstract BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

    /**
     * 绑定第position行的数据
     */
    public abstract void bindItem(BaseRecyclerViewHolder holder, T item, int position);

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {
        // position must lie within items; ArrayList.get throws IndexOutOfBoundsException
        // otherwise.
        bindItem(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * 用list替换全部数据，list为null时清空
     */
    public void replaceItems(List<T> list, boolean notify) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        if (notify) {
            notifyDataSetChanged();
        }
    }

    /**
     * A null list adds nothing, but the refresh still runs when notify is true.
     */
    public void addItems(List<T> list, boolean notify) {
        if (list != null) {
            items.addAll(list);
        }
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public void addItem(T item, boolean notify) {
        items.add(item);
        if (notify) {
            notifyDataSetChanged();
        }
    }

    /**
     * Calls remove(int), so this removes by position even when T is Integer; an out-of-range
     * position throws.
     */
    public void removeItem(int position, boolean notify) {
        items.remove(position);
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public void clearItems(boolean notify) {
        items.clear();
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public static class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
        public BaseRecyclerViewHolder(View itemView) {
            super(itemView);
        }
    }
}
