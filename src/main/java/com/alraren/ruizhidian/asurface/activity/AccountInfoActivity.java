/*
 * Account settings screen that shows the nickname and phone number from the UserInformation
 * singleton and links to profile editing, password reset, account cancellation and account merge.
 * It also binds or unbinds WeChat. Binding first runs a WeChat login through ThirdLoginUtil and
 * passes the returned fields to WeChatBindPresenter; unbinding asks for confirmation in a
 * CommonTipsDialog. The presenter answers through the WeChatBindView callbacks, which update the
 * singleton, save it as JSON under "userInfo" and refresh the bind row. EventBus brings nickname
 * changes in and carries an AccountMergeClickEvent out, so the activity registers in onCreate and
 * unregisters in onDestroy.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.iview.WeChatBindView;
import com.alraren.ruizhidian.bean.ConfigBean;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.bean.event.AccountMergeClickEvent;
import com.alraren.ruizhidian.bean.event.UserInfoNameEvent;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.presenter.WeChatBindPresenter;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.utils.UserConfigInfoManager;
import com.alraren.ruizhidian.utils.share.ThirdLoginUtil;
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog;
import com.alraren.ruizhidian.web.WebViewLauncher;
import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountInfoActivity extends BaseActivity implements WeChatBindView, View.OnClickListener {
    private LinearLayout accountContainer;
    private LinearLayout passContainer;
    private LinearLayout wxBindContainer;
    private LinearLayout accountMergeContainer;
    private TextView nameView;
    private TextView phoneView;
    private TextView wxBindView;
    private ImageView wxLogoView;
    private View mergePointView;
    private WeChatBindPresenter presenter;
    private ConstraintLayout cancellationContainer;

    private void initView(){
        accountContainer= findViewById(R.id.account_container);
        passContainer = findViewById(R.id.pass_container);
        wxBindContainer = findViewById(R.id.wx_bind_container);
        nameView = findViewById(R.id.name_view);
        phoneView = findViewById(R.id.phone_view);
        wxBindView = findViewById(R.id.wx_bind_view);
        wxLogoView = findViewById(R.id.wx_logo_view);
        cancellationContainer = findViewById(R.id.cancellation_container);
        accountMergeContainer = findViewById(R.id.account_merge);
        mergePointView = findViewById(R.id.view_point);
    }

    public static Intent createIntent(Context context){
        return new Intent(context, AccountInfoActivity.class);
    }

    /**
     * Reads UserInformation once at call time; later nickname changes arrive through
     * onUserInfoNameEvent rather than by rereading.
     */
    private void showUserInfo(){
        nameView.setText(UserInformation.getInstance().getNickName());//设置用户昵称
        phoneView.setText(UserInformation.getInstance().getPhoneNum());//设置手机号
        updateMergeEntry();//更新账号合并入口相关状态
    }


    /**
     * Both parameters are unused; the signature exists to fit the dialog's right-button listener.
     * The loading dialog stays up until onWeChatUnbound or showMessage dismisses it.
     */
    private void unbindWeChat(View v, CommonTipsDialog dialog){
        showLoadingDialog();
        presenter.unbindWeChat();
    }

    //更新账号合并入口相关状态
    private void updateMergeEntry(){
        // The merge entry is made visible only when the USER_MERGE_SWITCH config has effect 0;
        // otherwise this method leaves its visibility as the layout set it. The dot reads a
        // boolean whose key is the string stored under merge_record_id. onClick sets that same key
        // to true, so once the entry was clicked for that record the dot stays hidden. Before
        // that, the dot follows the is_account_merge flag.
        if (UserConfigInfoManager.getInstance().getConfig("USER_MERGE_SWITCH").getEffect() == 0) {
            accountMergeContainer.setVisibility(View.VISIBLE);//显示账号合并入口
            if (SharedPreferenceUtil.getBoolean(SharedPreferenceUtil.getString("merge_record_id"), false)) {
                mergePointView.setVisibility(View.GONE);
            } else {
                mergePointView.setVisibility(SharedPreferenceUtil.getBoolean("is_account_merge", false) ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * The text names the action available: unbind when bound, bind otherwise. The container is
     * marked selected only when unbound, so its drawable state differs between the two cases. The
     * logo is the same in both.
     */
    private void updateWeChatBindState(boolean isBind){
        wxBindView.setText(isBind ? "解绑" : "绑定");
        wxLogoView.setImageResource(R.mipmap.mine_normal_wx_logo);
        wxBindContainer.setSelected(!isBind);
    }

    private void setClickListeners(){
        accountContainer.setOnClickListener(this);
        passContainer.setOnClickListener(this);
        wxBindContainer.setOnClickListener(this);
        cancellationContainer.setOnClickListener(this);
        accountMergeContainer.setOnClickListener(this);
    }

    @Override
    public void onWeChatUnbound() {
        // Clears the WeChat nickname and sets the bind flag to 0 in the singleton. It then writes
        // the whole user object back to preferences as JSON so the stored copy matches memory. The
        // values 0 and 1 are the ones onClick and onCreate compare against.
        dismissLoading();
        UserInformation.getInstance().setWeChatNickName("");
        UserInformation.getInstance().setBindWechat(0);
        SharedPreferenceUtil.putString("userInfo",new Gson().toJson(UserInformation.getInstance()));
        updateWeChatBindState(false);
        ToastUtils.showToast("解绑成功");
    }

    @Override
    public void onWeChatBound(String name) {
        // Mirrors onWeChatUnbound: it stores the nickname the presenter returns and sets the bind
        // flag to 1.
        dismissLoading();
        UserInformation.getInstance().setWeChatNickName(name);
        UserInformation.getInstance().setBindWechat(1);
        SharedPreferenceUtil.putString("userInfo",new Gson().toJson(UserInformation.getInstance()));
        updateWeChatBindState(true);
        ToastUtils.showToast("绑定成功");
    }

    @Override
    public void showMessage(String msg) {
        // Presenter failures end up here, which closes the loading dialog started by a bind or
        // unbind.
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.account_container) {//点击编辑账户信息
            startActivity(UserEditInfoActivity.getStartIntent(this));
        } else if (v.getId() == R.id.pass_container) {//点击重设密码
            // Passes the current phone number to the reset page and starts it with request code 2.
            startActivityForResult(ResetPasswordActivity.createIntent(this, UserInformation.getInstance().getPhoneNum()), 2);
        } else if (v.getId() == R.id.wx_bind_container) {
            // Only a flag of 1 counts as bound and gets a confirmation dialog before unbinding;
            // any other value starts WeChat authorization to bind.
            if (UserInformation.getInstance().getBindWechat() == 1) {
                new CommonTipsDialog.Builder()
                        .setTitleText("确定解绑该账号")
                        .setContentText("解绑后将影响群服务的数据，且不可使用该微信登录当前账号")
                        .setLeftButtonText("取消")
                        .setRightButtonText("确定")
                        .setRightButtonListener((view, dialog) -> AccountInfoActivity.this.unbindWeChat(view, dialog))
                        .build()
                        .show(getSupportFragmentManager(), AccountInfoActivity.class.getSimpleName());
            } else {
                new ThirdLoginUtil().loginWithWx(this, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        // Binding goes ahead only when the login returned a map, and keys missing
                        // from it are passed on as null. The loading dialog appears here, after
                        // authorization, rather than when the login screen opens.
                        if (map != null) {
                            String nickname = map.get("name");
                            String unionid = map.get("unionid");
                            String openid = map.get("openid");
                            String accessToken = map.get("accessToken");
                            String refreshToken = map.get("refreshToken");
                            showLoadingDialog();
                            presenter.bindWeChat(nickname, unionid, openid, accessToken, refreshToken);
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

        } else if (v.getId() == R.id.cancellation_container) {//打开注销账户页面
            // The cancellation page URL is the configValue of the CANCELLATION config.
            ConfigBean configBean = UserConfigInfoManager.getInstance().getConfig("CANCELLATION");
            WebViewLauncher.create(this).setUrl(configBean.getConfigValue()).start();
        } else if (v.getId() == R.id.account_merge) {//打开账号合并页面
            ConfigBean configBean = UserConfigInfoManager.getInstance().getConfig("USER_MERGE_SWITCH");
            WebViewLauncher.create(this)
                    .setUrl(configBean.getConfigValue())
                    .setTitleBarStatus(true)
                    .start();//启动webview
            // Marks this merge record as seen under the key read from merge_record_id, the same
            // key updateMergeEntry checks. The dot is then hidden at once, and other subscribers
            // are told the entry was clicked.
            SharedPreferenceUtil.putBoolean(SharedPreferenceUtil.getString("merge_record_id"), true);//设置SP值
            mergePointView.setVisibility(View.GONE);
            EventBus.getDefault().post(new AccountMergeClickEvent());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_info);
        titleLayout.setTvTitle("账户信息");
        initView();
        setClickListeners();
        showUserInfo();
        // Created after showUserInfo; nothing earlier in onCreate uses it, and clicks cannot
        // arrive until onCreate returns.
        presenter = new WeChatBindPresenter(this,this);
        updateWeChatBindState(UserInformation.getInstance().getBindWechat() == 1);
        // Paired with the unregister in onDestroy; without it the bus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy(){
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so the name view can be updated directly when another screen
     * changes the nickname.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoNameEvent(UserInfoNameEvent event){
        nameView.setText(event.getNickName());
    }
}
