/*
 * Base RecyclerView adapter that places an optional header view and an optional footer view around
 * a list of items and hands each item row to a subclass to fill. An adapter position becomes a
 * data index by subtracting one when a header is present. getItemViewType reserves two types near
 * Integer.MAX_VALUE for the header and footer, and onCreateViewHolder wraps those stored views
 * directly while inflating getItemLayoutId for every other type. onBindViewHolder skips header and
 * footer, calls convert with the data index and type, and attaches the optional item click
 * listener. Each data, header or footer change calls notifyDataSetChanged, so the whole list
 * rebinds.
 */
package com.alraren.ruizhidian.asurface.adapter.comm;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.utils.EmptyUtils;

import java.util.List;

/**
 * @description 基础adapter
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * 正常布局类型
     */
    public static final int NORMAL_VIEW_TYPE = 0;

    /**
     * 头部特殊类型
     */
    private static final int HEADER_VIEW_TYPE = Integer.MAX_VALUE - 1;

    /**
     * 底部特殊类型
     */
    private static final int FOOTER_VIEW_TYPE = Integer.MAX_VALUE - 2;


    /**
     * 是否有添加列表头
     */
    private boolean hasHeader = false;

    /**
     * 是否有添加列表尾
     */
    private boolean hasFooter = false;


    /**
     * 列表view item 布局id
     *
     * @param viewType
     * @return
     */
    public abstract int getItemLayoutId(int viewType);


    /**
     * 页面填充
     *
     * @param holder
     * @param position
     * @param itemType
     */
    protected abstract void convert(BaseViewHolder holder, int position, int itemType);

    /**
     * Held by reference, not copied. clearData, setData and addData change the caller's list in
     * place.
     */
    protected List<T> data;

    /**
     * 清空数据
     */
    public void clearData() {
        this.data.clear();
        notifyDataSetChanged();
    }

    public void setData(List<T> data) {
        // Pass a list other than the one getData() returns: the clear runs first, so passing the
        // same object would empty it before addAll copies from it.
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public BaseRecyclerAdapter(List<T> mData) {
        this.data = mData;
    }

    /**
     * 追加数据
     *
     * @param datas
     */
    public void addData(List<T> datas) {
        data.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // An empty or missing list gives zero rows, so the header and footer stay hidden until at
        // least one item exists. Otherwise the count is the item count plus one each for footer
        // and header; for example, 3 items with both gives 5.
        if (EmptyUtils.isEmpty(data)) {
            return 0;
        }

        int itemCount = data.size();

        if (hasFooter) {
            itemCount++;
        }

        if (hasHeader) {
            itemCount++;
        }

        return itemCount;
    }


    /**
     * 此方法给子类调用，返回view数据类型
     *
     * @param position
     * @return
     */
    public int getItemType(int position) {
        return NORMAL_VIEW_TYPE;
    }

    /**
     * 此方法子类不可重写
     *
     * @param position
     * @return
     */
    @Override
    public final int getItemViewType(int position) {
        // Header and footer use types near Integer.MAX_VALUE so they do not clash with the small
        // values subclasses return from getItemType.
        boolean isHeader = hasHeader && position == 0;
        if (isHeader) {
            return HEADER_VIEW_TYPE;
        }

        // With a header, position 0 is the header, positions 1 to size are items and size+1 is the
        // footer, so a size of 3 puts the footer at 4. Without a header the footer sits at
        // position size, here 3.
        boolean isFooterWithHeader = hasHeader && hasFooter && position == data.size() + 1;
        if (isFooterWithHeader) {
            return FOOTER_VIEW_TYPE;
        }

        boolean isFooterWithoutHeader = !hasHeader && hasFooter && position == data.size();
        if (isFooterWithoutHeader) {
            return FOOTER_VIEW_TYPE;
        }

        // The remaining positions are items; subtracting one turns adapter position 1 into data
        // index 0 before the subclass is asked for a type.
        if (hasHeader) {
            position = position - 1;
        }

        return getItemType(position);

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {

        int itemType = getItemViewType(position);

        // Header and footer views arrive already filled, so nothing is bound for them.
        if (itemType == HEADER_VIEW_TYPE || itemType == FOOTER_VIEW_TYPE) {
            return;
        }

        int dataPosition = position;
        if (hasHeader) {
            dataPosition = position - 1;
        }

        // convert receives the data index rather than the adapter position, so subclasses can
        // index data directly.
        convert(holder, dataPosition, getItemType(dataPosition));

        if (onItemClickListener != null) {
            // The index is captured at bind time, and the click callback reads data at that index
            // when the row is tapped.
            final int finalPosition = dataPosition;
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(v, finalPosition, data.get(finalPosition)));
        }

    }

    private View header;

    private View footer;


    @Override
    public @NonNull
    BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header and footer holders wrap the single stored views. Every other type inflates the
        // subclass layout without attaching it to the parent, as RecyclerView requires.
        if (viewType == FOOTER_VIEW_TYPE) {
            return new BaseViewHolder(footer);
        } else if (viewType == HEADER_VIEW_TYPE) {
            return new BaseViewHolder(header);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false);
        return new BaseViewHolder(view);
    }

    /**
     * 移除header
     */
    public void removeHeader() {
        if (hasHeader) {
            header = null;
            hasHeader = false;
            notifyDataSetChanged();
        }
    }

    /**
     * 添加列表尾
     *
     * @param footer
     */
    public void addFooter(View footer) {
        this.footer = footer;
        hasFooter = true;
        notifyDataSetChanged();
    }

    /**
     * 添加列表头
     *
     * @param header
     */
    public void addHeader(View header) {
        // Calling this again replaces the earlier header view, because only one header is kept.
        this.header = header;
        hasHeader = true;
        notifyDataSetChanged();
    }

    /**
     * 设置点击事件
     */
    public interface OnItemClickListener<T> {
        /**
         * 点击事件
         *
         * @param view
         * @param position
         * @param item
         */
        void onItemClick(View view, int position, T item);
    }


    private OnItemClickListener<T> onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
