/*
 * Lists feedback questions by name. Tapping a row opens that question's detail URL in the app's
 * web view through WebViewLauncher. The adapter starts the navigation itself with its own context,
 * and no listener is involved.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.FeedBackMenuListBean;
import com.alraren.ruizhidian.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.web.WebViewLauncher;

public class FeedBackMenuListAdapter extends BaseRecyclerAdapter<FeedBackMenuListBean> {
    private String filterText;

    public FeedBackMenuListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_feed_back_menu_list, parent, false));
    }

    @Override
    public void bindItem(BaseRecyclerViewHolder holder, FeedBackMenuListBean itemBean, int position) {
        ((ViewHolder) holder).bind(itemBean, position);
    }

    private class ViewHolder extends BaseRecyclerViewHolder {
        LinearLayout containerView;

        TextView titleView;
        View bottomView;

        public ViewHolder(View itemView) {
            super(itemView);
            containerView = (LinearLayout) itemView.findViewById(R.id.item_container);
            titleView = (TextView) itemView.findViewById(R.id.title_view);
            bottomView =itemView.findViewById(R.id.bottom_view);
        }

        /**
         * Uses the bean captured by the lambda in bind, so the URL opened belongs to the item
         * bound at that time, not to a position looked up later.
         */
        private void handleClick(FeedBackMenuListBean data, View view){
            WebViewLauncher.create(context)
                    .setUrl(data.getQuestionDetailUrl())
                    .start();
        }

        public void bind(FeedBackMenuListBean data, int position) {
            titleView.setText(data.getQuestionName());

            // A new listener is set on every bind, so a recycled row never keeps the previous
            // item's URL.
            containerView.setOnClickListener(view -> handleClick(data,view));
        }
    }
}
