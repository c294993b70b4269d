/*
 * Shows the feedback types as selectable labels and reports which one was tapped. The selected
 * state comes only from each bean's isSelected flag and is applied with setSelected, so styling
 * follows the view's selected state. The adapter never changes selection itself. The listener must
 * update the flags and rebind for the highlight to move.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.FeedBackTypeBean;
import com.alraren.ruizhidian.comm.BaseRecyclerAdapter;

public class FeedBackTypeViewAdapter extends BaseRecyclerAdapter<FeedBackTypeBean> {
    private OnFeedBackTypeClickListener typeClickListener;

    public FeedBackTypeViewAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_feed_back_type, parent, false));
    }

    @Override
    public void bindItem(BaseRecyclerViewHolder holder, FeedBackTypeBean itemBean, int position) {
        ((ViewHolder) holder).bind(itemBean, position);
    }

    private class ViewHolder extends BaseRecyclerViewHolder {
        ConstraintLayout containerView;
        TextView titleView;

        public ViewHolder(View itemView) {
            super(itemView);
            containerView = (ConstraintLayout) itemView.findViewById(R.id.item_container);
            titleView = (TextView) itemView.findViewById(R.id.item_type_title_view);
        }

        /**
         * The position tag is read only when a listener is present, so with no listener a tap is a
         * no-op.
         */
        private void handleClick(View view){
            if (typeClickListener != null) {
                int position = (int) view.getTag();
                typeClickListener.onTypeClick(position);
            }
        }
        public void bind(FeedBackTypeBean data, int position) {
            titleView.setText(data.getEnumDesc());
            // Set on every bind, so a recycled label loses the highlight when its new bean is not
            // selected.
            titleView.setSelected(data.isSelected());
            // Stores the position for handleClick; it is refreshed on each bind to follow
            // recycling.
            containerView.setTag(position);
            containerView.setOnClickListener(view -> handleClick(view));
        }
    }

    public void setTypeClickListener(OnFeedBackTypeClickListener typeClickListener){
        this.typeClickListener = typeClickListener;
    }
    /**
     * onTypeClick gets the tapped row's position as tagged at its last bind.
     */
    public interface OnFeedBackTypeClickListener{
        void onTypeClick(int position);
    }
}
