/*
 * Shares any goods described by CommonShareGoodsBean, passing its share type, share id, goods id
 * and goods type to the presenter. share sends logged-out users to the login selection route;
 * otherwise it shows the popup with the cached url or asks the presenter, whose LiveData callback
 * caches the url and opens the popup.
 */
package com.alraren.ruizhidian.utils;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.bean.CommonShareGoodsBean;
import com.alraren.ruizhidian.bean.ShareUrlResponse;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.presenter.CourseDetailPresenter;
import com.alraren.ruizhidian.utils.buryPoint.CourseDetailBuryPointHelper;
import com.alraren.ruizhidian.utils.share.SharePopu;
import com.alraren.ruizhidian.utils.share.ShareWXUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

/**
 * Shows a share popup for any goods described by CommonShareGoodsBean. The share url is fetched
 * once per share id and type and then reused by this helper.
 */
public class CommonShareHelper {

    private final BaseActivity activity;
    private SharePopu sharePopu;
    private String shareUrl;
    private CommonShareGoodsBean shareGoods;
    private CourseDetailPresenter presenter;

    public CommonShareHelper(BaseActivity activity) {
        this.activity = activity;
    }

    public void share(CommonShareGoodsBean shareGoods) {
        if (shareGoods == null) return;
        // Changing either the share id or the share type invalidates the cached url.
        if (this.shareGoods != null && (this.shareGoods.getShareId() != shareGoods.getShareId()
                || this.shareGoods.getShareType() != shareGoods.getShareType())) shareUrl = null;
        this.shareGoods = shareGoods;

        if (TextUtils.isEmpty(UserInformation.getInstance().getDkaUserId())) {
            ARouter.getInstance().build("/dkzs/loginSelect").navigation();
        } else {
            // A cached url is reused only while the same share id and type are passed again.
            if (EmptyUtils.isNotEmpty(shareUrl)) {
                showSharePopup();
            } else {
                if (EmptyUtils.isEmpty(presenter)) {
                    presenter = new CourseDetailPresenter(activity);
                    // The observer is added once on first use and follows the activity's
                    // lifecycle; every later load is delivered through it.
                    presenter.shareUrlLiveData.observe(activity, this::onShareUrlLoaded);
                }
                presenter.loadShareUrl(shareGoods.getShareType(), shareGoods.getShareId(), shareGoods.getGoodsId(), shareGoods.getGoodsType(), 0l, 0l, 0);
            }
        }
    }

    private void onShareUrlLoaded(ShareUrlResponse urlResponse) {
        // A null response is ignored, leaving shareUrl unset so the next share call asks again.
        if (EmptyUtils.isEmpty(urlResponse)) return;
        shareUrl = urlResponse.getUrl();
        showSharePopup();
    }

    private void showSharePopup() {
        CourseDetailBuryPointHelper.trackGoodsClick(activity, String.valueOf(shareGoods.getGoodsId()), "courseShareClick");
        if (sharePopu == null) {
            // The poster option comes from the goods passed when the popup is first built; later
            // calls reuse this popup, whose listener reads shareUrl and shareGoods at click time.
            sharePopu = new SharePopu(activity, shareGoods.isShowPoster(), new SharePopu.IListener() {
                @Override
                public void onCopyLink() {
                    CopyUtil.copyToClipboard(activity, shareUrl);
                    ToastUtils.showToast("复制链接成功");
                    CourseDetailBuryPointHelper.trackShareClick(activity, "courseShareModeClick", 3);
                }

                @Override
                public void onShareToWeixin(int scene) {
                    // Cover, title and description all come from the bean, whereas the camp goods
                    // helper takes its description from a string resource.
                    ShareWXUtil.getInstance().shareWebpage(scene, shareUrl, shareGoods.getCoverImageUrl(), shareGoods.getGoodsName(), shareGoods.getShareDesc());
                    CourseDetailBuryPointHelper.trackShareClick(activity, "courseShareModeClick", scene == SendMessageToWX.Req.WXSceneSession ? 1 : 2);
                }
            });
        }
        sharePopu.show();
    }
}
