/*
 * A profile header that shows the avatar, name, auth badge and WeChat bind state from the
 * UserInformation singleton. It routes taps to the matching screens and records click statistics
 * for some of them. WeChat binding runs in three steps: ThirdLoginUtil authorizes,
 * WeChatBindPresenter sends the result, and the presenter calls back into onWeChatBound or
 * showMessage. EventBus subscriptions update the header when auth, avatar or nickname change
 * elsewhere. The view registers itself in the constructor, so its owner must call
 * unregisterEventBus.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.UserEditInfoActivity;
import com.alraren.ruizhidian.asurface.iview.WeChatBindView;
import com.alraren.ruizhidian.bean.StatisticsDataBean;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.bean.WeChatBindSuccessEvent;
import com.alraren.ruizhidian.bean.event.AuthenticatedEvent;
import com.alraren.ruizhidian.bean.event.UserInfoIconEvent;
import com.alraren.ruizhidian.bean.event.UserInfoNameEvent;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.db.room.StatisticsRoomManager;
import com.alraren.ruizhidian.presenter.WeChatBindPresenter;
import com.alraren.ruizhidian.utils.GlideUtil;
import com.alraren.ruizhidian.utils.SaveInfoUtil;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.utils.share.ThirdLoginUtil;
import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 个人中心头部
 */
public class MineInfoView extends LinearLayout implements View.OnClickListener, WeChatBindView {
    public static final int DEFAULT_MODE = 1;

    private ImageView avatarView;
    private ImageView arrowView;
    private LinearLayout orderContainer;
    private LinearLayout nameContainer;
    private LinearLayout couponContainer;
    private LinearLayout busContainer;
    private LinearLayout infoContainer;
    private LinearLayout wxBindContainer;
    private LinearLayout authContainer;//认证
    private TextView nameView;
    private TextView wxBindView;
    /**
     * Cast to BaseActivity in the bind callbacks, so the view must be inflated with a BaseActivity
     * context or those casts throw.
     */
    private Context context;
    private WeChatBindPresenter wxBindPresenter;

    public MineInfoView(Context context) {
        this(context, null);
    }

    public MineInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // With a non-null root, inflate attaches the layout to this view and returns this view, so
        // the lookups search its children.
        final View contentView = LayoutInflater.from(context).inflate(R.layout.view_mine_header, this);
        infoContainer = contentView.findViewById(R.id.info_container);
        avatarView = contentView.findViewById(R.id.logo_view);
        nameView = contentView.findViewById(R.id.name_view);
        arrowView = contentView.findViewById(R.id.arrow_view);
        orderContainer = contentView.findViewById(R.id.order_container);
        couponContainer = contentView.findViewById(R.id.coupon_container);
        busContainer = contentView.findViewById(R.id.bus_container);
        authContainer = contentView.findViewById(R.id.authenticated_container);
        wxBindContainer = contentView.findViewById(R.id.wx_bind_container);
        wxBindView = contentView.findViewById(R.id.wx_bind_view);
        nameContainer = contentView.findViewById(R.id.name_container);
        bindClickListeners();
        // Fills the header from the current user state before registering for events. Registration
        // happens once per instance here, and a second register call on the same object would
        // throw in EventBus.
        refreshUserInfo();
        EventBus.getDefault().register(this);
    }

    public void release() {

    }

    /**
     * True only when a user is logged in, an interceptor is set, and that interceptor asks to
     * intercept. It is used for the name tap; the info container repeats the same check inline.
     */
    private boolean isHeaderIntercepted() {
        final String dakaUserId = UserInformation.getInstance().getDkaUserId();
        if (TextUtils.isEmpty(dakaUserId)) {
            return false;
        }
        final MineInfoHeaderInterceptor interceptor = headerInterceptor;
        if (interceptor == null) {
            return false;
        }
        return interceptor.shouldIntercept();
    }

    private void bindClickListeners() {
        nameView.setOnClickListener(this);
        orderContainer.setOnClickListener(this);
        couponContainer.setOnClickListener(this);
        busContainer.setOnClickListener(this);
        infoContainer.setOnClickListener(this);
        wxBindContainer.setOnClickListener(this);
    }

    @Override
    public void onWeChatBound(String name) {
        ((BaseActivity) context).dismissLoading();
        UserInformation.getInstance().setWeChatNickName(name);
        UserInformation.getInstance().setBindWechat(1);
        // Persists the whole singleton as JSON under "userInfo", so the bound flag and nickname
        // survive restarts. onAuthenticatedEvent saves through SaveInfoUtil instead.
        SharedPreferenceUtil.putString("userInfo", new Gson().toJson(UserInformation.getInstance()));
        wxBindContainer.setSelected(true);
        wxBindView.setText(UserInformation.getInstance().getWeChatNickName());
        ToastUtils.showToast("绑定成功");
        // Other screens learn about the binding through this event; this view only updates its own
        // widgets.
        EventBus.getDefault().post(new WeChatBindSuccessEvent());
    }

    /**
     *     重置为未登录状态
     */
    public void resetToLoggedOut() {
        nameView.setText("点击登录");
        // Unlike the logged-out branch of refreshUserInfo, this leaves the visibility of
        // wxBindContainer and the gravity of nameContainer unchanged.
        GlideUtil.loadCircleImage("", avatarView, R.mipmap.user_default_avatar_mine, new GlideUtil.GlideCircleTransform());
        arrowView.setVisibility(GONE);
        authContainer.setVisibility(GONE);
    }

    @Override
    public void onWeChatUnbound() {
    }

    @Override
    public void showMessage(String msg) {
        ((BaseActivity) context).dismissLoading();
        ToastUtils.showToast(msg);
    }

    public void unregisterEventBus() {
        // Must balance the register in initView, otherwise EventBus keeps delivering events to
        // this view.
        EventBus.getDefault().unregister(this);
    }

    private MineInfoHeaderInterceptor headerInterceptor;

    /**
     * 刷新用户信息
     */
    public void refreshUserInfo() {
        // Any exception from the image load is swallowed so the rest of the refresh still runs.
        try {
            GlideUtil.loadCircleImage(UserInformation.getInstance().getHeadImg(), avatarView, R.mipmap.user_default_avatar_mine, new GlideUtil.GlideCircleTransform());
        } catch (Exception e) {
        }
        // A non-empty DkaUserId is the only test for being logged in, both here and in onClick.
        if (!TextUtils.isEmpty(UserInformation.getInstance().getDkaUserId())) {
            //已登录
            arrowView.setVisibility(VISIBLE);
            nameView.setText(UserInformation.getInstance().getNickName());
            //0未认证 1已经认证  判断是否显示
            if (UserInformation.getInstance().getHasAuth() == 1) {
                authContainer.setVisibility(VISIBLE);
            } else {
                authContainer.setVisibility(GONE);
            }
            // The name block sits at the bottom when logged in and is vertically centred when
            // logged out.
            nameContainer.setGravity(Gravity.BOTTOM);
            wxBindContainer.setVisibility(VISIBLE);
            // A bindWechat value of 1 means bound. The selected state shows it, and onClick checks
            // the same flag to skip rebinding.
            if (UserInformation.getInstance().getBindWechat() == 1) {
                //已绑定
                wxBindContainer.setSelected(true);
                wxBindView.setText(UserInformation.getInstance().getWeChatNickName());
            } else {
                wxBindContainer.setSelected(false);
                wxBindView.setText(("绑定微信"));
            }
        } else {
            //未登录，显示登录提示串
            nameView.setText("点击登录");
            arrowView.setVisibility(GONE);
            authContainer.setVisibility(GONE);
            wxBindContainer.setVisibility(GONE);
            nameContainer.setGravity(Gravity.CENTER_VERTICAL);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthenticatedEvent(AuthenticatedEvent event) {
        authContainer.setVisibility(VISIBLE);
        UserInformation.getInstance().setHasAuth(1);
        SaveInfoUtil.saveUserInfo(UserInformation.getInstance());
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.info_container) {
            // 跳转编辑页面
            final String dakaUserId = UserInformation.getInstance().getDkaUserId();
            if (TextUtils.isEmpty(dakaUserId)) {
                // 未登录时，不做任何操作
            } else {
                // Same rule as isHeaderIntercepted: an interceptor returning true blocks the edit
                // screen.
                final MineInfoHeaderInterceptor interceptor = headerInterceptor;
                if (interceptor != null) {
                    if (interceptor.shouldIntercept()) {
                        return;
                    }
                }
                // The info container opens the edit activity directly, while the name tap
                // navigates by ARouter route.
                context.startActivity(UserEditInfoActivity.getStartIntent(getContext()));
            }
        } else if (id == R.id.name_view) {
            // 昵称编辑
            if (isHeaderIntercepted()) return;
            ARouter.getInstance().build("/dkzs/userEdit").navigation();
        } else if (id == R.id.order_container) {
            // 订单
            ARouter.getInstance().build("/dkzs/orderList").navigation();
            // Navigation starts first, then a click record is stored with a tag that is different
            // for each entry.
            final StatisticsDataBean dataBean = new StatisticsDataBean();
            dataBean.setClickTag("mineOrderClick");
            StatisticsRoomManager.getInstance(v.getContext()).recordClickEvent(dataBean);
        } else if (id == R.id.coupon_container) {
            // 优惠券
            ARouter.getInstance().build("/dkzs/coupon").navigation();
            final StatisticsDataBean dataBean = new StatisticsDataBean();
            dataBean.setClickTag("couponClick");
            StatisticsRoomManager.getInstance(v.getContext()).recordClickEvent(dataBean);
        } else if (id == R.id.bus_container) {
            // 购物车
            ARouter.getInstance().build("/dkzs/bus").navigation();
            final StatisticsDataBean dataBean = new StatisticsDataBean();
            dataBean.setClickTag("shopCarClick");
            StatisticsRoomManager.getInstance(v.getContext()).recordClickEvent(dataBean);
        } else if (id == R.id.wx_bind_container) {
            //已绑定
            if (UserInformation.getInstance().getBindWechat() == 1) {
                // Once bound, the container ignores taps; the view offers no unbind path.
                return;
            }
            //绑定微信
            ThirdLoginUtil thirdLoginUtil = new ThirdLoginUtil();
            thirdLoginUtil.loginWithWx(context, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    // A null result map ends the flow without a loading dialog or presenter call.
                    if (map != null) {
                        String nick = map.get("name");
                        String unionId = map.get("unionid");
                        String openId = map.get("openid");
                        String accessToken = map.get("accessToken");
                        String refreshToken = map.get("refreshToken");
                        ((BaseActivity) context).showLoadingDialog();
                        // The presenter is created lazily on the first successful authorization
                        // and reused for later attempts.
                        if (wxBindPresenter == null) {
                            wxBindPresenter = new WeChatBindPresenter(context, MineInfoView.this);
                        }
                        wxBindPresenter.bindWeChat(nick, unionId, openId, accessToken, refreshToken);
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoIconEvent(UserInfoIconEvent event) {
        // Updates only the avatar widget; the UserInformation singleton is not changed here.
        GlideUtil.loadCircleImage(event.getHeadImg(), avatarView, R.mipmap.user_default_avatar_mine, new GlideUtil.GlideCircleTransform());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoNameEvent(UserInfoNameEvent event) {
        nameView.setText(event.getNickName());
    }

    public void setHeaderIntercept(MineInfoHeaderInterceptor interceptor) {
        // The interceptor is consulted only for the info container and name taps, and only while
        // logged in.
        headerInterceptor = interceptor;
    }
}
