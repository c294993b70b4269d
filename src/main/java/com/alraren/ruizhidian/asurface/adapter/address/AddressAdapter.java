/*
 * Lists saved shipping addresses, one row each with addressee, phone and full address. A row gets
 * a marker when its shipping address id matches the selected id, and a badge when it is the
 * default address. The owner supplies the items through the base adapter and may call
 * setSelectedId. It also registers an OnItemClickListener. Each bound ViewHolder sends taps on the
 * whole row and on its edit icon to that listener, along with the holder's current adapter
 * position.
 */
package com.alraren.ruizhidian.asurface.adapter.address;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.AddressBean;
import com.alraren.ruizhidian.comm.BaseRecyclerAdapter;

import org.jetbrains.annotations.NotNull;

public class AddressAdapter extends BaseRecyclerAdapter<AddressBean> {
    /**
     * Receives row and edit taps; while it is null, onClick returns early and every tap is
     * ignored.
     */
    private OnItemClickListener itemClickListener;
    /**
     * Read by every bind call, so changing it affects only rows bound afterwards; the list has to
     * be rebound for the marker to move.
     */
    private String selectedId;

    public AddressAdapter(Context context) {
        super(context);
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_address, parent, false));
    }

    @Override
    public void bindItem(BaseRecyclerViewHolder holder, AddressBean data, int position) {
        ((ViewHolder) holder).bind(data);
    }

    public class ViewHolder extends BaseRecyclerViewHolder implements View.OnClickListener {
        ConstraintLayout itemContainer;
        ImageView selectView;
        TextView nameView;
        TextView phoneView;
        TextView addressView;
        ImageView editView;
        TextView defaultView;
        /**
         * Holds the item from the last bind; nothing in this adapter reads it back.
         */
        AddressBean address;

        public ViewHolder(View itemView) {
            super(itemView);
            itemContainer = itemView.findViewById(R.id.item_container);
            selectView = itemView.findViewById(R.id.select_view);
            nameView = itemView.findViewById(R.id.name_view);
            phoneView = itemView.findViewById(R.id.phone_view);
            addressView = itemView.findViewById(R.id.address_view);
            editView = itemView.findViewById(R.id.edit_view);
            defaultView = itemView.findViewById(R.id.default_view);
        }

        /**
         * Listeners are reattached on every bind. The marker shows only when selectedId is
         * non-empty and equal to the item's id, so a null or empty selectedId hides it on all
         * rows. Only a default flag of exactly 1 shows the badge; 0 or any other value hides it.
         */
        public void bind(AddressBean data) {
            this.address = data;
            nameView.setText(data.getAddressee());
            phoneView.setText(data.getPhoneNum());
            addressView.setText(data.getIntactAddress());
            itemContainer.setOnClickListener(this);
            editView.setOnClickListener(this);
            if (!TextUtils.isEmpty(selectedId) && selectedId.equals(data.getShippingAddressId())) {
                selectView.setVisibility(View.VISIBLE);
            } else {
                selectView.setVisibility(View.GONE);
            }
            if (data.getDefaultAddress() == 1) {
                defaultView.setVisibility(View.VISIBLE);
            } else {
                defaultView.setVisibility(View.GONE);
            }
        }

        /**
         * Both the row container and the edit icon are wired to this one handler, and the view id
         * decides which listener callback runs.
         */
        @Override
        public void onClick(View v) {
            if (itemClickListener == null) {
                return;
            }
            if (v.getId() == R.id.item_container) {
                // getAdapterPosition is read at tap time, so the index follows the item's current
                // place after moves; while the adapter is updating it can be
                // RecyclerView.NO_POSITION (-1).
                itemClickListener.onItemClick(getAdapterPosition());
            } else if (v.getId() == R.id.edit_view) {
                itemClickListener.onEditClick(getAdapterPosition());
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onEditClick(int position);
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }
}
