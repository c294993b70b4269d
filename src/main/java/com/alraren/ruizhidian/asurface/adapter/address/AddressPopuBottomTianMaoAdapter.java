/*
 * Lists one level of the region hierarchy as names grouped under letter headers. The selected
 * entry is shown only through the name view's selected state. For each row, bind calls
 * getSectionForPosition and then getPositionForSection to tell whether it opens a letter group,
 * and the first row also gets a level-based prompt title. Only taps on the name text are reported,
 * with the position tagged at bind time, to the registered OnItemClickBottomListener.
 */
package com.alraren.ruizhidian.asurface.adapter.address;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.CityBean;
import com.alraren.ruizhidian.comm.BaseRecyclerAdapter;

import org.jetbrains.annotations.NotNull;

public class AddressPopuBottomTianMaoAdapter extends BaseRecyclerAdapter<CityBean> {
    private OnItemClickBottomListener itemClickListener;

    public AddressPopuBottomTianMaoAdapter(Context context) {
        super(context);
    }

    // First position whose upper-cased initial letter equals the section, or -1.
    public int getPositionForSection(int section) {
        // Scans linearly from the start, and bind calls it once per row. Each item's first-letters
        // string must be non-empty or charAt(0) throws, and an empty list returns -1.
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
     * Gives the raw first character as an int, for example 66 for "B", which the scan above
     * compares against upper-cased initials.
     */
    public int getSectionForPosition(int position) {
        return getItem(position).getFirstLetters().charAt(0);
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.popu_address_item_bottom_tianmao, parent, false));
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
        CityBean city;

        public ViewHolder(View itemView) {
            super(itemView);
            itemContainer = itemView.findViewById(R.id.item_container);
            titleView = itemView.findViewById(R.id.title_view);
            nameView = itemView.findViewById(R.id.name_view);
            letterView = itemView.findViewById(R.id.letter_view);
        }

        public void bind(CityBean data, int position) {
            this.city = data;
            nameView.setText(data.getAreaDesc());
            // The selected state lets the name view's styling mark the current choice.
            nameView.setSelected(data.isSelect());
            // The first row shows a prompt title: level 2 asks for a province or region, level 3
            // for a city, level 4 for a district or county. Every other row hides the title.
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
            // With initials A, A, B, positions 0 and 2 are the first matches for 65 and 66 and
            // show "A" and "B", while position 1 hides its header. This holds only when
            // same-letter items are adjacent.
            if (position == getPositionForSection(section)) {
                letterView.setVisibility(View.VISIBLE);
                letterView.setText(data.getFirstLetters());
            } else {
                // INVISIBLE keeps the letter column's width, so names on rows without a header
                // still line up.
                letterView.setVisibility(View.INVISIBLE);
            }
            nameView.setOnClickListener(this);
            // The click target is the name text, not the whole row; the tag freezes the bound
            // position that onClick later reports.
            nameView.setTag(position);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.name_view) {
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
