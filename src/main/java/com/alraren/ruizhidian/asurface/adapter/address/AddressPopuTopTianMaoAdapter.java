/*
 * Shows region entries as a chain of names, each with an index marker joined by a line above and a
 * line below. The lines and marker states depend on whether the row is first, last or in between.
 * A tap on a name looks up its CityBean by the position tagged at bind and hands both to an
 * OnItemClickTopListener.
 */
package com.alraren.ruizhidian.asurface.adapter.address;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.CityBean;
import com.alraren.ruizhidian.comm.BaseRecyclerAdapter;

import org.jetbrains.annotations.NotNull;

public class AddressPopuTopTianMaoAdapter extends BaseRecyclerAdapter<CityBean> {
    private OnItemClickTopListener itemClickListener;

    public AddressPopuTopTianMaoAdapter(Context context) {
        super(context);
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.popu_address_item_top_tianmao, parent, false));
    }

    @Override
    public void bindItem(BaseRecyclerViewHolder holder, CityBean data, int position) {
        ((ViewHolder) holder).bind(data, position);
    }

    public class ViewHolder extends BaseRecyclerViewHolder implements View.OnClickListener {
        private TextView nameView;
        private View topLineView;
        private View bottomLineView;
        CityBean city;
        private View indexView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name_view);
            topLineView = itemView.findViewById(R.id.top_line_view);
            bottomLineView = itemView.findViewById(R.id.bottom_line_view);
            indexView = itemView.findViewById(R.id.index_view);
        }

        public void bind(CityBean data, int position) {
            this.city = data;
            nameView.setText(data.getAreaDesc());
            nameView.setSelected(data.isSelect());
            // The first row hides the line above it and the last row hides the line below, so the
            // connector runs only between entries. With three items, row 0 hides its top line, row
            // 1 shows both, and row 2 hides its bottom line. A single item takes the position 0
            // branch, so its bottom line stays visible.
            if (position == 0) {
                topLineView.setVisibility(View.INVISIBLE);
                bottomLineView.setVisibility(View.VISIBLE);
                indexView.setSelected(true);
            } else if (position == getItemCount() - 1) {
                topLineView.setVisibility(View.VISIBLE);
                bottomLineView.setVisibility(View.INVISIBLE);
                // The last row's marker is selected only when its area code is non-empty; every
                // other row's marker is always selected.
                indexView.setSelected(!TextUtils.isEmpty(data.getAreaCode()));
            } else {
                topLineView.setVisibility(View.VISIBLE);
                bottomLineView.setVisibility(View.VISIBLE);
                indexView.setSelected(true);
            }
            nameView.setOnClickListener(this);
            // The tag holds the bound position, which onClick uses both to fetch the item and to
            // report the index.
            nameView.setTag(position);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.name_view) {
                if (itemClickListener != null) {
                    // The tag was set from an int at bind, so this cast unboxes it back to the
                    // position from that bind.
                    int position = (int) view.getTag();
                    itemClickListener.onItemClick(getItem(position), position);
                }
            }
        }
    }

    public void setOnItemClickListener(OnItemClickTopListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickTopListener {
        void onItemClick(CityBean city, int position);
    }

}
