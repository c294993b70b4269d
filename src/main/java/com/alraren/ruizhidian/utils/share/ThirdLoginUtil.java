/*
 * Wraps Umeng calls for WeChat sign-in. loginWithWx checks that WeChat is installed and then asks
 * Umeng for the user's platform info, and clearWxAuth deletes the stored WeChat authorization;
 * results arrive through the given UMAuthListener.
 */
package com.alraren.ruizhidian.utils.share;

import android.content.Context;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 第三方登录  清空第三方授权缓存的工具类
 **/
public class ThirdLoginUtil {


    /**
     * 清除微信授权
     * @param mContext
     * @param umAuthListener
     */
    public void clearWxAuth(Context mContext, UMAuthListener umAuthListener) {
        // 结果未使用
        ShareWXUtil.getInstance().getWxApi().isWXAppInstalled();
        UMShareAPI umShareAPI = UMShareAPI.get(mContext);
        // The context is cast to BaseActivity, so callers must pass one; any other Context throws
        // ClassCastException.
        umShareAPI.deleteOauth((BaseActivity) mContext, SHARE_MEDIA.WEIXIN, umAuthListener);
    }


    /**
     * 微信登录
     * @param mContext
     * @param umAuthListener
     */
    public void loginWithWx(Context mContext, UMAuthListener umAuthListener) {
        if (!ShareWXUtil.getInstance().getWxApi().isWXAppInstalled()) {
            // When WeChat is not installed, a toast is shown and the listener is never called.
            ToastUtils.showToast(mContext.getResources().getString(R.string.not_install_wx));
            return;
        }
        UMShareAPI.get(mContext).getPlatformInfo((BaseActivity) mContext, SHARE_MEDIA.WEIXIN, umAuthListener);
    }


}
