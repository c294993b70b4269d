/*
 * Lists feedback question menus, each with a title and an icon loaded from a URL, and reports
 * which entry was tapped. bind stores the row position as a tag on the container. handleClick
 * reads the tag back and passes it to the listener set with setMenuClickListener.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.FeedBackMenuBean;
import com.alraren.ruizhidian.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.utils.GlideUtil;

public class FeedBackMenuAdapter extends BaseRecyclerAdapter<FeedBackMenuBean> {
    private OnFeedBackMenuClickListener menuClickListener;

    public FeedBackMenuAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_feed_back_menu, parent, false));
    }

    @Override
    public void bindItem(BaseRecyclerViewHolder holder, FeedBackMenuBean itemBean, int position) {
        ((ViewHolder) holder).bind(itemBean, position);
    }

    private class ViewHolder extends BaseRecyclerViewHolder {
        LinearLayout containerView;

        TextView titleView;
        ImageView logoView;

        public ViewHolder(View itemView) {
            super(itemView);
            containerView = (LinearLayout) itemView.findViewById(R.id.item_container);
            titleView = (TextView) itemView.findViewById(R.id.title_view);
            logoView = (ImageView) itemView.findViewById(R.id.logo_view);
        }

        private void handleClick(View view){
            // The tag is an Object; the int cast unboxes the Integer that bind stored, so this
            // works only on views bind has tagged.
            int position = (int) view.getTag();
            if (menuClickListener != null) {
                menuClickListener.onMenuClick(position);
            }
        }

        public void bind(FeedBackMenuBean data, int position) {
            titleView.setText(data.getQuestionMenuName());
            // The default_1_1 mipmap is shown as a placeholder while the icon URL loads.
            GlideUtil.loadImage(data.getIconUrl(), logoView, R.mipmap.default_1_1);

            // The tag is rewritten on every bind, so a recycled container reports its current
            // position, not the one it had before.
            containerView.setTag(position);
            containerView.setOnClickListener(view -> handleClick(view));
        }
    }

    /**
     * With no listener set, menu taps are read but ignored.
     */
    public void setMenuClickListener(OnFeedBackMenuClickListener menuClickListener){
        this.menuClickListener = menuClickListener;
    }
    public interface OnFeedBackMenuClickListener{
        void onMenuClick(int position);
    }
}
