/*
 * Opens the share popup for a camp goods item, first loading its share link from the server when
 * none is cached. share requires a logged-in user and otherwise opens the login selection route.
 * The presenter is created and observed once, and each LiveData delivery caches the url and shows
 * the popup. The popup and its listener are built once and read shareUrl and goodsDetail at click
 * time, so they act on the latest goods passed to share.
 */
package com.alraren.ruizhidian.utils;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.CampDetailBean;
import com.alraren.ruizhidian.bean.ShareUrlResponse;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.presenter.CourseDetailPresenter;
import com.alraren.ruizhidian.utils.buryPoint.CourseDetailBuryPointHelper;
import com.alraren.ruizhidian.utils.share.SharePopu;
import com.alraren.ruizhidian.utils.share.ShareWXUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public class CampGoodsShareHelper {

    private final BaseActivity activity;
    private SharePopu sharePopu;
    private String shareUrl;
    private CampDetailBean goodsDetail;
    private CourseDetailPresenter presenter;

    public CampGoodsShareHelper(BaseActivity activity) {
        this.activity = activity;
    }

    public void share(CampDetailBean goodsDetail) {
        if (goodsDetail == null) return;
        // Switching to a different goods id drops the cached url so a fresh one is loaded.
        if (this.goodsDetail != null && this.goodsDetail.getGoodsId() != goodsDetail.getGoodsId()) shareUrl = null;
        this.goodsDetail = goodsDetail;

        if (TextUtils.isEmpty(UserInformation.getInstance().getDkaUserId())) {
            ARouter.getInstance().build("/dkzs/loginSelect").navigation();
        } else {
            // A cached url is reused only while the same goods id is passed again.
            if (EmptyUtils.isNotEmpty(shareUrl)) {
                showSharePopup();
            } else {
                if (EmptyUtils.isEmpty(presenter)) {
                    presenter = new CourseDetailPresenter(activity);
                    // Registered only on first use and tied to the activity's lifecycle, so repeat
                    // calls add no extra observers.
                    presenter.shareUrlLiveData.observe(activity, this::onShareUrlLoaded);
                }
                presenter.loadShareUrl(20, goodsDetail.getGoodsId(), goodsDetail.getGoodsId(), 20L, 0l, 0l, 0);
            }
        }
    }

    private void onShareUrlLoaded(ShareUrlResponse urlResponse) {
        // A null response leaves shareUrl unset, so the next share call loads again.
        if (EmptyUtils.isEmpty(urlResponse)) return;
        shareUrl = urlResponse.getUrl();
        showSharePopup();
    }

    private void showSharePopup() {
        CourseDetailBuryPointHelper.trackGoodsClick(activity, String.valueOf(goodsDetail.getGoodsId()), "courseShareClick");
        if (sharePopu == null) {
            sharePopu = new SharePopu(activity, false, new SharePopu.IListener() {
                @Override
                public void onCopyLink() {
                    CopyUtil.copyToClipboard(activity, shareUrl);
                    ToastUtils.showToast("复制链接成功");
                    // Tracking mode 3 marks copy-link; the Weixin handler below sends 1 for a chat
                    // session and 2 for any other scene.
                    CourseDetailBuryPointHelper.trackShareClick(activity, "courseShareModeClick", 3);
                }

                @Override
                public void onShareToWeixin(int scene) {
                    ShareWXUtil.getInstance().shareWebpage(scene, shareUrl, goodsDetail.getGoodsCoverUrl(), goodsDetail.getGoodsName(), activity.getResources().getString(R.string.share_desc));
                    CourseDetailBuryPointHelper.trackShareClick(activity, "courseShareModeClick", scene == SendMessageToWX.Req.WXSceneSession ? 1 : 2);
                }
            });
        }
        sharePopu.show();
    }
}
