/*
 * Payment method picker with two mutually exclusive rows, WeChat and Alipay, whose choice is held
 * in each row's selected state. The starting choice comes from the shared preference
 * select_alipay, which defaults to false and so to WeChat. Each tap updates both rows and writes
 * the choice back, so a later instance starts on the last method picked. isWeixinSelected reads
 * only the WeChat row.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;

/**
 * 描述：支付方式选择控件
 */

public class PaySelectView extends LinearLayout implements View.OnClickListener {
    private LinearLayout weixinView;
    private LinearLayout alipayView;

    public PaySelectView(Context context) {
        this(context, null);
    }

    public PaySelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaySelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.pay_select_view, this);

        weixinView = view.findViewById(R.id.weixin_view);

        alipayView = view.findViewById(R.id.alipay_view);

        weixinView.setOnClickListener(this);
        alipayView.setOnClickListener(this);

        // Exactly one row is selected after setup and after each click, so isWeixinSelected
        // returning false means Alipay.
        if (SharedPreferenceUtil.getBoolean("select_alipay", false)) {
            weixinView.setSelected(false);
            alipayView.setSelected(true);
        } else {
            weixinView.setSelected(true);
            alipayView.setSelected(false);
        }
    }

    public boolean isWeixinSelected() {
        return weixinView.isSelected();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.weixin_view:
                weixinView.setSelected(true);
                alipayView.setSelected(false);
                // The stored flag is named for Alipay, so picking WeChat writes false.
                SharedPreferenceUtil.putBoolean("select_alipay", Boolean.FALSE);
                break;
            case R.id.alipay_view:
                weixinView.setSelected(false);
                alipayView.setSelected(true);
                SharedPreferenceUtil.putBoolean("select_alipay", Boolean.TRUE);
                break;
        }
    }
}
