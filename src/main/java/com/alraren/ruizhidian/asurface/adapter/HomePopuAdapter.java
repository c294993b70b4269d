/*
 * Lists age options in a popup and reports taps by position to a single registered listener. The
 * selected options are marked with a check view and the container's selected state. Selection is
 * only read from each AgeBean here. Nothing in this adapter changes it or refreshes the list after
 * a tap.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.AgeBean;
import com.alraren.ruizhidian.comm.BaseRecyclerAdapter;

public class HomePopuAdapter extends BaseRecyclerAdapter<AgeBean> {

    /**
     * Single listener; while it is null, taps are ignored.
     */
    private OnItemClickListener listener;

    public HomePopuAdapter(Context context) {
        super(context);
    }

    @Override
    public HomePopuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomePopuAdapter.ViewHolder(inflater.inflate(R.layout.popu_home_item, parent, false));
    }

    @Override
    public void bindItem(BaseRecyclerViewHolder holder, AgeBean itemBean, int position) {
        ((HomePopuAdapter.ViewHolder) holder).bind(itemBean, position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(HomePopuAdapter adapter, int position);
    }

    public class ViewHolder extends BaseRecyclerViewHolder implements View.OnClickListener {
        private LinearLayout container;
        private ImageView selectView;
        private TextView ageView;
        AgeBean item;

        public ViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.item_container);
            selectView = itemView.findViewById(R.id.select_view);
            ageView=itemView.findViewById(R.id.age_view);
        }

        public void bind(AgeBean item, int position) {
            this.item = item;
            // The check view and the container's selected state both follow isSelect and are set
            // in both cases, so a recycled row does not keep another row's selection look.
            if(item.isSelect()){
                selectView.setVisibility(View.VISIBLE);
            }else{
                selectView.setVisibility(View.GONE);
            }
            container.setSelected(item.isSelect());
            // The shown text is the age value followed by a fixed suffix.
            String age=item.getAge()+"岁";
            ageView.setText(age);
            container.setOnClickListener(this);
            // The position is stored in the container's tag on each bind, so onClick reports the
            // index last bound to this row rather than a stale one.
            container.setTag(position);
        }

        @Override
        public void onClick(View v) {
            // Only the container is given this holder as its click listener; the id check keeps
            // other views from triggering the callback.
            if (v.getId() == R.id.item_container) {
                if (listener != null) {
                    int position = (int) v.getTag();
                    listener.onItemClick(HomePopuAdapter.this, position);
                }
            }
        }

    }
}
