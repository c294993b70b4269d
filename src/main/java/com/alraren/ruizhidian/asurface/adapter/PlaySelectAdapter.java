/*
 * Binds a list of payment methods, each row showing the method's text and icon and marking the
 * chosen one through the row's selected state. The selection lives in each PayBean; the adapter
 * only reads it, so the caller changes isSelect and refreshes the list.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder;
import com.alraren.ruizhidian.bean.PayBean;

import java.util.List;

/**
 * 支付方式界面的适配器
 */

public class PlaySelectAdapter extends BaseRecyclerAdapter<PayBean> {
    public PlaySelectAdapter(List<PayBean> data) {
        super(data);
    }

    /**
     * 初始化控件
     */
    @Override
    protected void convert(BaseViewHolder holder, int position, int viewType) {
        PayBean item = super.data.get(position);
        LinearLayout llPayItem = holder.getView(R.id.ll_pay_item);
        ImageView ivPayIcon = holder.getView(R.id.iv_pay_icon);
        TextView tvPlayModeText = holder.getView(R.id.tv_play_mode_text);
        tvPlayModeText.setText(item.getPayText());
        ivPayIcon.setImageResource(item.getIconResId());
        // The selected state set on the row container is also passed down to its child views, so
        // they can be styled as chosen as well.
        llPayItem.setSelected(item.isSelect());
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Every row uses this one layout, whatever the view type.
        return R.layout.item_pay_mode;
    }
}
