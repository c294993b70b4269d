/*
 * Lists contracts with a cover image, name, paid time and contract number. An overlay layout is
 * shown only for contracts whose status is 1.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder;
import com.alraren.ruizhidian.bean.ContractInfoBean;
import com.alraren.ruizhidian.utils.GlideUtil;

import java.util.List;

public class ContractAdapter extends BaseRecyclerAdapter<ContractInfoBean.ContractListBean> {

    private Context context;

    public ContractAdapter(Context context, List<ContractInfoBean.ContractListBean> mData) {
        super(mData);
        this.context = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_contract;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, int viewType) {
        ImageView ivIcon = (ImageView) holder.getView(R.id.ivContractIcon);
        TextView tvTitle = (TextView) holder.getView(R.id.ivContractTitle);
        TextView tvTime = (TextView) holder.getView(R.id.ivContractTime);
        TextView tvNo = (TextView) holder.getView(R.id.ivContractNo);
        ConstraintLayout layoutBuilding = (ConstraintLayout) holder.getView(R.id.layoutBuilding);

        ContractInfoBean.ContractListBean bean = data.get(position);

        GlideUtil.loadImageWithContext(context, bean.getGoodsCoverUrl(), ivIcon, R.mipmap.default_10_9);
        tvTitle.setText(bean.getContractName());
        // Values are appended to their Chinese labels as they are, so a null time shows as "null".
        tvTime.setText("时间：" + bean.getPaidTime());
        tvNo.setText("编号：" + bean.getContractNo());

        // Visibility is set both ways so a recycled row never keeps the previous row's overlay;
        // status 1 shows it and every other value hides it.
        layoutBuilding.setVisibility(bean.getContractStatus() == 1 ? View.VISIBLE : View.GONE);
    }
}
