/*
 * Lists one level of the region hierarchy as rows grouped under letter headers, with a check icon
 * on the selected entry. Its prompt titles ask for a province or region, a city, or a district or
 * county. During bind, each row calls getSectionForPosition and getPositionForSection to decide
 * whether it is the first of its letter group. The first row also shows a prompt title picked from
 * the item's level. A tap on a row sends the position stored in its tag to the registered
 * OnItemClickBottomListener.
 */
package com.alraren.ruizhidian.asurface.adapter.address;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.CityBean;
import com.alraren.ruizhidian.comm.BaseRecyclerAdapter;

import org.jetbrains.annotations.NotNull;

public class AddressPopuBottomDaDaAdapter extends BaseRecyclerAdapter<CityBean> {
    private OnItemClickBottomListener itemClickListener;

    public AddressPopuBottomDaDaAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // Overridden to report 0 while the item list is null, so the scan below and RecyclerView
        // see an empty list instead of dereferencing null.
        return items == null ? 0 : items.size();
    }

    // First position whose upper-cased initial letter equals the section, or -1.
    public int getPositionForSection(int section) {
        // Scans linearly and bind calls it once per row, so binding cost grows with list length.
        // Every item needs a non-empty first-letters string, or charAt(0) throws.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = getItem(i).getFirstLetters().toUpperCase();
            char firstChar = sortStr.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the first character as a char code, not upper-cased here; for example, "B" gives 66.
     */
    public int getSectionForPosition(int position) {
        return getItem(position).getFirstLetters().charAt(0);
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.popu_address_item_bottom_dada, parent, false));
    }

    @Override
    public void bindItem(BaseRecyclerViewHolder holder, CityBean data, int position) {
        ((ViewHolder) holder).bind(data, position);
    }

    private class ViewHolder extends BaseRecyclerViewHolder implements View.OnClickListener {
        private LinearLayout itemContainer;
        private TextView titleView;
        private TextView nameView;
        private TextView letterView;
        private ImageView selectView;
        CityBean city;

        public ViewHolder(View itemView) {
            super(itemView);
            itemContainer = itemView.findViewById(R.id.item_container);
            titleView = itemView.findViewById(R.id.title_view);
            nameView = itemView.findViewById(R.id.name_view);
            letterView = itemView.findViewById(R.id.letter_view);
            selectView = itemView.findViewById(R.id.select_view);
        }

        public void bind(CityBean data, int position) {
            this.city = data;
            nameView.setText(data.getAreaDesc());
            nameView.setSelected(data.isSelect());
            if (data.isSelect()) {
                selectView.setVisibility(View.VISIBLE);
            } else {
                selectView.setVisibility(View.GONE);
            }
            // Only the top row carries the prompt title: level 2 asks for a province or region,
            // level 3 for a city, level 4 for a district or county.
            if (position == 0) {
                switch (data.getLevel()) {
                    case 2:
                        titleView.setText("请选择省份/地区");
                        break;
                    case 3:
                        titleView.setText("请选择城市");
                        break;
                    case 4:
                        titleView.setText("请选择区/县");
                        break;
                }
                titleView.setVisibility(View.VISIBLE);
            } else {
                titleView.setVisibility(View.GONE);
            }
            // Show the letter header only on the first item of each letter group.
            int section = getSectionForPosition(position);
            // Example with initials A, A, B. Position 1 has section 65, and the scan first finds
            // 65 at position 0, so its header hides. Position 2 has section 66, first found at
            // position 2, so "B" shows. Items sharing a letter must sit next to each other to get
            // one header per group.
            if (position == getPositionForSection(section)) {
                letterView.setVisibility(View.VISIBLE);
                letterView.setText(data.getFirstLetters());
            } else {
                letterView.setText("A");
                // INVISIBLE rather than GONE keeps the letter column's space, so names stay
                // aligned with rows that do show a header.
                letterView.setVisibility(View.INVISIBLE);
            }
            itemContainer.setOnClickListener(this);
            // The tag fixes the position at bind time. onClick reports it unchanged, so it is only
            // current until items shift without a rebind.
            itemContainer.setTag(position);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.item_container) {
                if (itemClickListener != null) {
                    int position = (Integer) view.getTag();
                    itemClickListener.onItemClick(position);
                }
            }
        }
    }

    public void setOnItemClickListener(OnItemClickBottomListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickBottomListener {
        void onItemClick(int position);
    }

}
