/*
 * Shows region entries as tappable names and marks the selected one with a bottom line. It passes
 * the tapped CityBean and its position to an OnItemClickTopListener. Each ViewHolder remembers the
 * position it was bound to and uses it to look up the item when tapped.
 */
package com.alraren.ruizhidian.asurface.adapter.address;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.CityBean;
import com.alraren.ruizhidian.comm.BaseRecyclerAdapter;

import org.jetbrains.annotations.NotNull;

public class AddressPopuTopDaDaAdapter extends BaseRecyclerAdapter<CityBean> {
    private OnItemClickTopListener itemClickListener;

    public AddressPopuTopDaDaAdapter(Context context) {
        super(context);
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.popu_address_item_top_dada, parent, false));
    }

    @Override
    public void bindItem(BaseRecyclerViewHolder holder, CityBean data, int position) {
        ((ViewHolder) holder).bind(data, position);
    }

    public class ViewHolder extends BaseRecyclerViewHolder implements View.OnClickListener {
        private ConstraintLayout itemContainer;
        private TextView nameView;
        private View bottomLineView;
        CityBean city;
        /**
         * Captured at bind and used in onClick to fetch the item, so it is the bound index rather
         * than the live adapter position.
         */
        private int position;

        public ViewHolder(View itemView) {
            super(itemView);
            itemContainer = itemView.findViewById(R.id.item_container);
            nameView = itemView.findViewById(R.id.name_view);
            bottomLineView = itemView.findViewById(R.id.bottom_line_view);
        }

        public void bind(CityBean data, int position) {
            this.city = data;
            nameView.setText(data.getAreaDesc());
            nameView.setSelected(data.isSelect());
            // Both branches set the line's visibility, so a recycled holder never keeps an
            // underline left over from a previously selected item.
            if (data.isSelect()) {
                bottomLineView.setVisibility(View.VISIBLE);
            } else {
                bottomLineView.setVisibility(View.GONE);
            }
            nameView.setOnClickListener(this);
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.name_view) {
                if (itemClickListener != null) {
                    // getItem(position) resolves the CityBean at the bound index, so the listener
                    // receives both the item and its index.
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
