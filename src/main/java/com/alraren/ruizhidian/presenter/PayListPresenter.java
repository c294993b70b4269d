/*
 * Fetches the list of enabled payment channel names from the back end and turns it into PayBean
 * rows for IPayListView. buildPayBeans decides which row starts selected, and buildPayBean maps
 * each channel name to a label, an icon and that selected flag. Both callbacks return early when
 * EmptyUtils reports the view as empty.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.iview.IPayListView;
import com.alraren.ruizhidian.bean.PayBean;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.model.PlayListModelApi;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class PayListPresenter {

    private final PlayListModelApi payListModelApi;
    private final IPayListView view;

    public PayListPresenter(Context context, IPayListView tView) {
        payListModelApi = new PlayListModelApi(context);
        view = tView;
    }

    /**
     * 请求后台 支付开关
     */
    public void loadPayList() {
        payListModelApi.getPaymentSwitch(new BaseObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> bean) {
                if (EmptyUtils.isEmpty(view)) return;
                view.onPayListLoaded(buildPayBeans(bean));
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<List<String>> bean) {
                if (EmptyUtils.isEmpty(view)) return;
                // The view receives only the message text from the failure bean.
                view.onPayListError(bean.getMsg());
            }
        });
    }

    private List<PayBean> buildPayBeans(List<String> data) {
        List<PayBean> payBeans = new ArrayList<>();
        // A null or empty channel list yields an empty list, which is still delivered to the view.
        if (EmptyUtils.isEmpty(data)) return payBeans;
        int size = data.size();
        if (size == 0) return payBeans;
        // With a single channel both flags are true, so that channel starts selected whichever
        // type it is.
        if (size == 1) {
            payBeans.add(buildPayBean(data.get(0), true, true));
        } else {
            // 上次是否选择了支付宝
            boolean select = SharedPreferenceUtil.getBoolean("select_alipay", false);
            for (int i = 0; i < size; i++) {
                // The saved preference picks the default. With ["WECHAT","ALIPAY"] and
                // select_alipay true, WECHAT gets !select = false and ALIPAY gets select = true.
                // When nothing is saved, the default false selects WeChat.
                payBeans.add(buildPayBean(data.get(i), !select, select));
            }
        }
        return payBeans;
    }

    private PayBean buildPayBean(String payType, boolean wxOrAliPay, boolean wxOrAliPayState) {
        PayBean payBean = new PayBean();
        // Only the exact string WECHAT gets the WeChat label and the first flag; any other type
        // gets the Alipay label, icon and the second flag.
        if (TextUtils.equals(payType, "WECHAT")) {
            payBean.setPayText("微信支付");
            payBean.setIconResId(R.mipmap.weixin_pay_logo);
            payBean.setSelect(wxOrAliPay);
        } else {
            payBean.setPayText("支付宝");
            payBean.setIconResId(R.mipmap.alipay_pay_logo);
            payBean.setSelect(wxOrAliPayState);
        }
        // The raw channel string is kept on the bean as well as the display text.
        payBean.setTextType(payType);
        return payBean;
    }

}
