/*
 * Lists strings as text rows with a divider under each, inflated from item_search_record, and
 * reports the tapped row's text to one listener. bindItem hands the holder the item, its position
 * and getItemCount(), and the holder decides the divider and attaches itself as the click handler.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.comm.BaseRecyclerAdapter;

public class SearchStudyCourseAdapter extends BaseRecyclerAdapter<String> {

    private OnRecordItemClickListener clickListener;

    public SearchStudyCourseAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_search_record, parent,false));
    }

    @Override
    public void bindItem(BaseRecyclerViewHolder holder, String itemBean, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bind(itemBean, position, getItemCount());
    }

    public class ViewHolder extends BaseRecyclerViewHolder implements View.OnClickListener {
        private TextView textView;
        private View lineView;
        public ViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.itemRecordTv);
            lineView = view.findViewById(R.id.itemRecordLine);
        }

        public void bind(String itemBean, int position, int itemCount) {
            textView.setText(itemBean);
            textView.setOnClickListener(this);

            // The divider is hidden only under the final row, for example position 4 of 5 items.
            // Both branches set visibility so that a reused holder never keeps a hidden divider
            // from its earlier position.
            if (position == itemCount - 1) {
                lineView.setVisibility(View.GONE);
            }else {
                lineView.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // The cast holds because this handler is attached only to textView. The listener
                // gets the text currently shown, which is the string given to bind.
                TextView text = (TextView) v;
                clickListener.onRecordItemClick(text.getText().toString());
            }
        }
    }

    public void setClickListener(OnRecordItemClickListener listener) {
        this.clickListener = listener;
    }


    public interface OnRecordItemClickListener {
        void onRecordItemClick(String historys);
    }

}
