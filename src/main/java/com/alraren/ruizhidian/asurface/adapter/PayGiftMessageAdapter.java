/*
 * Shows gift message strings, one text row each, with a bottom view under every row except the
 * last.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.comm.BaseRecyclerAdapter;

import org.jetbrains.annotations.NotNull;

public class PayGiftMessageAdapter extends BaseRecyclerAdapter<String> {
    public PayGiftMessageAdapter(Context context) {
        super(context);
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_pay_gift_message, parent, false));
    }

    @Override
    public void bindItem(BaseRecyclerViewHolder baseHolder, String itemBean, int position) {
        ((ViewHolder) baseHolder).bind(itemBean, position);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {

        TextView descView;
        View bottomView;

        public ViewHolder(View itemView) {
            super(itemView);
            descView = itemView.findViewById(R.id.desc_view);
            bottomView = itemView.findViewById(R.id.bottom_view);
        }

        /**
         * Compares the position with the current item count at bind time. For example, with 3
         * items, position 2 hides the bottom view and positions 0 and 1 show it.
         */
        public void bind(String data, int position) {
            descView.setText(data);
            if (position == getItemCount() - 1) {
                bottomView.setVisibility(View.GONE);
            } else {
                bottomView.setVisibility(View.VISIBLE);
            }
        }
    }
}
