/*
 * Shows an order's number and creation time, an extra timestamp for cancelled or refunded orders,
 * and a button that copies the order number. It also carries a WeChat bind row whose text follows
 * the bind flag in the shared UserInformation singleton. Tapping that row either unbinds through
 * the presenter or runs a WeChat login through the Umeng SDK and passes the returned tokens to the
 * presenter. The presenter's callbacks update the singleton, persist it and refresh the row. The
 * context must be a BaseActivity, because the loading dialog is shown and dismissed through a
 * cast.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.iview.WeChatBindView;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.bean.pay.OrderBean;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.presenter.WeChatBindPresenter;
import com.alraren.ruizhidian.utils.CopyUtil;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.utils.share.ThirdLoginUtil;
import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 订单基本信息
 */
public class OrderInfoMessageView extends LinearLayout implements View.OnClickListener, WeChatBindView {
    private TextView orderNumView; //订单号
    private TextView createTimeView; //创建时间
    private LinearLayout managerTimeContainer; //最终操作时间容器
    private TextView managerTitleView; //操作时间小标题
    private TextView managerTimeView; //操作时间
    private TextView copyView; //复制订单号
    private Context context;
    private TextView wxBindView; //微信绑定按钮
    private TextView wxNameView; //微信名称
    /**
     * Called in onClick for both unbind and bind requests; results come back through the
     * WeChatBindView callbacks this class implements.
     */
    private WeChatBindPresenter bindPresenter;

    public OrderInfoMessageView(Context context) {
        this(context, null);
    }

    public OrderInfoMessageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderInfoMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.order_info_view, this);
        LinearLayout weChatContainer = view.findViewById(R.id.wx_bind_container);
        wxNameView = view.findViewById(R.id.wx_name_view);
        wxBindView = view.findViewById(R.id.wx_bind_view);

        orderNumView = view.findViewById(R.id.order_num_view);
        createTimeView = view.findViewById(R.id.create_time_view);
        managerTimeContainer = view.findViewById(R.id.manager_time_container);
        managerTitleView = view.findViewById(R.id.manager_title_view);
        managerTimeView = view.findViewById(R.id.manager_time_view);
        copyView = view.findViewById(R.id.copy_view);
        wxBindView.setOnClickListener(this);
        // The bind row is set from the stored flag and then hidden as a whole, so its state is
        // current even while it is not shown.
        setBindState(UserInformation.getInstance().getBindWechat() == 1);
        weChatContainer.setVisibility(GONE); //微信隐藏
    }

    /**
     * Copies the order number of the bean captured when setData bound the copy listener, then
     * confirms with a toast.
     */
    private void copyOrderNo(OrderBean orderBean, View v) {
        CopyUtil.copyToClipboard(context, orderBean.getOrderNo());
        ToastUtils.showToast(context.getResources().getString(R.string.copy_ordernum_success));
    }

    /**
     * 设置微信绑定
     */
    private void setBindState(boolean bind) {
        // When bound, the button is hidden and the nickname from UserInformation is shown. When
        // unbound, the button asks to bind WeChat and the name is cleared. The button is selected
        // only while unbound.
        if (bind) {
            wxBindView.setText("解绑");
            wxBindView.setVisibility(GONE);
            wxNameView.setText(UserInformation.getInstance().getWeChatNickName());
        } else {
            wxBindView.setVisibility(VISIBLE);
            wxBindView.setText("绑定微信");
            wxNameView.setText("");
        }
        wxBindView.setSelected(!bind);
    }

    //解绑微信回调
    @Override
    public void onWeChatUnbound() {
        ((BaseActivity) context).dismissLoading();
        // Clears the nickname and bind flag in the singleton, then writes the whole object as JSON
        // under the "userInfo" key before refreshing the row.
        UserInformation.getInstance().setWeChatNickName("");
        UserInformation.getInstance().setBindWechat(0);
        SharedPreferenceUtil.putString("userInfo", new Gson().toJson(UserInformation.getInstance()));
        setBindState(false);
        ToastUtils.showToast("解绑成功");
    }

    //绑定微信回调
    @Override
    public void onWeChatBound(String wechatName) {
        ((BaseActivity) context).dismissLoading();
        // Same steps as unbinding, but with the returned nickname and flag 1.
        UserInformation.getInstance().setWeChatNickName(wechatName);
        UserInformation.getInstance().setBindWechat(1);
        SharedPreferenceUtil.putString("userInfo", new Gson().toJson(UserInformation.getInstance()));
        setBindState(true);
        ToastUtils.showToast("绑定成功");
    }

    @Override
    public void showMessage(String message) {
        ((BaseActivity) context).dismissLoading();
        // Closes the loading dialog opened before the request, then shows the presenter's text.
        ToastUtils.showToast(message);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.wx_bind_view) {
            // A flag of 1 means bound, so the tap unbinds; any other value starts the WeChat login
            // first.
            if (UserInformation.getInstance().getBindWechat() == 1) {
                ((BaseActivity) context).showLoadingDialog();
                bindPresenter.unbindWeChat();//解绑微信
            } else {
                ThirdLoginUtil loginUtil = new ThirdLoginUtil();
                loginUtil.loginWithWx(context, new UMAuthListener() {

                    @Override
                    public void onStart(SHARE_MEDIA shareMedia) {
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA shareMedia, int i, Map<String, String> map) {
                        // The loading dialog is shown only once login completes with a non-null
                        // map, so onError and onCancel have no dialog to dismiss. The five values
                        // are read by key and passed on as they are; a missing key yields null.
                        if (map != null) {
                            String userId = map.get("name");
                            String uid = map.get("unionid");
                            String openId = map.get("openid");
                            String accessToken = map.get("accessToken");
                            String refreshToken = map.get("refreshToken");
                            ((BaseActivity) context).showLoadingDialog();
                            bindPresenter.bindWeChat(userId, uid, openId, accessToken, refreshToken);//绑定微信
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA shareMedia, int i, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA shareMedia, int i) {
                    }
                });
            }
        }
    }

    public void setData(OrderBean orderBean) {

        if (orderBean == null) {
            return;
        }
        // Reset first so a reused view does not keep the cancel or finish time of an earlier
        // order. Only cancelled orders (cancel date) and refunded orders (finish time) show the
        // row again.
        managerTimeContainer.setVisibility(GONE);
        switch (orderBean.getStatusr()) {
            case OrderBean.ORDERUNPAID:
                break;
            case OrderBean.ORDERCANCEL:
                managerTimeContainer.setVisibility(VISIBLE);
                managerTitleView.setText("取消时间");
                managerTimeView.setText(orderBean.getCancelDate());
                break;
            case OrderBean.ORDERUNSEND:
            case OrderBean.ORDERSEND:
            case OrderBean.ORDEREND:
                break;
            case OrderBean.ORDERREFUND:
                managerTimeContainer.setVisibility(VISIBLE);
                managerTitleView.setText("完成时间");
                managerTimeView.setText(orderBean.getFinishTime());
                break;
        }

        orderNumView.setText(orderBean.getOrderNo());
        // The listener is replaced on each call and captures this bean, so copying uses the latest
        // order.
        copyView.setOnClickListener(v -> copyOrderNo(orderBean, v));
        createTimeView.setText(orderBean.getOrderDate());

    }
}
