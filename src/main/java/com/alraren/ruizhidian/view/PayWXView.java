/*
 * Compound view that shows whether the current user's WeChat account is bound, and binds or
 * unbinds it on tap. Tapping the bind row either asks WeChatBindPresenter to unbind, or runs the
 * ThirdLoginUtil WeChat login and passes the returned name, ids and tokens to the presenter's bind
 * call. The presenter answers through the WeChatBindView callbacks, which dismiss the loading
 * dialog, update the UserInformation singleton, save it as JSON under userInfo and redraw the
 * view. The Context must be a BaseActivity, because the loading dialogs are shown and dismissed
 * through it.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.iview.WeChatBindView;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.presenter.WeChatBindPresenter;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.utils.share.ThirdLoginUtil;
import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class PayWXView extends LinearLayout implements View.OnClickListener, WeChatBindView {
    private ConstraintLayout bindRootContainer;
    private ImageView bindRootLogoView;
    private TextView wxNameView;
    private LinearLayout wxBindContainer;
    private TextView wxBindView;
    private Context context;
    private WeChatBindPresenter presenter;
    private OnPayWXViewListener listener;

    public PayWXView(Context context) {
        this(context, null);
    }

    public PayWXView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayWXView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.pay_wx_view, this);
        bindRootContainer = view.findViewById(R.id.bind_root_container);
        bindRootLogoView = view.findViewById(R.id.bind_root_logo_view);
        wxNameView = view.findViewById(R.id.wx_name_view);

        wxBindContainer = view.findViewById(R.id.wx_bind_container);
        wxBindView = view.findViewById(R.id.wx_bind_view);
        wxBindContainer.setOnClickListener(this);

        // Passing this view as the second argument lets the presenter call onWeChatBound,
        // onWeChatUnbound and showMessage here.
        presenter = new WeChatBindPresenter(this.context, this);

        // Only the value 1 counts as bound; any other value draws the unbound state.
        setBindState(UserInformation.getInstance().getBindWechat() == 1);

        // This listener stays registered and runs after every layout pass, resizing the logo when
        // its side changes.
        bindRootContainer.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            adjustLogoSize();
        });
    }

    /**
     * 调整Logo的尺寸，确保它总是正方形
     *
     */
    private void adjustLogoSize() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) bindRootLogoView.getLayoutParams();
        int paddingVertical = bindRootContainer.getPaddingTop() + bindRootContainer.getPaddingBottom();
        int logMargin = layoutParams.topMargin + layoutParams.bottomMargin;
        // Example: a container measured at 120px high, with 10px top and bottom padding and 5px
        // logo margins, gives a side of 120 - 20 - 10 = 90.
        int side = bindRootContainer.getMeasuredHeight() - paddingVertical - logMargin;
        // The early return matters because setLayoutParams requests another layout, which fires
        // the global layout listener again and would loop without it.
        if (layoutParams.width == side && layoutParams.height == side) return;
        layoutParams.height = layoutParams.width = side;
        bindRootLogoView.setLayoutParams(layoutParams);
    }

    private void setBindState(boolean isBind) {
        // When bound, the nickname is shown and the bind row and logo are hidden. When unbound,
        // the name is cleared and the row and logo are shown.
        if (isBind) {
            wxBindView.setText("解绑");
            wxBindContainer.setVisibility(View.GONE);
            wxNameView.setText(UserInformation.getInstance().getWeChatNickName());
            bindRootContainer.setBackgroundResource(R.drawable.soffffffra10);
            bindRootLogoView.setVisibility(GONE);
        } else {
            wxBindView.setText("绑定微信");
            wxBindContainer.setVisibility(View.VISIBLE);
            wxNameView.setText("");
            bindRootContainer.setBackgroundResource(R.mipmap.pay_bind_bg);
            bindRootLogoView.setVisibility(VISIBLE);
        }

        // The bind text is selected only in the unbound state.
        wxBindView.setSelected(!isBind);
    }

    @Override
    public void onWeChatUnbound() {
        ((BaseActivity) context).dismissLoading();
        // The singleton is changed first, so the Gson JSON written to userInfo already holds the
        // cleared name and the flag 0.
        UserInformation.getInstance().setWeChatNickName("");
        UserInformation.getInstance().setBindWechat(0);
        SharedPreferenceUtil.putString("userInfo", new Gson().toJson(UserInformation.getInstance()));
        setBindState(false);
        ToastUtils.showToast("解绑成功");
    }

    @Override
    public void onWeChatBound(String weChatName) {
        ((BaseActivity) context).dismissLoading();
        UserInformation.getInstance().setWeChatNickName(weChatName);
        UserInformation.getInstance().setBindWechat(1);
        SharedPreferenceUtil.putString("userInfo", new Gson().toJson(UserInformation.getInstance()));
        setBindState(true);
        ToastUtils.showToast("绑定成功");
        // The listener is optional and is notified only here, not after an unbind or a message.
        if (listener != null) {
            listener.onBindSucceeded();
        }
    }

    @Override
    public void showMessage(String msg) {
        ((BaseActivity) context).dismissLoading();
        // Every presenter message also dismisses the loading dialog shown before the request.
        ToastUtils.showToast(msg);
    }

    public LinearLayout getWxBindContainer() {
        // Visibility set through this row is overwritten by the next setBindState call.
        return wxBindContainer;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.wx_bind_container) {
            // The choice comes from the singleton's flag, which the bound and unbound callbacks
            // keep in step with what is drawn.
            if (UserInformation.getInstance().getBindWechat() == 1) {
                ((BaseActivity) context).showLoadingDialog();
                presenter.unbindWeChat();
            } else {
                new ThirdLoginUtil().loginWithWx(context, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        // A null map, an error or a cancel leaves the view unchanged and shows no
                        // loading dialog or message. A key missing from the map passes null to the
                        // presenter.
                        if (map != null) {
                            String wxNickName = map.get("name");
                            String wxUnionId = map.get("unionid");
                            String wxOpenId = map.get("openid");
                            String wxAccessToken = map.get("accessToken");
                            String wxRefreshToken = map.get("refreshToken");

                            ((BaseActivity) context).showLoadingDialog();
                            presenter.bindWeChat(wxNickName, wxUnionId, wxOpenId, wxAccessToken, wxRefreshToken);
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                    }
                });
            }
        }
    }

    public void setOnPayWXViewListener(OnPayWXViewListener listener) {
        // Only one listener is held; a later call replaces it, and passing null stops
        // notification.
        this.listener = listener;
    }

    /**
     * Fired only from onWeChatBound, after the bound state has been saved and shown.
     */
    public interface OnPayWXViewListener {
        void onBindSucceeded();
    }

}
