/*
 * Displays a list of AgeBean entries as clickable text rows and reports which row was tapped.
 * onCreateViewHolder inflates popu_age_item, and bindItem fills the row with the bean's picker
 * text and writes the row position into the text view's tag. The tapped view's tag is what the
 * holder's click handler passes to the registered OnItemClickListener. When no listener is set,
 * taps are ignored.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.AgeBean;
import com.alraren.ruizhidian.comm.BaseRecyclerAdapter;

import org.jetbrains.annotations.NotNull;

public class AgeAdapter extends BaseRecyclerAdapter<AgeBean>{

    private OnItemClickListener listener;

    public AgeAdapter(Context context) {
        super(context);
    }
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to the RecyclerView, which adds the view itself.
        View view = inflater.inflate(R.layout.popu_age_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * The tag is rewritten on every bind, so a recycled holder reports the position of the row it
     * now shows, not the one it showed first.
     */
    @Override
    public void bindItem(BaseRecyclerViewHolder holder, AgeBean itemBean, int position) {
        ((ViewHolder) holder).bind(itemBean);
        ((ViewHolder) holder).nameView.setTag(position);
    }

    /**
     * The listener can be swapped at any time, because onClick reads the field when each tap
     * arrives; passing null stops taps from being reported.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    public class ViewHolder extends BaseRecyclerViewHolder implements View.OnClickListener {
        AgeBean bean;
        private TextView nameView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.name_view);
        }

        public void bind(AgeBean data) {
            this.bean = data;
            nameView.setText(data.getPickerViewText());

            // The holder itself is the click listener, and the same instance is set again on each
            // bind.
            nameView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The id check limits reporting to taps on the name view.
            if (v.getId() == R.id.name_view) {
                if (listener != null) {
                    // bindItem stores the row's position in the view's tag.
                    int position = (int) v.getTag();
                    listener.onItemClick(position);
                }
            }
        }
    }

}
