/*
 * Shows a bottom-anchored payment picker that lists the builder's PayBean options, shows the total
 * amount, and reports the chosen method to the caller as "wechat" or "alipay". The Builder holds
 * every input, and the dialog reads it from initView, the click handlers and applyWindowStyle.
 * Selection state lives on the PayBean items themselves: an item tap rewrites every item's select
 * flag and refreshes the adapter. The pay button then reads back the first selected item.
 */
package com.alraren.ruizhidian.view.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.PlaySelectAdapter;
import com.alraren.ruizhidian.bean.PayBean;
import com.alraren.ruizhidian.comm.BaseDialogFragment;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.utils.share.ShareWXUtil;

import java.util.List;

public class PaySelectDialog extends BaseDialogFragment {

    /**
     * Set only by the private constructor. A dialog made with the public no-argument constructor
     * keeps it null, so initView and applyWindowStyle return early.
     */
    private Builder builder;

    private PlaySelectAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pay_select;
    }

    @Override
    protected void applyStyle() {
    }

    /**
     * 关闭按钮点击事件
     */
    private void onCloseClick(View view) {
        // The dialog is dismissed before the caller's close listener runs.
        dismiss();
        if (EmptyUtils.isNotEmpty(builder.closeClickListener)) {
            builder.closeClickListener.onClick(view);
        }
    }

    /**
     * 支付项点击事件
     */
    private void onPayItemClick(View view, int position, PayBean payBean) {
        // Persists the choice: every type other than "WECHAT" stores true, so any non-WeChat
        // option counts as Alipay here.
        SharedPreferenceUtil.putBoolean("select_alipay", !TextUtils.equals("WECHAT", payBean.getTextType()));
        for (int i = 0; i < builder.payList.size(); i++) {
            PayBean item = builder.payList.get(i);
            // Selection is by textType, not by position, so two items sharing a type would both
            // become selected.
            item.setSelect(TextUtils.equals(payBean.getTextType(), item.getTextType()));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取被选中的支付方式
     */
    private PayBean getSelectedPayBean() {
        // Returns the first item whose select flag is set, or null when nothing has been tapped
        // and no item came preselected.
        for (int i = 0, length = builder.payList.size(); i < length; i++) {
            PayBean item = builder.payList.get(i);
            if (item.isSelect()) {
                return item;
            }
        }
        return null;
    }

    /**
     * 支付按钮点击事件
     */
    private void onPayButtonClick(View view) {
        PayBean selectedPayBean = getSelectedPayBean();
        if (EmptyUtils.isEmpty(selectedPayBean)) {
            return;
        }
        // WeChat needs the WeChat app on the device, so without it the user gets a toast and the
        // dialog stays open.
        if (TextUtils.equals(selectedPayBean.getTextType(), "WECHAT") && !ShareWXUtil.getInstance().getWxApi().isWXAppInstalled()) {
            ToastUtils.showToast(getResources().getString(R.string.not_install_wx));
            return;
        }
        String payWay = TextUtils.equals(selectedPayBean.getTextType(), "WECHAT") ? "wechat" : "alipay";
        // Without a payClickListener the tap does nothing and the dialog is not dismissed.
        if (EmptyUtils.isNotEmpty(builder.payClickListener)) {
            builder.payClickListener.onPaySelected(payWay);
            dismiss();
        }
    }

    @Override
    public WindowManager.LayoutParams buildLayoutParams(WindowManager.LayoutParams lp) {
        if (EmptyUtils.isEmpty(lp)) {
            // A null input yields fresh default params, without the full-width sizing below.
            return new WindowManager.LayoutParams();
        }
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return lp;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        if (EmptyUtils.isEmpty(builder)) {
            return;
        }
        RecyclerView rvPayList = view.findViewById(R.id.rv_pay_list);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        TextView tvPayButton = view.findViewById(R.id.tv_pay_button);
        TextView tvTotalAmount = view.findViewById(R.id.tv_total_amount);
        rvPayList.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        // The adapter shares builder.payList, so the select flags changed in onPayItemClick are
        // the ones it draws.
        rvPayList.setAdapter(adapter = new PlaySelectAdapter(builder.payList));
        tvPayButton.setEnabled(EmptyUtils.isNotEmpty(builder.payList) ? true : !builder.payList.isEmpty());
        ivClose.setOnClickListener(v -> onCloseClick(v));
        adapter.setOnItemClickListener((v, position, payBean) -> onPayItemClick(v, position, payBean));
        tvPayButton.setOnClickListener(v -> onPayButtonClick(v));
        tvTotalAmount.setText(builder.totalAmount);
    }

    @Override
    protected void applyWindowStyle(Window dialogWindow) {
        if (EmptyUtils.isEmpty(builder)) {
            return;
        }
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.Dialog_Animation_Bottom);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        // The window params are stored on the builder before the base implementation runs.
        builder.setLayoutParams(buildLayoutParams(dialogWindow.getAttributes()));
        super.applyWindowStyle(dialogWindow);
    }

    public PaySelectDialog() {
    }

    private PaySelectDialog(Builder builder) {
        super(builder);
        this.builder = builder;
    }

    public static class Builder extends BaseDialogFragment.BaseBuilder<Builder, PaySelectDialog> {

        private View.OnClickListener closeClickListener;
        private List<PayBean> payList;
        private IPayClickListener payClickListener;
        private String totalAmount;

        public Builder() {
        }

        public Builder setCloseClickListener(View.OnClickListener closeClickListener) {
            this.closeClickListener = closeClickListener;
            return this;
        }

        public Builder setPayList(List<PayBean> payList) {
            this.payList = payList;
            return this;
        }

        public Builder setPayClickListener(IPayClickListener payClickListener) {
            this.payClickListener = payClickListener;
            return this;
        }

        public Builder setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
            return this;
        }

        @Override
        public Builder self() {
            return this;
        }

        @Override
        public PaySelectDialog build() {
            return new PaySelectDialog(this);
        }

    }

    public interface IPayClickListener {
        void onPaySelected(String payWay);
    }
}
